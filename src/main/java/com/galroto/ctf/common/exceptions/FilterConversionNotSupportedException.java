/*
 * Exception with one fixed message stating that a filter conversion is not supported; it carries
 * no other data.
 */
package com.galroto.ctf.common.exceptions;

import com.galroto.ctf.base.SfApplicationException;

public class FilterConversionNotSupportedException extends
        SfApplicationException {

    private static final long serialVersionUID = 1L;

    public FilterConversionNotSupportedException() {
        super("filter conversion not supported yet");
    }

}
