/*
 * Plays the recording held by the app's shared view model and keeps a seek bar, a position text
 * and a spectrum visualizer in step with it. onCreate starts playback from zero and wires the seek
 * bar, play/pause, rewind and forward buttons. Each of these controls calls the shared AudioPlayer
 * singleton and writes currentPosition, and the player listener's onProgress feeds the same field
 * back. currentPosition and pausedPosition together decide whether a play press resumes or
 * restarts. Two runnables on the main-thread handler redraw the cover every 100 ms and bind the
 * visualizer to the player's audio session; the lifecycle methods start and cancel them, and
 * onDestroy releases them along with the listener and playback.
 */
package com.beldemex.gangqin.ui.activity;

import app.databinding.VoicePlayBinding;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.base.lzy.BaseActivity;
import com.beldemex.gangqin.bean.lzy.RecordingFile;
import com.beldemex.gangqin.ui.viewmodel.AudioPlayer;
import com.beldemex.gangqin.ui.viewmodel.AudioPlayer.PlaybackListener;
import com.beldemex.gangqin.widget.lzy.DurationFormatter;

public class VoicePlayActivity extends BaseActivity {

    /**
     * Seek bar range: positions map onto it through progressScale, so the bar has 10000 steps
     * whatever the recording length.
     */
    private static final int MAX_PROGRESS = 10000;

    VoicePlayBinding binding;
    private PlaybackListener playerListener;
    private Runnable visualizerRunnable;
    /**
     * Last known playback position in milliseconds, written by seeks, button presses and
     * onProgress.
     */
    long currentPosition;
    /**
     * Position captured at the last pause; play resumes only while currentPosition still equals
     * it, and onCompletion sets it to -1 so the next press restarts.
     */
    long pausedPosition;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable audioSessionRunnable;

