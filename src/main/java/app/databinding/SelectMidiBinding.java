/*
 * Holds typed references to the views of activity_select_midi: a frame, a container, a toolbar, a
 * title, two labels and two images. The class is abstract, so instances are returned as a subclass
 * by the inflateInternal and bind calls in ViewDataBinding. The non-deprecated inflate and bind
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that
 * take an explicit component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldemex.gangqin.R;

/**
 * A databinding representation of the {@code app:layout/activity_select_midi} layout.
 */
public abstract class SelectMidiBinding extends ViewDataBinding {

    /**
     * localFieldCount is passed straight to ViewDataBinding, and every view must already be
     * resolved by the caller because the fields are final and assigned only here.
     */
    public SelectMidiBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout contentFrame
        , android.widget.LinearLayout contentContainer
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView blocksLabel
        , android.widget.TextView rhythmLabel
        , android.widget.TextView titleText
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.contentContainer = contentContainer;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.rootLayout = rootLayout;
        this.blocksLabel = blocksLabel;
        this.rhythmLabel = rhythmLabel;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView blocksLabel;
    @NonNull
    public final android.widget.TextView rhythmLabel;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Deprecated
    @NonNull
    public static SelectMidiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id given to inflateInternal ties the result to activity_select_midi; with no
        // parent and attachToRoot false the returned tree is detached.
        return ViewDataBinding.<SelectMidiBinding>inflateInternal(inflater, R.layout.activity_select_midi, null, false, component);
    }

    @NonNull
    public static SelectMidiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SelectMidiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded, so attaching happens inside the inflater rather than through
        // a separate addView.
        return ViewDataBinding.<SelectMidiBinding>inflateInternal(inflater, R.layout.activity_select_midi, root, attachToRoot, component);
    }

    @NonNull
    public static SelectMidiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectMidiBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns a plain ViewDataBinding; unlike
        // inflate, this overload is not marked NonNull.
        return (SelectMidiBinding)bind(component, view, R.layout.activity_select_midi);
    }

    public static SelectMidiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
