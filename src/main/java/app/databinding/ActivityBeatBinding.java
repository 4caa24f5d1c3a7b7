/*
 * Holds typed references to the views of the activity_beat layout for the data binding library: a
 * back image, a constraint container, three text views, two page marker views and a view pager.
 * The static inflate overloads inflate the layout through ViewDataBinding.inflateInternal. The
 * bind overloads wrap a view that is already inflated. Every overload without a component argument
 * passes DataBindingUtil.getDefaultComponent(). The class is abstract, so the object these methods
 * return is a subclass that the library looks up by R.layout.activity_beat.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.beldemex.gangqin.R;

public abstract class ActivityBeatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView swapText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View pageOneMark;

  @NonNull
  public final View pageTwoMark;

  @NonNull
  public final ViewPager viewPager;

  public ActivityBeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ConstraintLayout container, TextView swapText, TextView titleText,
      TextView footerText, View pageOneMark, View pageTwoMark, ViewPager viewPager) {
    // The base constructor receives the component, the root and the count of observable fields it
    // tracks; the final view fields can only be assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.container = container;
    this.swapText = swapText;
    this.titleText = titleText;
    this.footerText = footerText;
    this.pageOneMark = pageOneMark;
    this.pageTwoMark = pageTwoMark;
    this.viewPager = viewPager;
  }

  @Deprecated
  @NonNull
  public static ActivityBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beat, null, false, component);
  }

  @NonNull
  public static ActivityBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so the cast holds only for a view inflated from
    // R.layout.activity_beat.
    return (ActivityBeatBinding)bind(component, view, R.layout.activity_beat);
  }

  public static ActivityBeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
