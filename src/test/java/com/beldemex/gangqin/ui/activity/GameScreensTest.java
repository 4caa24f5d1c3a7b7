/*
 * Plays PianoBlocksActivity and MidiRhythmActivity on a virtual clock. open() stores the song in
 * the shared view model, builds the screen and keeps the game view and the round's start time.
 * playUntil() advances the main looper to a moment of the song, and tapLane() touches the game
 * view there. The result panel is then read for score and miss counts. open() and click() reset
 * the round fields, so every time given to playUntil counts from the latest open or button click.
 */
package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.ui.viewmodel.MetronomeViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Both game screens over the song selected in the shared view model, played through the game view. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
    /**
     * Shared through APP.instance, so a song set here is the one the screen reads when built.
     */
    private MetronomeViewModel vm;
    private Activity screen;
    private View game;
    /**
     * Uptime at which the current round began; set by open() and click(), read by playUntil().
     */
    private long roundStart;

    @Before
    public void setUp() {
        // Granted up front; the tests expect recording to be on while a round runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        vm = APP.instance.getOrCreateViewModel();
    }

    private void open(Class<? extends Activity> screenClass, String song) {
        // Set before the build so the screen picks this song on creation.
        vm.getMidiPath().setValue(song);
        screen = Robolectric.buildActivity(screenClass).setup().get();
        game = ((ViewGroup) screen.findViewById(R.id.frame)).getChildAt(0);
        roundStart = SystemClock.uptimeMillis();
    }

    /** Runs frames until the given second of the song in the round that began at roundStart (2 s lead-in). */
    private void playUntil(double songSeconds) {
        // With the 2 s lead-in, songSeconds 0.4 gives roundStart + 2400 ms.
        long at = roundStart + (long) ((2 + songSeconds) * 1000);
        // Clamped at zero, so a moment already passed idles nothing rather than asking for a
        // negative duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, at - SystemClock.uptimeMillis())));
    }

    private void tapLane(int lane, int laneCount) {
        long now = SystemClock.uptimeMillis();
        // The x of the lane's centre: lane 1 of 4 on a 400 px view gives 1.5 × 400 / 4 = 150.
        float x = (lane + 0.5f) * game.getWidth() / laneCount;
        // Only a down event is sent, low in the view at 80 % of its height.
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, game.getHeight() * 0.8f, 0));
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Restart and random begin a new round at the click, so the round's start moves with it.
        roundStart = SystemClock.uptimeMillis();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int panel() {
        // VISIBLE once a round has ended and its results show, GONE while a round plays.
        return screen.findViewById(R.id.js).getVisibility();
    }

    @Test
    public void pianoBlocksScoresHitsAndMissesWhileRecordingThenRestartsAndSwitchesSong() {
        open(PianoBlocksActivity.class, "mid/小星星.mid"); // 150 bpm: C C G G A A G... a note each 0.4 s
        assertEquals(Boolean.TRUE, vm.recordingState().getValue());
        int[] lanes = {0, 0, 3, 3, 1, 1, 3}; // pitch % 4 of C4 C4 G4 G4 A4 A4 G4
        for (int i = 0; i < 7; i++) {
            playUntil(i * 0.4);
            tapLane(i == 4 ? 2 : lanes[i], 4); // the fifth touch lands on no block: a miss and a broken combo
        }
        // Thirty seconds is past the song's end, so the round closes.
        playUntil(30);
        assertEquals(View.VISIBLE, panel());
        assertEquals("14", text(R.id.textView18)); // 6 of 42 blocks hit
        // Before the slash the blocks not hit, 42 − 6 = 36; after it the longest run of hits, the
        // four taps ahead of the miss.
        assertEquals("36/4", text(R.id.miss));
        // Recording stops when the round ends.
        assertEquals(Boolean.FALSE, vm.recordingState().getValue());

        click(R.id.imageView22); // restart
        assertEquals(View.GONE, panel());
        assertEquals(Boolean.TRUE, vm.recordingState().getValue());
        // Waits for the new round's first note, two seconds after the click.
        playUntil(0);
        tapLane(0, 4);
        playUntil(30);
        assertEquals(View.VISIBLE, panel());
        assertEquals("2", text(R.id.textView18));
        assertEquals("41/1", text(R.id.miss));

        click(R.id.imageView21); // random
        assertNotEquals("mid/小星星.mid", vm.getMidiPath().getValue());
        assertEquals(View.GONE, panel());
        // Sixty seconds covers the other song; with no taps its score is 0.
        playUntil(60);
        assertEquals(View.VISIBLE, panel());
        assertEquals("0", text(R.id.textView18));
    }

    @Test
    public void rhythmCountsTouchesAnywhereThenReplaysAndSwitchesSong() {
        open(MidiRhythmActivity.class, "mid/两只老虎.mid"); // 120 bpm: a note each 0.5 s at first
        for (double at : new double[]{0, 0.5, 1.0, 2.0}) {
            playUntil(at);
            // A single lane spans the whole width, so the touch lands mid-screen.
            tapLane(0, 1);
        }
        playUntil(20);
        assertEquals(View.VISIBLE, panel());
        assertEquals("12", text(R.id.textView18)); // 4 of 32 hit, combo 3: 12 + 3 / 10
        // 32 − 4 = 28 not hit; the taps at 0, 0.5 and 1.0 hit in a row, and the one at 2.0 follows
        // a note at 1.5 left unhit, so the best run is 3.
        assertEquals("28/3", text(R.id.miss));

        click(R.id.imageView22); // replay
        assertEquals(View.GONE, panel());
        playUntil(20);
        // Without taps every one of the 32 notes goes unhit and no run forms.
        assertEquals("32/0", text(R.id.miss));

        click(R.id.imageView21); // random
        String song = vm.getMidiPath().getValue();
        assertNotEquals("mid/两只老虎.mid", song);
        // substring(4, length − 4) drops the "mid/" prefix and ".mid" suffix, so "mid/两只老虎.mid"
        // would give 两只老虎.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(song.substring(4, song.length() - 4)));
        playUntil(60);
        assertEquals(View.VISIBLE, panel());
        assertEquals("0", text(R.id.textView18));
    }
}
