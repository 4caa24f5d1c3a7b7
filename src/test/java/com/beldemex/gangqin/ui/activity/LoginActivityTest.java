package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.testing.Backend;
import com.beldemex.gangqin.utils.helper.UserPrefs;
import com.beldemex.gangqin.utils.helper.VipPayGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13612345678";
    private LoginActivity login;

    @Before
    public void open() throws Exception {
        Backend.start();
        Backend.startConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("act", 1);
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.findViewById(R.id.login_bottom_img).performClick();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void aPhoneNumberOutsideThePatternGetsNoCode() {
        type(R.id.edit_mobile, "12812345678");
        login.findViewById(R.id.tv_mobile_code).performClick();
        // Idling runs any posted work, so a request would have happened by now.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BackendStandIn.codes.get("12812345678"));
        // The button keeps its first label after the refusal.
        assertEquals("获取验证码", ((android.widget.TextView) login.findViewById(R.id.tv_mobile_code)).getText().toString());
    }

    @Test
    public void theSentCodeLogsInAndANonVipUserGoesToTheVipPageWhileAWrongCodeIsRefused() throws Exception {
        type(R.id.edit_mobile, PHONE);
        login.findViewById(R.id.tv_mobile_code).performClick();
        Backend.await(() -> BackendStandIn.codes.get(PHONE) != null);

        String code = BackendStandIn.codes.get(PHONE);
        // A code sure to differ from the real one: 111111 if the real code is 000000, otherwise
        // 000000.
        type(R.id.edit_mobile_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_button).performClick();
        Backend.await(() -> "验证码错误！".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the user logged out.
        assertFalse(UserPrefs.getIsLogin());

        // The real code is typed on the same page.
        type(R.id.edit_mobile_code, code);
        login.findViewById(R.id.login_button).performClick();
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // A non-VIP user is sent on to the VIP page.
        assertEquals(KINGVipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserPrefs.getIsLogin());
        assertEquals(PHONE, UserPrefs.getUserPhone());
        assertFalse(UserPrefs.getIsVip());
    }

    @Test
    public void theLoginGuardRunsTheActionOfALoggedInUser() throws Exception {
        // The user is logged in before the guard is called.
        Backend.logIn(PHONE);
        AtomicBoolean ran = new AtomicBoolean();
        // The Kotlin function type needs Unit.INSTANCE returned from the Java lambda.
        VipPayGuard.INSTANCE.ensureLoggedIn(login, "", null, () -> {
            ran.set(true);
            return kotlin.Unit.INSTANCE;
        });
        // Passes only once the guard has run the action.
        Backend.await(ran::get);
    }
}
