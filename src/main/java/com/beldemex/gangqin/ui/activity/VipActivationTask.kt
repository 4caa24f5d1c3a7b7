package com.beldemex.gangqin.ui.activity

import android.os.Handler
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.R

class VipActivationTask(
    private val activity: KINGVipActivity
) : () -> Unit {
    override fun invoke() {
        activity.isChecked = true
        AppConfig.vipPrivacyChecked = true
        activity.binding.vipIvActive.setImageResource(R.mipmap.icon_active)
        Handler().postDelayed({
            activity.payOrder()
        }, 500)
    }
}
