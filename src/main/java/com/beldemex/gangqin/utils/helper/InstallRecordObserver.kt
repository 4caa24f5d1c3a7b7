package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.InstallBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class InstallRecordObserver : XtmObserver<InstallBean>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNext(installBeanResponseBase: ResponseBase<InstallBean>) {
        super.onNext(installBeanResponseBase)
    }

    override fun onComplete() {}

    // The Disposable is not kept, so the request cannot be cancelled from here.
    override fun onSubscribe(d: Disposable) {}
}
