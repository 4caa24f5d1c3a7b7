package com.beldemex.gangqin.ui.shanyan

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/** Shows the result of a one-key login: its code and the SDK's answer. */
class ResultActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "" + intent.getIntExtra("loginCode", 0) + "\n" + intent.getStringExtra("loginResult")
        })
    }
}
