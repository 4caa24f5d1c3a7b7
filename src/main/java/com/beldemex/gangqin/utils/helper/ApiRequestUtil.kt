/*
 * Builds and sends the app's backend requests, mostly through Retrofit and a few through plain
 * OkHttp. Most methods first read the start config with getStartRet, which supplies appId. They
 * fill a map from UserPrefs, AppConfig and the device helpers, then either turn it into a JSON
 * body with toJsonRequestBody or pass it as a plain map. Each Retrofit call goes to
 * XtmHttp.toSubscribe together with an observer that handles the response, and callers that supply
 * a ResultCallback hear back through that observer. The IP lookups are chained: fetchClientIp's
 * IpReportCallback stores the raw answer in AppConfig and then calls queryIpInfo. defaultJson is
 * built when the object is first initialised, so APP.instance must already exist by then.
 */
package com.beldemex.gangqin.utils.helper

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.beldemex.gangqin.APP
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.R
import com.beldemex.gangqin.bean.dj.ActivateBean
import com.beldemex.gangqin.bean.dj.InstallBean
import com.beldemex.gangqin.bean.dj.OpenMemberBean
import com.beldemex.gangqin.bean.dj.OrderInfoBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.bean.dj.StartRet
import com.beldemex.gangqin.bean.dj.UserStatus
import com.beldemex.gangqin.bean.dj.WhiteListBean
import com.beldemex.gangqin.event.dj.ActiveEvent
import com.beldemex.gangqin.network.RetrofitFactory
import com.beldemex.gangqin.network.UUIDGenerator
import com.beldemex.gangqin.network.XtmHttp
import com.beldemex.gangqin.network.XtmObserver
import com.beldemex.gangqin.utils.display.DisplayUtils
import com.beldemex.gangqin.utils.display.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * API请求工具类
 *
 * Handles API initialization and report tasks.
 */
object ApiRequestUtil {
    /** The object itself, for callers that reach it as ApiRequestUtil.instance. */
    @JvmField
    val instance = this

