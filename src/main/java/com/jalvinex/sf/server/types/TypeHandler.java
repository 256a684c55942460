package com.jalvinex.sf.server.types;

/**
 * Converts the values of one type to text and back.
 */
public interface TypeHandler {

    /**
     * @param string the text of a value
     * @return the value
     */
    Object convertFromString(String string);

    /**
     * @param object a value
     * @return its text
     */
    String convertToString(Object object);
}
