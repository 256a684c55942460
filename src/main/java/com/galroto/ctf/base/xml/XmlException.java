/*
 * Checked exception that XmlHelper.parseXml throws when a document cannot be opened, read or
 * parsed, with the underlying error kept as its cause.
 */
package com.galroto.ctf.base.xml;

import com.galroto.ctf.base.SfApplicationException;

/**
 * An XML document could not be read or parsed.
 */
public class XmlException extends SfApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what could not be read
     * @param cause the parser's or reader's error
     */
    public XmlException(String message, Throwable cause) {
        super(message, cause);
    }
}
