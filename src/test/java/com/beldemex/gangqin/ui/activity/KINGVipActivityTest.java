package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.beldemex.gangqin.MainActivity;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.testing.Backend;
import com.beldemex.gangqin.utils.helper.AliPayHelper;
import com.beldemex.gangqin.utils.helper.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class KINGVipActivityTest {
    /**
     * Kept so close() can destroy the page and a test can swap in a rebuilt one.
     */
    private org.robolectric.android.controller.ActivityController<KINGVipActivity> controller;
    private KINGVipActivity vip;

    @Before
    public void open() throws Exception {
        Backend.start();
        Backend.logIn("13512345678");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KINGVipActivity.class).putExtra("act", 1);
        controller = Robolectric.buildActivity(KINGVipActivity.class, intent).setup();
        vip = controller.get();
        // Clicks act on a filled page only after R.id.txt_2_1 has text from the plan reply.
        Backend.await(() -> ((TextView) vip.findViewById(R.id.txt_2_1)).getText().length() > 0);
    }

    @After
    public void close() {
        // Reset so a paid order from one test does not leak into the next.
        BackendStandIn.paid = false;
        controller.destroy();
    }

    private void payWithTheAgreement() {
        // Paying first shows the agreement dialog; it must hold R.id.agree, and R.id.button
        // continues.
        vip.findViewById(R.id.pay).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement.findViewById(R.id.agree));
        agreement.findViewById(R.id.button).performClick();
    }

    @Test
    public void payingAsksForTheAgreementThenAlipayFailsAndTheUserStaysNonVip() throws Exception {
        payWithTheAgreement();
        // one silent retry, then the confirm dialog asks to pay again
        Backend.run(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        // After the failed payment the user is still not VIP and no screen was opened.
        assertFalse(UserPrefs.getIsVip());
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    @Test
    public void theSignCardComesFirstAndItsSignFailingHereLeavesTheUserUnsignedAndNotVip() throws Exception {
        // An unsigned user's first card is the monthly-renewal one.
        assertEquals("连续包月", ((TextView) vip.findViewById(R.id.txt_1_1)).getText().toString());
        // The sign card is picked before paying.
        vip.findViewById(R.id.price_1).performClick();
        payWithTheAgreement();
        // the app reports the Alipay SDK's answer to its sign call (Alipay cannot sign here)
        String answered = "\"type\":\"签约页面曝光后\",\"djId\":\"" + UserPrefs.getDjId() + "\"";
        Backend.run(() -> BackendStandIn.events.stream().anyMatch(e -> e.contains(answered)));
        assertFalse(UserPrefs.isSigned());
        assertFalse(UserPrefs.getIsVip());
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    @Test
    public void aSignedUserGetsNoSignCard() throws Exception {
        // The first page is destroyed before the flag is set, so the rebuilt page reads the signed
        // state from creation; its intent is reused with the same extras.
        controller.destroy();
        UserPrefs.setSigned(true);
        controller = Robolectric.buildActivity(KINGVipActivity.class, vip.getIntent()).setup();
        KINGVipActivity signed = controller.get();
        Backend.await(() -> ((TextView) signed.findViewById(R.id.txt_1_1)).getText().length() > 0);
        // With the user signed, the first card becomes the monthly-membership one.
        assertEquals("月度会员", ((TextView) signed.findViewById(R.id.txt_1_1)).getText().toString());
    }

    @Test
    public void aPaidOrderRefreshesVipAndMovesOnToTheMainScreen() throws Exception {
        BackendStandIn.paid = true;
        // The split length is one more than the markers inside the log, so a larger value later
        // means a new request was logged.
        int requests = AliPayHelper.getDebugLog().split("AliPay requested").length;
        payWithTheAgreement();
        Backend.run(() -> AliPayHelper.getDebugLog().split("AliPay requested").length > requests);
        // Alipay's own answer to a paid order (the SDK cannot pay here), as it reaches the app
        Field handlerField = AliPayHelper.class.getDeclaredField("handler");
        handlerField.setAccessible(true);
        // The private handler is read off the singleton helper.
        Handler handler = (Handler) handlerField.get(AliPayHelper.getInstance());
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        // The map goes as the message's obj with what 0.
        handler.sendMessage(Message.obtain(handler, 0, paid));
        Backend.run(() -> shadowOf(vip).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserPrefs.getIsVip());
        // A paid order sets VIP, opens MainActivity and finishes this page.
        assertTrue(vip.isFinishing());
    }
}
