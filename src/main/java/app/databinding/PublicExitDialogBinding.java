/*
 * Binds the public_popup_exit_dialog layout: the fields hold its ConstraintLayout root and seven
 * required children, namely two ImageViews, four TextViews and a FrameLayout named feedContainer.
 * Inflation passes from inflate(inflater) to the three-argument inflate and then to bind, the only
 * place instances are created. bind resolves each id in order. It either returns a complete
 * binding or throws a NullPointerException carrying the resource name of the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class PublicExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView chaiImage;

  @NonNull
  public final TextView lossMoneyText;

  /**
   * Bound to exit_tv_cancel, while the TextView for exit_tv_cancel1 is cancelText, so the two
   * fields use ids with the same prefix but different view types.
   */
  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final TextView zuanqianText;

  private PublicExitDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView chaiImage, @NonNull TextView lossMoneyText,
      @NonNull ImageView cancelImage, @NonNull TextView cancelText, @NonNull TextView checkText,
      @NonNull FrameLayout feedContainer, @NonNull TextView zuanqianText) {
    this.rootLayout = rootLayout;
    this.chaiImage = chaiImage;
    this.lossMoneyText = lossMoneyText;
    this.cancelImage = cancelImage;
    this.cancelText = cancelText;
    this.checkText = checkText;
    this.feedContainer = feedContainer;
    this.zuanqianText = zuanqianText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the dialog root itself rather than the parent. The root
    // is added to parent afterwards only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.public_popup_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicExitDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, with id still
    // set to the failing id. A layout missing dialog_tv_loss_money, for instance, fails there and
    // never looks up exit_tv_cancel or any later id.
    missingId: {
      id = R.id.chai_iv;
      ImageView chaiImage = ViewBindings.findChildViewById(rootView, id);
      if (chaiImage == null) {
        break missingId;
      }

      id = R.id.dialog_tv_loss_money;
      TextView lossMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (lossMoneyText == null) {
        break missingId;
      }

      id = R.id.exit_tv_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.exit_tv_cancel1;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.exit_tv_check;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.feed_container_exit_dialog;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.money_tv_zuanqian;
      TextView zuanqianText = ViewBindings.findChildViewById(rootView, id);
      if (zuanqianText == null) {
        break missingId;
      }

      return new PublicExitDialogBinding((ConstraintLayout) rootView, chaiImage, lossMoneyText,
          cancelImage, cancelText, checkText, feedContainer, zuanqianText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
