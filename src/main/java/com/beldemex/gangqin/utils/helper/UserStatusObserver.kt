package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.bean.dj.UserStatus
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class UserStatusObserver(private val callback: ApiRequestUtil.ResultCallback) : XtmObserver<UserStatus>() {
    override fun onNext(userStatusResponse: ResponseBase<UserStatus>) {
        super.onNext(userStatusResponse)
        // Every outcome ends in exactly one callback: onSuccess for 200, onFault for
        // any other code or for an error.
        if (userStatusResponse.code == 200) {
            val data = userStatusResponse.data
            callback.onSuccess(data)
        } else {
            callback.onFault()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onFault()
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
