/*
 * Robolectric tests that drive the piano activity with touch events and clicks, then read what
 * reached the MIDI driver to check which notes the keyboard plays for the region picked on the
 * overview strip and the zoom level. A second test records takes and checks which of them end up
 * as files. setUp stops the driver and empties its list of sent messages before each activity
 * build, so that list starts with what the new activity sends. played() decodes that list and then
 * clears it, so each assertion sees only the messages sent since the previous call.
 */
package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;

import org.billthefarmer.mididriver.MidiDriver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PianoScreenTest {
    /**
     * A new activity is built for each test in setUp, after the driver has been reset.
     */
    private PianoActivity piano;

    @Before
    public void setUp() {
        MidiDriver.getInstance().stop(); // the synthesizer is one for the process: start it afresh
        // This must run before the build, because the first test reads get(0) as the first message
        // the new activity sent.
        MidiDriver.getInstance().getSent().clear();
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and have sizes before tap() scales by them.
        piano = Robolectric.buildActivity(PianoActivity.class).setup().get();
    }

    /** The messages the synthesizer got since the last call, as "on 36" / "off 36" (channel 0, velocity 64). */
    private static List<String> played() {
        List<String> notes = new ArrayList<>();
        for (byte[] m : MidiDriver.getInstance().getSent()) {
            // Only three-byte messages whose last byte is 0x40 are kept. The two-byte program
            // change {0xC0, 0} is therefore dropped here.
            if (m.length == 3 && m[2] == 0x40) {
                // Status 0x90 is note-on and 0x80 is note-off, both on channel 0. Any other status
                // byte gives "? ". For example, {0x90, 36, 0x40} becomes "on 36".
                notes.add((m[0] == (byte) 0x90 ? "on " : m[0] == (byte) 0x80 ? "off " : "? ") + m[1]);
            }
        }
        // Clearing the list here makes consecutive calls return disjoint batches.
        MidiDriver.getInstance().getSent().clear();
        return notes;
    }

    /** Presses and releases at x, y given as shares of the view's width and height. */
    private void tap(int id, float x, float y) {
        View view = piano.findViewById(id);
        // The shares become pixels. For example, 0.5f / 13 of the width is the middle of the first
        // of 13 white keys.
        x *= view.getWidth();
        y *= view.getHeight();
        // Down at time 0 and up at time 10 at the same point, so the view gets a tap with no
        // movement.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The notes of the first and last white keys shown. */
    private List<String> edges() {
        // Both taps are at 0.9 of the height, low on the keys, so each hits a white key just
        // inside the left or the right edge.
        tap(R.id.pianoPlayView, 0.001f, 0.9f);
        tap(R.id.pianoPlayView, 0.999f, 0.9f);
        return played();
    }

    @Test
    public void keysPlayNotesOfTheRegionAndZoomPicked() {
        assertArrayEquals(new byte[]{(byte) 0xC0, 0}, MidiDriver.getInstance().getSent().get(0)); // piano program
        // zoom 4 at 0.3: 13 white keys from C2; low on a key is white, high on a border is black
        tap(R.id.pianoPlayView, 0.5f / 13, 0.9f);
        // 1/13 of the width is the border between the first and second white keys, and 0.1 is
        // high, so this tap is meant to hit the black key one semitone above C2 (37).
        tap(R.id.pianoPlayView, 1f / 13, 0.1f);
        assertEquals(List.of("on 36", "off 36", "on 37", "off 37"), played());

        tap(R.id.pianoOverviewView, 0.8f, 0.5f); // A5 to F7
        // Thirteen white keys from A5 (81) run A B C D E F G A B C D E F and end on F7 (101).
        assertEquals(List.of("on 81", "off 81", "on 101", "off 101"), edges());
        piano.findViewById(R.id.zoomOutButton).performClick(); // 16 white keys
        // With 16 white keys the range runs from G5 (79) to A7 (105): one white key more below A5,
        // and two more (G7, A7) above F7.
        assertEquals(List.of("on 79", "off 79", "on 105", "off 105"), edges());
        piano.findViewById(R.id.zoomInButton).performClick();
        // Zooming back in gives the same 81 to 101 range, so zooming out and then in returns to
        // the window it started from.
        assertEquals(List.of("on 81", "off 81", "on 101", "off 101"), edges());

        piano.findViewById(R.id.lb).performClick();
        assertEquals(Integer.valueOf(2), APP.instance.getOrCreateViewModel().getTabEvent().getValue());
        assertTrue(piano.isFinishing());
    }

    @Test
    public void aRecordingIsSavedUnderTheNameGivenAndNotWithoutOne() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Saved takes are looked for in this directory, as the given name plus ".m4a".
        File recordings = piano.getExternalFilesDir("recordings");
        record("练习一");
        assertTrue(new File(recordings, "练习一.m4a").isFile());
        record("");
        // After the empty-name take, the directory still holds only the one file saved earlier.
        assertEquals(1, recordings.listFiles().length);

        piano.findViewById(R.id.select).performClick();
        // getIntExtra defaults to 0 here, so a missing "type" extra would fail against the
        // expected 3.
        assertEquals(3, shadowOf(piano).getNextStartedActivity().getIntExtra("type", 0));
    }

    /** Records a take (the device's recorder would write the temp file) and stops it, giving this name. */
    private void record(String name) throws IOException {
        // The first click on luzhi starts a take. The test then writes 64 zero bytes to
        // temp_recording.m4a in the external cache directory itself.
        piano.findViewById(R.id.luzhi).performClick();
        try (FileOutputStream take = new FileOutputStream(new File(piano.getExternalCacheDir(), "temp_recording.m4a"))) {
            take.write(new byte[64]);
        }
        // The second click on luzhi stops the take. The popup read on the next line is the latest
        // dialog shown after this click.
        piano.findViewById(R.id.luzhi).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(com.lxj.xpopup.R.id.et_input)).setText(name);
        // The confirm button is found by its text through a search of the dialog's whole view
        // tree, not by an id.
        click(popup.getWindow().getDecorView(), "确定");
        // Running the main looper's queued work lets whatever the confirm click posted finish
        // before the caller checks the directory.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that clicks the first TextView (buttons included) whose text equals the
     * given text, and returns that click's result. If that click returns false, the search goes on
     * to later siblings.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // False when no view in this subtree both matches and accepts the click.
        return false;
    }
}
