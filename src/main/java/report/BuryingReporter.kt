package report

import android.app.Activity
import com.beldemex.gangqin.utils.helper.AnalyticsTracker
import com.beldemex.gangqin.utils.helper.ApiRequestUtil

/** Reports the login of a user who came from a promotion link to the backend and to analytics. */
class BuryingReporter(private val activity: Activity) {
    fun reportBurying() {
        ApiRequestUtil.logBuryingPoint("推广进入登录页", "", "验证码登录页", "推广")
        AnalyticsTracker.trackEvent(activity, "login_page_promotion")
    }

    fun reportLogin(phone: String) {
        ApiRequestUtil.logBuryingPoint("登录成功", phone, "验证码登录页", "推广")
    }
}
