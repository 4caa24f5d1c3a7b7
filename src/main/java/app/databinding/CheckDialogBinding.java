/*
 * Inflates or wraps the dialog_check layout and holds typed references to its six named views, so
 * callers avoid repeated id lookups. Both inflate overloads funnel into bind, which resolves every
 * view once and fails fast when any is absent. getRoot then gives the ConstraintLayout to place in
 * a window or dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class CheckDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  /**
   * Filled from the view with id all, not from one named after this field.
   */
  @NonNull
  public final ConstraintLayout allContainer;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView price;

  private CheckDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull ConstraintLayout allContainer, @NonNull ImageView background,
      @NonNull TextView button, @NonNull ImageView close, @NonNull TextView price) {
    this.rootView = rootView;
    this.agree = agree;
    this.allContainer = allContainer;
    this.background = background;
    this.button = button;
    this.close = close;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach fixed at false lets the parent's layout params shape
    // the root without adding it. Attaching is then done by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    // Lookups run in field order and stop at the first absent view. For a layout missing close,
    // agree, all, background and button resolve, then the break leaves id set to R.id.close.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.all;
      ConstraintLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CheckDialogBinding((ConstraintLayout) rootView, agree, allContainer, background,
          button, close, price);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
