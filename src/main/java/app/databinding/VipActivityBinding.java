package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.widget.RecommendedPriceView;

/**
 * A view binding for the {@code activity_vip} layout.
 */
public final class VipActivityBinding implements ViewBinding {
  /**
   * The root's type is fixed by the cast in bind. If the top element of activity_vip stops being a
   * ConstraintLayout, bind throws ClassCastException, and only after every child lookup has
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null, because bind builds an instance only after each
   * of these ids has been found under the root.
   */
  @NonNull
  public final ImageView agree;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final LinearLayout price1;

  @NonNull
  public final LinearLayout price11;

  @NonNull
  public final LinearLayout price2;

  @NonNull
  public final LinearLayout price22;

  @NonNull
  public final LinearLayout price3;

  @NonNull
  public final LinearLayout price33;

  @NonNull
  public final RecommendedPriceView recommendedPriceView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final LinearLayout txt;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt12;

  @NonNull
  public final TextView txt13;

  @NonNull
  public final TextView txt21;

  @NonNull
  public final TextView txt22;

  @NonNull
  public final TextView txt24;

  @NonNull
  public final TextView txt31;

  @NonNull
  public final TextView txt32;

  @NonNull
  public final TextView txt34;

  @NonNull
  public final ImageView vipIvTag;

  @NonNull
  public final ImageView vipIvTag1;

  @NonNull
  public final ImageView vipIvTag2;

  @NonNull
  public final ConstraintLayout vipOfferContent;

  @NonNull
  public final TextView vipOfferCountdownTip;

