/*
 * Shows a list of feedback records fetched over the network, keeping only two issue ids. onCreate
 * sets up the layout, the status-bar padding and the back button, then calls getData. The success
 * callback of getData filters the result on the UI thread and switches between the list and the
 * empty view. The companion show() starts the screen from any context.
 */
package com.zalsalin.customer.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.zalsalin.customer.R
import com.zalsalin.customer.adapter.ItemCustomerCenterAdapter
import com.zalsalin.customer.bean.CustomerResult
import com.zalsalin.customer.utils.GetHttpDataUtil
import com.zalsalin.customer.utils.IntentUtil

class CustomerServiceCenterActivity : AppCompatActivity() {

    companion object {
        /**
         * 跳转
         * @param context 上下文
         */
        fun show(context: Context?) {
            IntentUtil.redirect(context, CustomerServiceCenterActivity::class.java, false, null)
        }
    }

    private fun getData() {
        // The request is asynchronous. All view changes run inside runOnUiThread, so they happen
        // on the main thread whatever thread delivers the result.
        GetHttpDataUtil.problemFeedbackList(object : GetHttpDataUtil.OnSuccessAndFaultListener {
            override fun onSuccess(t: Any) {
                runOnUiThread {
                    val list = (t as ArrayList<CustomerResult>).toMutableList()
                    // Keeps only records whose issuesId is 20 or 21; ids [19, 20, 21] leave two
                    // items. If nothing is left, the no_data view is shown instead of the list and
                    // tips.
                    list.retainAll { it.issuesId == 20L || it.issuesId == 21L }
                    val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                    val no_data = findViewById<View>(R.id.no_data)
                    val tips = findViewById<View>(R.id.tips)
                    if (list.isEmpty()) {
                        recyclerView.visibility = View.GONE
                        no_data.visibility = View.VISIBLE
                        tips.visibility = View.GONE
                    } else {
                        tips.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        no_data.visibility = View.GONE
                        // Each successful load sets a new adapter and layout manager.
                        recyclerView.adapter = ItemCustomerCenterAdapter(this@CustomerServiceCenterActivity, list)
                        recyclerView.layoutManager =LinearLayoutManager(this@CustomerServiceCenterActivity, RecyclerView.VERTICAL, false)
                    }
                }
            }

            override fun onFault() {

            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_service_center)

        ImmersionBar.with(this).transparentStatusBar().init()
        val rest = findViewById<LinearLayout>(R.id.rest)
        // The status bar is made transparent above. Padding the rest container by the status bar's
        // height keeps it from being drawn under the bar.
        rest.setPadding(0, statusBarHeight, 0, 0)
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            finish()
        }

        getData()
    }
}
