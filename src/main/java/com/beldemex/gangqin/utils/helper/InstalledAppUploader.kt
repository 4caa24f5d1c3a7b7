package com.beldemex.gangqin.utils.helper

import android.content.Context
import android.content.pm.ApplicationInfo
import com.beldemex.gangqin.bean.dj.UploadApplicationBean
import com.google.gson.Gson

/** Sends the list of the user's installed apps to the backend's device-info report. */
object InstalledAppUploader {
    fun uploadInstalledApps(context: Context) {
        val pm = context.packageManager
        val apps = pm.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            .map { info ->
                UploadApplicationBean().apply {
                    appName = pm.getApplicationLabel(info).toString()
                    packageName = info.packageName
                }
            }
        ApiRequestUtil.reportDeviceInfo(deviceApps = true, deviceAppsStr = Gson().toJson(apps))
    }
}
