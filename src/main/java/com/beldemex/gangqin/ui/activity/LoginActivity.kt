/*
 * Runs a phone-number and SMS-code login screen. The user types an 11-digit number and requests a
 * code, which starts a 60-second countdown on the send button, then submits a 6-digit code. Login
 * needs the privacy box ticked; when it is not, onLoginClick opens a bottom protocol dialog whose
 * ok callback ticks the box and logs in with the stored phoneNumber. A successful loginBySms saves
 * phone data in UserPrefs and calls fetchUserInfo, which stores VIP and profile fields and then
 * routes by the "act" extra. Close, back and guest login all go through navigateOnLeave, which
 * routes with similar VIP and phoneValid checks.
 */
package com.beldemex.gangqin.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding.LoginActivityBinding
import com.bytedance.ads.convert.BDConvert
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.beldemex.gangqin.APP
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.MainActivity
import com.beldemex.gangqin.R
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.bean.dj.SmsCodeBean
import com.beldemex.gangqin.bean.dj.UserInfoWXBean
import com.beldemex.gangqin.event.dj.LoginEvent
import com.beldemex.gangqin.utils.display.DisplayUtils
import com.beldemex.gangqin.utils.helper.AnalyticsTracker
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import com.beldemex.gangqin.utils.helper.TokenChecker
import com.beldemex.gangqin.utils.helper.UserPrefs
import com.beldemex.publics.ui.BottomProDialogPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import report.BuryingReporter

/**
 * 简单登录页
 */
