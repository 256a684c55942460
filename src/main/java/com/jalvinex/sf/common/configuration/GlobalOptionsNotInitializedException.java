/*
 * Signals, with one fixed message, that the shared global options were read before any had been
 * set; like its SfSystemException base, it needs no throws clause.
 */
package com.jalvinex.sf.common.configuration;

import com.galroto.ctf.base.SfSystemException;

/**
 * The global options were read before any were set.
 */
public class GlobalOptionsNotInitializedException extends SfSystemException {

    /**
     * Fixed serialization version; changing it stops older serialized instances from being read
     * back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception with its fixed message.
     */
    public GlobalOptionsNotInitializedException() {
        super("Global options have not been initialized");
    }
}
