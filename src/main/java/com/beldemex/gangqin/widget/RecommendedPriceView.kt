/*
 * Shows a fitted background image with a currency sign and a RollingNumberView pinned to the end
 * edge, vertically centred. Callers call setPrices first, which shows the starting amount at once
 * and stores the target, then animateToTarget, which rolls the digits to that stored target. The
 * "￥" prefix is stripped from both prices, so only the number reaches the rolling view.
 */
package com.beldemex.gangqin.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.beldemex.gangqin.R

class RecommendedPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val rollingNumber = RollingNumberView(context, attrs).apply {
        setNumberTextColor(Color.parseColor("#F20D18"))
    }
    /**
     * Used as the target if animateToTarget runs before setPrices has been called.
     */
    private var targetValue = "0.67"

    init {
        addView(
            ImageView(context).apply {
                setImageResource(R.mipmap.icon_vip_masked_img2)
                scaleType = ImageView.ScaleType.FIT_CENTER
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        addView(
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(TextView(context).apply {
                    text = "￥"
                    textSize = 24f
                    setTextColor(Color.parseColor("#F20D18"))
                })
                addView(rollingNumber)
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.END
                // dpToPx truncates: 28 dp at density 2.0 gives 56 px, and at density 1.5 gives 42
                // px.
                marginEnd = dpToPx(28)
            }
        )
    }

    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    fun setPrices(initial: String, target: String) {
        // Only stored here; setNumber cancels any running roll before it shows the initial value.
        targetValue = target.removePrefix("￥")
        rollingNumber.setNumber(initial.removePrefix("￥"))
    }

    fun cancelAnimations() {
        rollingNumber.cancelAnimations()
    }

    fun animateToTarget(onComplete: () -> Unit = {}) {
        // If the stored target equals the value last set, onComplete runs at once with no
        // animation.
        rollingNumber.animateTo(targetValue, onComplete)
    }
}
