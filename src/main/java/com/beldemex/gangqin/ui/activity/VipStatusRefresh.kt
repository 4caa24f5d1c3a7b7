package com.beldemex.gangqin.ui.activity

class VipStatusRefresh(
    private val activity: KINGVipActivity
) : () -> Unit {
    override fun invoke() {
        activity.startPayment()
    }
}
