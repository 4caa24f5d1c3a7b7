package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.bean.dj.WhiteListBean
import com.beldemex.gangqin.network.XtmObserver
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.disposables.Disposable

class WhiteListObserver : XtmObserver<WhiteListBean>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNext(whiteListBeanResponseBase: ResponseBase<WhiteListBean>) {
        super.onNext(whiteListBeanResponseBase)
        // Status "0" means the device was added; any other status is treated as
        // removed. The app config is fetched again afterwards so it reflects the new
        // state.
        if (whiteListBeanResponseBase.code == 200) {
            val whiteListBean = whiteListBeanResponseBase.data
            if (whiteListBean.status == "0") {
                ToastUtils.showLong("加入白名单成功！")
                UserPrefs.setWhiteList(true)
            } else {
                ToastUtils.showLong("取消白名单成功！")
                UserPrefs.setWhiteList(false)
            }
            ApiRequestUtil.fetchAppConfig()
        } else {
            // On a non-200 code only the server message is shown, and the stored
            // white-list state is not touched.
            ToastUtils.showLong(whiteListBeanResponseBase.msg)
        }
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
