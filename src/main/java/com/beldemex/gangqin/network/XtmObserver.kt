package com.beldemex.gangqin.network

import android.util.Log
import com.beldemex.gangqin.bean.dj.ResponseBase
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The app's observer of one backend response. Subclasses handle the response and call super,
 * which logs backend errors and failed requests.
 */
abstract class XtmObserver<T> : Observer<ResponseBase<T>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: ResponseBase<T>) {
        if (t.code != 200) Log.w("XtmObserver", "code " + t.code + ": " + t.msg)
    }

    override fun onError(e: Throwable) {
        Log.e("XtmObserver", "request failed", e)
    }

    override fun onComplete() {}
}
