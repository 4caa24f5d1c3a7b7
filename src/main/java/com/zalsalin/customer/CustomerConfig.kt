package com.zalsalin.customer

import android.app.Application

/** The customer-service module's setup: it keeps the application for its requests. */
object CustomerConfig {
    lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }
}
