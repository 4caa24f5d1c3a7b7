package com.beldemex.gangqin.bean.dj

/**
 * The backend's answer: code 200 means success; msg says why otherwise.
 */
class ResponseBase<out T>(val code: Int, val msg: String, val data: T)
