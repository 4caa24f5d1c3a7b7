/*
 * Inflates the agreement bottom layout and finds its four required child views by id, keeping them
 * beside the LinearLayoutCompat root for direct access. inflate always inflates without attaching,
 * adds the root to parent itself when asked, then hands the root to bind. bind looks up each id in
 * a fixed order and builds the binding only when all four are found. Otherwise it throws a
 * NullPointerException whose message names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.widget.dj.SmoothCheckBox;

public final class AgreementBottomTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final SmoothCheckBox agreeCheckBox;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView disagreeText;

  private AgreementBottomTwoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView agreeText, @NonNull SmoothCheckBox agreeCheckBox,
      @NonNull TextView agreementText, @NonNull TextView disagreeText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.agreeCheckBox = agreeCheckBox;
    this.agreementText = agreementText;
    this.disagreeText = disagreeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBottomTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementBottomTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params, and the attachment happens on the next
    // lines. As a result, root is always the layout's own top view, never parent.
    View root = inflater.inflate(R.layout.agreement_bottom_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws only after root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static AgreementBottomTwoLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id searched last, so after a break it names the view that was not found.
    int id;
    // Every break from this labeled block skips the constructor and falls through to the exception
    // below.
    missingId: {
      id = R.id.buAgree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.buAgree_ico;
      SmoothCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.but_agreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tvDisagree;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayoutCompat; any other root type
      // throws ClassCastException.
      return new AgreementBottomTwoLayoutBinding((LinearLayoutCompat) rootView, agreeText,
          agreeCheckBox, agreementText, disagreeText);
    }
    // For example, if buAgree is found but buAgree_ico is not, id still holds R.id.buAgree_ico and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
