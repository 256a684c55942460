/*
 * Holds isEmpty, which ConfigurationValueProducer uses to treat an unset key and an empty one
 * alike.
 */
package com.galroto.ctf.base.text;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * @param value the text to check
     * @return true for null or "" only; blanks such as " " are not empty
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
