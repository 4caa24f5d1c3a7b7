/*
 * Reports whether the stored token is missing, empty or "0".
 */
package com.beldemex.gangqin.utils.helper

import android.text.TextUtils

object TokenChecker {

    fun isTokenEmpty(): Boolean {
        return TextUtils.isEmpty(UserPrefs.getToken()) || UserPrefs.getToken() == "0"
    }
}
