package com.beldemex.gangqin.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.beldemex.gangqin.bean.dj.ResponseBase;
import com.beldemex.gangqin.bean.dj.UserInfoWXBean;
import com.beldemex.gangqin.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestUtilTest {
    private static final String PHONE = "13812345678";

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void startConfigArrivesAndSetsAppIdForTheGatedCalls() throws Exception {
        assertNull(ApiRequestUtil.INSTANCE.getStartRet().getAppId());
        ApiRequestUtil.INSTANCE.fetchAppConfig();
        Backend.await(() -> UserPrefs.getAppId() != null);
        assertEquals("standin-app", ApiRequestUtil.INSTANCE.getStartRet().getAppId());
        assertNotEquals("", UserPrefs.getDjId());
    }

    @Test
    public void smsLoginTakesOnlyTheSentCodeAndTheUserIsNotVip() throws Exception {
        ApiRequestUtil.INSTANCE.fetchAppConfig();
        Backend.await(() -> UserPrefs.getAppId() != null);
        AtomicReference<Object> sent = new AtomicReference<>();
        ApiRequestUtil.INSTANCE.sendSmsCode(PHONE, callback(sent));
        Backend.await(() -> sent.get() != null);
        assertEquals(200, ((ResponseBase<?>) sent.get()).getCode());

        AtomicReference<Object> wrong = new AtomicReference<>();
        ApiRequestUtil.INSTANCE.loginBySms(PHONE, "000000".equals(BackendStandIn.codes.get(PHONE)) ? "111111" : "000000", callback(wrong));
        Backend.await(() -> wrong.get() != null);
        assertEquals(400, ((ResponseBase<?>) wrong.get()).getCode());

        AtomicReference<Object> login = new AtomicReference<>();
        ApiRequestUtil.INSTANCE.loginBySms(PHONE, BackendStandIn.codes.get(PHONE), callback(login));
        Backend.await(() -> login.get() != null);
        assertEquals(200, ((ResponseBase<?>) login.get()).getCode());

        UserPrefs.setUserPhone(PHONE);
        AtomicReference<Object> user = new AtomicReference<>();
        ApiRequestUtil.INSTANCE.fetchUserInfo(callback(user));
        Backend.await(() -> user.get() != null);
        assertEquals("0", ((UserInfoWXBean) user.get()).getIsVip());
    }

    private static ApiRequestUtil.ResultCallback callback(AtomicReference<Object> result) {
        return new ApiRequestUtil.ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                result.set(t);
            }

            @Override
            public void onFault() {
                result.set("fault");
            }
        };
    }
}
