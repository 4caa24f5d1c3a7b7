// Stand-in for android-midi-lib (com.leff.midi, not served by any registry): only the members this app calls.
package com.leff.midi.util;

import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.meta.Tempo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

/** Plays a file's events in real time, following its tempo changes, to the registered listeners. */
public class MidiProcessor {
    private final MidiFile file;
    private final List<MidiEventListener> listeners = new ArrayList<>();
    private final List<Class<? extends MidiEvent>> types = new ArrayList<>();
    private volatile boolean running;

    public MidiProcessor(MidiFile file) {
        this.file = file;
    }

    /** The listener gets the events that are instances of type. */
    public void registerEventListener(MidiEventListener listener, Class<? extends MidiEvent> type) {
        listeners.add(listener);
        types.add(type);
    }

    /** Plays on the calling thread until the last event, stop() or an interrupt. */
    public void start() {
        running = true;
        List<MidiEvent> events = new ArrayList<>();
        for (MidiTrack track : file.getTracks()) events.addAll(track.getEvents());
        events.sort(Comparator.comparingLong(MidiEvent::getTick)); // stable: track order within a tick
        for (MidiEventListener listener : new LinkedHashSet<>(listeners)) listener.onStart(true);
        long begin = System.nanoTime();
        double ms = 0;
        long lastTick = 0;
        double mpqn = 500000; // 120 bpm until a Tempo event says otherwise
        for (MidiEvent event : events) {
            ms += (event.getTick() - lastTick) * mpqn / 1000.0 / file.getResolution();
            lastTick = event.getTick();
            long wait = (long) ms - (System.nanoTime() - begin) / 1000000;
            try {
                if (wait > 0) Thread.sleep(wait);
            } catch (InterruptedException e) {
                running = false;
            }
            if (!running) break;
            if (event instanceof Tempo) mpqn = ((Tempo) event).getMpqn();
            for (int i = 0; i < listeners.size(); i++) {
                if (types.get(i).isInstance(event)) listeners.get(i).onEvent(event, (long) ms);
            }
        }
        boolean finished = running;
        running = false;
        for (MidiEventListener listener : new LinkedHashSet<>(listeners)) listener.onStop(finished);
    }

    public void stop() {
        running = false;
    }
}
