// Stand-in for android-midi-lib (com.leff.midi, not served by any registry): only the members this app calls.
package com.leff.midi.event.meta;

import com.leff.midi.event.MidiEvent;

/** A set-tempo meta event. */
public class Tempo extends MidiEvent {
    private final int mpqn;

    public Tempo(long tick, int mpqn) {
        super(tick);
        this.mpqn = mpqn;
    }

    /** Microseconds per quarter note. */
    public int getMpqn() {
        return mpqn;
    }
}
