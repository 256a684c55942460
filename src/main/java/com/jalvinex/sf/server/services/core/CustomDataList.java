package com.jalvinex.sf.server.services.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A data list which has a fixed set of columns that can be displayed, and a column can only be in the available columns
 * exactly once.
 * 
 * @param <E>
 *            type of row data list
 */
public abstract class CustomDataList<E extends CustomDataRow> extends DataList<E> {

    private static final long serialVersionUID = -7434508133367910576L;

    /**
     * Retrieves a list of names for all flex field columns supported by the CustomDataList.
     * 
     * Returns null.
     */
    public Set getFlexValueColumnNames() {
        return null;
    }

    /**
     * Array of the String representation of an index to the field. This is used to translate the field indices to their
     * actual meaning. The position within this array represents the column meaning.
     */
    private int[] fieldIndicesForSelectedColumns;

    /**
     * @see com.jalvinex.sf.server.services.core.DataList#getColumnNames()
     */
    @Override
    public String[] getColumnNames() {
        // No selection yet means zero column names, not null.
        String[] columnNames = new String[fieldIndicesForSelectedColumns != null ? fieldIndicesForSelectedColumns.length
                : 0];
        if (fieldIndicesForSelectedColumns != null) {
            for (int i = 0; i < fieldIndicesForSelectedColumns.length; i++) {
                columnNames[i] = getColumnName(fieldIndicesForSelectedColumns[i]);
            }

        }
        return columnNames;
    }

    /**
     * @see com.jalvinex.sf.server.services.core.DataList#setColumnNames(String[])
     */
    @Override
    public void setColumnNames(String[] selectedColumnAliases) {
        // A null argument leaves the current selection unchanged. Duplicates are not rejected
        // here, unlike addColumn. The new array is assigned before the lookups, so if getColumnId
        // throws partway, later entries stay 0.
        if (selectedColumnAliases != null) {
            fieldIndicesForSelectedColumns = new int[selectedColumnAliases.length];
            for (int i = 0; i < fieldIndicesForSelectedColumns.length; i++) {
                fieldIndicesForSelectedColumns[i] = getColumnId(selectedColumnAliases[i]);
            }
        }

    }

    /**
     * Adds the specified column to the list of available columns.
     * 
     * @param columnName
     *            the name of the column to add
     * @throws InvalidColumnNameException
     *             if the specified column name is invalid
     */
    public void addColumn(String columnName) throws InvalidColumnNameException {
        // The id is looked up first, so an invalid name throws before anything changes.
        int newColumnId = getColumnId(columnName);
        int columnCount = fieldIndicesForSelectedColumns != null ? fieldIndicesForSelectedColumns.length : 0;
        // Builds a one-larger copy and replaces the field only after the loop, so a duplicate
        // throws with the selection unchanged. Example: ids {3,7} plus 5 gives {3,7,5}.
        int[] columnIds = new int[columnCount + 1];
        for (int i = 0; i < columnCount; i++) {
            if (fieldIndicesForSelectedColumns[i] == newColumnId) {
                throw new InvalidColumnNameException(columnName);
            }
            columnIds[i] = fieldIndicesForSelectedColumns[i];
        }
        columnIds[columnCount] = newColumnId;
        fieldIndicesForSelectedColumns = columnIds;
    }

    /**
     * Adds the specified column to the list of available columns if it has not been added.
     * 
     * @param columnName
     *            the name of the column to add
     * @throws InvalidColumnNameException
     *             if the specified column name is invalid
     */
    public void addColumnIfNeeded(String columnName) throws InvalidColumnNameException {
        // Same as addColumn, but a column already present returns silently and the array is left
        // as is.
        int newColumnId = getColumnId(columnName);
        int columnCount = fieldIndicesForSelectedColumns != null ? fieldIndicesForSelectedColumns.length : 0;
        int[] columnIds = new int[columnCount + 1];
        for (int i = 0; i < columnCount; i++) {
            if (fieldIndicesForSelectedColumns[i] == newColumnId) {
                // column is already available
                return;
            }
            columnIds[i] = fieldIndicesForSelectedColumns[i];
        }
        columnIds[columnCount] = newColumnId;
        fieldIndicesForSelectedColumns = columnIds;
    }

