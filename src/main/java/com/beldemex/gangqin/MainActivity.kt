/*
 * Main screen activity that hosts four fragments in a ViewPager kept in step with a bottom
 * navigation bar, and drives login, payment routing and VIP-status refresh. Login runs from
 * one-key login to a token, then to loginWithToken and queryMobile, then to
 * syncUserInfoAfterLogin. Depending on the prefs, that chain can then end in startPaymentFlow.
 * State is shared through the UserPrefs and AppConfig singletons, which onResume, initViews and
 * the network callbacks all read and write. mainBinding is assigned in createBinding, and
 * setupFragments and setupBottomNav read it, so createBinding must have run first. EventBus is
 * registered in initViews and unregistered in onDestroy, which also clears pending callbacks on
 * mainHandler.
 */
package com.beldemex.gangqin

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import click.SingleClickListener
import app.databinding.ChongQianDialogBinding
import app.databinding.ConfirmDialogBinding
import app.databinding.CheckDialogBinding
import app.databinding.MainActivityBinding
import com.bytedance.ads.convert.BDConvert
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.beldemex.gangqin.adapter.fragmentpager.FragmentListPagerAdapter
import com.beldemex.gangqin.base.lzy.LZYBaseActivity
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.bean.dj.SmsCodeBean
import com.beldemex.gangqin.bean.dj.UserInfoWXBean
import com.beldemex.gangqin.event.dj.LoginEvent
import com.beldemex.gangqin.event.dj.TabChangeEvent
import com.beldemex.gangqin.ui.activity.KINGVipActivity
import com.beldemex.gangqin.ui.activity.LoginActivity
import com.beldemex.gangqin.ui.activity.PhonePay1WebViewActivity
import com.beldemex.gangqin.ui.activity.PhonePay2WebViewActivity
import com.beldemex.gangqin.ui.activity.WebViewActivity
import com.beldemex.gangqin.ui.fragment.MainFragment
import com.beldemex.gangqin.ui.fragment.MainThreeFragment
import com.beldemex.gangqin.ui.fragment.MainTowFragment
import com.beldemex.gangqin.ui.shanyan.utils.AuthUiConfigUtils
import com.beldemex.gangqin.utils.helper.DateUtils
import com.beldemex.gangqin.utils.helper.AnalyticsTracker
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import com.beldemex.gangqin.utils.helper.VipPayGuard
import com.beldemex.gangqin.utils.helper.UserPrefs
import com.beldemex.gangqin.utils.display.LogUtils
import com.beldemex.gangqin.widget.dialog.dj.MonthDialogPopup
import com.beldemex.publics.ui.RTExitDialogPopup
import com.beldemex.publics.ui.SettingFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.math.min

