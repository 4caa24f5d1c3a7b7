/*
 * Loads the song list from the assets with a plain Application and checks that each song's path is
 * "mid/<name>.mid". It also checks that the set of names with their durations matches the five
 * expected songs exactly.
 */
package com.beldemex.gangqin.utils.display;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.beldemex.gangqin.bean.lzy.MidiInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MidiFileLoaderTest {

    @Test
    public void listsTheAssetSongsWithPathAndDuration() {
        // A TreeMap makes the comparison ignore the order in which songs load. A duplicate name
        // would overwrite the earlier entry rather than add one.
        Map<String, Long> durations = new TreeMap<>();
        for (MidiInfoBean song : MidiFileLoader.loadMidiInfos(RuntimeEnvironment.getApplication())) {
            assertEquals("mid/" + song.getName() + ".mid", song.getPath());
            durations.put(song.getName(), song.getDuration());
        }
        Map<String, Long> expected = new TreeMap<>(Map.of(
                "小星星", 19200L, "踏上旅途", 14545L, "三叶主题曲", 17500L, "欢乐颂", 16000L, "两只老虎", 16000L));
        // Map equality fails on any extra song, missing song or different duration.
        assertEquals(expected, durations);
    }
}
