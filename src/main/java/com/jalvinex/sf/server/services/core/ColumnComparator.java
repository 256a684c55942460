package com.jalvinex.sf.server.services.core;

import com.galroto.ctf.base.SfSystemException;
import com.jalvinex.sf.common.listing.DataListSortOrder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * The base comparator for comparing two columns in a DataList. Inheriting from this class only requires instantiating it
 * with the properly prepared comparison function and then calling compare.
 * 
 */
public class ColumnComparator implements DataListComparator, Comparator, Serializable {
    private static final long   serialVersionUID = -927827321171683367L;

    private String              mColumnName;

    private int                 mColumnIndex     = -1;

    protected DataListSortOrder mSortOrder;

    private DataList            mDataList;

    private transient Collator mCollator;

    /** The collator's locale, null for the default; kept so that readObject can make it again. */
    private Locale mLocale;

    public ColumnComparator() {
        mCollator = Collator.getInstance();
    }

    /**
     * Constructor use for default Locale
     * 
     * @param columnName
     *            name of column
     * @param sortOrder
     *            order to sort
     */
    public ColumnComparator(String columnName, DataListSortOrder sortOrder) {
        this(columnName, sortOrder, null);
    }

    /**
     * Constructor taking the sort direction as a flag.
     * 
     * @param columnName
     *            -name of column
     * @param sortOrderAscending
     *            -order to sort
     */
    public ColumnComparator(String columnName, boolean sortOrderAscending) {
        this(columnName, (sortOrderAscending ? DataListSortOrder.ASCENDING : DataListSortOrder.DESCENDING), null);
    }

    /**
     * Constructor used when a specific locale is needed for Collator
     * 
     * @param columnName
     *            name of column
     * @param sortOrder
     *            order of sort
     * @param locale
     *            locale for deterministic sorting
     */
    public ColumnComparator(String columnName, DataListSortOrder sortOrder, Locale locale) {
        // A null locale uses the default-locale collator.
        mColumnName = columnName;
        mSortOrder = sortOrder;
        mLocale = locale;
        if (locale == null) {
            mCollator = Collator.getInstance();
        } else {
            mCollator = Collator.getInstance(locale);
        }
    }

    //
    // DataListComparator Implementation

    /**
     * The initialize function is called by the sort function immediately after the comparator is associated with the
     * list to be sorted.
     * 
     * This function is used to evaluate the column index. The column index might change if the columns in the list
     * change. The function can also be used to prepare a comparison function.
     * 
     * @param dataList
     */
    public void initialize(DataList dataList) {
        // Reset first, so a list lacking the column yields index -1, making every row compare
        // equal rather than reusing an index from an earlier list.
        mColumnIndex = -1;
        mDataList = dataList;
        if (dataList.isColumnAvailable(mColumnName)) {
            mColumnIndex = dataList.getColumnIndex(mColumnName);
        }
    }

    //
    // Comparator Implementation

    /**
     * The compare function to compare two rows. This implementation will return 0 if the requested column is not found.
     * It also can handle comparing Strings and Comparables.
     * 
     * @return 0 if either column does not exist in the list. 1 if o1 comes after o2. -1 if o1 comes before o2.
     */
    public int compare(Object o1, Object o2) {
        // Before initialize the index is -1, so all rows compare equal.
        int columnIndex = getColumnIndex();
        if (columnIndex < 0) {
            return 0;
        }

        DataRow row1 = (DataRow) o1;
        DataRow row2 = (DataRow) o2;

        DataList<DataRow> dataList = getDataList();
        Object c1 = dataList.getColumnData(row1, columnIndex);
        Object c2 = dataList.getColumnData(row2, columnIndex);

        // Nulls are handled before any type checks, so the comparison methods below never see
        // null.
        if (c1 == null || c2 == null) {
            return compareNulls(c1, c2);
        }

        // Repository path columns are sorted by their last segment (the object name).
        if (c1 instanceof String && c2 instanceof String) {
            if (mColumnName.equals("repositoryPath") || mColumnName.equals("repository_path")) {
                c1 = getLastSegment((String) c1);
                c2 = getLastSegment((String) c2);
            }
            return compareStrings((String) c1, (String) c2);
        }
        // Strings and Booleans are tested before Comparable, so they go through the collator and
        // compareBooleans rather than their compareTo.
        if (c1 instanceof Boolean && c2 instanceof Boolean) {
            return compareBooleans((Boolean) c1, (Boolean) c2);
        }
        if (c1 instanceof Comparable && c2 instanceof Comparable) {
            return compareComparables((Comparable) c1, (Comparable) c2);
        }
        // handle sorting on ProjectStatus
        if (c1 instanceof ProjectStatus && c2 instanceof ProjectStatus) {
            return compareStrings(((ProjectStatus) c1).getValue(), ((ProjectStatus) c2).getValue());
        }
        // Mixed or unsupported value types end here.
        throw new SfSystemException();
    }

    /*
     * Given a path, returns the last segment of the path.
     */
    private String getLastSegment(String path) {
        // Example: "a/b/c" gives "c"; "a/b/" gives the empty string; no slash returns the whole
        // path.
        int index = path.lastIndexOf("/");
        if (index != -1) {
            return path.substring(index + 1);
        } else {
            return path;
        }
    }

    /**
     * Null sorts first when ascending and last otherwise. Example: ascending with c1 null and c2
     * set gives -1.
     */
    private int compareNulls(Object c1, Object c2) {
        int returnValue = -1;
        if (mSortOrder != DataListSortOrder.ASCENDING) {
            returnValue = -returnValue;
        }
        if (c1 == null && c2 == null) {
            return 0;
        }
        if (c1 == null) {
            return returnValue;
        }
        return -returnValue;
    }

    /**
     * When ascending, true sorts before false.
     */
    private int compareBooleans(Boolean c1, Boolean c2) {
        boolean b1 = c1.booleanValue();
        boolean b2 = c2.booleanValue();
        if (b1 == b2) {
            return 0;
        }
        if (mSortOrder == DataListSortOrder.ASCENDING) {
            return b1 ? -1 : 1;
        } else {
            return b1 ? 1 : -1;
        }
    }

    @SuppressWarnings("unchecked")
    private int compareComparables(Comparable cc1, Comparable cc2) {
        // Descending swaps the arguments instead of negating the result.
        if (mSortOrder == DataListSortOrder.ASCENDING) {
            return cc1.compareTo(cc2);
        } else {
            return cc2.compareTo(cc1);
        }
    }

    /**
     * Collation is locale-aware, so the order may differ from plain String.compareTo.
     */
    protected int compareStrings(String c1, String c2) {
        if (mSortOrder == DataListSortOrder.ASCENDING) {
            return mCollator.compare(c1, c2);
        } else {
            return mCollator.compare(c2, c1);
        }
    }

    /**
     * The collator is not serializable, so a deserialized comparator makes it again for its locale.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        mCollator = mLocale == null ? Collator.getInstance() : Collator.getInstance(mLocale);
    }

    //
    // Implementation

    public DataList getDataList() {
        return mDataList;
    }

    public int getColumnIndex() {
        return mColumnIndex;
    }

    public String getColumnName() {
        return mColumnName;
    }

    public DataListSortOrder getSortOrder() {
        return mSortOrder;
    }

}
