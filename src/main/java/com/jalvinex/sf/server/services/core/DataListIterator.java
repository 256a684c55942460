package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.SfKey;

import java.util.Date;

/**
 * A cursor over the rows of a DataList, with typed getters of the current row's columns.
 */
public interface DataListIterator {

    /** @return whether the cursor moved to the next row */
    boolean next();

    /** @return whether the cursor moved to the previous row */
    boolean previous();

    /** @return whether the cursor is before the first row */
    boolean isBeforeFirst();

    /** @return whether the cursor is after the last row */
    boolean isAfterLast();

    /** @return whether the cursor is on the first row */
    boolean isFirst();

    /** @return whether the cursor is on the last row */
    boolean isLast();

    /** Moves the cursor before the first row. */
    void beforeFirst();

    /** Moves the cursor after the last row. */
    void afterLast();

    /** @return whether the cursor moved to this row, counted from the first */
    boolean absolute(int row);

    /** @return the current row's value in this column */
    int getInt(int columnIndex) throws InvalidColumnIndexException;

    /** @return the current row's value in this column */
    int getInt(String columnName) throws InvalidColumnNameException;

    /** @return the current row's value in this column */
    long getLong(int columnIndex) throws InvalidColumnIndexException;

    /** @return the current row's value in this column */
    long getLong(String columnName) throws InvalidColumnNameException;

    /** @return the current row's value in this column */
    double getDouble(int columnIndex) throws InvalidColumnIndexException;

    /** @return the current row's value in this column */
    double getDouble(String columnName) throws InvalidColumnNameException;

    /** @return the current row's value in this column */
    String getString(int columnIndex) throws InvalidColumnIndexException;

    /** @return the current row's value in this column */
    String getString(String columnName) throws InvalidColumnNameException;

    /** @return the current row's value in this column */
    Date getDate(int columnIndex) throws InvalidColumnIndexException;

    /** @return the current row's value in this column */
    Date getDate(String columnName) throws InvalidColumnNameException;

    /** @return the current row's value in this column */
    boolean getBoolean(int columnIndex) throws InvalidColumnIndexException;

    /** @return the current row's value in this column */
    boolean getBoolean(String columnName) throws InvalidColumnNameException;

    /** @return the current row's value in this column */
    SfKey getKey(int columnIndex) throws InvalidColumnIndexException;

    /** @return the current row's value in this column */
    SfKey getKey(String columnName) throws InvalidColumnNameException;

    /** @return the current row's value in this column */
    Object getColumnData(int columnIndex) throws InvalidColumnIndexException;

    /** @return the current row's value in this column */
    Object getColumnData(String columnName) throws InvalidColumnNameException;
}
