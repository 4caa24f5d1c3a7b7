/*
 * Shows a loading dialog whose image spins until the dialog stops. The static factory builds the
 * dialog, and its constructor inflates the layout, blocks cancelling and starts an endless
 * rotation before the dialog is shown. onStop then cancels and clears that animator.
 */
package com.beldemex.gangqin.widget.dialog.dj;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.beldemex.gangqin.R;
import com.beldemex.publics.callback.DialogCallBack;

/**
 * Non-cancelable loading dialog with a rotating indicator.
 */
public class LoadingDialog extends Dialog implements View.OnClickListener {

    private ImageView loadingImage;
    private DialogCallBack callBack;
    private Activity activity;
    private ObjectAnimator rotateAnimator = null;

    public LoadingDialog(@NonNull Activity context, DialogCallBack callBack) {
        super(context);
        activity = context;
        // A transparent window background means only the inflated layout is drawn around the
        // spinner.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.callBack = callBack;
        initView(context);
    }

    private void cancelAnimation() {
        if (null != rotateAnimator) {
            rotateAnimator.cancel();
            // Clearing the field turns any later call into a no-op.
            rotateAnimator = null;
        }
    }
    
    private void startRotation(ImageView imageView) {
        // One full turn every 1200 ms, repeated without end. The linear interpolator keeps the
        // speed constant, so there is no slowdown where each loop joins the next.
        rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0.0F, 360.0F);
        rotateAnimator.setDuration(1200L);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_http, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // The back key and outside touches are both ignored, so the dialog closes only when code
        // calls dismiss on the instance.
        setCancelable(false);
        loadingImage = view.findViewById(R.id.loading_iv);
        startRotation(loadingImage);
    }

    private void showDialog() {
        show();
    }

    /**
     * Returns the dialog it has just shown, so the caller keeps a handle to dismiss it later.
     */
    public static LoadingDialog showLoading(Activity activity, DialogCallBack callBack) {
        LoadingDialog dialog = new LoadingDialog(activity, callBack);
        dialog.showDialog();
        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Without this, the endlessly repeating animator would keep running after the dialog
        // stops.
        cancelAnimation();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
    }
}
