/*
 * Sets up the application process. onCreate stores the singleton instance, creates the shared view
 * models and starts the toast, customer and device SDKs in every process. In the main process
 * only, it then records install and launch times, sets up screen adaptation, WebView, analytics
 * and network calls, and registers activity lifecycle tracking. The companion object holds state
 * that other code reads statically: the instance, the shared view models, and foreground flags
 * that the lifecycle callbacks update from a count of started activities. One-key login setup runs
 * separately through initLogin and ends by storing a success flag in AppConfig.
 */
package com.beldemex.gangqin

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import cn.shuzilm.core.Main
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.hjq.toast.ToastUtils
import com.beldemex.gangqin.bean.dj.UserInfoWXBean
import com.beldemex.gangqin.ui.viewmodel.MetronomeViewModel
import com.beldemex.gangqin.utils.helper.AnalyticsTracker
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import com.beldemex.gangqin.utils.helper.UserPrefs
import com.beldemex.gangqin.utils.helper.SdkInitHelper
import com.beldemex.gangqin.utils.display.LogUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.yl.adsdk.YlLib
import com.zalsalin.customer.CustomerConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.AutoSizeLog
import app.storage.UmengHelper
import app.viewmodel.StringViewModel

class APP : Application() {
    var counter = 0
    /** The logged-in phone number, for screens that show it. */
    private val phoneLive = MutableLiveData<String>()
    /** The logged-in user's info; null once the session is cleared. */
    val userLiveData = MutableLiveData<UserInfoWXBean?>()
    var ready = false
    /**
     * Used only as the log tag for lifecycle messages.
     */
    var appName: String = "Application"

