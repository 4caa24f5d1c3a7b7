package com.beldemex.gangqin.bean.dj

/**
 * 记录用户登录状态
 */
data class UserStatus(
    //目前用loginStatus 表示登录状态
    var loginStatus:String
)
