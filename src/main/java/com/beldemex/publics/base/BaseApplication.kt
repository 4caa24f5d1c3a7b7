/*
 * Keeps a global reference to the application, assigned in attachBaseContext before
 * Application.onCreate.
 */
package com.beldemex.publics.base

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {

	public override fun attachBaseContext(base: Context?) {
		super.attachBaseContext(base)
		instance = this
	}

	companion object {
		lateinit var instance: BaseApplication //  全局变量园Application
	}
}
