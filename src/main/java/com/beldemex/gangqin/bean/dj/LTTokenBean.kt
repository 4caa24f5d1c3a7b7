/*
 * Token response whose access_token defaults to an empty string.
 */
package com.beldemex.gangqin.bean.dj

data class LTTokenBean(
    val access_token: String = ""
) : NoProguard
