/*
 * Reports a column index that matched no column; its message carries that index, as in "Invalid
 * column index: 7".
 */
package com.jalvinex.sf.server.services.core;

import com.galroto.ctf.base.SfSystemException;

/**
 * No column has this index.
 */
public class InvalidColumnIndexException extends SfSystemException {

    private static final long serialVersionUID = 1L;

    /**
     * @param columnIndex the index asked for
     */
    public InvalidColumnIndexException(int columnIndex) {
        super("Invalid column index: " + columnIndex);
    }
}
