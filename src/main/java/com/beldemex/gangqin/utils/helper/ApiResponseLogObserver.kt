package com.beldemex.gangqin.utils.helper

import com.beldemex.gangqin.network.XtmObserver

/** The API response log is fire-and-forget: the answer only goes to the base class's log. */
class ApiResponseLogObserver : XtmObserver<Any>()
