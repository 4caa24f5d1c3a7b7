package com.beldemex.gangqin.network

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers

object XtmHttp {
    private val mainThread = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    /** Runs the request off the main thread and hands its result to the observer on it. */
    fun <T> toSubscribe(observable: Observable<T>, observer: Observer<in T>) {
        observable.subscribeOn(Schedulers.io()).observeOn(mainThread).subscribe(observer)
    }
}
