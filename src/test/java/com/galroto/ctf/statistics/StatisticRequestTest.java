/*
 * Checks that a statistic request built through a subclass cuts its date to the start of the day,
 * counts one, and keeps the action it was given.
 */
package com.galroto.ctf.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class StatisticRequestTest {

    /** A caller's request. */
    static class LoginRequest extends StatisticRequest {
        private static final long serialVersionUID = 1L;

        LoginRequest(Date date) {
            super("site", date, "login", "user", ACTION_INCREMENT);
        }
    }

    @Test
    public void theDateIsFlooredToItsDayAndTheCountIsOne() {
        Date noon = new GregorianCalendar(2026, Calendar.MARCH, 4, 12, 30, 15).getTime();
        LoginRequest request = new LoginRequest(noon);
        // The expected value is midnight of the same day in the default time zone, so the time of
        // day is dropped. A null date stays null instead of failing.
        assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 4).getTime(), request.getStatDate());
        assertEquals(1, request.getCount());
        assertEquals(StatisticRequest.ACTION_INCREMENT, request.getAction());
        assertNull(new LoginRequest(null).getStatDate());
    }
}
