/*
 * Plays audio files by path through one MediaPlayer, with a paused flag tracked next to the
 * player's own playing state. play resets the player before each new source, so it can be called
 * again and again. release clears the player, so it must be the last call, since every other
 * method uses the player directly.
 */
package com.beldemex.gangqin.utils.display;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {
    private MediaPlayer player;
    /**
     * True only from a pause that took effect until the next resume, play or stop; resume relies
     * on it because isPlaying is false while paused.
     */
    private boolean paused = false;

    private String currentPath;

    // 构造函数初始化MediaPlayer
    public AudioPlayer() {
        player = new MediaPlayer();
    }

    /**
     * 开始播放指定路径的音频文件。
     *
     * @param path 音频文件的路径。
     */
    public void play(String path) {
        try {
            // 检查当前是否已经在播放，如果是，则停止
            if (player.isPlaying()) {
                player.stop();
            }
            // 重置播放器，使其可以重新设置数据源
            player.reset();

            player.setDataSource(path);
            player.prepare();
            player.start();

            this.currentPath = path;
            paused = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停当前播放的音频。
     */
    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    /**
     * 继续播放已暂停的音频。
     */
    public void resume() {
        if (paused) {
            player.start();
            paused = false;
        }
    }

    /**
     * 停止音频播放。
     */
    public void stop() {
        if (player.isPlaying() || paused) {
            player.stop();
            player.reset(); // 重置播放器状态以便重新使用
            paused = false;
        }
    }

    /**
     * 释放MediaPlayer资源。
     * 应该在不再需要播放音频时调用此方法。
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

}
