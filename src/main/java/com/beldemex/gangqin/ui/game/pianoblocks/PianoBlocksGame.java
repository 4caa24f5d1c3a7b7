package com.beldemex.gangqin.ui.game.pianoblocks;

import app.listener.PianoBlocksListener;

import com.beldemex.gangqin.bean.lzy.PianoBlocksBean;
import com.beldemex.gangqin.ui.game.FallingNotes;
import com.beldemex.gangqin.ui.game.FallingNotesGame;

/**
 * Piano blocks: the song's notes come down in four lanes, chosen by pitch; touch each block in its
 * lane as it reaches the line. The listener gets the result when the song ends.
 */
public class PianoBlocksGame extends FallingNotesGame<PianoBlocksGame.Engine> {
    public PianoBlocksGame(PianoBlocksListener listener) {
        super(new Engine(listener));
    }

    public static class Engine extends FallingNotes {
        private final PianoBlocksListener listener;

        Engine(PianoBlocksListener listener) {
            super(4);
            this.listener = listener;
        }

        /** Plays the same song again. */
        public void restart() {
            start();
        }

        /** Switches to the song at this asset path and starts it. */
        public void loadMidi(String path) {
            load(path);
        }

        /** finalScore is the share of blocks hit, 0..100. */
        @Override
        protected void roundEnded(int notes, int hits, int misses, int maxCombo) {
            int finalScore = notes == 0 ? 0 : Math.round(100f * hits / notes);
            listener.onPianoBlocks(new PianoBlocksBean(notes, hits, misses, maxCombo, finalScore));
        }
    }
}
