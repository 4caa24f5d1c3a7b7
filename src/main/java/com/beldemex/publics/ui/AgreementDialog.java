/*
 * Shows a modal agreement dialog that cannot be left by the back key or by tapping outside, so the
 * user has to press one of its two buttons. Agreeing or going back dismisses the dialog and
 * reports the choice to a DialogCallBack. The two link texts open the user agreement or the
 * privacy policy in WebViewActivity and leave the dialog open. The static showDialog builds a
 * fresh instance and shows it, while the constructor inflates the layout, wires the listeners and
 * starts the heartbeat animation on the agree button.
 */
package com.beldemex.publics.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldemex.gangqin.AppConfig;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.ui.activity.WebViewActivity;
import com.beldemex.publics.callback.DialogCallBack;

public class AgreementDialog extends Dialog implements View.OnClickListener {
    
    private Activity activityDialog;
    private DialogCallBack agreementCallBack;
    private TextView btn_go_home;
    private TextView tv_back;
    private FrameLayout fl_content_4;
    private TextView tv_user_protocol;
    private TextView tv_user_policy;


    /**
     * Makes the window background transparent so that only the layout's own drawing is visible
     * around the content.
     */
    public AgreementDialog(@NonNull Activity context, DialogCallBack agreementCallBack) {
        super(context);
        activityDialog = context;
        // 透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.agreementCallBack = agreementCallBack;
        initView(context);
    }

    private void initView(Context context) {
        View inflate = View.inflate(context, R.layout.public_dialog_wifi_privacy_agreement, null);
        setContentView(inflate);
        // With both cancel paths turned off, the only ways to close the dialog are the agree and
        // back buttons, so a non-null callback always receives either buAgree or disagree.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_user_protocol = inflate.findViewById(R.id.tv_user_protocol);
        tv_user_policy = inflate.findViewById(R.id.tv_user_policy);
        btn_go_home = inflate.findViewById(R.id.btn_go_home);
        tv_back = inflate.findViewById(R.id.tv_back);
        fl_content_4 = inflate.findViewById(R.id.fl_content_4);
        //呼吸动画效果
        Animation heartbeat = AnimationUtils.loadAnimation(context, R.anim.public_heartbeat);
        btn_go_home.startAnimation(heartbeat);
        btn_go_home.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_user_protocol.setOnClickListener(this);
        tv_user_policy.setOnClickListener(this);
    }

    /**
     * Every call builds a new dialog instance, so calling this twice puts two dialogs on screen.
     */
    public static void showDialog(Activity activity, DialogCallBack agreementCallBack) {
        AgreementDialog agreementDialog = new AgreementDialog(activity, agreementCallBack);
        if (!agreementDialog.isShowing()) {
            agreementDialog.showDialog();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dismisses before calling the callback so that the callback can open another screen or
        // dialog without this one still on top; a null callback just closes the dialog.
        if (v.getId() == R.id.btn_go_home) {
            dismiss();
            if (agreementCallBack != null) {
                agreementCallBack.buAgree();
            }
        } else if (v.getId() == R.id.tv_back) {
            dismiss();
            if (agreementCallBack != null) {
                agreementCallBack.disagree();
            }
        } else if (v.getId() == R.id.tv_user_protocol) {
            // Does not dismiss, so the user comes back to the agreement after reading the page.
            WebViewActivity.Companion.start(getContext(), getContext().getString(R.string.user_agreement), AppConfig.USER_AGREEMENT_URL);
        } else if (v.getId() == R.id.tv_user_policy) {
            WebViewActivity.Companion.start(getContext(), getContext().getString(R.string.privacy_policy), AppConfig.PRIVACY_POLICY_URL);
        }
    }


    private void showDialog() {
        show();
    }


}
