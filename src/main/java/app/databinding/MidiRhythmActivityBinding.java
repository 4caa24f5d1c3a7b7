/*
 * Abstract data-binding base for the activity_midi_rhythm layout. It exposes the game frame, a
 * result panel with three stars, score and combo text, and restart, random and favorite buttons
 * with their labels. Each inflate and bind overload passes the layout id to ViewDataBinding,
 * filling in DataBindingUtil's default component when the caller gives none. Each casts what comes
 * back to this type.
 */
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

public abstract class MidiRhythmActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout starRow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView restartButton;

  @NonNull
  public final ImageView randomButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ConstraintLayout rhythmLayout;

  @NonNull
  public final FrameLayout gameFrame;

  @NonNull
  public final ConstraintLayout resultPanel;

  @NonNull
  public final TextView randomLabel;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView restartLabel;

  @NonNull
  public final TextView comboText;

  @NonNull
  public final TextView favoriteLabel;

  /**
   * Parameter order differs from field order and groups many ImageView and TextView arguments. A
   * subclass that swaps two of the same type, such as star1 and star2 or scoreText and comboText,
   * still compiles but binds the wrong views.
   */
  public MidiRhythmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, FrameLayout gameFrame, ImageView logoImage, ImageView randomButton,
      ImageView restartButton, ImageView favoriteButton, ConstraintLayout resultPanel, LinearLayout starRow,
      ConstraintLayout rhythmLayout, TextView comboText, ImageView star1, ImageView star2,
      ImageView star3, TextView restartLabel, TextView randomLabel, TextView scoreText,
      TextView favoriteLabel) {
    // The component, root view and local field count go to ViewDataBinding before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.starRow = starRow;
    this.ivBack = ivBack;
    this.logoImage = logoImage;
    this.star1 = star1;
    this.restartButton = restartButton;
    this.randomButton = randomButton;
    this.favoriteButton = favoriteButton;
    this.star2 = star2;
    this.star3 = star3;
    this.rhythmLayout = rhythmLayout;
    this.gameFrame = gameFrame;
    this.resultPanel = resultPanel;
    this.randomLabel = randomLabel;
    this.scoreText = scoreText;
    this.restartLabel = restartLabel;
    this.comboText = comboText;
    this.favoriteLabel = favoriteLabel;
  }

  @NonNull
  public static MidiRhythmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default component from DataBindingUtil, so callers need not pass one to the
    // deprecated four-argument form.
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
    // The cast holds only if data binding maps activity_midi_rhythm to this class or a subclass;
    // otherwise it throws ClassCastException.
    return (MidiRhythmActivityBinding)bind(component, view, R.layout.activity_midi_rhythm);
  }

  @Deprecated
  @NonNull
  public static MidiRhythmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the returned root has no container layout params until it
    // is added somewhere.
    return ViewDataBinding.<MidiRhythmActivityBinding>inflateInternal(inflater, R.layout.activity_midi_rhythm, null, false, component);
  }

  @NonNull
  public static MidiRhythmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