class MainActivity :
    LZYBaseActivity<MainActivityBinding>() {

    /**
     * Time at which delayedLaunch last ran its action; it starts at 0, so the first call computes
     * a huge elapsed time and waits 0 ms.
     */
    private var lastLaunchMillis = 0L
    private val minWaitMillis = 4000L // 最小等待时间 4 秒
    /**
     * Set to true only by the exit popup's cancel callback; ok and closeDialog reset it to false.
     */
    var cancelledExit = false    // 控制是否取消退出
    /**
     * Holds the dialog most recently created by showConfirmDialog; it is overwritten on each call.
     */
    private var currentAlertDialog: android.app.AlertDialog? = null
    /**
     * Reference to the exit popup built in showExitDialog; it is replaced each time that method
     * runs.
     */
    var exitPopup: BasePopupView? = null
    /**
     * Kept so showVipMonthDialog can refuse to open a second month popup while this one is
     * showing.
     */
    var monthPopup: BasePopupView? = null
    /**
     * Main-looper handler used only by delayedLaunch and onDestroy; both call
     * removeCallbacksAndMessages(null) on it, which drops every action posted through it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pendingDialog: Dialog? = null
    private lateinit var mainBinding: MainActivityBinding
    /**
     * buildAgreementText compares its argument to this exact string to decide whether the second
     * agreement link is added.
     */
    private val AGREEMENT_TEXT = "我已阅读并同意《会员服务协议》和《自动续费服务协议》"

    lateinit var settingFragment: SettingFragment
    lateinit var mainFragment: MainFragment
    lateinit var mainTowFragment: com.beldemex.gangqin.ui.fragment.MainTowFragment
    lateinit var mainThreeFragment: com.beldemex.gangqin.ui.fragment.MainThreeFragment
    lateinit var contexts: Context
    lateinit var activitys: Activity

    private val AUTO_RENEW_NOTICE = "开通前确认 《付费会员服务协议》 《自动续费服务协议》如需取消自动续费，您可以随时在支付宝 App 中进行取消续订，点击我的 - 设置 - 支付设置 - 自动续费，找到对应购买项主体信息，点击进入详情，关闭服务就可以取消自动续订。"

    private var loadingDialog: LoadingDialog? = null
    private var autoLogin = false
    /**
     * Created in setupFragments, not at construction, so onDestroy checks isInitialized before
     * touching it.
     */
    private lateinit var alipayWaitDialog: LoadingDialog
    var currentTabIndex: Int = -1
    private var loginRetryCount = 0
    private val maxRetry = 3
    /**
     * Page order here must match the bottom-nav menu order, because onBottomNavItemSelected and
     * onPageSelected map between them by index alone.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    private var isAlipayDialogShowing = false
    /**
     * 文本框是否截取
     */
    private fun isTextTruncated(textView: TextView): Boolean {
        // A TextView that has not been laid out yet has no layout, so it is reported as not
        // truncated.
        val layout = textView.layout ?: return false
        val line = min(1, layout.lineCount - 1)
        return layout.lineCount > 2 || layout.getEllipsisCount(line) > 0
    }

    /**
     * 关键处理：允许 TextView 中的 ClickableSpan 被点击。
     * 返回 true 消耗该 touch 事件（避免再被上层处理）。
     */
    private fun handleLinkTouch(textView: TextView, event: MotionEvent): Boolean {
        // Only Spanned text can carry ClickableSpans, so plain text falls through and returns
        // false.
        val text = textView.text
        if (text !is Spanned) return false
        val layout = textView.layout ?: return false

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // 计算触点位置（减去 padding，加上 scroll）
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= textView.totalPaddingLeft
                y -= textView.totalPaddingTop
                x += textView.scrollX
                y += textView.scrollY

                // Touches above, left of, or below the laid-out text are ignored; only ACTION_UP
                // is handled, so every other action returns false.
                if (x >= 0 && y >= 0 && y <= layout.height) {
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    // Queries spans at a zero-length range at the touched character offset; when
                    // spans overlap, only the first returned ClickableSpan is fired.
                    val links = text.getSpans(off, off, ClickableSpan::class.java)
                    if (links.isNotEmpty()) {
                        // 触发点击，并且消耗事件
                        links[0].onClick(textView)
                        return true
                    }
                }
            }
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupTabsAndNavigation() {
        // Fragments and the pager adapter are set up before the nav listener, so a nav selection
        // always has pages to switch to.
        setupFragments()
        setupBottomNav()
    }

    private fun showVipMonthDialog() {
        // Returns early while a month popup is already visible, so repeated calls from
        // fetchUserInfo do not stack popups.
        if (monthPopup != null && monthPopup!!.isShow) return
        // 创建自定义弹窗
        val confirmPopup = MonthDialogPopup(this)
        confirmPopup.setListener(object : MonthDialogPopup.MonthDialogListener {
            override fun ok() {
            }

            override fun cancel() {
            }
        })
        // Back press and outside touch do not close this popup, and autoDismiss is off, so it
        // stays until the popup's own code closes it; the ok and cancel callbacks above do nothing
        // here.
        monthPopup = XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(confirmPopup)
            .show()
    }

    /**
     * The caller's function runs only when the confirm button is pressed, and before the dialog is
     * dismissed; cancel just dismisses, and setCancelable(false) blocks closing by back press.
     */
    fun showConfirmDialog(context: Context, function: () -> Unit) {
        val binding = ConfirmDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).create()
        currentAlertDialog = dialog

        binding.cancelButton.setOnClickListener(SingleClickListener {
            dialog.dismiss()
        })
        binding.confirmButton.setOnClickListener(SingleClickListener {
            function.invoke()
            dialog.dismiss()
        })

        dialog.show()
        // Window sizing is applied after show(). The width of 300 dp becomes pixels through
        // density: at density 2.0 it is 600 px, at 3.0 it is 900 px.
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val fullWidth = (300 * context.resources.displayMetrics.density).toInt() // 300dp转px
            window.setLayout(fullWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Shows the saved VIP name and the expiry from UserPrefs, then clears the saved name to an
     * empty string. This stops onResume, which only shows this dialog when the name is non-empty,
     * from showing it again. Tapping either the pay button or the root view dismisses it.
     */
    fun showVipActivatedDialog(context: Context) {
        val binding = ChongQianDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).create()

        // 获取会员类型
        val vipType = UserPrefs.getVipSaveName()
        binding.yuan.text = "您已开通 ${vipType}"

        // 计算到期时间
        binding.vipAgreement.text = "有效期\n" + DateUtils.formatTimestampOrForever(UserPrefs.getExpiryTime())
        // 设置按钮点击事件
        UserPrefs.setVipSaveName("")
        binding.payButton.setOnClickListener(SingleClickListener {
            dialog.dismiss()
        })
        binding.rootView.setOnClickListener(SingleClickListener {
            dialog.dismiss()
        })

        dialog.show()
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val fullWidth = (300 * context.resources.displayMetrics.density).toInt() // 300dp转px
            window.setLayout(fullWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun showExitDialog() {
        // The listener only records the user's choice in cancelledExit; it does not finish the
        // activity itself.
        val confirmPopup = RTExitDialogPopup(this)
        confirmPopup.listener = object : RTExitDialogPopup.OnExitClickListener {
            override fun ok() {
                cancelledExit = false
            }

            override fun cancel() {
                cancelledExit = true
            }

            override fun closeDialog() {
                cancelledExit = false
            }
        }
        exitPopup = XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(confirmPopup)
            .show()
    }

    /**
     * Refreshes VIP fields from the server. It then always opens the month popup, whether or not
     * the user is a VIP; on failure nothing changes.
     */
    private fun fetchUserInfo() {
        ApiRequestUtil.fetchUserInfo(object : ApiRequestUtil.ResultCallback {

            override fun onSuccess(result: Any) {
                // isVip is true only for the exact string "1"; null, empty or any other value
                // stores false.
                val resp = result as UserInfoWXBean
                if (!TextUtils.isEmpty(resp.isVip) && resp.isVip == "1") {
                    UserPrefs.setIsVip(true)
                } else {
                    UserPrefs.setIsVip(false)
                }
                // Unlike pollVipStatus, an empty expiry from the server leaves the stored expiry
                // untouched here, while an empty userVipId is stored as "".
                if (!TextUtils.isEmpty(resp.expiryTime)) {
                    UserPrefs.setExpiryTime(resp.expiryTime)
                }
                if (!TextUtils.isEmpty(resp.userVipId)) {
                    UserPrefs.setUserVipId(resp.userVipId)
                } else {
                    UserPrefs.setUserVipId("")
                }
                showVipMonthDialog()
            }

            override fun onFault() {
            }
        })
    }

    /**
     * The action is handed to VipPayGuard.payWithLoginCheck as its callback, so whether and when
     * it runs is decided by that guard.
     */
    private fun runAfterCheck(pendingAction: () -> Unit) {
        VipPayGuard.payWithLoginCheck(this) {
            pendingAction()
        }
    }

    /**
     * The member-agreement target is always linked; the auto-renew target is linked only for the
     * exact AGREEMENT_TEXT string. Both links open the same page through openMembershipAgreement.
     */
    private fun buildAgreementText(agreementText: String): SpannableString {
        val spannableString = SpannableString(agreementText)

        linkAgreementTarget(spannableString, "《会员服务协议》")
        if (agreementText == AGREEMENT_TEXT) {
            linkAgreementTarget(spannableString, "《自动续费服务协议》")
        }

        return spannableString
    }

    /**
     * Polls the server until the user is a VIP or the retries run out. startVipPolling resets
     * loginRetryCount to 0, and each non-VIP answer or fault increments it. A retry is scheduled
     * 1000 ms later only while the count stays under maxRetry (3). So counts 1 and 2 retry and
     * count 3 dismisses the dialog, giving at most three requests in total.
     */
    private fun pollVipStatus(dialog: LoadingDialog, activity: MainActivity) {
        ApiRequestUtil.fetchUserInfo(object : ApiRequestUtil.ResultCallback {
            override fun onSuccess(result: Any) {
                val resp = result as UserInfoWXBean
                // Same rule as fetchUserInfo: only an isVip of "1" counts as VIP.
                val isVip = !TextUtils.isEmpty(resp.isVip) && resp.isVip == "1"
                UserPrefs.setIsVip(isVip)
                // Expiry is written even when the server returns it empty; nickname and avatar are
                // cleared whenever UserPrefs says the user is not logged in.
                UserPrefs.setExpiryTime(resp.expiryTime)
                if (UserPrefs.getIsLogin()) {
                    UserPrefs.setNickname(resp.nickname ?: "")
                    UserPrefs.setHeadImgUrl(resp.headImgUrl ?: "")
                } else {
                    UserPrefs.setNickname("")
                    UserPrefs.setHeadImgUrl("")
                }
                UserPrefs.setUserVipId(resp.userVipId ?: "")
                // On success the loading dialog is closed before the result dialog opens, so the
                // two are never shown together.
                if (isVip) {
                    dialog.dismiss()
                    activity.showVipActivatedDialog(activity)
                } else {
                    // 继续下一次轮询，最多 maxRetry 次
                    activity.loginRetryCount++
                    if (activity.loginRetryCount < activity.maxRetry) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            pollVipStatus(dialog, activity)
                        }, 1000)
                    } else {
                        dialog.dismiss()
                    }
                }
            }

            override fun onFault() {
                activity.loginRetryCount++
                if (activity.loginRetryCount < activity.maxRetry) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        pollVipStatus(dialog, activity)
                    }, 1000)
                } else {
                    dialog.dismiss()
                }
            }
        })
    }

    private fun linkAgreementTarget(spannableString: SpannableString, target: String) {
        // Offsets come from the shown text, and a target not found there gets no span.
        val startIndex = spannableString.indexOf(target, startIndex = 0, ignoreCase = false)
        if (startIndex < 0) return
        val endIndex = startIndex + target.length

        // 1. ClickableSpan 设置点击事件和样式
        val clickableSpan = object : ClickableSpan() {
            // Both linked targets open the same agreement page regardless of which one was tapped.
            override fun onClick(widget: View) {
                openMembershipAgreement()
            }
            // Paints the link in the vip_red colour with no underline, overriding the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.vip_red) // 红色
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 2. ForegroundColorSpan 单独设字体颜色
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.vip_red))
        // A ForegroundColorSpan with the same colour covers the same range, so the text stays red
        // even where ClickableSpan drawing is not applied.
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Each selected nav item is routed to the page with the same index.
     */
    private fun setupBottomNav() {
        mainBinding.bottomNav.setOnNavigationItemSelectedListener { item ->
            onBottomNavItemSelected(item)
        }
    }

    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        // The menu item's position, not its id, picks the page; an item not found gives -1 and the
        // selection is rejected by returning false.
        val index = mainBinding.bottomNav.menu.children.indexOf(item)
        if (index >= 0) {
            mainBinding.viewPager.setCurrentItem(index, true)
            return true
        }

        return false
    }

    private fun openMembershipAgreement() {
        WebViewActivity.start(this, "会员协议", AppConfig.MEMBER_AGREEMENT_URL)
    }

    /**
     * For example, launched 1500 ms ago gives 4000 − 1500 = 2500 ms left; launched 5000 ms ago
     * gives −1000, which is clamped to 0.
     */
    private fun remainingWaitMillis(): Long {
        val elapsed = System.currentTimeMillis() - lastLaunchMillis
        return (minWaitMillis - elapsed).coerceAtLeast(0L)
    }

    /**
     * Clicks on the agreement text are handled through the touch listener, so only taps that land
     * on a linked span do anything.
     */
    private fun setupAgreementView(binding: CheckDialogBinding, agreementText: String) {
        binding.agree.text = buildAgreementText(agreementText)
        // A transparent highlight keeps the tapped span from being tinted when it is pressed.
        binding.agree.highlightColor = Color.TRANSPARENT
        binding.agree.isVerticalScrollBarEnabled = false
        binding.agree.overScrollMode = View.OVER_SCROLL_NEVER
        bindTouchListener(binding.agree)
    }

    /**
     * The click listener is removed so that handleLinkTouch alone decides; it consumes the event
     * only when a span is hit.
     */
    private fun bindTouchListener(agree: TextView) {
        agree.setOnClickListener(null)
        agree.setOnTouchListener { v, event ->
            this@MainActivity.handleLinkTouch(v as TextView, event)
        }
    }

    /**
     * Builds the four pages, attaches them to the pager and syncs page changes back to the bottom
     * bar. It also creates alipayWaitDialog, which other methods expect to exist afterwards.
     */
    private fun setupFragments() {
        mainFragment = MainFragment()
        mainTowFragment = com.beldemex.gangqin.ui.fragment.MainTowFragment()
        mainThreeFragment = com.beldemex.gangqin.ui.fragment.MainThreeFragment()
        settingFragment = SettingFragment()

        // Index 3 is settingFragment, which is the tab index that syncUserInfoAfterLogin posts in
        // its TabChangeEvent.
        fragments.add(mainFragment)
        fragments.add(mainTowFragment)
        fragments.add(mainThreeFragment)
        fragments.add(settingFragment)
        val fragmentPagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        mainBinding.viewPager.setAdapter(fragmentPagerAdapter)
        mainBinding.viewPager.setCurrentItem(0)
        // The limit equals the number of nav items, so with four items all four pages are kept
        // alive and are not recreated when swiping.
        mainBinding.viewPager.setOffscreenPageLimit(mainBinding.bottomNav.menu.size())
        mainBinding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Runs for both swipes and programmatic setCurrentItem calls. It sets the nav
            // selection, logs, runs an empty action through runAfterCheck and posts TabChangeEvent
            // for the fragments.
            override fun onPageSelected(position: Int) {
                val menuItems = mainBinding.bottomNav.menu
                val nowMenu = menuItems.getItem(position)
                val itemId = nowMenu.itemId
                // getItem(position) expects the menu to have at least as many items as there are
                // pages; a page without a matching menu item would throw here.
                mainBinding.bottomNav.selectedItemId = itemId
                // Even positions (0, 2) log the first message and odd positions (1, 3) log the
                // second.
                if (position % 2 == 0) {
                    LogUtils.log("lzy", "page插屏1")
                } else {
                    LogUtils.log("lzy", "page插屏2")
                }

                runAfterCheck {
                }
                // 通知 Fragment 切换
                EventBus.getDefault().post(TabChangeEvent(position))
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Created here so that delayedLaunch and onDestroy have a dialog instance to show or
        // dismiss.
        alipayWaitDialog = LoadingDialog(this, "请求中...")
    }



    @RequiresApi(Build.VERSION_CODES.M)
    override fun initViews() {
        // The isRegistered check prevents a duplicate-registration error if initViews runs again
        // on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        this.setStatusBarTransparent(true)
        contexts = this
        activitys = this
        initView()
        setupTabsAndNavigation()
        initBDConvert()
        ApiRequestUtil.logBuryingPoint(
            "打开首页",
            "",
            "进入app",
            "打开首页"
        )
        AnalyticsTracker.track(this, "home")
        val config = AppConfig
        // This check reads login state before the saved-phone block below restores it, so a stored
        // phone does not stop auto-login on this pass.
        if (config.isLaunchLoginEnabled() && !UserPrefs.getIsVip() && !UserPrefs.getIsLogin() && UserPrefs.getAutoLoginEnabled()) {
            // Clearing the flag means the next creation takes the else branch and sets it back to
            // true, so auto one-key login happens at most on alternate launches.
            config.setLaunchLoginEnabled(false)
            autoLogin = true
            startOneKeyLogin()
        } else {
            config.setLaunchLoginEnabled(true)
        }
        // A non-empty saved phone restores the phone, the login flag and phone validity from the
        // persisted copies.
        if (!TextUtils.isEmpty(UserPrefs.getSavedPhone())) {
            UserPrefs.setUserPhone(UserPrefs.getSavedPhone())
            UserPrefs.setIsLogin(true)
            UserPrefs.setPhoneValid(UserPrefs.getSavedPhoneValid())
        }
        // The market-login flag is consumed once: it is cleared before the payment flow starts, so
        // a later creation does not repeat it.
        val marketLogin = UserPrefs.getLoginIsMarket()
        if (marketLogin) {
            UserPrefs.setLoginIsMarket(false)
            startPaymentFlow("验证码登录页")
        }
    }
    /**
     * 处理登录事件
     * @param event 登录事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Type 1 runs one-key login, type 2 opens the login screen and type 3 starts payment with
        // event.state as the source name; any other type is ignored.
        when {
            event.type == 1 -> startOneKeyLogin()
            event.type == 2 -> startActivity(Intent(this, LoginActivity::class.java))
            event.type == 3 -> startPaymentFlow(event.state)
        }
    }

    /**
     * 初始化 BDConvert SDK
     */
    fun initBDConvert() {
        // AppConfig holds the flag, so BDConvert.init runs once per flag value and not once per
        // activity instance.
        if (!AppConfig.bdConvertInited) {
            AppConfig.bdConvertInited = true
            BDConvert.init(this, this)
        }
    }

    /**
     * 启动支付流程
     */
    fun startPaymentFlow(name:String) {
        // VIP users never enter the payment flow.
        if (UserPrefs.getIsVip()) {
            return;
        }
        // The web payment page opens only when every listed condition holds, including a display
        // count below its maximum and a phone validity of exactly 1; otherwise KINGVipActivity
        // opens instead.
        if (UserPrefs.isOriginal()
            && !TextUtils.isEmpty(UserPrefs.getOrderUrl()) && UserPrefs.getPayShowCount()<UserPrefs.getPayShowMax()&& !UserPrefs.getIsShTag() && UserPrefs.getIsLogin() && UserPrefs.getPhoneValid() == 1
        ) {
            AppConfig.isPayFromHome = true
            if (UserPrefs.getIsLogin()&& UserPrefs.getPhoneValid() == 1) {
                AppConfig.paySource = "首页-登陆触发"
            } else {
                AppConfig.paySource = "首页(未登录)-登陆触发"
            }
            // An order type of 1 selects the first payment web page; any other value, including 0,
            // selects the second.
            if(UserPrefs.getOrderType()==1){
                PhonePay1WebViewActivity.start(this@MainActivity,UserPrefs.getUserPhone(),UserPrefs.getOrderUrl(),name, true)
            }else{
                PhonePay2WebViewActivity.start(this@MainActivity,UserPrefs.getUserPhone(),UserPrefs.getOrderUrl(),name, true)
            }
        } else {
            Log.i("SplashStartup", "vip_activity_start")
            // The extras act and kewu are both set to 1 for the VIP screen.
            var intent_home = Intent(this, KINGVipActivity::class.java)
            intent_home.putExtra("act", 1)
            intent_home.putExtra("kewu", 1)
            startActivity(intent_home)
        }
    }

    private fun initView() {

    }

    /**
     * 启动支付宝
     */
    fun openAlipay(context: Context) {
        try {
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // which is reported with the not-installed toast; any thrown exception gets the
            // cannot-open toast.
            val intent = context.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone")
            if (intent != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "未安装支付宝", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "无法打开支付宝", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // 检查是否需要显示开通结果
        val orderNumber = UserPrefs.getVipSaveName()
        // A non-empty saved VIP name marks a completed purchase; showVipActivatedDialog clears it,
        // so the dialog shows once per purchase.
        if (orderNumber.isNotEmpty()) {
            // 显示开通结果
            showVipActivatedDialog(this)
        }
        Log.e("tttt", "APP.isReturnFromBackground：" + APP.background)
        // 判断是否从后台返回
        if (APP.background) {
            // The background flag is reset first, so the saved-phone restore runs once for each
            // return from the background.
            APP.background = false  // 重置标记
            if (!TextUtils.isEmpty(UserPrefs.getSavedPhone())) {
                UserPrefs.setUserPhone(UserPrefs.getSavedPhone())
                UserPrefs.setIsLogin(true)
                UserPrefs.setPhoneValid(UserPrefs.getSavedPhoneValid())
            }
        }

        val config = AppConfig
        // The pending flag is consumed whether or not the payment conditions below hold.
        if (config.isResumeCheckPending()) {
            config.setResumeCheckPending(false)
            // Both home-pay flags are cleared before the delayed start, so a later resume does not
            // schedule a second payment flow.
            if (config.isSwitchOpen() && UserPrefs.getShowHomePay() && UserPrefs.getHomePayReady()) {
                UserPrefs.setShowHomePay(false)
                UserPrefs.setHomePayReady(false)
                if (!UserPrefs.getIsShTag()) {
                    // The payment flow starts 3000 ms after resume, and only when the ShTag flag
                    // is off.
                    Handler().postDelayed({
                        startPaymentFlow("首页倒计时")
                    }, 3000)
                }
            }
        }

        // The refresh flag is cleared before the request, so one request is sent per time it is
        // set.
        if (AppConfig.needRefreshVipInfo) {
            AppConfig.needRefreshVipInfo = false
            fetchUserInfo()
        }
    }

    /**
     * 开始轮询会员开通状态
     */
    fun startVipPolling() {
        // Resetting the counter gives each polling session the full maxRetry attempts.
        loginRetryCount = 0
        val dialog = LoadingDialog(this, "")
        dialog.show()
        pollVipStatus(dialog, this)
    }

    /**
     * This uses the pager's default smooth scrolling; onPageSelected then updates the nav bar and
     * posts TabChangeEvent.
     */
    fun selectTab(p: Int) {
        mainBinding.viewPager.setCurrentItem(p)
    }

    override fun createBinding(): MainActivityBinding {
        // Kept in mainBinding because the pager and bottom bar are wired through it after this call.
        mainBinding = MainActivityBinding.inflate(layoutInflater)
        return mainBinding
    }

    /**
     * Makes sure at least minWaitMillis passes between launched actions. Each call cancels any
     * action still pending on mainHandler, so only the latest one runs. For example, a call 1000
     * ms after the last launch shows the wait dialog and runs the action 3000 ms later; a call
     * after 4000 ms runs it at once.
     */
    private fun delayedLaunch(uiAction: () -> Unit) {
        val waitNeeded = remainingWaitMillis()
        // 先清掉之前的回调
        mainHandler.removeCallbacksAndMessages(null)

        // The dialog is shown only while the activity is neither finishing nor destroyed, since
        // showing a dialog on a dead window fails.
        if (waitNeeded > 0) {
            // 需要等待：仅当允许显示时再显示对话框
            if (!isFinishing && !isDestroyed) {
                if (!alipayWaitDialog.isShowing) alipayWaitDialog.show()
            }
        } else {
            // 已满 4s：确保没有残留弹窗
            if (alipayWaitDialog.isShowing) alipayWaitDialog.dismiss()
        }

        // 延迟或立即触发 UI 动作；在这里统一关闭弹窗再执行动作
        mainHandler.postDelayed({
            // 这里保证弹窗一定被关闭
            if (alipayWaitDialog.isShowing) alipayWaitDialog.dismiss()
            // 执行上层实际的动作
            lastLaunchMillis = System.currentTimeMillis()
            uiAction()
        }, waitNeeded)
    }

    /**
     * Exchanges the one-key login token for the phone number. On a response code of 200 it stores
     * the phone, records analytics and then calls syncUserInfoAfterLogin; other codes and faults
     * change nothing.
     */
    fun loginWithToken(token: String) {
        ApiRequestUtil.queryMobile(token, object : ApiRequestUtil.ResultCallback {
            override fun onSuccess(result: Any) {
                // 处理登录成功逻辑
                val response = result as ResponseBase<*>
                // The auth page is closed and its listeners are removed on every successful
                // response, before the code is checked.
                OneKeyLoginManager.getInstance().finishAuthActivity()
                OneKeyLoginManager.getInstance().removeAllListener()
                if (response.code == 200) {
                    var sm :SmsCodeBean? =null
                   try {
                       // response.data is cast to String and parsed as JSON; a parse failure
                       // leaves sm null, and the user is then logged as non-promoted below.
                       sm = Gson().fromJson(response.data as String, SmsCodeBean::class.java)
                   }catch (e:Exception){}
                    //提交登录成功
                    AnalyticsTracker.track(
                        this@MainActivity,"one_login_successful");
                    AnalyticsTracker.track(
                        this@MainActivity,"login_success_users");
                    // A phoneValid of 1 marks a promoted user; both the current and the saved
                    // validity are stored.
                    if (sm!=null){
                        UserPrefs.setPhoneValid(sm.phoneValid);
                        UserPrefs.setSavedPhoneValid(sm.phoneValid);
                        if(sm.phoneValid==1){
                            ApiRequestUtil.logBuryingPoint("登录成功", "", "一键登录页", "推广用户")
                            AnalyticsTracker.track(
                                this@MainActivity,"login_promote_users");
                        }else{
                            ApiRequestUtil.logBuryingPoint("登录成功", "", "一键登录页", "非推广用户")
                        }
                    }else{
                        ApiRequestUtil.logBuryingPoint("登录成功", "", "一键登录页", "非推广用户")
                    }
                    UserPrefs.setSavedPhone(sm?.phoneNumber)
                    APP.instance.getPhoneLive().value=sm?.phoneNumber
                    UserPrefs.setUserPhone(sm?.phoneNumber)
                    UserPrefs.setSavedPhone(sm?.phoneNumber);
                    Log.i("lzyapiapi","phonenum:"+response.data as String)
                    Toast.makeText(this@MainActivity, "登录成功！", Toast.LENGTH_SHORT).show()
                    // Login counts as complete only after the user info fetched here is written to
                    // UserPrefs.
                    this@MainActivity.syncUserInfoAfterLogin()
                }

            }

            override fun onFault() {
            }
        })
        }

    /**
     * 一键登录，不可用时进入登录页
     */
    fun startOneKeyLogin() {
        // When the switch is closed or the ShTag flag is set, the regular login screen opens
        // instead of one-key login.
        if(!AppConfig.isSwitchOpen()||UserPrefs.getIsShTag()){
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }else {
            // autoFinish is false, so the auth page stays open until the code calls
            // finishAuthActivity, in loginWithToken or in the empty-token branch below.
            val autoFinish= false
            OneKeyLoginManager.getInstance().setAuthThemeConfig(AuthUiConfigUtils.getUiConfig(applicationContext,this,false),null);
            UserPrefs.setOneKeyLoginFlag(autoFinish);
            // The first callback reports whether the auth page opened, and any code other than
            // 1000 falls back to LoginActivity. The second callback delivers the token result.
            OneKeyLoginManager.getInstance().openLoginAuth(autoFinish,
                { code, result ->
                    //授权页拉起结果回调
                    if (code == 1000) {
                        //成功拉起授权页面
                        ApiRequestUtil.logBuryingPoint("进入登录页", "", "进入app", "一键登录")
                        AnalyticsTracker.track(
                            this@MainActivity,"onelogin_page_display");
                    } else {
                        //拉起授权页失败，引导用户使用其他登录方式
                        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    }
                },
                { code, result ->
                    //获取 token 结果回调
                    if (code == 1011) {
                        //点击授权页返回
                        ApiRequestUtil.logBuryingPoint("关闭登录", "", "一键登录页", "关闭登录")
                        AnalyticsTracker.track(
                            this@MainActivity,"onelogin_page_close");
                    }
                    // result is parsed as JSON for its token field; malformed JSON is swallowed
                    // and nothing further happens.
                    try {
                        val json = JSONObject(result)
                        val token = json.optString("token")
                        // A non-empty token continues in loginWithToken. An empty one closes the
                        // auth page, for example after the user backs out.
                        if (!TextUtils.isEmpty(token)) loginWithToken(token)
                        else {
                            OneKeyLoginManager.getInstance().finishAuthActivity()
                            OneKeyLoginManager.getInstance().removeAllListener()
                            // During automatic launch login, closing one-key login without a token
                            // still leads into the payment flow.
                            if (autoLogin) {
                                startPaymentFlow("一键登录页")
                            }
                        }
                    } catch (_: Exception) {
                    }
                })
        }
    }

    /**
     * Writes the server's user info into UserPrefs after login. If this was an automatic launch
     * login, it continues into the payment flow, and it then posts TabChangeEvent with index 3,
     * the settings page.
     */
    fun syncUserInfoAfterLogin() {
        ApiRequestUtil.fetchUserInfo(object :
            ApiRequestUtil.ResultCallback {
            override fun onSuccess(result: Any) {
                // 处理登录成功逻辑
                val dataJson = result as UserInfoWXBean
                // Login is marked true before the other fields are written; empty nickname, avatar
                // and vip-id values are stored as "".
                UserPrefs.setIsLogin(true)
                UserPrefs.setIsVip(
                    if (TextUtils.isEmpty(dataJson.isVip)) false else
                        dataJson.isVip == "1"
                )
                UserPrefs.setExpiryTime(
                    dataJson.expiryTime
                )
                if (UserPrefs.getIsLogin()) {

                    UserPrefs.setNickname(
                        if (TextUtils.isEmpty(dataJson.nickname)) "" else
                            dataJson.nickname
                    )

                    UserPrefs.setHeadImgUrl(
                        if (TextUtils.isEmpty(dataJson.headImgUrl)) "" else
                            dataJson.headImgUrl
                    )
                } else {
                    UserPrefs.setNickname("")
                    UserPrefs.setHeadImgUrl("")
                }
                UserPrefs.setUserVipId(
                    if (TextUtils.isEmpty(dataJson.userVipId)) "" else
                        dataJson.userVipId
                )
                // autoLogin is set only in initViews, so manual logins do not trigger the payment
                // flow here.
                if (autoLogin) {
                    startPaymentFlow("一键登录页")
                }
                // Index 3 matches settingFragment's position in the fragments list.
                EventBus.getDefault().post(TabChangeEvent(3))

            }

            override fun onFault() {
            }
        })
    }

    /**
     * Pending delayed launches are cancelled and the wait dialog is closed before the window goes
     * away, so nothing posted through mainHandler runs after destruction.
     */
    override fun onDestroy() {
        // 清理所有待执行的回调
        mainHandler.removeCallbacksAndMessages(null)
        // 关闭等待弹窗
        if (::alipayWaitDialog.isInitialized && alipayWaitDialog.isShowing) {
            // The isInitialized guard covers a destroy that happens before setupFragments created
            // this dialog.
            alipayWaitDialog.dismiss()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }



}
