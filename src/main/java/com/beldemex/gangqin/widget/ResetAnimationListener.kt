/*
 * When a digit's roll ends, writes the final digit and clears the vertical offset the roll
 * applied.
 */
package com.beldemex.gangqin.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

class ResetAnimationListener(
    private val view: TextView,
    private val value: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.text = value.toString()
        view.translationY = 0f
    }
}
