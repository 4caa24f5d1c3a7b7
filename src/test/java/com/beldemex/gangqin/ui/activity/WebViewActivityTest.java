/*
 * Starts the Backend helper, opens WebViewActivity through its Kotlin companion start() with a
 * title and the privacy policy URL, and builds the activity from the intent that call started. It
 * then checks the toolbar title and the URL that Robolectric's WebView shadow recorded as last
 * loaded, which must lie under AppConfig.baseUrl.
 */
package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldemex.gangqin.AppConfig;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void opensTheTitledPageThatTheStandInServes() throws Exception {
        Backend.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.Companion.start(host, "隐私政策", AppConfig.PRIVACY_POLICY_URL);
        // The activity is built from the intent that Companion.start queued on the host's shadow,
        // so the title and URL reach it as that call packed them.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.toolbar_close_title)).getText().toString());
        // The shadow WebView records the URL handed to loadUrl; no page content is rendered here.
        String loaded = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(AppConfig.PRIVACY_POLICY_URL, loaded);
        assertTrue(loaded.startsWith(AppConfig.baseUrl));
    }
}
