/*
 * Runs the membership purchase screen. It loads products from the server into up to three cards,
 * lets the user pick one and accept the agreement, and then pays in one of two ways: type 2
 * products get a signing string and run an Alipay deduct-signing task, and all others create an
 * order and pay through AliPayHelper. Every signing or payment launch goes through launchPayFlow,
 * which keeps launches at least four seconds apart using mainHandler and a wait dialog. Results
 * come back through onSignResult or the AliPayHelper callback, and a success refreshes user info
 * and leaves the page. After a cancel or a return in onResume, AppConfig.payRetryPending allows
 * one automatic relaunch and then a confirm dialog. A static flag keeps only one instance of the
 * page open at a time.
 */
package com.beldemex.gangqin.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.OpenAuthTask
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.hjq.toast.ToastUtils
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.MainActivity
import com.beldemex.gangqin.R
import com.beldemex.gangqin.bean.dj.OpenMemberBean
import com.beldemex.gangqin.bean.dj.UserInfoWXBean
import click.SingleClickListener
import app.dialog.LoadingDialog
import com.beldemex.gangqin.utils.helper.AliPayHelper
import com.beldemex.gangqin.utils.helper.AnalyticsTracker
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import com.beldemex.gangqin.utils.helper.UserPrefs
import com.beldemex.gangqin.utils.display.DisplayUtils
import app.databinding.AgreementDialogBinding
import app.databinding.CheckDialogBinding
import app.databinding.ConfirmDialogBinding
import app.databinding.VipActivityBinding
import org.json.JSONObject

class KINGVipActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared by every instance through the companion object. The first instance sets it in
         * onCreate, and only that instance's onDestroy clears it, so a second instance started
         * meanwhile finishes at once.
         */
        private var isPageShowing = false
        /**
         * Scale the offer tag and countdown tip shrink back to when finishPriceAnimation flies
         * them onto the first price.
         */
        private const val SCALE_START = 0.08f
        private const val DURATION_MS = 760L
        private const val ANIM_DURATION = 760L
    }

    /**
     * Loaded lazily by startHeartbeat when null and reused for every restart on resume.
     */
    private var heartbeatAnim: Animation? = null

    // 创建弹框 loading
    internal lateinit var loadingDiaLog: LoadingDialog

    private var autoRenewChecked: Boolean = false
    private var isPriceAnimating: Boolean = false
    /**
     * True only in the instance that took the isPageShowing lock. onDestroy uses it to decide
     * whether to release the lock and tear down views and dialogs.
     */
    private var ownsPageLock = false
    private var entrySource: Int = 0
    /**
     * Whether the agreement box is ticked, seeded from AppConfig.vipPrivacyChecked in onCreate.
     * While it is false, pressing pay shows the agreement dialog first.
     */
    internal var privacyChecked: Boolean = false
    /**
     * Time of the last launch run by runAfterWaitDialog. It is 0 until then, which makes the first
     * remainingWaitMs result 0.
     */
    private var lastLaunchTime = 0L
    /**
     * Holds the last dialog built by showConfirmDialog, so a successful sign or pay can dismiss it
     * if it is still showing.
     */
    internal var agreementDialog: AlertDialog? = null
    private lateinit var alipayWaitDialog: LoadingDialog
    internal lateinit var binding: VipActivityBinding
    /**
     * Products in card order: indexes 0 to 2 map to firstCard, secondCard and thirdCard.
     * loadMemberList rebuilds the list, and after a successful selectTab exactly one item has
     * isSelected set.
     */
    private var members: ArrayList<OpenMemberBean> = ArrayList()

    /**
     * Sent as the pay mode string to createVipOrder and read and written through getPayModeValue
     * and setPayMode.
     */
    internal var payMode: Int = 1
    /**
     * Passed to submitOrder as its act argument by checkVipAndPay.
     */
    internal var currentTab: Int = 1
    /**
     * linkMembershipText measures link offsets in this string. Any text given to
     * buildNoticeAgreement must therefore match it character for character up to each linked
     * title; agreementNoticeText does, because it shares the same opening.
     */
    private val fullAgreementText =
        "开通前确认 《付费会员服务协议》 《自动续费服务协议》如需取消自动续费，您可以随时在支付宝 App 中进行取消续订，点击我的 - 设置 - 支付设置 - 自动续费，找到对应购买项主体信息，点击进入详情，关闭服务就可以取消自动续订。"
    private val agreementNoticeText = "开通前确认 《付费会员服务协议》。"
    /**
     * linkAgreementTarget measures offsets in this string. memberAgreementText shares its opening
     * up to 《会员服务协议》, so the same offsets fit both texts.
     */
    private val agreementBothText = "我已阅读并同意《会员服务协议》和《自动续费服务协议》"
    private val memberAgreementText = "我已阅读并同意《会员服务协议》"

    /**
     * Last string handed to the payment SDK: either the signing string from requestAlipaySign or
     * the order string from startOrderPay. startPayment relaunches with it, so a retry reuses the
     * earlier server response instead of asking the server again.
     */
    private var signParams: String = ""


    /**
     * Source tag read once from the launching intent, empty when absent. It is sent with the
     * pay-click, pay-success and sign-success events.
     */
    internal val umengPaySource: String by lazy {
        intent.getStringExtra("umeng_pay_source").orEmpty()
    }
    private val umengPageSource: String by lazy {
        intent.getStringExtra("umeng_page_source").orEmpty()
    }

    /**
     * Used only for delayed launches. launchPayFlow clears it before each post, so it holds at
     * most one pending launch. It is kept separate from delayHandler so that clearing one does not
     * drop the other's callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val minWaitMs = 4000L

    /**
     * Time still to wait before the next launch, never negative. Example: last launch at 10 000 ms
     * and now 11 500 ms gives 4 000 − 1 500 = 2 500 ms; at 15 000 ms it gives 0.
     */
    private fun remainingWaitMs(): Long {
        val elapsed = System.currentTimeMillis() - lastLaunchTime
        return (minWaitMs - elapsed).coerceAtLeast(0L)
    }

    /**
     * Sends taps on the agreement text to handleLinkTouch, so the ClickableSpan ranges act as
     * links without a movement method.
     */
    private fun setupLinkTouch(textView: TextView) {
        // setOnClickListener marks the view clickable even with a null listener. The view
        // therefore consumes ACTION_DOWN, and the following ACTION_UP still reaches the touch
        // listener.
        textView.setOnClickListener(null)
        textView.setOnTouchListener { v, event -> handleLinkTouch(v as TextView, event) }
    }

    /**
     * Fills the auto-renew dialog's agreement line; with agreementBothText, both titles become
     * links.
     */
    private fun bindAutoRenewAgreement(aBinding: CheckDialogBinding, text: String) {
        aBinding.agree.text = buildLinkedAgreement(text)
        aBinding.agree.highlightColor = Color.TRANSPARENT
        aBinding.agree.isVerticalScrollBarEnabled = false
        aBinding.agree.overScrollMode = View.OVER_SCROLL_NEVER
        setupLinkTouch(aBinding.agree)
    }

    /**
     * Always links 《会员服务协议》, and links 《自动续费服务协议》 only when text is exactly agreementBothText.
     * Both links open the same member agreement page.
     */
    private fun buildLinkedAgreement(text: String): SpannableString {
        val spannable = SpannableString(text)
        linkAgreementTarget(spannable, "《会员服务协议》")
        if (text == agreementBothText) {
            linkAgreementTarget(spannable, "《自动续费服务协议》")
        }
        return spannable
    }

    /**
     * Hit-tests an ACTION_UP against the text layout and calls the first ClickableSpan at the
     * touched character. It returns true only when a span handled the tap, so every other event
     * falls through to the view's own handling.
     */
    private fun handleLinkTouch(textView: TextView, event: MotionEvent): Boolean {
        val text = textView.text
        if (text !is Spanned) {
            return false
        }

        val layout = textView.layout ?: return false
        if (event.action != MotionEvent.ACTION_UP) {
            return false
        }

        // Converts the touch point from view coordinates to layout coordinates by removing padding
        // and adding scroll. Example: a tap at x=50 with 16 px left padding and no scroll lands at
        // layout x=34.
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        if (x < 0 || y < 0 || y > layout.height) {
            return false
        }

        // Finds the line under the touch, then the character on that line nearest the touch.
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // A zero-length range returns every span touching that offset; only the first one is used.
        val spans = text.getSpans(offset, offset, ClickableSpan::class.java)
        if (spans.isNotEmpty()) {
            spans[0].onClick(textView)
            return true
        }
        return false
    }

    private fun trackCloseClick() {
        AnalyticsTracker.postEvent(this, "page_vip_pay_close")
        ApiRequestUtil.logTypeBuryingPoint("主会员页关闭点击")
    }

    /**
     * Final step of a launch: closes the wait dialog, records the launch time for the next
     * remainingWaitMs check, then runs the launch.
     */
    private fun runAfterWaitDialog(doLaunch: () -> Unit) {
        if (alipayWaitDialog.isShowing) {
            alipayWaitDialog.dismiss()
        }
        lastLaunchTime = System.currentTimeMillis()
        doLaunch()
    }

    // 距上次拉起不足 minWaitMs 时先显示等待框，到时再执行
    private fun launchPayFlow(doLaunch: () -> Unit) {
        // If the last launch was less than minWaitMs ago, the wait dialog stays up until the
        // posted runnable fires. Otherwise the delay is 0, but the launch is still posted, so it
        // runs after the caller returns rather than inline.
        val delay = remainingWaitMs()
        // Drops any launch still waiting, so rapid taps collapse into the latest one. This clears
        // every message on mainHandler, not only launches.
        mainHandler.removeCallbacksAndMessages(null)
        if (delay > 0L) {
            // A dialog is not shown on an activity that is finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                if (!alipayWaitDialog.isShowing) {
                    alipayWaitDialog.show()
                }
            }
        } else {
            if (alipayWaitDialog.isShowing) {
                alipayWaitDialog.dismiss()
            }
        }
        mainHandler.postDelayed({ runAfterWaitDialog(doLaunch) }, delay)
    }

    /**
     * First step of the signing path. It asks the server for a signing string for this product,
     * then hands that string to OpenAuthTask through launchPayFlow. The string is kept in
     * signParams so startPayment can resend it later.
     */
    private fun requestAlipaySign(member: OpenMemberBean) {
        Log.e("payflow", "调用:${member.name},${member.type},${member.id}")
        val alipayDialog = LoadingDialog(this, "请求中...")
        alipayDialog.show()
        ApiRequestUtil.fetchOrderSign(
            member.id.toString(),
            "1",
            object : ApiRequestUtil.ResultCallback {
                override fun onSuccess(result: Any) {
                    val sign = result as String
                    // An empty signing string ends the flow before any launch.
                    if (sign.isEmpty()) {
                        return
                    }
                    val authTask = OpenAuthTask(this@KINGVipActivity)
                    val params = HashMap<String, String>()
                    params["sign_params"] = sign
                    alipayDialog.dismiss()
                    // Marks a launch in progress. onResume checks this flag when the user comes
                    // back, and onSignResult resets it on code 9000.
                    AppConfig.rechargeState = 1
                    signParams = sign
                    // The OpenAuthTask is built now but executed only when launchPayFlow's delay
                    // ends.
                    launchPayFlow {
                        //支付宝签约
                        authTask.execute("alipaydj",
                            OpenAuthTask.BizType.Deduct,
                            params,
                            { resultCode, _, bundle ->
                                onSignResult(member, resultCode, bundle)
                            },
                            true
                        )
                    }
                }

                override fun onFault() {
                }
            })
    }


    /**
     * Returns the first product flagged as selected, or null when the list is empty or selectTab
     * found no product at its index.
     */
    internal fun getSelectedMember(): OpenMemberBean? {
        return members.find { it.isSelected }
    }

    private fun startPriceAnimation(initialPrice: String, targetPrice: String) {
        if (!isPriceAnimating && !isFinishing && !isDestroyed) {
            isPriceAnimating = true
            UserPrefs.setPriceAnimationShown(true)
            binding.recommendedPriceView.setPrices(initialPrice, targetPrice)
            binding.recommendedPriceView.visibility = View.INVISIBLE
            binding.recommendedPriceView.scaleX = SCALE_START
            binding.recommendedPriceView.scaleY = SCALE_START
            val countdownTip = binding.vipOfferCountdownTip
            countdownTip.visibility = View.VISIBLE
            countdownTip.alpha = 1.0f
            countdownTip.scaleX = SCALE_START
            countdownTip.scaleY = SCALE_START
            countdownTip.translationX = 0.0f
            countdownTip.translationY = 0.0f
            val tag = binding.vipIvTag
            tag.visibility = View.VISIBLE
            tag.alpha = 1.0f
            tag.scaleX = SCALE_START
            tag.scaleY = SCALE_START
            tag.translationX = 0.0f
            tag.translationY = 0.0f
            val overlay = binding.vipOfferOverlay
            overlay.visibility = View.VISIBLE
            overlay.alpha = 0.0f
            overlay.animate().alpha(1.0f).setDuration(180L).start()
            alignOfferPivot()
            binding.vipOfferCountdownTip.animate().scaleX(1.0f).scaleY(1.0f).setDuration(DURATION_MS)
                .setInterpolator(DecelerateInterpolator()).start()
            binding.vipIvTag.animate().scaleX(1.0f).scaleY(1.0f).setDuration(DURATION_MS)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction { scheduleFinishPrice(targetPrice) }.start()
        }
    }

    private fun scheduleFinishPrice(targetPrice: String) {
        binding.recommendedPriceView.visibility = View.VISIBLE
        binding.recommendedPriceView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(ANIM_DURATION)
            .setInterpolator(DecelerateInterpolator()).withEndAction {
                delayHandler.postDelayed({ runPriceAnimation(targetPrice) }, 500L)
            }.start()
    }

    private fun runPriceAnimation(targetPrice: String) {
        binding.recommendedPriceView.animateToTarget { finishPriceAnimation(targetPrice) }
    }


    /**
     * Moves the offer tag and countdown tip from the tag's position onto the first card's price
     * while shrinking them back to SCALE_START. When the tag's animation ends, the overlay and the
     * tag are hidden. Nothing runs if the activity is finishing or destroyed.
     */
    internal fun finishPriceAnimation(fallbackTargetPrice: String) {
        if (!isFinishing && !isDestroyed) {
            val tagLocation = IntArray(2)
            val priceLocation = IntArray(2)
            binding.vipIvTag.getLocationOnScreen(tagLocation)
            binding.firstPrice.getLocationOnScreen(priceLocation)
            // Screen-space offset from the tag's centre to the price's centre. Example: price at
            // x=400 with width 100 has centre 450, tag at x=200 with width 60 has centre 230, so
            // dx = 220.
            val dx = priceLocation[0] + binding.firstPrice.width / 2.0f - tagLocation[0] -
                    binding.vipIvTag.width / 2.0f
            val dy = priceLocation[1] + binding.firstPrice.height / 2.0f - tagLocation[1] -
                    binding.vipIvTag.height / 2.0f
            // Re-centres the tip's pivot on the tag so that both views shrink towards the same
            // point.
            alignOfferPivot()
            binding.vipOfferCountdownTip.animate().translationX(dx).translationY(dy).scaleX(SCALE_START)
                .scaleY(SCALE_START).setDuration(DURATION_MS).setInterpolator(AccelerateInterpolator()).start()
            binding.vipIvTag.animate().translationX(dx).translationY(dy).scaleX(SCALE_START).scaleY(SCALE_START)
                .setDuration(DURATION_MS).setInterpolator(AccelerateInterpolator()).withEndAction {
                    binding.vipOfferOverlay.visibility = View.GONE
                    binding.vipIvTag.visibility = View.INVISIBLE
                }.start()
        }
    }

    // 让倒计时提示以标签中心为缩放中心
    private fun alignOfferPivot() {
        // The tag centre comes from its left/top, while pivots are measured from the tip's own
        // left/top. Example: tag left 100 and width 40 give centreX 120; with tip left 80, pivotX
        // is 40.
        val centerX = binding.vipIvTag.left + binding.vipIvTag.width / 2.0f
        val centerY = binding.vipIvTag.top + binding.vipIvTag.height / 2.0f
        binding.vipOfferCountdownTip.pivotX = centerX - binding.vipOfferCountdownTip.left
        binding.vipOfferCountdownTip.pivotY = centerY - binding.vipOfferCountdownTip.top
    }

    private fun canStartPayment(): Boolean {
        return !isPriceAnimating && !UserPrefs.getIsVip() && !UserPrefs.isPriceAnimationShown() && !UserPrefs.isSigned()
    }

    private var targetPrice = ""
    /**
     * Posts the delayed steps of the price animation. onDestroy clears it before cancelling the
     * animations.
     */
    internal val delayHandler = Handler(Looper.getMainLooper())


    /**
     * Cancels the price view's own animations and every ViewPropertyAnimator on the offer views,
     * then hides the overlay. ViewPropertyAnimator end actions do not run after cancel, so the
     * queued hiding and price steps stop here.
     */
    private fun stopAnimations() {
        binding.recommendedPriceView.cancelAnimations()
        binding.recommendedPriceView.animate().cancel()
        binding.vipOfferCountdownTip.animate().cancel()
        binding.vipIvTag.animate().cancel()
        binding.vipOfferOverlay.animate().cancel()
        binding.vipOfferOverlay.visibility = View.GONE
    }

    /**
     * Builds the notice under the cards. 《付费会员服务协议》 is always linked, and 《自动续费服务协议》 only when
     * text is fullAgreementText. Both links are shown in vip_gray.
     */
    private fun buildNoticeAgreement(text: String): SpannableString {
        val spannable = SpannableString(text)
        linkMembershipText(spannable, "《付费会员服务协议》")
        if (text == fullAgreementText) {
            linkMembershipText(spannable, "《自动续费服务协议》")
        }
        return spannable
    }

    private fun linkMembershipText(spannable: SpannableString, targetText: String) {
        // The start offset is found in fullAgreementText, not in spannable. A title missing from
        // fullAgreementText is skipped without adding spans.
        val start = fullAgreementText.indexOf(targetText)
        if (start < 0) {
            return
        }
        val end = start + targetText.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openMemberAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.vip_gray)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.vip_gray)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Same as linkMembershipText, but offsets come from agreementBothText and the colour is
     * vip_red. Used for the agreement lines inside the dialogs.
     */
    private fun linkAgreementTarget(spannable: SpannableString, targetText: String) {
        val start = agreementBothText.indexOf(targetText)
        if (start < 0) {
            return
        }
        val end = start + targetText.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openMemberAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.vip_red)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.vip_red)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    private fun loadHeartbeatAnim() {
        heartbeatAnim = AnimationUtils.loadAnimation(this, R.anim.public_heartbeat)

    }

    /**
     * Restarts the pay button pulse from its first frame. Clearing first drops a pulse that is
     * already running.
     */
    private fun startHeartbeat() {
        if (heartbeatAnim == null) {
            loadHeartbeatAnim()
        }
        binding.payButton.clearAnimation()
        binding.payButton.startAnimation(heartbeatAnim)
    }

    private fun stopHeartbeat() {
        // Returns quietly when binding was never inflated, because touching an uninitialized
        // lateinit property throws.
        if (!::binding.isInitialized) {
            return
        }
        binding.payButton.clearAnimation()
    }

    private fun isTextTruncated(textView: TextView): Boolean {
        val layout = textView.layout ?: return false
        val line = Math.min(1, layout.lineCount - 1)
        return layout.lineCount > 2 || layout.getEllipsisCount(line) > 0
    }


    /**
     * Replays the last launch without asking the server again. Type 2 products re-run the signing
     * task with signParams, and all others pay with signParams as the order string. Called from
     * the retry and confirm paths after a cancel or a return.
     */
    internal fun startPayment() {
        val member = getSelectedMember()
        if (member != null && member.type == 2) {
            AppConfig.rechargeState = 1
            var authTask = OpenAuthTask(this)
            val params = HashMap<String, String>()
            params["sign_params"] = signParams
            launchPayFlow {
                ApiRequestUtil.logTypeBuryingPoint("签约页面曝光前")
                ApiRequestUtil.logTypeBuryingPoint("会员开通页-签约页")
                AnalyticsTracker.postEvent(this, "page_vip_page_sign_show")
                //支付宝签约
                authTask.execute("alipaydj",
                    OpenAuthTask.BizType.Deduct,
                    params,
                    { resultCode, _, bundle ->
                        onSignResult(member, resultCode, bundle)
                    },
                    true
                )

            }
        } else {
            launchPayFlow {
                AnalyticsTracker.postEvent(this, "page_vip_page_pay_show")
                ApiRequestUtil.logTypeBuryingPoint("会员开通页-支付页")
                AliPayHelper.getInstance().pay(this, signParams)
            }

            // The callback is registered after launchPayFlow posts the launch. Even with zero
            // delay, the post runs after this method returns, so the callback is in place before
            // pay starts.
            AliPayHelper.getInstance().setCallback(object : AliPayHelper.PayCallback {
                override fun onPaySuccess() {
                    ToastUtils.show("支付成功")
                    AnalyticsTracker.postEvent(
                        this@KINGVipActivity,
                        "page_vip_page_pay_success"
                    )
                    AnalyticsTracker.trackPaySuccess(
                        this@KINGVipActivity,
                        umengPaySource
                    )
                    ApiRequestUtil.logTypeBuryingPoint("会员开通页-支付成功")

                    autoRenewDialogDismiss()
                    // Reads the selection when the callback fires, so a card picked in the
                    // meantime supplies the name. The name is empty when nothing is selected.
                    val memberName = getSelectedMember()?.name.orEmpty()
                    UserPrefs.setVipSaveName(memberName)
                    refreshVipInfo()
                }

                override fun onPayFailure() {
                    ToastUtils.show("用户取消支付")
                    // Retry rule: checkVipAndPay sets payRetryPending to true. On the first cancel
                    // no dialog appears, and 800 ms later resumeAfterAliPay clears the flag and
                    // relaunches. On the second cancel the flag is false, so the confirm dialog
                    // appears and resumeAfterAliPay does nothing.
                    if (AppConfig.payRetryPending == false) {
                        showConfirmDialog(this@KINGVipActivity) {
                            startPayment()
                        }
                    }
                    Handler().postDelayed({
                        resumeAfterAliPay()
                    }, 800)
                }
            })
        }
    }

    /**
     * Handles the signing task result. Only code 9000 with a non-empty status in the sign response
     * counts as success: it stores the agreement data in AppConfig, closes dialogs and leaves the
     * page. Code 9000 with an empty status follows the same retry rule as a pay cancel, with a 500
     * ms delay. All other codes are only logged.
     */
    private fun onSignResult(member: OpenMemberBean, resultCode: Int, bundle: Bundle?) {
        Log.e("payflow", "1:" + resultCode)
        ApiRequestUtil.logTypeBuryingPoint("签约页面曝光后")
        if (resultCode == 4000) {
            //系统错误
            Log.e("AliPay", "系统错误")
        } else if (resultCode == 4001) {
            //未安装支付宝
            Log.e("AliPay", "未安装支付宝")
        } else if (resultCode == 5000) {
            //3秒内重复调用
            Log.e("AliPay", "3秒内重复调用")
        } else if (resultCode == 9000) {
            // Reset so that a later onResume sees no pending launch.
            AppConfig.rechargeState = 0
            val jsonObject =
                JSONObject(bundle?.getString("alipay_user_agreement_page_sign_response") ?: "")
            val agreementNo = jsonObject.optString("agreement_no") //协议号
            val status = jsonObject.optString("status") //协议状态
            Log.e("payflow", "2:${agreementNo},${status}")
            if (!TextUtils.isEmpty(status)) {
                AnalyticsTracker.trackSignSuccess(
                    this,
                    umengPaySource
                )
                ApiRequestUtil.logTypeBuryingPoint("会员开通页-签约成功")
                AnalyticsTracker.postEvent(
                    this,
                    "page_vip_page_sign_success"
                )
                agreementDialog?.takeIf { it.isShowing }?.dismiss()
                loadingDiaLog.takeIf { it.isShowing }?.dismiss()
                AppConfig.signSuccess = true
                AppConfig.signMemberName = member.name
                AppConfig.agreementNo = agreementNo
                AppConfig.agreementStatus = status
                // Extra act 0 simply closes the page; any other value opens MainActivity first.
                // refreshVipInfo and exitPage follow the same rule.
                if (intent.getIntExtra("act", 0) == 0) {
                    finish()
                } else {
                    val it = Intent(this, MainActivity::class.java)
                    startActivity(it)
                    finish()
                }

            } else {
                if (!AppConfig.payRetryPending) {
                    showConfirmDialog(this) {
                        startPayment()
                    }
                }
                Handler().postDelayed(Runnable {
                    resumeAfterAliPay()
                }, 500)
            }
        } else {
            Log.e("AliPay", "未知错误:$resultCode")
        }
    }

    /**
     * Starts the ordinary pay path with a server order string. signParams keeps the string so
     * startPayment can pay the same order again.
     */
    fun startOrderPay(order: String, act: Int) {
        signParams = order
        launchPayFlow {
            AnalyticsTracker.postEvent(this, "page_vip_page_pay_show")
            ApiRequestUtil.logTypeBuryingPoint("会员开通页-支付页")
            AliPayHelper.getInstance().pay(this, order)
        }

        // Same success and cancel handling as in startPayment.
        AliPayHelper.getInstance().setCallback(object : AliPayHelper.PayCallback {
            override fun onPaySuccess() {
                ToastUtils.show("支付成功")
                AnalyticsTracker.postEvent(
                    this@KINGVipActivity,
                    "page_vip_page_pay_success"
                )
                AnalyticsTracker.trackPaySuccess(
                    this@KINGVipActivity,
                    umengPaySource
                )
                ApiRequestUtil.logTypeBuryingPoint("会员开通页-支付成功")

                autoRenewDialogDismiss()
                val memberName = getSelectedMember()?.name.orEmpty()
                UserPrefs.setVipSaveName(memberName)
                refreshVipInfo()
            }

            override fun onPayFailure() {
                ToastUtils.show("用户取消支付")
                if (AppConfig.payRetryPending == false) {
                    showConfirmDialog(this@KINGVipActivity) {
                        startPayment()
                    }
                }
                Handler().postDelayed({
                    resumeAfterAliPay()
                }, 800)
            }
        })
    }

    private fun openMemberAgreement() {
        WebViewActivity.start(this, "会员协议", AppConfig.MEMBER_AGREEMENT_URL)
    }

    /**
     * Dismisses the confirm dialog saved by showConfirmDialog, if it is still on screen.
     */
    private fun autoRenewDialogDismiss() {
        if (agreementDialog != null && agreementDialog!!.isShowing) {
            agreementDialog!!.dismiss()
        }
    }

    /**
     * Uses up the single automatic retry. It relaunches only while payRetryPending is true and
     * clears the flag first, so a cancel of the relaunch does not retry again.
     */
    private fun resumeAfterAliPay() {
        Log.e("payflow", "open ali")
        if (AppConfig.payRetryPending) {
            AppConfig.payRetryPending = false
            startPayment()
        }
    }


    /**
     * Gives all three cards the unselected look. The second and third descriptions get the vip_no
     * colour; the first card's description colour is left unchanged.
     */
    fun resetTabStyles() {
        binding.firstCard.setBackgroundResource(R.drawable.bg_vip_unselect)
        binding.secondCard.setBackgroundResource(R.drawable.bg_vip_unselect)
        binding.thirdCard.setBackgroundResource(R.drawable.bg_vip_unselect)
        binding.firstSelected.visibility = View.INVISIBLE
        binding.secondSelected.visibility = View.INVISIBLE
        binding.thirdSelected.visibility = View.INVISIBLE
        binding.secondDesc.setTextColor(
            ResourcesCompat.getColor(resources, R.color.vip_no, null)
        )
        binding.thirdDesc.setTextColor(
            ResourcesCompat.getColor(resources, R.color.vip_no, null)
        )
    }

    /**
     * Selects the product at index and highlights its card. An index with no product returns
     * before any change. Example: loadMemberList calls selectTab(1); with a single product that
     * call returns early and no card is selected.
     */
    private fun selectTab(index: Int) {
        val member = members.getOrNull(index) ?: return
        // Clears every flag first so that getSelectedMember finds only this product.
        for (i in members) {
            i.isSelected = false
        }
        member.isSelected = true

        resetTabStyles()
        when (index) {
            0 -> {
                binding.firstCard.setBackgroundResource(R.drawable.bg_vip_select)
                binding.firstSelected.visibility = View.VISIBLE

            }

            1 -> {
                binding.secondCard.setBackgroundResource(R.drawable.bg_vip_select)
                binding.secondSelected.visibility = View.VISIBLE

            }

            2 -> {
                binding.thirdCard.setBackgroundResource(R.drawable.bg_vip_select)
                binding.thirdSelected.visibility = View.VISIBLE

            }

        }
        // Rebuilds the notice text after each tab change.
        showAgreementNotice(agreementNoticeText)
    }

    private fun showAgreementNotice(text: String) {
        binding.agreementText.text = buildNoticeAgreement(text)
        binding.agreementText.highlightColor = Color.TRANSPARENT
        binding.agreementText.isVerticalScrollBarEnabled = false
        binding.agreementText.overScrollMode = View.OVER_SCROLL_NEVER
        setupLinkTouch(binding.agreementText)
    }

    /**
     * Writes a product into the card at index 0, 1 or 2. Any other index is ignored, so a fourth
     * product gets no card.
     */
    private fun bindMemberCardAt(index: Int, member: OpenMemberBean) {
        when (index) {
            0 -> {
                binding.firstName.text = member.name
                binding.firstPrice.text = member.currPrice.toString()
                binding.firstDesc.text = member.description
            }

            1 -> {
                binding.secondName.text = member.name
                binding.secondPrice.text = member.currPrice.toString()
                binding.secondDesc.text = member.description
            }

            2 -> {
                binding.thirdName.text = member.name
                binding.thirdPrice.text = member.currPrice.toString()
                binding.thirdDesc.text = member.description
            }
        }
    }

    private fun bindPayButton() {
        binding.payButton.setOnClickListener(SingleClickListener {
            ApiRequestUtil.logTypeBuryingPoint("主会员页立即开通点击-${getSelectedMember()?.name}")
            AnalyticsTracker.postEvent(this, "btn_page_vip_pay_now")
            AnalyticsTracker.trackPayClick(this, umengPaySource)
            // Without the tick, the agreement dialog comes first, and its confirm ticks the box
            // and continues. That tick updates only this page's privacyChecked, not
            // AppConfig.vipPrivacyChecked.
            if (!privacyChecked) {
                showMembershipAgreementDialog(this) {
                    privacyChecked = true
                    binding.privacyCheckIcon.setImageResource(R.mipmap.icon_active)
                    checkVipAndPay()
                }
            } else {
                checkVipAndPay()
            }
        })
    }


    /**
     * Checks VIP status with the server before any launch. A VIP user gets a toast and no payment.
     * Otherwise, type 2 products go to requestAlipaySign and all others to submitOrder. onFault
     * ends the flow without feedback.
     */
    internal fun checkVipAndPay() {
        // Arms the single automatic retry that resumeAfterAliPay consumes. It is set before the
        // request, so it is in place whichever path follows.
        AppConfig.payRetryPending = true
        ApiRequestUtil.fetchUserInfo(object : ApiRequestUtil.ResultCallback {
            override fun onSuccess(result: Any) {
                val userInfo = result as UserInfoWXBean
                // Only the exact string "1" counts as VIP; null, empty or any other value means
                // not VIP.
                val _isVip = if (TextUtils.isEmpty(userInfo.isVip)) false else userInfo.isVip == "1"
                if (_isVip) {
                    Toast.makeText(
                        this@KINGVipActivity,
                        "该设备购买的VIP尚未过期，请勿重复支付",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return
                }
                val member = getSelectedMember()
                if (member != null && member.type == 2) {
                    requestAlipaySign(member)
                } else {
                    submitOrder(currentTab)
                }
            }

            override fun onFault() {

            }
        })
    }

    /**
     * Pulls user info after a successful payment and saves the VIP flag, expiry time, user VIP id
     * and, for logged-in users, nickname and avatar, then leaves the page. On failure only the
     * loading dialog closes and the page stays.
     */
    fun refreshVipInfo() {
        ApiRequestUtil.fetchUserInfo(object : ApiRequestUtil.ResultCallback {
            override fun onSuccess(result: Any) {
                loadingDiaLog.takeIf { it.isShowing }?.dismiss()
                val userInfo = result as UserInfoWXBean
                val _isVip = if (TextUtils.isEmpty(userInfo.isVip)) false else userInfo.isVip == "1"
                UserPrefs.setIsVip(_isVip)

                UserPrefs.setExpiryTime(userInfo.expiryTime)

                // Logged-out users get an empty nickname and avatar even when the server sent
                // values.
                if (UserPrefs.getIsLogin()) {
                    UserPrefs.setNickname(if (TextUtils.isEmpty(userInfo.nickname)) "" else userInfo.nickname)
                    UserPrefs.setHeadImgUrl(if (TextUtils.isEmpty(userInfo.headImgUrl)) "" else userInfo.headImgUrl)
                } else {
                    UserPrefs.setNickname("")
                    UserPrefs.setHeadImgUrl("")
                }

                UserPrefs.setUserVipId(if (TextUtils.isEmpty(userInfo.userVipId)) "" else userInfo.userVipId)

                if (intent.getIntExtra("act", 0) == 0) {
                    finish()
                } else {
                    val it = Intent(this@KINGVipActivity, MainActivity::class.java)
                    startActivity(it)
                    finish()
                }
            }

            override fun onFault() {
                loadingDiaLog.takeIf { it.isShowing }?.dismiss()
            }
        })
    }

    /**
     * Closes the page the same way as a successful sign: finish for act 0, otherwise open
     * MainActivity and then finish.
     */
    private fun exitPage() {

        var act = intent.getIntExtra("act", 0)
        // Close tracking runs on a new thread, so finishing does not wait for it.
        Thread {
            trackCloseClick()
        }.start()

        if (act == 0) {
            finish()
        } else {
            var it = Intent(this, MainActivity::class.java)
            startActivity(it)
            finish()
        }
    }


    /**
     * Shows the agreement confirm dialog, which back and outside touches cannot cancel. Confirm
     * dismisses the dialog and then runs onConfirm; the close icon only dismisses. This dialog is
     * not stored in agreementDialog.
     */
    fun showMembershipAgreementDialog(context: Context, onConfirm: () -> Unit) {
        val binding = AgreementDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).create()
        // 设置协议文本
        bindMembershipAgreement(binding, memberAgreementText)
        binding.button.setOnClickListener(SingleClickListener {
            AnalyticsTracker.postCheckEvent(this, "page_vip_privacy_check", true)
            dialog.dismiss()
            onConfirm.invoke()
        })
        ApiRequestUtil.logTypeBuryingPoint("协议确认弹窗曝光")
        binding.closeImage.setOnClickListener(SingleClickListener {
            dialog.dismiss()
        })
        dialog.show()

        // 宽度固定为 300dp
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Converts 300 dp to pixels; for example, density 2.75 gives 825 px.
            val size = (300 * context.resources.displayMetrics.density).toInt()
            window.setLayout(size, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun bindMembershipAgreement(aBinding: AgreementDialogBinding, text: String) {
        aBinding.agree.text = buildLinkedAgreement(text)
        aBinding.agree.highlightColor = Color.TRANSPARENT
        aBinding.agree.isVerticalScrollBarEnabled = false
        aBinding.agree.overScrollMode = View.OVER_SCROLL_NEVER
        setupLinkTouch(aBinding.agree)
    }

    /**
     * Offers to relaunch after a cancelled launch. The dialog is saved in agreementDialog so a
     * later success can dismiss it. Confirm runs onConfirm before dismissing.
     */
    fun showConfirmDialog(context: Context, onConfirm: () -> Unit) {
        val binding = ConfirmDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).create()
        agreementDialog = dialog

        binding.confirmButton.setOnClickListener(SingleClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        })

        binding.cancelButton.setOnClickListener(SingleClickListener {
            dialog.dismiss()
        })
        dialog.show()
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val size = (300 * context.resources.displayMetrics.density).toInt()
            window.setLayout(size, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    fun getPayModeValue(): Int = payMode

    fun setPayMode(it: Int) {
        payMode = it
    }

    /**
     * Fetches all products and splits them by type: at most one type 2 item, the first three type
     * 0 items for the cards, and the type 3 and type 1 items saved as JSON. On failure the cards
     * keep whatever they showed before.
     */
    fun loadMemberList() {
        ApiRequestUtil.fetchVipShopList(object : ApiRequestUtil.ResultCallback {
            override fun onSuccess(result: Any) {
                members.clear()
                @Suppress("UNCHECKED_CAST")
                val allMembers = result as ArrayList<OpenMemberBean>
                // find keeps only the first match of each type.
                val signItem = allMembers.find { it.type == 2 }

                var list = allMembers.filter { it.type == 0 }
                if (list.size > 3) {
                    list = list.take(3)
                }
                val saleAfterInfo = allMembers.find { it.type == 3 }
                val tipInfo = allMembers.find { it.type == 1 }


                // Gson writes the string "null" when no item of that type exists.
                UserPrefs.setSaleAfterInfo(Gson().toJson(saleAfterInfo))
                UserPrefs.setTipInfo(Gson().toJson(tipInfo))
                // The type 2 item goes first, taking the first card, only when signing is enabled,
                // the user has not signed and the item exists. Example: with that item plus three
                // type 0 items the list has four entries, and the last one has no card.
                if (AppConfig.Permission.isSignEnabled() && !UserPrefs.isSigned() && signItem != null) {
                    members.add(signItem)
                }
                members.addAll(list)

                // Every flag is cleared before binding, so nothing counts as selected until
                // selectTab runs.
                members.forEachIndexed { index, member ->
                    member.isSelected = false
                    bindMemberCardAt(index, member)
                }
                // Preselects the second card.
                if (members.isNotEmpty()) {
                    selectTab(1)
                } else {
                    resetTabStyles()
                }
            }

            override fun onFault() {

            }

        })


    }

    /**
     * Creates a server order for the selected product with the current payMode and passes the
     * returned order string to startOrderPay. An empty list, or a missing or non-positive id,
     * stops with a toast before any request.
     */
    @SuppressLint("SuspiciousIndentation")
    fun submitOrder(act: Int) {
        if (members.isEmpty()) {
            ToastUtils.show("暂无会员产品")
            return
        }
        val member = getSelectedMember()
        if (member == null || member.id <= 0) {
            ToastUtils.show("请选择会员产品")
            return
        }
        val customDialog = LoadingDialog(this, "请求中...")
        customDialog.show()

        ApiRequestUtil.createVipOrder(
            member.id.toString(),
            payMode.toString(),
            object : ApiRequestUtil.ResultCallback {
                override fun onSuccess(result: Any) {
                    customDialog.dismiss()
                    // A non-string result is ignored once the dialog is closed.
                    if (result is String) {
                        startOrderPay(result, act)
                    }
                }

                override fun onFault() {
                    customDialog.dismiss()
                }
            })
    }

    /**
     * Opens the Alipay app by its launch intent. A null intent shows a not-installed toast, and
     * any exception shows a different toast.
     */
    fun openAlipayApp(context: Context) {
        try {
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

    /**
     * 自动续费协议确认弹框
     */
    fun showAutoRenewAgreementDialog(context: Context, onConfirm: () -> Unit) {
        // Same layout and sizing as the membership dialog, but both agreement titles are linked.
        // The renewal rule text is set only when a stored auto-renew product exists.
        val binding = CheckDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).create()

        // 设置协议文本
        bindAutoRenewAgreement(binding, agreementBothText)
        val memberJson = UserPrefs.getAutoRenewMember()
        if (!memberJson.isNullOrEmpty()) {
            val memberData = Gson().fromJson(memberJson, OpenMemberBean::class.java)
            binding.price.text = "自动续费规则:到期日按当前商品规则自动续费，可随时取消"
        }

        binding.button.setOnClickListener(SingleClickListener {
            AnalyticsTracker.postCheckEvent(this, "page_vip_privacy_check", true)
            dialog.dismiss()
            onConfirm.invoke()
        })
        binding.close.setOnClickListener(SingleClickListener {
            dialog.dismiss()
        })
        ApiRequestUtil.logTypeBuryingPoint("协议确认弹窗曝光")

        dialog.show()

        // 宽度固定为 300dp
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val size = (300 * context.resources.displayMetrics.density).toInt()
            window.setLayout(size, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    /**
     * Only the first instance gets past the isPageShowing check. It takes the lock, inflates the
     * view, logs the page show and creates the two lateinit loading dialogs that the pay flow and
     * onDestroy rely on. It then wires the controls and loads the products.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A duplicate finishes before binding and dialogs exist; onDestroy then sees ownsPageLock
        // false and skips teardown.
        if (isPageShowing) {
            finish()
            return
        }
        isPageShowing = true
        ownsPageLock = true
        binding = VipActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
        resetTabStyles()

        // Extra kewu chooses which exposure event is logged; it is 0 when absent.
        entrySource = intent.getIntExtra("kewu", 0)
        if (entrySource == 0) {
            ApiRequestUtil.logTypeBuryingPoint("主会员页曝光-使用功能被动弹出")
        } else {
            ApiRequestUtil.logTypeBuryingPoint("主会员页曝光-进入应用主动弹出")
        }
        // 统计日志
        ApiRequestUtil.logBuryingPoint("会员开通页","","进入app","会员开通页")
        AnalyticsTracker.trackPageShow(
            this,
            "会员开通页",
            umengPageSource.ifBlank { null }
        )
        AnalyticsTracker.postEvent(this, "page_vip_pay_show")
        loadingDiaLog = LoadingDialog(this, "验证中...")

        alipayWaitDialog = LoadingDialog(this, "请求中...")


        binding.closeButton.setOnClickListener(SingleClickListener {
            exitPage()
        })



        // Top padding equals the status bar height, because the status bar is transparent and the
        // toolbar starts under it.
        binding.toolbar.setPadding(
            DisplayUtils.dpToPx(12, this), statusBarHeight, DisplayUtils.dpToPx(12, this), 0
        )


        AppConfig.vipPageOpened = true
        // The tick state carries over between page openings through AppConfig.
        privacyChecked = AppConfig.vipPrivacyChecked
        binding.privacyCheckIcon.setImageResource(if (privacyChecked) R.mipmap.icon_active else R.mipmap.icon_default)
        loadHeartbeatAnim()
        bindTabListeners()

        bindPayButton()
        bindPrivacyToggle()
        showAgreementNotice(agreementNoticeText)

        loadMemberList()
    }

    private fun bindTabListeners() {
        binding.firstCard.setOnClickListener(SingleClickListener { selectTab(0) })
        binding.secondCard.setOnClickListener(SingleClickListener { selectTab(1) })
        binding.thirdCard.setOnClickListener(SingleClickListener { selectTab(2) })

    }

    /**
     * Toggles the tick and stores it in AppConfig. The check event is posted only when ticking on.
     */
    private fun bindPrivacyToggle() {
        binding.privacyCheckIcon.setOnClickListener {
            privacyChecked = !privacyChecked
            AppConfig.vipPrivacyChecked = privacyChecked
            if (privacyChecked) {
                AnalyticsTracker.postCheckEvent(this, "page_vip_privacy_check", false)
            }
            binding.privacyCheckIcon.setImageResource(if (privacyChecked) R.mipmap.icon_active else R.mipmap.icon_default)
        }
    }

    override fun onDestroy() {
        // Only the lock owner releases isPageShowing and tears down, because a duplicate never set
        // the lateinit binding and dialogs, and touching them would throw. Handlers are cleared
        // before animations and dialogs, so no queued launch or animation step runs afterwards.
        if (ownsPageLock) {
            isPageShowing = false
        } else {
            // 重复打开时 onCreate 已直接关闭，界面与弹框均未创建
            super.onDestroy()
            return
        }
        stopHeartbeat()
        delayHandler.removeCallbacksAndMessages(null)
        stopAnimations()
        mainHandler.removeCallbacksAndMessages(null)
        alipayWaitDialog.takeIf { it.isShowing }?.dismiss()
        loadingDiaLog.takeIf { it.isShowing }?.dismiss()
        super.onDestroy()
    }


    /**
     * Back is consumed and closes the page through exitPage, like the close button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            exitPage()
            AnalyticsTracker.postEvent(this, "page_vip_pay_close")
            ApiRequestUtil.logTypeBuryingPoint("主会员页手势关闭")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        stopHeartbeat()
        super.onPause()
    }

    /**
     * Restarts the pulse. rechargeState 1 means a launch was started and the user has come back.
     * The flag is reset and the payRetryPending rule applies, with the retry check after 800 ms.
     */
    override fun onResume() {
        super.onResume()
        startHeartbeat()
        Log.e("payflow", "cz_state:" + AppConfig.rechargeState)
        if (AppConfig.rechargeState == 1) {
            AppConfig.rechargeState = 0
            if (!AppConfig.payRetryPending) {
                showConfirmDialog(this) {
                    startPayment()
                }
            }
            Handler().postDelayed(Runnable {
                resumeAfterAliPay()
            }, 800)
        }
    }

    /**
     * One review entry: name, tag, text and avatar resource, which defaults to the app logo.
     */
    data class VipCommentItem(
        val name: String, val tag: String, val content: String, val avatarRes: Int = R.mipmap.icon_app_logo
    )

    /**
     * Binds a fixed list of VipCommentItem to item_vip_comment_banner rows; the adapter never
     * changes the list.
     */
    class VipCommentAdapter(private val items: List<VipCommentItem>) :
        RecyclerView.Adapter<VipCommentAdapter.VipCommentViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipCommentViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_vip_comment_banner, parent, false)
            return VipCommentViewHolder(view)
        }

        override fun onBindViewHolder(holder: VipCommentViewHolder, position: Int) {
            val item = items[position]
            holder.avatarView.setImageResource(item.avatarRes)
            holder.nameText.text = item.name
            holder.tagText.text = item.tag
            holder.content.text = item.content
        }

        override fun getItemCount(): Int = items.size

        /**
         * Looks up the four row views once per holder, so binding only sets values.
         */
        class VipCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
            val nameText: TextView = itemView.findViewById(R.id.tv_name)
            val tagText: TextView = itemView.findViewById(R.id.tv_tag)
            val content: TextView = itemView.findViewById(R.id.tv_content)
        }
    }
}
