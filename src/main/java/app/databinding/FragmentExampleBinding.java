/*
 * Wraps an inflated fragment_example view tree, giving typed access to its root linear layout,
 * four plain views and one LZYRippleButton. inflate creates the views and calls bind, which looks
 * up five children by id in a fixed order and either returns a binding holding them all or throws
 * naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.widget.lzy.LZYRippleButton;

/**
 * Typed handles to the views of fragment_example.
 */
public final class FragmentExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four of the fields are typed only as View, so callers must cast them before using anything
   * specific to their real widget type.
   */
  @NonNull
  public final View btnRequestPermission;

  @NonNull
  public final LZYRippleButton exampleView;

  @NonNull
  public final View btnTop;

  @NonNull
  public final View btnBottom;

  @NonNull
  public final View btnOpenExample;

  private FragmentExampleBinding(@NonNull LinearLayout rootView, @NonNull View btnRequestPermission, @NonNull LZYRippleButton exampleView, @NonNull View btnTop, @NonNull View btnBottom, @NonNull View btnOpenExample) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.exampleView = exampleView;
    this.btnTop = btnTop;
    this.btnBottom = btnBottom;
    this.btnOpenExample = btnOpenExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the root is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExampleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one, so after a break it names the
    // view that was not found.
    missingId: {
      id = R.id.example_permission_button;
      View btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.example_ripper_button;
      // The lookup returns whatever type the assignment asks for, so if this id belongs to a view
      // that is not an LZYRippleButton, the assignment throws ClassCastException.
      LZYRippleButton exampleView = ViewBindings.findChildViewById(rootView, id);
      if (exampleView == null) {
        break missingId;
      }

      id = R.id.example_ripper_set1_button;
      View btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.example_ripper_set2_button;
      View btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.example_to_activity;
      View btnOpenExample = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenExample == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentExampleBinding((LinearLayout) rootView, btnRequestPermission, exampleView, btnTop, btnBottom, btnOpenExample);
    }
    // Example: if example_ripper_set2_button is absent, the first three lookups pass and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
