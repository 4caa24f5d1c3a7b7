/*
 * Forwards a response with an untyped payload to a ResultCallback after logging it as JSON. Code
 * 200 with non-null data hands the bare data to onSuccess, and any other code calls onFault and
 * shows the server message in a long toast.
 */
package com.beldemex.gangqin.utils.helper

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class CallbackObjectObserver(private val callback: ApiRequestUtil.ResultCallback) :
    XtmObserver<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: ResponseBase<Any>) {
        super.onNext(t)
        val gson = Gson()
        Log.i("whatcanisy", gson.toJson(t))
        // A 200 response with null data calls neither onSuccess nor onFault.
        if (t.code == 200) {
            if (t.data != null) {
                callback.onSuccess(t.data)
            }
        } else {
            callback.onFault()
            ToastUtils.showLong(t.msg)
        }
    }
}
