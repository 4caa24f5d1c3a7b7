/*
 * Abstract data-binding holder for the activity_collect layout, exposing its search box, list,
 * title and toolbar as typed fields. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with the layout id. Each passes DataBindingUtil's default component when
 * none is given, and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldemex.gangqin.R;

public abstract class CollectActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses must pass views in this parameter order, where listView precedes contentLayout,
   * unlike the field order. bindingComponent, root and the field count go straight to
   * ViewDataBinding.
   */
  public CollectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, LinearLayout searchLayout, ListView listView,
      ConstraintLayout contentLayout, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.searchLayout = searchLayout;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach flag is forwarded as given, unlike the overloads taking only an inflater and a
    // component, which always inflate detached with no parent.
    return ViewDataBinding.<CollectActivityBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  public static CollectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding for the layout id, so the cast narrows it. It
    // succeeds only if data binding maps activity_collect to this type or a subclass.
    return (CollectActivityBinding)bind(component, view, R.layout.activity_collect);
  }

  @Deprecated
  @NonNull
  public static CollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectActivityBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  @NonNull
  public static CollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
