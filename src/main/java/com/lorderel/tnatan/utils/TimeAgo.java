package com.lorderel.tnatan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Relative age of a backend time stamp (UTC), e.g. "just now", "5 minutes ago", "yesterday".
 */
public class TimeAgo {

    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    public String getTimeAgo(String date, String pattern) {
        if (date == null) return "";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date time;
        try {
            time = format.parse(date);
        } catch (ParseException e) {
            return date;
        }
        return getTimeAgo(time.getTime(), System.currentTimeMillis());
    }

    String getTimeAgo(long time, long now) {
        long diff = Math.max(0, now - time);
        if (diff < MINUTE) return "just now";
        if (diff < HOUR) return plural(diff / MINUTE, "minute");
        if (diff < DAY) return plural(diff / HOUR, "hour");
        if (diff < 2 * DAY) return "yesterday";
        if (diff < 30 * DAY) return plural(diff / DAY, "day");
        if (diff < 365 * DAY) return plural(diff / (30 * DAY), "month");
        return plural(diff / (365 * DAY), "year");
    }

    private static String plural(long n, String unit) {
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }
}
