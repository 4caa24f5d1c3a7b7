/*
 * Builds a MidiInfoBean for each ".mid" asset in the "mid" folder, parsing each one with the leff
 * MIDI library to estimate its length and a complexity level from 1 to 3. An exception on any file
 * ends the whole scan, and only the entries gathered so far are returned.
 */
package com.beldemex.gangqin.utils.display;

import android.content.Context;
import android.content.res.AssetManager;

import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.meta.Tempo;
import com.beldemex.gangqin.bean.lzy.MidiInfoBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MidiFileLoader {
    /**
     * Uses the largest final tick over all tracks and a single tempo: the last Tempo event met in
     * track order, or 500000 µs per quarter note when there is none. Example: 1920 ticks at
     * resolution 480 is 4 beats, giving 4 × 500 = 2000 ms.
     */
    private static long computeDurationMs(MidiFile midi) {
        int res = midi.getResolution();
        long tick = 0;
        Tempo tempo = null;

        for (MidiTrack track : midi.getTracks()) {
            if (track.getEvents().isEmpty()) continue;

            MidiEvent last = track.getEvents().last();
            tick = Math.max(tick, last.getTick());

            for (MidiEvent e : track.getEvents()) {
                if (e instanceof Tempo) {
                    tempo = (Tempo) e;
                }
            }
        }

        double mpqn = tempo != null ? tempo.getMpqn() : 500000;

        return (long) ((tick / (double) res) * (mpqn / 1000));
    }

    private static int estimateComplexity(MidiFile midi) {
        int trackCount = midi.getTrackCount();
        int totalEvents = 0;

        for (MidiTrack t : midi.getTracks()) {
            totalEvents += t.getEventCount();
        }

        // 150 events in 2 tracks gives 1; 150 events in 3 tracks, or 800 events in any number of
        // tracks, gives 2; 1000 or more gives 3.
        if (totalEvents < 200 && trackCount <= 2) return 1;
        if (totalEvents < 1000) return 2;
        return 3;
    }


    public static List<MidiInfoBean> loadMidiInfos(Context context) {
        List<MidiInfoBean> list = new ArrayList<>();
        try {
            AssetManager mgr = context.getAssets();
            String[] files = mgr.list("mid");
            if (files != null) {
                for (String fileName : files) {
                    // The lower-case test also accepts ".MID", while the name stem keeps its
                    // original casing.
                    if (fileName.toLowerCase().endsWith(".mid")) {
                        String filePath = "mid/" + fileName;
                        String filenameWithoutExtension = fileName.substring(0, fileName.lastIndexOf("."));
                        MidiFile midi;
                        try (InputStream is = mgr.open(filePath)) {
                            midi = new MidiFile(is);
                        }

                        long duration = computeDurationMs(midi);
                        int complexity = estimateComplexity(midi);

                        MidiInfoBean bean = new MidiInfoBean(
                                filenameWithoutExtension,
                                filePath,
                                duration,
                                complexity
                        );

                        list.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

}
