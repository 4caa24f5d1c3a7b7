// Stand-in for android-midi-lib (com.leff.midi, not served by any registry): only the members this app calls.
package com.leff.midi.util;

import com.leff.midi.event.MidiEvent;

public interface MidiEventListener {
    void onStart(boolean fromBeginning);

    /** ms: the event's time from the start of the file. */
    void onEvent(MidiEvent event, long ms);

    void onStop(boolean finished);
}
