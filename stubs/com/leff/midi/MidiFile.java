// Stand-in for android-midi-lib (com.leff.midi, not served by any registry): only the members this app calls.
package com.leff.midi;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** A standard MIDI file read from a stream: the header's resolution and every "MTrk" chunk. */
public class MidiFile {
    private final int resolution;
    private final List<MidiTrack> tracks = new ArrayList<>();

    public MidiFile(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        if (!"MThd".equals(chunkId(data))) throw new IOException("Not a MIDI file");
        int headerLength = data.readInt();
        data.readUnsignedShort(); // format: tracks are read alike for 0, 1 and 2
        int trackCount = data.readUnsignedShort();
        resolution = data.readUnsignedShort();
        data.skipBytes(headerLength - 6);
        while (tracks.size() < trackCount) {
            String id = chunkId(data);
            byte[] body = new byte[data.readInt()];
            data.readFully(body);
            if (id.equals("MTrk")) tracks.add(new MidiTrack(body)); // other chunk types are skipped
        }
    }

    private static String chunkId(DataInputStream data) throws IOException {
        byte[] id = new byte[4];
        data.readFully(id);
        return new String(id, "US-ASCII");
    }

    /** Ticks per quarter note. */
    public int getResolution() {
        return resolution;
    }

    public List<MidiTrack> getTracks() {
        return tracks;
    }

    public int getTrackCount() {
        return tracks.size();
    }
}
