package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.KINGHelpQuestionBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.network.XtmObserver
import java.util.ArrayList

/** Hands the help questions to the caller on code 200; anything else is a fault. */
class IssuesListObserver(private val callback: ApiRequestUtil.ResultCallback) : XtmObserver<ArrayList<KINGHelpQuestionBean>>() {
    override fun onNext(t: ResponseBase<ArrayList<KINGHelpQuestionBean>>) {
        super.onNext(t)
        if (t.code == 200) callback.onSuccess(t.data) else callback.onFault()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onFault()
    }
}
