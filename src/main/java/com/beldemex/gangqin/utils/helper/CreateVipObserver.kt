package com.beldemex.gangqin.utils.helper

import android.util.Log
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import io.reactivex.disposables.Disposable

class CreateVipObserver(private val callback: ApiRequestUtil.ResultCallback) : XtmObserver<String>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNext(createVipResponse: ResponseBase<String>) {
        super.onNext(createVipResponse)
        val gson: Gson = Gson()
        Log.i("devcreatevip", gson.toJson(createVipResponse))
        if (createVipResponse.code == 200) {
            val data = createVipResponse.data
            // The callback runs only for a 200 code with non-null data. Errors and
            // null data never reach it.
            if (data != null) {
                callback.onSuccess(data)
            }
        } else {
            ToastUtils.showLong(createVipResponse.msg)
        }
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
