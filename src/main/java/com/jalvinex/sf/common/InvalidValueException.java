/*
 * Unchecked error for an invalid value that carries only a message; as an SfSystemException
 * subclass, it needs no throws clause.
 */
package com.jalvinex.sf.common;

import com.galroto.ctf.base.SfSystemException;

/**
 * A value is not valid where it is given.
 */
public class InvalidValueException extends SfSystemException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what is not valid
     */
    public InvalidValueException(String message) {
        super(message);
    }
}
