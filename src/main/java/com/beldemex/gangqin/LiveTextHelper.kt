package com.beldemex.gangqin

import android.content.Context

/** Builds the first text of the app-wide string view model: the app's name. */
class LiveTextHelper {
    class Builder(private val context: Context) {
        fun build(): String = context.getString(R.string.app_name)
    }
}
