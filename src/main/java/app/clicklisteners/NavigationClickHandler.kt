/*
 * Implements one click listener that serves many screens. The kind given at construction picks a
 * branch in onClick, and target is cast to the type that branch expects, so a mismatched kind and
 * target pair fails with ClassCastException only when tapped. Most branches forward the target and
 * view to a static handler on the owning screen. A few act on the target directly, and kinds 1 and
 * 17 open URIs through the UI bus service.
 */
package app.clicklisteners

import common.FastClickChecker
import android.view.View

import com.netease.plugin.webcontainer.activities.BaseWebViewActivity
import com.netease.tech.uibus.UIBusService
import com.melnorix.user.badges.PreviewTitleDialogFragment
import com.melnorix.user.badges.ActionHandler1 as UriTransform
import com.melnorix.user.badges.UserBadgesHonorFragment
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.ui.BottomMenuNewFragment
import com.melnorix.user.ui.HomepageMeFragment
import com.melnorix.user.ui.UserBirthdaySelectorDialog
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.mate.MateDataFragment
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.melnorix.user.ui.me.HomePageMeV2Fragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.setting.MessageSettingsActivity
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditImageBottomDialog
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.CommonWebViewBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.DialogActionFunction
import com.galviza.audiolive.common.dialog.RecRoomDialog
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.dialog.packet.detail.LuckyPacketDetailDataViewHolder
import com.galviza.audiolive.common.loadsir.ErrorWhiteBgCallback
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.dialog.feedback.FeedBackDialogFragment
import com.galviza.audiolive.fragment.MatchingFragment
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.func.actcenter.dialog.BottomSheetStartTimePickerDialog

import app.data.model.FamilyInfo
import app.util2.AccountState

/**
 * Click listener whose action is selected by [kind], using [target].
 */
class NavigationClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * view is nullable. The branches that write view!! throw NullPointerException on a null view,
     * while the others pass null straight through to their handler.
     */
    override fun onClick(view: View?) {
        // Kinds 1 through 28 each have a branch. Kind 0 and every other value fall to the else
        // branch, which casts target to BottomSheetStartTimePickerDialog and runs
        // DialogActionFunction(target, 12) through runThrottled with 500L.
        when (kind) {
            // 0 was the LINE SDK login button's click; that SDK is not part of the build.
            1 -> {
                // target is the raw link. It passes through UriTransform(3) before it is opened,
                // and its result is cast to String.
                val uri = target as String
                // When FastClickChecker.isFastClick() is true, nothing opens at all.
                if (!FastClickChecker.isFastClick()) {
                    // Guests may not open the link unless the test-environment bypass is active
                    if (!AccountState.isEnabled() || !AppUrls.isTestEnv) {
                        // A missing user gives a null userType, which is not "GUEST", so the link
                        // opens. A missing UI bus service makes the tap silently do nothing.
                        if (UserInfoService.getUserInfo()?.userType != "GUEST") {
                            AppHelper.getUIBusService()?.openUri(UriTransform(3).invoke(uri) as String, null)
                        }
                    } else {
                        // Makes the same call as the guest path. The only difference is that the
                        // guest check is skipped here.
                        AppHelper.getUIBusService()?.openUri(UriTransform(3).invoke(uri) as String, null)
                    }
                }
            }
            2 -> {
                BaseWebViewActivity.onCloseButtonClick(target as BaseWebViewActivity, view)
            }
            3 -> {
                PreviewTitleDialogFragment.onWearClick(target as PreviewTitleDialogFragment, view!!)
            }
            4 -> {
                UserBadgesHonorFragment.onUserCenterClick(target as UserBadgesHonorFragment, view!!)
            }
            5 -> {
                CommonBadgeWearFragment.forwardRetryClick(target as CommonBadgeWearFragment, view!!)
            }
            // The view is ignored and the callback always receives 3.
            6 -> {
                (target as Function1<Int, Unit>).invoke(3)
            }
            // dismissAllowingStateLoss lets the tap close the sheet even after the fragment's
            // state has been saved.
            7 -> {
                (target as BottomMenuNewFragment).dismissAllowingStateLoss()
            }
            8 -> {
                HomepageMeFragment.onProfileClick(target as HomepageMeFragment, view!!)
            }
            9 -> {
                UserBirthdaySelectorDialog.onConfirmClick(target as UserBirthdaySelectorDialog, view!!)
            }
            10 -> {
                // Here target is the user's data, not a fragment. The static handler receives the
                // UserInfo itself.
                UserCenterFragment.copyUserId(target as UserInfo, view!!)
            }
            11 -> {
                // FamilyInfo is passed with the view, which may be null.
                UserCenterFragment.onFamilyClick(target as FamilyInfo, view)
            }
            12 -> {
                MateDataFragment.showDatePickerDialog(target as MateDataFragment, view!!)
            }
            // The only branch that calls an instance method on the target instead of a static
            // forwarder.
            13 -> {
                (target as MateVoiceFragment).onDeleteClick(view!!)
            }
            14 -> {
                HomePageMeV2Fragment.performTopIdClick(target as HomePageMeV2Fragment, view!!)
            }
            15 -> {
                HomePageMeV3Fragment.onProfileBackClick(target as HomePageMeV3Fragment, view!!)
            }
            16 -> {
                MessageSettingsActivity.onSettingsClick(target as MessageSettingsActivity, view)
            }
            17 -> {
                val item = target as BlockedUserInfo

                val defaultFlag = UserLinkInfoViewHolder.defaultFlag
                // Unlike kind 1, there is no fast-click or guest check here. The service comes
                // from ServiceLocator, and when it is absent the tap does nothing.
                ServiceLocator.getService(UIBusService::class.java)?.openUri(item.jumpUrl, null)
            }
            18 -> {
                CorpusEditImageBottomDialog.onAddPhotoClick(target as CorpusEditImageBottomDialog, view)
            }
            19 -> {
                ConversationTopFragment.onActivityCenterClick(target as ConversationTopFragment, view)
            }
            20 -> {
                CommonWebViewBottomSheetDialogFragment.onCloseClick(target as CommonWebViewBottomSheetDialogFragment, view)
            }
            // Uses plain dismiss, unlike kind 7's state-loss variant.
            21 -> {
                (target as RecRoomDialog).dismiss()
            }
            22 -> {
                LuckyPacketSentFragment.onCoinsPlus(target as LuckyPacketSentFragment, view)
            }
            23 -> {
                val data = (target as LuckyPacketDetailDataViewHolder).item
            }
            24 -> {
                ErrorWhiteBgCallback.notifyReload(target as ErrorWhiteBgCallback, view)
            }
            25 -> {
                FeedBackDialogFragment.handleSubmitClick(target as FeedBackDialogFragment, view)
            }
            26 -> {
                MatchingFragment.onFilterButtonClick(target as MatchingFragment, view!!)
            }
            27 -> {
                RoomFragment.onCustomServiceClicked(target as RoomFragment, view)
            }
            28 -> {
                MatchFriendsFragment.onPaidRetryClick(target as MatchFriendsFragment, view)
            }
            else -> {
                (target as BottomSheetStartTimePickerDialog).runThrottled(500L, DialogActionFunction(target, 12))
            }
        }
    }
}
