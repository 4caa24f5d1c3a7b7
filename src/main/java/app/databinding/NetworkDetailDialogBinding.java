/*
 * Wraps the login_demo_dialog_network_detail layout in an object whose fields point at its nine
 * required child views, with the LinearLayout root returned by getRoot. Both inflate overloads
 * load the layout and hand the result to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all of them are found. If a lookup fails, bind stops at that id and
 * throws a NullPointerException naming it, so a layout edit that drops or renames one of these ids
 * shows up at the first inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class NetworkDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView initCostTimeText;

  @NonNull
  public final TextView ltWapText;

  @NonNull
  public final LinearLayout ltWapLayout;

  @NonNull
  public final TextView msgTipOneText;

  @NonNull
  public final TextView msgTipTwoText;

  @NonNull
  public final TextView networkTypeText;

  @NonNull
  public final TextView preCostTimeText;

  @NonNull
  public final TextView wifiStateText;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null.
   */
  private NetworkDetailDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnSure,
      @NonNull TextView initCostTimeText, @NonNull TextView ltWapText,
      @NonNull LinearLayout ltWapLayout, @NonNull TextView msgTipOneText,
      @NonNull TextView msgTipTwoText, @NonNull TextView networkTypeText,
      @NonNull TextView preCostTimeText, @NonNull TextView wifiStateText) {
    this.rootLayout = rootLayout;
    this.btnSure = btnSure;
    this.initCostTimeText = initCostTimeText;
    this.ltWapText = ltWapText;
    this.ltWapLayout = ltWapLayout;
    this.msgTipOneText = msgTipOneText;
    this.msgTipTwoText = msgTipTwoText;
    this.networkTypeText = networkTypeText;
    this.preCostTimeText = preCostTimeText;
    this.wifiStateText = wifiStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NetworkDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built. Inflating with attach false
    // makes the call return the inflated root rather than the parent, and the root is then added
    // by hand. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_demo_dialog_network_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkDetailDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the missing
    // view. For example, if btn_sure is found but init_cost_time is not, the message names
    // init_cost_time and the later ids are never checked.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.init_cost_time;
      TextView initCostTimeText = ViewBindings.findChildViewById(rootView, id);
      if (initCostTimeText == null) {
        break missingId;
      }

      id = R.id.lt_wap;
      TextView ltWapText = ViewBindings.findChildViewById(rootView, id);
      if (ltWapText == null) {
        break missingId;
      }

      id = R.id.lt_wap_layout;
      LinearLayout ltWapLayout = ViewBindings.findChildViewById(rootView, id);
      if (ltWapLayout == null) {
        break missingId;
      }

      id = R.id.msg_tip_one;
      TextView msgTipOneText = ViewBindings.findChildViewById(rootView, id);
      if (msgTipOneText == null) {
        break missingId;
      }

      id = R.id.msg_tip_two;
      TextView msgTipTwoText = ViewBindings.findChildViewById(rootView, id);
      if (msgTipTwoText == null) {
        break missingId;
      }

      id = R.id.network_type;
      TextView networkTypeText = ViewBindings.findChildViewById(rootView, id);
      if (networkTypeText == null) {
        break missingId;
      }

      id = R.id.pre_cost_time;
      TextView preCostTimeText = ViewBindings.findChildViewById(rootView, id);
      if (preCostTimeText == null) {
        break missingId;
      }

      id = R.id.wifi_state;
      TextView wifiStateText = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new NetworkDetailDialogBinding((LinearLayout) rootView, btnSure, initCostTimeText,
          ltWapText, ltWapLayout, msgTipOneText, msgTipTwoText, networkTypeText, preCostTimeText,
          wifiStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
