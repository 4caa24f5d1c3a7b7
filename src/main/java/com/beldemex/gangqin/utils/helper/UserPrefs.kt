/*
 * Stores the app's values in one private SharedPreferences file named "user_prefs", reached
 * through the application instance on every access. Private helpers read with fixed defaults (""
 * for text, false, 0) and write with apply(), so a value is visible to the next read in the same
 * process even before it reaches disk. The public @JvmStatic accessors wrap one key each and can
 * be called from Java as static methods. The plain accessors take any key, so they reach the same
 * stored values as the named ones when given the same key string.
 */
package com.beldemex.gangqin.utils.helper

import android.content.Context
import android.content.SharedPreferences
import com.beldemex.gangqin.APP
import com.beldemex.gangqin.bean.dj.UserInfoWXBean

/**
 * The app's one preference store: user, session, VIP, start-config and pay-page values, plus plain
 * key/value access. Each value has one key, so what one screen writes the next one reads.
 */
object UserPrefs {
    /**
     * This key is different from the "install_time" key that getInstallTime and setInstallTime
     * use, so the two values are stored separately.
     */
    const val KEY_INSTALL_TIME = "key_install_time"
    /**
     * setBaiduId and getBaiduId use this same key, so putString(KEY_BAIDU_ID, …) and
     * getString(KEY_BAIDU_ID) reach their value too.
     */
    const val KEY_BAIDU_ID = "baidu_id"
    const val SP_AGREED = "sp_agreed"

    /**
     * APP.instance must be set before the first access. Android returns the same SharedPreferences
     * instance for the same name within a process, so reopening it on each call still reads one
     * shared store.
     */
    private val sp: SharedPreferences
        get() = APP.instance.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    /**
     * A missing key or a null result both become "", so the getters built on this never return
     * null.
     */
    private fun str(key: String) = sp.getString(key, "") ?: ""
    private fun bool(key: String, def: Boolean = false) = sp.getBoolean(key, def)
    private fun int(key: String, def: Int = 0) = sp.getInt(key, def)
    /**
     * A null value is stored as "", so getters built on str cannot tell a cleared value from one
     * that was never set.
     */
    private fun put(key: String, value: String?) = sp.edit().putString(key, value ?: "").apply()
    private fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    private fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    // Plain key/value access
    @JvmStatic fun getLong(key: String): Long = sp.getLong(key, 0L)
    /**
     * getLong above returns 0 when the key was never written.
     */
    @JvmStatic fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()
    /**
     * Unlike str, this returns null for a missing key. Because putString stores null as "",
     * getString(k) after putString(k, null) returns "", not null.
     */
    @JvmStatic fun getString(key: String): String? = sp.getString(key, null)
    @JvmStatic fun putString(key: String, value: String?) = put(key, value)
    @JvmStatic fun getBoolean(key: String, def: Boolean): Boolean = bool(key, def)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = put(key, value)
    /**
     * getInt returns 0 for a missing key, and getBoolean returns the def the caller passes.
     */
    @JvmStatic fun getInt(key: String): Int = int(key)
    @JvmStatic fun putInt(key: String, value: Int) = put(key, value)

