package com.beldemex.gangqin.utils.display

import android.content.Context
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionHelper {
    companion object {
        /**
         * Asks for the permissions together: onGranted runs once all are granted; a refusal shows
         * deniedMessage. The request code is XXPermissions' to choose.
         */
        fun requestPermissions(
            context: Context,
            permissions: Array<String>,
            requestCode: Int,
            deniedMessage: String,
            onGranted: () -> Unit
        ) {
            val request = XXPermissions.with(context)
            permissions.forEach { request.permission(it) }
            request.request(object : OnPermissionCallback {
                override fun onGranted(granted: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) onGranted()
                }

                override fun onDenied(denied: MutableList<String>, doNotAskAgain: Boolean) {
                    Toast.makeText(context, deniedMessage, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}
