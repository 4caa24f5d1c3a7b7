/*
 * Binds activity_phone_pay_browser, a LinearLayout root holding a QMUITopBar and a NewWebView, and
 * exposes both children as fields. inflate builds the tree and delegates to bind, which resolves
 * top_bar and then web_view and throws on the first one absent.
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
import com.beldemex.gangqin.widget.dj.NewWebView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * A binding representation of the app:layout/activity_phone_pay_browser layout.
 */
public final class PhonePayBrowserBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final QMUITopBar topBar;

    @NonNull
    public final NewWebView webView;

    private PhonePayBrowserBinding(@NonNull LinearLayout rootLayout , @NonNull QMUITopBar topBar
            , @NonNull NewWebView webView
            ) {
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
    @NonNull
    public static PhonePayBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhonePayBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.activity_phone_pay_browser, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhonePayBrowserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that after the break it still identifies the missing
            // view; top_bar is checked first, so if both are missing only top_bar is reported.
            id = R.id.top_bar;
            QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            NewWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root itself is only cast, not searched for, so a root that is not a LinearLayout
            // throws ClassCastException even after both children were found.
            return new PhonePayBrowserBinding((LinearLayout) rootView, topBar
                    , webView
            );
        }
        // Resolves the failing id to its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
