package com.beldemex.gangqin.ui.game.midirhythm;

import app.listener.MidiRhythmListener;

import com.beldemex.gangqin.bean.lzy.MidiRhythmBean;
import com.beldemex.gangqin.ui.game.FallingNotes;
import com.beldemex.gangqin.ui.game.FallingNotesGame;

/**
 * Rhythm: the song's notes come down one lane as wide as the screen; touch anywhere as each reaches
 * the line. The listener gets the result when the song ends.
 */
public class MidiRhythmGame extends FallingNotesGame<MidiRhythmGame.Engine> {
    public MidiRhythmGame(MidiRhythmListener listener) {
        super(new Engine(listener));
    }

    public static class Engine extends FallingNotes {
        private final MidiRhythmListener listener;

        Engine(MidiRhythmListener listener) {
            super(1);
            this.listener = listener;
        }

        /** Plays the same song again. */
        public void reset() {
            start();
        }

        /** Switches to the song at this asset path and starts it. */
        public void loadSong(String path) {
            load(path);
        }

        /** Every note has come down by the end, so all of them count as spawned. */
        @Override
        protected void roundEnded(int notes, int hits, int misses, int maxCombo) {
            listener.onMidiRhythm(new MidiRhythmBean(maxCombo, notes, hits));
        }
    }
}
