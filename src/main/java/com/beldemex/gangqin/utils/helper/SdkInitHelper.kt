package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.APP

/** Third-party SDKs stay disabled until the user has agreed to the privacy policy. */
object SdkInitHelper {
    private var sdkDisabled = true

    fun init(app: APP) {
        sdkDisabled = !UserPrefs.getBoolean(UserPrefs.SP_AGREED, false)
    }

    fun isSdkDisabled() = sdkDisabled
}