  @NonNull
  public final ConstraintLayout vipOfferOverlay;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind;
   * many parameters share a type, so a swap would still compile and bind the wrong views.
   */
  private VipActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agree,
      @NonNull TextView agreementText, @NonNull ImageView back, @NonNull TextView pay,
      @NonNull TextView payTypeText, @NonNull LinearLayout price1, @NonNull LinearLayout price11,
      @NonNull LinearLayout price2, @NonNull LinearLayout price22, @NonNull LinearLayout price3,
      @NonNull LinearLayout price33, @NonNull RecommendedPriceView recommendedPriceView,
      @NonNull ConstraintLayout toolbar, @NonNull LinearLayout txt, @NonNull TextView txt11,
      @NonNull TextView txt12, @NonNull TextView txt13, @NonNull TextView txt21,
      @NonNull TextView txt22, @NonNull TextView txt24, @NonNull TextView txt31,
      @NonNull TextView txt32, @NonNull TextView txt34, @NonNull ImageView vipIvTag,
      @NonNull ImageView vipIvTag1, @NonNull ImageView vipIvTag2,
      @NonNull ConstraintLayout vipOfferContent, @NonNull TextView vipOfferCountdownTip,
      @NonNull ConstraintLayout vipOfferOverlay) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreementText = agreementText;
    this.back = back;
    this.pay = pay;
    this.payTypeText = payTypeText;
    this.price1 = price1;
    this.price11 = price11;
    this.price2 = price2;
    this.price22 = price22;
    this.price3 = price3;
    this.price33 = price33;
    this.recommendedPriceView = recommendedPriceView;
    this.toolbar = toolbar;
    this.txt = txt;
    this.txt11 = txt11;
    this.txt12 = txt12;
    this.txt13 = txt13;
    this.txt21 = txt21;
    this.txt22 = txt22;
    this.txt24 = txt24;
    this.txt31 = txt31;
    this.txt32 = txt32;
    this.txt34 = txt34;
    this.vipIvTag = vipIvTag;
    this.vipIvTag1 = vipIvTag1;
    this.vipIvTag2 = vipIvTag2;
    this.vipOfferContent = vipOfferContent;
    this.vipOfferCountdownTip = vipOfferCountdownTip;
    this.vipOfferOverlay = vipOfferOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element get no LayoutParams, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false, so the returned view is the inflated root rather than the
    // parent. The parent still supplies LayoutParams for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and returns a binding only if all
   * are present. Throws NullPointerException naming the first id not found; later ids are not
   * checked.
   */
  @NonNull
  public static VipActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves the block with id still holding the lookup that failed. The return inside is
    // the only way out on success.
    missingId: {
      id = R.id.agree;
      ImageView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_type_text;
      TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      id = R.id.price_1;
      LinearLayout price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price_11;
      LinearLayout price11 = ViewBindings.findChildViewById(rootView, id);
      if (price11 == null) {
        break missingId;
      }

      id = R.id.price_2;
      LinearLayout price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price_22;
      LinearLayout price22 = ViewBindings.findChildViewById(rootView, id);
      if (price22 == null) {
        break missingId;
      }

      id = R.id.price_3;
      LinearLayout price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.price_33;
      LinearLayout price33 = ViewBindings.findChildViewById(rootView, id);
      if (price33 == null) {
        break missingId;
      }

      id = R.id.recommended_price_view;
      RecommendedPriceView recommendedPriceView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedPriceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt;
      LinearLayout txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_1_1;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt_1_2;
      TextView txt12 = ViewBindings.findChildViewById(rootView, id);
      if (txt12 == null) {
        break missingId;
      }

      id = R.id.txt_1_3;
      TextView txt13 = ViewBindings.findChildViewById(rootView, id);
      if (txt13 == null) {
        break missingId;
      }

      id = R.id.txt_2_1;
      TextView txt21 = ViewBindings.findChildViewById(rootView, id);
      if (txt21 == null) {
        break missingId;
      }

      id = R.id.txt_2_2;
      TextView txt22 = ViewBindings.findChildViewById(rootView, id);
      if (txt22 == null) {
        break missingId;
      }

      id = R.id.txt_2_4;
      TextView txt24 = ViewBindings.findChildViewById(rootView, id);
      if (txt24 == null) {
        break missingId;
      }

      id = R.id.txt_3_1;
      TextView txt31 = ViewBindings.findChildViewById(rootView, id);
      if (txt31 == null) {
        break missingId;
      }

      id = R.id.txt_3_2;
      TextView txt32 = ViewBindings.findChildViewById(rootView, id);
      if (txt32 == null) {
        break missingId;
      }

      id = R.id.txt_3_4;
      TextView txt34 = ViewBindings.findChildViewById(rootView, id);
      if (txt34 == null) {
        break missingId;
      }

      id = R.id.vip_iv_tag;
      ImageView vipIvTag = ViewBindings.findChildViewById(rootView, id);
      if (vipIvTag == null) {
        break missingId;
      }

      id = R.id.vip_iv_tag1;
      ImageView vipIvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (vipIvTag1 == null) {
        break missingId;
      }

      id = R.id.vip_iv_tag2;
      ImageView vipIvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (vipIvTag2 == null) {
        break missingId;
      }

      id = R.id.vip_offer_content;
      ConstraintLayout vipOfferContent = ViewBindings.findChildViewById(rootView, id);
      if (vipOfferContent == null) {
        break missingId;
      }

      id = R.id.vip_offer_countdown_tip;
      TextView vipOfferCountdownTip = ViewBindings.findChildViewById(rootView, id);
      if (vipOfferCountdownTip == null) {
        break missingId;
      }

      id = R.id.vip_offer_overlay;
      ConstraintLayout vipOfferOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vipOfferOverlay == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type.
      return new VipActivityBinding((ConstraintLayout) rootView, agree, agreementText, back, pay,
          payTypeText, price1, price11, price2, price22, price3, price33, recommendedPriceView,
          toolbar, txt, txt11, txt12, txt13, txt21, txt22, txt24, txt31, txt32, txt34, vipIvTag,
          vipIvTag1, vipIvTag2, vipOfferContent, vipOfferCountdownTip, vipOfferOverlay);
    }
    // For a missing pay view the message reads like "Missing required view with ID:
    // <package>:id/pay", using the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
