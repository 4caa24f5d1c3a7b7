/*
 * Binds the views of the activity_piano layout to typed fields through the AndroidX data binding
 * base class. Eight view fields are filled once by the constructor. The static inflate and bind
 * methods produce instances either by inflating that layout or by attaching to a view that is
 * already inflated. Each non-deprecated factory passes DataBindingUtil's default binding component
 * to a deprecated counterpart, which does the actual work through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.widget.lzy.PianoOverviewView;
import com.beldemex.gangqin.widget.lzy.PianoPlayView;

public abstract class PianoActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView zoomInButton;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final ImageView zoomOutButton;

  @NonNull
  public final PianoOverviewView pianoOverview;

  @NonNull
  public final PianoPlayView pianoPlay;

  @NonNull
  public final TextView blocksButton;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView exitButton;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding first, so the base class is set up before any field is assigned; each view
   * argument is then stored unchanged.
   */
  public PianoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView zoomInButton, ImageView switchButton, ImageView zoomOutButton,
      PianoOverviewView pianoOverview, PianoPlayView pianoPlay, TextView blocksButton,
      ImageView recordButton, ImageView exitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomInButton = zoomInButton;
    this.switchButton = switchButton;
    this.zoomOutButton = zoomOutButton;
    this.pianoOverview = pianoOverview;
    this.pianoPlay = pianoPlay;
    this.blocksButton = blocksButton;
    this.recordButton = recordButton;
    this.exitButton = exitButton;
  }

  @NonNull
  public static PianoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so callers without one get the same result as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PianoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PianoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly, and
    // R.layout.activity_piano fixes which layout is inflated.
    return ViewDataBinding.<PianoActivityBinding>inflateInternal(inflater, R.layout.activity_piano, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PianoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PianoActivityBinding>inflateInternal(inflater, R.layout.activity_piano, null, false, component);
  }

  public static PianoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PianoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, which is why the cast is needed; the
    // layout id tells it which layout the view was inflated from.
    return (PianoActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_piano);
  }
}
