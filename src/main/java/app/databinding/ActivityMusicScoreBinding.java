/*
 * Declares typed fields for the views of the music score layout, plus static factories that
 * inflate that layout or bind an existing hierarchy of it. Each overload without a component
 * forwards to one that has a component, supplying DataBindingUtil's default. Every inflate path
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_music_score, and bind goes
 * through the base bind with the same layout id. The abstract class only stores the views its
 * constructor receives; a concrete subclass finds them in the inflated hierarchy and passes them
 * up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldemex.gangqin.R;

public abstract class ActivityMusicScoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ListView viewPager;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes to the base class, which sizes its tracking of observable fields from
   * it. The five views are stored once and never reassigned.
   */
  public ActivityMusicScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ListView viewPager, ConstraintLayout constraintRoot,
      TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.viewPager = viewPager;
    this.constraintRoot = constraintRoot;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMusicScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Following LayoutInflater semantics, parent supplies layout params and is attached to only
    // when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMusicScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout resource and the ActivityMusicScoreBinding type must agree, because the result of
    // inflateInternal is returned as a ActivityMusicScoreBinding.
    return ViewDataBinding.<ActivityMusicScoreBinding>inflateInternal(inflater, R.layout.activity_music_score, 
     parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMusicScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false matches the one-argument overload above.
    return ViewDataBinding.<ActivityMusicScoreBinding>inflateInternal(inflater, R.layout.activity_music_score, 
      null, false, component);
  }

  public static ActivityMusicScoreBinding bind(@NonNull View view) {
    // view must be the root of an activity_music_score hierarchy, or the base bind cannot match it
    // to this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the base bind is asked for this same layout id.
    return (ActivityMusicScoreBinding)bind(component, view, R.layout.activity_music_score);
  }
}
