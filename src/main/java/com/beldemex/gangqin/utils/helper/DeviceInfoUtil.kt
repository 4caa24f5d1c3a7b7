package com.beldemex.gangqin.utils.helper

import android.content.Context
import android.os.Build

/** The app version and the system facts that the backend reports carry. */
object DeviceInfoUtil {
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getBrand(): String = Build.BRAND

    fun getSystemModel(): String = Build.MODEL

    fun getSystemVersion(): String = Build.VERSION.RELEASE

    fun isHarmonyOs(): Boolean = try {
        Class.forName("com.huawei.system.BuildEx").getMethod("getOsBrand").invoke(null) == "harmony"
    } catch (e: Exception) {
        false
    }

    fun getHarmonyVersion(): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, "hw_sc.build.platform.version") as String
    } catch (e: Exception) {
        ""
    }
}
