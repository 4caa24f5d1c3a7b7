package com.beldemex.gangqin.utils.helper

import android.text.TextUtils
import android.util.Log
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.bean.dj.OrderInfoBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.bean.dj.StartRet
import com.beldemex.gangqin.event.dj.ActiveEvent
import com.beldemex.gangqin.network.XtmObserver
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class StartConfigObserver(private val source: Int) : XtmObserver<StartRet>() {
    override fun onNext(startRetResponse: ResponseBase<StartRet>) {
        super.onNext(startRetResponse)
        if (startRetResponse.code == 200) {
            val responseData = startRetResponse.data
            Log.e("tttt", "okhttp成功  --install---responseData=" + responseData)
            if (responseData != null) {
                val gson = Gson()
                val closeRate = responseData.closeRate
                UserPrefs.setCloseRate(closeRate)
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
                                UserPrefs.setOrderType(2)
                                if (!TextUtils.isEmpty(bean.getOrderUrl())) {
                                    UserPrefs.setOrderUrl(bean.getOrderUrl())
                                } else {
                                    UserPrefs.setOrderUrl("")
                                }
                                if (!TextUtils.isEmpty(responseData.baiduId)) {
                                    UserPrefs.setBaiduId(responseData.baiduId)
                                } else {
                                    UserPrefs.setBaiduId("")
                                }
                                try {
                                    // The value is read as a decimal and then truncated,
                                    // so "12.7" becomes 12. An empty value gives the
                                    // default 3, and so does an unparsable one, which
                                    // throws and is caught below.
                                    if (!TextUtils.isEmpty(responseData.interstitialCpm)) {
                                        UserPrefs.setInterstitialCpm(
                                            responseData.interstitialCpm.toDouble().toInt()
                                        )
                                    } else {
                                        UserPrefs.setInterstitialCpm(3)
                                    }
                                } catch (cpmError: Exception) {
                                    UserPrefs.setInterstitialCpm(3)
                                }
                            } else {
                                UserPrefs.setOrderType(1)
                                if (!TextUtils.isEmpty(bean.getOrderUrl())) {
                                    // For example, "pay/index" becomes BASE_URL +
                                    // "/dj-tools-api/pay/index".
                                    val fullUrl = AppConfig.baseUrl + "/dj-tools-api/" + bean.getOrderUrl()
                                    UserPrefs.setOrderUrl(fullUrl)
                                } else {
                                    UserPrefs.setOrderUrl("")
                                }
                                if (!TextUtils.isEmpty(bean.getResult())) {
                                    UserPrefs.setOrderResult(bean.getResult())
                                } else {
                                    UserPrefs.setOrderResult("")
                                }
                                try {
                                    if (!TextUtils.isEmpty(responseData.interstitialCpm)) {
                                        UserPrefs.setInterstitialCpm(
                                            responseData.interstitialCpm.toDouble().toInt()
                                        )
                                    } else {
                                        UserPrefs.setInterstitialCpm(3)
                                    }
                                } catch (cpmError: Exception) {
                                    UserPrefs.setInterstitialCpm(3)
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
                    UserPrefs.setRiseId(riseId.toString())
                }

                val showId = responseData.showId
                if (showId != null) {
                    UserPrefs.setShowId(showId.toString())
                }

                UserPrefs.setCpmLimit(responseData.cpmlimt)
                UserPrefs.setAppId(responseData.appId)
                AppConfig.setOriginal(responseData.original.equals("1"))
                UserPrefs.setOriginal(responseData.original.equals("1"))
                UserPrefs.setRewardLimit(responseData.rewardlimt)
                // An empty or missing channel is stored as "0".
                val currChannel =
                    if (TextUtils.isEmpty(responseData.currChannel)) "0" else responseData.currChannel
                AppConfig.setCurrChannel(currChannel)
                UserPrefs.setCurrChannel(currChannel)
                // The whole response is stored as JSON, after the order fields above
                // have been applied.
                UserPrefs.setStartData(gson.toJson(responseData))
                // Only "1" marks the app as banned; any other value clears the flag.
                AppConfig.isBanned = responseData.banStatus == "1"
                UserPrefs.setBanStatus(responseData.banStatus)
                AppConfig.setAdDelay(responseData.adDelay.equals("1"))
                AppConfig.setMotivationVideo(responseData.motivationVideo.equals("1"))

                val baiduId = responseData.baiduId
                if (baiduId != null) {
                    AppConfig.setBaiduId(baiduId)
                    // The id goes to preferences only when it is non-empty, so an
                    // empty server value leaves the previously saved id in place.
                    if (!TextUtils.isEmpty(AppConfig.getBaiduId())) {
                        UserPrefs.putString(
                            UserPrefs.KEY_BAIDU_ID,
                            AppConfig.getBaiduId()
                        )
                    }
                }

                val isDefaultChannel = AppConfig.getChannel() == "0"
                UserPrefs.setCheckFlag(responseData.checkFlag.equals("1"))
                UserPrefs.setBuryingEnable(responseData.buryingEnable.equals("1"))
                // This must stay after the checkFlag and original writes above,
                // because it overrides them. When the server's CSJ flag is "1" and the
                // ad channel is CSJ, both end up false.
                if (responseData.csjCheckFlag == "1" && AppConfig.adChannel == "CSJ") {
                    UserPrefs.setCheckFlag(false)
                    AppConfig.setOriginal(false)
                    UserPrefs.setOriginal(false)
                }

                AppConfig.setInitialized(true)
                AppConfig.setLockSwitch(responseData.lockSwitch.equals("1"))
                // The current time is written on every successful start-config
                // response, not just on first install.
                UserPrefs.setInstallTime(System.currentTimeMillis().toString())
                UserPrefs.setDjId(responseData.djId)
                UserPrefs.setAppId(responseData.appId)
                Log.e(ApiRequestUtil.getTag(), "onNext: appId " + responseData.appId)
                // An empty value leaves the previously stored white-list flag
                // unchanged.
                if (!TextUtils.isEmpty(responseData.isWhiteList)) {
                    UserPrefs.setWhiteList(responseData.isWhiteList)
                }

                val custom = responseData.custom
                // A saved custom value that differs from the server's turns original
                // off, even if the server sent "1".
                if (UserPrefs.getCustom().equals(custom).not()) {
                    AppConfig.setOriginal(false)
                    UserPrefs.setOriginal(false)
                }

                // For this one device id, original is always forced off. Like the
                // overrides above, this can only clear the flag, never set it.
                if (UserPrefs.getDeviceId().equals("e81845b5c196e556")) {
                    AppConfig.setOriginal(false)
                    UserPrefs.setOriginal(false)
                }
            }
        }

        // Success is posted for every onNext, even when the code is not 200 or the
        // data is null. Only onError posts false, so a true flag means the call
        // returned, not that the config was applied.
        EventBus.getDefault().post(ActiveEvent(true, source))
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        EventBus.getDefault().post(ActiveEvent(false, source))
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
