/*
 * Shows the "mine" page: a rounded card, links to the privacy policy, user agreement and customer
 * service, and the stored dj id and version name. Tapping the app image more than five times
 * within the three-second window started by the first tap opens a password popup, whose trimmed
 * non-empty input goes to ApiRequestUtil.setWhiteList. tapCount is shared between the image
 * listener, which counts up and starts the timer, and the timer, which sets it back to zero.
 */
package com.beldemex.gangqin.ui.fragment

import android.graphics.Outline
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.beldemex.gangqin.APP
import com.beldemex.gangqin.AppConfig
import com.beldemex.gangqin.MainActivity
import com.beldemex.gangqin.R
import com.beldemex.gangqin.base.lzy.LZYBaseFragment
import com.beldemex.gangqin.ui.activity.KINGWSContactCustomerServiceActivity
import com.beldemex.gangqin.ui.activity.WebViewActivity
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import com.beldemex.gangqin.utils.helper.DeviceInfoUtil
import com.beldemex.gangqin.utils.helper.UserPrefs
import com.beldemex.gangqin.utils.display.DisplayUtils
import com.beldemex.gangqin.utils.display.LogUtils
import com.beldemex.gangqin.widget.popup.dj.QNInputPasswordDialogPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.databinding.FragmentMineBinding
import click.SingleClickListener

// 我的页面
class MineFragment : LZYBaseFragment<FragmentMineBinding>() {
    override val createBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMineBinding = FragmentMineBinding::inflate

    private lateinit var mainActivity: MainActivity
    private lateinit var appImageView: ImageView
    private var tapCount: Int = 0
    /**
     * Only onFinish matters: three seconds after start it clears tapCount and closes the tap
     * window; the one-second ticks do nothing.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(3000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            tapCount = 0
            LogUtils.log("countDownTimerstat", tapCount.toString())
        }
    }

    var inputPasswordPopup: BasePopupView? = null

    private lateinit var mineLinearLayout: LinearLayout
    private lateinit var privacyLinearLayout: LinearLayout
    private lateinit var userProLinearLayout: LinearLayout
    private lateinit var feedbackLinearLayout: LinearLayout
    private lateinit var appVersionText: TextView
    private lateinit var djIdText: TextView

    override fun initViews() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mainActivity = requireActivity() as MainActivity

        mineLinearLayout = binding.mineLayout
        privacyLinearLayout = binding.privacyLayout
        userProLinearLayout = binding.userProLayout
        feedbackLinearLayout = binding.userFeedbackLayout
        appVersionText = binding.appVersion
        djIdText = binding.djId
        appImageView = binding.appImage

        mineLinearLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                // Corner radius is 15dp converted to pixels, over the view's full current width
                // and height.
                outline?.setRoundRect(
                    0, 0,
                    view.width, view.height,
                    DisplayUtils.dpToPx(15, requireContext()).toFloat()
                )
            }
        }
        // Without this the outline only shapes the shadow; with it, children and background are
        // cut to the rounded corners.
        mineLinearLayout.clipToOutline = true

        privacyLinearLayout.setOnClickListener(SingleClickListener {
            WebViewActivity.start(requireContext(), getString(R.string.privacy_policy), AppConfig.PRIVACY_POLICY_URL)
        })
        userProLinearLayout.setOnClickListener(SingleClickListener {
            WebViewActivity.start(requireContext(), getString(R.string.user_agreement), AppConfig.USER_AGREEMENT_URL)
        })
        feedbackLinearLayout.setOnClickListener(SingleClickListener {
            KINGWSContactCustomerServiceActivity.start(requireContext())
        })
        binding.appImage.setOnClickListener {
            val count = ++tapCount
            LogUtils.log("countDownTimerstat", count.toString())
            // Only the first tap starts the timer, so later taps don't extend the window. Example:
            // six taps 0.5s apart finish at 2.5s and open the dialog; with only five before 3s,
            // onFinish sets the count back to 0.
            if (tapCount == 1) {
                countDownTimer.start()
            }
            // Greater than 5 means the sixth tap; the count is cleared at once so the next tap
            // starts a new sequence.
            if (tapCount > 5) {
                tapCount = 0
                showInputPasswordDialog()
            }
        }

        binding.djId.setText(UserPrefs.getDjId())
        binding.appVersion.setText(DeviceInfoUtil.getVersionName(APP.instance))
    }


    // 弹出输入密码对话框
    private fun showInputPasswordDialog() {
        // A popup that is already showing is not stacked again.
        if (inputPasswordPopup != null && inputPasswordPopup!!.isShow) {
            return
        }
        val popup = QNInputPasswordDialogPopup(requireContext())
        popup.listener = object : QNInputPasswordDialogPopup.PasswordInputListener {
            override fun ok(password: String) {
                // Blank or whitespace-only input keeps the popup open and shows a toast; otherwise
                // the popup closes before the password is sent.
                if (!TextUtils.isEmpty(password.trim())) {
                    inputPasswordPopup?.dismiss()
                    ApiRequestUtil.setWhiteList(password.trim())
                } else {
                    ToastUtils.showLong("密码为空")
                }
            }

            override fun cancel() {
            }
        }
        // Auto dismiss, back press and outside touch are all off, so the popup is closed by ok().
        // The stored view also feeds the guard above.
        inputPasswordPopup = XPopup.Builder(requireContext())
            .autoOpenSoftInput(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(popup)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending onFinish from running after the fragment is destroyed.
        countDownTimer.cancel()
    }

}
