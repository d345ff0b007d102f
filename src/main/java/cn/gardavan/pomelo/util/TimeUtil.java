package cn.gardavan.pomelo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times of the app: local times "yyyy-MM-dd HH:mm:ss" for messages, "yyyy-MM-dd" for birthdays,
 * and the server's times (ISO 8601 in UTC, e.g. "2016-10-21T12:24:10.186Z") shown in local time.
 */
public final class TimeUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY_MS = 24 * HOUR;

    private TimeUtil() {
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A server time (ISO 8601, UTC) or a local "yyyy-MM-dd[ HH:mm:ss]" time; null if unreadable. */
    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            if (time.contains("T")) {
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                return iso.parse(time);
            }
            return new SimpleDateFormat(time.length() > 10 ? DATE_TIME : DAY, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String getDate() {
        return format(new Date(), DATE_TIME);
    }

    /** A picked birthday, "yyyy-MM-dd". */
    public static String getTime(Date date) {
        return format(date, DAY);
    }

    public static String getTime(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    /** Milliseconds of a getDate() time; 0 if unreadable. */
    public static long getLong(String date) {
        Date d = parse(date);
        return d == null ? 0 : d.getTime();
    }

    /** A chat time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else with the year. */
    public static String getNewChatTime(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        Date date = new Date(time);
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return format(date, "yyyy-MM-dd HH:mm");
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return format(date, "HH:mm");
        }
        if (days == 1) {
            return "昨天 " + format(date, "HH:mm");
        }
        return format(date, "MM-dd HH:mm");
    }

    /** A server time as "刚刚", "N分钟前", "N小时前", "N天前" (within a week) or its day. */
    public static String StringToTimeStr(String time) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        long ago = System.currentTimeMillis() - date.getTime();
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        }
        if (ago < DAY_MS) {
            return ago / HOUR + "小时前";
        }
        if (ago < 7 * DAY_MS) {
            return ago / DAY_MS + "天前";
        }
        return format(date, DAY);
    }

    /** A birthday shown as "yyyy-MM-dd". */
    public static String formateTime(String time) {
        Date date = parse(time);
        return date == null ? time : format(date, DAY);
    }

    /** The day of a visit, "yyyy-MM-dd": visits of one user on one day are grouped by it. */
    public static String formateVisitorTime(String time) {
        Date date = parse(time);
        return date == null ? "" : format(date, DAY);
    }

    /** Month 1-12 of a birthday. */
    public static int getMonth(String birthday) {
        return Integer.parseInt(formateTime(birthday).substring(5, 7));
    }

    public static int getDay(String birthday) {
        return Integer.parseInt(formateTime(birthday).substring(8, 10));
    }

    /** Days since a server time (the user's sign-up), counted from 1 on the first day. */
    public static String leftDays(String time) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        return String.valueOf((System.currentTimeMillis() - date.getTime()) / DAY_MS + 1);
    }

    /** Today, "yyyy-MM-dd". */
    public static String now() {
        return format(new Date(), DAY);
    }
}
