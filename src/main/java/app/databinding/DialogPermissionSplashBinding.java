/*
 * Gives typed access to the views of the first-install permission splash dialog layout. inflate
 * builds the view tree and passes it to bind. bind looks up eight required children in a fixed
 * order and builds the binding only when all eight exist; otherwise it throws, naming the first
 * missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class DialogPermissionSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView cxvText;

  @NonNull
  public final TextView hpbText;

  @NonNull
  public final TextView htlText;

  @NonNull
  public final TextView nq7Text;

  @NonNull
  public final TextView refTitle;

  @NonNull
  public final ConstraintLayout skeLayout;

  @NonNull
  public final ConstraintLayout y1uLayout;

  /**
   * The constructor is private, so bind is the only place an instance is made, and it runs only
   * after every lookup has succeeded.
   */
  private DialogPermissionSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull TextView cxvText, @NonNull TextView hpbText,
      @NonNull TextView htlText, @NonNull TextView nq7Text, @NonNull TextView refTitle,
      @NonNull ConstraintLayout skeLayout, @NonNull ConstraintLayout y1uLayout) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.cxvText = cxvText;
    this.hpbText = hpbText;
    this.htlText = htlText;
    this.nq7Text = nq7Text;
    this.refTitle = refTitle;
    this.skeLayout = skeLayout;
    this.y1uLayout = y1uLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the parent can still supply layout params.
    // Attaching is done by hand below, so bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_first_install_permission_splash_two, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. At that point id still holds the ID
    // that failed. For example, if cxv is absent, the code stops there and hpb and the rest are
    // never searched.
    missingId: {
      id = R.id.a1j;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cxv;
      TextView cxvText = ViewBindings.findChildViewById(rootView, id);
      if (cxvText == null) {
        break missingId;
      }

      id = R.id.hpb;
      TextView hpbText = ViewBindings.findChildViewById(rootView, id);
      if (hpbText == null) {
        break missingId;
      }

      id = R.id.htl;
      TextView htlText = ViewBindings.findChildViewById(rootView, id);
      if (htlText == null) {
        break missingId;
      }

      id = R.id.nq7;
      TextView nq7Text = ViewBindings.findChildViewById(rootView, id);
      if (nq7Text == null) {
        break missingId;
      }

      id = R.id.ref_title;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      id = R.id.ske;
      ConstraintLayout skeLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeLayout == null) {
        break missingId;
      }

      id = R.id.y1u;
      ConstraintLayout y1uLayout = ViewBindings.findChildViewById(rootView, id);
      if (y1uLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new DialogPermissionSplashBinding((ConstraintLayout) rootView, scrollView, cxvText,
          hpbText, htlText, nq7Text, refTitle, skeLayout, y1uLayout);
    }
    // id names the lookup that broke out of the block, so the message reports the resource name of
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
