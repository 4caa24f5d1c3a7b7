/*
 * Accumulates app usage time in a private SharedPreferences file and formats it for display.
 * recordUsage adds each duration to today's total and to the overall total. Whenever the stored
 * date differs from today, it starts today's total afresh and counts one more use day. The getters
 * read those values back.
 */
package com.beldemex.gangqin.ui.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UsageTracker {
    private static final String PREFS_NAME = "UsagePrefs";
    private static final String TODAY_USE_TIME = "todayUseTime";
    private static final String TOTAL_USE_TIME = "totalUseTime";
    private static final String USE_COUNT = "useCount";
    private static final String LAST_USE_DATE = "lastUseDate";

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public UsageTracker(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Under 24 hours only hours and minutes are shown, so 5,400,000 ms gives 01:30; from 24 hours
     * on, seconds are added and hours do not wrap, so 90,061,000 ms gives 25:01:01.
     */
    private String formatDuration(long millis) {
        Log.d("TAG", "--"+millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;

        if (millis < 86400000L) { // 86400000 毫秒等于 24 小时
            return String.format(Locale.getDefault(), "%02d:%02d",  hours, minutes);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
    }


    /**
     * 获取当前日期
     */
    private String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 获取今日使用时间
     */
    public String getTodayUseTime() {
       // The stored time belongs to the stored date; on any other day nothing has been used yet.
       return formatDuration(getTodayDate().equals(getLastUseDate()) ? prefs.getLong(TODAY_USE_TIME, 0) : 0);
    }

    public String getLastUseDate() {
        return prefs.getString(LAST_USE_DATE, "");
    }

    public void recordUsage(long duration) {
        String todayDate = getTodayDate();
        String lastUseDate = prefs.getString(LAST_USE_DATE, "");
        Log.d("TAG", "123131231--"+duration);

        // Taken once per calendar day with recorded usage, so USE_COUNT counts days, not calls;
        // with no stored date, the first call also lands here.
        if (!todayDate.equals(lastUseDate)) {
            // 新的一天，更新使用次数和使用时间
            editor.putInt(USE_COUNT, prefs.getInt(USE_COUNT, 0) + 1);
            editor.putString(LAST_USE_DATE, todayDate);
            editor.putLong(TODAY_USE_TIME, duration);
        } else {
            // 同一天，累加使用时间
            editor.putLong(TODAY_USE_TIME, prefs.getLong(TODAY_USE_TIME, 0) + duration);
        }

        // The total grows on both branches. The reads above already see earlier calls, because
        // apply updates the in-memory values at once.
        editor.putLong(TOTAL_USE_TIME, prefs.getLong(TOTAL_USE_TIME, 0) + duration);
        editor.apply();
    }

    /**
     * 获取总使用时间
     */
    public String getTotalUseTime() {
        return formatDuration(prefs.getLong(TOTAL_USE_TIME, 0));
    }

    public int getUseCount() {
        return prefs.getInt(USE_COUNT, 0);
    }
}
