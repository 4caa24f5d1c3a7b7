package com.beldemex.gangqin.event.dj

/**
 * 首页切换Tab
 */
data class TabChangeEvent(var tabIndex:Int)