class LoginActivity : AppCompatActivity() {
    /**
     * launch passes no extras, so "act" reads as 0 and "showViplist" as false; after login or on
     * leaving, the page then simply finishes instead of opening another screen.
     */
    companion object {
        /**
         * 启动登录页
         */
        fun launch(context: Context) {
            val intent = Intent(
                context,
                LoginActivity::class.java
            )

            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before initView and setListeners run; being lateinit, any earlier
     * access throws.
     */
    private lateinit var binding: LoginActivityBinding
    /**
     * Built once by initCountDownTimer; the ?. calls in sendSmsCode and onDestroy do nothing while
     * it is still null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read from the "showViplist" extra; when true, fetchUserInfo and navigateOnLeave post
     * LoginEvent(3, "验证码登录页") after their routing.
     */
    private var showVipList: Boolean = false


    /**
     * Holds the protocol dialog from showProtocolDialog and is replaced each time that method
     * runs.
     */
    var popupView: BasePopupView? = null
    /**
     * Starts false and becomes true through the checkbox toggle, the dialog's ok callback, or
     * onCreate for a logged-in VIP. onLoginClick calls loginWithCode directly only when it is
     * true.
     */
    private var privacyChecked: Boolean = false  // 隐私协议勾选状态

    val tag = "LoginActivity"
    /**
     * Copied from the phone field by onLoginClick once the number passes validation; the dialog's
     * ok callback reads it, so it must be set before showProtocolDialog runs.
     */
    var phoneNumber = ""

    private fun onSendCodeClick(view: View) {
        // While the countdown runs the button shows text like "42s", and onFinish restores this
        // label, so the check ignores taps during the 60 seconds.
        if (binding.tvMobileCode.text == "获取验证码") {
            val phone = binding.editMobile.text.toString().trim()
            if (checkPhoneNumber(phone)) {
                sendSmsCode(phone)
            }
        }
    }

    /**
     * 显示协议弹框
     */
    private fun showProtocolDialog() {
        // ok re-reads the code field when it fires, so text typed while the dialog is open is what
        // gets sent; its tracking calls match those in onLoginClick's ticked branch.
        val callback = object : BottomProDialogPopup.OnProtocalListener {
            override fun ok() {
                ApiRequestUtil.instance.logBuryingPoint(
                    "点击登录", "", "验证码登录页", "登录"
                )
                AnalyticsTracker.trackEvent(
                    this@LoginActivity,
                    "click_the_login"
                )
                privacyChecked = true
                binding.loginBottomImg.setImageResource(R.mipmap.bg_private_btn_checked)
                val mobileCode: String =
                    binding.editMobileCode.text.toString().trim { it <= ' ' }
                loginWithCode(
                    phoneNumber = phoneNumber,
                    codeString = mobileCode
                )
            }

            // cancel leaves privacyChecked false, so the next login click opens the dialog again.
            override fun cancel() {

            }

        }

        val pro = this.let {
            BottomProDialogPopup(
                it
            ).apply {
                listener = callback
            }
        }
        // dismissOnBackPressed(false) keeps the back key from closing the dialog, while a tap
        // outside it does close it.
        var popupBuilder = XPopup.Builder(this).autoOpenSoftInput(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)

        popupView = popupBuilder
            .asCustom(pro)
            .show()
    }

    /**
     * Checks in order and stops at the first failure with one toast: blank input, then length
     * other than 11, then the isValidPhone pattern. For example "1300000" fails on length, while
     * "16000000000" passes length but fails the pattern.
     */
    private fun checkPhoneNumber(phone: String): Boolean {
        return when {
            TextUtils.isEmpty(phone.trim { it <= ' ' }) -> {
                Toast.makeText(this, "请输入您的电话号码", Toast.LENGTH_SHORT).show()
                false
            }

            // The editMobile length filter caps input at 11 characters, so in practice this branch
            // catches numbers that are too short.
            phone.length != 11 -> {
                Toast.makeText(this, "您的电话号码位数不正确", Toast.LENGTH_SHORT).show()
                false
            }

            !isValidPhone(phone.trim { it <= ' ' }) -> {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show()
                false
            }

            else -> true
        }
    }


    private fun initView() {
        // onCreate makes the status bar transparent, so the top bar gets the status bar height as
        // top padding to sit below it, plus 12 dp on the other three sides.
        binding.loginTop.setPadding(
            DisplayUtils.dpToPx(12, this@LoginActivity),
            this@LoginActivity.statusBarHeight,
            DisplayUtils.dpToPx(12, this@LoginActivity),
            DisplayUtils.dpToPx(12, this@LoginActivity)
        )

        initAdConvert()
    }

    private fun setListeners() {
        binding.loginBottomImg.setOnClickListener { view ->
            togglePrivacyCheck(
                view
            )
        }

        binding.loginBack.setOnClickListener { view ->
            onCloseLoginClick(
                view
            )
        }

        binding.loginButton.setOnClickListener { view ->
            onLoginClick(
                view
            )
        }

        binding.loginBottomPrivacy.setOnClickListener { view ->
            onPrivacyPolicyClick(
                view
            )
        }

        binding.loginBottomProtocol.setOnClickListener { view ->
            onUserAgreementClick(
                view
            )
        }

        binding.ivMobileClose.setOnClickListener { view ->
            onClearPhoneClick(
                view
            )
        }

        // These caps match the checks: 11 characters as checkPhoneNumber requires and 6 as
        // onLoginClick requires.
        binding.editMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        binding.editMobileCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        binding.editMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The clear icon shows only while the field has text; INVISIBLE rather than GONE keeps
            // its space, so the row does not shift.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivMobileClose.visibility = View.INVISIBLE
                } else {
                    binding.ivMobileClose.visibility = View.VISIBLE
                }
            }
        })

        binding.tvMobileCode.setOnClickListener { view -> onSendCodeClick(view) }

        // The timer is built here, after binding exists, because its callbacks write to
        // tvMobileCode.
        initCountDownTimer()
    }

    /**
     * 发送验证码
     */
    fun sendSmsCode(phoneNumber: String) {
        // The countdown starts only for a response whose code is 200. Any other code shows no
        // toast and leaves the button label unchanged, so it can be tapped again. onFault shows a
        // failure toast.
        ApiRequestUtil.instance.sendSmsCode(phoneNumber, object : ApiRequestUtil.ResultCallback {
            override fun onFault() {
                Toast.makeText(this@LoginActivity, "验证码发送失败", Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(t: Any) {
                if ((t as ResponseBase<*>).code == 200) {
                    countDownTimer?.start()
                    Toast.makeText(this@LoginActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
                }
            }

        })
    }

    fun isValidPhone(tel: String?): Boolean {
        // The pattern needs a leading 1, a second digit from 3, 4, 5, 7, 8 or 9, then nine more
        // digits, 11 in all: "13000000000" matches, "12000000000" does not.
        return Pattern.compile("^[1][345789][0-9]{9}$").matcher(tel).matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .transparentStatusBar()                    // 背景为透明状态栏
            .transparentNavigationBar()                // 背景为透明导航栏
            .init()

        initView()

        // 获取传递的参数
        val act = intent.getIntExtra("act", 0)
        // With act 1 and burying true, reportBurying runs on entry; onLoginClick makes the same
        // check before logging in.
        val burying = intent.getBooleanExtra("burying", false)
        if (act == 1 && burying) {
            BuryingReporter(this).reportBurying()
        }
        // The extra key is "showViplist", spelled with a lower-case l.
        showVipList = intent.getBooleanExtra("showViplist", false)
        setListeners()
        ApiRequestUtil.instance.logBuryingPoint(
            "进入登录页", "", "进入app", "验证码登录"
        )
        AnalyticsTracker.trackEvent(
            this,
            "login_page_display"
        )
        //游客登录
        binding.loginTvChange.setOnClickListener { view ->
            onGuestLoginClick(
                view
            )
        }

        // A user who is already logged in and VIP starts with the box ticked, so onLoginClick
        // skips the protocol dialog.
        if (AppConfig.permission.isLoggedIn() && UserPrefs.getIsVip()
        ) {
            privacyChecked = true
            binding.loginBottomImg.setImageResource(R.mipmap.bg_private_btn_checked)
        }

        UserPrefs.setPendingFlag(false)
    }

    fun fetchUserInfo() {

        ApiRequestUtil.instance.fetchUserInfo(object : ApiRequestUtil.ResultCallback {
            override fun onSuccess(t: Any) {

                val resp = t as UserInfoWXBean
                UserPrefs.setIsLogin(true)
                // isVip "1" gives true; null, empty or any other value gives false.
                UserPrefs.setIsVip(
                    if (TextUtils.isEmpty(resp.isVip)) false else resp.isVip == "1"
                )

                UserPrefs.setExpiryTime(resp.expiryTime)

                // Nickname and avatar URL are stored only when isProfileWritable allows; otherwise
                // both are cleared to empty strings.
                val writable = UserPrefs.isProfileWritable()
                if (writable) {
                    UserPrefs.setNickname(if (TextUtils.isEmpty(resp.nickname)) "" else resp.nickname)
                    UserPrefs.setHeadImgUrl(if (TextUtils.isEmpty(resp.headImgUrl)) "" else resp.headImgUrl)
                } else {
                    UserPrefs.setNickname("")
                    UserPrefs.setHeadImgUrl("")
                }
                UserPrefs.setUserVipId(if (!TextUtils.isEmpty(resp.userVipId)) resp.userVipId else "")


                val act = intent.getIntExtra("act", 0)
                // A non-VIP whose profile is writable gets LoginEvent posted before routing.
                if (!UserPrefs.getIsVip() && UserPrefs.isProfileWritable()){
                    EventBus.getDefault().post(LoginEvent(3, "验证码登录页"))
                }
                Log.e("tttt", "当前act：" + act)
                // act 0 only closes the page. Otherwise, a user who is logged in, VIP and has
                // phoneValid 1 is marked new and sent to MainActivity. Any other VIP goes to
                // MainActivity, a non-VIP goes to KINGVipActivity with act 1 and kewu 1, and the
                // page then finishes.
                if (act == 0){
                    finish()
                }else {
                    if (!AppConfig.permission.isLoggedIn() || !UserPrefs.getIsVip() || UserPrefs.getPhoneValid() != 1) {
                        if (UserPrefs.getIsVip()){
                            val intent: Intent = Intent(
                                this@LoginActivity,
                                MainActivity::class.java
                            )
                            startActivity(intent)
                        }else{
                            val intent: Intent = Intent(this@LoginActivity, KINGVipActivity::class.java)
                            intent.putExtra("act", 1)
                            intent.putExtra("kewu", 1)
                            startActivity(intent)
                        }
                    } else {
                        UserPrefs.setNewUser(true)
                        val intent: Intent = Intent(
                            this@LoginActivity,
                            MainActivity::class.java
                        )
                        startActivity(intent)
                    }
                    finish()
                }

                // Runs whichever branch was taken, after finish() has already been called.
                if (showVipList){
                    EventBus.getDefault().post(LoginEvent(3, "验证码登录页"))
                }


            }

            override fun onFault() {
            }

        })
    }

    fun initCountDownTimer() {
        // Lasts 60000 ms and ticks every 1000 ms; onTick shows whole seconds left by integer
        // division, so 42500 ms gives "42s".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                // Restores the exact label that onSendCodeClick compares against, which makes the
                // send button usable again.
                binding.tvMobileCode.text = "获取验证码"
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.tvMobileCode.text =
                    (millisUntilFinished / 1000).toString() + "s"
            }
        }
    }


    /**
     * Flips the flag and swaps the checkbox image to match; the view argument is not used.
     */
    private fun togglePrivacyCheck(view: View) {
        privacyChecked = !privacyChecked
        if (privacyChecked) {
            binding.loginBottomImg.setImageResource(R.mipmap.bg_private_btn_checked)
        } else {
            binding.loginBottomImg.setImageResource(R.mipmap.bg_private_btn_uncheck)
        }
    }

    private fun onLoginClick(view: View) {
        val phone: String = binding.editMobile.text.toString().trim { it <= ' ' }
        if (checkPhoneNumber(phone)) {

            // phoneNumber is saved before the code checks, so it keeps the last valid number even
            // when the code is then rejected.
            phoneNumber = binding.editMobile.text.toString().trim { it <= ' ' }
            val mobileCode: String = binding.editMobileCode.text.toString().trim()
            if (TextUtils.isEmpty(mobileCode)) {
                Toast.makeText(this@LoginActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                return
            }

            // Empty or non-6-character codes stop here with a toast; the 6-character input filter
            // means only short codes reach this check.
            if (mobileCode.length != 6) {
                Toast.makeText(this@LoginActivity, "您输入的验证码位数不正确", Toast.LENGTH_SHORT).show()
                return
            }
            if (checkPhoneNumber(phoneNumber)) {
                val act = intent.getIntExtra("act", 0)
                val burying = intent.getBooleanExtra("burying", false)
                if (act == 1 && burying) {
                    BuryingReporter(this).reportBurying()
                }
                // With the box unticked, the method opens the dialog and returns; the dialog's ok
                // callback ticks the box and calls loginWithCode itself.
                if (!privacyChecked) {
                    showProtocolDialog()
                    return
                } else {
                    ApiRequestUtil.instance.logBuryingPoint(
                        "点击登录", "", "验证码登录页", "登录"
                    )
                    AnalyticsTracker.trackEvent(
                        this@LoginActivity,
                        "click_the_login"
                    )
                    loginWithCode(
                        phoneNumber = phoneNumber,
                        codeString = mobileCode
                    )
                }
            }
        }
    }

    /**
     * 关闭、返回或游客登录时的跳转
     */
    private fun navigateOnLeave() {
        // An empty token sets the login-redirect flag and finishes, and this comes before any act
        // check. With a token, act 0 finishes. Otherwise any VIP goes to MainActivity and anyone
        // else to KINGVipActivity with act 1 and kewu 1, then the page finishes. Unlike
        // fetchUserInfo, this path never calls setNewUser.
        val act = intent.getIntExtra("act", 0)
        if (TokenChecker.isTokenEmpty()) {
            AppConfig.permission.setLoginRedirect(true)
            finish()
        } else if (act == 0) {
            finish()
        } else {
            if (AppConfig.permission.isLoggedIn() && UserPrefs.getIsVip() && UserPrefs.getPhoneValid() == 1) {
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            } else if (UserPrefs.getIsVip()) {
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            } else {
                val intentS = Intent(this@LoginActivity, KINGVipActivity::class.java)
                intentS.putExtra("act", 1)
                intentS.putExtra("kewu", 1)
                startActivity(intentS)
            }
            finish()
        }
        // Posted whichever branch ran, including the empty-token one.
        if (showVipList) {
            org.greenrobot.eventbus.EventBus.getDefault().post(
                com.beldemex.gangqin.event.dj.LoginEvent(3, "验证码登录页")
            )
        }
    }

    fun loginWithCode(phoneNumber: String, codeString: String) {
        ApiRequestUtil.instance.loginBySms(
            phoneNumber,
            codeString,
            object : ApiRequestUtil.ResultCallback {
                override fun onSuccess(t: Any) {
                    val resp = t as ResponseBase<*>

                    if (resp.code == 200) {
                        var data: SmsCodeBean? = null
                        // The cast of data to String sits inside the try, so a payload that is not
                        // a String, like JSON that fails to parse, leaves data null and takes the
                        // non-promoted tracking branch.
                        try {
                            data =
                                Gson().fromJson(
                                    resp.data as String,
                                    SmsCodeBean::class.java
                                )
                        } catch (_: Exception) {
                        }
                        if (data != null) {
                            // phoneValid goes into both the current and the saved prefs; only the
                            // value 1 counts as the promoted case in the tracking below.
                            UserPrefs.setPhoneValid(data.phoneValid)
                            UserPrefs.setSavedPhoneValid(data.phoneValid)
                            if (data.phoneValid == 1) {
                                ApiRequestUtil.instance.logBuryingPoint("登录成功", "", "验证码登录页", "推广用户")
                                AnalyticsTracker.trackEvent(this@LoginActivity, "login_promote_users")
                            } else {
                                ApiRequestUtil.instance.logBuryingPoint(
                                    "登录成功", "", "验证码登录页", "非推广用户"
                                )
                            }
                        } else {
                            ApiRequestUtil.instance.logBuryingPoint("登录成功", "", "验证码登录页", "非推广用户")
                        }
                        AnalyticsTracker.trackEvent(
                            this@LoginActivity,
                            "account_success_users"
                        )
                        AnalyticsTracker.trackEvent(this@LoginActivity, "login_success_users")
                        // The phone goes to the reporter, the app-wide live value and two prefs
                        // before fetchUserInfo runs, since that call may finish the page.
                        BuryingReporter(this@LoginActivity).reportLogin(phoneNumber)
                        APP.instance.getPhoneLive().setValue(phoneNumber)
                        UserPrefs.setUserPhone(phoneNumber)
                        UserPrefs.setSavedPhone(phoneNumber)

                        Log.i("lzyapiapi", "phonenum:" + resp.data)
                        Toast.makeText(
                            this@LoginActivity,
                            "登录成功！", Toast.LENGTH_SHORT
                        ).show()

                        // 登录成功后拉取用户信息
                        fetchUserInfo()
                    } else {
                        // For any code other than 200, the server's msg is shown with "！" appended
                        // and no further step runs.
                        Toast.makeText(
                            this@LoginActivity,
                            resp.msg + "！",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                override fun onFault() {
                }

            }
        )
    }


    private fun onClearPhoneClick(view: View) {
        // setText("") fires afterTextChanged, which hides the clear icon.
        binding.editMobile.setText("")
    }


    /**
     * 关闭登录
     */
    private fun onCloseLoginClick(view: View) {
        ApiRequestUtil.instance.logBuryingPoint(
            "关闭登录", "", "验证码登录页", "关闭登录"
        )
        AnalyticsTracker.trackEvent(
            this,
            "click_account_login"
        )
        // Routing is shared with back and guest login through navigateOnLeave.
        navigateOnLeave()
    }

    private fun onPrivacyPolicyClick(view: View) {
        // Opens WebViewActivity with the localized title and the URL from AppConfig; the agreement
        // link below works the same way.
        WebViewActivity.start(
            this,
            getString(R.string.privacy_policy),
            AppConfig.PRIVACY_POLICY_URL
        )
    }

    private fun onUserAgreementClick(view: View) {
        WebViewActivity.start(
            this,
            getString(R.string.user_agreement),
            AppConfig.USER_AGREEMENT_URL
        )
    }

    private fun onGuestLoginClick(view: View) {
        ApiRequestUtil.instance.logBuryingPoint(
            "游客登录", "", "验证码登录页", "游客登录"
        )
        AnalyticsTracker.trackEvent(
            this,
            "click_guest_login"
        )
        // Guest login makes no login request; it routes exactly as closing the page does, with
        // only its tracking event being different.
        navigateOnLeave()

    }

    override fun onDestroy() {
        // Cancelling stops pending onTick and onFinish calls from writing to the views after the
        // page is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super.onBackPressed() finishes this page first. navigateOnLeave still runs afterwards
        // and may start the next screen.
        super.onBackPressed()
        navigateOnLeave()
    }

    fun initAdConvert() {
        // The flag is checked first and set before the init call, so BDConvert.init runs at most
        // once while AppConfig.bdConvertInited stays true, not once for each new login page.
        if (!AppConfig.bdConvertInited) {
            AppConfig.bdConvertInited = true

            BDConvert.init(
                this,
                this
            )

        }
    }
}
