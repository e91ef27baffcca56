/*
 * Dispatches a View click to one of the actions numbered by actionId, mostly handlers for dialogs,
 * chat pages and user pages, and every value outside 0..28 reaches the open-packet dialog's close
 * handler. target is cast to the type each branch expects, so the creator must pair target with
 * actionId; a mismatch throws ClassCastException. Several branches share guards: a
 * FastClickChecker check, or runThrottled with 500L. Branches 24 and 28 receive a view binding
 * instead of a dialog object. Most branches pass the clicked View to a static handler on the
 * target's class.
 */
package app.click.dispatch

import common.FastClickChecker
import app.util2.AccountState
import androidx.lifecycle.ViewModelProvider
import com.melnorix.user.viewmodel.GameCenterTaskViewModel
import android.content.Context
import android.view.View
import be.ZeroArgDispatcher
import com.netease.tech.uibus.UIRouter
import com.drarerix.ngame.sail.ui.SailAskHelpFragment
import com.melnorix.user.badges.ActionHandler1 as BadgeRouteFunction
import com.melnorix.user.badges.UserBadgesContainerFragment
import com.melnorix.user.delete.DeleteUserFragment
import com.melnorix.user.sign.ResultDialogFragment
import com.melnorix.user.ui.CpDisBandDialogFragment
import com.melnorix.user.ui.MeDoorListFragment
import com.melnorix.user.ui.ShareToChatFragment
import com.melnorix.user.ui.UserCenterActionFunction
import com.melnorix.user.ui.activity.CpInviteSearchActivity
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.game.GameCenterTaskDialogFragment
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.melnorix.user.ui.setting.LanguageFragment
import com.melnorix.user.ui.setting.SettingFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog
import com.tencent.qcloud.tuikit.tuichat.dialog.DialogActionInvoker
import com.tencent.qcloud.tuikit.tuichat.ui.view.MessageGuideView
import com.tencent.qcloud.tuikit.tuichat.util.MessageResendOrDeleteDialog
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.ConversationMenuFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopViewHolder
import com.galviza.audiolive.common.actdialog.ActDialogFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding
import com.galviza.audiolive.common.databinding.DialogTaskNotifyGirlBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.CallBottomDialogFragment
import com.galviza.audiolive.common.dialog.CommonBottomSheetDataPickerDialog
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.dialog.MatchCommonDialog
import com.galviza.audiolive.common.dialog.TaskNotifyDialog
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment
import com.galviza.audiolive.common.emoji.adapter.EmojiViewHolder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.utils.EventTracker
import db.EmojiClickListener
import router.RouteNavigator

/**
 * Click listener that runs one of several actions, selected by [actionId], on [target].
 */
