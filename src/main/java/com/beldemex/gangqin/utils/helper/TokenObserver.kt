package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.LTTokenBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver

/** Hands the Baidu token to the caller on code 200; anything else is a fault. */
class TokenObserver(private val callback: ApiRequestUtil.ResultCallback) : XtmObserver<LTTokenBean>() {
    override fun onNext(t: ResponseBase<LTTokenBean>) {
        super.onNext(t)
        if (t.code == 200) callback.onSuccess(t.data) else callback.onFault()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onFault()
    }
}
