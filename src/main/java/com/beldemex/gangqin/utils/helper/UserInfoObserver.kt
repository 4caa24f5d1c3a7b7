/*
 * Reports the user-info request to a ResultCallback. Code 200 sends its data, which may be null,
 * to onSuccess, while any other code or a stream error calls onFault.
 */
package com.beldemex.gangqin.utils.helper

import android.util.Log
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.bean.dj.UserInfoWXBean
import com.beldemex.gangqin.network.XtmObserver
import io.reactivex.disposables.Disposable

class UserInfoObserver(private val callback: ApiRequestUtil.ResultCallback) : XtmObserver<UserInfoWXBean>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(tResponse: ResponseBase<UserInfoWXBean>) {
        super.onNext(tResponse)
        if (tResponse.code == 200) {
            val data = tResponse.data
            callback.onSuccess(data)
        } else {
            callback.onFault()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // A null error message is logged as an empty string before onFault is called.
        Log.i("lzycreateviplzy",e.message?:"")
        callback.onFault()
    }
}
