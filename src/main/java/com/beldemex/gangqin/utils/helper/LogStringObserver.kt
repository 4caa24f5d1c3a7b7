/*
 * Logs each string response as JSON under the "zym" tag. On code 200 it passes the whole
 * ResponseBase wrapper, not just its data, to onSuccess.
 */
package com.beldemex.gangqin.utils.helper

import android.util.Log
import com.google.gson.Gson
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class LogStringObserver(private val callback: ApiRequestUtil.ResultCallback) :
    XtmObserver<String?>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(tResponse: ResponseBase<String?>) {
        super.onNext(tResponse)
        val gson = Gson()
        Log.i("zym", gson.toJson(tResponse))
        // Other codes and stream errors call no callback.
        if (tResponse.code == 200) {
            callback.onSuccess(tResponse)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
