/*
 * Base activity that stores itself as mActivity and mContext in onCreate and finishes when a view
 * with id btn_back is clicked.
 */
package com.beldemex.publics.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import com.beldemex.gangqin.R

import java.util.Random

open class BaseActivity :  AppCompatActivity(), View.OnClickListener {

    open var mActivity: Activity? = null
    lateinit var mContext: Context

    /**
     * Returns 1 when the random draw in [0, 1) exceeds 0.6, about 40% of calls, otherwise -1; each
     * call creates a new Random.
     */
    open fun getStatus(): Int {
        return if (Random().nextDouble() > 0.6) {
            1
        } else {
            -1
        }
    }

    /**
     * Call after setContentView; if the layout has no btn_back the lookup is null and nothing is
     * bound.
     */
    open fun initTitle() {
        val btnback = findViewById<ImageButton>(R.id.btn_back)
        if (btnback != null) {
            btnback.setOnClickListener(this)
        }
    }

     override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.btn_back) {
            finish()
        }
    }

    /**
     * Subclasses must call super before reading mContext, which is lateinit and throws until it is
     * assigned here.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        mContext = this
    }

}
