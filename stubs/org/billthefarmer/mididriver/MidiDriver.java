// Stand-in for org.billthefarmer.mididriver (a native Sonivox MIDI synthesizer, not served by any
// registry): only the members this app calls. It plays no sound: while started it keeps every
// message written to it, so a run or a test can see the notes.
package org.billthefarmer.mididriver;

import java.util.ArrayList;
import java.util.List;

public class MidiDriver {

    public interface OnMidiStartListener {
        void onMidiStart();
    }

    private static MidiDriver instance;

    private final List<byte[]> sent = new ArrayList<>();
    private OnMidiStartListener listener;
    private boolean started;

    public static synchronized MidiDriver getInstance() {
        if (instance == null) {
            instance = new MidiDriver();
        }
        return instance;
    }

    public void setOnMidiStartListener(OnMidiStartListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        if (listener != null) {
            listener.onMidiStart();
        }
    }

    public void stop() {
        started = false;
    }

    /** A stopped synthesizer drops what it is sent. */
    public void write(byte[] msg) {
        if (started) {
            sent.add(msg.clone());
        }
    }

    /** The messages written while started, oldest first. */
    public List<byte[]> getSent() {
        return sent;
    }
}
