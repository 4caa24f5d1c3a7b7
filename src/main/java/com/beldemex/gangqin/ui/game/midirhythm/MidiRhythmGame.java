package com.beldemex.gangqin.ui.game.midirhythm;

import app.listener.MidiRhythmListener;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.bean.lzy.MidiRhythmBean;
import com.beldemex.gangqin.ui.game.FallingNotes;

/**
 * Rhythm: the song's notes come down one lane as wide as the screen; touch anywhere as each reaches
 * the line. The listener gets the result when the song ends.
 */
public class MidiRhythmGame extends ApplicationAdapter {
    private final Engine engine;

    public MidiRhythmGame(MidiRhythmListener listener) {
        engine = new Engine(listener);
    }

    public Engine getEngine() {
        return engine;
    }

    /** Starts the song selected in the shared view model. */
    @Override
    public void create() {
        Gdx.input.setInputProcessor(engine);
        engine.loadSong(APP.instance.getOrCreateViewModel().getMidiPath().getValue());
    }

    @Override
    public void render() {
        engine.frame(Gdx.graphics.getDeltaTime());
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
