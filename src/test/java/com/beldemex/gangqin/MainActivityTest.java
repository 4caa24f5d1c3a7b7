package com.beldemex.gangqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldemex.gangqin.testing.Backend;
import com.beldemex.gangqin.ui.activity.CollectMusicActivity;
import com.beldemex.gangqin.ui.activity.KINGVipActivity;
import com.beldemex.gangqin.ui.activity.MusicScoreActivity;
import com.beldemex.gangqin.ui.activity.PianoActivity;
import com.beldemex.gangqin.utils.helper.UserPrefs;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PHONE = "13712345678";

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void clearStarted(MainActivity main) {
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void fourTabsAndATabTapChangesThePage() {
        MainActivity main = open();
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        assertEquals(4, nav.getMenu().size());
        main.findViewById(R.id.navigation_tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(R.id.navigation_tab3, nav.getSelectedItemId());
    }

    @Test
    public void aTabEventSwitchesToTheRecordingsOnceAndALaterViewStaysHome() {
        APP.instance.getOrCreateViewModel().getTabEvent().setValue(2); // as the piano's switch button leaves it
        assertEquals(1, ((ViewPager) open().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(0, ((ViewPager) open().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void recordPermissionGrantedAfterTheUserLeftStartsNothing() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.luzhi).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        clearStarted(main);
        controller.pause().stop().destroy();
        shadowOf(Backend.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pianoEntryOpensThePianoWhenLoggedInAndAVipPageOtherwise() throws Exception {
        MainActivity main = open();
        main.findViewById(R.id.piano).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(KINGVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Backend.logIn(PHONE);
        main.findViewById(R.id.piano).performClick();
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PianoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHeartOnTheScoreTabSavesAFavouriteThatCollectMusicLists() throws Exception {
        Backend.logIn(PHONE);
        MainActivity main = open();
        main.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        ListView scores = main.findViewById(R.id.list);
        scores.getChildAt(0).findViewById(R.id.type).performClick();
        Backend.await(() -> new app.storage.SchoolDb(main).getAllRecords().size() == 1);

        CollectMusicActivity favourites = Robolectric.buildActivity(CollectMusicActivity.class).setup().get();
        ListView list = favourites.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
    }

    /** Opens the score the intent names and gives the address of its first page. */
    private static Object firstPage(Intent intent) throws Exception {
        ListView pages = Robolectric.buildActivity(MusicScoreActivity.class, intent).setup().get().findViewById(R.id.viewPager);
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pages.getCount() > 0;
        });
        return pages.getItemAtPosition(0);
    }

    @Test
    public void theHomeCardTheScoreTabAndTheFavouritesOpenAScoreAtOneAddress() throws Exception {
        Backend.logIn(PHONE);
        MainActivity main = open();
        clearStarted(main);
        main.findViewById(R.id.mu2).performClick();
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Object fromCard = firstPage(shadowOf(main).getNextStartedActivity());

        main.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((ListView) main.findViewById(R.id.list)).getChildAt(1);
        assertEquals("圆舞曲", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        row.performClick();
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(fromCard, firstPage(shadowOf(main).getNextStartedActivity()));
        assertEquals(AppConfig.baseUrl + "/a_scores/paino/scores_0/s31/s_00.png", fromCard);

        main.findViewById(R.id.h5).performClick(); // the card's heart
        CollectMusicActivity favourites = Robolectric.buildActivity(CollectMusicActivity.class).setup().get();
        ((ListView) favourites.findViewById(R.id.list)).getChildAt(0).performClick();
        assertEquals(fromCard, firstPage(shadowOf(favourites).getNextStartedActivity()));
    }

    @Test
    public void theRecordingsTabListsTheFilesAndDeletesOne() throws Exception {
        File folder = Backend.app().getExternalFilesDir("recordings");
        for (String name : new String[]{"one.m4a", "two.m4a"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                out.write(new byte[64]);
            }
        }
        MainActivity main = open();
        main.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void theSettingsTabShowsTheLoggedInPhoneAndLogoutClearsIt() throws Exception {
        Backend.logIn(PHONE);
        MainActivity main = open();
        main.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        TextView phone = main.findViewById(R.id.login_tv_phone);
        assertEquals(PHONE, phone.getText().toString());

        main.findViewById(R.id.zx_account).performClick();
        assertFalse(UserPrefs.getIsLogin());
        assertEquals("点击登录", phone.getText().toString());
        assertTrue(UserPrefs.getToken().isEmpty());
    }
}
