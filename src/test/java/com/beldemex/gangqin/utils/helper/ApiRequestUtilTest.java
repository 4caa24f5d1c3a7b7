/*
 * Starts the Backend helper before each test, then checks that the start config is absent at
 * first. After fetchAppConfig and a wait on UserPrefs.getAppId(), it checks that the config holds
 * the app id the backend answered and that a non-empty djId was stored.
 */
package com.beldemex.gangqin.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.beldemex.gangqin.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestUtilTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void startConfigArrivesAndSetsAppIdForTheGatedCalls() throws Exception {
        // Before any fetch, the start config has no app id.
        assertNull(ApiRequestUtil.INSTANCE.getStartRet().getAppId());
        ApiRequestUtil.INSTANCE.fetchAppConfig();
        // Backend.await is given a condition on UserPrefs.getAppId(), so the check below runs only
        // once the config answer has been stored.
        Backend.await(() -> UserPrefs.getAppId() != null);
        assertEquals("standin-app", ApiRequestUtil.INSTANCE.getStartRet().getAppId());
        // The djId must differ from "" once the config has arrived.
        assertNotEquals("", UserPrefs.getDjId());
    }
}
