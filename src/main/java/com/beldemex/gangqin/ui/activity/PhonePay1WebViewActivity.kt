/*
 * Opens an order page in a WebView and decides the user's VIP state once the page navigates to a
 * stored order-result address. start() and onContentViewCreated share a process-wide flag so that
 * only one page is live at a time, and only the instance that set the flag clears it in onDestroy.
 * The page URL gets the app id, dj id and phone as query parameters, and the user agent gets an
 * app prefix. When a navigation matches the result marker, checkPaymentStatus refreshes the user
 * info, updates the stored VIP data and closes the page. Leaving through the back key or the top
 * button goes through exitOrderPage, which logs the exit.
 */
package com.beldemex.gangqin.ui.activity

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.ActivityPhoneBrowserBinding
import com.blankj.utilcode.util.ToastUtils
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.MainActivity
import com.beldemex.gangqin.base.dj.BaseActivity
import com.beldemex.gangqin.bean.dj.UserInfoWXBean
import com.beldemex.gangqin.utils.helper.AnalyticsTracker
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import com.beldemex.gangqin.utils.helper.UserPrefs
import com.beldemex.gangqin.widget.dj.NewWebView
import click.SingleClickListener

class PhonePay1WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityPhoneBrowserBinding

    var phone = ""
    var isResultActivity = false
    var appId = ""
    var djId = ""
    var url = ""
    var intoState = ""
    /**
     * Epoch milliseconds, taken right after the first load; shouldOverrideUrlLoading measures
     * elapsed time against it.
     */
    var startTime: Long = 0

    // Set when this instance claimed the single-instance flag
    private var isOwner = false

    override fun getLayoutId(): Int = com.beldemex.gangqin.R.layout.activity_phone_browser

    override fun onDestroy() {
        if (isOwner) activeInstance = false
        super.onDestroy()
    }

    /**
     * Returning true consumes the back press, so the default back handling does not finish the
     * activity a second time after exitOrderPage.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // 处理后退操作
            exitOrderPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Second guard beside the one in start(), for launches that skip start() or that arrive
        // before the first instance has set the flag.
        if (activeInstance) {
            finish()
            return
        }
        activeInstance = true
        isOwner = true

        binding = ActivityPhoneBrowserBinding.bind(view)
        // getStringExtra gives null for a missing extra, and calling toString on that null gives
        // the text "null".
        phone = intent.getStringExtra("phone").toString()
        url = intent.getStringExtra("url").toString()
        intoState = intent.getStringExtra("intoState").toString()
        isResultActivity = intent.getBooleanExtra("isResultActivity", false)
        // Stays true until checkPaymentStatus clears it in either callback.
        UserPrefs.setPaying(true)

        appId = UserPrefs.getAppId().orEmpty()
        djId = UserPrefs.getDjId()


        // 创建返回按钮
        val topBackBtn = binding.topBar.addLeftBackImageButton()
        topBackBtn.setOnClickListener(SingleClickListener {
            exitOrderPage()
        })
        //设置webView属性
        binding.webView.getSettings().setJavaScriptEnabled(true)
        binding.webView.getSettings().setDomStorageEnabled(true)
        // Counts how many times the page was shown; the anomaly path overwrites this count with
        // 9999.
        UserPrefs.setPayShowCount(UserPrefs.getPayShowCount() + 1)


        var userAgent: String = binding.webView.getSettings().getUserAgentString()
        // The startsWith check keeps the prefix from being added twice to the same settings.
        var customAgent = "AppName/" + applicationContext.packageName + " "
        if (!userAgent.startsWith(customAgent)) {
            userAgent = customAgent + userAgent
        }
        binding.webView.getSettings().setUserAgentString(userAgent)
        val regex = Regex("AppName/([^\\s]+)")
        val newUserAlg: String = binding.webView.getSettings().getUserAgentString()
        val match = regex.find(newUserAlg)
        if (match != null) {
            val appName: String = match.groupValues[1]
        }
        //监听URL变化
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            // Every navigation is loaded in this WebView and reported as handled; the payment
            // check runs only when the URL contains the stored order-result marker.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val urlInterrupt = UserPrefs.getOrderResult()
                if (url.contains(urlInterrupt)) {

                    val endTime = System.currentTimeMillis()
                    // Reaching the interrupt URL within about 4 seconds of opening is treated as abnormal
                    if (0 <= (endTime - startTime) && (endTime - startTime < 4001)) {
                        UserPrefs.setPayShowCount(9999)
                        ApiRequestUtil.logBuryingPoint(
                            "用户异常",
                            "欣网",
                            "订购页",
                            "用户异常"
                        )
                        AnalyticsTracker.trackEvent(this@PhonePay1WebViewActivity, "xingwang_user_anomaly")
                    }
                    checkPaymentStatus()
                }
                // The matching URL is still loaded after checkPaymentStatus is called, so the page
                // keeps navigating while the result is handled.
                view.loadUrl(url)
                return true
            }
        })
        binding.webView.setOnScrollChangeListener(NoOpScrollListener())


        // Example: appId "a", djId "d" and phone "p" give "<url>?appId=a&djId=d&phoneNum=p".
        var urlWithParams = "$url?appId=$appId&djId=$djId&phoneNum=$phone"

        binding.webView.loadUrl(urlWithParams)
        startTime = System.currentTimeMillis()
        ApiRequestUtil.logBuryingPoint(
            "打开订购页",
            "欣网",
            intoState,
            "打开订购页"
        )
        AnalyticsTracker.trackEvent(this@PhonePay1WebViewActivity, "xingwang_open_h5page")

    }

    /**
     * AppConfig.fromPhonePay is a one-shot flag: the first call after it is set passes "kewu"=1
     * and resets it, and later calls open the page with no extra.
     */
    private fun openVipPage() {
        if (AppConfig.fromPhonePay == true) {
            AppConfig.fromPhonePay = false
            val intent = Intent(this, KINGVipActivity::class.java)
            intent.putExtra("kewu", 1)
            startActivity(intent)
        } else {
            val intent = Intent(this, KINGVipActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Navigation happens only when the page was started with isResultActivity: a non-VIP user goes
     * to the VIP page and a VIP user goes to MainActivity. The page always finishes.
     */
    private fun exitOrderPage() {
        //  退出订购页
        ApiRequestUtil.logBuryingPoint(
            "退出订购页",
            "欣网",
            "订购页",
            ""
        )
        AnalyticsTracker.trackEvent(this@PhonePay1WebViewActivity, "xingwang_h5page_return")
        if (isResultActivity) {
            if (!AppConfig.isVip) {
                openVipPage()
            } else {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            }
        }
        finish()
    }

    /**
     * On success, the expiry time is stored only if present, the VIP id is stored or cleared, and
     * only isVip equal to "1" marks the user as VIP. Any other value, or a fault, shows the
     * failure toast and opens the VIP page. A fault leaves the stored VIP state as it was.
     */
    private fun checkPaymentStatus() {
        ApiRequestUtil.fetchUserInfo(object : ApiRequestUtil.ResultCallback {
            override fun onFault() {
                ToastUtils.showLong("支付失败")
                UserPrefs.setPaying(false)
                openVipPage()
                finish()
            }

            override fun onSuccess(data: Any) {
                // A hard cast, so a data object of any other type throws ClassCastException.
                data as UserInfoWXBean
                if (!TextUtils.isEmpty(data.expiryTime)) {
                    UserPrefs.setExpiryTime(data.expiryTime)
                }
                if (!TextUtils.isEmpty(data.userVipId)) {
                    UserPrefs.setUserVipId(data.userVipId)
                } else {
                    // Clears any earlier id so a stale VIP id does not outlive a response that has
                    // none.
                    UserPrefs.setUserVipId("")
                }
                UserPrefs.setPaying(false)
                if (!TextUtils.isEmpty(data.isVip) && data.isVip == "1") {
                    UserPrefs.setIsVip(true)
                    AppConfig.isVip = true
                    finish()
                } else {
                    UserPrefs.setIsVip(false)
                    ToastUtils.showLong("支付失败")
                    openVipPage()
                    finish()
                }
            }
        })
    }

    companion object {
        // Only one order page may be open at a time
        private var activeInstance = false

        fun start(
            context: Context,
            phone: String,
            url: String,
            intoState: String,
            isResultActivity: Boolean = false
        ) {
            // Returns silently while a page is open, so a second tap does not start a second page.
            if (activeInstance) return

            val intent = Intent(context, PhonePay1WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("phone", phone)
            intent.putExtra("intoState", intoState)
            intent.putExtra("isResultActivity", isResultActivity)
            context.startActivity(intent)
        }
    }

    /**
     * Fills the scroll listener slot with callbacks that do nothing.
     */
    class NoOpScrollListener : NewWebView.ScrollListener {
        override fun onTop(l: Int, t: Int, oldl: Int, oldt: Int) = Unit
        override fun onBottom(l: Int, t: Int, oldl: Int, oldt: Int) = Unit
        override fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int) = Unit
    }
}
