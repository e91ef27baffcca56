/*
 * Routes one View.OnClickListener to many screen handlers: the integer kind picks a branch, and
 * that branch casts target to the type it expects. The branch then calls a static handler,
 * dismisses a dialog, or opens a family page. The pair is fixed at construction, so the caller
 * must match each kind with the right target. A mismatch throws ClassCastException when the click
 * arrives, not when the listener is built. Most branches pass the clicked view through, and a few
 * ignore it.
 */
package app.clicks

import android.app.Dialog
import android.view.View
import be.ZeroArgDispatcher
import app.ui.dispatch2.ViewFactoryFunction
import app.util2.AccountState
import com.drarerix.ngame.sail.ui.SailMainFragment
import com.melnorix.user.badges.MyBadgeWearActivity
import com.melnorix.user.sign.LuckyDrawAdapter
import com.melnorix.user.sign.LuckyDrawView
import com.melnorix.user.sign.ResultDialogFragment
import com.melnorix.user.ui.activity.CpInviteSearchActivity
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.friends.FriendRecFragment
import com.melnorix.user.ui.friends.common.FriendsDialog
import com.melnorix.user.ui.game.GameCenterRewardDialog
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.melnorix.user.ui.me.TaskToastDialog
import com.melnorix.user.ui.update.UpdateVersionDialogFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSetBottomDialog
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessagePicTextLinkHolder
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.ConversationMenuFragment
import com.galviza.audiolive.captcha.SecurityVerificationActivity
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.CustomReferrerInfoDialog
import com.galviza.audiolive.common.dialog.NewUserRewardDialogFragment
import com.galviza.audiolive.common.dialog.RocketRewardDialogFragment
import com.galviza.audiolive.common.dialog.SurpriseBoxResultDialog
import com.galviza.audiolive.common.dialog.packet.BasePacketSentListDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.dialog.feedback.FeedBackDialogFragment
import com.galviza.func.actcenter.ui.ActCenterActivity
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.actcenter.ui.EventDetailsActivity
import kotlin.reflect.o_2

/**
 * kind is read on every click, not stored as a resolved handler, so one instance always runs the
 * same branch; target stays referenced for as long as a view holds this listener.
 */
class ClickDispatcher2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 through 28 each have their own branch; any other value, for example 29 or -1,
        // falls to the else branch and is treated as an EventDetailsActivity click.
        when (kind) {
            0 -> FriendsDialog.onCancelClicked(target as FriendsDialog, view)
            9 -> FriendRecFragment.onClearCacheClick(target as FriendRecFragment, view)
            16 -> MessagePicTextLinkHolder.performContainerClick(target as MessagePicTextLinkHolder, view)
            17 -> ConversationMenuFragment.onPinViewClick(target as ConversationMenuFragment, view)
            // dismissAllowingStateLoss lets the dialog close without throwing even if the
            // fragment's state has already been saved; the clicked view is not needed here.
            22 -> {
                (target as RocketRewardDialogFragment).dismissAllowingStateLoss()
            }
            7 -> {
                CpInviteSearchActivity.onBackClicked(target as CpInviteSearchActivity, view)
            }
            8 -> MyCpBaseActivity.onPartnerClick(target as MyCpBaseActivity, view)
            13 -> {
                // Viewed as a plain Dialog, so only Dialog.dismiss is used; the catch below keeps
                // any exception from dismiss out of the click dispatch.
                val dialog: Dialog = target as TaskToastDialog
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    // failures while dismissing are ignored
                }
            }
            2 -> {
                val fragment = target as UpdateVersionDialogFragment
                // Instead of acting directly, the click is handed to runThrottled with a 500L
                // argument and a ViewFactoryFunction built from the fragment and selector 1, so
                // any rate limiting happens inside that helper.
                fragment.runThrottled(500L, ViewFactoryFunction(fragment, 1))
            }
            26 -> {
                FeedBackDialogFragment.onViewClicked(target as FeedBackDialogFragment, view)
            }
            10 -> {
                (target as GameCenterRewardDialog).dismissAllowingStateLoss()
            }
            19 -> {
                ChatMiniUserCardBottomSheetDialogFragment.onViewClicked(
                    target as ChatMiniUserCardBottomSheetDialogFragment, view
                )
            }
            5 -> {
                // The listener may be null; the safe call below then makes the click do nothing.
                val listener: LuckyDrawView.OnLuckyDrawListener? =
                    (target as LuckyDrawAdapter.LuckyDrawItem).listener
                listener?.onDrawStart()
            }
            23 -> {
                SurpriseBoxResultDialog.onViewClicked(target as SurpriseBoxResultDialog, view)
            }
            11 -> {
                val fragment = target as GameLuckyMoneyBoxDialog
                // Same pattern as kind 2, but the action passed to runThrottled is a
                // ZeroArgDispatcher over the fragment with selector 13.
                fragment.runThrottled(500L, ZeroArgDispatcher(fragment, 13))
            }
            12 -> {
                MateVoiceFragment.onPreviousClick(target as MateVoiceFragment, view)
            }
            27 -> {
                ActCenterActivity.onViewClicked(target as ActCenterActivity, view)
            }
            14 -> {
                CorpusSetBottomDialog.onAddClick(target as CorpusSetBottomDialog, view)
            }
            6 -> ResultDialogFragment.onCloseClick(target as ResultDialogFragment, view)
            18 -> SecurityVerificationActivity.onVerifyClick(target as SecurityVerificationActivity, view)
            4 -> MyBadgeWearActivity.onBackClick(target as MyBadgeWearActivity, view)
            3 -> SailMainFragment.onDismissClick(target as SailMainFragment, view)
            21 -> NewUserRewardDialogFragment.onJumpClicked(target as NewUserRewardDialogFragment, view)
            15 -> TUIBaseChatFragment.onViewClicked(target as TUIBaseChatFragment, view)
            20 -> CustomReferrerInfoDialog.onCloseClick(target as CustomReferrerInfoDialog, view)
            28 -> CreateEventActivity.onViewClicked(target as CreateEventActivity, view)
            1 -> {
                // In this branch target is a String rather than a screen object, and it becomes
                // the family_id query value of the URI opened below.
                val userId = target as String

                if (o_2.o()) return

                // Outside a debug build on the test environment, isRestrict is true only when the
                // current user's userType equals GUEST, so a null user from getUserInfo gives
                // false and the page still opens.
                val isRestrict: Boolean
                if (AccountState.isDebug() && AppUrls.isTestEnv){
                    // 测试环境游客也可以跳转公会
                    isRestrict = false
                }else{
                    val user = UserInfoService.getUserInfo()
                    isRestrict = user?.userType == "GUEST"
                }

                // Returning here skips the URI entirely, with no message shown.
                if (isRestrict){
                    return
                }
                // With a null UI bus service the safe call skips opening, so the click has no
                // effect; for a target of 42 the URI ends in family_id=42.
                val service = AppHelper.getUIBusService()
                service?.openUri("melnorix://melnorix/family_func/FamilyMainActivity?family_id=$userId", null)
            }
            25 -> {
                LuckyPacketSentFragment.onAllConditionSelected(target as LuckyPacketSentFragment, view)
            }
            24 -> BasePacketSentListDialogFragment.selectFirstTab(target as BasePacketSentListDialogFragment, view)

            else -> EventDetailsActivity.onUnsubscribeButtonClick(target as EventDetailsActivity, view)
        }
    }
}
