/*
 * Unchecked base error with the usual no-arg, message and cause constructors. JmxHelperUtil wraps
 * JMX failures in it, ConfigurationValueProducer throws it for a missing required key, and
 * InvalidValueException extends it.
 */
package com.galroto.ctf.base;

/**
 * Unchecked error of the system itself, which callers are not expected to handle.
 */
public class SfSystemException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates an error with no message.
     */
    public SfSystemException() {
        super();
    }

    /**
     * @param message what went wrong
     */
    public SfSystemException(String message) {
        super(message);
    }

    /**
     * @param cause the error that led to this one
     */
    public SfSystemException(Throwable cause) {
        super(cause);
    }
}
