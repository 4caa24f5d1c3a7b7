package com.beldemex.gangqin.utils.helper

/** Whether the user is logged in, and so whether a login may start. */
class LoginManager {
    fun isLoggedIn() = UserPrefs.getIsLogin()

    fun canLogin() = !isLoggedIn()

    companion object {
        @JvmField
        val instance = LoginManager()
    }
}
