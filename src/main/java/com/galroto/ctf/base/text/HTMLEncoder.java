/*
 * Escapes String message arguments for HTML with Commons Text, writing the results into a new
 * array.
 */
package com.galroto.ctf.base.text;

import org.apache.commons.text.StringEscapeUtils;

/**
 * HTML-escapes message arguments.
 */
public class HTMLEncoder {

    /**
     * @param args message arguments
     * @return a new array in which each String is HTML-escaped and every other value is as given
     */
    public static Object[] encode(Object[] args) {
        Object[] encoded = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Only String elements are escaped, so "a<b" becomes "a&lt;b"; numbers, dates and
            // nulls pass unchanged because instanceof is false for null.
            encoded[i] = (args[i] instanceof String) ? StringEscapeUtils.escapeHtml4((String) args[i]) : args[i];
        }
        return encoded;
    }
}
