/*
 * Routes a view click to one of many unrelated screen actions, chosen by the integer action code
 * fixed at construction, while target carries whatever object that action needs. onClick casts
 * target to the type its branch expects, so whoever builds the listener must pair code and target
 * correctly; a mismatch fails only at click time. Most branches forward to a static helper on the
 * owning screen together with the clicked view. A few act inline: guest-gated routing, throttled
 * closing, chat entry and a debug toggle. Any code outside 0 to 28 falls through to dismissing a
 * PicPreviewDialogFragment.
 */
package app.click.dispatch

import common.FastClickChecker
import android.content.Context
import android.view.View

import com.facebook.login.DeviceAuthDialog
import com.melnorix.user.badges.UserBadgeDialogFragment
import com.melnorix.user.badges.UserBadgesFragment
import com.melnorix.user.badges.UserBadgesHomeFragment
import com.melnorix.user.badges.fragment.BadgeWearingPreviewDialogFragment
import com.melnorix.user.badges.fragment.SingleBadgeDetailPreviewDialogFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.UserInfoEditFragment
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.me.HomePageMeV2Fragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.searchFriend.RecommendUserFragment
import com.melnorix.user.ui.setting.UserLinkFragment
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditImageBottomDialog
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog
import com.tencent.qcloud.tuikit.tuichat.dialog.GroupReportFragment
import com.tencent.qcloud.tuikit.tuichat.dialog.MessageChatTaskDialog
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplySpeedDialogFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageShareH5ActivityHolder
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.ConversationMenuFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.PicPreviewDialogFragment
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.databinding.ActivityDebugBinding
import com.galviza.ui_component.titleBar.TitleBarFragment

import app.util2.AccountState
import app.router.ServiceRouter
import kotlin.jvm.internal.Ref

/**
 * The runtime type of target is decided by action, and only branch 0 casts to a nullable type, so
 * a null target fails in every other branch.
 */
