/*
 * Base screen that routes activity results to callbacks registered per request code and lets
 * registered listeners intercept the back key. Callbacks for a code are dropped after the first
 * result for that code arrives, whether or not it was OK. Back listeners are asked in the order
 * added, and the first returning true consumes the press.
 */
package com.beldemex.gangqin.base.dj

import android.app.Activity
import android.content.Intent
import android.util.Pair
import android.view.View
import android.webkit.ValueCallback

import androidx.appcompat.app.AppCompatActivity

abstract class RootActivity : AppCompatActivity() {
    /**
     * Maps a request code to its callbacks; each list holds a callback at most once, in the order
     * added.
     */
    private val callbacksByRequestCode: MutableMap<Int, ArrayList<ValueCallback<Pair<Int, Intent?>>>> = HashMap()
    private val backPressListeners: ArrayList<View.OnLongClickListener> = ArrayList()

    open fun startActivityForResultWithCallback(
        intent: Intent,
        requestCode: Int,
        callback: ValueCallback<Pair<Int, Intent?>>
    ) {
        // Registered before launching so the callback is in place when onActivityResult runs.
        addResultCallback(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    fun addBackPressListener(handler: View.OnLongClickListener) {
        if (backPressListeners.contains(handler)) {
            return
        }
        backPressListeners.add(handler)
    }

    fun removeBackPressListener(handler: View.OnLongClickListener) {
        backPressListeners.remove(handler)
    }

    @Synchronized
    open fun addResultCallback(requestCode: Int, callback: ValueCallback<Pair<Int, Intent?>>) {
        var callbacks = callbacksByRequestCode[requestCode]
        if (callbacks == null) {
            callbacks = ArrayList()
            callbacksByRequestCode[requestCode] = callbacks
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            val pair = Pair(requestCode, data)
            val callbacks = callbacksByRequestCode[requestCode]
            if (callbacks != null) {
                for (callback in callbacks) {
                    callback.onReceiveValue(pair)
                }
            }
        }
        // Runs for every result code, so a cancelled result clears the callbacks without calling
        // them; a new request must register again.
        callbacksByRequestCode.remove(requestCode)
    }

    override fun onBackPressed() {
        for (handler in backPressListeners) {
            // The long-click interface serves as a yes/no handler here; the decor view is passed
            // only because the interface needs a view.
            if (handler.onLongClick(window.decorView)) {
                return
            }
        }
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
