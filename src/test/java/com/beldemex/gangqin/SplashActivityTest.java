package com.beldemex.gangqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.beldemex.gangqin.testing.Backend;
import com.beldemex.gangqin.ui.activity.KINGVipActivity;
import com.beldemex.gangqin.ui.activity.LoginActivity;
import com.beldemex.gangqin.utils.helper.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        // A new app process: the splash routes once per process.
        AppConfig.permission.setMainFlow(false);
    }

    @Test
    public void firstLaunchAgreeStoresItAndRoutesALoggedOutUserToLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.run(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_go_home).performClick();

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
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.run(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_back).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aReturningNonVipUserWithAStoredTokenGoesToTheVipPage() throws Exception {
        Backend.logIn("13912345678");
        UserPrefs.setFirstTime(false);
        UserPrefs.setToken(UserPrefs.getDjId());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Backend.run(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(KINGVipActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
