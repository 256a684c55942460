/*
 * Checked base exception carrying a message and optionally a cause; XmlException is one subclass.
 */
package com.galroto.ctf.base;

/**
 * Base of the application errors: checked, so a caller must handle or declare them.
 */
public class SfApplicationException extends Exception {

    /**
     * Fixed serial version id, as the Serializable contract that Exception carries expects.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param message what went wrong
     */
    public SfApplicationException(String message) {
        super(message);
    }

    /**
     * @param message what went wrong
     * @param cause the error that led to this one
     */
    public SfApplicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
