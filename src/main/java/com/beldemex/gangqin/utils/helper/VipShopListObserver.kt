/*
 * Receives the membership product list from the network stream and hands its data to the
 * ResultCallback when the code is 200.
 */
package com.beldemex.gangqin.utils.helper

import android.util.Log
import com.beldemex.gangqin.bean.dj.OpenMemberBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class VipShopListObserver(private val callback: ApiRequestUtil.ResultCallback) : XtmObserver<ArrayList<OpenMemberBean>>() {
    override fun onNext(listResponseBase: ResponseBase<ArrayList<OpenMemberBean>>) {
        super.onNext(listResponseBase)
        // Serialises the whole response with a new Gson instance and logs it at info level.
        Log.i("getVIPShopList", Gson().toJson(listResponseBase))
        // A non-200 code reaches neither onSuccess nor onFault. Only a network or
        // parse error reaches onFault.
        if (listResponseBase.code == 200) {
            val data = listResponseBase.data
            callback.onSuccess(data)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onFault()
    }

    /**
     * This and onSubscribe override without calling super, so the base observer's handling of
     * these two events does not run.
     */
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
