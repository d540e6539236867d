/*
 * Stand-in for the platform's date helper: only the members the project calls. Dates are
 * yyyy-MM-dd text; a month may be given as yyyy-MM or as any date in it.
 */
package cn.com.talvonia.platform.commons.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    private DateUtil() {
    }

    public static String getDateStr(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String addDays(String date, int days) {
        Calendar calendar = calendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar);
    }

    /** 1 January of the year offset years from this one. */
    public static String getFirstDayOfYear(int offset) {
        return (Calendar.getInstance().get(Calendar.YEAR) + offset) + "-01-01";
    }

    /** 31 December of the year offset years from this one. */
    public static String getLastDayOfYear(int offset) {
        return (Calendar.getInstance().get(Calendar.YEAR) + offset) + "-12-31";
    }

    public static String getFirstDayOfMonth2(String month) {
        return month.substring(0, 7) + "-01";
    }

    public static String getLastDayOfMonth2(String month) {
        Calendar calendar = calendar(month.substring(0, 7) + "-01");
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar);
    }

    private static Calendar calendar(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            return calendar;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd date: " + date, e);
        }
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
