/*
 * Hands every string response wrapper to onSuccess without checking its code, so callers must
 * inspect the code and data themselves. Stream errors go only to the superclass.
 */
package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class StringCallbackObserver(private val callback: ApiRequestUtil.ResultCallback) :
    XtmObserver<String?>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(tResponse: ResponseBase<String?>) {
        super.onNext(tResponse)
        callback.onSuccess(tResponse)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
