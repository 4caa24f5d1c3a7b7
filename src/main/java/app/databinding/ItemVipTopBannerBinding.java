/*
 * Binds a layout whose only view is the ImageView at its root, exposing it both as getRoot() and
 * as banner. inflate builds the tree from R.layout.item_vip_top_banner and passes it to bind. bind
 * makes no id lookups, so it never fails because a view is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldemex.gangqin.R;

public final class ItemVipTopBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView banner;

  private ItemVipTopBannerBinding(@NonNull ImageView rootView, @NonNull ImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTopBannerBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the missing-id path used by the other bindings: a null
    // root fails here with the message "rootView", not at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner and the root are the same object; a root of any other type throws ClassCastException.
    ImageView banner = (ImageView) rootView;

    return new ItemVipTopBannerBinding((ImageView) rootView, banner);
  }
}
