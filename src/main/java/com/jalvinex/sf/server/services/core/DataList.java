/*
 * Base of row lists that also know their column names. Rows are the ArrayList's own elements,
 * while column naming, value lookup and row creation are left to subclasses. getColumnIndex is the
 * shared bridge from a name to a position and relies only on getColumnNames, so any subclass
 * returning its names in column order gets name lookup without further code.
 */
package com.jalvinex.sf.server.services.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows whose columns are named.
 *
 * @param <E> type of the rows
 */
public abstract class DataList<E extends DataRow> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    /**
     * @return the names of the columns, in column order
     */
    public abstract String[] getColumnNames();

    /**
     * @param columnNames the names of the columns, in column order
     */
    public abstract void setColumnNames(String[] columnNames);

    /**
     * @return whether the list has a column of this name
     */
    public abstract boolean isColumnAvailable(String columnName);

    /**
     * @return the number of columns
     */
    public abstract int getColumnCount();

    /**
     * @return the value of one column of the row at this position
     */
    protected abstract Object getColumnData(int rowIndex, int columnIndex);

    /**
     * @return the value of one column of this row
     */
    protected abstract Object getColumnData(E dataRow, int columnIndex);

    /**
     * @return the values of the named column, one per row, in row order
     * @throws InvalidColumnNameException if no column has this name
     */
    public abstract List getColumnList(String columnName) throws InvalidColumnNameException;

    /**
     * Adds a row at the end of the list.
     *
     * @param columnData the row's values, in column order
     * @return the new row
     */
    public abstract DataRow addRow(Object[] columnData);

    /**
     * @return the class of the rows
     */
    public abstract Class<?> getRowClass();

    /**
     * @return the position of the named column in getColumnNames
     * @throws InvalidColumnNameException if no column has this name
     */
    public int getColumnIndex(String columnName) throws InvalidColumnNameException {
        String[] columnNames = getColumnNames();
        // A null names array is treated like an empty one: the loop ends at once and the method
        // throws.
        for (int i = 0; columnNames != null && i < columnNames.length; i++) {
            // Names match case-sensitively with equals; with duplicates the first position wins,
            // so names {"id", "title", "id"} give 0 for "id".
            if (columnNames[i].equals(columnName)) {
                return i;
            }
        }
        // Reached whenever nothing matched, including for a null columnName, since equals(null) is
        // false.
        throw new InvalidColumnNameException(columnName);
    }

    /**
     * @return the number of rows
     */
    public int getRowCount() {
        // Rows are list elements, so the row count is the list size; columns are counted
        // separately by getColumnCount.
        return size();
    }
}
