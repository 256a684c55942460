/*
 * Reports a column name that matched no column; the message ends with the name, which
 * DataList.getColumnIndex passes even when null.
 */
package com.jalvinex.sf.server.services.core;

import com.galroto.ctf.base.SfSystemException;

/**
 * No column has this name.
 */
public class InvalidColumnNameException extends SfSystemException {

    private static final long serialVersionUID = 1L;

    /**
     * @param columnName the name asked for
     */
    public InvalidColumnNameException(String columnName) {
        super("Invalid column name: " + columnName);
    }
}
