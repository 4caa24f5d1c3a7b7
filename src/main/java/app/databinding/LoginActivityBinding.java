/*
 * Holds direct references to the views of the activity_login layout, so callers reach each child
 * without repeated lookups. Both inflate methods end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind resolves every required child by id and throws on the
 * first one that is absent. Otherwise it hands the ScrollView root and all sixteen children to the
 * private constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

/**
 * A view binding for the {@code activity_login} layout.
 */
public final class LoginActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editMobile;

  /**
   * Typed as AppCompatEditText, unlike editMobile, so bind requires the edit_mobile_code view to
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText editMobileCode;

  @NonNull
  public final ImageView ivMobileClose;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ImageView loginAppLogo;

  @NonNull
  public final TextView loginAppName;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final ImageView loginBottomImg;

  @NonNull
  public final TextView loginBottomPrivacy;

  @NonNull
  public final TextView loginBottomProtocol;

  /**
   * Declared as a TextView, so the login_button view may be any TextView subclass, a Button
   * included.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final LinearLayout loginTop;

  @NonNull
  public final LinearLayout loginTvChange;

  @NonNull
  public final TextView tvMobileCode;

  /**
   * Private, so bind is the only way to obtain an instance, which guarantees every field was found
   * before construction.
   */
  private LoginActivityBinding(@NonNull ScrollView rootView, @NonNull EditText editMobile,
      @NonNull AppCompatEditText editMobileCode, @NonNull ImageView ivMobileClose,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull ImageView loginAppLogo,
      @NonNull TextView loginAppName, @NonNull ImageView loginBack,
      @NonNull ImageView loginBottomImg, @NonNull TextView loginBottomPrivacy,
      @NonNull TextView loginBottomProtocol, @NonNull TextView loginButton,
      @NonNull LinearLayout loginContent, @NonNull LinearLayout loginTop,
      @NonNull LinearLayout loginTvChange, @NonNull TextView tvMobileCode) {
    this.rootView = rootView;
    this.editMobile = editMobile;
    this.editMobileCode = editMobileCode;
    this.ivMobileClose = ivMobileClose;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.loginAppLogo = loginAppLogo;
    this.loginAppName = loginAppName;
    this.loginBack = loginBack;
    this.loginBottomImg = loginBottomImg;
    this.loginBottomPrivacy = loginBottomPrivacy;
    this.loginBottomProtocol = loginBottomProtocol;
    this.loginButton = loginButton;
    this.loginContent = loginContent;
    this.loginTop = loginTop;
    this.loginTvChange = loginTvChange;
    this.tvMobileCode = tvMobileCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root gets no layout params from a container
   * and is not attached.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater so attachment is done explicitly below; the parent, when
    // given, still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing hierarchy: rootView must be a ScrollView, or the cast on return throws
   * ClassCastException, and it must contain every id below.
   */
  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if edit_mobile is found but edit_mobile_code is not, id is R.id.edit_mobile_code
    // when the throw below runs.
    missingId: {
      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_mobile_code;
      AppCompatEditText editMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (editMobileCode == null) {
        break missingId;
      }

      id = R.id.iv_mobile_close;
      ImageView ivMobileClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileClose == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.login_app_logo;
      ImageView loginAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginAppLogo == null) {
        break missingId;
      }

      id = R.id.login_app_name;
      TextView loginAppName = ViewBindings.findChildViewById(rootView, id);
      if (loginAppName == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_bottom_img;
      ImageView loginBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomImg == null) {
        break missingId;
      }

      id = R.id.login_bottom_privacy;
      TextView loginBottomPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomPrivacy == null) {
        break missingId;
      }

      // The id is spelled login_bottom_protocal while the field is loginBottomProtocol, so a
      // layout rename must follow the id, not the field name.
      id = R.id.login_bottom_protocal;
      TextView loginBottomProtocol = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomProtocol == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_content;
      LinearLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.login_top;
      LinearLayout loginTop = ViewBindings.findChildViewById(rootView, id);
      if (loginTop == null) {
        break missingId;
      }

      id = R.id.login_tv_change;
      LinearLayout loginTvChange = ViewBindings.findChildViewById(rootView, id);
      if (loginTvChange == null) {
        break missingId;
      }

      id = R.id.tv_mobile_code;
      TextView tvMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCode == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new LoginActivityBinding((ScrollView) rootView, editMobile, editMobileCode,
          ivMobileClose, llOne, llTwo, loginAppLogo, loginAppName, loginBack, loginBottomImg,
          loginBottomPrivacy, loginBottomProtocol, loginButton, loginContent, loginTop,
          loginTvChange, tvMobileCode);
    }
    // Converts the numeric id into its package:type/entry name so the exception names the view; an
    // id with no matching resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
