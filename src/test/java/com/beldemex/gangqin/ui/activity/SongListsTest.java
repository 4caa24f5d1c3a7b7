/*
 * Robolectric tests that walk the song list, the favourites list and the mode chooser. Each screen
 * is built from the intent the previous one started, and the tests click views inside the first
 * list row. Favourites outlive a single activity instance: a second CollectActivity built from the
 * same intent shows the un-hearting done in the first one. The mode chooser gets its song through
 * the path the song list puts in the app's view model.
 */
package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The song list, the favourite songs and the mode chooser, as the user moves between them. */
@RunWith(RobolectricTestRunner.class)
public class SongListsTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.listView);
    }

    /** Types into the search box and lets the list lay out its rows. */
    private static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.editText)).setText(text);
        // Advancing the main looper clock by 100 ms runs whatever the text change posted within
        // that time. Only after that do getCount() and the rows reflect the new text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View row(Activity screen, int id) {
        // Child 0 is the first laid-out row. On an empty list it is null, so this is only called
        // after a search that matched at least one song.
        return list(screen).getChildAt(0).findViewById(id);
    }

    private static String next(Activity screen) {
        // Each call takes the next started intent off the shadow's queue, so two calls never see
        // the same start.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aSearchedSongHeartedIsInTheFavouritesUntilUnheartedThere() {
        MidiSelectActivity songs = open(MidiSelectActivity.class, null);
        // Unfiltered, the list holds five songs, as many as MidiFileLoaderTest finds in the
        // assets.
        assertEquals(5, list(songs).getCount());
        search(songs, "小星");
        assertEquals(1, list(songs).getCount());
        assertEquals("小星星", ((TextView) row(songs, R.id.textView10)).getText().toString());
        row(songs, R.id.imageView11).performClick();

        songs.findViewById(R.id.sc).performClick();
        // The intent is kept so that the favourites screen can be built twice from it.
        Intent toFavourites = shadowOf(songs).getNextStartedActivity();
        CollectActivity favourites = open(CollectActivity.class, toFavourites);
        assertEquals(1, list(favourites).getCount());
        assertEquals("小星星", ((TextView) row(favourites, R.id.textView10)).getText().toString());
        row(favourites, R.id.imageView11).performClick();
        // A fresh favourites screen built after the un-heart shows nothing.
        assertEquals(0, list(open(CollectActivity.class, toFavourites)).getCount());

        // Searching for text that matches no song empties the list; row() is not called on it.
        search(songs, "没有这首歌");
        assertEquals(0, list(songs).getCount());
    }

    @Test
    public void aSongTappedWithType0GoesToTheModeChooserWhichStartsEitherGameWithIt() {
        MidiSelectActivity songs = open(MidiSelectActivity.class, new Intent().putExtra("type", 0));
        search(songs, "两只");
        row(songs, R.id.go).performClick();
        Intent toChooser = shadowOf(songs).getNextStartedActivity();
        assertEquals(SelectMidiTypeActivity.class.getName(), toChooser.getComponent().getClassName());
        // Tapping go stores the song's asset path in the view model, in the same "mid/<name>.mid"
        // form that MidiFileLoader gives.
        assertEquals("mid/两只老虎.mid", APP.instance.getOrCreateViewModel().getMidiPath().getValue());

        SelectMidiTypeActivity chooser = open(SelectMidiTypeActivity.class, toChooser);
        chooser.findViewById(R.id.imageView9).performClick();
        assertEquals(MidiRhythmActivity.class.getName(), next(chooser));

        // RECORD_AUDIO is granted only before the imageView8 click, which is expected to start
        // PianoBlocksActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chooser.findViewById(R.id.imageView8).performClick();
        assertEquals(PianoBlocksActivity.class.getName(), next(chooser));
    }
}
