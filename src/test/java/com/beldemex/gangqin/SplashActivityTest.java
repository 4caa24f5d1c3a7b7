package com.beldemex.gangqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.beldemex.gangqin.testing.Backend;
import com.beldemex.gangqin.ui.activity.KINGVipActivity;
import com.beldemex.gangqin.ui.activity.LoginActivity;
import com.beldemex.gangqin.utils.helper.ApiRequestUtil;
import com.beldemex.gangqin.utils.helper.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void unpay() {
        BackendStandIn.paid = false;
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Waits for the splash to open the next screen and gives its class name. */
    private static String route(SplashActivity splash) throws Exception {
        Backend.run(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static SplashActivity firstLaunchAgreed() throws Exception {
        SplashActivity splash = launch();
        Backend.run(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_go_home).performClick();
        return splash;
    }

    @Test
    public void firstLaunchAgreeStoresItAndRoutesALoggedOutUserToLogin() throws Exception {
        assertTrue(UserPrefs.getLong(UserPrefs.KEY_INSTALL_TIME) > 0);
        SplashActivity splash = firstLaunchAgreed();
        Backend.run(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("act", 0));
        assertTrue(UserPrefs.getBoolean(UserPrefs.SP_AGREED, false));
        assertEquals(100, ((android.widget.ProgressBar) splash.findViewById(R.id.pbProgress)).getProgress());
        assertEquals("standin-app", UserPrefs.getAppId());
    }

    @Test
    public void disagreeClosesTheApp() throws Exception {
        SplashActivity splash = launch();
        Backend.run(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_back).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterAnSmsLoginEachLaunchRoutesOnceByTheUsersVipState() throws Exception {
        assertEquals(LoginActivity.class.getName(), route(firstLaunchAgreed()));
        String djId = UserPrefs.getDjId();
        assertFalse(djId.isEmpty());
        Backend.logIn("13912345678");

        // a new process with the same preferences
        Backend.app().onCreate();
        SplashActivity again = launch();
        assertEquals(KINGVipActivity.class.getName(), route(again));
        assertTrue(again.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(djId, UserPrefs.getDjId());

        BackendStandIn.paid = true;
        AtomicBoolean ordered = new AtomicBoolean();
        ApiRequestUtil.INSTANCE.createVipOrder("1", "1", new ApiRequestUtil.ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                ordered.set(true);
            }

            @Override
            public void onFault() {
            }
        });
        Backend.await(ordered::get);
        assertEquals(MainActivity.class.getName(), route(launch()));
    }
}
