// Stand-in for android-midi-lib (com.leff.midi, not served by any registry): only the members this app calls.
package com.leff.midi;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.ProgramChange;
import com.leff.midi.event.meta.Tempo;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.TreeSet;

/**
 * The events of one track chunk in tick order. Note on/off, program change and tempo are kept;
 * other channel, system-exclusive and meta events are read past.
 */
public class MidiTrack {
    private final TreeSet<MidiEvent> events = new TreeSet<>();

    MidiTrack(byte[] body) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(body);
        long tick = 0;
        int running = 0;
        while (in.available() > 0) {
            tick += readVarLen(in);
            int status = read(in);
            int first = -1;
            if (status < 0x80) { // running status: this byte is already the first data byte
                if (running == 0) throw new IOException("Data byte without a status at tick " + tick);
                first = status;
                status = running;
            } else {
                running = status < 0xF0 ? status : 0; // system and meta events cancel running status
            }
            if (status == 0xFF) {
                int type = read(in);
                byte[] data = readBytes(in, readVarLen(in));
                if (type == 0x51 && data.length == 3) {
                    events.add(new Tempo(tick, (data[0] & 0xFF) << 16 | (data[1] & 0xFF) << 8 | (data[2] & 0xFF)));
                }
            } else if (status == 0xF0 || status == 0xF7) {
                readBytes(in, readVarLen(in));
            } else if (status > 0xF0) {
                throw new IOException("Unexpected status " + Integer.toHexString(status) + " at tick " + tick);
            } else {
                int kind = status & 0xF0;
                int channel = status & 0x0F;
                int data1 = first >= 0 ? first : read(in);
                int data2 = kind == 0xC0 || kind == 0xD0 ? 0 : read(in);
                if (kind == 0x90) events.add(new NoteOn(tick, channel, data1, data2));
                else if (kind == 0x80) events.add(new NoteOff(tick, channel, data1, data2));
                else if (kind == 0xC0) events.add(new ProgramChange(tick, channel, data1));
            }
        }
    }

    private static int read(ByteArrayInputStream in) throws IOException {
        int b = in.read();
        if (b < 0) throw new EOFException("Track ends inside an event");
        return b;
    }

    private static byte[] readBytes(ByteArrayInputStream in, int length) throws IOException {
        if (in.available() < length) throw new EOFException("Track ends inside an event");
        byte[] data = new byte[length];
        in.read(data, 0, length);
        return data;
    }

    private static int readVarLen(ByteArrayInputStream in) throws IOException {
        int value = 0;
        int b;
        do {
            b = read(in);
            value = value << 7 | (b & 0x7F);
        } while ((b & 0x80) != 0);
        return value;
    }

    public TreeSet<MidiEvent> getEvents() {
        return events;
    }

    public int getEventCount() {
        return events.size();
    }
}
