package com.beldemex.gangqin.ui.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.beldemex.gangqin.APP;

/** The libGDX game of a FallingNotes round: it takes the touches and runs a frame per render. */
public abstract class FallingNotesGame<E extends FallingNotes> extends ApplicationAdapter {
    private final E engine;

    protected FallingNotesGame(E engine) {
        this.engine = engine;
    }

    public E getEngine() {
        return engine;
    }

    /** Starts the song selected in the shared view model. */
    @Override
    public void create() {
        Gdx.input.setInputProcessor(engine);
        engine.load(APP.instance.getOrCreateViewModel().getMidiPath().getValue());
    }

    @Override
    public void render() {
        engine.frame(Gdx.graphics.getDeltaTime());
    }
}
