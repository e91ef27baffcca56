/*
 * Acts as a one-argument callback bound to a receiver (valueId) and a branch number (actorId);
 * each call casts the receiver and the incoming value and hands them on. Most branches forward
 * both to a static handler on the receiver's class. A few update views or LiveData inline: a
 * countdown display, a button list built from a find-friends model, and a gift-task banner. Any
 * actorId outside 0 to 28 falls to the gift-task branch, which casts the receiver to a binding, so
 * pairing an id with the wrong receiver throws ClassCastException when invoke runs.
 */
package com.melnorix.user.badges

import android.view.View
import androidx.lifecycle.MediatorLiveData
import com.melnorix.user.badges.fragment.BadgeWearingPreviewDialogFragment
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.model.PhotoListWrapper
import com.melnorix.user.model.TextsModel
import com.melnorix.user.net.model.rp.GameCenterRp
import com.melnorix.user.sign.LuckyDrawDialogFragment
import com.melnorix.user.ui.HomepageMeFragment
import com.melnorix.user.ui.MeDoorListFragment
import com.melnorix.user.ui.PhotoEditFragment
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.game.GameCenterTaskDialogFragment
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.melnorix.user.ui.me.HomePageMeV3BottomFragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.setting.MessageSettingsActivity
import com.melnorix.user.viewmodel.UserCenterViewModel
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplySpeedDialogFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import com.galviza.audiolive.common.data.match.MatchDetail
import com.galviza.audiolive.common.dialog.CustomReferrerInfoDialog
import com.galviza.audiolive.common.fragment.PageBaseFragment
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.fragment.model.FindFriendsEnterModel
import com.galviza.func.actcenter.bean.SubscribeResultBean
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.member.MemberAllFragment
import com.galviza.func.family.ui.FamilyCreateActivity
import com.galviza.func.gonghui.ui.fragment.GuildBaseFragment
import com.galviza.func.match.end.ChatEndFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.lantaren.databinding.TrtcvoiceroomGiftTaskBinding
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import app.data.model.FamilyInfo
import app.data.model.TaskGift
import family.model.NoActivityInfo
import app.prefs.DataHolder
import java.util.Locale

/**
 * valueId holds the object each branch treats as its receiver, and actorId picks the branch; both
 * are fixed, so only the value argument differs between calls.
 */
