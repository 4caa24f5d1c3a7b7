package com.zalsalin.customer.ui.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import com.hjq.toast.ToastUtils
import com.zalsalin.customer.R

/**
 * The feedback form: extra "type" 0 is an ad complaint (issue 20), 1 app feedback (issue 21).
 * The records center lists what is sent here.
 */
class CustomerDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_detail)
        val adv = intent.getIntExtra("type", 1) == 0
        findViewById<TextView>(R.id.title).text = if (adv) "广告投诉" else "应用反馈"
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.submit).setOnClickListener {
            val desc = findViewById<EditText>(R.id.edit_desc).text.toString().trim()
            if (desc.isEmpty()) {
                ToastUtils.show("请输入反馈内容")
                return@setOnClickListener
            }
            ApiRequestUtil.submitAfterSalesForm(
                findViewById<EditText>(R.id.edit_phonenum).text.toString().trim(), desc, if (adv) "20" else "21",
                findViewById<EditText>(R.id.edit_email).text.toString().trim(),
                object : ApiRequestUtil.ResultCallback {
                    override fun onSuccess(t: Any) {
                        ToastUtils.show("提交成功")
                        finish()
                    }

                    override fun onFault() {}
                })
        }
    }
}
