/*
 * Builds a demo screen whose buttons request calendar access, open another example activity, or
 * pass top and bottom clicks to a custom view in the layout. createBinding gives the generated
 * inflate function to the base class, and initViews attaches every listener.
 */
package com.beldemex.gangqin.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.beldemex.gangqin.base.lzy.LZYBaseFragment
import com.beldemex.gangqin.ui.activity.LzyExampleActivity
import com.beldemex.gangqin.utils.display.PermissionHelper
import app.databinding.FragmentExampleBinding

class ExampleFragment : LZYBaseFragment<FragmentExampleBinding>() {
    override val createBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExampleBinding = FragmentExampleBinding::inflate

    override fun initViews() {
        // 申请日历权限，授权后弹出提示
        binding.btnRequestPermission.setOnClickListener { requestCalendarPermission() }
        // 跳转示例 Activity
        binding.btnOpenExample.setOnClickListener { openExampleActivity() }
        // setup() runs inside initViews, before any button click can reach handleTopClick or
        // handleBottomClick.
        binding.exampleView.setup()
        binding.btnTop.setOnClickListener { onTopButtonClick() }
        binding.btnBottom.setOnClickListener { onBottomButtonClick() }
    }

    private fun requestCalendarPermission() {
        // Requests read and write calendar permission together under request code 1, with a
        // message for the not-granted case; the trailing lambda that shows the "权限ok" toast is
        // handed over as the callback.
        PermissionHelper.requestPermissions(
            requireContext(),
            arrayOf(
                android.Manifest.permission.READ_CALENDAR,
                android.Manifest.permission.WRITE_CALENDAR
            ),
            1,
            "未开启权限，定制日程提醒功能暂时无法使用"
        ) { showPermissionGranted() }
    }

    private fun openExampleActivity() {
        val context = requireContext()
        // requireContext throws IllegalStateException if the fragment is detached when the button
        // is clicked.
        context.startActivity(Intent(context, LzyExampleActivity::class.java))
    }

    private fun onTopButtonClick() {
        binding.exampleView.handleTopClick()
    }

    private fun onBottomButtonClick() {
        binding.exampleView.handleBottomClick()
    }

    private fun showPermissionGranted() {
        Toast.makeText(requireContext(), "权限ok", Toast.LENGTH_SHORT).show()
    }
}
