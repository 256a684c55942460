/*
 * Keeps each row as a GenericDataRow holding its values by position, with position i matched to
 * the i-th entry of a separate column-name array set through setColumnNames. Name-based reads
 * resolve the name to an index once and then read that position from each row. While no names are
 * set, the list reports zero columns and no column as available.
 */
package com.jalvinex.sf.server.services.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A {@link com.jalvinex.sf.server.services.core.DataList} whose rows are
 * {@link com.jalvinex.sf.server.services.core.GenericDataRow} instances.
 */
public class GenericDataList extends DataList {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 6359253670865310022L;

    /** Column names. */
    private String[] mColumnNames;

    /**
     * {@inheritDoc}
     */
    @Override
    public DataRow addRow(Object[] columnData) {
        // Values are appended in array order, so the caller must pass them in the same order as
        // the column names.
        GenericDataRow row = new GenericDataRow();
        for (int i = 0; i < columnData.length; i++) {
            Object data = columnData[i];
            row.add(data);
        }
        this.add(row);
        return row;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<?> getRowClass() {
        return GenericDataRow.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getColumnNames() {
        return mColumnNames;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setColumnNames(String[] columnNames) {
        mColumnNames = columnNames;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isColumnAvailable(String columnName) {
        // With no names set, report the column as absent instead of scanning a null array.
        if (mColumnNames == null) {
            return false;
        }
        for (int i = 0; i < mColumnNames.length; i++) {
            // Matching is exact and case-sensitive against each stored name.
            if (columnName.equals(mColumnNames[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getColumnCount() {
        if (mColumnNames == null) {
            return 0;
        } else {
            return mColumnNames.length;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object getColumnData(int rowIndex, int columnIndex) {
        // The row index is checked against the list size and the column index against the name
        // count, so with three names an index of 3 throws InvalidColumnIndexException even if the
        // row holds more values.
        if (rowIndex >= size()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (columnIndex >= getColumnCount()) {
            throw new InvalidColumnIndexException(columnIndex);
        }
        GenericDataRow dataRow = (GenericDataRow)get(rowIndex);
        return dataRow.get(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object getColumnData(DataRow dataRow, int columnIndex) {
        if (columnIndex >= getColumnCount()) {
            throw new InvalidColumnIndexException(columnIndex);
        }
        GenericDataRow genericDataRow = (GenericDataRow) dataRow;
        return genericDataRow.get(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public List getColumnList(String columnName) throws InvalidColumnNameException {
        // The name is resolved to an index before the loop, so an unknown name fails before any
        // row is read; with no rows the result is an empty list.
        int columnIndex = getColumnIndex(columnName);
        List columnList = new ArrayList();
        for (Iterator iterator = iterator(); iterator.hasNext();) {
            GenericDataRow dataRow = (GenericDataRow) iterator.next();
            columnList.add(getColumnData(dataRow, columnIndex));
        }
        return columnList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another GenericDataList can be equal; the row contents are then compared by the
        // superclass.
        if (!(obj instanceof GenericDataList)) {
            return false;
        }
        return super.equals(obj);
    }

    /**
     * {@inheritDoc}
     * This method is dependent on {@link #equals(Object)}.
     */
    @Override
    public int hashCode() {
        // Delegates to the superclass so that lists equal under equals keep equal hash codes.
        return super.hashCode();
    }
}
