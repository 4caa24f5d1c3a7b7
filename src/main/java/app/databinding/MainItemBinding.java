/*
 * Binds the main_item layout: it inflates the layout, finds its single required
 * RoundCornerProgressBar child by id, and wraps it with the ConstraintLayout root. inflate
 * attaches root to parent itself only when asked, then delegates to bind, which throws a
 * NullPointerException naming the id when the bar is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.beldemex.gangqin.R;

public final class MainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  private MainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes root the item's own ConstraintLayout rather than parent, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBinding bind(@NonNull View rootView) {
    // id keeps the id searched last, so the message after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.roundCornerProgressBar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the item's top view to be a ConstraintLayout.
      return new MainItemBinding((ConstraintLayout) rootView, progressBar);
    }
    // Reached only when R.id.roundCornerProgressBar is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
