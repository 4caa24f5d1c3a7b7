/*
 * Drives a metronome in two ways that share one scheduled executor and the meter list.
 * startScheduler takes one on/off pattern from initPatterns and starts a self-rescheduling task
 * for each slot, staggered across one beat. The last slot's task moves currentIndex on, so every
 * slot in a beat plays the same meter's level sound; setBpm, setPatternIndex and setMeters change
 * such a run. startPlayback instead walks a list of beat rows on its own thread and schedules
 * click sounds at fractions of each beat. The current beat and row are posted to the app view
 * model, and cancel or release stop playback by clearing flags and shutting the executor down.
 */
package com.beldemex.gangqin.ui.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.bean.lzy.MeterBean;
import com.beldemex.gangqin.widget.lzy.SoundBank;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RhythmPattern {


    /**
     * Milliseconds per beat, 60000 / bpm truncated; startScheduler tasks read it again at each
     * reschedule, so a setBpm call takes effect from each task's next beat.
     */
    private int beatIntervalMs;
    /**
     * Index into patterns, 0 to 14; read by startScheduler only when it starts.
     */
    int patternIndex;
    private int bpm;
    private long lastBeatTime;
    private List<MeterBean> meters;
    /**
     * Meter whose level sound the current beat plays; during a startScheduler run only the
     * last-slot task moves it, wrapping at meters.size().
     */
    private int currentIndex;
    private Handler handler;
    Context context;
    SoundBank beatPlayer;
    SoundBank subdivisionPlayer;
    SoundBank accentPlayer;
    SoundBank tickPlayer;
    SoundBank strongPlayer;
    List<byte[]> subdivisionSounds;
    List<byte[]> levelSounds;
    /**
     * Replaced by a new pool in startScheduler and startPlayback, so shutdown calls act on the
     * pool of the latest start.
     */
    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Guards startScheduler against a second start; cleared by cancel and by the restart paths.
     */
    boolean running = false; // 本次播放轮次标志号

    private long pausedAt = 0;

    /**
     * 1 发出声音
     * 0 不发出声音
     */
    List<Integer[]> patterns = new ArrayList<>();
    List<String[]> patternNames;
    private int secondaryIndex;
    /**
     * Set only by startPlayback; the click methods play it.
     */
    byte[] clickSound;// 节奏点击音

    /**
     * Exceptions are printed and swallowed, so a failed step leaves the fields after it unset.
     */
    public RhythmPattern(Context context, List<MeterBean> meters, int bpm, int patternIndex) {
        try {
            this.context = context;
            this.meters = meters;
            // 0 is taken as 20, as setBpm does.
            this.bpm = bpm == 0 ? 20 : bpm;
            this.currentIndex = 0;
            this.secondaryIndex = 0;
            this.beatPlayer = new SoundBank(context);
            this.subdivisionPlayer = new SoundBank(context);
            this.accentPlayer = new SoundBank(context);
            this.patternIndex = patternIndex;
            this.tickPlayer = new SoundBank(context);
            this.strongPlayer = new SoundBank(context);
            // Example: 120 bpm gives 500 ms per beat.
            beatIntervalMs = 60_000 / this.bpm; // 计算每拍的毫秒数
            this.levelSounds = new ArrayList<>();
            this.subdivisionSounds = new ArrayList<>();
            initPatterns();
            this.handler = new Handler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the scheduleBeatRows loop alive; volatile because that loop runs on its own thread
     * while cancel and release clear it from another.
     */
    private volatile boolean playing = true;

    public void release() {
        playing = false;
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        // -1 lies outside the row indices scheduleBeatRows posts, which start at 0.
        APP.instance.getOrCreateViewModel().getBeatPosition().postValue(-1);
    }

    int rowIndex;
    long elapsedTime;

    /**
     * 循环播放列表中的节奏，直到停止播放或线程被中断
     *
     * @param intervalMs        节拍间隔毫秒数
     * @param subdivisionsArray 节拍数组
     */
    private void scheduleBeatRows(List<Integer[]> subdivisionsArray, int intervalMs, Runnable[] subdivisionsActions) {
        try {
            // Rows repeat from the first until playing is cleared; the check inside the row loop
            // lets a stop take effect at the next row instead of at the end of the list.
            while (playing) {
                rowIndex = 0;
                for (Integer[] beatRow : subdivisionsArray) {
                    if (!playing) {
                        return;
                    }
                    APP.instance.getOrCreateViewModel().getBeatPosition().postValue(rowIndex);
                    rowIndex++;
                    // Example: intervalMs 500 and row {1,0,1,1} give 125 ms per slot, so actions
                    // 0, 2 and 3 are scheduled at 0, 250 and 375 ms; with three slots 500 / 3
                    // truncates to 166.
                    int divisionDurationMs = intervalMs / beatRow.length;// 每种拍子值的毫秒数
                    for (int i = 0; i < beatRow.length; i++) {
                        if (beatRow[i] == 1) {// 拍子时值数组的十六分音符的播放与否
                            try {
                                // Slot i of every row plays subdivisionsActions[i], so which
                                // player sounds depends on the position in the row, not on the
                                // row.
                                scheduler.schedule(subdivisionsActions[i], i * divisionDurationMs, TimeUnit.MILLISECONDS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Rows are paced by this sleep, not by the scheduled clicks, which run on the
                    // pool while the thread waits; an interrupt ends the whole loop.
                    Thread.sleep(intervalMs);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }



    private void initPatterns() {
        patterns = new ArrayList<>();
        // patternIndex selects one of these 15 arrays, each splitting one beat into 1 to 4 equal
        // slots.
        patterns.add(new Integer[]{1});
        patterns.add(new Integer[]{1, 1});
        patterns.add(new Integer[]{0, 1});
        patterns.add(new Integer[]{1, 1, 1});
        patterns.add(new Integer[]{0, 1, 1});
        patterns.add(new Integer[]{1, 0, 1});
        patterns.add(new Integer[]{1, 1, 0});
        patterns.add(new Integer[]{0, 1, 0});
        patterns.add(new Integer[]{1, 1, 1, 1});
        patterns.add(new Integer[]{0, 1, 0, 1});
        patterns.add(new Integer[]{1, 1, 0, 1});
        patterns.add(new Integer[]{1, 0, 1, 1});
        patterns.add(new Integer[]{1, 0, 0, 1});
        patterns.add(new Integer[]{1, 1, 0, 1});
        patterns.add(new Integer[]{0, 1, 1, 0});
    }

    // Load sound samples for subdivision and beat sounds
    public void loadSounds() {
        // Both lists are rebuilt, so repeated starts don't pile up copies; a null id array leaves
        // its list empty, and an empty subdivision list keeps the subdivision task from starting.
        levelSounds = new ArrayList<>();
        subdivisionSounds = new ArrayList<>();
        if (MetronomeViewModel.accentResIds != null) {
            for (int i : MetronomeViewModel.accentResIds) {
                this.subdivisionSounds.add(this.beatPlayer.load(i));
            }
        }
        if (MetronomeViewModel.soundResIds != null) {
            // levelSound indexes this list by meter level 0 to 2, so it needs at least three
            // entries.
            for (int i : MetronomeViewModel.soundResIds) {
                this.levelSounds.add(this.beatPlayer.load(i));
            }
        }
    }

    // 设置速度，为 0 时按 20 处理
    public void setBpm(int bpm) {
        if (bpm == 0) {
            bpm = 20;
        }
        // An unchanged tempo is ignored. Example: 90 bpm gives 60000 / 90 = 666 ms per beat.
        // startPlayback works from its own interval and is not affected.
        if (this.bpm != bpm) {
            this.bpm = bpm;
            // 计算每拍的毫秒数
            beatIntervalMs = 60_000 / bpm;
            this.elapsedTime = 0;
        }
    }

    /**
     * Steps a meter's level like LevelAdapter does on its own list: 3 wraps to -1, so levels stay
     * -1..2, one of the three loaded level sounds or silence.
     */
    public void incrementMeterLevel(int meterIndex) {
        // meterIndex must be valid for the current meters list; the MeterBean is changed in place,
        // so the next beat that reaches it plays the new level.
        meters.get(meterIndex).setLevel(meters.get(meterIndex).getLevel() + 1);
        if (meters.get(meterIndex).getLevel() >= 3) {
            meters.get(meterIndex).setLevel(-1);
        }
    }

    // Level -1 is a silent beat: an empty sound, which SoundBank does not play.
    private byte[] levelSound(MeterBean meter) {
        return meter.getLevel() < 0 ? new byte[0] : levelSounds.get(meter.getLevel());
    }

    private void playBeatAndAdvance() {
        // The beat is posted before currentIndex moves, so the UI sees the meter whose sound is
        // played here.
        APP.instance.getOrCreateViewModel().getCurrentBeat().postValue(this.currentIndex);
        // meters must not be empty, or get(0) throws; the same holds for every level method below.
        MeterBean meter = meters.get(currentIndex);
        Log.d("TAG2", currentIndex + "");
        lastBeatTime = System.currentTimeMillis();
        currentIndex++;
        // Wraps after the last meter: with 4 meters the index goes 0, 1, 2, 3, 0.
        if (currentIndex >= meters.size()) {
            currentIndex = 0;
        }
        beatPlayer.play(levelSound(meter));
    }

    private void playBeatLevel() {
        APP.instance.getOrCreateViewModel().getCurrentBeat().postValue(this.currentIndex);
        MeterBean meter = meters.get(currentIndex);
        Log.d("TAG4", currentIndex + "");
        lastBeatTime = System.currentTimeMillis();
        beatPlayer.play(levelSound(meter));
    }

    private void playAccent() {
        // Reads currentIndex without moving it, so all slots of one beat play the same meter, each
        // on its own SoundBank; the last-slot task later in the beat does the advance.
        APP.instance.getOrCreateViewModel().getCurrentBeat().postValue(this.currentIndex);
        MeterBean meter = meters.get(currentIndex);
        Log.d("TAG1", currentIndex + "");
        lastBeatTime = System.currentTimeMillis();
        accentPlayer.play(levelSound(meter));
    }

    private void playAccentClick() {
        accentPlayer.play(clickSound);
    }

    private void playBeatClick() {
        beatPlayer.play(clickSound);
    }

    private void playTick() {
        tickPlayer.play(clickSound);
    }

    private void playTickLevel() {
        APP.instance.getOrCreateViewModel().getCurrentBeat().postValue(this.currentIndex);
        MeterBean meter = meters.get(currentIndex);
        Log.d("TAG2", currentIndex + "");
        lastBeatTime = System.currentTimeMillis();
        tickPlayer.play(levelSound(meter));
    }

    private void playStrongLevel() {
        APP.instance.getOrCreateViewModel().getCurrentBeat().postValue(this.currentIndex);
        MeterBean meter = meters.get(currentIndex);
        Log.d("TAG3", currentIndex + "");
        lastBeatTime = System.currentTimeMillis();
        strongPlayer.play(levelSound(meter));
    }

    private void playSubdivision() {
        lastBeatTime = System.currentTimeMillis();
        // At 180 bpm and above the subdivision is silent, but secondaryIndex still advances and
        // stays in step with the meters.
        if (bpm < 180) {
            subdivisionPlayer.play(subdivisionSounds.get(secondaryIndex));
        }
        secondaryIndex++;
        // secondaryIndex indexes subdivisionSounds but wraps at meters.size(), so that list must
        // hold at least as many sounds as there are meters.
        if (secondaryIndex >= meters.size()) {
            secondaryIndex = 0;
        }
    }

    private void playSubdivisionClick() {
        subdivisionPlayer.play(clickSound);
    }

    // 尝试重置
    public void restartScheduler() {
        if (running) {
            // 停止当前的调度，最多等待 2 秒
            running = false;
            // Pending delayed tasks still run once after shutdown() and end when their reschedule
            // is rejected, so the wait lasts about one beat: about 500 ms at 120 bpm, while at 20
            // bpm the 3000 ms beat outlasts the 2 s limit and shutdownNow drops them.
            scheduler.shutdown();
            try {
                if (!scheduler.awaitTermination(2, TimeUnit.SECONDS)) {
                    scheduler.shutdownNow();
                }
            } catch (InterruptedException e) {
                scheduler.shutdownNow();
                // The interrupt flag is set again so the caller can still see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
        startScheduler(); // 重新开始调度
    }

    public void setMeters(List<MeterBean> meters) {
        this.meters = meters;
        // The index is reset so it stays within the new list; running tasks read the new list at
        // their next beat.
        this.currentIndex = 0;
    }

    public void startScheduler() {
        // A second start while running is ignored; cancel or restartScheduler must come first.
        if (running) return;
        running = true;
        this.loadSounds();
        // Tasks reschedule through this field, not through the pool that ran them, so they always
        // go to the pool of the latest start.
        scheduler = Executors.newScheduledThreadPool(8);
        // Used for a last slot of 0: moves to the next meter each beat without playing.
        Runnable advanceTask = new Runnable() {
            @Override
            public void run() {
                currentIndex++;
                if (currentIndex >= meters.size()) {
                    currentIndex = 0;
                }
                long delay = Math.max(0, beatIntervalMs);
                scheduler.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
        };

        Runnable beatAndAdvanceTask = new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                playBeatAndAdvance();

                long executionTime = System.currentTimeMillis() - startTime;
                // The time spent playing is subtracted so the next run stays one beat after this
                // one's start: a 500 ms beat with 12 ms of playing gives a 488 ms delay, and a
                // beat shorter than the playing time gives 0.
                long adjustedInterval = Math.max(0, beatIntervalMs - executionTime);
                scheduler.schedule(this, adjustedInterval, TimeUnit.MILLISECONDS);
            }
        };
        Runnable subdivisionTask = new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                playSubdivision();

                long executionTime = System.currentTimeMillis() - startTime;
                long adjustedInterval = Math.max(0, beatIntervalMs - executionTime);
                scheduler.schedule(this, adjustedInterval, TimeUnit.MILLISECONDS);
            }
        };
        Runnable accentTask = new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                playAccent();

                long executionTime = System.currentTimeMillis() - startTime;
                long adjustedInterval = Math.max(0, beatIntervalMs - executionTime);
                scheduler.schedule(this, adjustedInterval, TimeUnit.MILLISECONDS);
            }
        };
        Runnable tickTask = new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                playTickLevel();

                long executionTime = System.currentTimeMillis() - startTime;
                long adjustedInterval = Math.max(0, beatIntervalMs - executionTime);
                scheduler.schedule(this, adjustedInterval, TimeUnit.MILLISECONDS);
            }
        };
        Runnable strongTask = new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                playStrongLevel();

                long executionTime = System.currentTimeMillis() - startTime;
                long adjustedInterval = Math.max(0, beatIntervalMs - executionTime);
                scheduler.schedule(this, adjustedInterval, TimeUnit.MILLISECONDS);
            }
        };
        Runnable restTask = new Runnable() {
            /**
             * 休止
             */
            @Override
            public void run() {
                // Plays nothing; it only reschedules itself every beat to fill a resting slot.
                long delay = Math.max(0, beatIntervalMs);
                scheduler.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
        };

        // The subdivision loop starts at time 0 on its own beat cycle, only when accent sounds
        // were loaded.
        if (!subdivisionSounds.isEmpty()) {
            scheduler.execute(subdivisionTask);
        }
        // 按节奏型逐个子拍错开启动对应的循环任务
        Integer[] patternObject = patterns.get(patternIndex);
        // Example: pattern {1,0,1,1} at 500 ms per beat has 125 ms slots; accentTask starts at 0,
        // restTask at 125, strongTask at 250 and beatAndAdvanceTask at 375, where the break skips
        // the last sleep. Each task then repeats every beat from its own offset, and the advance
        // at 375 moves currentIndex before the next accent at 500.
        for (int i = 0; i < patternObject.length; i++) {
            if (i == patternObject.length - 1 && patternObject[i] == 1) {
                scheduler.execute(beatAndAdvanceTask);
                break;
            }
            // A last slot of 0 still needs advanceTask to move currentIndex; in a three-slot
            // pattern the i == 2 branch below also adds a restTask.
            if (i == patternObject.length - 1 && patternObject[i] == 0) {
                scheduler.execute(advanceTask);
            }
            // Only slots 0 to 2 have their own tasks; slot 3 of a four-slot pattern is handled
            // only by the last-slot branches above.
            if (i == 0 && patternObject[i] == 1) {
                scheduler.execute(accentTask);
            } else if (i == 0 && patternObject[i] == 0) {
                scheduler.execute(restTask);
            }
            if (i == 1 && patternObject[i] == 1) {
                scheduler.execute(tickTask);
            } else if (i == 1 && patternObject[i] == 0) {
                scheduler.execute(restTask);
            }
            if (i == 2 && patternObject[i] == 1) {
                scheduler.execute(strongTask);
            } else if (i == 2 && patternObject[i] == 0) {
                scheduler.execute(restTask);
            }
            try {
                // These sleeps block the caller for up to one beat, three quarters of it for
                // {1,0,1,1}, where the break skips the last sleep; an interrupt here leaves
                // startScheduler as a RuntimeException.
                Thread.sleep(beatIntervalMs / patternObject.length);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void setPatternIndex(int patternIndex) {
        // Stored first, so the restart below reads the new index; when nothing is playing it is
        // used at the next start.
        this.patternIndex = patternIndex;
        // A running playback is stopped and started again, so it goes on with the new index.
        if (running) {
            // 停止当前的调度，最多等待 2 秒
            running = false;
            scheduler.shutdown();
            try {
                if (!scheduler.awaitTermination(2, TimeUnit.SECONDS)) {
                    scheduler.shutdownNow();
                }
            } catch (InterruptedException e) {
                scheduler.shutdownNow();
                Thread.currentThread().interrupt();
            }
            startScheduler();
        }
    }

    /**
     * 停止播放
     */
    public void cancel() {
        // Both flags are cleared: running lets startScheduler start again, and playing ends the
        // scheduleBeatRows loop at its next check.
        running = false;
        playing = false;
        // Pending delayed tasks are dropped: run once more, a loop would reschedule itself into
        // the pool of a start that follows at once.
        scheduler.shutdownNow(); // Cancel the periodic beat playback
    }

    /**
     * 当前记录哪些音需要播放
     *
     * @param subdivisionsArray 节拍数组
     * @param bpm               每分钟拍数，用于计算节拍间隔
     */
    public void startPlayback(List<Integer[]> subdivisionsArray, int bpm) {
        this.playing = true;// 一开始默认播放
        loadSounds();
        // The tempo comes from the argument rather than this.bpm, and 0 is not mapped to 20 here,
        // so bpm 0 throws ArithmeticException.
        int intervalMs = 60_000 / bpm;
        // The old pool gets only shutdown(), so clicks already scheduled in it still sound at
        // their times; new clicks go to the new pool.
        scheduler.shutdown();
        scheduler = Executors.newScheduledThreadPool(4);
        currentIndex = 0;
        // Loaded before the actions are built, since every click action plays this one sound, each
        // through a different SoundBank.
        this.clickSound = beatPlayer.load(R.raw.a_e3_big);
        Runnable accentClickAction = () -> playAccentClick();
        Runnable subdivisionClickAction = () -> playSubdivisionClick();
        Runnable beatClickAction = () -> playBeatClick();
        Runnable tickClickAction = () -> playTick();
        // Array position is the slot in a row: slot 0 accent, 1 subdivision, 2 beat, 3 tick.
        Runnable[] subdivisionsActions = {accentClickAction, subdivisionClickAction, beatClickAction, tickClickAction}; // 节拍动作数组
        // The row loop runs on its own thread because it sleeps a beat per row; it is stopped
        // through the playing flag.
        Thread thread = new Thread(() -> scheduleBeatRows(subdivisionsArray, intervalMs, subdivisionsActions));
        thread.start();
    }
}
