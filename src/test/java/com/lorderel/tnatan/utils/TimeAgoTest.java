/*
 * Checks TimeAgo's relative-age labels in two ways. The first pins "now" and feeds fixed
 * millisecond gaps to find where each label boundary falls. The second formats a timestamp string
 * in UTC and reads it back while the default zone is not UTC, then passes text that cannot be
 * parsed.
 */
package com.lorderel.tnatan.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeAgoTest {

    private static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;

    @Test
    public void labelsByAge() {
        TimeAgo timeAgo = new TimeAgo();
        long now = 1_700_000_000_000L;
        assertEquals("just now", timeAgo.getTimeAgo(now - 59_000, now));
        assertEquals("1 minute ago", timeAgo.getTimeAgo(now - MIN, now));
        // One millisecond short of an hour still counts in minutes: 3,599,999 ms is 59 whole
        // minutes.
        assertEquals("59 minutes ago", timeAgo.getTimeAgo(now - HOUR + 1, now));
        assertEquals("23 hours ago", timeAgo.getTimeAgo(now - DAY + 1, now));
        assertEquals("yesterday", timeAgo.getTimeAgo(now - DAY, now));
        assertEquals("2 days ago", timeAgo.getTimeAgo(now - 2 * DAY, now));
        assertEquals("1 month ago", timeAgo.getTimeAgo(now - 30 * DAY, now));
        assertEquals("1 year ago", timeAgo.getTimeAgo(now - 365 * DAY, now));
        // A time ahead of now is labelled "just now", not as a future time.
        assertEquals("just now", timeAgo.getTimeAgo(now + HOUR, now));
    }

    @Test
    public void readsBackendTimesAsUtcAndKeepsUnreadableText() {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat utc = new SimpleDateFormat(pattern, Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        TimeZone local = TimeZone.getDefault();
        try {
            // Kolkata is UTC+5:30, so reading the string in the device zone instead of UTC would
            // give an age hours away from three.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            // The extra minute makes the age 3 h 1 min, so a clock tick during the test cannot
            // drop it below three hours.
            String threeHoursAgo = utc.format(new Date(System.currentTimeMillis() - 3 * HOUR - MIN));
            assertEquals("3 hours ago", new TimeAgo().getTimeAgo(threeHoursAgo, pattern));
        } finally {
            // Restored so that later tests see the original default zone.
            TimeZone.setDefault(local);
        }
        // Text that does not match the pattern comes back unchanged.
        assertEquals("soon", new TimeAgo().getTimeAgo("soon", pattern));
    }
}
