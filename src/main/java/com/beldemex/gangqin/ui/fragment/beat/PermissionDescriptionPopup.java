/*
 * Shows a text message in a popup pinned to the top of an activity's window, and hides it again.
 * The PopupWindow is built on the first show and reused afterwards, so only its message text
 * changes between shows.
 */
package com.beldemex.gangqin.ui.fragment.beat;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldemex.gangqin.R;

public class PermissionDescriptionPopup {



    /**
     * Null until the first show; hidePopup relies on that to do nothing before then.
     */
    private PopupWindow popupWindow;

    /**
     * The transparent background drawable, together with outside touchable, lets a touch outside
     * the popup dismiss it.
     */
    private void showPopup(Activity activity, ViewGroup parent, String title, String message) {
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, parent, false);
            popupWindow = new PopupWindow(activity);
            popupWindow.setContentView(popupView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
        }

        TextView messageView = popupWindow.getContentView().findViewById(R.id.tv_permission_description_message);
        messageView.setText(message);

        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public void hidePopup() {
        // Returns early when the popup was never built or is already hidden.
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }

    public void show( Activity activity, String title, String message) {
        // The decor view is the window's root, so the popup is placed relative to the whole window
        // rather than one view.
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        showPopup(activity, parent, title, message);
    }
}
