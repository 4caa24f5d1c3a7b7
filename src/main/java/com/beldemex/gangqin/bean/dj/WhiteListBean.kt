package com.beldemex.gangqin.bean.dj

/** Status "0": the device was added to the white list; anything else: removed. */
class WhiteListBean(var status: String)
