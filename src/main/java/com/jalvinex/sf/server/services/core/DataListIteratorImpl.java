/*
 * Moves a cursor over a window of rows, from minPosition to maxPosition inclusive, of a DataList.
 * The cursor starts one row before the window. next and previous move it within the window, and
 * the typed getters read the cell at the current row. A getter takes either a column index or a
 * name, which it resolves through a map built once from the list's column names at construction.
 * Every read asks the list for the cell at the current absolute position at call time.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.SfKey;

import java.util.Date;
import java.util.HashMap;

public class DataListIteratorImpl implements DataListIterator {

    private DataList            mDataList;

    private int                 mPosition;

    private int                 mMinPosition;

    private int                 mMaxPosition;

    /**
     * Maps each column name to its index as a snapshot taken at construction. Columns added or
     * reordered in the list later are not reflected here.
     */
    private HashMap<String,Integer> mColumnIndexMap;

    public DataListIteratorImpl(DataList dataList, int minPosition, int maxPosition) {
        mDataList = dataList;
        mColumnIndexMap = new HashMap<String,Integer>();
        mMinPosition = minPosition;
        mMaxPosition = maxPosition;
        // Starts one before the window, so the first next() lands on minPosition.
        mPosition = minPosition - 1;
        String columnNames[] = dataList.getColumnNames();
        if (columnNames != null) {
            for (int i = 0; i < columnNames.length; i++) {
                String columnName = columnNames[i];
                // If two columns share a name, the later index overwrites the earlier one.
                mColumnIndexMap.put(columnName, Integer.valueOf(i));
            }
        }
    }

    public boolean next() {
        // next stops at maxPosition rather than moving past it. For example, with min 10 and max
        // 12 the position goes 9, 10, 11, 12; a fourth call returns false and stays at 12. So
        // isAfterLast becomes true only after afterLast().
        if (mPosition < mMaxPosition) {
            mPosition++;
            return true;
        } else {
            return false;
        }
    }

    public boolean previous() {
        // Likewise, previous never moves below minPosition, so isBeforeFirst becomes true only at
        // the start or after beforeFirst().
        if (mPosition > mMinPosition) {
            mPosition--;
            return true;
        } else {
            return false;
        }
    }

    public boolean isBeforeFirst() {
        return mPosition < mMinPosition;
    }

    public boolean isAfterLast() {
        return mPosition > mMaxPosition;
    }

    public boolean isFirst() {
        return mPosition == mMinPosition;
    }

    public boolean isLast() {
        return mPosition == mMaxPosition;
    }

    public void beforeFirst() {
        mPosition = mMinPosition - 1;
    }

    public void afterLast() {
        mPosition = mMaxPosition + 1;
    }

    public boolean absolute(int row) {
        // row is zero-based within the window. For example, with min 10 and max 12, absolute(2)
        // moves to position 12, while absolute(3) or absolute(-1) returns false and leaves the
        // position unchanged.
        if (row >= 0 && row <= mMaxPosition - mMinPosition) {
            mPosition = row + mMinPosition;
            return true;
        } else {
            return false;
        }
    }

    public int getInt(int columnIndex) throws InvalidColumnIndexException {
        // The cell must be an Integer. A Long cell throws ClassCastException, and a null cell
        // throws NullPointerException on unboxing.
        Integer intData = (Integer) getColumnData(columnIndex);
        return intData.intValue();
    }

    public int getInt(String columnName) throws InvalidColumnNameException {
        return getInt(nameToIndex(columnName));
    }

    public long getLong(int columnIndex) throws InvalidColumnIndexException {
        // Unlike getInt and getDouble, this accepts any Number, so an Integer cell is widened.
        return ((Number) getColumnData(columnIndex)).longValue();
    }

    public long getLong(String columnName) throws InvalidColumnNameException {
        return getLong(nameToIndex(columnName));
    }

    public double getDouble(int columnIndex) throws InvalidColumnIndexException {
        // Only a Double cell is accepted; a Float or Integer cell throws ClassCastException.
        Double doubleData = (Double) getColumnData(columnIndex);
        return doubleData.doubleValue();
    }

    public double getDouble(String columnName) throws InvalidColumnNameException {
        return getDouble(nameToIndex(columnName));
    }

    public String getString(int columnIndex) throws InvalidColumnIndexException {
        return (String) getColumnData(columnIndex);
    }

    public String getString(String columnName) throws InvalidColumnNameException {
        return getString(nameToIndex(columnName));
    }

    public Date getDate(int columnIndex) throws InvalidColumnIndexException {
        return (Date) getColumnData(columnIndex);
    }

    public Date getDate(String columnName) throws InvalidColumnNameException {
        return getDate(nameToIndex(columnName));
    }

    public boolean getBoolean(int columnIndex) throws InvalidColumnIndexException {
        Boolean bool = (Boolean) getColumnData(columnIndex);
        return bool.booleanValue();
    }

    public boolean getBoolean(String columnName) throws InvalidColumnNameException {
        return getBoolean(nameToIndex(columnName));
    }

    public SfKey getKey(int columnIndex) throws InvalidColumnIndexException {
        return (SfKey) getColumnData(columnIndex);
    }

    public SfKey getKey(String columnName) throws InvalidColumnNameException {
        return (SfKey) getColumnData(columnName);
    }

    public Object getColumnData(int columnIndex) throws InvalidColumnIndexException {
        // The position is passed through without a window check, so before the first next() it is
        // minPosition - 1. The list decides what happens then.
        return mDataList.getColumnData(mPosition, columnIndex);
    }

    public Object getColumnData(String columnName) throws InvalidColumnNameException {
        return getColumnData(nameToIndex(columnName));
    }

    private int nameToIndex(String columnName) throws InvalidColumnNameException {
        Integer columnIndex = mColumnIndexMap.get(columnName);
        // Names unknown when the iterator was built, including names added to the list afterwards,
        // fail here.
        if (columnIndex == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnIndex.intValue();
    }
}
