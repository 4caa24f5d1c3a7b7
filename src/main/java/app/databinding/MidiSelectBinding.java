/*
 * Holds typed references to the eight views of the activity_midi_select layout and offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in the
 * inherited bind helper, both keyed by R.layout.activity_midi_select. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The class is abstract, so the
 * object returned is a concrete subclass that the data binding library picks for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class MidiSelectBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ListView listView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView collectButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Receives views the subclass has already located, plus the count of observed local fields;
     * the fields are final, so each view reference is fixed once the binding exists.
     */
    public MidiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText searchEdit, FrameLayout frameContainer, LinearLayout containerLayout,
            ListView listView, ConstraintLayout rootLayout, ImageView collectButton,
            TextView titleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.frameContainer = frameContainer;
        this.containerLayout = containerLayout;
        this.listView = listView;
        this.rootLayout = rootLayout;
        this.collectButton = collectButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static MidiSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout parameters for the inflated view, and the result is the
        // binding rather than root even when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MidiSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MidiSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MidiSelectBinding>inflateInternal(inflater, R.layout.activity_midi_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MidiSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MidiSelectBinding>inflateInternal(inflater, R.layout.activity_midi_select, null, false, component);
    }

    public static MidiSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MidiSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited helper returns a plain ViewDataBinding, hence the cast to this type.
        return (MidiSelectBinding)bind(component, view, R.layout.activity_midi_select);
    }
}
