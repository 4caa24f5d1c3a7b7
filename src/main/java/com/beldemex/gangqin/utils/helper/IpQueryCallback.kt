package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.AppConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/** Keeps the public IP address that the IP lookup answers with, for the install report. */
class IpQueryCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string() ?: return
        try {
            AppConfig.deviceIp = JSONObject(body).optString("ip")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
