/*
 * Seeds the "UsagePrefs" shared preferences with an hour of use dated on an earlier day. It then
 * checks that a new UsageTracker reports none of that hour as today's time, and counts a fresh
 * 120000 ms.
 */
package com.beldemex.gangqin.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageTrackerTest {

    @Test
    public void anEarlierDaysTimeIsNotTodays() {
        Context app = RuntimeEnvironment.getApplication();
        // As recordUsage left it on an earlier day: an hour used then.
        app.getSharedPreferences("UsagePrefs", Context.MODE_PRIVATE).edit()
                .putString("lastUseDate", "2000-01-01").putLong("todayUseTime", 3_600_000L).apply();
        // The tracker is built after the preferences are written, so it starts from the seeded
        // values.
        UsageTracker tracker = new UsageTracker(app);
        assertEquals("00:00", tracker.getTodayUseTime());
        tracker.recordUsage(120_000L);
        // 120_000 ms is two minutes, shown as "00:02". Were the seeded hour counted, the result
        // would be "01:02".
        assertEquals("00:02", tracker.getTodayUseTime());
    }
}
