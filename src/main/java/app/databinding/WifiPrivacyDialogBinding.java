/*
 * Binds public_dialog_wifi_privacy_agreement, a dialog with a LinearLayout root, and exposes its
 * title and tips texts, back and go-home texts, a content frame, and the user policy and protocol
 * texts. inflate always inflates detached and routes through bind, which resolves the seven
 * required children in a fixed order and either builds the binding or throws for the first missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

/**
 * A binding representation of the app:layout/public_dialog_wifi_privacy_agreement layout.
 */
public final class WifiPrivacyDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView backText;

    @NonNull
    public final TextView goHomeButton;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * tipsText and titleText are typed AppCompatTextView; findChildViewById is generic, so a view
     * of another type at tv_tips or tv_title fails on assignment with ClassCastException rather
     * than with the missing-id error.
     */
    @NonNull
    public final AppCompatTextView tipsText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView userPolicyText;

    @NonNull
    public final TextView userProtocolText;

    private WifiPrivacyDialogBinding(@NonNull LinearLayout rootLayout , @NonNull TextView backText
            , @NonNull TextView goHomeButton , @NonNull FrameLayout contentFrame
            , @NonNull AppCompatTextView tipsText , @NonNull AppCompatTextView titleText
            , @NonNull TextView userPolicyText , @NonNull TextView userProtocolText
            ) {
        this.rootLayout = rootLayout;
        this.backText = backText;
        this.goHomeButton = goHomeButton;
        this.contentFrame = contentFrame;
        this.tipsText = tipsText;
        this.titleText = titleText;
        this.userPolicyText = userPolicyText;
        this.userProtocolText = userProtocolText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
    @NonNull
    public static WifiPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is handled by the addView below, so a true value with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.public_dialog_wifi_privacy_agreement, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiPrivacyDialogBinding bind(@NonNull View rootView) {
        int id;
        // The order btn_go_home, fl_content_4, tv_back, tv_tips, tv_title, tv_user_policy,
        // tv_user_protocol decides which id is reported when several are absent, and id is updated
        // before each lookup for that purpose.
        missingId: {
            id = R.id.btn_go_home;
            TextView goHomeButton = ViewBindings.findChildViewById(rootView, id);
            if (goHomeButton == null) {
                break missingId;
            }

            id = R.id.fl_content_4;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView backText = ViewBindings.findChildViewById(rootView, id);
            if (backText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_user_policy;
            TextView userPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (userPolicyText == null) {
                break missingId;
            }

            id = R.id.tv_user_protocol;
            TextView userProtocolText = ViewBindings.findChildViewById(rootView, id);
            if (userProtocolText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which puts backText before goHomeButton
            // even though go-home is looked up first; both are TextView, so swapping them would
            // still compile and would silently cross the two fields.
            return new WifiPrivacyDialogBinding((LinearLayout) rootView, backText
                    , goHomeButton, contentFrame
                    , tipsText, titleText
                    , userPolicyText, userProtocolText
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With tv_tips missing, for example, the first three lookups succeed, id holds
        // R.id.tv_tips, and the message ends with a resource name ending in id/tv_tips.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
