// Stand-in for android-midi-lib (com.leff.midi, not served by any registry): only the members this app calls.
package com.leff.midi.event;

public class ProgramChange extends MidiEvent {
    private final int channel;
    private final int programNumber;

    public ProgramChange(long tick, int channel, int programNumber) {
        super(tick);
        this.channel = channel;
        this.programNumber = programNumber;
    }

    public int getChannel() {
        return channel;
    }

    public int getProgramNumber() {
        return programNumber;
    }
}
