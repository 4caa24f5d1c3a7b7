package click

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a click coming within 500 ms of the one it last ran. */
class SingleClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < 500) return
        lastClick = now
        action(v)
    }
}
