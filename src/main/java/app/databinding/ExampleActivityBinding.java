/*
 * Wraps the root ConstraintLayout of activity_example for view binding; inflate builds the view
 * tree and hands it to bind, which only checks and casts the root because this layout exposes no
 * child views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldemex.gangqin.R;

/**
 * A binding representation of the app:layout/activity_example layout.
 */
public final class ExampleActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    private ExampleActivityBinding(@NonNull ConstraintLayout rootLayout ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    @NonNull
    public static ExampleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExampleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Parent is passed only so the inflater can supply layout params, with false so the view
        // is attached at most once by the addView below; with attachToRoot true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_example, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExampleActivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ExampleActivityBinding((ConstraintLayout) rootView
        );
    }
}
