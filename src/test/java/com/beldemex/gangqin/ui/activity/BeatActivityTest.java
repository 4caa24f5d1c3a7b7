package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.ui.fragment.beat.MainOneFragment;
import com.beldemex.gangqin.ui.fragment.beat.MainTowFragment;
import com.beldemex.gangqin.ui.viewmodel.MeterHelper;
import com.beldemex.gangqin.ui.viewmodel.RhythmPattern;
import com.beldemex.gangqin.ui.viewmodel.RhythmPlayer;
import com.beldemex.gangqin.widget.lzy.SoundBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BeatActivityTest {

    @Test
    public void tempoByDialAndButtonsStaysIn20To400AndIsKept() {
        ActivityController<BeatActivity> screen = Robolectric.buildActivity(BeatActivity.class).setup();
        View page = pageOne(screen.get());
        TextView tempo = page.findViewById(R.id.textView5);
        View dial = page.findViewById(R.id.imageView12);
        View minus = page.findViewById(R.id.imageView);
        View plus = page.findViewById(R.id.imageView2);
        assertEquals("100", tempo.getText().toString());

        // 10 degrees round the dial are one beat per minute
        turn(dial, 30, 3);
        assertEquals("109", tempo.getText().toString());
        turn(dial, -30, 40);
        assertEquals("20", tempo.getText().toString());
        hold(minus, 1000);
        assertEquals("20", tempo.getText().toString());
        // held, a button steps again and again (every 100 ms)
        hold(plus, 1000);
        assertTrue(Integer.parseInt(tempo.getText().toString()) > 25);
        turn(dial, 30, 160);
        assertEquals("400", tempo.getText().toString());
        hold(plus, 1000);
        assertEquals("400", tempo.getText().toString());
        hold(minus, 0);
        assertEquals("399", tempo.getText().toString());

        screen.pause().stop().destroy();
        View again = pageOne(Robolectric.buildActivity(BeatActivity.class).setup().get());
        assertEquals("399", ((TextView) again.findViewById(R.id.textView5)).getText().toString());
    }

    @Test
    public void playingMovesTheHighlightAndPlaysTheAccentsWhileTheTempoStays() throws Exception {
        List<byte[]> played = new CopyOnWriteArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data.clone()));
        BeatActivity activity = Robolectric.buildActivity(BeatActivity.class).setup().get();
        View page = pageOne(activity);
        RecyclerView bars = page.findViewById(R.id.recyclerView);
        assertEquals(4, bars.getChildCount());
        // the second bar: level 0 -> 1 -> 2 -> -1, a silent beat
        for (int i = 0; i < 3; i++) {
            bars.getChildAt(1).performClick();
            idle();
        }

        page.findViewById(R.id.start).performClick();
        List<Integer> highlighted = new ArrayList<>();
        long end = System.currentTimeMillis() + 10_000;
        while ((highlighted.size() < 5 || played.size() < 4) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
            int bar = highlightedBar(bars);
            if (bar >= 0 && (highlighted.isEmpty() || highlighted.get(highlighted.size() - 1) != bar)) {
                highlighted.add(bar);
            }
        }
        page.findViewById(R.id.start).performClick();
        idle();

        assertEquals(Arrays.asList(0, 1, 2, 3, 0), highlighted.size() > 5 ? highlighted.subList(0, 5) : highlighted);
        // sound set 1: the accented first beat a_e3_big, plain beats a_e1, the second beat silent
        SoundBank sounds = new SoundBank(activity);
        byte[] accent = sounds.load(R.raw.a_e3_big);
        byte[] beat = sounds.load(R.raw.a_e1);
        assertArrayEquals(accent, played.get(0));
        assertArrayEquals(beat, played.get(1));
        assertArrayEquals(beat, played.get(2));
        assertArrayEquals(accent, played.get(3));
        assertEquals("100", ((TextView) page.findViewById(R.id.textView5)).getText().toString());
        assertEquals(100, (int) APP.instance.getOrCreateViewModel().getBpm().getValue());
    }

    @Test
    public void thePopupSetsBeatsPerBarAndThePattern() {
        BeatActivity activity = Robolectric.buildActivity(BeatActivity.class).setup().get();
        View page = pageOne(activity);
        page.findViewById(R.id.linearLayout2).performClick();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        GridView patterns = popup.findViewById(R.id.grid);
        // the icons of the stored subdivision, 1
        assertEquals(R.mipmap.xifen1_1_white, iconOf(patterns.getChildAt(0).findViewById(R.id.image)));

        // a tap two rows below the middle of the wheel: 4 -> 6 beats
        View beats = popup.findViewById(R.id.wheel_view);
        float y = beats.getHeight() / 2f + 2 * 40 * beats.getResources().getDisplayMetrics().density;
        touch(beats, MotionEvent.ACTION_DOWN, beats.getWidth() / 2f, y);
        touch(beats, MotionEvent.ACTION_UP, beats.getWidth() / 2f, y);
        patterns.getChildAt(3).performClick();
        popup.findViewById(R.id.ok).performClick();
        idle();

        RecyclerView bars = page.findViewById(R.id.recyclerView);
        assertEquals(6, bars.getChildCount());
        assertEquals("6/1", ((TextView) page.findViewById(R.id.beat_count)).getText().toString());
        assertEquals("6/1", ((TextView) page(activity, MainTowFragment.class).findViewById(R.id.beat_count)).getText().toString());
        assertEquals(R.mipmap.xifen1_4_white, iconOf(page.findViewById(R.id.images)));
    }

    @Test
    public void stoppingAndStartingAtOncePlaysOneBeatPerInterval() throws Exception {
        List<byte[]> played = new CopyOnWriteArrayList<>();
        View start = playAt400Bpm(played);
        Thread.sleep(400);
        start.performClick();
        start.performClick();
        played.clear();
        Thread.sleep(1500);
        start.performClick();
        // ten beats; a loop left from the first run would double them
        assertTrue(played.size() + " beats", played.size() < 15);
    }

    @Test
    public void aPatternPickedWhilePlayingKeepsTheBeatGoing() throws Exception {
        List<byte[]> played = new CopyOnWriteArrayList<>();
        View start = playAt400Bpm(played);
        APP.instance.getOrCreateViewModel().getNote().setValue(3); // as a tap on the bottom bar's fourth pattern
        played.clear();
        Thread.sleep(600);
        start.performClick();
        assertTrue(played.size() > 0);
    }

    @Test
    public void theRecordButtonStopsARecordingKeptThroughARecreatedScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<BeatActivity> screen = Robolectric.buildActivity(BeatActivity.class).setup();
        pageOne(screen.get()).findViewById(R.id.l3).performClick();
        screen.recreate();
        View page = pageOne(screen.get());
        assertEquals(R.mipmap.home_icon_record_ing, iconOf(page.findViewById(R.id.mic)));
        page.findViewById(R.id.l3).performClick();
        assertEquals(Boolean.FALSE, APP.instance.getOrCreateViewModel().recordingState().getValue());
        assertEquals(R.mipmap.home_icon_record1_white, iconOf(page.findViewById(R.id.mic)));
    }

    @Test
    public void rhythmPatternTakesBpm0As20AndCancelEndsItsRowPlayback() throws Exception {
        RhythmPattern pattern = new RhythmPattern(APP.instance, MeterHelper.buildMeterBeats(4), 0, 0);
        pattern.startScheduler();
        pattern.cancel();

        MutableLiveData<Integer> row = APP.instance.getOrCreateViewModel().getBeatPosition();
        pattern.startPlayback(Arrays.asList(new Integer[]{1}, new Integer[]{0, 1}), 6000); // 10 ms a row
        Thread.sleep(50);
        pattern.cancel();
        Thread.sleep(50);
        idle();
        row.setValue(-5);
        Thread.sleep(100);
        idle();
        assertEquals(-5, (int) row.getValue());
    }

    @Test
    public void rhythmPlayerSpacesShortSequencesAndStopsWhenAsked() throws Exception {
        MutableLiveData<Integer> tempo = APP.instance.getOrCreateViewModel().getTempo();
        RhythmPlayer player = new RhythmPlayer(R.raw.a_e3_big, R.raw.a_e1, APP.instance);
        // two entries in four beats of 10 ms: 20 ms apart
        player.startSpacedSequence(Arrays.asList(1, 2), 6000, true);
        Thread.sleep(200);
        idle();
        assertEquals(1, (int) tempo.getValue());

        player.startSequence(Collections.nCopies(100, 0), 600, false); // silent, 100 ms a beat
        Thread.sleep(150);
        player.stop();
        Thread.sleep(50);
        idle();
        tempo.setValue(-5);
        Thread.sleep(300);
        idle();
        assertEquals(-5, (int) tempo.getValue());
    }

    /** Opens the metronome and starts it at 400 bpm, 150 ms a beat; gives its start button. */
    private static View playAt400Bpm(List<byte[]> played) {
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data.clone()));
        View start = pageOne(Robolectric.buildActivity(BeatActivity.class).setup().get()).findViewById(R.id.start);
        APP.instance.getOrCreateViewModel().getBpm().setValue(400);
        start.performClick();
        return start;
    }

    private static View pageOne(BeatActivity activity) {
        return page(activity, MainOneFragment.class);
    }

    private static View page(BeatActivity activity, Class<? extends Fragment> page) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static int highlightedBar(RecyclerView bars) {
        int on = ContextCompat.getColor(bars.getContext(), R.color.color_34C1D6);
        for (int i = 0; i < bars.getChildCount(); i++) {
            RoundCornerProgressBar bar = bars.getChildAt(i).findViewById(R.id.roundCornerProgressBar);
            if (bar.getProgressColor() == on) {
                return i;
            }
        }
        return -1;
    }

    private static int iconOf(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    // steps moves of stepDegrees round the dial's centre, 100 px out
    private static void turn(View dial, int stepDegrees, int steps) {
        float cx = dial.getWidth() / 2f, cy = dial.getHeight() / 2f;
        double a = 0;
        touch(dial, MotionEvent.ACTION_DOWN, cx + 100, cy);
        for (int i = 0; i < steps; i++) {
            a += Math.toRadians(stepDegrees);
            touch(dial, MotionEvent.ACTION_MOVE, cx + (float) (100 * Math.cos(a)), cy + (float) (100 * Math.sin(a)));
        }
        touch(dial, MotionEvent.ACTION_UP, cx, cy);
        idle();
    }

    private static void hold(View button, long millis) {
        touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        touch(button, MotionEvent.ACTION_UP, 1, 1);
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
