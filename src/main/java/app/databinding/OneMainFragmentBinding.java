/*
 * Binds the fourteen required views of the fragment_one_main layout to typed final fields. The
 * layout root must be a ConstraintLayout. There is no one-argument inflate here, only the
 * three-argument form, which inflates and then calls bind. bind drives the lookups from an id
 * array instead of a labelled block, so each id's position in that array fixes which cast and
 * constructor parameter receives its view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

/**
 * Typed references to the views in fragment_one_main. Every listed view is required, and the root
 * must be a ConstraintLayout.
 */
public final class OneMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView images;

  @NonNull
  public final ImageView knob;

  @NonNull
  public final LinearLayout menuButton;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final LinearLayout recordButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView timer;

  @NonNull
  public final LinearLayout tool;

  /**
   * Parameter order must match the casts in bind's return, which follow the order of the id array.
   */
  private OneMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull ImageView imageView, @NonNull ImageView imageView12, @NonNull ImageView imageView2,
      @NonNull ImageView images, @NonNull ImageView knob, @NonNull LinearLayout menuButton,
      @NonNull ImageView mic, @NonNull LinearLayout recordButton, @NonNull RecyclerView recyclerView,
      @NonNull ImageView start, @NonNull TextView textView5, @NonNull ImageView timer,
      @NonNull LinearLayout tool) {
    this.rootView = rootView;
    this.countText = countText;
    this.imageView = imageView;
    this.imageView12 = imageView12;
    this.imageView2 = imageView2;
    this.images = images;
    this.knob = knob;
    this.menuButton = menuButton;
    this.mic = mic;
    this.recordButton = recordButton;
    this.recyclerView = recyclerView;
    this.start = start;
    this.textView5 = textView5;
    this.timer = timer;
    this.tool = tool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root. Callers with no
    // parent pass null and false.
    View root = inflater.inflate(R.layout.fragment_one_main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneMainFragmentBinding bind(@NonNull View rootView) {
    // Ids follow the sibling fragment_tow_main: beat_count is the counter, linearLayout2 the
    // settings button, l3 the record button; imageView13 is the knob turning on the dial.
    int[] ids = {R.id.beat_count, R.id.imageView, R.id.imageView12, R.id.imageView2, R.id.images,
        R.id.imageView13, R.id.linearLayout2, R.id.mic, R.id.l3, R.id.recyclerView, R.id.start,
        R.id.textView5, R.id.timer, R.id.tool};
    // views[i] receives the lookup for ids[i], so both arrays share indices 0 to 13.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first null in array order, so the message names that id. For
      // example, if mic is missing, the lookups for l3 and the later ids never run.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casts happen only after every lookup has succeeded. A view that is present but of a
    // different type throws ClassCastException here. Index i always matches ids[i]: views[9] is
    // recyclerView and views[13] is tool.
    return new OneMainFragmentBinding((ConstraintLayout) rootView, (TextView) views[0],
        (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (ImageView) views[4],
        (ImageView) views[5], (LinearLayout) views[6], (ImageView) views[7],
        (LinearLayout) views[8], (RecyclerView) views[9], (ImageView) views[10],
        (TextView) views[11], (ImageView) views[12], (LinearLayout) views[13]);
  }
}
