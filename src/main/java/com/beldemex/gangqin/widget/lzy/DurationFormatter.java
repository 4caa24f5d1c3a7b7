package com.beldemex.gangqin.widget.lzy;

import java.util.Locale;

/**
 * Formats a playback time given in milliseconds as mm:ss; minutes are not wrapped into hours.
 */
public class DurationFormatter {

    public static String formatDuration(long durationMs) {
        long seconds = durationMs / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
