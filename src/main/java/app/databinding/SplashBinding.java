/*
 * Gives typed access to the splash screen layout: a background image, a progress bar and a tips
 * text. inflate builds the tree from public_activity_splash and hands it to bind. bind finds the
 * three children in order, background then progress then tips, and throws for the first one
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tips;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ProgressBar progress, @NonNull TextView tips) {
    this.rootView = rootView;
    this.background = background;
    this.progress = progress;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated with attachToRoot false and added by hand below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.public_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // If ivBg is absent, the block is left at once and pbProgress and tvTips are never looked up.
    missingId: {
      id = R.id.ivBg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // This assumes the layout root is a ConstraintLayout; any other root fails the cast.
      return new SplashBinding((ConstraintLayout) rootView, background, progress, tips);
    }
    // The name comes from id, which still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
