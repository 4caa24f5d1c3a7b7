/*
 * Formats and compares dates in the device's default time zone, mostly by rendering millisecond
 * timestamps as yyyy-MM-dd strings. isToday, isYesterday and matchesTodayFlag compare such strings
 * with getToday or getYesterday, while isSameDay compares Calendar fields. formatMillis and
 * formatDateIso share one formatter under a lock; the other methods build a new SimpleDateFormat
 * on each call.
 */
package com.beldemex.gangqin.utils.helper;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {
    /**
     * Shared and mutable: formatMillis changes its pattern on every call, so it is used only
     * inside synchronized (formatter), and the last pattern stays applied.
     */
    public static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public static boolean isToday(long milliseconds) {
        if (0 == milliseconds) {
            return false;
        }
        String today = getToday();
        String checkDay = formatDateOnly(milliseconds);
        if (!TextUtils.isEmpty(checkDay) && !TextUtils.isEmpty(today) && today.equals(checkDay)) {
            Log.d("DateUtils", "是今天");
            return true;
        }
        return false;
    }


    /**
     * 用与格式化日期
     */
    public static String formatMillis(long milli, String format) {
        synchronized (formatter) {
            formatter.applyPattern(format);
            return formatter.format(new Date(milli));
        }
    }

    /***
     * 得到 星期 几
     ***/
    public static String getChineseWeekday() {
        String weekDescription[] = new String[]{"星期日", "星期一", "星期二",
                "星期三", "星期四", "星期五", "星期六"};
        // 星期设置
        Date date = new Date(); // 实例化日期
        Calendar cal = Calendar.getInstance(); // 获得日历
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index from 0
        // to 6 into weekDescription; Wednesday is 4, giving index 3.
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;// 获得一个星期的第几天
        if (dayWeek < 0) {
            dayWeek = 0;
        }
        return weekDescription[dayWeek];

    }

    /**
     * 将时间戳，转换为固定格式的日期
     *
     * @param time
     * @return 返回固定格式的日期
     */
    public static String formatTimestampOrForever(String time) {
        // Empty or unparseable input falls back to formatDateIso(0), the day of epoch zero in the
        // default time zone.
        if (TextUtils.isEmpty(time)) {
            return formatDateIso(0);
        }
        try {
            long timestamp = Long.parseLong(time);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, 100);
            // The input is read as epoch milliseconds; any value later than 100 years from now is
            // shown as "永久" instead of a date.
            if (timestamp > cal.getTimeInMillis()) {
                return "永久";
            }
            return formatDateIso(timestamp);
        } catch (Exception e) {
            return formatDateIso(0);
        }

    }


    /**
     * 判断是否为昨天
     *
     * @param milliseconds 判断的日期
     * @return boolean
     */
    public static boolean isYesterday(long milliseconds) {
        if (0 == milliseconds) {
            return false;
        }
        String yeaterday = getYesterday();
        String checkDay = formatDateOnly(milliseconds);
        if (!TextUtils.isEmpty(checkDay) && !TextUtils.isEmpty(yeaterday) && yeaterday.equals(checkDay)) {
            Log.d("DateUtils", "是昨天");
            return true;
        }
        return false;
    }

    public static String getCurrentDateTime() {
        return formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 判断是否同一天
     *
     * @param milli
     */
    public static boolean isSameDay(long milli) {
        Calendar calTarget = Calendar.getInstance();
        calTarget.setTimeInMillis(milli);
        Calendar calCur = Calendar.getInstance();
        // ERA and YEAR must both match before DAY_OF_YEAR counts, so the same day number in
        // another year is rejected.
        return calTarget.get(Calendar.ERA) == calCur.get(Calendar.ERA)
                && calTarget.get(Calendar.YEAR) == calCur.get(Calendar.YEAR)
                && calTarget.get(Calendar.DAY_OF_YEAR) == calCur.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 时间转换成 ： 分
     *
     * @param duration ms
     * @return (min)
     */
    public static String formatMinutesPart(int duration) {
        int sconds = duration / 1000;
        // Truncates to whole minutes without wrapping at 60: 125000 ms is 125 s, giving "2", and
        // 3900000 ms gives "65".
        int minute = sconds / 60;
        return minute < 10 ? "" + minute : "" + minute;
    }

    /**
     * 时间转换成 ： 秒
     *
     * @param duration ms
     * @return (：sec)
     */
    public static String formatSecondsPart(int duration) {
        int sconds = duration / 1000;
        int second = sconds % 60;
        // Only durations under 1000 ms give sconds 0 and report "1"; a whole minute such as 60000
        // ms keeps 60 % 60 and reports "0".
        if (sconds == 0) {
            second = 1;
        }
        return second < 10 ? "" + second : "" + second;
    }

    /**
     * 用于格式化一个日期, 返回 yyyy-MM-dd 格式
     *
     * @param lastTime
     */
    public static String formatDateOnly(long lastTime) {
        Locale locale = Locale.getDefault();
        return new SimpleDateFormat("yyyy-MM-dd", locale).format(new Date(
                lastTime));
    }

    /**
     * 获取ISO(yyyy-MM-dd)格式日期
     *
     * @param time 时间戳
     */
    public static String formatDateIso(long time) {
        return formatMillis(time, "yyyy-MM-dd");
    }

    public static String formatNowWithPattern(String pattern) {
        String time = null;
        // An invalid or null pattern makes SimpleDateFormat throw; the exception is printed and
        // null is returned.
        try {
            time = new SimpleDateFormat(pattern).format(new GregorianCalendar()
                    .getTime());

        } catch (Exception e) {

            e.printStackTrace();
        }
        return time;
    }

    public static String getToday() {
        Locale locale = Locale.getDefault();
        return new SimpleDateFormat("yyyy-MM-dd", locale)
                .format(new Date(System.currentTimeMillis()));
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DATE arithmetic rolls over months and years, so on the first day of a year this
        // yields the last day of the previous year.
        calendar.add(Calendar.DATE, -1);

        return formatDateOnly(calendar.getTime().getTime());
    }

    /**
     * 判断是否等于今日日期后接 "1"
     *
     * @param todayCount 待比较的字符串
     */
    public static boolean matchesTodayFlag(String todayCount) {
        // True only for today's yyyy-MM-dd string with "1" appended; null never matches.
        final String today = DateUtils.getToday() + "1";
        return today.equals(todayCount);
    }
}
