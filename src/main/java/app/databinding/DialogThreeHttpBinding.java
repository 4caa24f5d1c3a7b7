/*
 * Gives typed access to the layout of a small dialog with a close image and an OK text view.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * passes it to bind. bind needs both children to be present and throws otherwise.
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

public final class DialogThreeHttpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView okButton;

  private DialogThreeHttpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView okButton) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeHttpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeHttpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params still apply. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_three_http, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeHttpBinding bind(@NonNull View rootView) {
    int id;
    // close is looked up before ok, so if both are missing the error names close.
    missingId: {
      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogThreeHttpBinding((ConstraintLayout) rootView, closeImage, okButton);
    }
    // The message carries the resource name of the ID that failed, taken from id at the moment of
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
