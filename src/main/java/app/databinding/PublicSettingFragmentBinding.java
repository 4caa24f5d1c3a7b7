/*
 * Binds the settings fragment layout: a NestedScrollView root with nineteen required child views,
 * each exposed as a final field. inflate builds the tree from R.layout.public_setting_fragment,
 * attaches it to the parent if asked, and hands it to bind. bind resolves the nineteen ids in a
 * fixed sequence and constructs the object only after all of them succeed. Otherwise it throws a
 * NullPointerException naming the first absent id. Because the fields are set once by the private
 * constructor, a binding never holds a partial set of views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class PublicSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout homeList;

  @NonNull
  public final TextView lockDesc;

  @NonNull
  public final ImageView loginVipIcon;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final LinearLayout loginBlock;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginDesc;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final TextView memberDate;

  @NonNull
  public final TextView openVipText;

  @NonNull
  public final ImageView photoHead;

  /**
   * Bound as a LinearLayout from R.id.tv_app_v; the text shown inside it comes separately from
   * appVersionText.
   */
  @NonNull
  public final LinearLayout appVersionLayout;

  @NonNull
  public final TextView appVersionText;

  /**
   * Bound as a LinearLayout from R.id.tv_user_yhfk; a view of another type under that id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout userFeedbackLayout;

  /**
   * Bound as a LinearLayout from R.id.tv_user_yhxx.
   */
  @NonNull
  public final LinearLayout userAgreementLayout;

  /**
   * Bound as a LinearLayout from R.id.tv_user_yxxx, an id that differs from the one above by a
   * single letter.
   */
  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout vipBlock;

  @NonNull
  public final LinearLayout vipDesc;

  @NonNull
  public final TextView zxAccount;

  /**
   * Private, so an instance exists only through bind, directly or via inflate, and every argument
   * has passed its null check.
   */
  private PublicSettingFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout homeList, @NonNull TextView lockDesc,
      @NonNull ImageView loginVipIcon, @NonNull LinearLayout loginContainer,
      @NonNull LinearLayout loginBlock, @NonNull TextView loginTitle,
      @NonNull TextView loginDesc, @NonNull TextView loginPhone, @NonNull TextView memberDate,
      @NonNull TextView openVipText, @NonNull ImageView photoHead,
      @NonNull LinearLayout appVersionLayout, @NonNull TextView appVersionText,
      @NonNull LinearLayout userFeedbackLayout, @NonNull LinearLayout userAgreementLayout,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull LinearLayout vipBlock,
      @NonNull LinearLayout vipDesc, @NonNull TextView zxAccount) {
    this.rootView = rootView;
    this.homeList = homeList;
    this.lockDesc = lockDesc;
    this.loginVipIcon = loginVipIcon;
    this.loginContainer = loginContainer;
    this.loginBlock = loginBlock;
    this.loginTitle = loginTitle;
    this.loginDesc = loginDesc;
    this.loginPhone = loginPhone;
    this.memberDate = memberDate;
    this.openVipText = openVipText;
    this.photoHead = photoHead;
    this.appVersionLayout = appVersionLayout;
    this.appVersionText = appVersionText;
    this.userFeedbackLayout = userFeedbackLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.vipBlock = vipBlock;
    this.vipDesc = vipDesc;
    this.zxAccount = zxAccount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so attachment happens only through the addView below,
    // while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.public_setting_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSettingFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookups run top to bottom, and each one must succeed before the next starts. If both
    // home_list and zx_account are absent, only home_list is reported.
    missingId: {
      id = R.id.home_list;
      LinearLayout homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.lock_tv_des;
      TextView lockDesc = ViewBindings.findChildViewById(rootView, id);
      if (lockDesc == null) {
        break missingId;
      }

      id = R.id.login_iv_vip;
      ImageView loginVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginVipIcon == null) {
        break missingId;
      }

      id = R.id.login_ll;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_ll_block;
      LinearLayout loginBlock = ViewBindings.findChildViewById(rootView, id);
      if (loginBlock == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_tv_des;
      TextView loginDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.login_tv_phone;
      TextView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.member_tv_date;
      TextView memberDate = ViewBindings.findChildViewById(rootView, id);
      if (memberDate == null) {
        break missingId;
      }

      id = R.id.open_tv_vip;
      TextView openVipText = ViewBindings.findChildViewById(rootView, id);
      if (openVipText == null) {
        break missingId;
      }

      id = R.id.photo_iv_head;
      ImageView photoHead = ViewBindings.findChildViewById(rootView, id);
      if (photoHead == null) {
        break missingId;
      }

      // Although the id starts with tv_, this lookup expects a LinearLayout; the matching text
      // view is resolved separately under tv_app_v_text.
      id = R.id.tv_app_v;
      LinearLayout appVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_v_text;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.tv_user_yhfk;
      LinearLayout userFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_yhxx;
      LinearLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_yxxx;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.vip_ll_block;
      LinearLayout vipBlock = ViewBindings.findChildViewById(rootView, id);
      if (vipBlock == null) {
        break missingId;
      }

      id = R.id.vip_ll_des;
      LinearLayout vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all nineteen views were found.
      id = R.id.zx_account;
      TextView zxAccount = ViewBindings.findChildViewById(rootView, id);
      if (zxAccount == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type throws ClassCastException after
      // every lookup has succeeded.
      return new PublicSettingFragmentBinding((NestedScrollView) rootView, homeList, lockDesc,
          loginVipIcon, loginContainer, loginBlock, loginTitle, loginDesc, loginPhone, memberDate,
          openVipText, photoHead, appVersionLayout, appVersionText, userFeedbackLayout,
          userAgreementLayout, privacyPolicyLayout, vipBlock, vipDesc, zxAccount);
    }
    // Example: if home_list is absent, the first check breaks out with id equal to R.id.home_list.
    // The message becomes "Missing required view with ID: " followed by the qualified name
    // package:id/home_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
