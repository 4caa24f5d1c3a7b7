/*
 * Counts down a whole number of minutes with an Android CountDownTimer and passes each one-second
 * tick and the finish to a TimerCallback.
 */
package com.beldemex.gangqin.utils.display;

import android.os.CountDownTimer;

public class RecordingTimer {

    // 毫秒换算
    private static final long SECOND_MS = 1000;

    private static final long MINUTE_MS = 60 * SECOND_MS;

    private TimerCallback callback;  // 回调实例
    private CountDownTimer countDownTimer;  // 倒计时实例

    // 构造方法
    public RecordingTimer(TimerCallback callback) {
        this.callback = callback;
    }

    // 启动倒计时
    public void start(int min) {
        // The total is min minutes in milliseconds, for example 2 gives 120000, with a tick about
        // once a second.
        countDownTimer = new CountDownTimer(MINUTE_MS * min, SECOND_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每过一秒通知剩余时间
                if (callback != null) {
                    // Integer division drops the remainder, so 119990 ms left reports 119 seconds.
                    callback.onTick((int)(millisUntilFinished / SECOND_MS));  // 以秒为单位
                }
            }

            @Override
            public void onFinish() {
                // 倒计时结束后通知回调
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };

        countDownTimer.start();
    }

    // 取消倒计时
    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // 倒计时回调接口
    public interface TimerCallback {
        void onTick(int secondsRemaining);
        void onFinish();
    }
}
