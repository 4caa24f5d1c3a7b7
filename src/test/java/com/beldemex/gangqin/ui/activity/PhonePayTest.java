/*
 * Opens the carrier payment web page for a logged-in user. It checks the address built from
 * baseUrl, app id, djId and phone, then drives a failed result to the VIP page. A second test
 * inflates the payment page's WebView through view binding and checks that it scrolls before any
 * listener is attached.
 */
package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.beldemex.gangqin.AppConfig;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.testing.Backend;
import com.beldemex.gangqin.utils.helper.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ActivityPhoneBrowserBinding;

@RunWith(RobolectricTestRunner.class)
public class PhonePayTest {
    private static final String PHONE = "13412345678";

    @Before
    public void logIn() throws Exception {
        Backend.start();
        Backend.logIn(PHONE);
    }

    @Test
    public void theCarrierPageLoadsFromTheStandInAndItsFailureOpensTheVipPage() throws Exception {
        // The order url comes from UserPrefs, and isResultActivity is set true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhonePay1WebViewActivity.class)
                .putExtra("phone", PHONE).putExtra("url", UserPrefs.getOrderUrl()).putExtra("intoState", "功能")
                .putExtra("isResultActivity", true);
        PhonePay1WebViewActivity pay = Robolectric.buildActivity(PhonePay1WebViewActivity.class, intent).setup().get();
        WebView web = pay.findViewById(R.id.web_view);
        // Robolectric records the last address given to the WebView rather than fetching it.
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The query lists appId, djId and phoneNum in that order.
        assertEquals(AppConfig.baseUrl + "/dj-tools-api/pay/order?appId=" + UserPrefs.getAppId() + "&djId="
                + UserPrefs.getDjId() + "&phoneNum=" + PHONE, loaded);

        // the page goes on to its result address, as its script does in a browser
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppConfig.baseUrl + "/dj-tools-api/pay/result?status=fail");
        Backend.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(KINGVipActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // A failed result opens the VIP page and finishes the payment page.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void thePayPageWebViewScrollsBeforeAnyListenerIsSet() {
        // A plain activity only supplies the layout inflater; the binding is never attached to it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebView web = ActivityPhoneBrowserBinding.inflate(host.getLayoutInflater()).webView;
        web.scrollTo(0, 10);
        // The scroll takes effect even though no scroll listener was set.
        assertEquals(10, web.getScrollY());
    }
}
