/*
 * When invoked, posts finishPriceAnimation(targetPrice) to the activity's delayHandler to run 500
 * ms later.
 */
package com.beldemex.gangqin.ui.activity

class DelayedPriceApply(
    private val activity: KINGVipActivity,
    private val targetPrice: String
) : () -> Unit {
    override fun invoke() {
        activity.delayHandler.postDelayed({
            activity.finishPriceAnimation(targetPrice)
        }, 500)
    }
}