class UserActionClickListener(
    @JvmField val target: Any?,
    @JvmField val actionId: Int,
) : View.OnClickListener {
    /**
     * Only the static handlers receive v; the inline branches act on target alone.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // The cast accepts a null url, which goes unchanged into BadgeRouteFunction(3).
                // Its result is cast to String before routing.
                val url = target as String?
                // Nothing happens while FastClickChecker.isFastClick() returns true; the same check guards actions 1, 5
                // and 25.
                if (!FastClickChecker.isFastClick()) {
                    var isGuest = false
                    // A "GUEST" userType blocks the page; a missing user info counts as non-guest.
                    run {
                        val info: UserInfo? = UserInfoService.getUserInfo()
                        isGuest = info?.userType == "GUEST"
                    }
                    if (!isGuest) {
                        val router: UIRouter? = AppHelper.getRouter()
                        // With a null router the safe call skips the whole step, and the URI
                        // argument is never computed.
                        router?.openUri(BadgeRouteFunction(3).invoke(url) as String, null)
                    }
                }
            }

            1 -> {
                val holder = target as EmojiViewHolder
                val emojiInfo: EmojiInfo? = holder.emojiInfo
                // && short-circuits, so FastClickChecker.isFastClick() is consulted only when an
                // emoji is bound to the holder.
                if (emojiInfo != null && !FastClickChecker.isFastClick()) {
                    val listener: EmojiClickListener? = holder.listener
                    // A null listener means the click is dropped without error.
                    listener?.onEmojiClick(emojiInfo)
                }
            }

            2 -> SailAskHelpFragment.onBackClick(target as SailAskHelpFragment, v)
            3 -> UserBadgesContainerFragment.onActivityClick(target as UserBadgesContainerFragment, v)
            // Here target is the CustomViewDialog itself, not the DeleteUserFragment whose static
            // handler runs.
            4 -> DeleteUserFragment.onDeleteDialogClick(
                target as CustomViewDialog,
                v
            )

            5 -> {
                val context = target as Context
                if (!FastClickChecker.isFastClick()) {
                    RouteNavigator.getInstance()
                    // Opens the wallet with refer "wallet" and then tracks the Wallet button with
                    // immediate = true. Both happen only when the fast-click check passes.
                    RouteNavigator.build("/wallet/WalletActivity").withString("refer", "wallet").navigation(context)
                    EventTracker.trackEvent("me_button_click", itemId = "Wallet", immediate = true)
                }
            }

            // Same function type as BadgeActionClickListener action 8, invoked with 1 instead of
            // 2.
            6 -> (target as UserCenterActionFunction).invoke(1)
            7 -> ResultDialogFragment.onResultClick(target as ResultDialogFragment, v)
            8 -> CpDisBandDialogFragment.onDisbandClick(target as CpDisBandDialogFragment, v)
            9 -> MeDoorListFragment.onBackClick(target as MeDoorListFragment, v)
            10 -> ShareToChatFragment.onCloseClick(target as ShareToChatFragment, v)
            11 -> CpInviteSearchActivity.onCpBtnClick(target as CpInviteSearchActivity, v)
            12 -> MyCpBaseActivity.onMenuClick(target as MyCpBaseActivity, v)
            // dismissAllowingStateLoss closes the dialog even after its host has saved instance
            // state, where dismiss would throw.
            13 -> (target as GameCenterTaskDialogFragment).dismissAllowingStateLoss()
            // no caller creates case 14 (its action class, PendingAction, is not in the build)
            14 -> throw IllegalStateException("no caller creates case 14")

            15 -> MateVoiceFragment.onRecordClick(target as MateVoiceFragment, v)
            16 -> LanguageFragment.onSaveClick(target as LanguageFragment, v)
            17 -> SettingFragment.onBackClick(target as SettingFragment, v)
            18 -> CorpusEditVoiceBottomDialog.onCloseClick(target as CorpusEditVoiceBottomDialog, v)
            19 -> MessageGuideView.onCloseClick(target as MessageGuideView, v)
            20 -> MessageResendOrDeleteDialog.onResendClick(target as MessageResendOrDeleteDialog, v)
            21 -> ConversationMenuFragment.onClearHistoryMsgClick(target as ConversationMenuFragment, v)
            22 -> ConversationTopViewHolder.onItemClick(target as ConversationTopViewHolder, v)
            23 -> {
                val fragment = target as ActDialogFragment
                // The throttled work is ZeroArgDispatcher(fragment, 25). closeDialog then runs on
                // every click, outside runThrottled, whatever runThrottled does with the
                // dispatcher.
                runThrottled(fragment, 500L, ZeroArgDispatcher(fragment, 25))
                fragment.closeDialog()
            }

            // The consent handler receives the dialog's view binding as target, not the dialog.
            24 -> CMPGoogleDialog.onConsentClick(target as DialogCmpGoogleBinding, v)
            25 -> {
                val fragment = target as CallBottomDialogFragment
                if (!FastClickChecker.isFastClick()) {
                    val router: UIRouter? = AppHelper.getRouter()
                    router?.openUri(
        String.format(
                            "melnorix://melnorix/match/audioImCall?userId=%s&userAvatar=%s&isAnchor=%s&from=%s",
                            fragment.userId as String,
                            fragment.userAvatar as String,
                            fragment.isAnchor as String,
                            fragment.from as String
                        ),
                        null
                    )
                    // The dialog is dismissed only when the route step ran, never while FastClickChecker.isFastClick() is
                    // true.
                    fragment.dismissAllowingStateLoss()
                }
            }

            26 -> {
                val dialog = target as CommonBottomSheetDataPickerDialog
                // As in action 23, the work goes through runThrottled with 500L. Here it is
                // DialogActionInvoker(dialog, 2), and nothing runs after it.
                runThrottled(dialog, 500L, DialogActionInvoker(dialog, 2))
            }

            27 -> MatchCommonDialog.onCloseClick(target as MatchCommonDialog, v)
            // As in action 24, target is a view binding, passed to TaskNotifyDialog's handler.
            28 -> TaskNotifyDialog.onGirlCardClick(target as DialogTaskNotifyGirlBinding, v)
            else -> {
                // Reached by any actionId not listed above, including negative ones, so target
                // must then be a BaseOpenPacketDialogFragment.
                val fragment = target as BaseOpenPacketDialogFragment
                BaseOpenPacketDialogFragment.onCloseClick(fragment, v)
            }
        }
    }
}