    // Start config
    @JvmStatic fun getStartData() = str("start_data")
    @JvmStatic fun setStartData(json: String) = put("start_data", json)
    /** Null until a start config has given one. */
    @JvmStatic fun getAppId(): String? = sp.getString("app_id", null)
    /**
     * This writes null as it is instead of going through put. SharedPreferences treats putString
     * with null like remove, so getAppId returns null again afterwards.
     */
    @JvmStatic fun setAppId(appId: String?) = sp.edit().putString("app_id", appId).apply()
    @JvmStatic fun getDjId() = str("dj_id")
    @JvmStatic fun setDjId(djId: String?) = put("dj_id", djId)
    @JvmStatic fun getOrderUrl() = str("order_url")
    @JvmStatic fun setOrderUrl(url: String?) = put("order_url", url)
    /** 1 opens the first carrier pay page, any other value the second. */
    @JvmStatic fun getOrderType() = int("order_type")
    @JvmStatic fun setOrderType(type: Int) = put("order_type", type)
    @JvmStatic fun getOrderResult() = str("order_result")
    @JvmStatic fun setOrderResult(result: String?) = put("order_result", result)
    @JvmStatic fun getBaiduId() = str(KEY_BAIDU_ID)
    @JvmStatic fun setBaiduId(baiduId: String?) = put(KEY_BAIDU_ID, baiduId)
    @JvmStatic fun isOriginal() = bool("original")
    @JvmStatic fun setOriginal(original: Boolean) = put("original", original)
    @JvmStatic fun getCustom() = str("custom")
    @JvmStatic fun setCustom(custom: String?) = put("custom", custom)
    @JvmStatic fun setCloseRate(rate: String?) = put("close_rate", rate)
    @JvmStatic fun setInterstitialCpm(cpm: Int) = put("interstitial_cpm", cpm)
    @JvmStatic fun setRiseId(riseId: String?) = put("rise_id", riseId)
    @JvmStatic fun setShowId(showId: String?) = put("show_id", showId)
    @JvmStatic fun setCpmLimit(limit: String?) = put("cpm_limit", limit)
    @JvmStatic fun setRewardLimit(limit: String?) = put("reward_limit", limit)
    @JvmStatic fun setCurrChannel(channel: String?) = put("curr_channel", channel)
    @JvmStatic fun setCheckFlag(flag: Boolean) = put("check_flag", flag)
    @JvmStatic fun setBuryingEnable(enable: Boolean) = put("burying_enable", enable)
    @JvmStatic fun setBanStatus(status: String?) = put("ban_status", status)
    @JvmStatic fun setWhiteList(flag: String?) = put("white_list", flag)
    /**
     * This stores the flag as text under the same key, true as "1" and false as "0".
     */
    @JvmStatic fun setWhiteList(flag: Boolean) = setWhiteList(if (flag) "1" else "0")
    /** First start-config or install time, in milliseconds as text; "" until set. */
    @JvmStatic fun getInstallTime() = str("install_time")
    @JvmStatic fun setInstallTime(time: String) = put("install_time", time)
    @JvmStatic fun setLastRunTime(time: String) = put("last_run_time", time)
    /**
     * Returns 0 until setLaunchTime has stored a value.
     */
    @JvmStatic fun getLaunchTime(): Long = sp.getLong("launch_time", 0L)
    @JvmStatic fun setLaunchTime(time: Long) = sp.edit().putLong("launch_time", time).apply()

    // Device
    @JvmStatic fun isFirstTime() = bool("first_time", true)
    /**
     * isFirstTime defaults to true, so it reads true until this stores false.
     */
    @JvmStatic fun setFirstTime(firstTime: Boolean) = put("first_time", firstTime)
    @JvmStatic fun getDeviceId() = str("device_id")
    @JvmStatic fun setDeviceId(deviceId: String?) = put("device_id", deviceId)
    @JvmStatic fun getRiskInfo() = str("risk_info")
    @JvmStatic fun setRiskInfo(info: String?) = put("risk_info", info)
    @JvmStatic fun setRiskChecked(checked: Boolean) = put("risk_checked", checked)
    @JvmStatic fun setRiskPending(pending: Boolean) = put("risk_pending", pending)
    @JvmStatic fun getShumengId() = str("shumeng_id")
    @JvmStatic fun setShumengId(id: String?) = put("shumeng_id", id)
    @JvmStatic fun isUploadTagged() = bool("upload_tagged")
    @JvmStatic fun getUploadTag() = str("upload_tag")

    // Session
    @JvmStatic fun getToken() = str("token")
    @JvmStatic fun setToken(token: String?) = put("token", token)
    @JvmStatic fun getOneKeyToken() = str("one_key_token")
    @JvmStatic fun setOneKeyLoginFlag(flag: Boolean) = put("one_key_login_flag", flag)
    @JvmStatic fun getIsLogin() = bool("is_login")
    @JvmStatic fun setIsLogin(login: Boolean) = put("is_login", login)
    @JvmStatic fun getUserPhone() = str("user_phone")
    @JvmStatic fun setUserPhone(phone: String?) = put("user_phone", phone)
    /** The phone of the last login, kept to restore it. */
    @JvmStatic fun getSavedPhone() = str("saved_phone")
    @JvmStatic fun setSavedPhone(phone: String?) = put("saved_phone", phone)
    /** 1 when the backend says the phone may use the carrier pay pages. */
    @JvmStatic fun getPhoneValid() = int("phone_valid")
    @JvmStatic fun setPhoneValid(valid: Int) = put("phone_valid", valid)
    @JvmStatic fun getSavedPhoneValid() = int("saved_phone_valid")
    @JvmStatic fun setSavedPhoneValid(valid: Int) = put("saved_phone_valid", valid)
    @JvmStatic fun setUserId(userId: String?) = put("user_id", userId)
    @JvmStatic fun setNickname(nickname: String?) = put("nickname", nickname)
    @JvmStatic fun setHeadImgUrl(url: String?) = put("head_img_url", url)
    /** Keeps the profile of the given user info, or clears it for null. */
    @JvmStatic fun saveUserInfo(info: UserInfoWXBean?) {
        // A null info passes null to both setters, and each of them stores "".
        setNickname(info?.nickname)
        setHeadImgUrl(info?.headImgUrl)
    }
    @JvmStatic fun isNewUser() = bool("new_user")
    @JvmStatic fun setNewUser(newUser: Boolean) = put("new_user", newUser)
    @JvmStatic fun isSessionValid() = bool("session_valid")
    @JvmStatic fun needsLogin() = bool("needs_login")
    @JvmStatic fun setNeedsLogin(needs: Boolean) = put("needs_login", needs)
    @JvmStatic fun isProfileWritable() = bool("profile_writable")
    @JvmStatic fun setPendingFlag(pending: Boolean) = put("pending_flag", pending)
    @JvmStatic fun isPhoneNumberHidden() = bool("phone_number_hidden")
    @JvmStatic fun getAutoLoginEnabled() = bool("auto_login_enabled")
    @JvmStatic fun getLoginIsMarket() = bool("login_is_market")
    @JvmStatic fun setLoginIsMarket(market: Boolean) = put("login_is_market", market)
    @JvmStatic fun getIsShTag() = bool("sh_tag")

