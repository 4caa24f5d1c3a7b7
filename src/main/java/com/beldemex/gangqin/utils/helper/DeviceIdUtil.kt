package com.beldemex.gangqin.utils.helper

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import com.beldemex.gangqin.APP
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.BuildConfig
import java.net.Inet6Address
import java.net.NetworkInterface

/**
 * The device identifiers that the install report sends, and the device-info steps of the start.
 */
object DeviceIdUtil {
    /** This device's registration at the backend (the djId of the start config); "" before it has one. */
    fun getDeviceToken(context: Context): String = UserPrefs.getDjId()

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The SIM's operator code (MCC+MNC), "" without a SIM. */
    fun getCarrierType(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperator ?: ""

    fun getUaApp(): String = System.getProperty("http.agent") ?: ""

    /** Since Android 10 an app cannot read the IMEI or MEID. */
    fun getImei(context: Context) = ""
    fun getMeid(context: Context) = ""

    fun getMac(context: Context): String =
        NetworkInterface.getByName("wlan0")?.hardwareAddress?.joinToString(":") { "%02X".format(it) } ?: ""

    fun getIpv6(): String = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { it is Inet6Address && !it.isLoopbackAddress && !it.isLinkLocalAddress }
        ?.hostAddress ?: ""

    fun getLibVersion() = BuildConfig.VERSION_CODE.toString()

    /** The advertising-id SDK that would be loaded here is not part of this build. */
    fun prepare() {}

    /** Reads the WebView user agent, then reports the install for the given start source. */
    fun fetchDeviceInfo(context: Context, source: Int) {
        readUserAgent(context)
        ApiRequestUtil.reportInstall(context, source)
    }

    /** Reads the WebView user agent and tells the stage to the caller. */
    fun fetchDeviceInfo(context: Context, onStage: (String) -> Unit) {
        readUserAgent(context)
        onStage("device_info_ready")
    }

    /** Reports the first install once the device ids are in; its answer marks the start ready. */
    fun syncDeviceId(onStage: (String) -> Unit) {
        onStage("device_id_sync")
        ApiRequestUtil.reportInstall(APP.instance, 1)
    }

    private fun readUserAgent(context: Context) {
        try {
            AppConfig.uaWebView = WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
