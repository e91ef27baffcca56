package app.click.dispatch

import common.FastClickChecker
import android.view.View

import com.melnorix.user.sign.SignInDialogFragment
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.dialog.NewUserRewardDialogFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleContributionRankDialogFragment
import com.galviza.wallet.act.AristocracyActivity
import com.galviza.wallet.act.WalletActivity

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
            2 -> {
                SignInDialogFragment.ignoreClick(v)
            }
            3 -> {
                HomePageMeV2BottomFragment.openAboutPage(v)
            }
            4 -> {
                MainActivity.ignoreFirstClick(v)
            }
            5 -> {
                NewUserRewardDialogFragment.onIgnoredClick(v)
            }
            6 -> {
                CreateEventActivity.ignoreClick(v)
            }
            7 -> {
                MiniUserCardBottomSheetDialogFragment.ignoreClick(v)
            }
            8 -> {
                MiniUserCardBottomSheetDialogFragment.ignoreAdminClick(v)
            }
            9 -> {
                RoomBattleContributionRankDialogFragment.onNoOpClick(v)
            }
            10 -> {
                AristocracyActivity.ignoreClick(v)
            }
            else -> {
                WalletActivity.onNoopClick(v)
            }
        }
    }
}
