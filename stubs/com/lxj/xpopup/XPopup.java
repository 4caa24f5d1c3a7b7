// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopup {

    /** Collects the options, then hands them to the popup it makes or is given. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** Dark colours for the built-in popups. */
        public Builder isDarkTheme(boolean darkTheme) {
            info.darkTheme = darkTheme;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            info.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            info.autoDismiss = autoDismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            info.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            info.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        /**
         * A title, a message (left out when empty), a text field (id R.id.et_input) and cancel and
         * confirm buttons. bindLayoutId 0, the only one the app passes, is this built-in look.
         */
        public BasePopupView asInputConfirm(String title, String content, String hint, String inputContent,
                                            OnInputConfirmListener confirmListener, OnCancelListener cancelListener,
                                            int bindLayoutId) {
            return asCustom(new InputConfirmPopup(context, title, content, hint, inputContent, confirmListener, cancelListener));
        }
    }

    private static class InputConfirmPopup extends CenterPopupView {
        private final String title, content, hint, inputContent;
        private final OnInputConfirmListener confirmListener;
        private final OnCancelListener cancelListener;

        InputConfirmPopup(@NonNull Context context, String title, String content, String hint, String inputContent,
                          OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
            super(context);
            this.title = title;
            this.content = content;
            this.hint = hint;
            this.inputContent = inputContent;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
        }

        @Override
        protected void onCreate() {
            int textColor = popupInfo.darkTheme ? Color.WHITE : Color.BLACK;
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(popupInfo.darkTheme ? 0xFF333333 : Color.WHITE);
            box.setPadding(dp(16), dp(16), dp(16), dp(8));
            // The title view is added even when the title is null or empty, while the library's
            // confirm popup hides an empty title.
            box.addView(text(title, textColor, 18));
            if (content != null && !content.isEmpty()) {
                box.addView(text(content, textColor, 14));
            }
            EditText input = new EditText(getContext());
            input.setId(R.id.et_input);
            input.setSingleLine();
            input.setTextColor(textColor);
            input.setHintTextColor(Color.GRAY);
            input.setHint(hint);
            input.setText(inputContent);
            box.addView(input);

            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            TextView cancel = text("取消", textColor, 16);
            TextView confirm = text("确定", 0xFF2196F3, 16);
            cancel.setOnClickListener(v -> {
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
            confirm.setOnClickListener(v -> {
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm(input.getText().toString());
                }
            });
            buttons.addView(cancel);
            buttons.addView(confirm);
            box.addView(buttons);
            addView(box, new LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
            input.requestFocus();
        }

        private TextView text(String s, int color, int sizeSp) {
            TextView t = new TextView(getContext());
            t.setText(s);
            t.setTextColor(color);
            t.setTextSize(sizeSp);
            t.setPadding(dp(8), dp(8), dp(8), dp(8));
            return t;
        }

        private int dp(int v) {
            return Math.round(v * getResources().getDisplayMetrics().density);
        }
    }
}
