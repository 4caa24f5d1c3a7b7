package com.beldemex.gangqin.ui.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.beldemex.gangqin.bean.lzy.MidiRhythmBean;
import com.beldemex.gangqin.bean.lzy.PianoBlocksBean;
import com.beldemex.gangqin.ui.game.midirhythm.MidiRhythmGame;
import com.beldemex.gangqin.ui.game.pianoblocks.PianoBlocksGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// APP does not compile yet (it waits on the shared-state issue): a plain Application hosts the games.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FallingNotesGamesTest {
    static ApplicationListener game;

    /** Hosts the game the way the two game screens do. */
    public static class Host extends AndroidApplication {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(initializeForView(game, new AndroidApplicationConfiguration()));
        }
    }

    private View view;
    private long roundStart;

    private void host(ApplicationListener listener) {
        game = listener;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        view = ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs frames until the given second of the song in the round that began at roundStart. */
    private void playUntil(double songSeconds) {
        long at = roundStart + (long) ((FallingNotes.FALL + songSeconds) * 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, at - SystemClock.uptimeMillis())));
    }

    private void tapLane(int lane, int laneCount) {
        long now = SystemClock.uptimeMillis();
        float x = (lane + 0.5f) * view.getWidth() / laneCount;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() * 0.8f, 0));
    }

    @Test
    public void pianoBlocksCountsHitsMissesAndComboAndReportsEachRoundOnce() {
        List<PianoBlocksBean> results = new ArrayList<>();
        PianoBlocksGame blocks = new PianoBlocksGame(results::add);
        host(blocks);
        blocks.getEngine().loadMidi("mid/小星星.mid"); // 150 bpm: C C G G A A G... a note each 0.4 s
        roundStart = SystemClock.uptimeMillis();
        int[] lanes = {0, 0, 3, 3, 1, 1, 3}; // pitch % 4 of C4 C4 G4 G4 A4 A4 G4
        for (int i = 0; i < 7; i++) {
            playUntil(i * 0.4);
            tapLane(i == 4 ? 2 : lanes[i], 4); // the fifth touch lands on no block: a miss and a broken combo
        }
        playUntil(30);
        assertEquals(1, results.size());
        PianoBlocksBean round = results.get(0);
        assertEquals(42, round.getTotalNoteCount());
        assertEquals(6, round.getTotalHits());
        assertEquals(36, round.getMissCount());
        assertEquals(4, round.getMaxCombo());
        assertEquals(14, round.getFinalScore());

        blocks.getEngine().restart();
        roundStart = SystemClock.uptimeMillis();
        playUntil(0);
        tapLane(0, 4);
        playUntil(30);
        assertEquals(2, results.size());
        assertEquals(1, results.get(1).getTotalHits());
        assertEquals(2, results.get(1).getFinalScore());
    }

    @Test
    public void rhythmCountsTouchesAnywhereInTimeAndSwitchesSongs() {
        List<MidiRhythmBean> results = new ArrayList<>();
        MidiRhythmGame rhythm = new MidiRhythmGame(results::add);
        host(rhythm);
        rhythm.getEngine().loadSong("mid/两只老虎.mid"); // 120 bpm: a note each 0.5 s at first
        roundStart = SystemClock.uptimeMillis();
        for (double at : new double[]{0, 0.5, 1.0, 2.0}) {
            playUntil(at);
            tapLane(0, 1);
        }
        playUntil(1.3); // between notes: hits nothing
        tapLane(0, 1);
        playUntil(20);
        assertEquals(1, results.size());
        assertEquals(3, results.get(0).getMaxCombo());
        assertEquals(32, results.get(0).getTotalNotesSpawned());
        assertEquals(4, results.get(0).getNotesHit());

        rhythm.getEngine().loadSong("mid/三叶主题曲.mid"); // 18 notes and a closing chord
        roundStart = SystemClock.uptimeMillis();
        playUntil(20);
        assertEquals(2, results.size());
        assertEquals(19, results.get(1).getTotalNotesSpawned());
        assertEquals(0, results.get(1).getNotesHit());
    }
}
