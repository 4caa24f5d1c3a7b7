/*
 * Builds one Retrofit client for HttpApi, with Gson bodies and RxJava 2 results, and shares it
 * through a lazily created instance.
 */
package com.beldemex.gangqin.network

import com.beldemex.gangqin.AppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The backend API, on the base URL that AppConfig holds when it is first used. */
class RetrofitFactory private constructor() {
    val httpApi: HttpApi? = Retrofit.Builder()
        .baseUrl(AppConfig.baseUrl.trimEnd('/') + "/")
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(HttpApi::class.java)

    companion object {
        private val factory by lazy { RetrofitFactory() }

        @JvmStatic
        fun getInstance() = factory
    }
}
