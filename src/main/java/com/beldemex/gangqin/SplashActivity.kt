/*
 * Runs the app's startup screen: on first launch it shows a privacy agreement and starts device
 * identification, a risk check and install reporting, while on later launches it reports the
 * install or marks startup ready straight away. A progress bar fills 0→50 over 2.25 s, then creeps
 * one point at a time toward 98 until readiness arrives, either through markStartupReady or an
 * ActiveEvent delivered by EventBus. Once ready, it animates to 100 and goToMainActivity fetches
 * user info and picks the login, VIP or main screen. The flags startupReady, progressStarted,
 * progressCanFinish and progressFinished coordinate the animator chain with these asynchronous
 * callbacks. markStartupReady and speedUpProgress re-post themselves to the main thread. A
 * single-thread scheduler logs the current stage every second until onDestroy stops it.
 */
package com.beldemex.gangqin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.bytedance.ads.convert.BDConvert
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.gyf.immersionbar.ImmersionBar
import com.beldemex.gangqin.base.dj.NewBaseActivity
import com.beldemex.gangqin.bean.dj.UserInfoWXBean
import com.beldemex.gangqin.event.dj.ActiveEvent
import com.beldemex.gangqin.event.dj.DownTimeEvent
import com.beldemex.gangqin.ui.activity.KINGVipActivity
import com.beldemex.gangqin.ui.activity.LoginActivity
import com.beldemex.gangqin.ui.shanyan.ResultActivity
import app.storage.UmengHelper
import com.beldemex.gangqin.utils.helper.AnalyticsTracker
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import com.beldemex.gangqin.utils.helper.DeviceIdUtil
import com.beldemex.gangqin.utils.helper.InstalledAppUploader
import com.beldemex.gangqin.utils.helper.LoginStateChecker
import com.beldemex.gangqin.utils.helper.TimerControl
import com.beldemex.gangqin.utils.helper.TokenChecker
import com.beldemex.gangqin.utils.helper.UserPrefs
import com.beldemex.publics.callback.DialogCallBack
import com.beldemex.publics.ui.AgreementDialog
import com.yl.adsdk.YlLib

