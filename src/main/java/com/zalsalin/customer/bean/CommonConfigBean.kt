package com.zalsalin.customer.bean

/** One entry of the backend's common config (vip/commonConfig): the app's own bean. */
typealias CommonConfigBean = com.beldemex.gangqin.bean.dj.KINGCommonConfigBean
