package com.beldemex.gangqin.utils.helper

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Sends the app's page and action events to Umeng analytics. The backend's own event report
 * (ApiRequestUtil.logBuryingPoint) is sent by the callers beside these calls.
 */
object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(context: Context, eventId: String) = MobclickAgent.onEvent(context, eventId)

    fun track(context: Context, eventId: String) = trackEvent(context, eventId)

    fun postEvent(context: Context, eventId: String) = trackEvent(context, eventId)

    fun onPageEnter(context: Context, eventId: String) = trackEvent(context, eventId)

    fun trackPageEvent(context: Context, eventId: String) = trackEvent(context, eventId)

    fun onPageName(context: Context, pageName: String) = MobclickAgent.onPageStart(pageName)

    /** The page shown, labelled with where the user came from when known. */
    fun trackPageShow(context: Context, pageName: String, source: String?) =
        MobclickAgent.onEvent(context, pageName, source ?: "")

    fun postCheckEvent(context: Context, eventId: String, checked: Boolean) =
        MobclickAgent.onEvent(context, eventId, checked.toString())

    fun trackPayClick(context: Context, paySource: String) = MobclickAgent.onEvent(context, "pay_click", paySource)

    fun trackPaySuccess(context: Context, paySource: String) = MobclickAgent.onEvent(context, "pay_success", paySource)

    fun trackSignSuccess(context: Context, paySource: String) = MobclickAgent.onEvent(context, "sign_success", paySource)

    fun trackDataResponse(context: Context, json: String) = MobclickAgent.onEvent(context, "data_response", json)
}
