// Stand-in for audiovisualizer (com.gauravk.audiovisualizer; not served by any registry): only the members this app calls.
// Bars of the waveform that Android's Visualizer captures from the audio session; nothing is drawn without data.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {
    private static final int BARS = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;
    private byte[] waveform;

    public BarVisualizer(Context context) {
        this(context, null);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Starts capturing the waveform of the audio session (needs RECORD_AUDIO; throws if Android refuses). */
    public void setAudioSessionId(int audioSessionId) {
        visualizer = new Visualizer(audioSessionId);
        // Where the platform gives no range (as under Robolectric), Android's usual largest size.
        int[] range = Visualizer.getCaptureSizeRange();
        visualizer.setCaptureSize(range != null ? range[1] : 1024);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                waveform = bytes;
                postInvalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    /** Stops capturing and clears the bars. */
    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        waveform = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        byte[] data = waveform;
        if (data == null || data.length == 0) {
            return;
        }
        float barWidth = getWidth() / (float) BARS;
        for (int i = 0; i < BARS; i++) {
            // 8-bit unsigned samples centred on 128.
            int sample = data[i * data.length / BARS] & 0xFF;
            float height = Math.abs(sample - 128) / 128f * getHeight();
            canvas.drawRect(i * barWidth, getHeight() - height, (i + 1) * barWidth - 1, getHeight(), paint);
        }
    }
}
