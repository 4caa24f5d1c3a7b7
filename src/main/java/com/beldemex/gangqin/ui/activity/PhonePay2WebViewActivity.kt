/*
 * Hosts a web checkout page in a WebView and turns the page's JavaScript result callback into
 * stored flags, analytics events and navigation. On creation the activity reads its intent extras
 * and stored preferences, then loads the stored order URL. When the first page finish fires, it
 * calls window.appOpen with the project id, the phone if there is one, and an escaped JSON config.
 * The page reports back through the AppBridge interface, where JsBridge parses the result, logs
 * it, clears the paying flag and finishes the activity. A companion-level flag keeps only one
 * instance open: start() returns early while it is set, and a duplicate that still gets created
 * finishes at once.
 */
package com.beldemex.gangqin.ui.activity

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.ActivityPhoneBrowserBinding
import click.SingleClickListener
import com.blankj.utilcode.util.ToastUtils
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.MainActivity
import com.beldemex.gangqin.base.dj.BaseActivity
import com.beldemex.gangqin.utils.helper.AnalyticsTracker
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import com.beldemex.gangqin.utils.helper.UserPrefs
import com.beldemex.gangqin.widget.dj.NewWebView
import org.json.JSONObject

class PhonePay2WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneBrowserBinding
    var phone = ""
    var appId: String = ""
    var djId: String = ""
    var url: String = ""
    var intoState: String = ""
    var pageLoadTime: Long = 0L
    private var pageLoaded = false
    private var ownsInstance = false
    var resultActivity = false

    override fun getLayoutId() = com.beldemex.gangqin.R.layout.activity_phone_pay_browser


    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        // instanceActive is shared across instances, so a second copy finishes here without
        // touching it. ownsInstance records that this copy set the flag, so only this copy clears
        // it in onDestroy and a duplicate's teardown cannot reset it.
        if (instanceActive) { finish(); return }
        instanceActive = true
        ownsInstance = true
        binding = ActivityPhoneBrowserBinding.bind(view)
        // Kotlin's toString() on a null String? gives the text "null", so a missing extra becomes
        // that four-letter string, not an empty one.
        phone = intent.getStringExtra("phone").toString()
        url = intent.getStringExtra("url").toString()
        intoState = intent.getStringExtra("intoState").toString()
        resultActivity = intent.getBooleanExtra("isResultActivity", false)
        // orderUrl and projectId live in the companion and are refreshed from preferences each
        // time an instance is created; orderUrl, not the url extra, is what loads at the end of
        // this method.
        orderUrl = UserPrefs.getOrderUrl()
        projectId = UserPrefs.getBaiduId()
        appId = UserPrefs.getAppId().orEmpty()
        djId = UserPrefs.getDjId()
        UserPrefs.setPaying(true)
        binding.topBar.addLeftBackImageButton().setOnClickListener(SingleClickListener {
            ApiRequestUtil.instance.logBuryingPoint("退出订购页", "麦禾", "订购页", "")
            AnalyticsTracker.track(this@PhonePay2WebViewActivity, "maihe_h5page_return")
            returnToMain()
            finish()
        })
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Counts how many times the checkout has been shown; JsBridge overwrites it with 9999 when
        // a result comes back too fast.
        UserPrefs.setPayShowCount(UserPrefs.getPayShowCount() + 1)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Keeps every navigation inside this WebView instead of handing it to an external
                // browser, so onPageFinished fires again for each new page.
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val config = JSONObject().put("appId", UserPrefs.getAppId())
                    .put("djId", UserPrefs.getDjId())
                    .put("scene", AppConfig.scene)
                    .toString().replace("\"", "\\\"")
                // Guards the script injection and the load events so they run once per activity,
                // even though later navigations finish pages too.
                if (pageLoaded) return
                pageLoaded = true
                AnalyticsTracker.track(this@PhonePay2WebViewActivity, "maihe_load_page")
                ApiRequestUtil.instance.logBuryingPoint("加载订购页", "麦禾", "订购页", "加载成功")
                // JsBridge measures against this timestamp. While it is still 0, the elapsed time
                // is huge and never falls inside the 4-second window.
                pageLoadTime = System.currentTimeMillis()
                val script = if (phone.isNotEmpty()) {
                    """window.appOpen("${projectId}", { mobile: "${phone}", extParam: "$config" })"""
                } else {
                    """window.appOpen("${projectId}", { extParam: "$config" })"""
                }
                view?.evaluateJavascript(script, null)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }
        }

        binding.webView.setOnScrollChangeListener(object : NewWebView.ScrollListener {
            override fun onTop(l: Int, t: Int, oldl: Int, oldt: Int) {
            }

            override fun onBottom(l: Int, t: Int, oldl: Int, oldt: Int) {
            }

            override fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int) {
            }
        })
        // The page reaches the bridge as window.AppBridge, and only its @JavascriptInterface
        // methods can be called from there.
        binding.webView.addJavascriptInterface(JsBridge(this), "AppBridge")
        binding.webView.loadUrl(orderUrl)
        ApiRequestUtil.instance.logBuryingPoint("打开订购页", "麦禾", intoState, "打开订购页")
        AnalyticsTracker.track(this@PhonePay2WebViewActivity, "maihe_open_h5page")

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key entirely instead of stepping back through WebView history, and
        // leaves the same way as the top-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            ApiRequestUtil.instance.logBuryingPoint("退出订购页", "麦禾", "订购页", "")
            AnalyticsTracker.track(this@PhonePay2WebViewActivity, "maihe_h5page_return")
            returnToMain()
            finish(); return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // 从结果页进入时，返回主页或会员页
    private fun returnToMain() {
        // When not launched from a result page, nothing is started and the caller only finishes
        // the activity.
        if (resultActivity) {
            if (!AppConfig.isVipActivated) {
                openVipActivity()
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    private fun openVipActivity() {
        // showKewuOnce is a global one-shot: the first VIP launch carries kewu=1 and clears the
        // flag, so every later launch goes without it.
        if (AppConfig.showKewuOnce) {
            AppConfig.showKewuOnce = false
            val intent = Intent(this, KINGVipActivity::class.java).apply {
                putExtra("kewu", 1)
            }
            startActivity(intent)
        } else {
            startActivity(Intent(this, KINGVipActivity::class.java))
        }
    }

    override fun onDestroy() {
        if (ownsInstance) instanceActive = false
        super.onDestroy()
    }

    /**
     * Holds a strong reference to the activity so callbacks can finish it and start the VIP
     * screen.
     */
    class JsBridge(private val activity: PhonePay2WebViewActivity) {
        @JavascriptInterface
        fun onResult(json: String) {
            // JavaScript interface calls arrive on a WebView background thread, so all UI work and
            // activity calls are posted to the main thread.
            activity.runOnUiThread {
                try {
                    val obj = JSONObject(json)
                    val code = obj.optString("code", "")
                    val msg = obj.optString("msg", "")
                    // 页面加载后4秒内返回结果视为用户异常
                    val elapsed = System.currentTimeMillis() - activity.pageLoadTime
                    // A result within 0 to 4000 ms of the first page load, for example 3500 ms,
                    // marks the user as anomalous and pushes the show count to 9999. A result at
                    // 4001 ms is not flagged.
                    if (elapsed in 0L..4000L) {
                        UserPrefs.setPayShowCount(9999)
                        ApiRequestUtil.instance.logBuryingPoint("用户异常", "麦禾", "订购页", "用户异常")
                        AnalyticsTracker.track(activity, "maihe_user_anomaly")
                    }
                    val WFAPPCode = obj.optString("WFAPPCode", "")
                    val phone = obj.optString("phone", "")
                    val extParam = obj.optString("extParam", "")
                    ApiRequestUtil.instance.reportApiResponseLog(
                        code,
                        msg,
                        json,
                        "充值结果",
                        "麦禾"
                    )
                    AnalyticsTracker.trackDataResponse(activity, json)

                    if (!TextUtils.isEmpty(code) && (TextUtils.isEmpty(code) || !code.equals("0"))) {
                        UserPrefs.setPaying(false)
                        ApiRequestUtil.instance.logBuryingPoint("开通结果", "麦禾", "订购页", "成功")
                        AnalyticsTracker.track(activity, "maihe_activated_suceess")
                        AppConfig.isVipActivated = true
                        activity.finish()
                    } else {
                        ToastUtils.showLong("支付失败")
                        UserPrefs.setPaying(false)
                        openVip()
                        activity.finish()
                        ApiRequestUtil.instance.logBuryingPoint(
                            "开通结果",
                            "麦禾",
                            "订购页",
                            "失败"
                        )
                        AnalyticsTracker.track(activity, "maihe_activated_fail")
                    }
                } catch (e: Exception) {
                    // Malformed JSON takes the same failure route but skips both the response log
                    // and the failure events.
                    ToastUtils.showLong("支付失败")
                    UserPrefs.setPaying(false)
                    openVip()
                    activity.finish()
                }
            }
        }

        /**
         * Same one-shot kewu logic as openVipActivity, but launched from the bridge's activity
         * reference.
         */
        private fun openVip() {
            if (AppConfig.showKewuOnce == true) {
                AppConfig.showKewuOnce = false
                val intent = Intent(activity, KINGVipActivity::class.java)
                intent.putExtra("kewu", 1)
                activity?.startActivity(intent)
            } else {
                val intent = Intent(activity, KINGVipActivity::class.java)
                activity?.startActivity(intent)
            }
        }
    }

    companion object {
        private var instanceActive = false
        private var orderUrl = ""
        private var projectId = ""
        fun start(
            context: Context,
            phone: String,
            url: String,
            intoState: String,
            isResultActivity: Boolean = false
        ) {

            // Returns silently while an instance is alive, so a caller cannot tell a refused
            // launch from a successful one.
            if (instanceActive) return
            val intent = Intent(context, PhonePay2WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("phone", phone)
            intent.putExtra("intoState", intoState)
            intent.putExtra("isResultActivity", isResultActivity)
            context.startActivity(intent)
        }
    }
}
