package com.beldemex.gangqin.bean.dj

/** The unusual-IP report's answer; the app reads nothing from it. */
class ActivateBean
