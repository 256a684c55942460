/*
 * Builds ids by appending a random UUID to a caller's prefix.
 */
package com.galroto.ctf.base;

import java.util.UUID;

/**
 * Makes globally unique ids.
 */
public class GuidGenerator {

    /**
     * Creates a new unique id that starts with the given prefix.
     *
     * @param prefix the leading characters of the id
     * @return the prefix followed by 32 random hexadecimal digits
     */
    public static String newGuid(String prefix) {
        // Removing the four hyphens turns the 36-character UUID text into 32 hex digits; a null
        // prefix is concatenated as the text null.
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }
}
