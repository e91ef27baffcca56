/*
 * Routes one View.OnClickListener to one of many click actions, chosen by an integer selector that
 * is fixed at construction, so a single class can serve many screens. The listener holds an
 * untyped target. It casts that target to whatever type the chosen branch expects, then either
 * calls a handler on that type or runs a short action inline. Neither field changes after
 * construction, so an instance runs the same branch on every click. A selector paired with a
 * target of the wrong type is only detected at click time, when the cast throws.
 */
package app.clicks

import com.galviza.audiolive.common.report.ReportBuilder
import common.FastClickChecker
import app.util2.AccountState
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.netease.plugin.webcontainer.activities.WebViewActivity
import com.drarerix.ngame.sail.ui.SailMainFragment
import com.melnorix.user.delete.DeleteUserFragment
import com.melnorix.user.model.UserTaskModel
import com.melnorix.user.sign.ResultDialogFragment
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment
import com.melnorix.user.ui.UserInfoEditFragment
import com.melnorix.user.ui.friends.FriendRecFragment
import com.melnorix.user.ui.friends.common.FriendsDialog
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment
import com.melnorix.user.ui.search.SearchFragment
import com.melnorix.user.ui.update.UpdateVersionDialogFragment
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditTextBottomDialog
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessagePicTextLinkHolder
import com.galviza.audiolive.act.DebugActivity
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.custommsg.PkNotify
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.CustomReferrerInfoDialog
import com.galviza.audiolive.common.dialog.LevelUpgradeDialog
import com.galviza.audiolive.common.dialog.LuckyGiftResultDetailDialog
import com.galviza.audiolive.common.dialog.NewUserRewardDialogFragment
import com.galviza.audiolive.common.dialog.RocketRewardDialogFragment
import com.galviza.audiolive.common.dialog.SurpriseBoxResultDialog
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.dialog.feedback.FeedBackDialogFragment
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import device.DeviceInfoProvider
import be.ZeroArgDispatcher
import app.router.ServiceRouter

/**
 * Click listener that runs the handler picked by [selector] on [target].
 */
