package com.beldemex.gangqin.ui.activity

class VipStatusRefreshDelayed(
    private val activity: KINGVipActivity
) : () -> Unit {
    override fun invoke() {
        activity.startPayment()
    }
}
