package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beldemex.gangqin.AppConfig;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.testing.Backend;
import com.beldemex.gangqin.ui.fragment.LevelListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.storage.SchoolDb;

@RunWith(RobolectricTestRunner.class)
public class CollectMusicActivityTest {
    /**
     * Opened anew before every test; tests seed favourites through it and read them back after
     * clicks.
     */
    private SchoolDb db;

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        db = new SchoolDb(RuntimeEnvironment.getApplication());
    }

    /**
     * Scans only the list's attached child views, not the adapter, so it finds rows already laid
     * out; it matches the text of R.id.textView exactly and fails the test with the missing name
     * otherwise.
     */
    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.textView)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void favouritesAreListedOneIsRemovedByItsHeartAndTheOtherOpensWithItsPages() throws Exception {
        // As a score row's heart stores them: name, difficulty and index joined, the list's kind, school.
        db.insertRecord("卡农", 41, 0, "上海音乐学院");
        // A second favourite under another school, which must survive the first one's removal.
        db.insertRecord("夜曲", 17, 5, "上海音乐家学会");
        // setup() runs the lifecycle through resume, so the list is filled before it is counted.
        CollectMusicActivity favourites = Robolectric.buildActivity(CollectMusicActivity.class).setup().get();
        ListView list = favourites.findViewById(R.id.list);
        assertEquals(2, list.getCount());

        View heart = row(list, "卡农").findViewById(R.id.type);
        // Each click toggles the favourite: removed, restored with its stored index 41 intact,
        // then removed again.
        heart.performClick();
        assertNull(db.findRecord("卡农", "上海音乐学院"));
        heart.performClick();
        assertEquals(41, db.findRecord("卡农", "上海音乐学院").indexx);
        heart.performClick();
        assertNull(db.findRecord("卡农", "上海音乐学院"));
        // Toggling one row's heart leaves the other record alone.
        assertNotNull(db.findRecord("夜曲", "上海音乐家学会"));

        row(list, "夜曲").performClick();
        // getNextStartedActivity pops the intent the row click started, so it can be replayed into
        // the score screen.
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        MusicScoreActivity score = Robolectric.buildActivity(MusicScoreActivity.class, intent).setup().get();
        ListView pages = score.findViewById(R.id.viewPager);
        // The stand-in's scores have three pages; the fourth is missing and ends the chain. Each
        // next page is asked for 100 ms after the last arrived: the clock moves on while waiting.
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pages.getCount() == 3;
        });
        // The folder s17 matches the 17 stored for 夜曲, and pages count up from s_00.
        assertEquals(AppConfig.baseUrl + "/a_scores/paino/scores_1/s17/s_00.png", pages.getItemAtPosition(0));
        assertEquals(AppConfig.baseUrl + "/a_scores/paino/scores_1/s17/s_02.png", pages.getItemAtPosition(2));
        // A real pause lets any late background reply land; a further virtual second then shows no
        // fourth page was added.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, pages.getCount());
    }

    @Test
    public void aLevelListKeepsItsLevelWhenTheSystemRecreatesItAndOpensItsScoresUnderThatLevel() throws Exception {
        // The level list is opened for a logged-in user.
        Backend.logIn("13912345678");
        // A bare host activity keeps the test to the fragment's own behaviour.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment at once, so it exists before the recreate.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LevelListFragment(1)).commitNow();
        // The activity is destroyed and rebuilt; the count of 43 below, not level 0's 30, shows
        // level 1 survived the restore.
        host.recreate();
        // host.get() now returns the rebuilt instance, so views are looked up there.
        ListView pieces = host.get().findViewById(R.id.recyclerView);
        assertEquals(43, pieces.getCount()); // level 1's list; level 0 has 30

        pieces.getChildAt(0).performClick();
        // The score screen starts only after a reply, so the test polls for the intent instead of
        // reading it at once.
        Backend.await(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        MusicScoreActivity score = Robolectric.buildActivity(MusicScoreActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup().get();
        ListView pages = score.findViewById(R.id.viewPager);
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pages.getCount() > 0;
        });
        // Only the address prefix is checked, since which score the first row holds depends on the
        // served list.
        assertTrue(pages.getItemAtPosition(0).toString().startsWith(AppConfig.baseUrl + "/a_scores/paino/scores_1/s"));
    }

    @Test
    public void moreThanTwentyFavouritesShowWithoutACrash() {
        // Twenty-two favourites, more than twenty, all under one school.
        for (int i = 1; i <= 22; i++) {
            db.insertRecord("练习曲" + i, i, 0, "上海音乐学院");
        }
        CollectMusicActivity favourites = Robolectric.buildActivity(CollectMusicActivity.class).setup().get();
        ListView list = favourites.findViewById(R.id.list);
        // Selecting index 21 scrolls to the last row; idling runs the layout, and a last visible
        // position of 21 shows it was drawn.
        list.setSelection(21);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, list.getLastVisiblePosition());
    }
}
