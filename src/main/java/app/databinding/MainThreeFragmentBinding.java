/*
 * Binds four required views of the fragment_main_three layout, whose root must be a LinearLayout.
 * inflate builds the view tree and hands its root to bind. bind fills the fields only if every id
 * is found, and otherwise throws a NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

/**
 * Typed handles to the views of fragment_main_three, the scores tab.
 */
public final class MainThreeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ListView list;

  /**
   * sc and textView20 are kept as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View sc;

  @NonNull
  public final View textView20;

  private MainThreeFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame, @NonNull ListView list, @NonNull View sc, @NonNull View textView20) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.list = list;
    this.sc = sc;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainThreeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainThreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so this returns the layout's own root. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main_three, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainThreeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if fl_content_2 and list are found but sc is
    // not, the break leaves id at sc and the message names it.
    missingId: {
      id = R.id.fl_content_2;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sc;
      View sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.textView20;
      View textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MainThreeFragmentBinding((LinearLayout) rootView, contentFrame, list, sc, textView20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