    /**
     * Session id the visualizer is bound to, or -1 when none; a new id is bound only if it differs
     * from this one.
     */
    private int audioSessionId = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_play);

        // The recording comes from the app-wide view model rather than the intent; without one
        // there is nothing to play, so the activity closes.
        RecordingFile data = APP.instance.getOrCreateViewModel().getRecording().getValue();

        if (data == null) {
            finish();
            return;
        }


        initToolbar(R.id.toolbar_answer, R.id.title_answer, data.getFileName());

        // Progress steps per millisecond: a 50000 ms recording gives 0.2, so position 12500 shows
        // as progress 2500.
        float progressScale = (float) MAX_PROGRESS / (float) data.getDuration();

        // Playback starts at position 0 as soon as the screen opens.
        AudioPlayer.getInstance().prepareAndPlay(data, 0);// 初始化的时候progress还未更新

        // 初始化进度条
        binding.progressBar.setMax(MAX_PROGRESS);

        // 关联频谱视图
        binding.coverImage.setTargetView(binding.visualizer);

        // 定时刷新 visualizer
        visualizerRunnable = new Runnable() {
            @Override
            public void run() {
                binding.coverImage.invalidate();
                // Reposts itself, so once started it repeats until it is removed in onPause or
                // onDestroy.
                handler.postDelayed(this, 100);
            }
        };

        // 设置时长文本
        binding.durationText.setText(DurationFormatter.formatDuration(data.getDuration()));

        // 设置进度条变化监听器
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the setProgress calls from onProgress and from the buttons
                // also arrive here with fromUser false and must not seek again.
                if (fromUser) {
                    // Dividing by the scale converts back to milliseconds, e.g. progress 2500 /
                    // 0.2 = 12500.
                    long newPosition = (long) (progress / progressScale);
                    AudioPlayer.getInstance().seekTo((int) newPosition);

                    // 更新当前时间显示
                    binding.positionText.setText(
                            DurationFormatter.formatDuration(newPosition)
                    );
                    currentPosition = newPosition;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 设置播放/暂停按钮点击事件
        binding.playPauseButton.setOnClickListener(v -> {
            Log.d("TAG", currentPosition + "");
            // Pausing records the position, so the next press can tell whether the user moved it
            // in the meantime.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().pause();
                binding.playPauseButton.setImageResource(R.mipmap.pause);
                pausedPosition = currentPosition;
            } else {
                binding.playPauseButton.setImageResource(R.mipmap.play);
                // An unchanged position resumes the paused stream; after a seek, rewind, forward
                // or completion the two values differ and playback is prepared again from
                // currentPosition, e.g. after completion 0 != -1, so it restarts from 0.
                if (pausedPosition == currentPosition) {
                    Log.d("TAG", "继续");
                    AudioPlayer.getInstance().resume();
                } else {
                    Log.d("TAG", "开始");
                    AudioPlayer.getInstance().prepareAndPlay(data, (int) currentPosition);
                }

            }
        });

        // 设置后退按钮点击事件
        binding.rewindButton.setOnClickListener(v -> {
            long newPosition = currentPosition - 3000; // 后退 3 秒

            // Clamps so that rewinding near the start lands at 0, e.g. 2000 - 3000 becomes 0.
            if (newPosition < 0) {
                newPosition = 0; // 确保 newPosition 不小于 0
            }

            AudioPlayer.getInstance().seekTo((int) newPosition);
            binding.positionText.setText(
                    DurationFormatter.formatDuration(newPosition)); // 更新时间显示
            // Recomputes the scale from the current recording's duration, e.g. 9000 ms in a 60000
            // ms recording gives progress 1500.
            int progress = (int) (newPosition * (MAX_PROGRESS / (float) APP.instance.getOrCreateViewModel().getRecording().getValue().getDuration()));
            binding.progressBar.setProgress(progress); // 更新进度条
            currentPosition = newPosition;
        });


        // 设置快进按钮点击事件
        binding.forwardButton.setOnClickListener(v -> {
            long newPosition = currentPosition + 3000; // 快进 3 秒

            // Re-reads the recording to get its duration and does nothing if it is no longer set.
            RecordingFile dataTemp = APP.instance.getOrCreateViewModel().getRecording().getValue();

            if (dataTemp == null) {
                return;
            }

            long duration = dataTemp.getDuration();

            // Clamps so that forward never passes the end, e.g. 59000 + 3000 in a 60000 ms
            // recording becomes 60000.
            if (newPosition > duration) {
                newPosition = duration; // 确保 newPosition 不大于总时长
            }

            AudioPlayer.getInstance().seekTo((int) newPosition);
            binding.positionText.setText(DurationFormatter.formatDuration(newPosition)); // 更新时间显示
            int progress = (int) (newPosition * (MAX_PROGRESS / (float) duration));
            binding.progressBar.setProgress(progress); // 更新进度条
            currentPosition = newPosition;
        });

        // 创建播放器监听器
        playerListener = new PlaybackListener() {
            @Override
            public void onPrepared() {
                // Each prepare replaces any pending bind, so only the newest one runs.
                if (audioSessionRunnable != null) {
                    handler.removeCallbacks(audioSessionRunnable);
                }

                audioSessionRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 安全检查：Activity 已销毁或无录音权限时跳过
                        if (isFinishing() || isDestroyed()) return;
                        if (ContextCompat.checkSelfPermission(VoicePlayActivity.this,
                                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            Log.w("VoicePlayActivity", "Visualizer skipped: RECORD_AUDIO permission not granted");
                            return; // 无权限时跳过 Visualizer
                        }

                        int sid = AudioPlayer.getInstance().getAudioSessionId();
                        // Zero or negative ids mean there is no usable session; an id that is
                        // already bound is skipped, so the visualizer is not released and rebound
                        // for nothing.
                        if (sid > 0 && sid != audioSessionId) {
                            try {
                                if (binding != null && binding.visualizer != null) {
                                    // The old binding is released before the new session is bound,
                                    // and audioSessionId is updated only after both calls succeed.
                                    binding.visualizer.release();
                                    binding.visualizer.setAudioSessionId(sid);
                                    audioSessionId = sid;
                                }
                            } catch (Throwable t) {
                                Log.e("VoicePlayActivity", "setAudioSessionId failed", t);
                            }
                        }
                    }
                };
                // Runs half a second after prepare, and onResume posts it again; the id check
                // turns repeats into no-ops once the session is bound.
                handler.postDelayed(audioSessionRunnable, 500);
            }

            @Override
            public void onProgress(long position, long duration) {

                binding.positionText.setText(
                        DurationFormatter.formatDuration(position));
                // Uses the same scale as the seek bar, e.g. 30000 ms at 0.2 gives 6000;
                // setProgress then reaches onProgressChanged with fromUser false.
                int progress = (int) (position * progressScale);
                binding.progressBar.setProgress(progress);
                currentPosition = position;
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onCompletion() {
                binding.playPauseButton.setImageResource(R.mipmap.pause);
                // Resets to the start; with pausedPosition at -1, the next play press takes the
                // prepareAndPlay branch from 0.
                currentPosition = 0;
                pausedPosition = -1;
            }
        };

        // 添加播放器监听器
        AudioPlayer.getInstance().addListener(playerListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerListener != null) {
            // Removing the listener stops the shared player singleton from calling back into this
            // activity's views.
            AudioPlayer.getInstance().removeListener(playerListener); // 移除播放器监听器
        }
        if (audioSessionRunnable != null) {
            handler.removeCallbacks(audioSessionRunnable); // 移除音频会话ID更新任务
        }

        if (visualizerRunnable != null) {
            handler.removeCallbacks(visualizerRunnable); // 移除波形图更新任务
        }
        // 清理所有可能残留的 handler 消息
        handler.removeCallbacksAndMessages(null);
        // 释放 Visualizer
        if (binding != null && binding.visualizer != null) {
            try {
                binding.visualizer.release();
            } catch (Exception e) {
                Log.e("VoicePlayActivity", "release visualizer failed", e);
            }
        }
        audioSessionId = -1;
        // Playback ends with this screen, even though the player itself is a shared singleton.
        AudioPlayer.getInstance().stop();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the redraw loop while not visible; a pending session bind is cancelled too and
        // posted again in onResume.
        handler.removeCallbacks(visualizerRunnable);
        if (audioSessionRunnable != null) {
            handler.removeCallbacks(audioSessionRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the 100 ms redraw loop; onResume also runs after onCreate, so this call is what
        // first starts the loop.
        handler.post(visualizerRunnable);
        // Runs a pending bind again at once, without the 500 ms delay, but only if a prepare has
        // already created it.
        if (audioSessionRunnable != null) {
            handler.post(audioSessionRunnable);
        }
    }
}
