package app.click.dispatch

import common.FastClickChecker
import app.util2.AccountState
import android.view.View
import com.netease.tech.uibus.UIRouter
import com.melnorix.user.ui.me.HomePageMeV3BottomFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.fragment.SelectGenderFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.gift.GiftWallActivity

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
                if (AccountState.isLoggedIn() && AppUrls.enabled) {
                    isGuest = false
                } else {
                    val info: UserInfo? = UserInfoService.getUserInfo()
                    isGuest = info?.userType == "GUEST"
                }
                if (!isGuest) {
                    val router: UIRouter? = AppHelper.getRouter()
                    router?.openUri(
                        "melnorix://user/user/EmptyHolderActivity?routerStr=/wallet/VipFragment&statusBar=false",
                        null
                    )
                }
            }
            1 -> HomePageMeV3BottomFragment.onAboutClick(v)
            2 -> SelectGenderFragment.onIgnoreClick(v)
            else -> GiftWallActivity.onRankClick(v)
        }
    }
}