class ActionClickListener(val target: Any?, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A null family id is accepted here and is interpolated into the URI as the text
                // null.
                val familyId = target as String?
                if (!FastClickChecker.isFastClick()) {
                    // Guests may not open the family page, unless in a debug build against the test environment
                    val isGuest = if (AccountState.isDebug() && AppUrls.isTestEnv) {
                        false
                    } else {
                        // If no user info is loaded the comparison is false, so a missing profile
                        // is treated as not a guest and the page opens.
                        UserInfoService.getUserInfo()?.userType == "GUEST"
                    }
                    if (!isGuest) {
                        // A family id of 42 yields the URI ending family_id=42; if getRouter
                        // returns null nothing opens.
                        AppHelper.getRouter()?.openUri("melnorix://melnorix/family_func/FamilyMainActivity?family_id=$familyId", null)
                    }
                }
            }
            // Back goes through the hosting activity; if the fragment is detached, activity is
            // null and the click is ignored.
            1 -> {
                (target as TitleBarFragment).activity?.onBackPressed()
            }
            2 -> {
                // no caller creates case 2 (the login SDK's dialog holds this click in an internal the
                // served package does not expose)
                throw IllegalStateException("no caller creates case 2")
            }
            3 -> {
                (target as UserBadgeDialogFragment).dismissAllowingStateLoss()
            }
            4 -> {
                // Branches that pass v!! throw NullPointerException when onClick receives a null
                // view; branches 17, 19 to 25 and 27 pass the view on as given.
                UserBadgesFragment.onBackClicked(target as UserBadgesFragment, v!!)
            }
            5 -> {
                UserBadgesHomeFragment.onBackClick(target as UserBadgesHomeFragment, v!!)
            }
            6 -> {
                val fragment = target as BadgeWearingPreviewDialogFragment
                // The close is gated by runThrottled with a 500 ms window rather than by the
                // FastClickChecker call used in branch 0.
                fragment.runThrottled(500L) {
                    fragment.onCloseClick()
                }
            }
            7 -> {
                (target as SingleBadgeDetailPreviewDialogFragment).dismissAllowingStateLoss()
            }
            8 -> {
                (target as Context).let { ctx ->
                    CMPGoogleDialog.show(ctx, true)
                }
            }
            9 -> {
                // The callback is invoked with 1, while MemberClickListener branch 7 invokes the
                // same kind of callback with 2, so one callback can tell which listener fired.
                @Suppress("UNCHECKED_CAST")
                (target as (Int) -> Any?).invoke(1)
            }
            10 -> {
                UserCenterFragment.onUserIdClick(target as UserInfo, v!!)
            }
            11 -> {
                UserInfoEditFragment.onBirthdayClick(target as UserInfoEditFragment, v!!)
            }
            12 -> {
                GameCenterFragment.onGameLevelClick(target as GameCenterFragment, v!!)
            }
            13 -> {
                // target is a Ref.ObjectRef, the holder Kotlin uses for a captured var, so the
                // helper reads the value current at click time rather than at listener creation.
                MyCpBaseActivity.onPrivilegesMenuClick(target as Ref.ObjectRef<*>, v!!)
            }
            14 -> {
                val contactInfo = target as BlockedUserInfo
                // Chat opens with the blocked user's id, nickname and avatar; a null view passes a
                // null context, and if no ChatService is registered the click is ignored.
                ServiceRouter.findService(ChatService::class.java)?.enterC2CChat(v?.context, contactInfo.userId, contactInfo.nickName, contactInfo.headAvatar, null)
            }
            15 -> {
                HomePageMeV2Fragment.performTitleBarIdClick(target as HomePageMeV2Fragment, v!!)
            }
            16 -> {
                HomePageMeV3Fragment.onEditInfoClick(target as HomePageMeV3Fragment, v!!)
            }
            17 -> {
                RecommendUserFragment.onFollowAllClicked(target as RecommendUserFragment, v)
            }
            18 -> {
                UserLinkFragment.onVipViewClick(target as UserLinkFragment, v!!)
            }
            19 -> {
                CorpusEditImageBottomDialog.onCloseClick(target as CorpusEditImageBottomDialog, v)
            }
            20 -> {
                CorpusEditVoiceBottomDialog.onRefreshClick(target as CorpusEditVoiceBottomDialog, v)
            }
            21 -> {
                GroupReportFragment.onCancelClick(target as GroupReportFragment, v)
            }
            22 -> {
                MessageChatTaskDialog.onOkClicked(target as MessageChatTaskDialog, v)
            }
            23 -> {
                IMReplySpeedDialogFragment.onCloseClick(target as IMReplySpeedDialogFragment, v)
            }
            24 -> {
                MessageShareH5ActivityHolder.openActivityLink(target as MessageInfo, v)
            }
            25 -> {
                ConversationMenuFragment.onDeleteViewClick(target as ConversationMenuFragment, v)
            }
            26 -> {
                // Only the debug screen's binding works as target here, since the label of its
                // fifteenthButton is rewritten.
                val binding = target as ActivityDebugBinding
                // Toggles the SVGA player flag; the new state only lasts until the process is killed
                val wasEnabled = com.opensource.svgaplayer.c.h
                // The label is built from the old value: if it was false, the flag becomes true
                // and the label shows the enabled text.
                com.opensource.svgaplayer.c.h = !wasEnabled
                binding.fifteenthButton.text = "SVGA新机制（${if (!wasEnabled) "已开启" else "未开启"}）（杀死失效）"
            }
            27 -> {
                CMPGoogleDialog.onPolicyLinkClickD(target as DialogCmpGoogleBinding, v)
            }
            28 -> {
                CommonDialog.dismissOnClick(target as CommonDialog, v!!)
            }
            else -> {
                (target as PicPreviewDialogFragment).dismiss()
            }
        }
    }
}
