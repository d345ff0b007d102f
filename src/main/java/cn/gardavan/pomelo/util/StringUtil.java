package cn.gardavan.pomelo.util;

import java.util.Calendar;

public final class StringUtil {
    private static final String[] ASTROS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The day of each month (January first) on which the next sign begins. */
    private static final int[] EDGES = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private StringUtil() {
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobilePhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * The star sign of a birthday, month 1-12.
     */
    public static String getAstro(int month, int day) {
        return day < EDGES[month - 1] ? ASTROS[month - 1] : ASTROS[month];
    }

    /**
     * Age in whole years today of a birthday (yyyy-MM-dd or a server time).
     */
    public static int caculteAge(String birthday) {
        Calendar now = Calendar.getInstance();
        String day = TimeUtil.formateTime(birthday);
        int age = now.get(Calendar.YEAR) - Integer.parseInt(day.substring(0, 4));
        int month = Integer.parseInt(day.substring(5, 7));
        int date = Integer.parseInt(day.substring(8, 10));
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (thisMonth < month || (thisMonth == month && now.get(Calendar.DAY_OF_MONTH) < date)) {
            age--;
        }
        return age;
    }
}
