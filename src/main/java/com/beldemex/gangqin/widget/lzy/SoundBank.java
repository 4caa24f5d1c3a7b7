package com.beldemex.gangqin.widget.lzy;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Loads the metronome's raw sounds (16-bit mono PCM WAV at 44.1 kHz) and plays them through an
 * AudioTrack.
 */
public class SoundBank {
    private static final int SAMPLE_RATE = 44100;
    private static final int WAV_HEADER = 44;
    private final Context context;
    private AudioTrack track;

    public SoundBank(Context context) {
        this.context = context;
    }

    /** The PCM samples of a raw WAV resource; empty if it cannot be read. */
    public byte[] load(int rawResId) {
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            byte[] wav = out.toByteArray();
            return wav.length > WAV_HEADER ? Arrays.copyOfRange(wav, WAV_HEADER, wav.length) : new byte[0];
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** Plays one sound, cutting off the one this bank played before. */
    public void play(byte[] pcm) {
        if (pcm.length == 0) {
            return;
        }
        if (track != null) {
            track.release();
        }
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        track.write(pcm, 0, pcm.length);
        track.play();
    }
}
