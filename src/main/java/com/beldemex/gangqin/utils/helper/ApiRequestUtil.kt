package com.beldemex.gangqin.utils.helper

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.bean.dj.ActivateBean
import com.beldemex.gangqin.bean.dj.InstallBean
import com.beldemex.gangqin.bean.dj.OpenMemberBean
import com.beldemex.gangqin.bean.dj.OrderInfoBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.bean.dj.StartRet
import com.beldemex.gangqin.bean.dj.UserStatus
import com.beldemex.gangqin.bean.dj.WhiteListBean
import com.beldemex.gangqin.event.dj.ActiveEvent
import com.beldemex.gangqin.network.XtmObserver
import com.beldemex.gangqin.utils.display.LogUtil
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.ArrayList
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * API请求工具类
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
}
