/*
 * Builds a customer-service screen. onCreate wires buttons to other screens and to a dialog, then
 * loads common config to fill in the phone and email lines. getCommonConfig scans the returned
 * entries by configKey. It turns the phone into a dial link and puts a copy link beside the email.
 * showAdviseAdvDialog builds a non-cancelable dialog with coloured explanatory text. Its two
 * buttons stay disabled for a five-second countdown, after which they open a refund screen or a
 * detail screen.
 */
package com.zalsalin.customer.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.zalsalin.customer.R
import com.zalsalin.customer.bean.CommonConfigBean
import com.zalsalin.customer.utils.GetHttpDataUtil
import com.zalsalin.customer.utils.IntentUtil

class SpecialCustomerServiceActivity : AppCompatActivity() {
    companion object {
        /**
         * 跳转
         * @param context 上下文
         */
        fun show(context: Context?) {
            IntentUtil.redirect(context, SpecialCustomerServiceActivity::class.java, false, null)
        }
    }

    /**
     * Called once from onCreate. Only the keys vip_service_phone and vip_service_email are used;
     * other entries are ignored, and an empty list changes nothing. If a key appears more than
     * once, the later entry overwrites the text.
     */
    private fun getCommonConfig() {
        GetHttpDataUtil.getCommonConfig(object : GetHttpDataUtil.OnSuccessAndFaultListener {
            override fun onSuccess(t: Any) {
                with(t as ArrayList<CommonConfigBean>) {
                    size.let { len ->
                        if (len > 0) {
                            for (it in this) {
                                when {
                                    it.configKey == "vip_service_phone" -> {
                                        // A null configValue becomes an empty string, so the label
                                        // still shows with nothing after the colon.
                                        val number = (it.configValue ?: "")
                                        val spannableStringBuilder = SpannableString("客服电话：$number")
                                        val end = spannableStringBuilder.length
                                        val clickableSpan = object : ClickableSpan() {
                                            override fun onClick(widget: View) {
                                                // ACTION_DIAL opens the dialer with the number
                                                // filled in; it does not place the call itself.
                                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                                                this@SpecialCustomerServiceActivity.startActivity(intent)
                                            }
                                        }
                                        // Start index 5 skips the five-character prefix "客服电话：",
                                        // so only the number is clickable. For the number "12345"
                                        // the text has length 10 and the span covers 5..10.
                                        spannableStringBuilder.setSpan(clickableSpan, 5, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

                                        val textView = findViewById<TextView>(R.id.custom_phone)
                                        textView.text = spannableStringBuilder
                                        // Without LinkMovementMethod, taps would not reach the
                                        // ClickableSpan's onClick.
                                        textView.movementMethod = LinkMovementMethod.getInstance()

                                    }
                                    it.configKey == "vip_service_email" -> {
                                        val email = (it.configValue ?: "")
                                        val text = "客服邮箱：${email}    复制"

                                        val spannableStringBuilder = SpannableString(text)
                                        // The span covers only the two characters of the copy
                                        // label, located with indexOf. The email address itself is
                                        // not clickable.
                                        val index = text.indexOf("复制")
                                        spannableStringBuilder.setSpan(object : ClickableSpan() {
                                            override fun onClick(widget: View) {
                                                val clipboard = widget.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                // Copies only the email value, not the surrounding
                                                // label.
                                                val clip = ClipData.newPlainText("email", email)
                                                clipboard.setPrimaryClip(clip)
                                                Toast.makeText(widget.context, "已复制邮箱", Toast.LENGTH_SHORT).show()
                                            }

                                            // Replaces the default link styling, so the copy label
                                            // is drawn blue and underlined.
                                            override fun updateDrawState(ds: TextPaint) {
                                                ds.color = Color.BLUE
                                                ds.isUnderlineText = true
                                            }
                                        }, index, index + 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

                                        val textView = findViewById<TextView>(R.id.custom_email)
                                        textView.text = spannableStringBuilder
                                        textView.movementMethod = LinkMovementMethod.getInstance()
                                    }
                                }
                            }

                        }
                    }
                }
            }

            override fun onFault() {
            }

        })
    }

    /**
     * Inflates, fills and shows the ad advice dialog. setCancelable(false) stops back presses and
     * outside taps from closing it. The only way out is one of the two buttons, and each of them
     * dismisses the dialog.
     */
    private fun showAdviseAdvDialog(context: Context) {
        val advise_adv_dialog =
            LayoutInflater.from(context).inflate(R.layout.dialog_advise_adv, null)
        val dialog =
            AlertDialog.Builder(context).setView(advise_adv_dialog).setCancelable(false).create()
        val button_1 = advise_adv_dialog.findViewById<TextView>(R.id.button_1)
        val button_2 = advise_adv_dialog.findViewById<TextView>(R.id.button_2)
        val dialog_tips = advise_adv_dialog.findViewById<TextView>(R.id.dialog_tips)

        // Saves the button's layout text so the countdown can show it with a seconds suffix.
        val text = button_1.text.toString()

        // Runs for 5000 ms with a tick every 1000 ms. Both buttons are disabled on each tick and
        // re-enabled only in onFinish.
        val timer = object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                button_1.text = text
                button_1.isEnabled = true
                button_2.isEnabled = true
                // Sets the final label and the blue background. This replaces the text restored
                // two lines above.
                button_1.text = "快速退款"
                button_1.setBackgroundResource(R.drawable.bg_customer_blue)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adds 1 so the display counts down from 5 rather than 4. A millisUntilFinished of
                // 4990 gives 4 + 1 = 5, and 990 gives 0 + 1 = 1.
                val count = (millisUntilFinished / 1000) + 1
                button_1.text = "$text (${count}s)"
                button_1.isEnabled = false
                button_2.isEnabled = false
            }

        }

        button_1.setOnClickListener {
            // Opens the refund screen, then closes the dialog.
            CourseBackActivity.show(this@SpecialCustomerServiceActivity)
            dialog.dismiss()
        }

        button_2.setOnClickListener {
            val intent = Intent(this@SpecialCustomerServiceActivity, CustomerDetailActivity::class.java)
            // This button passes type 0, while the advise_app button in onCreate passes type 1 to
            // the same screen.
            intent.putExtra("type",0)
            this@SpecialCustomerServiceActivity.startActivity(intent)
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            // Cancelling on dismiss stops any pending ticks from updating the buttons of a dialog
            // that is gone.
            timer.cancel()
        }

        val gray_color = Color.parseColor("#666666")
        val orange_color = Color.parseColor("#FA8322")

        // Builds the text piece by piece. Each piece records its start before being appended, so
        // its span covers exactly that piece. Orange marks the key phrases and gray the rest; the
        // "\n\n" separators get no span.
        val spannableStringBuilder = SpannableStringBuilder()

        var colorSpan = ForegroundColorSpan(gray_color)
        var start = spannableStringBuilder.length
        spannableStringBuilder.append("尊敬的用户您好：\n应用内广告均来自于各大公司广告推送，")
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        colorSpan = ForegroundColorSpan(orange_color)
        start = spannableStringBuilder.length
        spannableStringBuilder.append("我司无收费业务")
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        colorSpan = ForegroundColorSpan(gray_color)
        start = spannableStringBuilder.length
        spannableStringBuilder.append("。")
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append("\n\n")

        colorSpan = ForegroundColorSpan(gray_color)
        start = spannableStringBuilder.length
        spannableStringBuilder.append("如有订单疑问或退款需求，可在对应广告页或支付宝/微信")
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        colorSpan = ForegroundColorSpan(orange_color)
        start = spannableStringBuilder.length
        spannableStringBuilder.append("账单详情页")
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        colorSpan = ForegroundColorSpan(gray_color)
        start = spannableStringBuilder.length
        spannableStringBuilder.append("找到商家联系方式，")
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        colorSpan = ForegroundColorSpan(orange_color)
        start = spannableStringBuilder.length
        spannableStringBuilder.append("直接向商家要求退款")
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append("\n\n")

        colorSpan = ForegroundColorSpan(gray_color)
        start = spannableStringBuilder.length
        spannableStringBuilder.append("如需协助，请")
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        colorSpan = ForegroundColorSpan(orange_color)
        start = spannableStringBuilder.length
        spannableStringBuilder.append("上传订单截图")
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        colorSpan = ForegroundColorSpan(gray_color)
        start = spannableStringBuilder.length
        spannableStringBuilder.append("，方便我们联系商家为您解决!感谢您的支持与理解!")
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // SpannedString makes an immutable copy of the built text for the TextView.
        dialog_tips.text = SpannedString(spannableStringBuilder)

        dialog.show()
        // The countdown starts only after the dialog is shown, so the full five seconds are
        // visible.
        timer.start()
        val window = dialog.window
        if (window != null) {
            // The transparent background removes the default dialog window colour, leaving only
            // the inflated layout visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val em = context.resources.displayMetrics.density
            // Converts 320 dp to pixels using the screen density; at density 3.0 the width is 960
            // px. The height wraps the content.
            val width = (320 * em).toInt()
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }

    }

    /**
     * Wires the toolbar back button, the record center link, the ad advice dialog and the app
     * advice detail screen, then requests config. The phone and email lines fill in only when that
     * request succeeds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_customer_service)
        ImmersionBar.with(this).transparentStatusBar().init()

        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.to_record_center).setOnClickListener {
            // Opens the feedback record list screen.
            CustomerServiceCenterActivity.show(this)
        }

        findViewById<TextView>(R.id.advise_adv).setOnClickListener {
            showAdviseAdvDialog(this@SpecialCustomerServiceActivity)
        }



        findViewById<TextView>(R.id.advise_app).setOnClickListener {
            val intent = Intent(this@SpecialCustomerServiceActivity, CustomerDetailActivity::class.java)
            intent.putExtra("type",1)
            this@SpecialCustomerServiceActivity.startActivity(intent)
        }

        getCommonConfig()
    }

}
