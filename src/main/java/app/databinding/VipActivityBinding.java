/*
 * Holds direct references to the views of the activity_vip layout: a toolbar, three price cards
 * with their selected-state layouts and labels, pay and agreement controls, tag images and an
 * offer overlay. The inflate methods inflate the layout and pass the root to bind. bind resolves
 * all twenty-nine required children by id, throws on the first missing one, and otherwise hands
 * them with the ConstraintLayout root to the private constructor. Several field names differ from
 * their ids, so changes to the layout must follow the ids used in bind.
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
   * Returned by getRoot and typed as ConstraintLayout, so bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with id agree, not to an id named after the field.
   */
  @NonNull
  public final ImageView privacyCheckIcon;

  @NonNull
  public final TextView agreementText;

  /**
   * Bound to id back, and to id pay for payButton below.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView payTypeText;

  /**
   * The three cards bind to price_1, price_2 and price_3, and their selected layouts to price_11,
   * price_22 and price_33.
   */
  @NonNull
  public final LinearLayout firstCard;

  @NonNull
  public final LinearLayout firstSelected;

  @NonNull
  public final LinearLayout secondCard;

  @NonNull
  public final LinearLayout secondSelected;

  @NonNull
  public final LinearLayout thirdCard;

  @NonNull
  public final LinearLayout thirdSelected;

  /**
   * A custom widget, so bind requires the view with id recommended_price_view to be this class.
   */
  @NonNull
  public final RecommendedPriceView recommendedPriceView;

  /**
   * Despite its name, a ConstraintLayout, not a Toolbar widget; a layout using another class here
   * fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final LinearLayout txt;

  /**
   * Labels bind to txt_1_1, txt_1_2 and txt_1_3 for the first card, in name, price, description
   * order.
   */
  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView firstPrice;

  @NonNull
  public final TextView firstDesc;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final TextView secondPrice;

  /**
   * Bound to txt_2_4, not txt_2_3, and thirdDesc likewise to txt_3_4, so the second and third
   * cards skip the third suffix used by the first.
   */
  @NonNull
  public final TextView secondDesc;

  @NonNull
  public final TextView thirdName;

  @NonNull
  public final TextView thirdPrice;

  @NonNull
  public final TextView thirdDesc;

  /**
   * The three tag images bind to vip_iv_tag, vip_iv_tag1 and vip_iv_tag2.
   */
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
   * Private, so bind is the only path to an instance and every field is non-null once constructed.
   */
  private VipActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView privacyCheckIcon,
      @NonNull TextView agreementText, @NonNull ImageView closeButton, @NonNull TextView payButton,
      @NonNull TextView payTypeText, @NonNull LinearLayout firstCard, @NonNull LinearLayout firstSelected,
      @NonNull LinearLayout secondCard, @NonNull LinearLayout secondSelected, @NonNull LinearLayout thirdCard,
      @NonNull LinearLayout thirdSelected, @NonNull RecommendedPriceView recommendedPriceView,
      @NonNull ConstraintLayout toolbar, @NonNull LinearLayout txt, @NonNull TextView firstName,
      @NonNull TextView firstPrice, @NonNull TextView firstDesc, @NonNull TextView secondName,
      @NonNull TextView secondPrice, @NonNull TextView secondDesc, @NonNull TextView thirdName,
      @NonNull TextView thirdPrice, @NonNull TextView thirdDesc, @NonNull ImageView vipIvTag,
      @NonNull ImageView vipIvTag1, @NonNull ImageView vipIvTag2,
      @NonNull ConstraintLayout vipOfferContent, @NonNull TextView vipOfferCountdownTip,
      @NonNull ConstraintLayout vipOfferOverlay) {
    this.rootView = rootView;
    this.privacyCheckIcon = privacyCheckIcon;
    this.agreementText = agreementText;
    this.closeButton = closeButton;
    this.payButton = payButton;
    this.payTypeText = payTypeText;
    this.firstCard = firstCard;
    this.firstSelected = firstSelected;
    this.secondCard = secondCard;
    this.secondSelected = secondSelected;
    this.thirdCard = thirdCard;
    this.thirdSelected = thirdSelected;
    this.recommendedPriceView = recommendedPriceView;
    this.toolbar = toolbar;
    this.txt = txt;
    this.firstName = firstName;
    this.firstPrice = firstPrice;
    this.firstDesc = firstDesc;
    this.secondName = secondName;
    this.secondPrice = secondPrice;
    this.secondDesc = secondDesc;
    this.thirdName = thirdName;
    this.thirdPrice = thirdPrice;
    this.thirdDesc = thirdDesc;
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
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on a root whose parent state is decided by
    // attachToParent alone.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // attachToParent true with a null parent would fail here, so callers passing true must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_vip hierarchy, but rootView must be a ConstraintLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static VipActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The block ends early on the first null lookup; id then still names that lookup, so only one
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.agree;
      ImageView privacyCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckIcon == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_type_text;
      TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      id = R.id.price_1;
      LinearLayout firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.price_11;
      LinearLayout firstSelected = ViewBindings.findChildViewById(rootView, id);
      if (firstSelected == null) {
        break missingId;
      }

      id = R.id.price_2;
      LinearLayout secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.price_22;
      LinearLayout secondSelected = ViewBindings.findChildViewById(rootView, id);
      if (secondSelected == null) {
        break missingId;
      }

      id = R.id.price_3;
      LinearLayout thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.price_33;
      LinearLayout thirdSelected = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelected == null) {
        break missingId;
      }

      id = R.id.recommended_price_view;
      // The generic lookup casts at this assignment, so a view with this id but another class
      // throws ClassCastException rather than being reported as missing.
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
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.txt_1_2;
      TextView firstPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      id = R.id.txt_1_3;
      TextView firstDesc = ViewBindings.findChildViewById(rootView, id);
      if (firstDesc == null) {
        break missingId;
      }

      id = R.id.txt_2_1;
      TextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.txt_2_2;
      TextView secondPrice = ViewBindings.findChildViewById(rootView, id);
      if (secondPrice == null) {
        break missingId;
      }

      // Lookups run in the order listed, so when several views are missing the earliest one in
      // this sequence is the one reported.
      id = R.id.txt_2_4;
      TextView secondDesc = ViewBindings.findChildViewById(rootView, id);
      if (secondDesc == null) {
        break missingId;
      }

      id = R.id.txt_3_1;
      TextView thirdName = ViewBindings.findChildViewById(rootView, id);
      if (thirdName == null) {
        break missingId;
      }

      id = R.id.txt_3_2;
      TextView thirdPrice = ViewBindings.findChildViewById(rootView, id);
      if (thirdPrice == null) {
        break missingId;
      }

      id = R.id.txt_3_4;
      TextView thirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (thirdDesc == null) {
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

      // Reached only when all twenty-nine lookups returned non-null; the argument order must match
      // the constructor's parameter order, as several neighbours share a type and a swap would
      // still compile.
      return new VipActivityBinding((ConstraintLayout) rootView, privacyCheckIcon, agreementText, closeButton, payButton,
          payTypeText, firstCard, firstSelected, secondCard, secondSelected, thirdCard, thirdSelected, recommendedPriceView,
          toolbar, txt, firstName, firstPrice, firstDesc, secondName, secondPrice, secondDesc, thirdName, thirdPrice, thirdDesc, vipIvTag,
          vipIvTag1, vipIvTag2, vipOfferContent, vipOfferCountdownTip, vipOfferOverlay);
    }
    // For a missing payButton view the message reads like "Missing required view with ID:
    // <package>:id/pay", using the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is raised instead of returning null, so
    // callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
