package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldemex.gangqin.R;

/**
 * Data-binding base for activity_midi_rhythm, holding seventeen view handles. Being abstract, it
 * gets its instances from inflateInternal or bind.
 */
public abstract class MidiRhythmActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivShuffle;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ConstraintLayout rhythmLayout;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ConstraintLayout controlPanel;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  public MidiRhythmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, FrameLayout coverContainer, ImageView ivCover, ImageView ivPlay,
      ImageView ivNext, ImageView ivPrev, ConstraintLayout controlPanel, LinearLayout bottomBar,
      ConstraintLayout rhythmLayout, TextView tvTitle, ImageView ivLoop, ImageView ivShuffle,
      ImageView ivStop, TextView tvTime, TextView tvDuration, TextView tvProgress,
      TextView tvTotal) {
    // The base constructor runs before any field below is assigned, so those fields are still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivLoop = ivLoop;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.ivShuffle = ivShuffle;
    this.ivStop = ivStop;
    this.rhythmLayout = rhythmLayout;
    this.coverContainer = coverContainer;
    this.controlPanel = controlPanel;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static MidiRhythmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through unchanged along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MidiRhythmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MidiRhythmActivityBinding>inflateInternal(inflater, R.layout.activity_midi_rhythm, root, attachToRoot, component);
  }

  public static MidiRhythmActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MidiRhythmActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_midi_rhythm.
    return (MidiRhythmActivityBinding)bind(component, view, R.layout.activity_midi_rhythm);
  }

  @Deprecated
  @NonNull
  public static MidiRhythmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<MidiRhythmActivityBinding>inflateInternal(inflater, R.layout.activity_midi_rhythm, null, false, component);
  }

  @NonNull
  public static MidiRhythmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
