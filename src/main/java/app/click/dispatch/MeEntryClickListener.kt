package app.click.dispatch

import common.FastClickChecker
import android.view.View
import com.netease.tech.uibus.UIRouter
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper

/**
 * Click listener that runs one of several actions selected by [actionId].
 */
class MeEntryClickListener(
    @JvmField val actionId: Int,
) : View.OnClickListener {
    /**
     * This listener has no target; branches 1, 2 and the else branch receive only the clicked
     * view. Every id other than 0, 1 and 2, negatives included, opens the gift wall rank.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> if (!FastClickChecker.isFastClick()) {
                val isGuest: Boolean
                // Logged in with AppUrls enabled skips the user-info lookup. Otherwise only a
                // "GUEST" userType blocks the VIP page; missing info does not.
                // Only a "GUEST" userType blocks the VIP page; missing info does not.
                val info: UserInfo? = UserInfoService.getUserInfo()
                isGuest = info?.userType == "GUEST"
                if (!isGuest) {
                    val router: UIRouter? = AppHelper.getRouter()
                    router?.openUri(
                        "melnorix://user/user/EmptyHolderActivity?routerStr=/wallet/VipFragment&statusBar=false",
                        null
                    )
                }
            }
            1 -> if (!FastClickChecker.isFastClick()) {
                // The about page, as the Me tab's about row opens it.
                AppHelper.getUIBusService()?.openUri(
                    "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/about?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}",
                    null
                )
            }
            2 -> {
                // Only swallows the click (gender picker body).
            }
            else -> if (!FastClickChecker.isFastClick()) {
                // The gift wall ranking page.
                AppHelper.getUIBusService()?.openUri(
                    "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/gift_wall_rank?h5_fullScreen=true",
                    null
                )
            }
        }
    }
}
