/*
 * Wraps an inflated dialog_chong_qian view tree, giving typed access to its root constraint layout
 * and three text views. inflate creates the views and passes the root to bind, which checks the
 * children by id in order (pay_btn, vip_agreement, yuan) and returns a binding only when all three
 * exist; otherwise it throws with the name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

/**
 * Typed handles to the views of dialog_chong_qian, the "VIP activated" dialog.
 */
public final class ChongQianDialogBinding implements ViewBinding {
  /**
   * Public here, so callers can reach the root directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView vipAgreement;

  @NonNull
  public final TextView yuan;

  private ChongQianDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView payButton, @NonNull TextView vipAgreement, @NonNull TextView yuan) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.vipAgreement = vipAgreement;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChongQianDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChongQianDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached afterwards,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chong_qian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChongQianDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception,
    // with id left at the failed lookup.
    missingId: {
      id = R.id.pay_btn;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.vip_agreement;
      TextView vipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vipAgreement == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = ViewBindings.findChildViewById(rootView, id);
      if (yuan == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast fails.
      return new ChongQianDialogBinding((ConstraintLayout) rootView, payButton, vipAgreement, yuan);
    }
    // Example: if yuan is absent, id is R.id.yuan and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
