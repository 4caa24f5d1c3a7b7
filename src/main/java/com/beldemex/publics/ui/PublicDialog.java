/*
 * Shows a non-cancellable prompt asking the user to grant location permission. Building the object
 * inflates dialog_public, fills in the fixed title and content text, and shows the dialog at once,
 * so the constructor is the only call a caller needs. Pressing the agree button closes the dialog,
 * and only when fromType equals type (1) does it post ACTION_REQUEST_LOCATION_PERMISSION on the
 * default EventBus. The close icon only dismisses.
 */
package com.beldemex.publics.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldemex.gangqin.R;

import org.greenrobot.eventbus.EventBus;

public class PublicDialog  extends Dialog {

    private Activity mActivity; //上下文

    /**
     * These are the values for fromType; only type (1) leads to the EventBus post, and 2, 3 and 4
     * just close the dialog.
     */
    public static final int type = 1;
    public static final int type2 = 2;
    public static final int type3 = 3;
    public static final int type4 = 4;



    private int fromType;
    public static final String ACTION_REQUEST_LOCATION_PERMISSION = "action_request_location_permission";

    public PublicDialog(@NonNull Activity context,int fromType) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActivity = context;
        this.fromType = fromType;
        // initView must run before initData, because initData writes into the TextViews that
        // initView looks up.
        initView();
        initData();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
    }
    private void initData() {
        tvTitle.setText("获取权限提示");
        tvContent.setText("使用此功能需要先授予定位权限");
    }
    private TextView buAgree;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivDelete;
    private ImageView ivTop;

    public void initView() {
        setContentView(R.layout.dialog_public);
        buAgree = findViewById(R.id.buAgree);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        ivDelete = findViewById(R.id.ivDelete);
        ivTop = findViewById(R.id.ivTop);
        buAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (fromType == type) {
                    // The event is a plain String, so a subscriber has to accept String events and
                    // compare them with this constant.
                    EventBus.getDefault().post(ACTION_REQUEST_LOCATION_PERMISSION);
                    dismiss();
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Callback type with a single method for asking the owner to request location permission.
     */
    public interface OnDialogConfirmListener {
        void requestLocationPermission();
    }

}
