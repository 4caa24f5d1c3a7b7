/*
 * Plays one RecordingFile at a time through a single lazily created MediaPlayer shared by the
 * whole process. prepareAndPlay and prepare both reset the player, store a start position and
 * prepare it asynchronously. handlePrepared then seeks to that position and starts playback only
 * if playWhenPrepared was set. While playing, a main-looper runnable pushes progress to the
 * registered PlaybackListeners. Completion, errors and stop clear prepared, seekPosition and
 * recording, so another prepare call is needed before resume works.
 */
package com.beldemex.gangqin.ui.viewmodel;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.beldemex.gangqin.bean.lzy.RecordingFile;

import java.util.concurrent.CopyOnWriteArrayList;

public class AudioPlayer {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile AudioPlayer instance;
    public MediaPlayer mediaPlayer;
    public RecordingFile recording;
    /**
     * Bound to the main looper, so progress callbacks always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only from handlePrepared until the next reset, stop, completion or error; it gates
     * seekTo, resume and getCurrentPosition.
     */
    private boolean prepared = false;
    private boolean playWhenPrepared = false;
    /**
     * Start position in milliseconds, applied once preparation finishes; pause also records the
     * paused position here.
     */
    private int seekPosition = 0;
    private final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();

    // Reports playback progress every 10 ms until removed from the handler
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // When not playing it reports nothing but still reschedules itself below, so the loop
            // runs until stopProgressUpdates removes it.
            if (mediaPlayer.isPlaying()) {
                long current = mediaPlayer.getCurrentPosition();
                long total = mediaPlayer.getDuration();
                notifyProgress(current, total);
            }
            handler.postDelayed(this, 10);
        }
    };

    private AudioPlayer() {
        setupPlayer();
    }

    public static AudioPlayer getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building a player.
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    private void setupPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this::handlePrepared);
        mediaPlayer.setOnCompletionListener(this::handleCompletion);
        mediaPlayer.setOnErrorListener(this::handleError);
    }

    /**
     * Runs once prepareAsync finishes. Setting prepared here lets seekTo, resume and
     * getCurrentPosition take effect. Playback starts only after prepareAndPlay; after prepare it
     * waits for resume.
     */
    private void handlePrepared(MediaPlayer mp) {
        prepared = true;
        // A position of 0 skips seeking: prepare(rec, 0) starts at the beginning, while
        // prepare(rec, 5000) seeks to 5000 ms first.
        if (seekPosition > 0) {
            mp.seekTo(seekPosition);
        }
        if (playWhenPrepared) {
            mp.start();
            startProgressUpdates();
        }
        notifyPrepared();
    }

    private void handleCompletion(MediaPlayer mp) {
        stopProgressUpdates();
        notifyCompletion();
        // State is cleared only after notifying, so listeners can still read getRecording inside
        // onCompletion.
        resetState();
    }

    private boolean handleError(MediaPlayer mp, int what, int extra) {
        notifyError("播放错误 (" + what + ", " + extra + ")");
        resetState();
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }

    public void prepareAndPlay(RecordingFile recording, int position) {
        try {
            if (isPlaying()) {
                stop();
            }
            this.recording = recording;
            this.seekPosition = position;
            this.prepared = false;
            this.playWhenPrepared = true;

            // reset returns the player to the idle state that setDataSource requires; prepareAsync
            // returns at once and handlePrepared runs later.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(recording.getFilePath());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            notifyError("文件加载失败: " + e.getMessage());
        }
    }

    public void prepare(RecordingFile recording, int position) {
        try {
            if (isPlaying()) {
                stop();
            }
            this.recording = recording;
            this.seekPosition = position;
            this.prepared = false;
            // Unlike prepareAndPlay, the player then waits in the prepared state until resume is
            // called.
            this.playWhenPrepared = false;

            mediaPlayer.reset();
            mediaPlayer.setDataSource(recording.getFilePath());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            notifyError("文件加载失败: " + e.getMessage());
        }
    }

    public void seekTo(int position) {
        // Calls made before preparation finishes are ignored.
        if (prepared) {
            mediaPlayer.seekTo(position);
            seekPosition = position;
        }
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            seekPosition = mediaPlayer.getCurrentPosition();
            stopProgressUpdates();
        }
    }

    public void resume() {
        // Calling resume before prepareAsync completes, or after stop, does nothing.
        if (!mediaPlayer.isPlaying() && prepared) {
            mediaPlayer.start();
            startProgressUpdates();
        }
    }

    public void stop() {
        stopProgressUpdates();
        mediaPlayer.stop();
        resetState();
    }

    public int getCurrentPosition() {
        // Reports 0 before preparation and after stop, completion or error.
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public RecordingFile getRecording() {
        return recording;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : -1;
    }

    public void release() {
        // Dropping the instance makes the next getInstance build a new player with an empty
        // listener list.
        stop();
        mediaPlayer.release();
        listeners.clear();
        instance = null;
    }

    private void startProgressUpdates() {
        handler.post(progressRunnable);
    }

    private void stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable);
    }

    private void notifyProgress(long current, long total) {
        for (PlaybackListener listener : listeners) {
            listener.onProgress(current, total);
        }
    }

    private void notifyCompletion() {
        for (PlaybackListener listener : listeners) {
            listener.onCompletion();
        }
    }

    private void notifyPrepared() {
        for (PlaybackListener listener : listeners) {
            listener.onPrepared();
        }
    }

    private void notifyError(String error) {
        for (PlaybackListener listener : listeners) {
            listener.onError(error);
        }
    }

    public void addListener(PlaybackListener listener) {
        // The contains check keeps each listener registered once, so it is never notified twice
        // per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    /**
     * playWhenPrepared and the player's data source are left as they are.
     */
    private void resetState() {
        this.prepared = false;
        this.seekPosition = 0;
        this.recording = null;

    }

    public interface PlaybackListener {
        /**
         * current and total come from getCurrentPosition and getDuration, both in milliseconds.
         */
        void onProgress(long current, long total);

        void onCompletion();

        void onPrepared();

        void onError(String error);
    }
}