    // VIP
    @JvmStatic fun getIsVip() = bool("is_vip")
    @JvmStatic fun setIsVip(vip: Boolean) = put("is_vip", vip)
    /** Expiry time in milliseconds as the backend sends it. */
    @JvmStatic fun getExpiryTime() = str("expiry_time")
    @JvmStatic fun setExpiryTime(time: String?) = put("expiry_time", time)
    /**
     * Text that is not a whole number, including "" before any set, gives 0. For example, "12345"
     * gives 12345L.
     */
    @JvmStatic fun getExpiryMillis(): Long = getExpiryTime().toLongOrNull() ?: 0L
    @JvmStatic fun getUserVipId() = str("user_vip_id")
    @JvmStatic fun setUserVipId(id: String?) = put("user_vip_id", id)
    @JvmStatic fun setVipLevel(level: Int) = put("vip_level", level)
    @JvmStatic fun getVipKind() = int("vip_kind")
    @JvmStatic fun hasSkippedVip() = bool("skipped_vip")
    /** Name of the membership just bought, shown once by the main screen. */
    @JvmStatic fun getVipSaveName() = str("vip_save_name")
    @JvmStatic fun setVipSaveName(name: String?) = put("vip_save_name", name)
    /** Whether the Alipay auto-renew agreement is signed. */
    @JvmStatic fun isSigned() = bool("signed")
    @JvmStatic fun setSigned(signed: Boolean) = put("signed", signed)
    @JvmStatic fun getAutoRenewMember() = str("auto_renew_member")
    @JvmStatic fun setSaleAfterInfo(info: String?) = put("sale_after_info", info)
    @JvmStatic fun setTipInfo(info: String?) = put("tip_info", info)
    @JvmStatic fun isPriceAnimationShown() = bool("price_animation_shown")
    @JvmStatic fun setPriceAnimationShown(shown: Boolean) = put("price_animation_shown", shown)

    // Pay pages
    @JvmStatic fun setPaying(paying: Boolean) = put("paying", paying)
    /** How often a carrier pay page was shown; set to 9999 to stop showing it. */
    @JvmStatic fun getPayShowCount() = int("pay_show_count")
    @JvmStatic fun setPayShowCount(count: Int) = put("pay_show_count", count)
    /**
     * With nothing stored, the limit is 3. No setter for it appears here.
     */
    @JvmStatic fun getPayShowMax() = int("pay_show_max", 3)
    @JvmStatic fun getShowHomePay() = bool("show_home_pay")
    @JvmStatic fun setShowHomePay(show: Boolean) = put("show_home_pay", show)
    @JvmStatic fun getHomePayReady() = bool("home_pay_ready")
    @JvmStatic fun setHomePayReady(ready: Boolean) = put("home_pay_ready", ready)

    // Splash
    @JvmStatic fun isFirstGuide() = bool("first_guide")
    @JvmStatic fun hasGuideShown() = bool("guide_shown")
    /**
     * The Long? type never yields null here, because a missing key returns the 0L default.
     */
    @JvmStatic fun getLastTimestamp(): Long? = sp.getLong("last_timestamp", 0L)
    @JvmStatic fun setLastTimestamp(time: Long) = sp.edit().putLong("last_timestamp", time).apply()
    @JvmStatic fun setDailyCount(count: Int) = put("daily_count", count)
}
