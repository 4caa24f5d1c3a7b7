/*
 * Copies the startup response into UserPrefs and AppConfig, and writes nothing unless the code is
 * 200 and data is non-null. The order info arrives as a nested JSON string that is parsed
 * separately, and its URL decides between order type 1 and order type 2, each storing slightly
 * different fields. The general flags are applied next, and a few overrides run at the end that
 * force the original flag to false, so their order relative to the earlier setOriginal calls
 * matters.
 */
package com.beldemex.gangqin.utils.helper

import android.text.TextUtils
import com.google.gson.Gson
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.bean.dj.OrderInfoBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.bean.dj.StartRet
import com.beldemex.gangqin.event.dj.ActiveEvent
import com.beldemex.gangqin.network.XtmObserver
import com.beldemex.gangqin.utils.display.LogUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Applies the startup config to UserPrefs and AppConfig. ActiveEvent(true) is posted after any
 * response, and onError posts false.
 */
class StartObserver : XtmObserver<StartRet?>() {
    /**
     * Only logs whether the Disposable is already disposed; the Disposable is not kept in this
     * class.
     */
    override fun onSubscribe(d: Disposable) {
        LogUtils.d("Jordan", "okhttp成功  -----Disposable=" + d.isDisposed())
    }

    override fun onNext(tResponse: ResponseBase<StartRet?>) {
        super.onNext(tResponse)
        if (tResponse.code == 200) {
            val data = tResponse.data
            if (data != null) {
                val gson = Gson()
                // orderInfo is itself a JSON string and is parsed on its own. A parse failure is
                // caught further down and skips only the order settings, while the rest of the
                // config is still applied.
                val info = data.orderInfo
                UserPrefs.setCloseRate(data.closeRate)
                if (null != info && !TextUtils.isEmpty(info)) {
                    try {
                        val orderInfoBean = gson.fromJson(info, OrderInfoBean::class.java)
                        if (null != orderInfoBean) {
                            // Orders on the external static host use their URL as is; others are relative to the API base
                            if (!TextUtils.isEmpty(orderInfoBean.orderUrl) && orderInfoBean.orderUrl.contains(
                                    "static.orderhost.example"
                                )
                            ) {
                                // Type 2 also stores baiduId in this branch, whereas type 1 stores
                                // the order result instead.
                                UserPrefs.setOrderType(2)
                                if (!TextUtils.isEmpty(orderInfoBean.orderUrl)) {
                                    UserPrefs.setOrderUrl(orderInfoBean.orderUrl)
                                } else {
                                    UserPrefs.setOrderUrl("")
                                }
                                if (!TextUtils.isEmpty(data.baiduId)) {
                                    UserPrefs.setBaiduId(data.baiduId)
                                } else {
                                    UserPrefs.setBaiduId("")
                                }
                                try {
                                    // interstitialCpm arrives as text, is parsed as a double and
                                    // then truncated, so "4.8" is stored as 4. Empty or unparsable
                                    // text falls back to 3.
                                    if (!TextUtils.isEmpty(data.interstitialCpm)) {
                                        UserPrefs.setInterstitialCpm(data.interstitialCpm.toDouble().toInt())
                                    } else {
                                        UserPrefs.setInterstitialCpm(3)
                                    }
                                } catch (e: Exception) {
                                    UserPrefs.setInterstitialCpm(3)
                                }
                            } else {
                                // Type 1 prefixes the relative path with the API base, so a path
                                // "pay/x" becomes baseUrl + "/dj-tools-api/pay/x".
                                UserPrefs.setOrderType(1)
                                if (!TextUtils.isEmpty(orderInfoBean.orderUrl)) {
                                    UserPrefs.setOrderUrl(AppConfig.baseUrl + "/dj-tools-api/" + orderInfoBean.orderUrl)
                                } else {
                                    UserPrefs.setOrderUrl("")
                                }
                                if (!TextUtils.isEmpty(orderInfoBean.result)) {
                                    UserPrefs.setOrderResult(orderInfoBean.result)
                                } else {
                                    UserPrefs.setOrderResult("")
                                }
                                try {
                                    if (!TextUtils.isEmpty(data.interstitialCpm)) {
                                        UserPrefs.setInterstitialCpm(data.interstitialCpm.toDouble().toInt())
                                    } else {
                                        UserPrefs.setInterstitialCpm(3)
                                    }
                                } catch (e: Exception) {
                                    UserPrefs.setInterstitialCpm(3)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // riseId and showId are stored as strings and only when present, so a missing
                // value leaves the previously saved one in place.
                if (data.riseId != null) {
                    UserPrefs.setRiseId(data.riseId.toString())
                }
                if (data.showId != null) {
                    UserPrefs.setShowId(data.showId.toString())
                }
                UserPrefs.setCpmLimit(data.cpmlimt)
                // The flag fields are strings compared against "1", so any other value turns the
                // flag off.
                AppConfig.setOriginal(data.original.equals("1"))
                UserPrefs.setOriginal(data.original.equals("1"))
                UserPrefs.setRewardLimit(data.rewardlimt)
                AppConfig.setLockSwitch(data.lockSwitch.equals("1"))
                AppConfig.setAdDelay(data.adDelay.equals("1"))
                // An empty or null channel is stored as "0" in both AppConfig and UserPrefs.
                val currChannel =
                    if (TextUtils.isEmpty(data.currChannel)) "0" else data.currChannel
                AppConfig.setCurrChannel(currChannel)
                UserPrefs.setCurrChannel(currChannel)
                // A null id skips this block. An empty id still reaches AppConfig but is not
                // written to UserPrefs.
                if (data.baiduId != null) {
                    val baiduId = data.baiduId
                    AppConfig.setBaiduId(baiduId)
                    if (!TextUtils.isEmpty(
                            AppConfig.getBaiduId()
                        )
                    ) UserPrefs.putString(UserPrefs.KEY_BAIDU_ID, AppConfig.getBaiduId())
                }
                val appId = data.appId
                UserPrefs.setAppId(appId)
                UserPrefs.setCheckFlag(data.checkFlag.equals("1"))
                UserPrefs.setBuryingEnable(data.buryingEnable.equals("1"))
                // The CSJ check flag overrides the checkFlag and original values set just above,
                // so it must run after them.
                if (data.csjCheckFlag == "1" && AppConfig.adChannel == "CSJ") {
                    UserPrefs.setCheckFlag(false)
                    AppConfig.setOriginal(false)
                    UserPrefs.setOriginal(false)
                }
                UserPrefs.setBanStatus(data.banStatus)
                // The ban status is kept as raw text in UserPrefs and as a boolean in AppConfig,
                // which is true only for "1".
                AppConfig.isBanned = data.banStatus == "1"
                AppConfig.setMotivationVideo(data.motivationVideo.equals("1"))
                // The whole data object is saved as JSON after its fields have been applied.
                UserPrefs.setStartData(gson.toJson(data))
                // The install time is written only while the stored install time is empty, so it
                // is set on the first start; the last run time is refreshed on every successful
                // start.
                if (UserPrefs.getInstallTime() == "") {
                    UserPrefs.setInstallTime(System.currentTimeMillis().toString())
                }
                UserPrefs.setLastRunTime(System.currentTimeMillis().toString())
                if (!TextUtils.isEmpty(data.isWhiteList)) {
                    UserPrefs.setWhiteList(data.isWhiteList)
                }
                UserPrefs.setDjId(data.djId)
                UserPrefs.setAppId(data.appId)
                // If the stored custom value differs from the one just received, original is
                // forced to false.
                val nowCustomFlag = data.custom
                if (!UserPrefs.getCustom().equals(nowCustomFlag)) {
                    AppConfig.setOriginal(false)
                    UserPrefs.setOriginal(false)
                }
                // A stored device id equal to this fixed value also forces original to false.
                // These checks come last, so they win over the earlier writes.
                if (UserPrefs.getDeviceId().equals("e81845b5c196e556")) {
                    AppConfig.setOriginal(false)
                    UserPrefs.setOriginal(false)
                }
            }
        }
        EventBus.getDefault().post(ActiveEvent(true, 0))
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        EventBus.getDefault().post(ActiveEvent(false, 0))
    }

    override fun onComplete() {}
}
