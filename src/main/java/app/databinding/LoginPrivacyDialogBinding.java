/*
 * Wraps the login_demo_dialog_privacy layout, a RelativeLayout with two buttons held as
 * loginDemoPrivacyCancel and loginDemoPrivacyEnsure. Inflation and binding follow one path:
 * inflate produces the root, and bind looks up both buttons. bind either returns the binding or
 * throws, naming the first button it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class LoginPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to id login_demo_privace_cancel, whose spelling differs from both the field and the
   * ensure id.
   */
  @NonNull
  public final Button loginDemoPrivacyCancel;

  @NonNull
  public final Button loginDemoPrivacyEnsure;

  private LoginPrivacyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button loginDemoPrivacyCancel, @NonNull Button loginDemoPrivacyEnsure) {
    this.rootView = rootView;
    this.loginDemoPrivacyCancel = loginDemoPrivacyCancel;
    this.loginDemoPrivacyEnsure = loginDemoPrivacyEnsure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent but leaves the
    // adding to the next step. That step requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.login_demo_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPrivacyDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.login_demo_privace_cancel;
      Button loginDemoPrivacyCancel = ViewBindings.findChildViewById(rootView, id);
      if (loginDemoPrivacyCancel == null) {
        break missingId;
      }

      // Reached only after the cancel button was found, so a layout lacking both buttons reports
      // the cancel id.
      id = R.id.login_demo_privacy_ensure;
      Button loginDemoPrivacyEnsure = ViewBindings.findChildViewById(rootView, id);
      if (loginDemoPrivacyEnsure == null) {
        break missingId;
      }

      return new LoginPrivacyDialogBinding((RelativeLayout) rootView, loginDemoPrivacyCancel,
          loginDemoPrivacyEnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
