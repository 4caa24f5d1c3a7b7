// Stand-in for android-midi-lib (com.leff.midi, not served by any registry): only the members this app calls.
package com.leff.midi.event;

public class NoteOn extends MidiEvent {
    private final int channel;
    private final int noteValue;
    private final int velocity;

    public NoteOn(long tick, int channel, int noteValue, int velocity) {
        super(tick);
        this.channel = channel;
        this.noteValue = noteValue;
        this.velocity = velocity;
    }

    public int getChannel() {
        return channel;
    }

    public int getNoteValue() {
        return noteValue;
    }

    public int getVelocity() {
        return velocity;
    }
}
