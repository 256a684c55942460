/*
 * Type handler that turns a zone ID into a TimeZone through TimeZone.getTimeZone and turns a
 * TimeZone back into its ID.
 */
package com.jalvinex.sf.server.types;

import java.util.TimeZone;

/**
 * Converts between a TimeZone and its ID.
 */
public class TimeZoneHandler implements TypeHandler {

    /**
     * @return the zone of this ID (GMT for an ID that names no zone)
     */
    @Override
    public TimeZone convertFromString(String string) {
        return TimeZone.getTimeZone(string);
    }

    /**
     * @return the ID of the TimeZone given
     */
    @Override
    public String convertToString(Object object) {
        return ((TimeZone) object).getID();
    }
}
