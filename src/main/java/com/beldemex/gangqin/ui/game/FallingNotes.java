package com.beldemex.gangqin.ui.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.meta.Tempo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The round both MIDI games play. Each note onset of the song (a chord counts once) becomes a block
 * in a lane; it comes down and reaches the hit line at the note's time. A touch in the block's lane
 * within WINDOW of that time hits it, a touch on no block breaks the combo, and a block that passes
 * the line unhit is a miss. When every block is hit or missed, roundEnded is called once.
 * The game's render thread calls frame, touchDown and (from create) load; the screen's thread load
 * and start.
 */
public abstract class FallingNotes extends InputAdapter {
    /** Seconds a block falls from the top to the hit line; a round starts with this lead-in. */
    static final float FALL = 2f;
    /** Seconds before or after its time that a block can be hit. */
    static final float WINDOW = 0.2f;

    private final int laneCount;
    private float[] times = new float[0];
    private int[] lanes = new int[0];
    private boolean[] done = new boolean[0];
    private float clock;
    private int next, hits, misses, combo, maxCombo;
    private boolean ended = true;

    protected FallingNotes(int laneCount) {
        this.laneCount = laneCount;
    }

    protected abstract void roundEnded(int notes, int hits, int misses, int maxCombo);

    /** Reads the notes of the MIDI asset at path, e.g. "mid/小星星.mid", and starts a round. */
    protected synchronized void load(String path) {
        MidiFile midi;
        try (InputStream in = Gdx.files.internal(path).read()) {
            midi = new MidiFile(in);
        } catch (IOException e) {
            throw new GdxRuntimeException("Cannot read " + path, e);
        }
        List<MidiEvent> events = new ArrayList<>();
        for (MidiTrack track : midi.getTracks()) events.addAll(track.getEvents());
        events.sort(Comparator.comparingLong(MidiEvent::getTick));
        float[] t = new float[events.size()];
        int[] l = new int[events.size()];
        int n = 0;
        double seconds = 0, mpqn = 500000; // 120 bpm until a Tempo event
        long lastTick = 0;
        for (MidiEvent event : events) {
            seconds += (event.getTick() - lastTick) * mpqn / 1e6 / midi.getResolution();
            lastTick = event.getTick();
            if (event instanceof Tempo) {
                mpqn = ((Tempo) event).getMpqn();
            } else if (event instanceof NoteOn && ((NoteOn) event).getVelocity() > 0 // velocity 0 ends a note
                    && (n == 0 || seconds > t[n - 1] + 0.01)) {
                t[n] = (float) seconds;
                l[n++] = ((NoteOn) event).getNoteValue() % laneCount;
            }
        }
        times = Arrays.copyOf(t, n);
        lanes = Arrays.copyOf(l, n);
        start();
    }

    /** Starts the loaded song again from its lead-in. */
    protected synchronized void start() {
        clock = -FALL;
        next = hits = misses = combo = maxCombo = 0;
        done = new boolean[times.length];
        ended = false;
    }

    /** Advances the round by delta seconds and draws it. */
    public synchronized void frame(float delta) {
        if (!ended) {
            clock += delta;
            for (; next < times.length && clock > times[next] + WINDOW; next++) {
                if (!done[next]) {
                    done[next] = true;
                    misses++;
                    combo = 0;
                }
            }
            if (next == times.length) {
                ended = true;
                roundEnded(times.length, hits, misses, maxCombo);
            }
        }
        draw();
    }

    @Override
    public synchronized boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (ended) return false;
        int lane = Math.min(laneCount - 1, screenX * laneCount / Math.max(1, Gdx.graphics.getWidth()));
        for (int i = next; i < times.length && times[i] <= clock + WINDOW; i++) {
            if (!done[i] && lanes[i] == lane) {
                done[i] = true;
                hits++;
                maxCombo = Math.max(maxCombo, ++combo);
                return true;
            }
        }
        combo = 0;
        return true;
    }

    /** Solid rectangles only (scissored clears): the hit line and the blocks still to play. */
    private void draw() {
        GL20 gl = Gdx.gl;
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();
        int line = height / 5;
        float laneWidth = width / (float) laneCount;
        float travel = height - line;
        int blockHeight = (int) (travel * 2 * WINDOW / FALL); // a block covers the line while it can be hit
        gl.glClearColor(0.08f, 0.08f, 0.12f, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL20.GL_SCISSOR_TEST);
        fill(gl, 0, line - 2, width, 4, 0.9f, 0.3f, 0.3f);
        for (int i = next; i < times.length && times[i] - clock < FALL; i++) {
            if (done[i]) continue;
            int y = line + (int) ((times[i] - clock) / FALL * travel) - blockHeight / 2;
            fill(gl, (int) (lanes[i] * laneWidth) + 2, y, (int) laneWidth - 4, blockHeight, 0.95f, 0.95f, 0.95f);
        }
        gl.glDisable(GL20.GL_SCISSOR_TEST);
    }

    private static void fill(GL20 gl, int x, int y, int width, int height, float r, float g, float b) {
        gl.glScissor(x, y, width, height);
        gl.glClearColor(r, g, b, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
}
