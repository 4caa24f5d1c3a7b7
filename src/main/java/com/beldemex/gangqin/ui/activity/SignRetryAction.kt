/*
 * Callable that restarts payment through the activity's startPayment.
 */
package com.beldemex.gangqin.ui.activity

class SignRetryAction(
    private val activity: KINGVipActivity
) : () -> Unit {
    override fun invoke() {
        activity.startPayment()
    }
}
