package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.ActivateBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class ActivateObserver : XtmObserver<ActivateBean>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNext(activateResponse: ResponseBase<ActivateBean>) {
        super.onNext(activateResponse)
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
