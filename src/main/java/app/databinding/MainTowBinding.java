/*
 * Binds five required views of the fragment_main_tow layout, whose root must be a LinearLayout.
 * inflate builds the view tree and passes its root to bind. bind checks the ids in a fixed order
 * and stops at the first absent one with a NullPointerException naming it. Only a complete set
 * reaches the constructor, so no field of a returned binding is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

/**
 * Typed handles to the views of fragment_main_tow, the recordings tab.
 */
public final class MainTowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout recordingFrame;

  @NonNull
  public final View recordButton;

  @NonNull
  public final View moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View collectButton;

  private MainTowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout recordingFrame, @NonNull View recordButton, @NonNull View moreButton, @NonNull RecyclerView recyclerView, @NonNull View collectButton) {
    this.rootView = rootView;
    this.recordingFrame = recordingFrame;
    this.recordButton = recordButton;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.collectButton = collectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so this returns the inflated root. When attachToParent is true,
    // addView below attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_tow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from layout ids: recordingFrame is frame, recordButton luzhi,
      // moreButton more, and collectButton sc. Renaming an id in the layout breaks the lookup
      // here.
      id = R.id.frame;
      FrameLayout recordingFrame = ViewBindings.findChildViewById(rootView, id);
      if (recordingFrame == null) {
        break missingId;
      }

      id = R.id.luzhi;
      View recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.more;
      View moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment, since the generic lookup's result is cast to the variable's type.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sc;
      View collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException
      // unless the layout root is a LinearLayout.
      return new MainTowBinding((LinearLayout) rootView, recordingFrame, recordButton, moreButton, recyclerView, collectButton);
    }
    // id still holds the lookup that failed. getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
