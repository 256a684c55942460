/*
 * Raised when a requested service name matches nothing deployed or running; the requested name
 * ends the message.
 */
package com.jalvinex.sf.server.services;

import com.galroto.ctf.base.SfSystemException;

/**
 * No service of this name is deployed or running.
 */
public class NoSuchServiceException extends SfSystemException {

    private static final long serialVersionUID = 1L;

    /**
     * @param serviceName the name asked for
     */
    public NoSuchServiceException(String serviceName) {
        super("No such service: " + serviceName);
    }
}
