/*
 * Locally stored user identifiers together with the user's phone number.
 */
package com.beldemex.gangqin.bean.dj

data class ZNLocUserInfoBean (
    val appId: String,
    val djId: String,
    val phone: String,
    val userId: Int
)