class ClickDispatcher(
    val target: Any?,
    val selector: Int,
) : View.OnClickListener {

    /**
     * Each branch casts target with as, so a mismatched target, or a null one where the cast is to
     * a non-null type, throws instead of being skipped; the clicked view v is passed on to the
     * handlers that take it.
     */
    override fun onClick(v: View) {
        when (selector) {
            0 -> FriendsDialog.onPositiveClicked(target as FriendsDialog, v)
            1 -> {
                // The cast to Int? accepts a null target; id is only used below as the fallback
                // level.
                val id = target as Int?
                if (FastClickChecker.isFastClick()) return
                // A logged-in user on the test environment never counts as a guest; otherwise the
                // user is a guest only when the cached user info has userType "GUEST", and missing
                // user info counts as not a guest.
                val outMyAristocracy =
                    if (AccountState.isLoggedIn() && AppUrls.isTestEnv) {
                        false
                    } else {
                        UserInfoService.getUserInfo()?.userType == "GUEST"
                    }
                // Guests get no navigation at all; the click simply ends here.
                if (!outMyAristocracy) {
                    // Navigation happens only when a UI bus service is available; if it is
                    // missing, the click does nothing.
                    AppHelper.getUIBusService()?.let {
                        // The user's own aristocrat level wins when it is above zero, otherwise
                        // the id from target is used: a level of 3 opens with default=3, while a
                        // level of 0 or no user info falls back to id.
                        val level =
                            if ((UserInfoService.getUserInfo()?.aristocratLevel ?: 0) > 0)
                                UserInfoService.getUserInfo()?.aristocratLevel
                            else id
                        it.openUri("melnorix://user/wallet/AristocracyActivity?default=" + level, null)
                    }
                }
            }
            2 -> {
                val f = target as UpdateVersionDialogFragment
                // The event label records whether the dialog was the forced kind (type 1) or
                // optional, along with the action "cancel", and it is sent before the dialog is
                // dismissed.
                ReportBuilder().eventName("push_update_popclick")
                    .label(if (f.type == 1) "forced" else "optional")
                    .actionParam("cancel").send(true)
                // dismissAllowingStateLoss lets the dialog close even after its host has saved its
                // state.
                f.dismissAllowingStateLoss()
            }
            // 3 was the LINE SDK open-chat category picker; that SDK is not part of the build.
            4 -> WebViewActivity.onShareClick(target as WebViewActivity, v)
            5 -> SailMainFragment.onGuildDismissClick(target as SailMainFragment, v)
            6 -> DeleteUserFragment.finishActivity(target as DeleteUserFragment, v)
            7 -> ResultDialogFragment.onOpenTaskCenterClick(target as ResultDialogFragment, v)
            8 -> CpConfidantInviteBaseDialogFragment.handleCloseClick(target as CpConfidantInviteBaseDialogFragment, v)
            9 -> UserInfoEditFragment.onAlbumClick(target as UserInfoEditFragment, v)
            10 -> FriendRecFragment.onContactClick(target as FriendRecFragment, v)
            11 -> {
                // target is the blocked user's entry; its userId, nickName and headAvatar open a
                // one-to-one chat, and nothing happens if the chat service is not registered.
                val it = target as BlockedUserInfo
                ServiceRouter.getService(ChatService::class.java)?.let { s ->
                    s.enterC2CChat(v.context, it.userId, it.nickName, it.headAvatar, null)
                }
            }
            12 -> {
                val f = target as GameLuckyMoneyBoxDialog
                // The click does not act directly: it passes a ZeroArgDispatcher built on the same
                // dialog with selector 13 to runThrottled with 500L, so the actual work goes
                // through that dispatcher.
                f.runThrottled(500L, ZeroArgDispatcher(f, 13))
            }
            13 -> HomePageMeV2BottomFragment.openTaskUri(target as UserTaskModel, v)
            14 -> HomePageMeV2BottomFragment.openSettings(target as HomePageMeV2BottomFragment, v)
            15 -> SearchFragment.onBackClick(target as SearchFragment, v)
            16 -> CorpusEditTextBottomDialog.onCloseClick(target as CorpusEditTextBottomDialog, v)
            17 -> MessagePicTextLinkHolder.onCardClick(target as MessageInfo, v)
            // Builds the device info string from DeviceInfoProvider and hands it to the debug
            // activity's clipboard copy.
            18 -> (target as DebugActivity).copyToClipboard(DeviceInfoProvider.deviceInfo())
            19 -> ChatMiniUserCardBottomSheetDialogFragment.onFollowIconClick(
                target as ChatMiniUserCardBottomSheetDialogFragment, v,
            )
            20 -> CustomReferrerInfoDialog.onConfirmClick(target as CustomReferrerInfoDialog, v)
            21 -> LevelUpgradeDialog.onPositiveButtonClicked(target as LevelUpgradeDialog, v)
            22 -> LuckyGiftResultDetailDialog.onCloseClicked(target as LuckyGiftResultDetailDialog, v)
            23 -> NewUserRewardDialogFragment.onCloseClicked(target as NewUserRewardDialogFragment, v)
            24 -> (target as RocketRewardDialogFragment).dismissAllowingStateLoss()
            25 -> SurpriseBoxResultDialog.onOkClick(target as SurpriseBoxResultDialog, v)
            26 -> LuckyPacketSentFragment.onUsersMinus(target as LuckyPacketSentFragment, v)
            27 -> {
                val data = target as PkNotify
                try {
                    // The notice's jumpUrl is passed as-is, and a missing UI bus service means
                    // nothing opens.
                    AppHelper.getUIBusService()?.openUri(data.jumpUrl, null)
                } catch (e: Exception) {
                    // A jump link that cannot be opened is ignored.
                }
            }
            // Selector 28 is the last explicit case; every other value, including 3, negatives and
            // anything above 28, falls to the else branch and retries the free match on a
            // MatchFriendsFragment target.
            28 -> FeedBackDialogFragment.onFourthStarClick(target as FeedBackDialogFragment, v)
            else -> MatchFriendsFragment.retryFreeMatch(target as MatchFriendsFragment, v)
        }
    }
}
