/*
 * Routes one view click to one of many screen actions, picked by an integer code fixed at
 * construction, with target cast to whatever that code expects. Most codes forward the click to a
 * static handler on the target's class or dismiss a dialog. Code 1 opens the aristocracy wallet
 * page through the UI router, and code 0x19 opens a notification's action link. A target of the
 * wrong type fails with ClassCastException only when the click arrives, not when the listener is
 * built.
 */
package app.dispatch2

import common.FastClickChecker
import android.view.View
import app.util2.AccountState
import com.netease.tech.uibus.UIRouter
import com.melnorix.user.badges.UserBadgesHomeFragment
import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment
import com.melnorix.user.badges.fragment.BadgeWearingPreviewDialogFragment
import com.melnorix.user.ui.EditTextFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.game.GameCenterTaskDialogFragment
import com.melnorix.user.ui.me.HomePageMeV2Fragment
import com.melnorix.user.ui.me.HomePageMeV3BottomFragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.setting.MatchSwitchActivity
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog
import com.tencent.qcloud.tuikit.tuichat.dialog.GroupReportFragment
import com.tencent.qcloud.tuikit.tuichat.dialog.MessageChatTaskDialog
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplyDeepDialogFragment
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplySpeedDialogFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.dialog.InviteMicDialog
import com.galviza.audiolive.common.dialog.PhotoDisPlayDialogFragment
import com.galviza.audiolive.common.dialog.WebViewBottomSheetDialog
import com.galviza.audiolive.common.fragment.SelectGenderFragment
import com.galviza.audiolive.common.fragment.WebViewFragment
import com.galviza.audiolive.common.notify.MelnoRixNotification
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.audiolive.fragment.TotalRankFragment
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.actcenter.ui.MyEventActivity
import com.yalantis.ucrop.UCropFragment

/** Click listener whose action is chosen by [type] and applied to [target]. */
class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0x0 -> {
                (target as UCropFragment).cropAndSaveImage()
            }
            // Code 1 treats target as the fallback level placed in the link; the click is dropped
            // on a fast repeat, for a guest, or when no router is available.
            0x1 -> {
                var level = target as Int?
                if (!FastClickChecker.isFastClick()) {
                    val isGuest: Boolean
                    // Being logged in with skipGuestCheck set counts as not a guest without
                    // reading user info; otherwise only a userType exactly "GUEST" blocks, and
                    // missing user info does not.
                    if (AccountState.isLoggedIn() && AppUrls.skipGuestCheck) {
                        isGuest = false
                    } else {
                        val info = UserInfoService.getUserInfo()
                        isGuest = info?.userType == "GUEST"
                    }
                    if (!isGuest) {
                        val router: UIRouter? = AppHelper.getRouter()
                        if (router != null) {
                            val info = UserInfoService.getUserInfo()
                            // Open the user's own level when they already have one
                            if ((info?.aristocratLevel ?: 0) > 0) {
                                val info1 = UserInfoService.getUserInfo()
                                level = info1?.aristocratLevel
                            }
                            // With target 3 and a user level of 5 the link ends in default=5; with
                            // a user level of 0 or none it ends in default=3.
                            router.openUri("melnorix://user/wallet/AristocracyActivity?default=" + level, null)
                        }
                    }
                }
            }
            0x2 -> {
                UserBadgesHomeFragment.onHonorClick(target as UserBadgesHomeFragment, v)
            }
            // Dismisses even after the host has saved its state, where a plain dismiss would
            // throw.
            0x3 -> {
                (target as BadgeListPreviewDialogFragment).dismissAllowingStateLoss()
            }
            0x4 -> {
                (target as BadgeWearingPreviewDialogFragment).dismissAllowingStateLoss()
            }
            // The cast checks only that target is a one-argument function; one expecting another
            // argument type fails when invoked. The argument is always 0.
            0x5 -> {
                (target as (Int)-> Unit).invoke(0)
            }
            0x6 -> {
                EditTextFragment.onClick(target as EditTextFragment, v)
            }
            0x7 -> {
                UserCenterFragment.onMoreActionButtonClicked(target as UserCenterFragment, v)
            }
            0x8 -> {
                (target as GameCenterTaskDialogFragment).dismissAllowingStateLoss()
            }
            0x9 -> {
                // Here target is the UserInfo to show, not a fragment.
                HomePageMeV2Fragment.onUserInfoClick(target as UserInfo, v)
            }
            0xa -> {
                HomePageMeV3BottomFragment.onCLick(target as HomePageMeV3BottomFragment, v)
            }
            0xb -> {
                HomePageMeV3Fragment.onErrorViewClick(target as HomePageMeV3Fragment, v)
            }
            0xc -> {
                MatchSwitchActivity.onClick(target as MatchSwitchActivity, v)
            }
            0xd -> {
                CorpusEditVoiceBottomDialog.onClick(target as CorpusEditVoiceBottomDialog, v)
            }
            0xe -> {
                GroupReportFragment.onClick(target as GroupReportFragment, v)
            }
            0xf -> {
                MessageChatTaskDialog.onClick(target as MessageChatTaskDialog, v)
            }
            0x10 -> {
                IMReplyDeepDialogFragment.toCreateConvrsation(target as IMReplyDeepDialogFragment, v)
            }
            0x11 -> {
                IMReplySpeedDialogFragment.onClick(target as IMReplySpeedDialogFragment, v)
            }
            0x12 -> {
                // Here target is the dialog's view binding, not the dialog.
                CMPGoogleDialog.onBindingClick(target as DialogCmpGoogleBinding, v)
            }
            0x13 -> {
                CommonDialog.onClick(target as CommonDialog, v)
            }
            0x14 -> {
                GameLevelDialogFragment.onClick(target as GameLevelDialogFragment, v)
            }
            0x15 -> {
                (target as PhotoDisPlayDialogFragment).dismissAllowingStateLoss()
            }
            0x16 -> {
                // This handler takes only the dialog; the clicked view is not passed on.
                InviteMicDialog.onClick(target as InviteMicDialog)
            }
            0x17 -> {
                WebViewBottomSheetDialog.onClick(target as WebViewBottomSheetDialog, v)
            }
            0x18 -> {
                SelectGenderFragment.onClick(target as SelectGenderFragment, v)
            }
            0x19 -> {
                val notification = target as MelnoRixNotification
                // A null router does nothing, and any exception from getting the router or opening
                // actionUrl is caught and dropped, so such a click then has no effect.
                try {
                    val router: UIRouter? = AppHelper.getRouter()
                    router?.openUri(notification.actionUrl, null)
                } catch (e: Exception) {
                }
            }
            0x1a -> {
                RoomFragment.onClick(target as RoomFragment, v)
            }
            0x1b -> {
                // The handler belongs to TotalRankFragment but the target must be a
                // WebViewFragment.
                TotalRankFragment.onWebViewClick(target as WebViewFragment, v)
            }
            0x1c -> {
                CreateEventActivity.onClick(target as CreateEventActivity, v)
            }
            else -> {
                // Every code not matched above, 0x1d upward and negative ones too, lands here and
                // needs a MyEventActivity target.
                MyEventActivity.onClick(target as MyEventActivity, v)
            }
        }
    }
}
