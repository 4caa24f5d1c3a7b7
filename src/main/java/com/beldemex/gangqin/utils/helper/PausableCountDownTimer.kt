package com.beldemex.gangqin.utils.helper

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

/**
 * 可控制计时器
 */
abstract class PausableCountDownTimer(private val totalTime: Long) : TimerControl {
    private var paused = false

    abstract fun onFinish()
    abstract fun onTick(second: Long)

    override fun pause() {
        paused = true
    }

    override fun resume() {
        paused = false
    }

    override fun start() {
        paused = false
        // Drops pending ticks so calling start again restarts instead of running two countdowns.
        handler.removeCallbacksAndMessages(null)

        val msg: Message = handler.obtainMessage()
        msg.obj = totalTime
        handler.sendMessage(msg)
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // With totalTime 3: onTick(3), onTick(2), onTick(1) a second apart, then onFinish a
            // second later.
            var remaining = msg.obj as Long
            if (remaining == 0L) {
                onFinish()
            } else {
                // While paused the same value is re-posted every second, so the count holds
                // without stopping.
                if (!paused) {
                    onTick(remaining)
                    remaining -= 1
                }

                val mMsg = obtainMessage()
                mMsg.obj = remaining
                sendMessageDelayed(mMsg, 1000)
            }
        }
    }

    override fun stop() {
        // Pending ticks are removed, so onFinish is not called.
        handler.removeCallbacksAndMessages(null)
    }

}
