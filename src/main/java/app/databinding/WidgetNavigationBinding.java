/*
 * Gives typed access to the widget_navigationview layout: a LinearLayout root holding a
 * RadioGroup, four RadioButtons and a NoScrollableViewPager. inflate loads the layout, optionally
 * adds it to a parent and passes it to bind. bind resolves the six ids in a fixed order and
 * constructs the binding only when every one is present. A missing id ends bind with a
 * NullPointerException naming that id, so an instance never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.widget.lzy.NoScrollableViewPager;

public final class WidgetNavigationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's parameter with the same name is a plain View
   * that gets cast into this field's type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton indexButton;

  @NonNull
  public final RadioButton locationButton;

  @NonNull
  public final RadioButton messageButton;

  @NonNull
  public final RadioButton mineButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NoScrollableViewPager viewPager;

  private WidgetNavigationBinding(@NonNull LinearLayout rootView, @NonNull RadioButton indexButton,
      @NonNull RadioButton locationButton, @NonNull RadioButton messageButton,
      @NonNull RadioButton mineButton, @NonNull RadioGroup radioGroup,
      @NonNull NoScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.indexButton = indexButton;
    this.locationButton = locationButton;
    this.messageButton = messageButton;
    this.mineButton = mineButton;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated LinearLayout rather than parent.
    // Adding it by hand afterwards needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_navigationview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    // id is assigned before each lookup, so a break leaves it naming the absent view. With
    // button_index present but button_location absent, the thrown message names button_location,
    // and radioGroup and viewPager are never searched.
    missingId: {
      id = R.id.button_index;
      RadioButton indexButton = ViewBindings.findChildViewById(rootView, id);
      if (indexButton == null) {
        break missingId;
      }

      id = R.id.button_location;
      RadioButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.button_message;
      RadioButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.button_mine;
      RadioButton mineButton = ViewBindings.findChildViewById(rootView, id);
      if (mineButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new WidgetNavigationBinding((LinearLayout) rootView, indexButton, locationButton,
          messageButton, mineButton, radioGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
