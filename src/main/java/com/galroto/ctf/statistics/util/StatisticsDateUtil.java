/*
 * Truncates dates to the start of their day for daily statistics.
 */
package com.galroto.ctf.statistics.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for aggregated statistics.
 */
public class StatisticsDateUtil {

    /**
     * @param date any time of a day
     * @return the start of that day (00:00:00.000, default time zone), or null for null
     */
    public static Date getFloorOfDate(Date date) {
        if (date == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone, so 14:35 floors to 00:00 of that day
        // there, and the same instant can floor to different days on hosts in different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
