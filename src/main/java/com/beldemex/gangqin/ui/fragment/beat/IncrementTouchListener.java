/*
 * Turns a held press on the plus button into repeated tempo increments. ACTION_DOWN sets the
 * pressed flag and posts a new IncrementRunnable on this listener's handler. ACTION_UP or
 * ACTION_CANCEL clears the flag and removes pending posts. The static accessors let the runnable
 * read the private flag and handler.
 */
package com.beldemex.gangqin.ui.fragment.beat;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class IncrementTouchListener implements View.OnTouchListener {
    private Handler handler;
    private Runnable repeatRunnable;
    private boolean pressed;
    final MainOneFragment fragment;

    public IncrementTouchListener(MainOneFragment mainOneFragmentBeat) {
        fragment = mainOneFragmentBeat;
        // The no-argument Handler binds to the creating thread's looper, so the runnable runs on
        // the thread that built this listener.
        handler = new Handler();
        pressed = false;
    }

    // 在IncrementRunnable类中使用pressed变量
    static boolean isPressed(IncrementTouchListener incrementTouchListener) {
        return incrementTouchListener.pressed;
    }

    // 在IncrementRunnable类中使用handler变量
    static Handler getHandler(IncrementTouchListener incrementTouchListener) {
        return incrementTouchListener.handler;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下按钮时开始重复发送更新
                pressed = true;
                repeatRunnable = new IncrementRunnable(this);
                handler.post(repeatRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松开按钮或取消操作时停止重复发送更新
                pressed = false;
                // Clearing pressed stops a runnable that is already running from reposting, and
                // removeCallbacks drops one still queued.
                handler.removeCallbacks(repeatRunnable);
                break;
        }
        // Returning true consumes every event, so this view keeps getting the rest of the gesture,
        // including the UP that stops the repeat.
        return true;
    }
}
