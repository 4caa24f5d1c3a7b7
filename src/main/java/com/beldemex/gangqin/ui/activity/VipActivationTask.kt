/*
 * Marks the VIP privacy box as checked in both the activity and AppConfig, shows the active icon,
 * then calls checkVipAndPay after 500 ms.
 */
package com.beldemex.gangqin.ui.activity

import android.os.Handler
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.R

class VipActivationTask(
    private val activity: KINGVipActivity
) : () -> Unit {
    override fun invoke() {
        activity.privacyChecked = true
        AppConfig.vipPrivacyChecked = true
        activity.binding.privacyCheckIcon.setImageResource(R.mipmap.icon_active)
        Handler().postDelayed({
            activity.checkVipAndPay()
        }, 500)
    }
}