import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : NewBaseActivity() {

    /**
     * Set by the first DownTimeEvent, so repeated events signal readiness only once.
     */
    var secondSplashShown = false

    var logTag: String = "SplashActivity"
    lateinit var progressBar: ProgressBar
    var status = 0

    var convertInited = false

    /**
     * Stopped both before navigating and in onDestroy.
     */
    var videoPlayer: TimerControl? = null

    var pendingAction = 0

    var firstSplashShown = false
    var splashAdLoaded = false

    /**
     * The first phase fills 0→50 linearly over 2250 ms, about 45 ms per point.
     */
    private val targetProgress = 50
    private val targetDurationMs = 2250L
    /**
     * Finish phase spends 30 ms per remaining point, never less than 240 ms in total.
     */
    private val finishStepMs = 30L
    /**
     * Each one-point creep step takes 70 ms, so creeping from 50 to the 98 cap takes 48 × 70 =
     * 3360 ms.
     */
    private val advanceStepMs = 70L
    /**
     * At most one progress animator is live at a time; each phase cancels the previous one through
     * cancelProgressAnimator before starting.
     */
    private var progressAnimator: ObjectAnimator? = null
    private var progressStarted = false
    private var progressFinished = false
    /**
     * True once the 0→50 phase has ended; only then may readiness trigger the finish animation
     * directly.
     */
    private var progressCanFinish = false
    private var startupReady = false

    private var authPrefs: SharedPreferences? = null
    private var startTimeMs: Long = 0
    /**
     * Atomic because the stage is written from background threads and device-info callbacks, and
     * read by the timer thread.
     */
    private val stageName = AtomicReference("activity_created")
    private val timerExecutor = Executors.newSingleThreadScheduledExecutor()

    var bgPlayer: TimerControl? = null
    lateinit var tvTips: TextView
    var startupStep = 0
    /**
     * Stays -1 when the launching intent carries no "position" extra.
     */
    var launchPosition = -1

    /**
     * Main-looper handler whose pending posts onDestroy clears, which cancels delayed navigation
     * and the shumeng poll.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    var progressCeiling = 73

    /**
     * With a device token it reports the install directly; otherwise it fetches device info first.
     * Both branches pass 2, while onActiveEvent re-enters here only for failed events whose source
     * is 1.
     */
    private fun startInstallFlow() {
        Log.d(logTag, "splash setInstall")
        if (!TextUtils.isEmpty(AppConfig.permission.getToken())) {
            ApiRequestUtil.reportInstall(this, 2)
        } else {
            DeviceIdUtil.fetchDeviceInfo(this, 2)
        }
    }

    /**
     * Both branches end in markStartupReady; the else branch also copies the stored original flag
     * into AppConfig.permission.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun routeExistingUser() {
        if (!UserPrefs.isOriginal() && UserPrefs.getIsLogin()) {
            markStartupReady()
        } else {
            markOriginalAndReady()
        }
    }

    fun markOriginalAndReady() {
        AppConfig.permission.setOriginal(UserPrefs.isOriginal())
        markStartupReady()
    }

    fun notifyStartupReady() {
        markStartupReady()
    }

    /**
     * Uses a fresh main-looper Handler rather than the field, so
     * handler.removeCallbacksAndMessages in onDestroy does not cancel this post.
     */
    private fun showPrivacyDialogDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({ showPrivacyDialog() }, 300L)
    }

    /**
     * Declining finishes the activity with no startup work. Agreeing starts the progress animation
     * before bootstrap, so any readiness raised during bootstrap finds progressStarted true and
     * animates to full instead of navigating at once.
     */
    private fun showPrivacyDialog() {
        AgreementDialog.showDialog(this, object : DialogCallBack {
            override fun disagree() {
                finish()
            }

            override fun buAgree() {
                updateStage("first_privacy_agreed")
                UserPrefs.putBoolean(UserPrefs.SP_AGREED, true)
                Log.e("tttt","开始")
                startProgressAnimationNow()
                bootstrap()
            }
        })
    }

    /**
     * Clamps only the upper end: 130 becomes 100, while negative values pass through unchanged.
     */
    fun setProgressCeilingValue(progress: Int) {
        val target = minOf(progress, 100)
        tvTips.text = "正在加载应用资源，请您耐心等待..."
        progressBar.setProgress(target)
    }

    /**
     * Order matters here. The stage timer and views must exist before any updateStage or progress
     * call, and EventBus registration happens before the asynchronous work that posts ActiveEvent
     * and DownTimeEvent.
     */
    override fun initView() {

        startStageTimer()
        updateStage("init_view")
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        authPrefs = getSharedPreferences("auth_result", MODE_PRIVATE)
        progressBar = findViewById(R.id.pbProgress)
        tvTips = findViewById(R.id.tvTips)
        AnalyticsTracker.onPageEnter(this, "page_launch_show")

        AnalyticsTracker.onPageName(this, "启动页")
        // A non-root splash launched as MAIN/LAUNCHER sits on top of an existing task, so it
        // closes instead of re-running startup. It returns before EventBus registration.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.getAction()
                if (Intent.ACTION_MAIN == action && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    finish()
                    return
                }
            }
        }
        if (getIntent() != null) {
            launchPosition = getIntent().getIntExtra("position", -1)
        }
        EventBus.getDefault().register(this)


        // Builds a throwaway WebView; any exception is only printed and startup continues.
        try {
            WebView(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // These global flags are reset on every launch; goToMainActivity proceeds only while
        // isMainFlow is false.
        firstSplashShown = false
        splashAdLoaded = false
        AppConfig.permission.setSplashDone(false)
        AppConfig.permission.setMainFlow(false)
        secondSplashShown = false
        convertInited = false
        status = 0
        try {
            // If reading the device token throws, an empty token is stored, which steers
            // startInstallFlow to its fetchDeviceInfo branch.
            AppConfig.permission.setToken(DeviceIdUtil.getDeviceToken(this))
        } catch (e: Exception) {
            AppConfig.permission.setToken("")
        }
        Log.e(logTag, "1111")
        // First launch waits for the privacy dialog. A returning user starts the progress first,
        // then either reports the install when no saved token exists or marks startup ready.
        if (UserPrefs.isFirstTime()) {
            updateStage("show_first_privacy_dialog")
            showPrivacyDialogDelayed()
        } else {
            updateStage("returning_user_init")
            startProgressAnimationNow()
            initConvertSdk()
            if (TextUtils.isEmpty(UserPrefs.getToken())) {
                startInstallFlow()
            } else {
                AppConfig.permission.setOriginal(UserPrefs.isOriginal())
                markStartupReady()
            }
        }

        startupStep = 0
    }

    /**
     * Guarded by isMainFlow, so a second call (for example from a finish animation and a speed-up
     * animation both ending) only logs and returns.
     */
    fun goToMainActivity() {
        videoPlayer?.stop()

        val progress = progressBar.progress
        val firstGuide = UserPrefs.isFirstGuide()
        val mainFlowSet = AppConfig.permission.isMainFlow
        Log.i(
            "SplashStartup",
            "go_main_activity_start progress=" + progress + " guide=" + firstGuide + " firstIntoMain=" + mainFlowSet
        )
        Log.e(logTag, "AppConst.is_install:" + AppConfig.permission.isInstall.toString())
        AppConfig.installFlag = false
        Log.e("tttt", "结束")
        if (!mainFlowSet) {
            AppConfig.permission.setMainFlow(true)
            Log.e(logTag, "AppConst.firstIntoMain:" + AppConfig.permission.isMainFlow.toString() + ",goMainActivity")
            AppConfig.permission.setSplashDone(true)
            val now = Calendar.getInstance()
            AppConfig.requestFlag = false
            // A missing timestamp is treated as 0, which forces the daily reset below.
            var lastTime = UserPrefs.getLastTimestamp()
            if (lastTime == null) {
                lastTime = 0L
            }
            val lastCalendar = Calendar.getInstance()
            lastCalendar.timeInMillis = lastTime

            // 不是今天则重置每日计数
            if (lastTime <= 0L || lastCalendar.get(Calendar.YEAR) != now.get(Calendar.YEAR) || lastCalendar.get(
                    Calendar.DAY_OF_YEAR
                ) != now.get(Calendar.DAY_OF_YEAR)
            ) {
                UserPrefs.setLastTimestamp(System.currentTimeMillis())
                UserPrefs.setDailyCount(0)
            }

            if (AppConfig.permission.isNewUser() && !UserPrefs.hasGuideShown()) {
                AppConfig.guideFlag = true
            }
            // Posted through the field handler, so destroying the activity within 200 ms drops the
            // navigation.
            handler.postDelayed(Runnable { goMainActivity() }, 200L)
        } else {
            Log.i("SplashStartup", "go_main_activity_skipped already_requested")
            Log.e(logTag, "no re goMainActivity")
        }
    }

    /**
     * A user who is not logged in goes straight to login without a network call. Otherwise user
     * info is fetched, VIP data is stored, and after 300 ms exactly one destination is started
     * before the splash finishes.
     */
    private fun goMainActivity() {
        Log.i("SplashStartup", "go_main_activity get_user_info_start progress=" + progressBar.progress)
        Log.e("tttt", "UserInfoModel.getOldUserPhone():" + UserPrefs.getSavedPhone())

        if (!UserPrefs.getIsLogin()) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("act", 1)
            startActivity(intent)
            finish()
            return
        }
        ApiRequestUtil.fetchUserInfo(object : ApiRequestUtil.ResultCallback {
            override fun onSuccess(data: Any) {
                Log.i("SplashStartup", "get_user_info_success progress=" + progressBar.progress)
                Log.e("tttt", "用户信息")
                // isVip "1" gives true, while empty or any other value gives false.
                UserPrefs.setIsVip(if (TextUtils.isEmpty((data as UserInfoWXBean).isVip)) false else "1" == data.isVip)
                UserPrefs.setUserVipId(if (TextUtils.isEmpty(data.userVipId)) "" else data.userVipId)
                UserPrefs.setExpiryTime(data.expiryTime)
                handler.postDelayed({
                APP.initCommonViewModel()
                // With an invalid session and an empty token, the logged-in state alone picks main
                // or login.
                if (!UserPrefs.isSessionValid() && TokenChecker.isTokenEmpty()) {
                    if (AppConfig.permission.isLoggedIn()) {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    } else {
                        val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                        intent.putExtra("act", 1)
                        startActivity(intent)
                    }
                } else {
                    Log.i("SplashStartup", "main_activity_start")
                    // VIP users go to main. A non-new user, or one who has seen the guide, goes to
                    // login when needsLogin is set and to the VIP page otherwise.
                    if (UserPrefs.getIsVip() ) {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    } else if (!(AppConfig.permission.isNewUser()) || UserPrefs.hasGuideShown()) {
                        if (UserPrefs.needsLogin() ) {
                            val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                            intent.putExtra("act", 1)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@SplashActivity, KINGVipActivity::class.java)
                            intent.putExtra("act", 1)
                            intent.putExtra("kewu", 1)
                            startActivity(intent)
                        }
                    } else {
                        // A new user without the guide goes to main if logged in; if not,
                        // needsLogin is cleared before login opens, so this branch is not taken on
                        // the next launch. Without needsLogin, a user who skipped VIP with kind 1
                        // goes to main, and everyone else goes to the VIP page.
                        if (UserPrefs.needsLogin() ) {
                            if (AppConfig.permission.isLoggedIn()) {
                                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                            } else {
                                UserPrefs.setNeedsLogin(false)
                                val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                                intent.putExtra("act", 1)
                                startActivity(intent)
                            }
                        } else if (UserPrefs.hasSkippedVip() && UserPrefs.getVipKind() == 1) {
                            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        } else {
                            val intent = Intent(this@SplashActivity, KINGVipActivity::class.java)
                            intent.putExtra("act", 1)
                            intent.putExtra("kewu", 1)
                            startActivity(intent)
                        }
                    }
                }
                finish()
                }, 300)
            }

            // Any failure fetching user info falls back to the login screen.
            override fun onFault() {
                val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                intent.putExtra("act", 1)
                startActivity(intent)
                finish()

            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.public_activity_splash
    }

    /**
     * Shutting down the timer stops the per-second log. Cancelling the animator removes its
     * listeners, so no animation end can call goToMainActivity after destruction. Clearing the
     * handler drops pending navigation and polling.
     */
    override fun onDestroy() {
        updateStage("activity_destroyed")

        timerExecutor.shutdownNow()
        cancelProgressAnimator()
        videoPlayer?.stop()
        bgPlayer?.stop()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The flag lives in AppConfig rather than on this activity, so the SDK is initialised once per
     * process even across several splash instances.
     */
    fun initConvertSdk() {
        if (!AppConfig.bdConvertInited) {
            AppConfig.bdConvertInited = true
            BDConvert.init(this, this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownTimeEvent(downTimeEvent: DownTimeEvent) {
        Log.e("tttt", "展示第二个开屏isShowKp2:" + secondSplashShown)
        if (!secondSplashShown) {
            secondSplashShown = true
            notifyStartupReady()
        }
    }

    /**
     * On success it may schedule the installed-app upload on a background thread 500 ms later,
     * when upload is tagged but no tag is stored yet. It then initialises the SDKs and speeds the
     * bar to 100. On failure, source 1 retries the install flow and any other source marks startup
     * ready so the user is not stuck.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActiveEvent(activeEvent: ActiveEvent) {
        Log.e("tttt","已收到数据:")
        updateStage(if (activeEvent.isActive) "install_request_complete" else "install_request_failed")
        if (activeEvent.isActive) {
            if (UserPrefs.isUploadTagged() && TextUtils.isEmpty(UserPrefs.getUploadTag())) {
                Handler(Looper.getMainLooper()).postDelayed({
                    Thread {
                        InstalledAppUploader.uploadInstalledApps(this@SplashActivity)
                    }.start()
                }, 500)
            }
            progressBar.visibility = View.VISIBLE
            initAdSdk()
            APP.initLogin()
            // speedUpProgress sets startupReady itself, so a later markStartupReady returns early.
            speedUpProgress()
            return
        }
        val fromMainFlow = activeEvent.source == 1
        if (fromMainFlow) {
            startInstallFlow()
        } else {
            markStartupReady()
        }
    }

    /**
     * A first install without a token runs the full device setup; otherwise routeExistingUser
     * marks startup ready.
     */
    private fun bootstrap() {
        updateStage("get_http_data")
        initConvertSdk()
        if (UserPrefs.isFirstTime() && TextUtils.isEmpty(UserPrefs.getToken())) {
            updateStage("first_install_prepare")
            // Cleared immediately, so a restart during setup takes the existing-user branch.
            UserPrefs.setFirstTime(false)
            UserPrefs.setDeviceId(DeviceIdUtil.getDeviceId(this))
            val shumengAppName = this.getString(R.string.app_name)
            val appContext = this.applicationContext
            DeviceIdUtil.prepare()
            // Runs on a separate thread because the risk query is synchronous; stage updates from
            // here are why stageName is atomic.
            Thread {
                updateStage("yl_risk_info_start")
                val riskInfo = YlLib.getRiskInfo(this)
                UserPrefs.setRiskInfo(riskInfo)
                updateStage("yl_risk_info_complete")
                UserPrefs.setRiskChecked(true)
                if (!TextUtils.isEmpty(UserPrefs.getRiskInfo())) {
                    UserPrefs.setRiskPending(false)
                    // 命中这些风险标记时目前不做处理
                    if (UserPrefs.getRiskInfo().contains("sh") || UserPrefs.getRiskInfo().contains("privacy") || UserPrefs.getRiskInfo().contains(
                            "appblack"
                        )
                    ) {
                    }
                }
            }.start()


            updateStage("shuzilm_query_start")
            cn.shuzilm.core.Main.setConfig("pkglist", "1")
            // The callback stores the shumeng ID, which the poll below waits for.
            cn.shuzilm.core.Main.getQueryID(
                appContext,
                AppConfig.shumengAppKey,
                shumengAppName,
                true
            ) { shumengResult ->
                updateStage("shuzilm_query_complete")
                UserPrefs.setShumengId(shumengResult)
                Log.e("tttt", "数盟ID:" + UserPrefs.getShumengId())
            }

            updateStage("device_info_init")
            DeviceIdUtil.fetchDeviceInfo(this) { stage -> updateStage(stage) }
            // 每秒轮询一次数盟ID，拿到或满三次后同步设备信息
            val shumengPollCount = intArrayOf(0)
            val shumengPollRunnable = object : Runnable {
                override fun run() {
                    shumengPollCount[0] = shumengPollCount[0] + 1
                    Log.e("tttt", "shumengPollCount:" + shumengPollCount[0])
                    val shumengValue = UserPrefs.getShumengId()
                    val shumengReady = !TextUtils.isEmpty(shumengValue)
                    val riskTimeout = shumengPollCount[0] >= 3
                    if (!shumengReady && !riskTimeout) {
                        handler.postDelayed(this, 1000)
                    } else {
                        Log.e(
                            "tttt",
                            "轮询数盟ID结束 gotId=" + shumengReady + " count=" + shumengPollCount[0] + " id=" + shumengValue
                        )
                        // The sync runs off the main thread; its stage callback goes through the
                        // thread-safe updateStage.
                        Thread { DeviceIdUtil.syncDeviceId { stage -> updateStage(stage) } }.start()
                    }
                }
            }
            handler.postDelayed(shumengPollRunnable, 1000)
        } else {
            updateStage("existing_install_start_info")
            routeExistingUser()
        }
    }

    private fun initAdSdk() {
        UmengHelper.init(applicationContext)
    }

    /**
     * Safe to call from any thread; it only sets the atomic stage and logs.
     */
    private fun updateStage(stage: String) {
        stageName.set(stage)
        Log.i("SplashStartup", "stage=" + stage + " thread=" + Thread.currentThread().getName())
    }

    private fun startStageTimer() {
        startTimeMs = SystemClock.elapsedRealtime()
        // The initial delay of 0 logs "elapsed=0s" right away, then once per second on the
        // executor thread.
        timerExecutor.scheduleAtFixedRate({
            val elapsedSeconds =
                (SystemClock.elapsedRealtime() - startTimeMs) / 1000
            Log.i(
                "SplashStartup",
                "elapsed=" + elapsedSeconds + "s stage=" + stageName.get()
            )
        }, 0, 1, TimeUnit.SECONDS)
    }

    /**
     * Idempotent through progressStarted. It resets startupReady to false, so it must run before
     * any readiness signal; both callers invoke it before the work that can mark ready.
     */
    private fun startProgressAnimationNow() {
        if (progressStarted) {
            return
        }
        progressStarted = true
        startupReady = false
        progressFinished = false
        progressCanFinish = false
        progressBar.visibility = View.VISIBLE
        progressBar.progress = 0
        Log.i("SplashStartup", "progress_start target=" + targetProgress + " duration=" + targetDurationMs)
        cancelProgressAnimator()
        val animator = ObjectAnimator.ofInt(progressBar, "progress", 0, targetProgress)
        animator.duration = targetDurationMs
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            // Reaching 50 either finishes straight away, when readiness already arrived during the
            // first phase, or switches to one-point creeping.
            override fun onAnimationEnd(animation: Animator) {
                progressCanFinish = true
                Log.i(
                    "SplashStartup",
                    "progress_target_reached progress=" + progressBar.progress + " startupReady=" + startupReady
                )
                if (startupReady) {
                    animateProgressToFull()
                } else {
                    advanceProgressStep()
                }
            }
        })
        animator.start()
        progressAnimator = animator
    }

    /**
     * Each step animates +1 over 70 ms and chains the next step from its end listener. Example:
     * from 50 it reaches 98 after 48 steps, then holds with no animator until readiness calls
     * animateProgressToFull.
     */
    private fun advanceProgressStep() {
        if (startupReady || progressFinished || isFinishing || isDestroyed) {
            return
        }
        val currentProgress = progressBar.progress
        if (currentProgress >= 98) {
            return
        }
        val nextProgress = minOf(currentProgress + 1, 98)
        cancelProgressAnimator()
        val animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, nextProgress)
        animator.duration = advanceStepMs
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                advanceProgressStep()
            }
        })
        animator.start()
        progressAnimator = animator
    }

    /**
     * If the progress never started, it navigates immediately. Otherwise it runs a fixed 1-second
     * animation to 100, and the end listener navigates once, guarded by progressFinished.
     */
    private fun speedUpProgress() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { speedUpProgress() }
            return
        }
        if (progressFinished || isFinishing || isDestroyed) {
            return
        }
        startupReady = true
        if (!progressStarted) {
            // 进度条还没开始，直接跳过
            goToMainActivity()
            return
        }
        cancelProgressAnimator()
        // Capping at 99 guarantees at least a one-point animation, so the end listener still fires
        // when the bar already shows 100.
        val currentProgress = minOf(progressBar.progress, 99)
        Log.i("SplashStartup", "progress_speed_up from=" + currentProgress)
        val animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, 100)
        animator.duration = 1000L
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                Log.i("SplashStartup", "progress_speed_up_end progress=" + progressBar.progress)
                if (progressFinished) {
                    return
                }
                progressFinished = true
                goToMainActivity()
            }
        })
        animator.start()
        progressAnimator = animator
    }

    private fun animateProgressToFull() {
        if (progressFinished || isFinishing || isDestroyed) {
            return
        }
        if (!startupReady) {
            startupReady = true
        }
        cancelProgressAnimator()
        val currentProgress = minOf(progressBar.progress, 99)
        Log.i("SplashStartup", "progress_finish_start progress=" + currentProgress)
        val animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, 100)
        // Example: from 50 the finish takes 50 × 30 = 1500 ms; from 98 it would be 60 ms, so it is
        // raised to 240 ms.
        val remainingMs = ((100 - currentProgress) * finishStepMs).coerceAtLeast(240L)
        animator.duration = remainingMs
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                Log.i("SplashStartup", "progress_100 progress=" + progressBar.progress)
                if (progressFinished) {
                    return
                }
                progressFinished = true
                goToMainActivity()
            }
        })
        animator.start()
        progressAnimator = animator
    }

    /**
     * Outcomes: during the first phase it only sets the flag, and that phase's end listener
     * finishes the bar. During creeping it animates to full. When progress never started, it
     * navigates directly. Repeat calls are ignored.
     */
    private fun markStartupReady() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { markStartupReady() }
            return
        }
        if (startupReady) {
            return
        }
        startupReady = true
        Log.i("SplashStartup", "startup_ready progress=" + progressBar.progress + " progressCanFinish=" + progressCanFinish)
        if (progressStarted && progressCanFinish) {
            animateProgressToFull()
            return
        }
        if (!progressStarted) {
            goToMainActivity()
        }
    }

    private fun cancelProgressAnimator() {
        val animator = progressAnimator
        if (animator != null) {
            // Listeners are removed before cancel because ObjectAnimator.cancel also dispatches
            // onAnimationEnd, which would otherwise start the next step or navigate.
            animator.removeAllListeners()
            animator.cancel()
            progressAnimator = null
        }
    }

    private fun replayStoredLoginResult() {
        // The saved result is replayed only when it is non-empty and the code is not 1011; after a
        // replay both values are cleared so it opens only once.
        val code = authPrefs!!.getInt("code", 0)
        val result = authPrefs!!.getString("result", "").toString()
        if (TextUtils.isEmpty(result) || 1011 == code) {
            return
        }
        openResultPage(code, result)
        val editor = authPrefs!!.edit()
        editor.putInt("code", 0)
        editor.putString("result", "")
        // commit writes synchronously, so the cleared values are on disk before the method
        // returns.
        editor.commit()
    }

    /**
     * Closes the one-key auth page and drops its listeners, persists the result, then replays it
     * immediately, which opens the result page and clears the stored copy.
     */
    private fun storeLoginResult(code: Int, result: String) {
        Log.e("VVV", "拉起授权页code=" + code + "result==" + result)
        OneKeyLoginManager.getInstance().finishAuthActivity()
        OneKeyLoginManager.getInstance().removeAllListener()
        val editor = authPrefs!!.edit()
        editor.putInt("code", code)
        editor.putString("result", result)
        editor.commit()
        replayStoredLoginResult()
    }

    /**
     * Type "0" and the current time are passed together with the login code and result.
     */
    private fun openResultPage(code: Int, result: String) {
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("type", "0")
        intent.putExtra("startTime", System.currentTimeMillis())
        intent.putExtra("loginResult", result)
        intent.putExtra("loginCode", code)
        startActivity(intent)
    }

    companion object {

        /**
         * The "position" extra is read back into launchPosition in initView.
         */
        fun start(context: Context, position: Int, dwgPath: String = "") {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("dwg_path", dwgPath)
            context.startActivity(intent)
        }
    }
}
