/*
 * Plays a list of beat codes once, on its own thread: each entry posts the running entry index
 * through the app view model's getTempo, may trigger a sound, then sleeps. Code 1 plays the beat
 * sound and code 2 the accent sound through the scheduler, so playing audio does not stretch the
 * sleep that sets the timing; any other code is a silent rest. startSequence gives each entry one
 * beat, startSpacedSequence fits the whole list into four beats, and both call stop first so that
 * only one run is active.
 */
package com.beldemex.gangqin.ui.viewmodel;

import android.content.Context;
import android.util.Log;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.widget.lzy.SoundBank;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class RhythmPlayer {
    /**
     * Counts entries of the current run; each start method resets it to 0, and the playing thread
     * increments it.
     */
    int beatIndex=0;

    SoundBank soundBank;
    SoundBank accentBank;
    Context context;

    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    Thread thread;
    /**
     * Each id is loaded into its own SoundBank once, here, so playback only replays the stored
     * bytes.
     */
    public RhythmPlayer(int accentResId, int soundResId, Context context) {
        this.context=context;
        soundBank = new SoundBank(context);
        accentBank = new SoundBank(context);
        beatSound =soundBank.load(soundResId);
        accentSound =accentBank.load(accentResId);
    }



    /// 打出不切分拍子
    private void playBeatSequence(List<Integer> sequence, boolean isSound, Runnable[] runnables, int delay) {
        try {
            for (int beat : sequence) {
                Log.d("TAG", "playGame: "+beat+","+beatIndex);
                // Uses postValue rather than setValue because this runs on the worker thread, not
                // the main thread.
                APP.instance.getOrCreateViewModel().getTempo().postValue(beatIndex);
                beatIndex++;
                if (beat == 1&&isSound) {
                    scheduler.execute(runnables[0]); // 打击
                } else if (beat == 2&&isSound) {
                    scheduler.execute(runnables[1]); // 拍子
                }
                Thread.sleep(delay); // 节拍延迟
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    // 打出切分拍子，间隔按序列长度切分
    private void playSpacedSequence(List<Integer> sequence, int delay, boolean isSound, Runnable[] runnables) {

        try {

            // An empty sequence ends at once, so the division by its size never runs.
            for (int beat : sequence) {
                Log.d("TAG", "playGame: "+beat+","+beatIndex);
                APP.instance.getOrCreateViewModel().getTempo().postValue(beatIndex);
                beatIndex++;
                // Fits the whole sequence into four beats. At 120 bpm the delay is 500 ms, so 8
                // entries give 500*4/8 = 250 ms each, and 6 entries give 333 ms.
                int spacedDelay=delay*4/sequence.size();

                try {
                    if (beat == 1&&isSound) {
                        scheduler.execute(runnables[0]); // 打击
                    } else if (beat == 2&&isSound) {
                        scheduler.execute(runnables[1]); // 拍子
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                Thread.sleep(spacedDelay); // 节拍延迟
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    byte[] beatSound;
    byte[] accentSound;
    public void playBeatSound() {
        soundBank.play(beatSound);

    }

    public void playAccentSound() {
        accentBank.play(accentSound);
   }

    /**
     * Shutting down the scheduler drops pending sounds, and interrupting the thread wakes it from
     * Thread.sleep; the resulting InterruptedException ends that run's loop.
     */
    public void stop() {
        if (scheduler!=null&&!scheduler.isShutdown()){
            scheduler.shutdownNow();
        }
        if (thread != null) {
            thread.interrupt();
        }

    }

    public void startSequence(List<Integer> sequence,int bpm,boolean isSound) {
        // bpm must be positive: 0 throws ArithmeticException, and anything above 60000 gives a
        // delay of 0. At 100 bpm the delay is 600 ms.
        int delay = 60000 / bpm; // 计算每个节拍的延迟，单位为毫秒
        stop();
        // A new pool is needed because stop has just shut the previous one down.
        scheduler = Executors.newScheduledThreadPool(4);
        Runnable[] runnables = new Runnable[]{this::playBeatSound, this::playAccentSound};
        beatIndex=0;

        thread = new Thread(() -> playBeatSequence(sequence, isSound,runnables, delay));
        thread.start();

    }


    public void startSpacedSequence(List<Integer> sequence, int bpm, boolean isSound) {
        int delay = 60000 / bpm; // 计算每个节拍的延迟，单位为毫秒
        stop();
        scheduler = Executors.newScheduledThreadPool(4); // 创建一个具有四个线程的线程池
        Runnable[] runnables = new Runnable[]{this::playBeatSound, this::playAccentSound};
        beatIndex=0;
        thread = new Thread(() -> playSpacedSequence(sequence, delay,isSound, runnables));
        thread.start();
    }
}
