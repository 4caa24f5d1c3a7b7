package com.beldemex.gangqin.widget.lzy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The two keyboards wired as PianoActivity wires them (its screen waits on other issues).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PianoKeyboardTest {

    private final List<String> notes = new ArrayList<>();
    private float zoom = 4f;

    @Test
    public void keysPlayTheNotesOfTheRegionAndZoomPicked() {
        Context context = RuntimeEnvironment.getApplication();
        PianoOverviewView overview = new PianoOverviewView(context, null);
        PianoPlayView play = new PianoPlayView(context, null);
        overview.layout(0, 0, 1040, 100);
        play.layout(0, 0, 1040, 400);
        overview.setOnPositionSelectedListener(position -> play.updateView(position, zoom));
        play.setOnKeyListener((note, on) -> notes.add(note + (on ? "+" : "-")));
        play.updateView(0.3f, zoom);

        // zoom 4: 13 white keys of 80 px from C2; low on a key is white, high on a border is black
        tap(play, 40, 350);
        tap(play, 120, 350);
        tap(play, 80, 50);
        assertEquals(Arrays.asList("36+", "36-", "38+", "38-", "37+", "37-"), notes);

        // a tap at 0.8 of the overview moves the first key to A5
        tap(overview, 832, 50);
        notes.clear();
        tap(play, 40, 350);
        tap(play, 1000, 350);
        assertEquals(Arrays.asList("81+", "81-", "101+", "101-"), notes);

        // zoom 1 shows all 52 white keys, A0 to C8
        zoom = 1f;
        play.updateView(0.8f, zoom);
        notes.clear();
        tap(play, 10, 350);
        tap(play, 1030, 350);
        assertEquals(Arrays.asList("21+", "21-", "108+", "108-"), notes);
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
