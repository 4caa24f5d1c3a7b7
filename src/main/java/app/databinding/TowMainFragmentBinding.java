/*
 * Finds the views of the fragment_tow_main layout and keeps them in final fields, so callers avoid
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each required child by id in a fixed order and constructs the binding only when all eighteen are
 * found. Otherwise it throws, naming the resource of the first id that was not found. Several
 * fields are named differently from their ids, for example counterText for beat_count and
 * layoutThree for l3.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.beldemex.gangqin.R;

public final class TowMainFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout file;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView images;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final VerticalRangeSeekBar seekBar;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView timerImage;

  @NonNull
  public final LinearLayout toolLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * parameters follow the layout ids, while some fields rename them: mic becomes micImage, seekbar
   * becomes seekBar, start becomes startImage, timer becomes timerImage and tool becomes
   * toolLayout.
   */
  private TowMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beatCount,
      @NonNull LinearLayout file, @NonNull ImageView imageView, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView2, @NonNull ImageView images,
      @NonNull LinearLayout l1, @NonNull LinearLayout l2, @NonNull LinearLayout l3,
      @NonNull LinearLayout linearLayout2, @NonNull ImageView mic,
      @NonNull VerticalRangeSeekBar seekbar, @NonNull ImageView start, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull ImageView timer, @NonNull LinearLayout tool) {
    this.rootView = rootView;
    this.counterText = beatCount;
    this.file = file;
    this.imageView = imageView;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView2 = imageView2;
    this.images = images;
    this.l1 = l1;
    this.l2 = l2;
    this.layoutThree = l3;
    this.linearLayout2 = linearLayout2;
    this.micImage = mic;
    this.seekBar = seekbar;
    this.startImage = start;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.timerImage = timer;
    this.toolLayout = tool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TowMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not generate layout params for the XML root, and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent, and bind needs that root. Attaching is then done by hand, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tow_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. At that point id
    // still holds the id being searched for, so the message names the first view missing in this
    // order. Example: if beat_count is found but file is not, id equals R.id.file when the block
    // is left.
    missingId: {
      // The view found under beat_count is the one later stored as counterText.
      id = R.id.beat_count;
      TextView beatCount = ViewBindings.findChildViewById(rootView, id);
      if (beatCount == null) {
        break missingId;
      }

      id = R.id.file;
      LinearLayout file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The view with id seekbar must be a VerticalRangeSeekBar; the generic return of
      // findChildViewById is cast on assignment, so a view of another class would raise
      // ClassCastException here.
      VerticalRangeSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.timer;
      ImageView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tool;
      LinearLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast requires
      // the root of fragment_tow_main to be a ConstraintLayout.
      return new TowMainFragmentBinding((ConstraintLayout) rootView, beatCount, file, imageView,
          imageView15, imageView16, imageView2, images, l1, l2, l3, linearLayout2, mic, seekbar,
          start, textView4, textView5, timer, tool);
    }
    // getResourceName turns the numeric id into its full resource name, which is more readable in
    // the exception message than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
