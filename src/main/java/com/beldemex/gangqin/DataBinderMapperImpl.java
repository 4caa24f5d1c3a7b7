/*
 * Maps layout resource ids to generated binding classes for ten activity layouts, and maps layout
 * tags back to resource ids. getDataBinder turns a resource id into a local code from 1 to 10
 * through LAYOUT_IDS. It then checks that the root view's tag equals the expected
 * "layout/<name>_0" string before building the binding. getLayoutId goes the other way, from tag
 * to resource id, through InnerLayoutIdLookup. The two static tables and the switch must list the
 * same ten layouts, or the two directions disagree.
 */
package com.beldemex.gangqin;

import app.databinding.ActivityBeatBindingImpl;
import app.databinding.ActivityCollectMusicBindingImpl;
import app.databinding.ActivityMusicScoreBindingImpl;
import app.databinding.ActivityPianoBlocksBindingImpl;
import app.databinding.CollectActivityBindingImpl;
import app.databinding.MidiRhythmActivityBindingImpl;
import app.databinding.MidiSelectBindingImpl;
import app.databinding.PianoActivityBindingImpl;
import app.databinding.SelectMidiBindingImpl;
import app.databinding.VoicePlayBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITY_BEAT = 1;

  private static final int LAYOUT_ACTIVITY_COLLECT = 2;

  private static final int LAYOUT_ACTIVITY_COLLECT_MUSIC = 3;

  private static final int LAYOUT_ACTIVITY_MIDI_RHYTHM = 4;

  private static final int LAYOUT_ACTIVITY_MIDI_SELECT = 5;

  private static final int LAYOUT_ACTIVITY_MUSIC_SCORE = 6;

  private static final int LAYOUT_ACTIVITY_PIANO = 7;

  private static final int LAYOUT_ACTIVITY_PIANO_BLOCKS = 8;

  private static final int LAYOUT_ACTIVITY_SELECT_MIDI = 9;

  private static final int LAYOUT_ACTIVITY_VOICE_PLAY = 10;

  /**
   * Keyed by R.layout resource id with the local codes above as values; the capacity of 10 matches
   * the ten entries added below.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(10);

  static {
    LAYOUT_IDS.put(R.layout.activity_beat, LAYOUT_ACTIVITY_BEAT);
    LAYOUT_IDS.put(R.layout.activity_collect, LAYOUT_ACTIVITY_COLLECT);
    LAYOUT_IDS.put(R.layout.activity_collect_music, LAYOUT_ACTIVITY_COLLECT_MUSIC);
    LAYOUT_IDS.put(R.layout.activity_midi_rhythm, LAYOUT_ACTIVITY_MIDI_RHYTHM);
    LAYOUT_IDS.put(R.layout.activity_midi_select, LAYOUT_ACTIVITY_MIDI_SELECT);
    LAYOUT_IDS.put(R.layout.activity_music_score, LAYOUT_ACTIVITY_MUSIC_SCORE);
    LAYOUT_IDS.put(R.layout.activity_piano, LAYOUT_ACTIVITY_PIANO);
    LAYOUT_IDS.put(R.layout.activity_piano_blocks, LAYOUT_ACTIVITY_PIANO_BLOCKS);
    LAYOUT_IDS.put(R.layout.activity_select_midi, LAYOUT_ACTIVITY_SELECT_MIDI);
    LAYOUT_IDS.put(R.layout.activity_voice_play, LAYOUT_ACTIVITY_VOICE_PLAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not in the table yields 0, which skips the switch and falls through to return
    // null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout with no tag cannot be matched to a binding, so this is an error rather than a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_BEAT: {
          // For example, R.layout.activity_beat maps to code 1, so the root tag must be exactly
          // "layout/activity_beat_0"; any other tag throws instead of building a binding.
          if ("layout/activity_beat_0".equals(tag)) {
            return new ActivityBeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new CollectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COLLECT_MUSIC: {
          if ("layout/activity_collect_music_0".equals(tag)) {
            return new ActivityCollectMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MIDI_RHYTHM: {
          if ("layout/activity_midi_rhythm_0".equals(tag)) {
            return new MidiRhythmActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_midi_rhythm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MIDI_SELECT: {
          if ("layout/activity_midi_select_0".equals(tag)) {
            return new MidiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_midi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MUSIC_SCORE: {
          if ("layout/activity_music_score_0".equals(tag)) {
            return new ActivityMusicScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PIANO: {
          if ("layout/activity_piano_0".equals(tag)) {
            return new PianoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piano is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PIANO_BLOCKS: {
          if ("layout/activity_piano_blocks_0".equals(tag)) {
            return new ActivityPianoBlocksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piano_blocks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SELECT_MIDI: {
          if ("layout/activity_select_midi_0".equals(tag)) {
            return new SelectMidiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_midi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_VOICE_PLAY: {
          if ("layout/activity_voice_play_0".equals(tag)) {
            return new VoicePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_play is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in LAYOUT_IDS.
    return null;
  }

  /**
   * Variant for layouts with several root views; it returns null for a null or empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases are listed, so even a known layout with a valid tag returns null from this
      // overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing turns a missing key into 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all", so every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base-adapters mapper is the only dependency returned.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the one-entry table of binding ids to names used by convertBrIdToString.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Inverse of LAYOUT_IDS keyed by tag: each tag here must match the string tested in
   * getDataBinder for the same layout.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_beat_0", R.layout.activity_beat);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_collect_music_0", R.layout.activity_collect_music);
      sKeys.put("layout/activity_midi_rhythm_0", R.layout.activity_midi_rhythm);
      sKeys.put("layout/activity_midi_select_0", R.layout.activity_midi_select);
      sKeys.put("layout/activity_music_score_0", R.layout.activity_music_score);
      sKeys.put("layout/activity_piano_0", R.layout.activity_piano);
      sKeys.put("layout/activity_piano_blocks_0", R.layout.activity_piano_blocks);
      sKeys.put("layout/activity_select_midi_0", R.layout.activity_select_midi);
      sKeys.put("layout/activity_voice_play_0", R.layout.activity_voice_play);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
