/*
 * Binds the dialog_check_2 layout, a ConstraintLayout root holding an inner ConstraintLayout,
 * background and close images and two text views, to final fields. inflate creates the view
 * unattached, adds it to parent only when asked, and then calls bind. bind resolves the ids in a
 * fixed order: agree, all, background, button, close. That order decides which id the exception
 * names when several are missing.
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

public final class DialogCheck2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final ConstraintLayout allContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView closeImage;

  private DialogCheck2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeText,
      @NonNull ConstraintLayout allContainer, @NonNull ImageView backgroundImage,
      @NonNull TextView buttonText, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.allContainer = allContainer;
    this.backgroundImage = backgroundImage;
    this.buttonText = buttonText;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheck2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view below keeps parent's layout parameters;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_check_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheck2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the missing view; for
    // example, if agree is found but all is not, the message names R.id.all.
    missingId: {
      id = R.id.agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.all;
      ConstraintLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogCheck2Binding((ConstraintLayout) rootView, agreeText, allContainer,
          backgroundImage, buttonText, closeImage);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException for an id that has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
