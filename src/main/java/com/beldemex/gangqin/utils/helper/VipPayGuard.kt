/*
 * Gates paid or account-bound actions behind login, server session and payment checks.
 * checkFreeAndPay lets free actions through on one device brand and otherwise calls
 * payWithLoginCheck. That method sends logged-out users to a payment page and skips the server
 * check when no phone is stored. Otherwise it asks the server for login status. Status "1" runs
 * the callback, while any other result or a failure clears the stored session. ensureLoggedIn runs
 * the same server check but does nothing for logged-out users. Callbacks and screen launches are
 * posted to the main looper.
 */
package com.beldemex.gangqin.utils.helper

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.beldemex.gangqin.APP
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.bean.dj.UserStatus
import com.beldemex.gangqin.event.dj.LoginEvent
import com.beldemex.gangqin.ui.activity.KINGVipActivity
import com.beldemex.gangqin.ui.activity.LoginActivity
import com.beldemex.gangqin.ui.activity.PhonePay1WebViewActivity
import com.beldemex.gangqin.ui.activity.PhonePay2WebViewActivity
import org.greenrobot.eventbus.EventBus

/** 免费额度与登录态管控 */
object VipPayGuard {
    /**
     * Exact string comparison, so the configured brand must be "HUAWEI" in upper case.
     */
    fun isHuawei() = AppConfig.brand == "HUAWEI"
    
    /** 根据用户状态决定跳转到自己的支付页面还是会员购买页面 */
    private fun openPayPage(context: Context, paySource: String, pageSource: String?) {
        val isOriginal = UserPrefs.isOriginal()
        // Every condition must hold for the own payment page. For example, a show count of 2 with
        // a maximum of 3 passes, but a count of 3 falls through to KINGVipActivity.
        val canPay = isOriginal &&
                !TextUtils.isEmpty(UserPrefs.getOrderUrl()) &&
                UserPrefs.getPayShowCount() < UserPrefs.getPayShowMax() &&
                !UserPrefs.getIsVip() &&
                UserPrefs.getIsLogin() &&
                UserPrefs.getPhoneValid() == 1

        if (canPay) {
            if (!UserPrefs.getIsLogin()) {
                AppConfig.clickSource = "功能(未登录)-点击触发"
            } else {
                AppConfig.clickSource = "功能-点击触发"
            }
            // Only order type 1 opens PhonePay1WebViewActivity. Every other value opens
            // PhonePay2WebViewActivity.
            if (UserPrefs.getOrderType() == 1) {
                PhonePay1WebViewActivity.start(context, UserPrefs.getUserPhone(), UserPrefs.getOrderUrl(), "功能", true)
            } else {
                PhonePay2WebViewActivity.start(context, UserPrefs.getUserPhone(), UserPrefs.getOrderUrl(), "功能", true)
            }
        } else {
            val intent = Intent(context, KINGVipActivity::class.java)
            // Extras are added only when non-blank, so the receiving screen sees an absent key
            // rather than an empty string.
            if (paySource.isNotBlank()) {
                intent.putExtra("umeng_pay_source", paySource)
            }
            if (!pageSource.isNullOrBlank()) {
                intent.putExtra("umeng_page_source", pageSource)
            }
            context.startActivity(intent)
        }
    }

    fun checkFreeAndPay(context: Context, isFree: Boolean, paySource: String = "", pageSource: String? = null, callBack: () -> Unit) {
        if (isHuawei() && isFree) {
            // The callback is posted instead of called inline, so it runs after the current
            // main-thread message even when the caller is already on the main thread.
            Handler(Looper.getMainLooper()).post { callBack() }
        } else {
            payWithLoginCheck(context, paySource, pageSource, callBack)
        }
    }
    
    fun payWithLoginCheck(context: Context, paySource: String = "", pageSource: String? = null, callBack: () -> Unit) {
        // The flag is reset at the start of every call, before any branch returns.
        AppConfig.payFlag = false
        // 检查用户是否已登录
        if (!UserPrefs.getIsLogin()) {
            // 用户未登录，跳转到支付页面
            Handler(Looper.getMainLooper()).post {
                // A logged-out user only sees the payment page, and callBack is never run on this
                // path.
                openPayPage(context, paySource, pageSource)
            }
            return
        }

        // 检查手机号是否为空
        if (UserPrefs.getIsLogin() && UserPrefs.getUserPhone().isNullOrEmpty()) {
            // A logged-in user with no stored phone skips the server check and gets the callback
            // directly.
            Handler(Looper.getMainLooper()).post { callBack() }
            return
        }
        ApiRequestUtil.instance.fetchLoginStatus(object : ApiRequestUtil.ResultCallback {
            override fun onSuccess(t: Any) {
                // The safe cast turns any non-UserStatus result into null. That fails the "1"
                // check and is handled like a lost session.
                val status = t as? UserStatus
                if (status?.loginStatus == "1") {
                    Handler(Looper.getMainLooper()).post { callBack() }
                } else {
                    Handler(Looper.getMainLooper()).post {
                        clearSessionAndPostLogin(context)
                    }
                }
            }

            override fun onFault() {
                Handler(Looper.getMainLooper()).post {
                    clearSessionAndPostLogin(context)
                }
            }

            private fun clearSessionAndPostLogin(ctx: Context) {
                // The observable user is cleared first, then the stored user info, login flag,
                // token, phone and original flag.
                APP.instance.userLiveData.value = null
                UserPrefs.saveUserInfo(null)
                UserPrefs.setIsLogin(false)
                UserPrefs.setToken("")
                UserPrefs.setUserPhone("")
                UserPrefs.setOriginal(false)
                // With the permission granted and no VIP, LoginEvent(1) is posted for a subscriber
                // to handle instead of opening LoginActivity.
                if (AppConfig.Permission.hasPermission() && !UserPrefs.getIsVip()) {
                    EventBus.getDefault().post(LoginEvent(1))
                } else {
                    ctx.startActivity(Intent(ctx, LoginActivity::class.java))
                }
            }
        })
    }

    /**
     * Logged-out users get no callback and no payment page. The caller gets no feedback on this
     * path.
     */
    fun ensureLoggedIn(context: Context, paySource: String = "", pageSource: String? = null, callBack: () -> Unit) {
        // 未登录时不执行回调
        if (!UserPrefs.getIsLogin()) {
            Handler(Looper.getMainLooper()).post { }
            return
        }
        if (UserPrefs.getUserPhone().isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).post { callBack() }
        } else {
            // When checkLogin returns false the call ends without a server request or callback.
            if (!LoginStateChecker.checkLogin(context)) {
                return
            }
            ApiRequestUtil.instance.fetchLoginStatus(object : ApiRequestUtil.ResultCallback {
                override fun onSuccess(t: Any) {
                    val status = t as? UserStatus
                    if (status?.loginStatus == "1") {
                        Handler(Looper.getMainLooper()).post { callBack() }
                    } else {
                        Handler(Looper.getMainLooper()).post { clearSessionAndLogin(context) }
                    }
                }

                override fun onFault() {
                    Handler(Looper.getMainLooper()).post { clearSessionAndLogin(context) }
                }

                private fun clearSessionAndLogin(ctx: Context) {
                    APP.instance.userLiveData.value = null
                    UserPrefs.saveUserInfo(null)
                    UserPrefs.setIsLogin(false)
                    UserPrefs.setToken("")
                    UserPrefs.setUserPhone("")
                    UserPrefs.setOriginal(false)
                    // Unlike the payment path, this always opens LoginActivity after clearing the
                    // session.
                    ctx.startActivity(Intent(ctx, LoginActivity::class.java))
                }
            })
        }
    }
}
