/*
 * Binds a layout with a RelativeLayout root and one required ImageView, exposed as
 * loginDemoOtherTv. inflate builds the tree from R.layout.login_demo_other_cus_a and calls bind.
 * bind looks that image up by id and throws an exception naming it if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class LoginDemoOtherCusABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginDemoOtherTv;

  private LoginDemoOtherCusABinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loginDemoOtherTv) {
    this.rootView = rootView;
    this.loginDemoOtherTv = loginDemoOtherTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDemoOtherCusABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDemoOtherCusABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_demo_other_cus_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDemoOtherCusABinding bind(@NonNull View rootView) {
    // id is set before the lookup so the error message can name it. With a single lookup, the
    // message can only ever name login_demo_other_tv.
    int id;
    missingId: {
      id = R.id.login_demo_other_tv;
      // The search covers only rootView's descendants; a view under this id that is not an
      // ImageView throws ClassCastException at this assignment.
      ImageView loginDemoOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (loginDemoOtherTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though the
      // lookup succeeded.
      return new LoginDemoOtherCusABinding((RelativeLayout) rootView, loginDemoOtherTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
