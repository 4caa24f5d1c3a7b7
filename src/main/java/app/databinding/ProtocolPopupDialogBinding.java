/*
 * Binds the protocal_popup_dialog layout to final fields: a ConstraintLayout root holding an agree
 * text view, a FrameLayout container and a description text view. inflate creates the view
 * unattached, adds it to parent only when asked, and then calls bind. bind resolves agree,
 * feed_container_exit_dialog and proto_tv_des in that order and throws on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class ProtocolPopupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final TextView protoDescText;

  private ProtocolPopupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeText, @NonNull FrameLayout feedContainer,
      @NonNull TextView protoDescText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.feedContainer = feedContainer;
    this.protoDescText = protoDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name keeps its own spelling and must match the resource; parent gives layout
    // parameters, and attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.protocal_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolPopupDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // R.id.agree is also used by dialog_check_2, but the lookup only searches this rootView, so
      // the ids do not collide.
      id = R.id.agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      // The container field is bound to feed_container_exit_dialog; a layout without that id fails
      // here, before the description is looked up.
      id = R.id.feed_container_exit_dialog;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.proto_tv_des;
      TextView protoDescText = ViewBindings.findChildViewById(rootView, id);
      if (protoDescText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ProtocolPopupDialogBinding((ConstraintLayout) rootView, agreeText, feedContainer,
          protoDescText);
    }
    // The message carries the resource name of whichever id was last assigned, which is the one
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
