package com.jalvinex.sf.server.services.page;

import com.galroto.ctf.base.SfApplicationException;

/**
 * The exception thrown when an operation requires or returns a page component
 * that is not supported in the context.
 */
public class InvalidComponentTypeException extends SfApplicationException {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -365226117L;

    /** Invalid page component error message. */
    public static final String INVAL_COMPONENT_TYPE = "The specified page component is not supported in the context.";

    /**
     * Creates a new exception.
     */
    public InvalidComponentTypeException() {
        // Every instance carries the same fixed INVAL_COMPONENT_TYPE message. It does not say
        // which component was rejected.
        super(INVAL_COMPONENT_TYPE);
    }
}
