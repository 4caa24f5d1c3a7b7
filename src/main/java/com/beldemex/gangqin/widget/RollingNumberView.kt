/*
 * Shows a number as one TextView per character in a row and animates changes by rolling each digit
 * through its intermediate values. animateTo first rolls surplus leading integer digits down to
 * zero and slides them out one at a time. It then adds, rolls or sets the remaining positions to
 * match the target, and trims extra trailing views last. `number` holds the last requested value,
 * while the children hold what is actually visible. runningAnimations lets cancelAnimations and
 * setNumber stop rolls in progress.
 */
package com.beldemex.gangqin.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.floor

class RollingNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Each animator removes itself in its end listener.
     */
    private val runningAnimations = mutableListOf<Animator>()
    private var number = ""
    private var textColor: Int

    init {
        // Takes android:textColor from the XML attributes, or the default colour when it is
        // absent.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor))
        textColor = attributes.getColor(0, Color.parseColor("#F1531F"))
        attributes.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Animates the remaining digits shifting when one is removed, over the same length as the
        // slide-out.
        val layoutTransition = LayoutTransition().apply {
            setDuration(LayoutTransition.CHANGE_DISAPPEARING, EXIT_DURATION_MS)
            enableTransitionType(LayoutTransition.CHANGING)
            setAnimateParentHierarchy(false)
        }
        setLayoutTransition(layoutTransition)
    }

    fun setNumber(value: String) {
        number = value
        // Cancelling before the views are removed stops animators from writing to detached
        // TextViews.
        cancelAnimations()
        removeAllViews()
        value.forEach { addView(createDigitView(it)) }
    }

    fun setNumberTextColor(color: Int) {
        textColor = color
        for (index in 0 until childCount) {
            (getChildAt(index) as TextView).setTextColor(color)
        }
    }

    fun animateTo(target: String, onComplete: () -> Unit = {}) {
        // Compares against the last requested value, not the visible text, so repeating the
        // current target mid-roll completes immediately.
        if (number == target) {
            onComplete()
            return
        }
        cancelAnimations()
        // A cancelled roll can leave the children different from `number`, so the visible text
        // wins, unless no children exist.
        val visibleNumber = currentText().ifEmpty { number }
        number = target
        // From "123.45" to "9.80" gives 3 - 1 = 2 leading digits to remove; if the target has more
        // integer digits, this is 0.
        val rollingSteps = (countDigits(visibleNumber) - countDigits(target)).coerceAtLeast(0)
        rollLeadingDigit(rollingSteps, target) { animateDigits(target, onComplete) }
    }

    // Rolls the leading digit down to zero and slides it out, once per surplus integer digit.
    private fun rollLeadingDigit(steps: Int, target: String, onComplete: () -> Unit) {
        if (steps <= 0 || childCount == 0) {
            onComplete()
            return
        }
        val view = getChildAt(0) as TextView
        // Rolls from the digit shown down to 0; a non-digit first character counts as 0.
        val animator = createDigitAnimator(view, view.text.firstOrNull()?.digitToIntOrNull() ?: 0, 0)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                runningAnimations -= animation
                view.animate()
                    .translationX(-view.width.toFloat())
                    .setDuration(EXIT_DURATION_MS)
                    .withEndAction {
                        removeView(view)
                        // From "12" to "0.5": removing '1' leaves "2", and padding makes it "2.0";
                        // animateDigits then rolls 2→0 and 0→5.
                        padDecimalPlaces(target)
                        rollLeadingDigit(steps - 1, target, onComplete)
                    }
                    .start()
            }
        })
        runningAnimations += animator
        animator.start()
    }

    private fun animateDigits(target: String, onComplete: () -> Unit) {
        while (childCount < target.length) {
            // New digit positions start at '0' so they roll up; from "5" to "12", position 1 rolls
            // 0→2.
            addView(createDigitView(if (target[childCount].isDigit()) '0' else target[childCount]))
        }
        val animations = mutableListOf<Animator>()
        target.indices.forEach { index ->
            val view = getChildAt(index) as TextView
            val current = view.text.firstOrNull()?.digitToIntOrNull()
            val targetDigit = target[index].digitToIntOrNull()
            // Non-digits and unchanged digits are set directly.
            if (current == null || targetDigit == null || current == targetDigit) {
                view.text = target[index].toString()
            } else {
                animations += createDigitAnimator(view, current, targetDigit)
            }
        }
        // From "1.234" to "1.2", the last two views stay until the rolls finish, then are removed.
        val completeAfterTrim = {
            while (childCount > target.length) removeViewAt(childCount - 1)
            onComplete()
        }
        if (animations.isEmpty()) {
            completeAfterTrim()
            return
        }
        // All rolls run in parallel, and only the set's end listener reports completion.
        val set = AnimatorSet().apply { playTogether(animations) }
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                runningAnimations -= animation
                completeAfterTrim()
            }
        })
        runningAnimations += set
        set.start()
    }

    private fun createDigitAnimator(view: TextView, from: Int, to: Int): ValueAnimator {
        // Equal from and to still give one step; 2→7 is 5 steps, taking 5 × 85 = 425 ms.
        val steps = abs(to - from).coerceAtLeast(1)
        val direction = if (to < from) 1 else -1
        return ValueAnimator.ofFloat(0f, steps.toFloat()).apply {
            duration = STEP_DURATION_MS * steps
            interpolator = LinearInterpolator()
            addUpdateListener {
                val progress = it.animatedValue as Float
                // The cap keeps the final progress value (equal to steps) from going past the
                // target digit.
                val frame = floor(progress).toInt().coerceAtMost(steps)
                view.text = (if (to < from) from - frame else from + frame).coerceIn(0, 9).toString()
                // Progress 2.5 shows frame 2, offset by 0.5 × 0.45 of this row's height, downward
                // when counting down.
                view.translationY = direction * (progress - frame) * height * 0.45f
            }
            addListener(ResetAnimationListener(view, to))
        }
    }

    private fun createDigitView(character: Char) = TextView(context).apply {
        text = character.toString()
        setTextColor(textColor)
        textSize = 20f
        includeFontPadding = false
        setTypeface(typeface, Typeface.BOLD)
    }

    // Adds a decimal point and missing fraction digits so the shown value matches the target's format.
    private fun padDecimalPlaces(target: String) {
        if (target.substringAfter('.', "").isEmpty()) return
        if ('.' !in currentText()) addView(createDigitView('.'))
        // Adds at most one fraction zero per call, and it is called once per removed leading
        // digit.
        if (currentText().substringAfter('.', "").length < target.substringAfter('.').length) addView(createDigitView('0'))
    }

    private fun currentText() = buildString {
        for (index in 0 until childCount) append((getChildAt(index) as TextView).text)
    }

    /**
     * Only digits before the first '.' count, or every digit if there is no '.'.
     */
    private fun countDigits(value: String) = value.substringBefore('.').count { it.isDigit() }

    fun cancelAnimations() {
        // Cancelling runs end listeners that remove entries from runningAnimations, so the loop
        // iterates over a copy.
        runningAnimations.toList().forEach { it.cancel() }
        runningAnimations.clear()
        // The slide-outs run on ViewPropertyAnimators, which runningAnimations does not hold.
        for (index in 0 until childCount) getChildAt(index).animate().cancel()
    }

    companion object {
        private const val STEP_DURATION_MS = 85L
        private const val EXIT_DURATION_MS = 120L
    }
}
