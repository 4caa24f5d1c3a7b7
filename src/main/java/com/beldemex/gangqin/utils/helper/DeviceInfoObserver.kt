package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.OpenMemberBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class DeviceInfoObserver : XtmObserver<OpenMemberBean>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNext(openMemberBean: ResponseBase<OpenMemberBean>) {
        super.onNext(openMemberBean)
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
