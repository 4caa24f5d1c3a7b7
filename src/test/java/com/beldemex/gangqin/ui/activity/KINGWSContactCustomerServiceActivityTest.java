package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.testing.Backend;
import com.beldemex.gangqin.utils.helper.ApiRequestUtil;
import com.beldemex.gangqin.utils.helper.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class KINGWSContactCustomerServiceActivityTest {
    @Test
    public void sendsTheFormWithThePickedQuestionAndRefusesEmptyContent() throws Exception {
        Backend.start();
        ApiRequestUtil.INSTANCE.fetchAppConfig();
        // The page is opened only once the config's app id is stored.
        Backend.await(() -> UserPrefs.getAppId() != null);
        KINGWSContactCustomerServiceActivity page = Robolectric.buildActivity(KINGWSContactCustomerServiceActivity.class).setup().get();
        RecyclerView questions = page.findViewById(R.id.recycler_view);
        TextView mobile = page.findViewById(R.id.contact_tv_mobile);
        // Both the three questions and a contact number longer than five characters must have
        // loaded.
        Backend.await(() -> questions.getAdapter().getItemCount() == 3 && mobile.length() > 5);
        // Lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition returns null
        // for rows not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 1 is the second question, whose issuesId is expected as "2".
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();

        page.findViewById(R.id.contact_btn_submit_info).performClick();
        // With no content the page only shows this toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.contact_et_backfeed)).setText("付款后没有开通");
        page.findViewById(R.id.contact_btn_submit_info).performClick();
        // The page finishes after a successful send.
        Backend.await(page::isFinishing);
        // orElseThrow fails the test if no form was recorded for this user.
        String sent = BackendStandIn.events.stream().filter(e -> e.startsWith("vip/afterSalesForm ") && e.contains(UserPrefs.getDjId()))
                .findFirst().orElseThrow();
        // substring(19) cuts "vip/afterSalesForm " (18 characters plus a space), leaving the JSON
        // body.
        JsonObject form = new Gson().fromJson(sent.substring(19), JsonObject.class);
        assertEquals("2", form.get("issuesId").getAsString());
        assertEquals("付款后没有开通", form.get("content").getAsString());
    }
}
