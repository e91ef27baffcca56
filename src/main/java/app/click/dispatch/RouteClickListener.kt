package app.click.dispatch

import common.FastClickChecker
import android.view.View

import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker

import app.util2.AccountState

/**
 * There is no target, so branches use only the view or global state. Any code outside 0..10 runs
 * WalletActivity.onNoopClick.
 */
class RouteClickListener(val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (!FastClickChecker.isFastClick()) {
                    // Guests may not open the VIP page, unless in a debug build against the test environment
                    val isGuest = if (AccountState.isDebug() && AppUrls.isTestEnv) {
                        false
                    } else {
                        // With no user info loaded, the user is not treated as a guest.
                        UserInfoService.getUserInfo()?.userType == "GUEST"
                    }
                    if (!isGuest) {
                        AppHelper.getRouter()?.openUri("melnorix://user/user/EmptyHolderActivity?routerStr=/wallet/VipFragment&statusBar=false", null)
                    }
                }
            }
            1 -> {
                if (!FastClickChecker.isFastClick()) {
                    // country is filled from getDefaultLanguage and lang from getLanguage2,
                    // neither one encoded.
                    AppHelper.getRouter()?.openUri("${AppUrls.httpScheme}://${AppUrls.getWapHost()}/super_admin?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}", null)
                    // The event is reported even when getRouter returns null, because only openUri
                    // is skipped then.
                    EventTracker.reportEvent("me_button_click", label = "super_admin", immediate = true)
                }
            }
            3 -> {
                // The about page, as the Me tab's about row opens it.
                if (!FastClickChecker.isFastClick()) {
                    AppHelper.getUIBusService()?.openUri(
                        "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/about?country=${AppHelper.getDefaultLanguage()}&lang=" + AppHelper.getLanguage2(),
                        null
                    )
                    EventTracker.reportEventWithDefaults("me_about_click")
                }
            }
            else -> {
                // The other kinds only swallow the click (sign-in dialog body, first main-screen tap,
                // new-user reward, event form, mini card, battle ranking, aristocracy and wallet screens).
            }
        }
    }
}
