package com.zalsalin.customer.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object IntentUtil {
    /** Opens the screen with the extras; closes the calling activity when finish is set. */
    fun redirect(context: Context?, cls: Class<*>, finish: Boolean, bundle: Bundle?) {
        val ctx = context ?: return
        val intent = Intent(ctx, cls)
        bundle?.let { intent.putExtras(it) }
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
        if (finish && ctx is Activity) ctx.finish()
    }
}