    /**
     * Checks if the specified column is available.
     * 
     * @param columnName
     *            the name of the column to check if available
     * @return true if the specified column is available, false otherwise
     */
    public boolean isColumnAvailable(String columnName) {
        // An unknown name reports false instead of throwing.
        int columnId;
        try {
            columnId = getColumnId(columnName);
        } catch (InvalidColumnNameException e) {
            return false;
        }
        return isColumnAvailable(columnId);
    }

    /**
     * @see com.jalvinex.sf.server.services.core.DataList#getColumnCount()
     */
    @Override
    public int getColumnCount() {
        // Column count is the size of the selection, not the number of columns the list could
        // offer.
        if (fieldIndicesForSelectedColumns == null) {
            return 0;
        }
        else {
            return fieldIndicesForSelectedColumns.length;
        }
    }

    /**
     * @see com.jalvinex.sf.server.services.core.DataList#getColumnData(int, int)
     */
    @Override
    protected Object getColumnData(int rowIndex, int columnIndex) {
        // Only upper bounds are checked here. A negative index fails in the array or list access
        // instead.
        if (rowIndex >= size()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (columnIndex >= getColumnCount()) {
            throw new InvalidColumnIndexException(columnIndex);
        }
        // columnIndex is a position in the selection and is mapped to the row's column id.
        int columnId = fieldIndicesForSelectedColumns[columnIndex];
        CustomDataRow dataRow = get(rowIndex);
        return dataRow.getColumnDataById(columnId);
    }

    /**
     * @see com.jalvinex.sf.server.services.core.DataList#getColumnData(com.jalvinex.sf.server.services.core.DataRow,
     *      int)
     */
    @Override
    protected Object getColumnData(E dataRow, int columnIndex) {
        if (columnIndex >= getColumnCount()) {
            throw new InvalidColumnIndexException(columnIndex);
        }
        int columnId = fieldIndicesForSelectedColumns[columnIndex];
        return dataRow.getColumnDataById(columnId);
    }

    /**
     * Returns the current available columns.
     * 
     * @return an array containing the currently available column identifiesr.
     */
    protected int[] getAvailableColumns() {
        // Returns the internal array itself, which is null until columns are set.
        return fieldIndicesForSelectedColumns;
    }

    /**
     * Checks is the specified column id is currently available.
     * 
     * @param columnId
     *            the id of the column to check for availability
     * @return true if the column is available, false otherwise
     */
    protected boolean isColumnAvailable(int columnId) {
        if (fieldIndicesForSelectedColumns == null) {
            return false;
        }
        for (int i = 0; i < fieldIndicesForSelectedColumns.length; i++) {
            if (fieldIndicesForSelectedColumns[i] == columnId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the column name for a particular column id.
     * 
     * @param columnId
     *            the id of the column name to retrieve
     * @return the name of the column
     * @throws InvalidColumnIndexException
     *             if the column id is invalid
     */
    protected abstract String getColumnName(int columnId) throws InvalidColumnIndexException;

    /**
     * Gets the column id for the specified column name.
     * 
     * @param columnName
     *            the name of the column to get the id for
     * @return the id of the column
     * @throws InvalidColumnNameException
     *             if the column name is invalid
     */
    protected abstract int getColumnId(String columnName) throws InvalidColumnNameException;

    /**
     * @see com.jalvinex.sf.server.services.core.DataList#getColumnList(java.lang.String)
     */
    public List<Object> getColumnList(String columnName) throws InvalidColumnNameException {
        // Looks up by column id directly, so it works for columns that are not selected. An
        // invalid name throws before any row is read.
        int columnId = getColumnId(columnName);
        List<Object> columnList = new ArrayList<Object>();
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            CustomDataRow dataRow = (CustomDataRow) iterator.next();
            columnList.add(dataRow.getColumnDataById(columnId));
        }
        return columnList;
    }

}
