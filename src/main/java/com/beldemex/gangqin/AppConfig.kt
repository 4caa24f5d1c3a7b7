package com.beldemex.gangqin

import android.os.Build
import com.beldemex.gangqin.utils.helper.UserPrefs

/**
 * Run-time configuration and flags of one app process. Stored values live in UserPrefs; build and
 * URL constants come from BuildConfig.
 */
object AppConfig {
    /**
     * The backend's base URL; every address the app loads goes to this host. The system property
     * "gangqin.base.url" points it elsewhere, e.g. at the backend stand-in on this machine.
     */
    @JvmField
    var baseUrl: String = System.getProperty("gangqin.base.url") ?: ("https://" + BuildConfig.API_HOST)

    /** The given address on the backend host, keeping its path and query. */
    fun url(address: String): String = baseUrl + address.replaceFirst(Regex("^https?://[^/]+"), "")

    @JvmField val PRIVACY_POLICY_URL = url(BuildConfig.PRIVACY_POLICY_URL)
    @JvmField val USER_AGREEMENT_URL = url(BuildConfig.USER_AGREEMENT_URL)
    @JvmField val MEMBER_AGREEMENT_URL = url(BuildConfig.VIP_SERVICE_URL)

    const val shumengAppKey = "YOUR_SHUZILM_APPKEY"
    val downloadChannel = BuildConfig.CHANNEL
    val brand: String = Build.BRAND
    /** The ad network this build serves; none. */
    var adChannel = ""

    /** The one-key login SDK's credentials for this app. */
    fun getApplicationId() = BuildConfig.APPLICATION_ID
    fun getAppKey() = "YOUR_SHANYAN_APPKEY"

    private var baiduId: String? = null
    fun getBaiduId() = baiduId
    fun setBaiduId(id: String?) {
        baiduId = id
    }

    private var currChannel = "0"
    fun getChannel() = currChannel
    fun setCurrChannel(channel: String) {
        currChannel = channel
    }

    private var ipJson = ""
    fun getIpJson() = ipJson
    fun setIpJson(json: String) {
        ipJson = json
    }

    /** The public IP address, once looked up. */
    @JvmField var deviceIp = ""
    fun getDeviceIp() = deviceIp

    /** The WebView user agent, once read. */
    @JvmField var uaWebView = ""
    fun getUaWebView() = uaWebView

    /** The advertising ids come from a device-id SDK that this build does not have. */
    fun getOaId() = ""
    fun getOaIdU() = ""
    fun getOaIdH() = ""

    private var original = false
    fun setOriginal(value: Boolean) {
        original = value
    }

    private var lockSwitch = false
    fun setLockSwitch(value: Boolean) {
        lockSwitch = value
    }
    /** The start config's switch for one-key login and the home pay page. */
    fun isSwitchOpen() = lockSwitch

    private var adDelay = false
    fun setAdDelay(value: Boolean) {
        adDelay = value
    }

    private var motivationVideo = false
    fun setMotivationVideo(value: Boolean) {
        motivationVideo = value
    }

    private var initialized = false
    fun setInitialized(value: Boolean) {
        initialized = value
    }

    private var agreementFlag = false
    fun setAgreementFlag(value: Boolean) {
        agreementFlag = value
    }

    /** Whether one-key login could fetch the phone's number. */
    private var oneKeyLoginResult = false
    fun setOneKeyLoginResult(value: Boolean) {
        oneKeyLoginResult = value
    }

    private var launchLoginEnabled = false
    fun isLaunchLoginEnabled() = launchLoginEnabled
    fun setLaunchLoginEnabled(value: Boolean) {
        launchLoginEnabled = value
    }

    private var resumeCheckPending = false
    fun isResumeCheckPending() = resumeCheckPending
    fun setResumeCheckPending(value: Boolean) {
        resumeCheckPending = value
    }

    var bdConvertInited = false
    var installFlag = false
    var requestFlag = false
    var guideFlag = false
    var isBanned = false
    var isPayFromHome = false
    var needRefreshVipInfo = false
    var clickSource = ""
    var paySource = ""
    var payFlag = false
    @JvmField var pageTitle = ""
    var scene = ""

    // The VIP and pay pages
    var isVip = false
    var isVipActivated = false
    var fromPhonePay = false
    var vipPageOpened = false
    var vipPrivacyChecked = false
    var showKewuOnce = false
    /** Arms one silent retry after a failed payment or sign. */
    var payRetryPending = false
    /** 1 while a pay or sign flow is out in the Alipay app. */
    var rechargeState = 0
    var signSuccess = false
    var signFailCount = 0
    var signStatus = ""
    var signMemberName = ""
    var memberName = ""
    var agreementNo = ""
    var agreementStatus = ""

    @JvmField
    val permission = Permission()

    /** The user's state for this run, as the start and login flows set it up. */
    class Permission {
        private var original = false
        private var mainFlow = false
        private var splashDone = false
        private var loginRedirect = false

        fun getToken() = UserPrefs.getToken()
        fun setToken(token: String) = UserPrefs.setToken(token)
        fun isLoggedIn() = UserPrefs.getIsLogin()
        fun isNewUser() = UserPrefs.isNewUser()
        val isInstall get() = installFlag
        val isMainFlow get() = mainFlow
        fun setMainFlow(value: Boolean) {
            mainFlow = value
        }
        fun setOriginal(value: Boolean) {
            original = value
        }
        fun setSplashDone(value: Boolean) {
            splashDone = value
        }
        fun setLoginRedirect(value: Boolean) {
            loginRedirect = value
        }
        fun isOneKeyEnabled() = oneKeyLoginResult
        fun setPhoneInfoAvailable(value: Boolean) {
            oneKeyLoginResult = value
        }

        companion object {
            /** One-key login is offered to original installs. */
            @JvmStatic
            fun hasPermission() = permission.original

            /** The Alipay auto-renew sign product is offered wherever the backend lists one to an unsigned user. */
            @JvmStatic
            fun isSignEnabled() = true
        }
    }
}
