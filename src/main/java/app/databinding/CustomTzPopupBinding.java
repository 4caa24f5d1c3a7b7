/*
 * Inflates the custom_tz_popup layout and binds seven required child views to final fields beside
 * its LinearLayout root: a close image, a frame container, a constraint layout, two images and two
 * texts. inflate never lets the inflater attach the view; it adds root to parent itself when
 * attachToParent is true, then calls bind. bind looks up the ids in a fixed order inside a labeled
 * block, and builds the binding only if every lookup succeeds. The first failed lookup leaves its
 * id in id, and that id's resource name goes into the NullPointerException thrown after the block.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class CustomTzPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private CustomTzPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull FrameLayout feedContainer, @NonNull ConstraintLayout imageContainer,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.feedContainer = feedContainer;
    this.imageContainer = imageContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTzPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTzPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root stays the popup's LinearLayout and is added
    // to parent only on the next line.
    View root = inflater.inflate(R.layout.custom_tz_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTzPopupBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it always holds the id that returned null.
    int id;
    // Any break leaves this block without constructing anything and continues to the exception.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.feed_container_exit_dialog;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      // The view under R.id.imageView is stored as a ConstraintLayout. If that id resolves to
      // another view type, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.imageView;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast requires the popup's top view to be a LinearLayout.
      return new CustomTzPopupBinding((LinearLayout) rootView, closeButton, feedContainer,
          imageContainer, firstImage, secondImage, firstText, secondText);
    }
    // For example, if the first six ids resolve but textView46 does not, id is R.id.textView46 and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
