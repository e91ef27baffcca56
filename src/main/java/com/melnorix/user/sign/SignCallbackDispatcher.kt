/*
 * Routes one incoming callback value to a handler chosen by caseIndex, so a single Function1 class
 * can stand in for many observer and listener lambdas. The target field holds the receiver: a
 * fragment, activity, dialog or helper, or, in case 25, another function. invoke casts both target
 * and value to the types that case expects. Most cases pass both to a static handler on the
 * target's class, while cases 20, 26 and 27 apply the value inline. A wrong pairing of target,
 * index and value type throws only when a value arrives.
 */
package com.melnorix.user.sign

import android.view.View
import com.melnorix.user.net.model.rp.IntimacyGiftInfoRp
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.UserInfoEditFragment
import com.melnorix.user.ui.me.HomePageMeV2Fragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.searchFriend.RecommendUserFragment
import com.melnorix.user.ui.setting.MatchSwitchActivity
import com.melnorix.user.ui.setting.UserLinkFragment
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditTextBottomDialog
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog
import com.tencent.qcloud.tuikit.tuiconversation.event.ConversationTopNumEvent
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopShowFragment
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.emoji.EmojiListFragment
import com.galviza.audiolive.common.fragment.PageBaseFragment
import com.galviza.audiolive.common.fragment.SelectGenderFragment
import com.galviza.audiolive.common.widget.active.ActiveFragment
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.dialog.BottomSheetStartTimePickerDialog
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.member.MemberFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.match.utils.CallServiceImpl
import com.galviza.func.lantaren.data.RecommendMater
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.ui.helper.Active3Helper
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import com.galviza.func.lantaren.ui.mate.MateFragment
import event.DeleteEvent
import event.FollowEvent
import event.KickEvent
import event.MessageReadEvent
import event.VisibilityEvent
import family.model.TextMessage
import app.prefs.DataItem
import app.data.model.TaskGift

class SignCallbackDispatcher(
    val target: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Generic casts such as List<List<Float?>>, List<Nothing> and Function1<Boolean, Unit> are
     * checked only against the raw type, so element and parameter types are not checked here. The
     * when matches by value, so listing cases 6 and 19 out of order changes nothing. Any index not
     * listed, including negatives and values above 28, reaches MateFragment.onVoiceClick.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> ResultDialogFragment.handleError(target as ResultDialogFragment, p1 as Throwable)
        1 -> CpConfidantInviteBaseDialogFragment
            .onGiftInfoChanged(target as CpConfidantInviteBaseDialogFragment, p1 as IntimacyGiftInfoRp)
        2 -> UserCenterFragment.onUserEvent(target as UserCenterFragment, p1 as DataItem)
        3 -> UserInfoEditFragment.finishIfSaved(target as UserInfoEditFragment, p1 as Boolean)
        4 -> HomePageMeV2Fragment.onRefreshEvent(target as HomePageMeV2Fragment, p1 as FollowEvent)
        5 -> HomePageMeV3Fragment.onViewModelRefresh(target as HomePageMeV3Fragment, p1 as FollowEvent)
        7 -> MatchSwitchActivity.onVoiceMatchResult(target as MatchSwitchActivity, p1 as Boolean)
        8 -> UserLinkFragment.onSearchKeywordChanged(target as UserLinkFragment, p1 as String)
        9 -> CorpusEditTextBottomDialog.onSaveResult(target as CorpusEditTextBottomDialog, p1 as Boolean)
        10 -> CorpusEditVoiceBottomDialog.onSaveResult(target as CorpusEditVoiceBottomDialog, p1 as Boolean)
        11 -> ConversationTopFragment.onConversationRefreshEvent(target as ConversationTopFragment, p1 as KickEvent)
        12 -> ConversationTopShowFragment.handleTopNumEvent(target as ConversationTopShowFragment, p1 as ConversationTopNumEvent)
        13 -> MainActivity.onMeUnreadChanged(target as MainActivity, p1 as Boolean)
        // p1 is cast as nullable, so a null load state is passed through to the handler unchanged.
        14 -> GameLevelDialogFragment.handleLoadState(target as GameLevelDialogFragment, p1 as Int?)
        15 -> EmojiListFragment.handleEmojiList(target as EmojiListFragment, p1 as List<List<Float?>>)
        16 -> PageBaseFragment.onPageListChanged(target as PageBaseFragment<*>, p1 as List<Nothing>)
        17 -> SelectGenderFragment.onSelectionChanged(target as SelectGenderFragment, p1 as Int?)
        18 -> ActiveFragment.loadOnViewCreated(target as ActiveFragment, p1 as MessageReadEvent)
        21 -> EventDetailsActivity.onEventDetailUpdated(target as EventDetailsActivity, p1 as CenterEventDetailBean)
        22 -> BackpackListFragment.onRefreshEvent(target as BackpackListFragment, p1 as VisibilityEvent)
        23 -> MemberFragment.updateTitleFromEvent(target as MemberFragment, p1 as TextMessage)
        24 -> FamilyMainActivity.finishOnEvent(target as FamilyMainActivity, p1 as Long)
        // Here target is itself the result callback, not a view, and CallServiceImpl receives it
        // together with the Boolean.
        25 -> CallServiceImpl.dispatchResult(target as Function1<Boolean, Unit>, p1 as Boolean)
        6 -> RecommendUserFragment.onRecommendListChanged(target as RecommendUserFragment, p1 as List<Nothing>)
        19 -> MatchFriendsFragment.onFinishEvent(target as MatchFriendsFragment, p1 as DeleteEvent)
        20 -> (target as BottomSheetStartTimePickerDialog).run {
            // The picked time is stored on the dialog before the length check, so it is kept even
            // when the array is too short to log.
            timeParts = p1 as IntArray
            // The log reads indices 0 to 4, so it runs only when the array has at least five
            // entries.
            if (timeParts!!.size > 4) {
                Log.d(
                    "BottomSheetTimePickerDialog", "timePicker listener, time: " +
                        "${timeParts?.get(0)}-${timeParts?.get(1)}-${timeParts?.get(2)}-" +
                        "${timeParts?.get(3)}-${timeParts?.get(4)}"
                )
            }
        }
        26 -> (target as PurchaseRoomLockDialogFragment).let { fragment ->
            (p1 as Int?).let {
                // A null state is not zero, so it takes the same path as any non-zero value. The
                // tip text is only ever made visible here, never hidden.
                if(it != 0) {
                    fragment.binding.tipText.visibility = View.VISIBLE
                }
                // Zero sets isSubmitting and shows the progress bar. For example, a value of 1 or
                // null gives isSubmitting false, a hidden bar and a visible tip.
                fragment.isSubmitting = it == 0
                fragment.binding.progressBar.visibility = if(it==0) View.VISIBLE else View.GONE
            }
        }
        27 ->  (target as Active3Helper).run {
            (p1 as TaskGift?).let {
                // Item 1 is selected only for a non-null gift whose status is not 3. A null gift
                // or status 3 deselects it; for example, status 1 selects and status 3 deselects.
                if(it != null) {
                    if(it.status != 3){
                        select(1)
                    } else {
                        deselect(1)
                    }
                } else {
                    deselect(1)
                }

            }
            Unit
        }

        28 -> InviteUserListFragment.hideProgressBarOnInvite(target as InviteUserListFragment, p1 as Boolean)
        else -> MateFragment.onVoiceClick(target as MateFragment, p1 as RecommendMater)
    }
}
