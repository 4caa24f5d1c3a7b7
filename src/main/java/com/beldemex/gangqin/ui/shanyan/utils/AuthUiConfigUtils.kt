package com.beldemex.gangqin.ui.shanyan.utils

import android.app.Activity
import android.content.Context
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig

/** The one-key login SDK's authorisation page, as the app shows it. */
object AuthUiConfigUtils {
    fun getUiConfig(context: Context, activity: Activity, landscape: Boolean): ShanYanUIConfig = ShanYanUIConfig()
}
