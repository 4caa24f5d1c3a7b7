/*
 * Gate before ordering: on success, a user already flagged as VIP gets a toast and nothing more;
 * otherwise the selected member is read and an order is submitted for the current tab.
 */
package com.beldemex.gangqin.ui.activity

import android.text.TextUtils
import android.widget.Toast
import com.beldemex.gangqin.bean.dj.UserInfoWXBean
import com.beldemex.gangqin.utils.helper.ApiRequestUtil

class VipCheckCallback(
    private val activity: KINGVipActivity
) : ApiRequestUtil.ResultCallback {
    override fun onSuccess(data: Any) {
        val bean = data as UserInfoWXBean
        if (!TextUtils.isEmpty(bean.isVip) && bean.isVip == "1") {
            Toast.makeText(activity, "该设备购买的VIP尚未过期，请勿重复支付", Toast.LENGTH_SHORT).show()
            return
        }
        activity.getSelectedMember()
        activity.submitOrder(activity.currentTab)
    }

    /**
     * Failures are ignored, so no order is placed.
     */
    override fun onFault() {}
}
