/*
 * Robolectric tests of two customer service screens against the Backend helper. The records center
 * shows its empty state before any form is sent. After three forms with issue ids 20, 21 and 2 it
 * lists two records and shows its tips. The contact page shows the service phone number, and its
 * complaint button enables only after 5 s of looper time. Clicking that button starts the feedback
 * form with type 0 and the title "广告投诉".
 */
package com.zalsalin.customer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldemex.gangqin.testing.Backend;
import com.beldemex.gangqin.utils.helper.ApiRequestUtil;
import com.beldemex.gangqin.utils.helper.UserPrefs;
import com.zalsalin.customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceScreensTest {
    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void recordsCenterShowsOnlyIssues20And21OrTheEmptyState() throws Exception {
        ApiRequestUtil.INSTANCE.fetchAppConfig();
        // The config is fetched and awaited first, so the app id is set before either records
        // center loads.
        Backend.await(() -> UserPrefs.getAppId() != null);
        CustomerServiceCenterActivity empty = Robolectric.buildActivity(CustomerServiceCenterActivity.class).setup().get();
        // The empty state shows no_data and hides the list.
        Backend.await(() -> empty.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerView).getVisibility());

        // Counts successful submissions from the callbacks; the await condition below reads it.
        AtomicInteger sent = new AtomicInteger();
        for (String issue : new String[]{"20", "21", "2"}) {
            ApiRequestUtil.INSTANCE.submitAfterSalesForm("", "反馈" + issue, issue, "", new ApiRequestUtil.ResultCallback() {
                @Override
                public void onSuccess(Object t) {
                    sent.incrementAndGet();
                }

                @Override
                public void onFault() {
                }
            });
        }
        // All three forms must succeed before the second center is built, so its list request sees
        // them.
        Backend.await(() -> sent.get() == 3);
        CustomerServiceCenterActivity center = Robolectric.buildActivity(CustomerServiceCenterActivity.class).setup().get();
        RecyclerView records = center.findViewById(R.id.recyclerView);
        Backend.await(() -> records.getAdapter() != null);
        // Two records for three forms sent: the form with issue 2 is not among them.
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, center.findViewById(R.id.tips).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void contactPageShowsTheServiceAndItsComplaintDialogUnlocksTheFeedbackForm() throws Exception {
        SpecialCustomerServiceActivity special = Robolectric.buildActivity(SpecialCustomerServiceActivity.class).setup().get();
        TextView phone = special.findViewById(R.id.custom_phone);
        // The phone line is built from the config answer, with the "客服电话：" prefix.
        Backend.await(() -> phone.getText().toString().equals("客服电话：400-000-0000"));

        special.findViewById(R.id.advise_adv).performClick();
        // Running the main looper's queued work shows the dialog before
        // ShadowDialog.getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        TextView complain = ShadowDialog.getLatestDialog().findViewById(R.id.button_2);
        assertFalse(complain.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // button_2 starts disabled and is enabled once 5 s of looper time have passed.
        assertTrue(complain.isEnabled());
        complain.performClick();

        Intent form = shadowOf(special).getNextStartedActivity();
        // The default of -1 makes a missing "type" extra fail rather than pass as 0.
        assertEquals(0, form.getIntExtra("type", -1));
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, form).setup().get();
        assertEquals("广告投诉", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }
}
