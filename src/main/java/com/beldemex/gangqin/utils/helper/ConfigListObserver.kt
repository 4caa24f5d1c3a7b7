/*
 * Delivers a list of common config beans to a ResultCallback. On code 200 the data list, which may
 * be null, goes to onSuccess, and a stream error calls onFault after the superclass has handled
 * it.
 */
package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.KINGCommonConfigBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class ConfigListObserver(private val callback: ApiRequestUtil.ResultCallback) : XtmObserver<ArrayList<KINGCommonConfigBean>>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(tResponse: ResponseBase<ArrayList<KINGCommonConfigBean>>) {
        super.onNext(tResponse)
        // Non-200 codes call neither callback.
        if (tResponse.code == 200) {
            val data = tResponse.data
            callback.onSuccess(data)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onFault()
    }
}
