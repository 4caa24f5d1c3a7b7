/*
 * Backs the dialog_request_permission layout, a LinearLayout holding four TextViews for cancel, a
 * description, a settings action and tips. Callers go through inflate or bind; inflate builds the
 * views and calls bind. bind resolves each TextView below the root and refuses to create the
 * binding unless all four are present. The resulting object only holds references and sets no
 * listeners or text.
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

public final class RequestPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionCancel;

  /**
   * Looked up by id pop_permission_permission, so the field name does not match its id.
   */
  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView permissionSet;

  @NonNull
  public final TextView permissionTips;

  private RequestPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permissionCancel, @NonNull TextView permissionDesc,
      @NonNull TextView permissionSet, @NonNull TextView permissionTips) {
    this.rootView = rootView;
    this.permissionCancel = permissionCancel;
    this.permissionDesc = permissionDesc;
    this.permissionSet = permissionSet;
    this.permissionTips = permissionTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Needs no parent; the root is inflated detached and must be added to a window or container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPermissionDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, while a full
    // match returns from inside it.
    missingId: {
      id = R.id.pop_permission_cancel;
      TextView permissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (permissionCancel == null) {
        break missingId;
      }

      id = R.id.pop_permission_permission;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.pop_permission_set;
      TextView permissionSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionSet == null) {
        break missingId;
      }

      id = R.id.pop_permission_tips;
      TextView permissionTips = ViewBindings.findChildViewById(rootView, id);
      if (permissionTips == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, as the cast requires; a root of another type
      // throws ClassCastException.
      return new RequestPermissionDialogBinding((LinearLayout) rootView, permissionCancel,
          permissionDesc, permissionSet, permissionTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
