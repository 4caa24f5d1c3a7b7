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
import com.beldemex.gangqin.utils.display.LogUtil
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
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

    /**
     * Fire-and-forget. The response goes only through XtmObserver's default handling, and the
     * caller gets no result.
     */
    fun postInstallRecord(map: Any?) {
        RetrofitClient.djApi.postInstallRecord(map)
            .applySchedulers()
            .subscribeWith(object : XtmObserver<InstallBean>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(installBeanResponseBase: ResponseBase<InstallBean>) {
                    super.onNext(installBeanResponseBase)
                    val responseCode = installBeanResponseBase.code
                }

                override fun onComplete() {}

                // The Disposable is not kept, so the request cannot be cancelled from here.
                override fun onSubscribe(d: Disposable) {}
            })
    }

    fun postUMOriginal(map: Any?) {
        RetrofitClient.djApi.postUMOriginal(map)
            .applySchedulers()
            .subscribeWith(object : XtmObserver<InstallBean>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(installBeanResponseBase: ResponseBase<InstallBean>) {
                    super.onNext(installBeanResponseBase)
                    val responseCode = installBeanResponseBase.code
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    fun postOpenMember(map: Any?) {
        RetrofitClient.djApi.postOpenMember(map)
            .applySchedulers()
            .subscribeWith(object : XtmObserver<OpenMemberBean>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(openMemberBean: ResponseBase<OpenMemberBean>) {
                    super.onNext(openMemberBean)
                    val responseCode = openMemberBean.code
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    fun postActivate(map: Any?) {
        RetrofitClient.djApi.postActivate(map)
            .applySchedulers()
            .subscribeWith(object : XtmObserver<ActivateBean>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(activateBean2: ResponseBase<ActivateBean>) {
                    super.onNext(activateBean2)
                    val responseCode = activateBean2.code
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 加入/取消白名单
     */
    fun postWhiteList(map: MutableMap<String?, Any?>?) {
        RetrofitClient.djApi.postWhiteList(map)
            .applySchedulers()
            .subscribeWith(object : XtmObserver<WhiteListBean>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(whiteListBeanResponseBase: ResponseBase<WhiteListBean>) {
                    super.onNext(whiteListBeanResponseBase)
                    // Status "0" means the device was added; any other status is treated as
                    // removed. The app config is fetched again afterwards so it reflects the new
                    // state.
                    if (whiteListBeanResponseBase.code == 200) {
                        val whiteListBean = whiteListBeanResponseBase.data
                        if (whiteListBean.status == "0") {
                            ToastUtils.showLong("加入白名单成功！")
                            setWhiteList(true)
                        } else {
                            ToastUtils.showLong("取消白名单成功！")
                            setWhiteList(false)
                        }
                        fetchAppConfig()
                    } else {
                        // On a non-200 code only the server message is shown, and the stored
                        // white-list state is not touched.
                        ToastUtils.showLong(whiteListBeanResponseBase.msg)
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 获取App配置信息，完成后发送ActiveEvent
     */
    fun postStartConfig(map: Any?, activeType: Int) {
        RetrofitClient.djApi.postStartConfig(map)
            .applySchedulers()
            .subscribeWith(object : XtmObserver<StartRet>() {
                override fun onNext(installBeanResponseBase: ResponseBase<StartRet>) {
                    super.onNext(installBeanResponseBase)
                    if (installBeanResponseBase.code == 200) {
                        val responseData = installBeanResponseBase.data
                        Log.e("tttt", "okhttp成功  --install---responseData=" + responseData)
                        if (responseData != null) {
                            val gson = Gson()
                            val closeRate = responseData.closeRate
                            setCloseRate(closeRate)
                            val orderInfo = responseData.orderInfo
                            if (orderInfo != null && !TextUtils.isEmpty(orderInfo)) {
                                // A bad orderInfo only skips the order settings. The catch is
                                // local, so the rest of the config below is still applied.
                                try {
                                    val bean = gson.fromJson<OrderInfoBean?>(
                                        orderInfo,
                                        OrderInfoBean::class.java
                                    )
                                    if (bean != null) {
                                        // A URL containing this host gives order type 2, and the
                                        // URL is stored as sent. Any other URL gives type 1, and
                                        // the URL is treated as a path under the API base.
                                        if (!TextUtils.isEmpty(bean.getOrderUrl()) && bean.getOrderUrl()
                                                .contains("static.orders.example")
                                        ) {
                                            setOrderType(2)
                                            if (!TextUtils.isEmpty(bean.getOrderUrl())) {
                                                setOrderUrl(bean.getOrderUrl())
                                            } else {
                                                setOrderUrl("")
                                            }
                                            if (!TextUtils.isEmpty(responseData.baiduId)) {
                                                setBaiduId(responseData.baiduId)
                                            } else {
                                                setBaiduId("")
                                            }
                                            try {
                                                // The value is read as a decimal and then truncated,
                                                // so "12.7" becomes 12. An empty value gives the
                                                // default 3, and so does an unparsable one, which
                                                // throws and is caught below.
                                                if (!TextUtils.isEmpty(responseData.interstitialCpm)) {
                                                    setInterstitialCpm(
                                                        responseData.interstitialCpm.toDouble().toInt()
                                                    )
                                                } else {
                                                    setInterstitialCpm(3)
                                                }
                                            } catch (cpmError: Exception) {
                                                setInterstitialCpm(3)
                                            }
                                        } else {
                                            setOrderType(1)
                                            if (!TextUtils.isEmpty(bean.getOrderUrl())) {
                                                // For example, "pay/index" becomes BASE_URL +
                                                // "/dj-tools-api/pay/index".
                                                val fullUrl = AppConfig.BASE_URL + "/dj-tools-api/" + bean.getOrderUrl()
                                                setOrderUrl(fullUrl)
                                            } else {
                                                setOrderUrl("")
                                            }
                                            if (!TextUtils.isEmpty(bean.getResult())) {
                                                setResult(bean.getResult())
                                            } else {
                                                setResult("")
                                            }
                                            try {
                                                if (!TextUtils.isEmpty(responseData.interstitialCpm)) {
                                                    setInterstitialCpm(
                                                        responseData.interstitialCpm.toDouble().toInt()
                                                    )
                                                } else {
                                                    setInterstitialCpm(3)
                                                }
                                            } catch (cpmError: Exception) {
                                                setInterstitialCpm(3)
                                            }
                                        }
                                    }
                                } catch (parseError: Exception) {
                                    parseError.printStackTrace()
                                }
                            }

                            val riseId = responseData.riseId
                            // When riseId is null the stored value is left as it was. The same
                            // applies to showId below.
                            if (riseId != null) {
                                setRiseId(riseId.toString())
                            }

                            val showId = responseData.showId
                            if (showId != null) {
                                setShowId(showId.toString())
                            }

                            setCpmLimit(responseData.cpmlimt)
                            AppConfig.setAppId(responseData.appId)
                            AppConfig.setOriginal(responseData.original.equals("1"))
                            setOriginal(responseData.original.equals("1"))
                            setRewardLimit(responseData.rewardlimt)
                            // An empty or missing channel is stored as "0".
                            val currChannel =
                                if (TextUtils.isEmpty(responseData.currChannel)) "0" else responseData.currChannel
                            AppConfig.setCurrChannel(currChannel)
                            setCurrChannel(currChannel)
                            // The whole response is stored as JSON, after the order fields above
                            // have been applied.
                            setJson(gson.toJson(responseData).toString())
                            // Only "1" marks the app as banned; any other value clears the flag.
                            AppConfig.isBanned = responseData.banStatus == "1"
                            setBanStatus(responseData.banStatus)
                            AppConfig.setAdDelay(responseData.adDelay.equals("1"))
                            AppConfig.setMotivationVideo(responseData.motivationVideo.equals("1"))

                            val baiduId = responseData.baiduId
                            if (baiduId != null) {
                                AppConfig.setBaiduId(baiduId)
                                // The id goes to preferences only when it is non-empty, so an
                                // empty server value leaves the previously saved id in place.
                                if (!TextUtils.isEmpty(AppConfig.getBaiduId())) {
                                    PreferenceUtils.getInstance().put(
                                        PreferenceUtils.BAIDU_ID_KEY,
                                        AppConfig.getBaiduId()
                                    )
                                }
                            }

                            val isDefaultChannel = AppConfig.getChannel() == "0"
                            setCheckFlag(responseData.checkFlag.equals("1"))
                            setBuryingEnable(responseData.buryingEnable.equals("1"))
                            // This must stay after the checkFlag and original writes above,
                            // because it overrides them. When the server's CSJ flag is "1" and the
                            // ad channel is CSJ, both end up false.
                            if (responseData.csjCheckFlag == "1" && AppConfig.adChannel == "CSJ") {
                                setCheckFlag(false)
                                AppConfig.setOriginal(false)
                                setOriginal(false)
                            }

                            AppConfig.setInitialized(true)
                            AppConfig.setLockSwitch(responseData.lockSwitch.equals("1"))
                            // The current time is written on every successful start-config
                            // response, not just on first install.
                            setInstallTime(System.currentTimeMillis().toString())
                            setDjId(responseData.djId)
                            setAppIdStore(responseData.appId)
                            Log.e(getTag(), "onNext: appId " + responseData.appId)
                            // An empty value leaves the previously stored white-list flag
                            // unchanged.
                            if (!TextUtils.isEmpty(responseData.isWhiteList)) {
                                setWhiteListFlag(responseData.isWhiteList)
                            }

                            val custom = responseData.custom
                            // A saved custom value that differs from the server's turns original
                            // off, even if the server sent "1".
                            if (getSavedCustom().equals(custom).not()) {
                                AppConfig.setOriginal(false)
                                setOriginal(false)
                            }

                            // For this one device id, original is always forced off. Like the
                            // overrides above, this can only clear the flag, never set it.
                            if (getDeviceId().equals("e81845b5c196e556")) {
                                AppConfig.setOriginal(false)
                                setOriginal(false)
                            }
                        }
                    }

                    // Success is posted for every onNext, even when the code is not 200 or the
                    // data is null. Only onError posts false, so a true flag means the call
                    // returned, not that the config was applied.
                    EventBus.getDefault().post(ActiveEvent(true, activeType))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    EventBus.getDefault().post(ActiveEvent(false, activeType))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    fun postCreateVip(map: MutableMap<String?, String?>?, callback: ResultCallback) {
        RetrofitClient.djApi.postCreateVip(map)
            .applySchedulers()
            .subscribeWith(object : XtmObserver<String>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(createVipResponse: ResponseBase<String>) {
                    super.onNext(createVipResponse)
                    val gson: Gson = Gson()
                    Log.i("devcreatevip", gson.toJson(createVipResponse))
                    if (createVipResponse.code == 200) {
                        val data = createVipResponse.data
                        // The callback runs only for a 200 code with non-null data. Errors and
                        // null data never reach it.
                        if (data != null) {
                            callback.onSuccess(data)
                        }
                    } else {
                        ToastUtils.showLong(createVipResponse.msg)
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 获取VIP商品列表数据
     */
    fun postVipShopList(callback: ResultCallback) {
        RetrofitClient.djApi.postVipShopList()
            .applySchedulers()
            .subscribeWith(object : XtmObserver<ArrayList<OpenMemberBean>>() {
                override fun onNext(listResponseBase: ResponseBase<ArrayList<OpenMemberBean>>) {
                    super.onNext(listResponseBase)
                    Log.i("getVIPShopList", Gson().toJson(listResponseBase))
                    // A non-200 code reaches neither onSuccess nor onFault. Only a network or
                    // parse error reaches onFault.
                    if (listResponseBase.code == 200) {
                        val data = listResponseBase.data
                        callback.onSuccess(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onFault()
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 查询会员状态
     */
    fun fetchUserStatus(
        map: MutableMap<String?, String?>?,
        callback: ResultCallback
    ) {
        RetrofitClient.djApi.fetchUserStatus(map)
            .applySchedulers()
            .subscribeWith(object : XtmObserver<UserStatus>() {
                override fun onNext(userStatusResponse: ResponseBase<UserStatus>) {
                    super.onNext(userStatusResponse)
                    // Every outcome ends in exactly one callback: onSuccess for 200, onFault for
                    // any other code or for an error.
                    if (userStatusResponse.code == 200) {
                        val data = userStatusResponse.data
                        callback.onSuccess(data)
                    } else {
                        callback.onFault()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onFault()
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 外网IP查询回调，保存结果后继续查询IP信息
     */
    class IpReportCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            LogUtil.logD("Robin", "OutNetIP--okhttp失败" + e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            // The body can be read only once, so its string is kept and reused for both logging
            // and storage.
            val responseString = response.body()?.string()
            LogUtil.logD("Robin", "OutNetIP--okhttp成功 responseString:" + responseString)

            // The response is trimmed before it is stored. The follow-up query reads it back from
            // AppConfig rather than from the local string.
            if (response.code() == 200 && responseString != null) {
                AppConfig.setIpJson(responseString.trim())
                queryIpInfo(AppConfig.getIpJson(), 2)
            }
        }
    }

    private var tag: String = "GetHttpDataUtil"
    /**
     * Built when the object is first touched, so APP.instance and its resources must already be
     * set up by then. It serves as the fallback start config for getStartRet.
     */
    private var defaultJson: String = buildDefaultJson()

    /**
     * Request result callback.
     */
    interface ResultCallback {
        fun onFault()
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
     * Fallback values for the start config when no server response is stored. The ad chain is kept
     * as a JSON array in a string field, not as nested objects. If Gson throws, the stack trace is
     * printed and an empty string is returned.
     */
    fun buildDefaultJson(): String {
        val value = StartRet()
        value.id = "1"
        value.upgrade = "1.0.0"
        value.appId = AppConfig.getAppId()
        value.pkgName = APP.instance.packageName
        value.appName = APP.instance.getString(R.string.app_name)
        value.adSwitch = "0"
        value.adDelay = "0"
        value.adChain = "[{\"adType\":2,\"interval\":10,\"number\":999},{\"adType\":1,\"interval\":30,\"number\":999},{\"adType\":1,\"interval\":100,\"number\":999},{\"adType\":2,\"interval\":120,\"number\":999},{\"adType\":2,\"interval\":180,\"number\":999},{\"adType\":1,\"interval\":180,\"number\":999}]"
        value.clickTrigger = "0"
        value.closeRate = "100"
        value.checkFlag = "0"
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
        val startRet = getStartRet()
        val app = APP.instance
        // The install time is sent in seconds. It defaults to the current time when no install
        // time is stored.
        var install_datetime = System.currentTimeMillis() / 1000
        val appId = startRet.appId.toString()
        if (UserConfig.getApkInstallationTime() != "") {
            // The stored install time is taken as milliseconds, e.g. "5000" becomes 5. A
            // non-numeric stored value throws NumberFormatException here.
            install_datetime = UserConfig.getApkInstallationTime().toLong() / 1000
        }
        val carrier = DeviceIdUtil.getCarrierType(activity)
        val type: String? = LoginStateChecker.getNetworkType(activity)
        val network_access: Int
        // Only the exact labels "2G" to "5G" map to their digit. Any other label, or null, is sent
        // as 0.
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

        // The HashMap does not keep insertion order, so the key order in the JSON body is not
        // fixed.
        val json: MutableMap<String, Any> = HashMap()
        json["androidId"] = UserConfig.getAndroidId()
        json["appId"] = appId
        json["appName"] = activity.getString(R.string.app_name)
        json["appVersion"] = DeviceInfoUtil.getVersionName(app)
        json["pkgName"] = app!!.packageName
        json["carrier"] = carrier
        json["uaWebView"] = AppConfig.getUaWebView()
        json["uaApp"] = DeviceIdUtil.getUaApp()
        json["imei"] = DeviceIdUtil.getImei(app)
        json["meid"] = DeviceIdUtil.getMeid(app)
        LogUtil.log("QKW", "setInstall: ")
        json["deviceId"] = DeviceIdUtil.getDeviceId(app)
        json["deviceApps"] = ""
        json["deviceBrand"] = DeviceInfoUtil.getBrand()
        json["deviceIp"] = AppConfig.getDeviceIp()
        json["deviceIp6"] = DeviceIdUtil.getIpv6()
        json["deviceLevel"] = 1
        json["deviceModel"] = DeviceInfoUtil.getSystemModel()
        json["deviceTag"] = UserConfig.getRiskInfo()
        json["idfa"] = ""
        json["idfv"] = "1"
        json["installDatetime"] = install_datetime
        json["mac"] = DeviceIdUtil.getMac(activity)
        json["networkAccess"] = network_access

        json["oaId"] = AppConfig.getOaId()
        json["oaIdU"] = AppConfig.getOaIdU()
        json["oaIdH"] = AppConfig.getOaIdH()
        Log.e("tttt", "AppConst.oaid:" + AppConfig.getOaId() + ",AppConst.oaid_u:" + AppConfig.getOaIdU() + ",AppConst.oaid_h:" + AppConfig.getOaIdH())

        // 2 marks HarmonyOS and 0 any other system. The check below compares against the boxed Int
        // that was just stored.
        json["os"] = if (DeviceInfoUtil.isHarmonyOs()) 2 else 0
        if (json["os"] == 2) {
            // On HarmonyOS, idfv carries the Android system version and osVersion the Harmony
            // version. Elsewhere idfv keeps "1".
            json["idfv"] = DeviceInfoUtil.getSystemVersion()
            json["osVersion"] = DeviceInfoUtil.getHarmonyVersion()
        } else {
            json["osVersion"] = DeviceInfoUtil.getSystemVersion()
        }

        // Sent as width*height, e.g. "1080*2400".
        json["resolution"] = ScreenUtil.getScreenWidth(activity).toString() + "*" + ScreenUtil.getScreenHeight(activity)
        json["sdkVersion"] = Build.VERSION.SDK_INT
        json["downloadChannel"] = AppConfig.downloadChannel
        json["charge"] = if (NetworkUtil.isNetworkAvailable(activity)) 1 else 0

        json["digitalAllianceId"] = UserConfig.getShumengId()
        Log.e("tttt", "install ----- 数盟ID:" + UserConfig.getShumengId())

        // A new rid is generated and stored on every call before sending. It replaces any rid left
        // by an earlier install report or fetchAppConfig.
        val rid = UUIDGenerator.generateUUID()
        UserConfig.setRid(rid)
        json["custom"] = rid

        val API = XtmHttp
        // The !! throws NullPointerException if httpApi is null. The result is handled
        // asynchronously by StartConfigObserver with the given source.
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.setInstallHttp(toJsonRequestBody(json))!!,
                StartConfigObserver(source)
        )
    }

    /**
     * Report a burying point event.
     */
    fun logBuryingPoint(action: String, channel: String, page: String, type: String) {
        val startRet = getStartRet()
        // Nothing is sent and no error is raised when appId is missing, the user is not logged in,
        // or djId is empty.
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        // Login is checked after appId, so the appId entry is simply dropped when this returns.
        if (!UserConfig.isLogin()) return
        if (!TextUtils.isEmpty(UserConfig.getDjid())) {
            json["djId"] = UserConfig.getDjid()
            json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)
            json["action"] = action
            json["channel"] = channel
            json["type"] = type
            json["page"] = page
            val API = XtmHttp
            API.toSubscribe(RetrofitFactory.getInstance().httpApi?.buryingPointLog(toJsonRequestBody(json))!!,
                    InstallObserver()
            )
        }
    }

    /**
     * Report a burying point event with only its type.
     */
    fun logTypeBuryingPoint(type: String) {
        val startRet = getStartRet()
        // Same gates as logBuryingPoint, but only type is sent, and the result goes to
        // InstallObserver2.
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        if (!UserConfig.isLogin()) return
        if (!TextUtils.isEmpty(UserConfig.getDjid())) {
            json["djId"] = UserConfig.getDjid()
            json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)
            json["type"] = type
            val API = XtmHttp
            API.toSubscribe(RetrofitFactory.getInstance().httpApi?.buryingPointLog(toJsonRequestBody(json))!!,
                    InstallObserver2()
            )
        }
    }

    /**
     * Report an API response log.
     */
    fun reportApiResponseLog(code: String, msg: String, jsonStr: String, page: String, method: String) {
        val startRet = getStartRet()
        // Same silent gates as logBuryingPoint: appId, login state and a non-empty djId.
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        if (!UserConfig.isLogin()) return
        if (!TextUtils.isEmpty(UserConfig.getDjid())) {
            json["djId"] = UserConfig.getDjid()
            json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)
            json["jsonStr"] = jsonStr
            json["page"] = page
            json["code"] = code
            json["msg"] = msg
            json["method"] = method
            val API = XtmHttp
            API.toSubscribe(RetrofitFactory.getInstance().httpApi?.apiResponseLogReport(toJsonRequestBody(json))!!,
                    ApiResponseLogObserver()
            )
        }
    }

    /**
     * Create a VIP order.
     */
    fun createVipOrder(goodsId: String, payType: String, mListener: ResultCallback) {
        val startRet = getStartRet()
        Log.i("Jordan", "okhttp成功  -----startRet.appId=" + startRet.appId)
        // When appId is missing, this returns without calling mListener, so the caller gets
        // neither onSuccess nor onFault.
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserConfig.getDjid()
        json["goodsId"] = goodsId
        json["payType"] = payType

        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.vipOrderCreate(toJsonRequestBody(json))!!,
                CreateVipObserver(mListener)
        )
    }

    /**
     * Report device information.
     */
    fun reportDeviceInfo(registrationId: String = "", deviceApps: Boolean = false, deviceAppsStr: String = "") {
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserConfig.getDjid()
        // deviceApps is added whenever the flag is true, even if deviceAppsStr is empty.
        // registrationId is left out when empty.
        if (deviceApps) {
            json["deviceApps"] = deviceAppsStr
        }
        if (!TextUtils.isEmpty(registrationId)) {
            json["registrationId"] = registrationId
        }

        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.deviceInfoExtend(toJsonRequestBody(json))!!,
                OpenMemberObserver2()
        )
    }

    /**
     * Fetch the user information.
     */
    fun fetchUserInfo(mListener: ResultCallback) {
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        // This map goes straight to the API call rather than through toJsonRequestBody, so it
        // holds String values only.
        val json: MutableMap<String, String> = HashMap()
        json["appId"] = appId
        json["djId"] = UserConfig.getDjid()
        // phone is sent only when a non-empty phone is stored.
        if (!TextUtils.isEmpty(UserConfig.getUserPhone())) json["phone"] = UserConfig.getUserPhone()
        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.getUserInfo(json)!!,
                UserInfoObserver(mListener)
        )
    }

    /**
     * Fetch the login status of the user.
     */
    fun fetchLoginStatus(mListener: ResultCallback) {
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, String> = HashMap()
        json["appId"] = appId
        json["djId"] = UserConfig.getDjid()
        if (!TextUtils.isEmpty(UserConfig.getUserPhone())) json["phone"] = UserConfig.getUserPhone()
        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.getLoginStatus(json)!!,
                UserStatusObserver(mListener)
        )
    }

    /**
     * Submit the white list password.
     */
    fun setWhiteList(password: String) {
        val startRet = getStartRet()
        // appId must be present, but it is not put in the request.
        if (startRet.appId == null) return
        val json: MutableMap<String, Any> = HashMap()
        json["password"] = password
        json["djId"] = UserConfig.getDjid()
        json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)
        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.setWhiteList(toJsonRequestBody(json))!!,
                WhiteListObserver()
        )
    }

    /**
     * Get VIP commodity list.
     */
    fun fetchVipShopList(mListener: ResultCallback) {
        val startRet = getStartRet()
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, String> = HashMap()
        json["appId"] = appId
        json["djId"] = UserConfig.getDjid()
        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.getVipShopList(json)!!,
                VipShopListObserver(mListener)
        )
    }

    /**
     * Fetch the sign for the given goods.
     */
    fun fetchOrderSign(goodsId: String, payType: String, mListener: ResultCallback) {
        val startRet = getStartRet()
        Log.i("whatcanisy", "okhttp成功  -----startRet.appId=" + startRet.appId)
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserConfig.getDjid()
        json["goodsId"] = goodsId
        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.getSign(toJsonRequestBody(json))!!,
                ToastStringObserver(mListener)
        )
    }

    /**
     * Fetch the common config.
     */
    fun fetchCommonConfig(mListener: ResultCallback) {
        // Sent with an empty map and without the appId check, so it runs even before any start
        // config is stored.
        val json: MutableMap<String, String> = HashMap()

        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.getCommonConfig(json)!!,
                ConfigListObserver(mListener)
        )
    }

    /**
     * Fetch the token.
     */
    fun fetchToken(mListener: ResultCallback) {
        val startRet = getStartRet()
        // Unlike the other calls, a missing appId is reported through onFault instead of being
        // dropped silently.
        if (startRet.appId == null) {
            mListener.onFault()
            return
        }
        val json: MutableMap<String, String> = HashMap()
        json["appId"] = startRet.appId.toString()
        json["djId"] = UserConfig.getDjid()
        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.getToken(json)!!,
                TokenObserver(mListener)
        )
    }

    /**
     * Send the verification code of short message.
     */
    fun sendSmsCode(phoneNumber: String, mListener: ResultCallback) {
        val startRet = getStartRet()
        Log.i("Jordan", "okhttp成功  -----startRet.appId=" + startRet.appId)
        // Returns without calling mListener when appId is missing.
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserConfig.getDjid()
        json["phoneNumber"] = phoneNumber
        json["sign"] = "示例科技"

        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.smsSendMsg(toJsonRequestBody(json))!!,
                LogStringObserver(mListener)
        )
    }

    /**
     * Log in with the verification code received by the phone.
     */
    fun loginBySms(phoneNumber: String, codeString: String, mListener: ResultCallback) {
        val startRet = getStartRet()
        Log.i("Jordan", "okhttp成功  -----startRet.appId=" + startRet.appId)
        // Returns without calling mListener when appId is missing. busType is fixed for every SMS
        // login.
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserConfig.getDjid()
        json["phoneNumber"] = phoneNumber
        json["code"] = codeString
        json["busType"] = "iapBuy"

        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.smsLogin(toJsonRequestBody(json))!!,
                StringCallbackObserver(mListener)
        )
    }


    /**
     * Report the sign-back status of an agreement.
     */
    fun sendSignBack(agreementNo: String, status: String, mListener: ResultCallback) {
        val startRet = getStartRet()
        // Returns without calling mListener when appId is missing.
        if (startRet.appId == null) return
        Log.i("whatcanisy", "111111")
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserConfig.getDjid()
        json["agreementNo"] = agreementNo
        json["status"] = status

        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.signBack(toJsonRequestBody(json))!!,
                CallbackObjectObserver(mListener)
        )
    }

    /**
     * Query the mobile number for a token.
     */
    fun queryMobile(token: String, mListener: ResultCallback) {
        val startRet = getStartRet()
        Log.i("Jordan", "okhttp成功  -----startRet.appId=" + startRet.appId)
        // Returns without calling mListener when appId is missing.
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["applicationId"] = AppConfig.getApplicationId()
        json["appKey"] = AppConfig.getAppKey()
        json["djId"] = UserConfig.getDjid()
        json["token"] = token

        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.mobileQuery(toJsonRequestBody(json))!!,
                MobileQueryObserver(mListener)
        )
    }

    /**
     * Query the location info of an IP address.
     */
    fun queryIpInfo(ipStr: String, type: Int) {
        // This uses its own OkHttpClient, not RetrofitFactory or XtmHttp. ipStr is inserted into
        // the query string as given. The call is asynchronous and its result goes to
        // IpQueryCallback.
        val request = Request.Builder().url("https://whois.pconline.com.cn/ip.jsp?ip=$ipStr&json=true")
                .get().build()
        OkHttpClient().newCall(request).enqueue(IpQueryCallback())
    }

    /**
     * Fetch the client's IPv4 address.
     */
    fun fetchClientIp() {
        // The URL is built with HttpUrl.Builder, and the asynchronous result goes to
        // IpReportCallback.
        val httpUrl = HttpUrl.Builder().scheme("https").host("ipv4.gdt.qq.com").addPathSegments("get_client_ip").build()
        val request = Request.Builder().url(httpUrl)
                .get().build()
        OkHttpClient().newCall(request).enqueue(IpReportCallback())
    }

    /**
     * Fetch the app config.
     */
    fun fetchAppConfig() {
        val json: MutableMap<String, String> = HashMap()
        val app = APP.instance
        json["pkgName"] = app!!.packageName
        json["version"] = DeviceIdUtil.getLibVersion()
        json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)
        json["channel"] = AppConfig.downloadChannel
        // djId is included only when one is stored, since this call can run before any djId
        // exists.
        if (!TextUtils.isEmpty(UserConfig.getDjid())) {
            json["djId"] = UserConfig.getDjid()
        }
        // Replaces the stored rid with a fresh one on every config fetch.
        val rid = UUIDGenerator.generateUUID()
        UserConfig.setRid(rid)
        json["custom"] = rid

        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.getAppConfig(json)!!,
                StartObserver()
        )
    }

    /**
     * Report an unusual IP.
     */
     fun reportUnusualIp(type: String) {
        val startRet = getStartRet()
        val json: MutableMap<String, String> = HashMap()
        // Returns before sending when no appId can be read from the start config.
        if (startRet.appId == null){
            return
        }
        json["appId"] = startRet.appId.toString()
        json["djId"] = UserConfig.getDjid()
        json["type"] = type
        json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)

        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.setUnusualIp(json)!!,  ActivateObserver())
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
        val startRet = getStartRet()
        val app = APP.instance
        if (startRet.appId == null){
            return
        }
        val appId = startRet.appId.toString()
        // Ad style.
        var adTypeInt = 0
        // Ad style names map to numeric codes: "kaiping" 4, "chaping" 2, "quanping" 1, "jilivoid"
        // 3. Any other name maps to 0.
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
        // Platform names are translated to the codes the server expects. Unknown names are sent as
        // an empty string.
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
        try {
            // A blank or non-numeric preEcpm leaves the value at 0.0, e.g. "12.5" gives 12.5 and
            // "abc" gives 0.0 with a printed stack trace.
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
        json["appName"] = app!!.getString(R.string.app_name)
        // The report is sent only when djId is non-empty. Unlike the logging calls, it does not
        // depend on the login state.
        if (!TextUtils.isEmpty(UserConfig.getDjid())) {
            json["djId"] = UserConfig.getDjid()
            json["ecpm"] = doubleEcpm
            json["oaId"] = AppConfig.getOaId()
            json["pkgName"] = app.packageName
            // revenue is always sent as 0.
            json["revenue"] = 0
            json["deviceIp"] = AppConfig.getDeviceIp()
            json["adChainId"] = adChainId
            json["sceneDetail"] = sceneDetail
            json["scene"] = scene
            json["appVersion"] = DeviceInfoUtil.getVersionName(APP.instance)

            val API = XtmHttp
            API.toSubscribe(RetrofitFactory.getInstance().httpApi?.reportingBehavior(toJsonRequestBody(json))!!,
                    InstallRecordObserver()
            )
        }
    }

    /**
     * Submit after-sales feedback.
     */
    fun submitAfterSalesForm(contact: String, content: String, type: String, email: String, mListener: ResultCallback) {
        val startRet = getStartRet()
        Log.i("Jordan", "okhttp成功  -----startRet.appId=" + startRet.appId)
        // Returns without calling mListener when appId is missing.
        if (startRet.appId == null) return
        val appId = startRet.appId.toString()
        val json: MutableMap<String, Any> = HashMap()
        json["appId"] = appId
        json["djId"] = UserConfig.getDjid()
        // The type argument is sent under the issuesId key.
        json["issuesId"] = type
        json["content"] = content
        // contact and email are left out when empty.
        if (contact.length > 0) {
            json["contact"] = contact
        }
        if (email.length > 0){
            json["email"] = email
        }
        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.afterSalesForm(toJsonRequestBody(json))!!,
                OpenMemberObserver(mListener)
        )
    }

    /**
     * Fetch the issues list.
     */
    fun fetchIssuesList(mListener: ResultCallback) {
        // Sent with an empty map and without the appId check.
        val json: MutableMap<String, String> = HashMap()

        val API = XtmHttp
        API.toSubscribe(RetrofitFactory.getInstance().httpApi?.issuesList(json)!!,
                IssuesListObserver(mListener)
        )
    }

    /**
     * Get the start config, falling back to the default JSON.
     */
    fun getStartRet(): StartRet {
        // The start config is parsed again on every call. A stored response takes precedence over
        // defaultJson. If the stored text is not valid JSON, Gson throws JsonSyntaxException.
        val gson = Gson()
        var retStr = defaultJson
        val response = UserConfig.getHttpResponse()
        if (!TextUtils.isEmpty(response)) {
            retStr = response
            return gson.fromJson(retStr, StartRet::class.java)
        } else {
            return gson.fromJson(retStr, StartRet::class.java)
        }
    }

    /**
     * Serializes the map with Gson and sends it with the application/json media type. That media
     * type string is valid, so toMediaTypeOrNull returns a value.
     */
    private fun toJsonRequestBody(params: Map<String, Any?>): RequestBody {
        return Gson().toJson(params).toString().toRequestBody("application/json".toMediaTypeOrNull())
    }
}
