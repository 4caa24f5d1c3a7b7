package com.zalsalin.customer.ui.activity

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zalsalin.customer.R
import com.zalsalin.customer.utils.IntentUtil

/** How to get a refund from the payment apps' bill pages. */
class CourseBackActivity : AppCompatActivity() {
    companion object {
        fun show(context: Context?) {
            IntentUtil.redirect(context, CourseBackActivity::class.java, false, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_back)
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { finish() }
    }
}
