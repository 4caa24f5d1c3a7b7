/*
 * Logs each string response as JSON. Non-null data from a 200 response goes to onSuccess, and any
 * other code shows the server message in a long toast.
 */
package com.beldemex.gangqin.utils.helper

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class ToastStringObserver(private val callback: ApiRequestUtil.ResultCallback) : XtmObserver<String>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(tResponse: ResponseBase<String>) {
        super.onNext(tResponse)
        val gson = Gson()
        Log.i("zymzym", gson.toJson(tResponse))
        // A non-200 code never calls onFault, and a 200 response with null data or a stream error
        // calls no callback at all.
        if (tResponse.code == 200) {
            if (tResponse.data != null) {
                callback.onSuccess(tResponse.data)
            }
        } else {
            ToastUtils.showLong(tResponse.msg)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
