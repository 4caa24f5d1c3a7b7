/*
 * Inflates the common toolbar layout and binds seven required views to final fields beside its
 * LinearLayout root: four image buttons, a ConstraintLayout title bar and two AppCompatTextViews.
 * inflate always inflates with attachment off, adds root to parent only when attachToParent is
 * true, and then calls bind. bind looks the ids up one at a time inside a labeled block and builds
 * the binding only after all seven resolve. The first id that returns null stays in id, and its
 * resource name is reported in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class PublicLayoutCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton onlineButton;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final AppCompatTextView titleText;

  private PublicLayoutCommonToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton closeButton,
      @NonNull ImageButton onlineButton, @NonNull ImageButton refreshButton,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView rightText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.onlineButton = onlineButton;
    this.refreshButton = refreshButton;
    this.titleBar = titleBar;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, so root is the toolbar's own LinearLayout
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.public_layout_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutCommonToolbarBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and therefore names the failing view after any break.
    int id;
    // Each break skips the constructor and continues to the exception after the block.
    missingId: {
      id = R.id.btn_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_online;
      ImageButton onlineButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineButton == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The title bar is looked up after the four buttons, so a missing button is reported before
      // a missing title bar.
      id = R.id.cs_common_title;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_common_right;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the toolbar's top view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new PublicLayoutCommonToolbarBinding((LinearLayout) rootView, backButton, closeButton,
          onlineButton, refreshButton, titleBar, rightText, titleText);
    }
    // For example, if the four buttons resolve but cs_common_title does not, id is
    // R.id.cs_common_title and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
