/*
 * Passes the whole member-opening ResponseBase to onSuccess when its code is 200. Other codes and
 * stream errors reach no callback, so the caller gets nothing on failure.
 */
package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.OpenMemberBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class OpenMemberObserver(private val callback: ApiRequestUtil.ResultCallback) : XtmObserver<OpenMemberBean>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(tResponse: ResponseBase<OpenMemberBean>) {
        super.onNext(tResponse)
        if (tResponse.code == 200) {
            callback.onSuccess(tResponse)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
