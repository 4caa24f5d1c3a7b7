/*
 * Launches an Alipay deduct-signing flow from the VIP activity and reacts to its outcome. Calling
 * the instance logs exposure events and passes the caller's parameter map to the OpenAuthTask,
 * whose callback hands the result code and Bundle to handleSignResult. On code 9000 with a
 * non-empty status, it stores the agreement in AppConfig and UserPrefs, closes the activity's
 * dialogs and leaves the screen. With an empty status, it offers a retry through SignRetryAction
 * and, 500 ms later, restarts payment if AppConfig.payRetryPending is set.
 */
package com.beldemex.gangqin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.alipay.sdk.app.OpenAuthTask
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.utils.helper.UserPrefs
import com.beldemex.gangqin.MainActivity
import com.beldemex.gangqin.bean.dj.OpenMemberBean
import com.beldemex.gangqin.utils.helper.AnalyticsTracker
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import org.json.JSONObject

class AlipaySignTask(
    private val activity: KINGVipActivity,
    private val task: OpenAuthTask,
    private val map: HashMap<String, String>,
    private val bean: OpenMemberBean
) : () -> Unit {
    override fun invoke() {
        ApiRequestUtil.logTypeBuryingPoint("会员开通页-签约页")
        ApiRequestUtil.logTypeBuryingPoint("签约页面曝光前")
        AnalyticsTracker.trackPageEvent(activity, "page_vip_page_sign_show")
        // Only resultCode and the result Bundle are forwarded to handleSignResult; the callback's
        // middle message argument is ignored.
        task.execute("alipaydj", OpenAuthTask.BizType.Deduct, map,
            { resultCode, _, result ->
                handleSignResult(resultCode, result)
            }, true)
    }

    private fun handleSignResult(resultCode: Int, result: Bundle?) {
        Log.e("zymzym", "1:$resultCode")
        ApiRequestUtil.logTypeBuryingPoint("签约页面曝光后")
        // Codes 4000, 4001, 5000 and any unlisted code are only logged, so the activity stays open
        // and no retry is offered.
        when (resultCode) {
            4000 -> Log.e("AliPay", "系统错误")
            4001 -> Log.e("AliPay", "未安装支付宝")
            5000 -> Log.e("AliPay", "3秒内重复调用")
            9000 -> {
                // The failure counter is reset on every 9000 result, before the status inside the
                // response is examined.
                AppConfig.signFailCount = 0
                // The signing response is a JSON string carrying the agreement number and status
                val json = JSONObject(result?.getString("alipay_user_agreement_page_sign_response") ?: "")
                val agreementNo = json.optString("agreement_no")
                val status = json.optString("status")
                Log.e("zymzym", "2:$agreementNo,$status")
                // A non-empty status is the only success test here, so the agreement number is
                // stored even when it is empty.
                if (status.isNotEmpty()) {
                    AnalyticsTracker.trackSignSuccess(activity, activity.umengPaySource)
                    ApiRequestUtil.logTypeBuryingPoint("会员开通页-签约成功")
                    AnalyticsTracker.trackPageEvent(activity, "page_vip_page_sign_success")
                    if (activity.agreementDialog != null) {
                        if (activity.agreementDialog?.isShowing == true) {
                            activity.agreementDialog?.dismiss()
                        }
                    }
                    if (activity.loadingDiaLog.isShowing) {
                        activity.loadingDiaLog.dismiss()
                    }
                    UserPrefs.setSigned(true)
                    AppConfig.memberName = bean.name
                    AppConfig.agreementNo = agreementNo
                    AppConfig.signStatus = status
                    // An act extra that is 0 or absent just closes this screen; any other value
                    // opens MainActivity first, so the user lands there.
                    if (activity.intent.getIntExtra("act", 0) == 0) {
                        activity.finish()
                    } else {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                } else {
                    // The confirm dialog is shown only when no retry is already pending, and it is
                    // given SignRetryAction, which calls startPayment.
                    if (!AppConfig.payRetryPending) {
                        activity.showConfirmDialog(activity, SignRetryAction(activity))
                    }
                    // After 500 ms, if payRetryPending has been set, it is cleared before
                    // startPayment, so each delayed check starts payment at most once.
                    Handler().postDelayed({
                        Log.e("zymzym", "open ali")
                        if (AppConfig.payRetryPending) {
                            AppConfig.payRetryPending = false
                            activity.startPayment()
                        }
                    }, 500)
                }
            }
            else -> Log.e("AliPay", "未知错误:$resultCode")
        }
    }
}
