package com.beldemex.gangqin.ui.activity

class VipStatusRefreshRetry(
    private val activity: KINGVipActivity
) : () -> Unit {
    override fun invoke() {
        activity.startPayment()
    }
}
