package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.listing.DataListSortOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Performs an in-place, stable sort of the rows in a data list.
 * <p>
 * Call the <code>addComparator</code> method to add one or more sorting
 * criteria, and then call the <code>sort</code> method to apply the criteria in
 * sequence. If the <code>sort</code> method is called when no criteria have
 * been added, no action is taken.
 */
public class DataListSorter implements Comparator, Serializable {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -1L;

    /**
     * The comparators used for the sort.
     */
    private List<DataListComparator> mComparators = new ArrayList<DataListComparator>();

    /** Title column name. */
    private static final String COLUMN_TITLE = "title";

    /** Identifier column name. */
    private static final String COLUMN_ID = "id";

    /**
     * Sorts the data list in-place using the added sort criteria.
     * 
     * @param dataList
     *            the data list to sort
     */
    public void sort(DataList dataList) {
        // Locking on the list keeps code that synchronizes on the same list from changing rows
        // while the comparators are set up and the rows are reordered.
        synchronized (dataList) {
            // With no criteria, or with zero or one row, there is nothing to reorder, so no title
            // or id tie-breakers are added either.
            if (mComparators.size() == 0 || dataList.getRowCount() <= 1) {
                return;
            }

            boolean isTitleFound = false; // title column flag found in compartor list
            boolean isIdFound = false; // id column flag found in compartor list

            // Every comparator is initialized against this list before any comparison. The loop
            // also records whether title or id is already a criterion, so neither is added twice.
            for (DataListComparator dataListComparator : mComparators) {
                dataListComparator.initialize(dataList);
                if (COLUMN_TITLE.equals(dataListComparator.getColumnName())) {
                    isTitleFound = true;
                } else if (COLUMN_ID.equals(dataListComparator.getColumnName())) {
                    isIdFound = true;
                }
            }

            // Add ascending sort by title and id columns if not already in the comparator list
            if (!isTitleFound && dataList.isColumnAvailable(COLUMN_TITLE)) {
                // Title and then id are appended as ascending tie-breakers, so rows that are equal
                // under all caller criteria still get a fixed order. They stay in the comparator
                // list, so a later sort with this sorter finds them and does not add them again.
                DataListComparator titleComparator = new ColumnComparator(COLUMN_TITLE,
                        DataListSortOrder.ASCENDING);
                titleComparator.initialize(dataList);
                mComparators.add(titleComparator);
            }

            if (!isIdFound && dataList.isColumnAvailable(COLUMN_ID)) {
                DataListComparator idComparator = new ColumnComparator(COLUMN_ID, DataListSortOrder.ASCENDING);
                idComparator.initialize(dataList);
                mComparators.add(idComparator);
            }
            // Collections.sort is stable, so rows equal under every criterion keep their relative
            // order.
            Collections.sort(dataList, this);
        }
    }

    /**
     * Compares two data rows.
     *
     * @param o1 the first data row
     * @param o2 the second data row
     * @return a negative integer, zero, or a positive integer as the first
     *         argument is less than, equal to, or greater than the second
     */
    @Override
    public int compare(Object o1, Object o2) {
        // The criteria are tried in the order they were added, and the first non-zero result
        // decides. Zero is returned only when every criterion reports equal.
        for (Iterator<DataListComparator> iterator = mComparators.iterator(); iterator.hasNext();) {
            Comparator<Object> dataListComparator = iterator.next();
            int rc = dataListComparator.compare(o1, o2);
            if (rc != 0) {
                return rc;
            }
        }
        return 0;
    }

    /**
     * Adds a comparator to the sorter.
     * 
     * @param comparator the comparator to add
     */
    public void addComparator(DataListComparator comparator) {
        mComparators.add(comparator);
    }
}