    /**
     * activityCount counts activities that have started and not yet stopped. When it falls to
     * zero, pendingBackground is set, and the next start turns that into background = true before
     * clearing it. onCreate calls this once, in the main process only.
     */
    fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LogUtils.log(appName, "onActivityCreated: ")
            }

            override fun onActivityStarted(activity: Activity) {
                // A start after every activity has stopped means the app came back from the
                // background.
                if (pendingBackground) {
                    background = true
                }
                ++activityCount
                pendingBackground = false
            }

            override fun onActivityResumed(activity: Activity) {
                LogUtils.log(appName, "onActivityResumed: ")
            }

            override fun onActivityPaused(activity: Activity) {
                LogUtils.log(appName, "onActivityPaused: ")
            }

            override fun onActivityStopped(activity: Activity) {
                activityCount--

                if (activityCount <= 0) {
                    // Clamps the count so that a stop without a matching start cannot leave it
                    // negative.
                    activityCount = 0
                    pendingBackground = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                LogUtils.log(appName, "onActivitySaveInstanceState:")
            }

            override fun onActivityDestroyed(activity: Activity) {
                LogUtils.log(appName, "onActivityDestroyed: ")
            }
        })
    }

    /**
     * Sets up screen-size adaptation for multiple processes, also adapts fragments, and logs each
     * adaptation through AutoSizeListener.
     */
    private fun initAutoSize() {
        AutoSize.initCompatMultiProcess(this)
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(AutoSizeListener())
    }

    /**
     * On the first run only the pre-initialisation runs, and the full analytics init waits for a
     * later launch. In the main process the full init runs on a new thread so onCreate is not held
     * up; other processes run it synchronously.
     */
    private fun initAnalytics() {
        UMConfigure.setLogEnabled(true)
        val isFirstTime = UserPrefs.isFirstTime()
        if (isFirstTime) {
            UmengHelper.preInit(this)
        } else {
            if (UMUtils.isMainProgress(this)) {
                // 主进程在子线程中初始化
                Thread { UmengHelper.init(applicationContext) }.start()
            } else {
                UmengHelper.init(applicationContext)
            }
        }
    }

    fun getPhoneLive() = phoneLive

    /**
     * Creates the shared view model on the first call if onCreate has not already done so. The
     * factory's create builds a new instance on each call, so the result is cached in the
     * companion field.
     */
    fun getOrCreateViewModel(): MetronomeViewModel? {
        if (viewModel == null) {
            viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(
                instance
            ).create(MetronomeViewModel::class.java)
        }
        return viewModel
    }

    override fun onCreate() {
        super.onCreate()
        // Must be set first, because initCommonViewModel and the view model factory read instance.
        instance = this
        ToastUtils.init(this)
        initCommonViewModel()
        CustomerConfig.init(this)
        Main.init(
            this,
            "YOUR_SHUZILM_PUBLIC_KEY",
            false
        )
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Replaces any view model made earlier by getOrCreateViewModel.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(
            instance
        ).create(MetronomeViewModel::class.java)
        val processName = currentProcessName()
        // Everything below runs only in the main process; other processes stop after the shared
        // setup above.
        if (processName == packageName) {
            val lastUpdateTime = UserPrefs.getLong(UserPrefs.KEY_INSTALL_TIME)

            YlLib.init(this)

            // The install time is written once, when no value has been stored yet (0).
            if (lastUpdateTime == 0L) {
                UserPrefs.putLong(UserPrefs.KEY_INSTALL_TIME, System.currentTimeMillis())
            }

            val baiduId = UserPrefs.getString(UserPrefs.KEY_BAIDU_ID)
            AppConfig.setBaiduId(baiduId)
            initAutoSize()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Gives this process its own WebView data directory. processName equals
                // packageName here, so the !! cannot fail.
                WebView.setDataDirectorySuffix(processName!!)
            }
            enableHiddenApi()
            initAnalytics()
            SdkInitHelper.init(instance)

            // && binds tighter than ||, so this runs when it is not the first launch, or when the
            // SDK level is below 33 and SdkInitHelper reports the SDK disabled. The app config is
            // fetched only if a token is stored.
            if (!UserPrefs.isFirstTime() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && SdkInitHelper.isSdkDisabled()) {
                ApiRequestUtil.fetchClientIp()
                if (!TextUtils.isEmpty(UserPrefs.getToken())) {
                    ApiRequestUtil.fetchAppConfig()
                }
            }

            // A second, string-typed install time, set once like the long value above.
            if (UserPrefs.getInstallTime() == "") {
                UserPrefs.setInstallTime(System.currentTimeMillis().toString())
            }
            AppConfig.setAgreementFlag(UserPrefs.getBoolean(UserPrefs.SP_AGREED, false))

            registerLifecycleCallbacks()

            if (UserPrefs.getLaunchTime() == 0L) {
                UserPrefs.setLaunchTime(System.currentTimeMillis())
            }
        }
    }

    /**
     * Returns the current process name, or an empty string if /proc cannot be read.
     */
    fun currentProcessName(): String? {
        // Since API 28 Android gives the process name itself; /proc is read only before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.let { return it }
        }
        try {
            val reader = BufferedReader(FileReader(File("/proc/self/cmdline")))
            // cmdline holds NUL-separated arguments, and readLine keeps the trailing NULs. A null
            // read throws inside the try, so the method then returns "".
            val processName: String = reader.use { it.readLine() }

            // 去掉首尾的空白和控制字符
            var len = processName.length - 1
            var begin = 0
            var firstMatch = false
            while (begin <= len) {
                val matchSpace = processName[if (firstMatch) len else begin] <= ' '
                if (!firstMatch) {
                    if (!matchSpace) {
                        firstMatch = true
                    } else begin++
                } else {
                    if (!matchSpace) break
                    len--
                }
            }
            return processName.subSequence(begin, len + 1).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    @SuppressLint("SoonBlockedPrivateApi")
    private fun enableHiddenApi() {
        try {
            val packageParser = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor = packageParser.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val currentActivityThreadMethod = activityThread.getDeclaredMethod("currentActivityThread")
            currentActivityThreadMethod.isAccessible = true
            val currentActivityThread = currentActivityThreadMethod.invoke(null)
            val mHiddenApiWarningShownField = activityThread.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShownField.isAccessible = true
            mHiddenApiWarningShownField.setBoolean(currentActivityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the class name of each target before and after AutoSize adapts it; a null target logs
     * "null".
     */
    class AutoSizeListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity?) {
            AutoSizeLog.d(
                String.format(
                    Locale.ENGLISH, "%s onAdaptBefore!",
                    *arrayOf<Any?>(target?.javaClass?.name)
                )
            )
        }

        override fun onAdaptAfter(target: Any?, activity: Activity?) {
            AutoSizeLog.d(
                String.format(
                    Locale.ENGLISH, "%s onAdaptAfter!",
                    *arrayOf<Any?>(target?.javaClass?.name)
                )
            )
        }
    }

    companion object {
        lateinit var instance: APP

        /**
         * Set true when an activity starts after all activities had stopped; nothing here sets it
         * back to false.
         */
        @JvmStatic
        var background: Boolean = false

        @JvmStatic
        var pendingBackground: Boolean = false
            private set
        /**
         * The number of started, not yet stopped activities; it never goes below 0.
         */
        var activityCount: Int = 0
        /**
         * 用于全局的viewModel
         */
        var viewModel: MetronomeViewModel? = null


        /**
         * 通用string viewModel
         */
        lateinit var commonViewModel: StringViewModel

        /**
         * Requests phone info from the one-key login SDK and passes the SDK's own code and result
         * on to onPhoneInfoResult.
         */
        private fun fetchPhoneInfo(code: Int, result: String) {
            val manager = OneKeyLoginManager.getInstance()
            manager.getPhoneInfo { code, result -> onPhoneInfoResult(code, result) }
        }

        private fun onPhoneInfoResult(code: Int, result: String) {
            // Only code 1022 counts as success. Any other code stores false and records both an
            // analytics event and a burying-point log.
            if (code == 1022) {
                AppConfig.setOneKeyLoginResult(true)
            } else {
                AppConfig.setOneKeyLoginResult(false)
                AnalyticsTracker.trackEvent(instance, "ticket_retrieval_error")
                ApiRequestUtil.logBuryingPoint("取号异常", "", "一键登录页", "取号异常")
            }
        }

        /**
         * Sets up one-key login only when isOriginal is true, the user is not VIP and no one-key
         * token is stored. When init completes, phone info is fetched.
         */
        fun initLogin() {
            val isOriginal = UserPrefs.isOriginal()
            if (isOriginal && !UserPrefs.getIsVip() && TextUtils.isEmpty(UserPrefs.getOneKeyToken())) {
                OneKeyLoginManager.getInstance().setDebug(false)
                OneKeyLoginManager.getInstance()
                    .init(instance, UserPrefs.getAppId()) { code, result ->
                        fetchPhoneInfo(
                            code,
                            result
                        )
                    }
            }
        }

        /**
         * Creates the shared StringViewModel and seeds its live text from LiveTextHelper. It needs
         * instance to be set, so onCreate calls it after assigning instance.
         */
        fun initCommonViewModel() {
            commonViewModel = instance.let {
                ViewModelProvider.AndroidViewModelFactory(it)
                    .create(StringViewModel::class.java)
            }
            commonViewModel.getLiveText().value = LiveTextHelper.Builder(instance)
                .build()
        }
    }
}
