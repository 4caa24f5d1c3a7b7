/*
 * Base activity for screens built on a ViewBinding, fixing the setup order in onCreate. The order
 * is: create the binding, set it as the content view, make the status bar transparent, ask the
 * subclass for an optional toolbar, then call initViews. Subclasses supply the binding and view
 * setup. The Toolbar helpers add their views to the toolbar returned by createToolbar.
 */
package com.beldemex.gangqin.base.lzy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.beldemex.gangqin.R
import com.beldemex.gangqin.utils.display.DisplayUtils

abstract class LZYBaseActivity<VB : ViewBinding> : AppCompatActivity() {
    companion object {

        /**
         * Being reified, the function can build an explicit Intent for the activity type T. Extras
         * are copied only when a bundle is given.
         */
        inline fun <reified T : LZYBaseActivity<*>> launch(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, T::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Assigned in onCreate before anything reads it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VB
    private var toolbarView: Toolbar? = null

    abstract fun createBinding(): VB

    abstract fun initViews()

    /**
     * Returning null skips the action-bar setup, and the Toolbar helpers then add nothing.
     */
    open fun createToolbar(): Toolbar? {
        return null
    }

    private fun hideToolbarTitle() {
        //设置系统默认标题为空
        setSupportActionBar(toolbarView)
        // Runs after setSupportActionBar, because supportActionBar is set only by that call.
        // Clearing the title leaves room for the views the helpers add.
        supportActionBar?.title = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView. initViews runs last, so subclasses see
        // both the binding and the toolbar.
        binding = createBinding()
        setContentView(binding.root)
        setStatusBarTransparent(true)
        toolbarView = createToolbar()
        if (toolbarView != null) {
            hideToolbarTitle()
        }
        initViews()
    }

    /**
     * Adds a 20dp square image with a dp_10 right margin, aligned left. Clicking it closes the
     * activity by default.
     */
    @SuppressLint("RtlHardcoded")
    fun Toolbar.addToolBarBack(
            @DrawableRes imgId: Int = R.mipmap.frame_toolbar_back,
            onclick: () -> Unit = { finish() }
    ) {
        val context = this.context
        val view = ImageView(context)
        view.id = R.id.frame_toolbar_back
        val w = DisplayUtils.dpToPx(20, this.context)
        val h = DisplayUtils.dpToPx(20, this.context)

        val params = Toolbar.LayoutParams(w, h)
        view.layoutParams = params
        params.gravity = Gravity.LEFT
        params.rightMargin = this.resources.getDimensionPixelSize(R.dimen.dp_10)
        toolbarView?.addView(view, params)
        view.setImageResource(imgId)
        view.setOnClickListener {
            onclick.invoke()
        }
    }

    /**
     * The title is centred, 18sp and black, and wraps its content.
     */
    fun Toolbar.addToolbarTitle(titleString: String) {
        val context = this.context
        val view = TextView(context)
        view.id = R.id.frame_toolbar_title

        val params = Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = params

        view.textSize = 18f
        view.setTextColor(ResourcesCompat.getColor(this.resources, R.color.black, null))
        params.gravity = Gravity.CENTER
        toolbarView?.addView(view, params)
        view.text = titleString
    }

    /**
     * Passing false changes nothing and does not undo an earlier transparent setting.
     */
    fun setStatusBarTransparent(immersion: Boolean) {
        if (immersion) {
            // 透明状态栏，不写默认透明色
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .init()
        }

    }

    /**
     * Reads the pixel width of the default display.
     */
    fun getScreenWidth(): Int {
        val manager = windowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        val manager = windowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

}
