/*
 * Receives the install request's response without acting on it: each callback is either empty or
 * only defers to the XtmObserver superclass, so no result reaches a caller.
 */
package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.InstallBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class InstallObserver : XtmObserver<InstallBean>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(tResponse: ResponseBase<InstallBean>) {
        super.onNext(tResponse)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
