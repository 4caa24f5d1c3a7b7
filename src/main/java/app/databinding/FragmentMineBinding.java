/*
 * Gives typed access to the views of the "mine" fragment layout: the app image, name and version
 * texts, a centre text, an ID text and four row layouts. inflate builds the tree, optionally adds
 * it to a parent, and passes it to bind. bind looks up all nine children and either builds the
 * binding or throws for the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView djId;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout userFeedbackLayout;

  @NonNull
  public final LinearLayout userProLayout;

  /**
   * The constructor takes the views in field order, which differs from the order bind looks them
   * up. Changing one list does not reorder the other.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView appImage,
      @NonNull TextView appName, @NonNull TextView appVersion, @NonNull TextView centerText,
      @NonNull TextView djId, @NonNull LinearLayout mineLayout,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout userFeedbackLayout,
      @NonNull LinearLayout userProLayout) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.appName = appName;
    this.appVersion = appVersion;
    this.centerText = centerText;
    this.djId = djId;
    this.mineLayout = mineLayout;
    this.privacyLayout = privacyLayout;
    this.userFeedbackLayout = userFeedbackLayout;
    this.userProLayout = userProLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the parent's layout params still apply; the parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in resource-ID order, not field order: mine_text_center is checked last even
    // though centerText is the fourth constructor argument. So if both mine_dj_id and
    // mine_text_center are absent, the error names mine_dj_id.
    missingId: {
      id = R.id.mine_app_img;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.mine_app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.mine_app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.mine_dj_id;
      TextView djId = ViewBindings.findChildViewById(rootView, id);
      if (djId == null) {
        break missingId;
      }

      id = R.id.mine_lin;
      LinearLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.mine_lin_privacy;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.mine_lin_user_fb;
      LinearLayout userFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.mine_lin_user_pro;
      LinearLayout userProLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProLayout == null) {
        break missingId;
      }

      // This lookup comes last, so a missing centre text is reported only when the eight views
      // before it were all found.
      id = R.id.mine_text_center;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws a ClassCastException instead of
      // the missing-view error.
      return new FragmentMineBinding((LinearLayout) rootView, appImage, appName, appVersion,
          centerText, djId, mineLayout, privacyLayout, userFeedbackLayout, userProLayout);
    }
    // id still holds the ID whose lookup broke out of the block, so its resource name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
