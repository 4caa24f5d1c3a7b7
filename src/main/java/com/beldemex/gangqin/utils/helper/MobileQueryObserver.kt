package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver

/** Hands the whole answer to the caller, which checks its code and reads the phone from data. */
class MobileQueryObserver(private val callback: ApiRequestUtil.ResultCallback) : XtmObserver<String>() {
    override fun onNext(t: ResponseBase<String>) {
        super.onNext(t)
        callback.onSuccess(t)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onFault()
    }
}
