/*
 * Abstract data-binding holder with four final, non-null view references: a list, the root
 * constraint layout, a title text and a toolbar. A subclass finds the views and hands them to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the activity_collect_music layout: the list of favourite scores.
 */
public abstract class ActivityCollectMusicBinding extends ViewDataBinding {
  @NonNull
  public final ListView musicList;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  public ActivityCollectMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView musicList, ConstraintLayout root, TextView titleText, Toolbar toolbar) {
    // The base binding is set up first; each view is then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.musicList = musicList;
    this.root = root;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
