/*
 * Reports a registry path or key name that was refused; that path or name ends the message.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.base.SfSystemException;

/**
 * A registry path or key name is not valid.
 */
public class InvalidRegPathException extends SfSystemException {

    private static final long serialVersionUID = 1L;

    /**
     * @param path the path or key name refused
     */
    public InvalidRegPathException(String path) {
        super("Invalid registry path: " + path);
    }
}