    /**
     * The cast is unchecked, so a map with other key types still passes here. A non-Map argument
     * throws ClassCastException, and a null argument also throws because the cast target is
     * non-null.
     */
    fun postInstallRecord(map: Any?) {
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi!!.reportingBehavior(toJsonRequestBody(map as Map<String, Any?>)), InstallRecordObserver())
    }

    /**
     * Uses the same buryingPointLog endpoint and observer as logBuryingPoint, but the caller
     * builds the whole map and no login or djId gate applies.
     */
    fun postUMOriginal(map: Any?) {
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi!!.buryingPointLog(toJsonRequestBody(map as Map<String, Any?>)), InstallObserver())
    }

    /**
     * Uses the same endpoint as reportDeviceInfo, without its appId gate; the map is sent as
     * given.
     */
    fun postDeviceInfo(map: Any?) {
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi!!.deviceInfoExtend(toJsonRequestBody(map as Map<String, Any?>)), DeviceInfoObserver())
    }

    fun postActivate(map: Any?) {
        // Unlike the others, this map goes to the API as a plain string map rather than a JSON
        // body, so its values must be strings. It uses the same setUnusualIp endpoint and
        // ActivateObserver as reportUnusualIp.
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi!!.setUnusualIp(map as Map<String, String>), ActivateObserver())
    }

    /**
     * 加入/取消白名单
     */
    fun postWhiteList(map: MutableMap<String?, Any?>?) {
        // The caller's map is sent as the JSON body unchanged. setWhiteList builds the same kind
        // of request from a password instead.
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi!!.setWhiteList(toJsonRequestBody(map as Map<String, Any?>)), WhiteListObserver())
    }

    /**
     * 获取App配置信息，完成后发送ActiveEvent
     */
    fun postStartConfig(map: Any?, activeType: Int) {
        // Uses the same setInstallHttp endpoint and observer type as reportInstall. activeType
        // reaches StartConfigObserver, and reportInstall's source argument takes the same route.
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi!!.setInstallHttp(toJsonRequestBody(map as Map<String, Any?>)), StartConfigObserver(activeType))
    }

    fun postCreateVip(map: MutableMap<String?, String?>?, callback: ResultCallback) {
        // The cast to Map<String, Any?> succeeds for any map because generics are erased, so the
        // nullable String keys and values pass through to Gson.
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi!!.vipOrderCreate(toJsonRequestBody(map as Map<String, Any?>)), CreateVipObserver(callback))
    }

    /**
     * 获取VIP商品列表数据
     */
    fun postVipShopList(callback: ResultCallback) {
        // Sends an empty map with no appId or djId. fetchVipShopList calls the same endpoint with
        // both fields set.
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi!!.getVipShopList(HashMap()), VipShopListObserver(callback))
    }

    /**
     * 查询会员状态
     */
    fun fetchUserStatus(
        map: MutableMap<String?, String?>?,
        callback: ResultCallback
    ) {
        // Calls the same getLoginStatus endpoint as fetchLoginStatus, but with a caller-built map
        // and no appId gate.
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi!!.getLoginStatus(map as Map<String, String>), UserStatusObserver(callback))
    }

    /**
     * 外网IP查询回调，保存结果后继续查询IP信息
     */
    class IpReportCallback : Callback {
        /**
         * A failure is only logged: the stored IP stays as it was and queryIpInfo is not called.
         */
        override fun onFailure(call: Call, e: IOException) {
            LogUtils.d("Robin", "OutNetIP--okhttp失败" + e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            // OkHttp lets a response body be read only once, so the text is kept in responseString
            // for both the log and the store.
            val responseString = response.body?.string()
            LogUtils.d("Robin", "OutNetIP--okhttp成功 responseString:" + responseString)

            // Only HTTP 200 with a body updates AppConfig. Any other status leaves the previously
            // stored IP in place and ends the chain here.
            if (response.code == 200 && responseString != null) {
                AppConfig.setIpJson(responseString.trim())
                // The lookup reads the value back through AppConfig.getIpJson rather than using
                // the local string, so it uses whatever the store returns after the trimmed write.
                queryIpInfo(AppConfig.getIpJson(), 2)
            }
        }
    }

    /**
     * Read and written only through getTag and setTag; nothing else in this object uses it.
     */
    private var tag: String = "GetHttpDataUtil"
    /**
     * Computed once, when the object is initialised, and replaced only by setDefaultJson.
     * getStartRet parses it whenever UserPrefs holds no start data.
     */
    private var defaultJson: String = buildDefaultJson()

    /**
     * Request result callback.
     */
    interface ResultCallback {
        fun onFault()
        // The payload is typed Any, so receivers must cast it to whatever the paired observer
        // passes in.
        fun onSuccess(t: Any)
    }

    interface FailureCallback {
        fun onFailed(t: Any)
        fun onSuccess(t: Any)
    }

    fun getTag(): String {
        return tag
    }

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun getDefaultJson(): String {
        return defaultJson
    }

    fun setDefaultJson(defaultJson: String) {
        this.defaultJson = defaultJson
    }

    /**
     * Builds a fallback StartRet with fixed values. Only appId from UserPrefs and the package and
     * app names from APP vary between installs. The result is serialised to JSON so that
     * getStartRet can parse it the same way it parses stored server data.
     */
    fun buildDefaultJson(): String {
        val value = StartRet()
        value.id = "1"
        value.upgrade = "1.0.0"
        value.appId = UserPrefs.getAppId()
        value.pkgName = APP.instance.packageName
        value.appName = APP.instance.getString(R.string.app_name)
        value.adSwitch = "0"
        value.adDelay = "0"
        // adChain is a String field holding JSON text, so Gson writes it as one escaped string,
        // not as a nested array.
        value.adChain = "[{\"adType\":2,\"interval\":10,\"number\":999},{\"adType\":1,\"interval\":30,\"number\":999},{\"adType\":1,\"interval\":100,\"number\":999},{\"adType\":2,\"interval\":120,\"number\":999},{\"adType\":2,\"interval\":180,\"number\":999},{\"adType\":1,\"interval\":180,\"number\":999}]"
        value.clickTrigger = "0"
        value.closeRate = "100"
        value.checkFlag = "0"
        // Only serialisation is guarded here. If it fails, the stack trace is printed and an empty
        // string becomes defaultJson.
        try {
            val gson = Gson()
            return gson.toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Report app installation.
     */
    fun reportInstall(activity: Context, source: Int) {
        // Builds the full install report, with device identifiers, network, OS, screen and
        // channel, and posts it to setInstallHttp. The appId comes from the stored start config,
        // or from defaultJson if none is stored.
        val startRet = getStartRet()
        val app = APP.instance
        // Current time in milliseconds, integer-divided to whole seconds, so 5999 ms becomes 5.
        var install_datetime = System.currentTimeMillis() / 1000
        val appId = startRet.appId.toString()
        // A stored install time replaces the current time. It must parse as a Long, or toLong
        // throws NumberFormatException.
        if (UserPrefs.getInstallTime() != "") {
            install_datetime = UserPrefs.getInstallTime().toLong() / 1000
        }
        val carrier = DeviceIdUtil.getCarrierType(activity)
        val type: String? = LoginStateChecker.getNetworkType(activity)
        val network_access: Int
        // Maps the network type string to its generation digit, so "4G" becomes 4. Any other
        // string, or null, becomes 0.
        network_access = if ("2G" == type) {
            2 // 2G
        } else if ("3G" == type) {
            3 // 3G
        } else if ("4G" == type) {
            4 // 4G
        } else if ("5G" == type) {
            5 // 5G
        } else {
            0
        }

        val json: MutableMap<String, Any> = HashMap()
        json["androidId"] = UserPrefs.getDeviceId()
        json["appId"] = appId
        json["appName"] = activity.getString(R.string.app_name)
        json["appVersion"] = DeviceInfoUtil.getVersionName(app)
        json["pkgName"] = app.packageName
        json["carrier"] = carrier
        json["uaWebView"] = AppConfig.getUaWebView()
        json["uaApp"] = DeviceIdUtil.getUaApp()
        json["imei"] = DeviceIdUtil.getImei(app)
        json["meid"] = DeviceIdUtil.getMeid(app)
        LogUtils.log("QKW", "setInstall: ")
        json["deviceId"] = DeviceIdUtil.getDeviceId(app)
        // The installed-apps list is not part of the install report; reportDeviceInfo carries it
        // when its deviceApps flag is true.
        json["deviceApps"] = ""
        json["deviceBrand"] = DeviceInfoUtil.getBrand()
        json["deviceIp"] = AppConfig.getDeviceIp()
        json["deviceIp6"] = DeviceIdUtil.getIpv6()
        json["deviceLevel"] = 1
        json["deviceModel"] = DeviceInfoUtil.getSystemModel()
        json["deviceTag"] = UserPrefs.getRiskInfo()
        json["idfa"] = ""
        // Defaults to "1"; on HarmonyOS it is overwritten with the system version below.
        json["idfv"] = "1"
        json["installDatetime"] = install_datetime
        json["mac"] = DeviceIdUtil.getMac(activity)
        json["networkAccess"] = network_access

        json["oaId"] = AppConfig.getOaId()
        json["oaIdU"] = AppConfig.getOaIdU()
        json["oaIdH"] = AppConfig.getOaIdH()
        Log.e("tttt", "AppConst.oaid:" + AppConfig.getOaId() + ",AppConst.oaid_u:" + AppConfig.getOaIdU() + ",AppConst.oaid_h:" + AppConfig.getOaIdH())

        // The os field is 2 on HarmonyOS and 0 otherwise. The boxed Int in the map compares equal
        // to 2, so the branch follows the value just stored. On HarmonyOS, idfv takes the system
        // version and osVersion the Harmony version.
        json["os"] = if (DeviceInfoUtil.isHarmonyOs()) 2 else 0
        if (json["os"] == 2) {
            json["idfv"] = DeviceInfoUtil.getSystemVersion()
            json["osVersion"] = DeviceInfoUtil.getHarmonyVersion()
        } else {
            json["osVersion"] = DeviceInfoUtil.getSystemVersion()
        }

        // Written as width*height in pixels, for example "1080*2400".
        json["resolution"] = DisplayUtils.getWidthPixels(activity).toString() + "*" + DisplayUtils.getHeightPixels(activity)
        json["sdkVersion"] = Build.VERSION.SDK_INT
        json["downloadChannel"] = AppConfig.downloadChannel
        // The charge field is 1 when NetworkUtil reports a usable network and 0 otherwise.
        json["charge"] = if (NetworkUtil.isNetworkAvailable(activity)) 1 else 0

        json["digitalAllianceId"] = UserPrefs.getShumengId()
        Log.e("tttt", "install ----- 数盟ID:" + UserPrefs.getShumengId())

        // A fresh UUID is saved as the custom value and also sent. fetchAppConfig does the same,
        // so UserPrefs keeps whichever of the two ran last.
        val rid = UUIDGenerator.generateUUID()
        UserPrefs.setCustom(rid)
        json["custom"] = rid

        // The !! throws NullPointerException when RetrofitFactory has no httpApi.
        // StartConfigObserver receives source, just as postStartConfig passes activeType.
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.setInstallHttp(toJsonRequestBody(json))!!,
                StartConfigObserver(source)
        )
    }

    /**
     * Report a burying point event.
     */
    fun logBuryingPoint(action: String, channel: String, page: String, type: String) {
        // Three gates apply in turn: no appId, not logged in, or an empty djId. Any one of them
        // ends the call silently, and the map started before the login check is dropped.
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        if (!UserPrefs.getIsLogin()) return
        if (!TextUtils.isEmpty(UserPrefs.getDjId())) {
            json["djId"] = UserPrefs.getDjId()
            json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)
            json["action"] = action
            json["channel"] = channel
            json["type"] = type
            json["page"] = page
            // Only one of the event fields has to be set for the record to go out; empty strings
            // are sent as they are.
            XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.buryingPointLog(toJsonRequestBody(json))!!,
                    InstallObserver()
            )
        }
    }

    /**
     * Report a burying point event with only its type.
     */
    fun logTypeBuryingPoint(type: String) {
        val startRet = getStartRet()
        // Same gates as logBuryingPoint, but only type is sent.
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        if (!UserPrefs.getIsLogin()) return
        if (!TextUtils.isEmpty(UserPrefs.getDjId())) {
            json["djId"] = UserPrefs.getDjId()
            json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)
            json["type"] = type
            XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.buryingPointLog(toJsonRequestBody(json))!!,
                    InstallObserver()
            )
        }
    }

    /**
     * Report an API response log.
     */
    fun reportApiResponseLog(code: String, msg: String, jsonStr: String, page: String, method: String) {
        // Uses the same three gates as logBuryingPoint. The response code, message, raw JSON and
        // call-site names are posted to apiResponseLogReport.
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        if (!UserPrefs.getIsLogin()) return
        if (!TextUtils.isEmpty(UserPrefs.getDjId())) {
            json["djId"] = UserPrefs.getDjId()
            json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)
            json["jsonStr"] = jsonStr
            json["page"] = page
            json["code"] = code
            json["msg"] = msg
            json["method"] = method
            XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.apiResponseLogReport(toJsonRequestBody(json))!!,
                    ApiResponseLogObserver()
            )
        }
    }

    /**
     * Create a VIP order.
     */
    fun createVipOrder(goodsId: String, payType: String, mListener: ResultCallback) {
        // If appId is missing, the method returns without calling mListener, so the caller gets no
        // callback at all.
        val startRet = getStartRet()
        Log.i("Jordan", "okhttp成功  -----startRet.appId=" + startRet.appId)
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserPrefs.getDjId()
        json["goodsId"] = goodsId
        json["payType"] = payType

        // The outcome reaches mListener through CreateVipObserver; postCreateVip uses the same
        // endpoint with a caller-built map.
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.vipOrderCreate(toJsonRequestBody(json))!!,
                CreateVipObserver(mListener)
        )
    }

    /**
     * Report device information.
     */
    fun reportDeviceInfo(registrationId: String = "", deviceApps: Boolean = false, deviceAppsStr: String = "") {
        // Every argument is optional, so a call with no arguments sends only appId and djId.
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserPrefs.getDjId()
        // When deviceApps is true, the key is sent even if deviceAppsStr is empty. When it is
        // false, the key is left out.
        if (deviceApps) {
            json["deviceApps"] = deviceAppsStr
        }
        // registrationId is added only when it is non-empty, so the default "" never reaches the
        // server.
        if (!TextUtils.isEmpty(registrationId)) {
            json["registrationId"] = registrationId
        }

        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.deviceInfoExtend(toJsonRequestBody(json))!!,
                DeviceInfoObserver()
        )
    }

    /**
     * Fetch the user information.
     */
    fun fetchUserInfo(mListener: ResultCallback) {
        // Sent as a string map rather than a JSON body. The phone number is included only when one
        // is stored.
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, String> = HashMap()
        json["appId"] = appId
        json["djId"] = UserPrefs.getDjId()
        if (!TextUtils.isEmpty(UserPrefs.getUserPhone())) json["phone"] = UserPrefs.getUserPhone()
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.getUserInfo(json)!!,
                UserInfoObserver(mListener)
        )
    }

    /**
     * Fetch the login status of the user.
     */
    fun fetchLoginStatus(mListener: ResultCallback) {
        // Builds the same map as fetchUserInfo but calls getLoginStatus. The result reaches
        // mListener through UserStatusObserver.
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, String> = HashMap()
        json["appId"] = appId
        json["djId"] = UserPrefs.getDjId()
        if (!TextUtils.isEmpty(UserPrefs.getUserPhone())) json["phone"] = UserPrefs.getUserPhone()
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.getLoginStatus(json)!!,
                UserStatusObserver(mListener)
        )
    }

    /**
     * Submit the white list password.
     */
    fun setWhiteList(password: String) {
        // appId is used only as a gate and is not sent. The body carries the password, djId and
        // appVersion.
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val json: MutableMap<String, Any> = HashMap()
        json["password"] = password
        json["djId"] = UserPrefs.getDjId()
        json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.setWhiteList(toJsonRequestBody(json))!!,
                WhiteListObserver()
        )
    }

    /**
     * Get VIP commodity list.
     */
    fun fetchVipShopList(mListener: ResultCallback) {
        // The outcome reaches mListener through VipShopListObserver; no call is made when appId is
        // missing.
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, String> = HashMap()
        json["appId"] = appId
        json["djId"] = UserPrefs.getDjId()
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.getVipShopList(json)!!,
                VipShopListObserver(mListener)
        )
    }

    /**
     * Fetch the sign for the given goods.
     */
    fun fetchOrderSign(goodsId: String, payType: String, mListener: ResultCallback) {
        // The body holds appId, djId and goodsId. The response reaches mListener through
        // ToastStringObserver.
        val startRet = getStartRet()
        Log.i("whatcanisy", "okhttp成功  -----startRet.appId=" + startRet.appId)
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserPrefs.getDjId()
        json["goodsId"] = goodsId
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.getSign(toJsonRequestBody(json))!!,
                ToastStringObserver(mListener)
        )
    }

    /**
     * Fetch the common config.
     */
    fun fetchCommonConfig(mListener: ResultCallback) {
        // There is no appId gate and the map is empty, so this works even before any start config
        // has been stored.
        val json: MutableMap<String, String> = HashMap()

        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.getCommonConfig(json)!!,
                ConfigListObserver(mListener)
        )
    }

    /**
     * Fetch the token.
     */
    fun fetchToken(mListener: ResultCallback) {
        // This is the only method here that calls onFault when appId is missing. The other methods
        // that take a callback just return without notifying it.
        val startRet = getStartRet()
        if (startRet.appId == null) {
            mListener.onFault()
            return
        }
        val json: MutableMap<String, String> = HashMap()
        json["appId"] = startRet.appId.toString()
        json["djId"] = UserPrefs.getDjId()
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.getToken(json)!!,
                TokenObserver(mListener)
        )
    }

    /**
     * Send the verification code of short message.
     */
    fun sendSmsCode(phoneNumber: String, mListener: ResultCallback) {
        // The phone number goes out with a fixed sign string. The result reaches mListener through
        // LogStringObserver.
        val startRet = getStartRet()
        Log.i("Jordan", "okhttp成功  -----startRet.appId=" + startRet.appId)
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserPrefs.getDjId()
        json["phoneNumber"] = phoneNumber
        json["sign"] = "示例科技"

        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.smsSendMsg(toJsonRequestBody(json))!!,
                LogStringObserver(mListener)
        )
    }

    /**
     * Log in with the verification code received by the phone.
     */
    fun loginBySms(phoneNumber: String, codeString: String, mListener: ResultCallback) {
        // busType is always "iapBuy". The code from sendSmsCode is sent with the phone number, and
        // the result reaches mListener through StringCallbackObserver.
        val startRet = getStartRet()
        Log.i("Jordan", "okhttp成功  -----startRet.appId=" + startRet.appId)
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserPrefs.getDjId()
        json["phoneNumber"] = phoneNumber
        json["code"] = codeString
        json["busType"] = "iapBuy"

        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.smsLogin(toJsonRequestBody(json))!!,
                StringCallbackObserver(mListener)
        )
    }


    /**
     * Report the sign-back status of an agreement.
     */
    fun sendSignBack(agreementNo: String, status: String, mListener: ResultCallback) {
        // Posts the agreement number and its status to signBack. The result reaches mListener
        // through CallbackObjectObserver.
        val startRet = getStartRet()
        if (startRet.appId == null) return
        Log.i("whatcanisy", "111111")
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserPrefs.getDjId()
        json["agreementNo"] = agreementNo
        json["status"] = status

        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.signBack(toJsonRequestBody(json))!!,
                CallbackObjectObserver(mListener)
        )
    }

    /**
     * Query the mobile number for a token.
     */
    fun queryMobile(token: String, mListener: ResultCallback) {
        // Alongside the token, it adds applicationId and appKey from AppConfig. The result reaches
        // mListener through MobileQueryObserver.
        val startRet = getStartRet()
        Log.i("Jordan", "okhttp成功  -----startRet.appId=" + startRet.appId)
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["applicationId"] = AppConfig.getApplicationId()
        json["appKey"] = AppConfig.getAppKey()
        json["djId"] = UserPrefs.getDjId()
        json["token"] = token

        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.mobileQuery(toJsonRequestBody(json))!!,
                MobileQueryObserver(mListener)
        )
    }

    /**
     * Query the location info of an IP address.
     */
    fun queryIpInfo(ipStr: String, type: Int) {
        // The address goes through AppConfig.url before the request is built, and ipStr is
        // inserted into the query as given.
        val request = Request.Builder().url(AppConfig.url("https://whois.pconline.com.cn/ip.jsp?ip=$ipStr&json=true"))
                .get().build()
        // Each call creates a new OkHttpClient. The answer reaches IpQueryCallback asynchronously,
        // on an OkHttp background thread.
        OkHttpClient().newCall(request).enqueue(IpQueryCallback())
    }

    /**
     * Fetch the client's IPv4 address.
     */
    fun fetchClientIp() {
        // The asynchronous result goes to IpReportCallback.
        val httpUrl = AppConfig.url("https://ipv4.gdt.qq.com/get_client_ip").toHttpUrl()
        // toHttpUrl throws IllegalArgumentException if AppConfig.url returns an address OkHttp
        // cannot parse.
        val request = Request.Builder().url(httpUrl)
                .get().build()
        // enqueue returns at once, and IpReportCallback runs on an OkHttp background thread, so
        // code there must not touch views directly.
        OkHttpClient().newCall(request).enqueue(IpReportCallback())
    }

    /**
     * Fetch the app config.
     */
    fun fetchAppConfig() {
        // There is no appId gate: the app is identified by package name, library version, app
        // version and channel. djId is added once one is stored, and StartObserver handles the
        // reply.
        val json: MutableMap<String, String> = HashMap()
        val app = APP.instance
        json["pkgName"] = app.packageName
        json["version"] = DeviceIdUtil.getLibVersion()
        json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)
        json["channel"] = AppConfig.downloadChannel
        if (!TextUtils.isEmpty(UserPrefs.getDjId())) {
            json["djId"] = UserPrefs.getDjId()
        }
        // Overwrites the custom value that reportInstall may have stored, so UserPrefs keeps only
        // the most recent one.
        val rid = UUIDGenerator.generateUUID()
        UserPrefs.setCustom(rid)
        json["custom"] = rid

        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.getAppConfig(json)!!,
                StartObserver()
        )
    }

    /**
     * Report an unusual IP.
     */
     fun reportUnusualIp(type: String) {
        // Sent as a plain string map to setUnusualIp; postActivate reaches the same endpoint with
        // a caller-built map.
        val startRet = getStartRet()
        val json: MutableMap<String, String> = HashMap()
        if (startRet.appId == null){
            return
        }
        json["appId"] = startRet.appId.toString()
        json["djId"] = UserPrefs.getDjId()
        json["type"] = type
        json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)

        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.setUnusualIp(json)!!,  ActivateObserver())
    }

    /**
     * Report the ad behavior.
     */
    fun reportAdBehavior(
        actionType: Int,
        adPlatformType: String,
        adId: String,
        placementId: String,
        adType: String,
        preEcpm: String,
        scene: String,
        adChainId: String = "0",
        sceneDetail: String = "0"
    ) {
        // Converts ad names into the codes the report expects, then posts to reportingBehavior.
        // Nothing is sent without appId or a stored djId.
        val startRet = getStartRet()
        val app = APP.instance
        if (startRet.appId == null){
            return
        }
        val appId = startRet.appId.toString()
        // Ad style.
        var adTypeInt = 0
        // For example, "chaping" becomes 2. Any name not listed becomes 0.
        adTypeInt = if ("kaiping" == adType){
            4
        } else if ("chaping" == adType){
            2
        }else if ("quanping" == adType){
            1
        }else if ("jilivoid" == adType){
            3
        }else{
            0
        }
        // Ad platform.
        var adPlatForm = ""
        // For example, "gdt" becomes "ylh". An unknown platform becomes an empty string.
        adPlatForm = if ("pangle" == adPlatformType){
            "csj"
        } else if ("gdt" == adPlatformType){
            "ylh"
        }else if ("baidu" == adPlatformType){
            "bqt"
        }else if ("ks" == adPlatformType){
            "ks"
        }else{
            ""
        }
        // Ad price.
        var doubleEcpm = 0.0
        // "12.5" becomes 12.5. An empty string stays 0.0, and an unparsable value such as "abc"
        // also stays 0.0 after its stack trace is printed.
        try {
            doubleEcpm = if (!TextUtils.isEmpty(preEcpm)) preEcpm.toDouble() else 0.0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val json: MutableMap<String, Any> = HashMap()
        json["actionType"] = actionType // 广告行为
        json["adId"] = adId
        json["placementId"] = placementId
        json["adPlatForm"] = adPlatForm // 广告平台
        json["adStyle"] = adTypeInt // 广告类型
        json["appId"] = appId
        json["appName"] = app.getString(R.string.app_name)
        // Without a djId the partly built map is dropped and nothing is reported.
        if (!TextUtils.isEmpty(UserPrefs.getDjId())) {
            json["djId"] = UserPrefs.getDjId()
            json["ecpm"] = doubleEcpm
            json["oaId"] = AppConfig.getOaId()
            json["pkgName"] = app.packageName
            // revenue is always sent as 0; only ecpm carries the parsed price.
            json["revenue"] = 0
            json["deviceIp"] = AppConfig.getDeviceIp()
            json["adChainId"] = adChainId
            json["sceneDetail"] = sceneDetail
            json["scene"] = scene
            json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)

            XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.reportingBehavior(toJsonRequestBody(json))!!,
                    InstallRecordObserver()
            )
        }
    }

    /**
     * Submit after-sales feedback.
     */
    fun submitAfterSalesForm(contact: String, content: String, type: String, email: String, mListener: ResultCallback) {
        // The type argument is sent as issuesId. contact and email are added only when non-empty.
        val startRet = getStartRet()
        Log.i("Jordan", "okhttp成功  -----startRet.appId=" + startRet.appId)
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserPrefs.getDjId()
        json["issuesId"] = type
        json["content"] = content
        if (contact.length > 0) {
            json["contact"] = contact
        }
        if (email.length > 0){
            json["email"] = email
        }
        // The result reaches mListener through OpenMemberObserver; nothing is sent and no callback
        // runs when appId is missing.
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.afterSalesForm(toJsonRequestBody(json))!!,
                OpenMemberObserver(mListener)
        )
    }

    /**
     * Fetch the issues list.
     */
    fun fetchIssuesList(mListener: ResultCallback) {
        // There is no appId gate and the map is empty. The result reaches mListener through
        // IssuesListObserver.
        val json: MutableMap<String, String> = HashMap()

        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.issuesList(json)!!,
                IssuesListObserver(mListener)
        )
    }

    /**
     * Get the start config, falling back to the default JSON.
     */
    fun getStartRet(): StartRet {
        // Each call parses a new StartRet, either from the start data stored in UserPrefs or, when
        // that is empty, from defaultJson. Changing the returned object therefore changes nothing
        // stored, and malformed stored data makes Gson throw JsonSyntaxException.
        val gson = Gson()
        var retStr = defaultJson
        val response = UserPrefs.getStartData()
        if (!TextUtils.isEmpty(response)) {
            retStr = response
            return gson.fromJson(retStr, StartRet::class.java)
        } else {
            return gson.fromJson(retStr, StartRet::class.java)
        }
    }

    /**
     * Serialises the map with a new Gson, which by default leaves out entries whose value is null,
     * and sends it with the application/json media type.
     */
    private fun toJsonRequestBody(params: Map<String, Any?>): RequestBody {
        return Gson().toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
    }
}
