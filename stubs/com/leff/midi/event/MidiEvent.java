// Stand-in for android-midi-lib (com.leff.midi, not served by any registry): only the members this app calls.
package com.leff.midi.event;

import java.util.concurrent.atomic.AtomicLong;

/** An event at an absolute tick. Events order by tick, then in the order they were read. */
public abstract class MidiEvent implements Comparable<MidiEvent> {
    private static final AtomicLong READ_ORDER = new AtomicLong();
    private final long tick;
    private final long order = READ_ORDER.getAndIncrement();

    protected MidiEvent(long tick) {
        this.tick = tick;
    }

    public long getTick() {
        return tick;
    }

    @Override
    public int compareTo(MidiEvent other) {
        int byTick = Long.compare(tick, other.tick);
        return byTick != 0 ? byTick : Long.compare(order, other.order);
    }
}
