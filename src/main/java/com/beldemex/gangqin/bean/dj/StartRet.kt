/*
 * Holds the start config fields as the backend sends them. Most are nullable strings with no
 * defaults, so readers must handle null.
 */
package com.beldemex.gangqin.bean.dj

/**
 * The start config. The server's flags are "1" for on; riseId, showId, cpmlimt and rewardlimt
 * are kept as sent.
 */
class StartRet {
    var id: String? = null
    var upgrade: String? = null
    var appId: String? = null
    var pkgName: String? = null
    var appName: String? = null
    var adSwitch: String? = null
    var adDelay: String? = null
    var adChain: String? = null
    var clickTrigger: String? = null
    var closeRate: String? = null
    var checkFlag: String? = null
    var orderInfo: String? = null
    var baiduId: String? = null
    /**
     * Defaults to an empty string rather than null, unlike most fields here; currChannel below
     * does the same.
     */
    var interstitialCpm: String = ""
    var riseId: String? = null
    var showId: String? = null
    var cpmlimt: String? = null
    var rewardlimt: String? = null
    var original: String? = null
    var lockSwitch: String? = null
    var motivationVideo: String? = null
    var buryingEnable: String? = null
    var csjCheckFlag: String? = null
    var currChannel: String = ""
    var banStatus: String? = null
    var isWhiteList: String? = null
    var djId: String? = null
    var custom: String? = null
}
