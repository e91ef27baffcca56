/*
 * Implements a no-argument provider that, by caseIndex, casts target to one screen or dialog class
 * and produces a value for it: a view binding, an adapter, a view model, or an argument read from
 * it. Most cases forward to a static helper on the target's class, while cases 4, 6 and 21 compute
 * their result inline. Case 21 inflates the act dialog layout and builds its binding by hand,
 * checking the required child views in a fixed order. Any index not matched, including negatives
 * and values above 28, falls through to the match friends binding.
 */
package com.melnorix.user.badges

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.melnorix.user.badges.fragment.BadgeHonorInstructionFragment
import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.badges.fragment.SingleBadgeDetailPreviewDialogFragment
import com.melnorix.user.delete.DeleteUserFragment
import com.melnorix.user.ui.GameCenterPlayTogetherFragment
import com.melnorix.user.ui.UserCenterBadgeFragment
import com.melnorix.user.ui.UserRoomInfoFragment
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.melnorix.user.ui.me.HomePageMeV3BottomFragment
import com.melnorix.user.ui.search.SearchFragment
import com.melnorix.user.ui.searchFriend.UserFriendFragment
import com.melnorix.user.ui.setting.AboutFragment
import com.melnorix.user.ui.setting.UserLinkFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditImageBottomDialog
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatPacketSentListDialog
import com.tencent.qcloud.tuikit.tuichat.dialog.MenuChatGroupUserIconOptionFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopShowFragment
import com.galviza.audiolive.common.actdialog.ActDialogFragment
import com.galviza.audiolive.common.databinding.FragmentActDialogBinding
import com.galviza.audiolive.common.dialog.MatchCommonDialog
import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.emoji.EmojiListFragment
import com.galviza.audiolive.common.fragment.WebViewFragment
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.common.widget.active.ActiveFragment
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment

/**
 * Dispatches a no-argument lambda on [target] by [caseIndex].
 */
class FragmentDispatchFunction(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : () -> Any? {

    /**
     * The return type is Any?, so each caller must know which type its caseIndex yields; case 4
     * can also yield null.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> PreviewTitleDialogFragment.wearTitle(target as PreviewTitleDialogFragment)
        1 -> UserBadgesContainerFragment.showRoomPage(target as UserBadgesContainerFragment)
        2 -> UserBadgesHonorListFragment.resolveViewModel(target as UserBadgesHonorListFragment)
        3 -> BadgeHonorInstructionFragment.createBinding(target as BadgeHonorInstructionFragment)
        // Null when the fragment has no arguments or the "ARG_ROOM_SHOW_ID" key is absent.
        4 -> (target as BadgeListPreviewDialogFragment).arguments?.getString("ARG_ROOM_SHOW_ID")
        5 -> CommonBadgeWearFragment.createGroupAdapter(target as CommonBadgeWearFragment)
        6 -> {
            val detail = (target as SingleBadgeDetailPreviewDialogFragment).getBadgeDetail()
            // Yields 10 only when a detail exists and its position is 0; a null detail makes the
            // comparison false, so it yields 5, as does position 3.
            if (detail?.position == 0) 10 else 5
        }
        7 -> DeleteUserFragment.createBinding(target as DeleteUserFragment)
        8 -> GameCenterPlayTogetherFragment.createAdapter(target as GameCenterPlayTogetherFragment)
        9 -> UserCenterBadgeFragment.lazyAdapter(target as UserCenterBadgeFragment)
        10 -> UserRoomInfoFragment.createJoinedFragment(target as UserRoomInfoFragment)
        11 -> EmptyHolderActivity.inflateBinding(target as EmptyHolderActivity)
        12 -> HomePageMeV3BottomFragment.createBinding(target as HomePageMeV3BottomFragment)
        13 -> SearchFragment.createToolBarBinding(target as SearchFragment)
        14 -> UserFriendFragment.requireParentViewModelOwner(target as UserFriendFragment)
        15 -> AboutFragment.inflateBinding(target as AboutFragment)
        16 -> UserLinkFragment.readRoomCover(target as UserLinkFragment)
        17 -> CorpusEditImageBottomDialog.onSaveAction(target as CorpusEditImageBottomDialog)
        18 -> ChatPacketSentListDialog.readBundleId(target as ChatPacketSentListDialog)
        19 -> MenuChatGroupUserIconOptionFragment.readChatId(target as MenuChatGroupUserIconOptionFragment)
        20 -> ConversationTopShowFragment.inflateBinding(target as ConversationTopShowFragment)
        21 -> {
            val frag = target as ActDialogFragment
            // Inflated with no parent and without attaching, so the root comes back unattached;
            // the later FrameLayout cast requires the layout's root to be a FrameLayout.
            val rootView = frag.layoutInflater
                .inflate(com.soldaren.melnorix.R.layout.fragment_act_dialog, null, false)

            // Bind the required child views, remembering the first one that is missing
            var missingId = com.soldaren.melnorix.R.id.close
            // Stays null unless every required child view is found, and that is what triggers the
            // exception at the end.
            var viewBinding: FragmentActDialogBinding? = null
            // missingId is set to each view's ID just before that view is looked up, so a failed
            // lookup leaves it naming that view; for example, if close and container are found but
            // imageView is not, the message names the imageView ID.
            val close = ViewBindings.findChildViewById<View>(rootView, com.soldaren.melnorix.R.id.close)
            if (close != null) {
                // The container ID comes from the com.appsflyer R class; the LinearLayout it finds
                // is only checked for presence and is not passed into the binding.
                missingId = com.appsflyer.R.id.container
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, com.appsflyer.R.id.container) != null) {
                    missingId = com.soldaren.melnorix.R.id.imageView
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(
                        rootView,
                        com.soldaren.melnorix.R.id.imageView
                    )
                    if (imageView != null) {
                        missingId = com.soldaren.melnorix.R.id.svga_view
                        val svgaView = ViewBindings.findChildViewById<SvgaView>(
                            rootView,
                            com.soldaren.melnorix.R.id.svga_view
                        )
                        if (svgaView != null) {
                            // Only close, imageView and svgaView are stored, together with the
                            // root cast to FrameLayout.
                            viewBinding = FragmentActDialogBinding(
                                rootView as FrameLayout,
                                close,
                                imageView,
                                svgaView
                            )
                        }
                    }
                }
            }
            // Throws NullPointerException with the resource name of the first missing view, so
            // callers get either a complete binding or an exception.
            viewBinding ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(missingId)}"
            )
        }
        22 -> MatchCommonDialog.inflateBinding(target as MatchCommonDialog)
        23 -> BasePacketDetailDialogFragment.readRedInfo(target as BasePacketDetailDialogFragment)
        24 -> LuckyPacketListSubFragment.readFamilyId(target as LuckyPacketListSubFragment)
        25 -> EmojiFragment.getFromArg(target as EmojiFragment)
        26 -> EmojiListFragment.createAdapter(target as EmojiListFragment)
        27 -> WebViewFragment.createBinding(target as WebViewFragment)
        28 -> ActiveFragment.readRoomId(target as ActiveFragment)
        else -> MatchFriendsFragment.createBinding(target as MatchFriendsFragment)
    }

}
