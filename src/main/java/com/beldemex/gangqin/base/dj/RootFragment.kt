/*
 * Fragment base that inflates a layout given to its constructor, hands the view to the subclass
 * before returning it, and offers shortcuts for finishing the host activity. The host must be a
 * RootActivity, or getRootActivity and finishIfAlive throw a ClassCastException.
 */
package com.beldemex.gangqin.base.dj

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class RootFragment(@param:LayoutRes private val layoutId: Int) : Fragment() {

    fun setResultAndFinish(resultCode: Int = Activity.RESULT_OK, intent: Intent) {
        requireActivity().setResult(resultCode, intent)
        finishIfAlive()
    }

    fun finishIfAlive() = getRootActivity().run {
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    open fun onBackPressed() {
        requireActivity().onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(layoutId, container, false)
        onContentViewCreated(view, savedInstanceState)
        return view
    }

    fun getRootActivity(): RootActivity {
        return requireActivity() as RootActivity
    }

    abstract fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?): Unit
}
