/*
 * Robolectric tests of recording playback. The first builds the recordings list in a bare host
 * activity, checks the first row's name, size and length, and follows its tap into
 * VoicePlayActivity. It then drives play/pause, back and forward while advancing the main looper
 * clock, reading progress from the screen's text and from AudioPlayer.getInstance(). The second
 * test calls prepare and resume on that player directly. Because Robolectric's media shadows
 * decode nothing, each file is registered with a 10000 ms length up front.
 */
package com.beldemex.gangqin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.adapter.fragmentpager.RecordingAdapter;
import com.beldemex.gangqin.bean.lzy.RecordingFile;
import com.beldemex.gangqin.ui.viewmodel.AudioPlayer;
import com.beldemex.gangqin.utils.display.AudioRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VoicePlayActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Advancing the main looper clock runs every task that falls due within those milliseconds,
     * such as progress updates.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tappedRecordingPlaysPausesAndMovesThreeSecondsWithinItsLength() throws Exception {
        // The plain host activity only supplies the files directory and a place to start the
        // player screen from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(host.getExternalFilesDir("recordings"), "小星星.m4a");
        // 2048 zero bytes, so the size column reads 2048 / 1024 = "2 KB".
        Files.write(file.toPath(), new byte[2048]);
        // Robolectric's media classes decode nothing: they are told the recording lasts 10 s.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));

        // The recordings list, as the recordings tab shows it: name, size, length; a tap selects it.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The adapter gets whatever getRecordings() returns for the directory written above. Row 0
        // must therefore be the single file created there.
        list.setAdapter(new RecordingAdapter(host, new AudioRecorder(host).getRecordings()));
        host.setContentView(list);
        // Idling with no time advance lets the RecyclerView lay out, so getChildAt(0) is not null.
        idleFor(0);
        View row = list.getChildAt(0);
        assertEquals("小星星.m4a", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2 KB", ((TextView) row.findViewById(R.id.textView12)).getText().toString());
        // 10000 ms is shown as minutes and seconds, "00:10".
        assertEquals("00:10", ((TextView) row.findViewById(R.id.drawTime)).getText().toString());
        row.findViewById(R.id.item).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VoicePlayActivity.class.getName(), intent.getComponent().getClassName());

        VoicePlayActivity player = Robolectric.buildActivity(VoicePlayActivity.class, intent).setup().get();
        // Two seconds of looper time move the shown progress to "00:02" out of "00:10".
        idleFor(2000);
        assertTrue(AudioPlayer.getInstance().isPlaying());
        assertEquals("00:10", text(player, R.id.txt_progress_max));
        assertEquals("00:02", text(player, R.id.txt_progress));

        View playPause = player.findViewById(R.id.imageView18);
        View back = player.findViewById(R.id.imageView20);
        View forward = player.findViewById(R.id.imageView19);
        playPause.performClick();
        assertFalse(AudioPlayer.getInstance().isPlaying());
        back.performClick();
        // Back from 2 s goes 3 s earlier and stops at 0, so it shows "00:00" rather than a
        // negative time.
        assertEquals("00:00", text(player, R.id.txt_progress));
        for (int i = 0; i < 4; i++) {
            forward.performClick();
        }
        // Four forwards from 0 would reach 3, 6, 9, 12 s, but the last is held at the 10 s length.
        // The seek bar, in milliseconds, reads 10000.
        assertEquals("00:10", text(player, R.id.txt_progress));
        assertEquals(10000, ((SeekBar) player.findViewById(R.id.play_progress)).getProgress());
        back.performClick();
        // Back from the 10 s end gives 7 s.
        assertEquals("00:07", text(player, R.id.txt_progress));

        // Play goes on from where the jumps left it.
        playPause.performClick();
        idleFor(1000);
        assertTrue(AudioPlayer.getInstance().isPlaying());
        // Resumed at 7 s, one second of looper time shows 8 s.
        assertEquals("00:08", text(player, R.id.txt_progress));
    }

    @Test
    public void aPreparedRecordingWaitsForResume() throws Exception {
        // The activity is only created, not set up; it is needed here just for
        // getExternalFilesDir.
        File file = new File(Robolectric.buildActivity(Activity.class).get().getExternalFilesDir("recordings"), "a.m4a");
        Files.write(file.toPath(), new byte[64]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        AudioPlayer.getInstance().prepare(new RecordingFile("a.m4a", file.getPath(), 0, "", 10000), 0);
        idleFor(1000);
        // A second of looper time after prepare leaves the player not playing.
        assertFalse(AudioPlayer.getInstance().isPlaying());
        AudioPlayer.getInstance().resume();
        // resume() starts playback at once: this is checked with no idling in between.
        assertTrue(AudioPlayer.getInstance().isPlaying());
    }
}
