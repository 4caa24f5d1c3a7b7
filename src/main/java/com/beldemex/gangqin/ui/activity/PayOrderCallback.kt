/*
 * Handles the server reply to an order request: both outcomes dismiss the loading dialog, and on
 * success the returned order string goes with payType to startOrderPay.
 */
package com.beldemex.gangqin.ui.activity

import android.text.TextUtils
import app.dialog.LoadingDialog
import com.hjq.toast.ToastUtils
import com.beldemex.gangqin.utils.helper.ApiRequestUtil

class PayOrderCallback(
    private val dialog: LoadingDialog,
    private val activity: KINGVipActivity,
    private val payType: Int
) : ApiRequestUtil.ResultCallback {
    override fun onSuccess(data: Any) {
        dialog.dismiss()
        val orderInfo = data as String
        // Only payMode 1 proceeds; any other mode just closes the dialog.
        if (activity.payMode.toString() == "1") {
            if (!TextUtils.isEmpty(orderInfo)) {
                activity.startOrderPay(orderInfo, payType)
            } else {
                ToastUtils.show("未返回订单信息")
            }
        }
    }

    override fun onFault() {
        dialog.dismiss()
    }
}