class BadgeRefreshAction(
    @JvmField val valueId: Any?,
    @JvmField val actorId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (actorId) {
            // Nullable casts let a null receiver or value reach the handler, which then decides
            // how to treat it.
            0 -> MyTitleWearFragment.onTitleItemEvent(valueId as MyTitleWearFragment?, value as DataHolder?)
            1 -> UserBadgeListFragment.handleLoadingFlag(valueId as UserBadgeListFragment?, value as Boolean?)
            2 -> UserBadgesHonorFragment.onBottomUserChanged(valueId as UserBadgesHonorFragment?, value as BadgeScoreRankingData?)
            3 -> {
                val fragment = valueId as BadgeWearingPreviewDialogFragment
                // Both casts here are non-null, so a null receiver or value throws instead of
                // being ignored.
                val booleanValue = value as Boolean
                // resultReceived is set for both true and false, but only true dismisses;
                // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
                // after state is saved.
                fragment.resultReceived = true
                if (booleanValue) {
                    fragment.dismissAllowingStateLoss()
                }
                Unit
            }
            4 -> CommonBadgeWearFragment.forwardProgressDone(valueId as CommonBadgeWearFragment?, value as Boolean?)
            5 -> LuckyDrawDialogFragment.onDismissEvent(valueId as LuckyDrawDialogFragment?, value as LuckyDrawDialogFragment.DismissEvent?)
            6 -> HomepageMeFragment.onUserInfoLoaded(valueId as HomepageMeFragment?, value as UserInfo?)
            7 -> MeDoorListFragment.onFamilyChanged(valueId as MeDoorListFragment?, value as FamilyInfo?)
            // The list itself is type-checked, but its elements are not, so a wrong element type
            // surfaces later inside the handler.
            8 -> PhotoEditFragment.onPhotosChanged(valueId as PhotoEditFragment?, uncheckedCast(value as List<*>?))
            9 -> GameCenterFragment.onGameCenterLoaded(valueId as GameCenterFragment?, value as GameCenterRp?)
            10 -> MyCpBaseActivity.submitTaskList(valueId as MyCpBaseActivity?, uncheckedCast(value as List<*>?))
            11 -> {
                val fragment = valueId as GameCenterTaskDialogFragment
                // value is a second count; 3725 gives hours 1, minutes 2 and seconds 5. Hours are
                // not wrapped at 24, so 90000 seconds gives 25 hours.
                val seconds = value as Long
                val hours = (seconds / 60) / 60
                val minutes = (seconds / 60) % 60
                val secs = seconds % 60
                val locale = Locale.US
                // Locale.US keeps ASCII digits whatever the device locale; %02d pads to two
                // digits, so 3725 shows 01:02:05, while hours of 100 or more show three digits.
                fragment.binding.hoursText.setText(String.format(locale, "%02d", hours))
                fragment.binding.minutesText.setText(String.format(locale, "%02d", minutes))
                fragment.binding.secondsText.setText(String.format(locale, "%02d", secs))
                Unit
            }
            12 -> MateVoiceFragment.onTextsLoaded(valueId as MateVoiceFragment?, value as TextsModel?)
            13 -> HomePageMeV3BottomFragment.onVipChanged(valueId as HomePageMeV3BottomFragment?, value as Boolean?)
            14 -> HomePageMeV3Fragment.onLiveStateChanged(valueId as HomePageMeV3Fragment?, value as String?)
            15 -> MessageSettingsActivity.onSettingChanged(valueId as MessageSettingsActivity?, value as Boolean?)
            // postValue hands the photo list to the main thread, so this branch may be called from
            // a background thread.
            16 -> {
                (valueId as UserCenterViewModel).photoList.postValue((value as PhotoListWrapper).photos)
                Unit
            }
            17 -> IMReplySpeedDialogFragment.onReplySpeedListChanged(
                valueId as IMReplySpeedDialogFragment?,
                uncheckedCast(value as ArrayList<*>?),
            )
            18 -> CustomReferrerInfoDialog.onAdGroupsChanged(valueId as CustomReferrerInfoDialog?, uncheckedCast(value as List<*>?))
            19 -> PageBaseFragment.onNoMoreDataChanged(valueId as PageBaseFragment<*>?, value as Boolean?)
            20 -> {
                // Generic types are erased, so only MediatorLiveData itself is checked and the
                // element type is assumed.
                val liveData = valueId as MediatorLiveData<List<FindFriendsEnterModel.ButtonInfo>>
                val buttons = (value as FindFriendsEnterModel).buttonInfos
                // A null or empty buttonInfos becomes a fresh empty list, so observers never
                // receive null; setValue requires the main thread, unlike the postValue calls
                // above.
                if (buttons.isNullOrEmpty()) {
                    liveData.setValue(arrayListOf())
                } else {
                    liveData.setValue(buttons)
                }
                Unit
            }
            21 -> EventDetailsActivity.onSubscribeResult(valueId as EventDetailsActivity?, value as SubscribeResultBean?)
            22 -> BackpackListFragment.onTimeDeltaChanged(valueId as BackpackListFragment?, value as Long?)
            23 -> MemberAllFragment.applyActivityInfo(valueId as MemberAllFragment?, value as NoActivityInfo?)
            24 -> FamilyCreateActivity.handleCreateSuccess(valueId as FamilyCreateActivity?, value as Long?)
            25 -> GuildBaseFragment.onPageStateChanged(valueId as GuildBaseFragment<*>?, value as Int?)
            26 -> ChatEndFragment.onMatchDetail(valueId as ChatEndFragment?, value as MatchDetail?)
            27 -> CallResponseFragment.updateStatusText(valueId as CallResponseFragment?, value as String?)
            // The incoming value is ignored; any call on this branch dismisses the dialog.
            28 -> {
                (valueId as PurchaseRoomLockDialogFragment).dismissAllowingStateLoss()
                Unit
            }
            else -> {
                // Every actorId without its own branch reaches this code, so the receiver must be
                // a gift-task binding.
                val binding = valueId as TrtcvoiceroomGiftTaskBinding
                val progressView = binding.giftTask
                val giftTask = value as TaskGift?
                // The task is shown unless it is missing or its status is 3
                val showTask = giftTask != null && giftTask.status != 3
                // The whole banner is hidden when there is no task or the task is in status 3.
                binding.root.visibility = if (showTask) View.VISIBLE else View.GONE
                if (showTask) {
                    progressView.loadImageDefault(giftTask?.url, 6)
                    // Status 1 shows the time view and status 2 shows the get view; any other
                    // visible status, such as 0, hides both while the banner stays shown.
                    binding.time.visibility = if (giftTask?.status == 1) View.VISIBLE else View.GONE
                    binding.get.visibility = if (giftTask?.status == 2) View.VISIBLE else View.GONE
                    if (giftTask?.status == 2) {
                        // Only status 2 forces the progress to full; for other statuses the
                        // progress is left at whatever value it already had.
                        progressView.setProgress(1.0f)
                    }
                }
                Unit
            }
        }
    }
}

// Hands an already type-checked list to a callee that expects a typed list; element types are not checked.
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T
