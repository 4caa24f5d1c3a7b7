package com.beldemex.gangqin.utils.helper

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/** Facts about the login state and the device that decide how a user can log in. */
object LoginStateChecker {
    fun checkLogin(context: Context) = UserPrefs.getIsLogin()

    /** One-key login asks the carrier for the number, so it needs a ready SIM. */
    @JvmStatic
    fun isOneKeyLoginSupported(context: Context): Boolean =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simState == TelephonyManager.SIM_STATE_READY

    /** "2G" to "5G" for a mobile connection, null otherwise. */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): String? {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (info == null || info.type != ConnectivityManager.TYPE_MOBILE) return null
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> "3G"
        }
    }
}
