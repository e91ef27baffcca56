/*
 * Supplies values on demand through a Function0 whose branch is chosen by an integer selector
 * fixed at construction; the values include view bindings, fragment arguments, view models and a
 * few side effects. A caller can hold an instance as a lazy or deferred value and invoke it later.
 * invoke then casts target to the type the branch expects and returns what that branch yields, or
 * Unit for branches that only act. Two branches build view bindings by hand, looking up each
 * required child in turn and throwing with the missing view's resource name. A target of the wrong
 * type only surfaces when invoke runs.
 */
package app.clicks

import router.RouteNavigator
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.util.TypedBundleLookups
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.melnorix.user.badges.MyBadgeWearActivity
import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment
import com.melnorix.user.badges.fragment.SingleBadgeDetailPreviewDialogFragment
import com.melnorix.user.databinding.DialogFragmentUpdateVersionBinding
import com.melnorix.user.databinding.FragmentBottomMenuNewBinding
import com.melnorix.user.sign.ResultDialogFragment
import com.melnorix.user.ui.BottomMenuNewFragment
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment
import com.melnorix.user.ui.CpInviteRecentContactFragment
import com.melnorix.user.ui.UserCenterBadgeFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.UserCenterGiftFragment
import com.melnorix.user.ui.UserRoomInfoFragment
import com.melnorix.user.ui.VisitorsFragment
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.friends.RecFriendsListFragment
import com.melnorix.user.ui.friends.common.FriendsDialog
import com.melnorix.user.ui.game.GameCenterRewardDialog
import com.melnorix.user.ui.mate.MateHisFragment
import com.melnorix.user.ui.searchFriend.SearchFriendFragment
import com.melnorix.user.ui.setting.MatchSwitchActivity
import com.melnorix.user.ui.setting.UserLinkFragment
import com.melnorix.user.ui.update.UpdateVersionDialogFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditTextBottomDialog
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusImageFragment
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatPacketSentListDialog
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.ConversationMenuFragment
import com.galviza.audiolive.common.banner.CommonBannerWidget
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.badge.BadgeDetailData
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import java.util.concurrent.CountDownLatch

/**
 * Runs the no-arg callback picked by [selector] on [target].
 */
class FunctionDispatcher(
    val target: Any?,
    val selector: Int,
) : Function0<Any?> {

    /**
     * The return type is Any?, so callers must cast the result back to the type their branch
     * produces; the inline branches here do no caching, so each call repeats the work.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> FriendsDialog.createBinding(target as FriendsDialog)
            1 -> {
                // The layout is inflated with no parent and without attaching, so the root is a
                // standalone view that the caller must place itself.
                val view = (target as UpdateVersionDialogFragment).layoutInflater
                    .inflate(com.soldaren.melnorix.R.layout.dialog_fragment_update_version, null, false)
                // missingId always names the child currently being looked up, so the id left in it
                // is the one reported; for example, if cancel_btn is found but content_tv is not,
                // the exception names content_tv.
                var missingId = com.soldaren.melnorix.R.id.cancel_btn
                val cancelBtn = ViewBindings.findChildViewById<TextView>(view, com.soldaren.melnorix.R.id.cancel_btn)
                if (cancelBtn != null) {
                    missingId = com.soldaren.melnorix.R.id.content_tv
                    val contentTv = ViewBindings.findChildViewById<TextView>(view, com.soldaren.melnorix.R.id.content_tv)
                    if (contentTv != null) {
                        missingId = com.soldaren.melnorix.R.id.flag_iv
                        val flagIv = ViewBindings.findChildViewById<ImageView>(view, com.soldaren.melnorix.R.id.flag_iv)
                        if (flagIv != null) {
                            // This id is read from a different R class than the other ids in this
                            // lookup chain.
                            missingId = com.appsflyer.R.id.layout
                            val layout = ViewBindings.findChildViewById<LinearLayout>(view, com.appsflyer.R.id.layout)
                            if (layout != null) {
                                missingId = com.soldaren.melnorix.R.id.upgrade_btn
                                val upgradeBtn =
                                    ViewBindings.findChildViewById<TextView>(view, com.soldaren.melnorix.R.id.upgrade_btn)
                                if (upgradeBtn != null) {
                                    // This is reached only when all five children exist, and the
                                    // root cast requires the layout's top view to be a
                                    // ConstraintLayout.
                                    return DialogFragmentUpdateVersionBinding(
                                        view as ConstraintLayout,
                                        cancelBtn,
                                        contentTv,
                                        flagIv,
                                        layout,
                                        upgradeBtn,
                                    )
                                }
                            }
                        }
                    }
                }
                // Turns the integer id into its resource name so the message says which view was
                // missing.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                (target as CountDownLatch).countDown()
                Unit
            }
            3 -> MyBadgeWearActivity.buildTitles(target as MyBadgeWearActivity)
            4 -> {
                // A null ranking entry is accepted, and it leads to a null userId being passed to
                // the route.
                val r = target as BadgeScoreRankingData?
                val userId = r?.userId
                // Opens the empty holder activity and tells it which fragment route to host,
                // passes statusBar as the string "false", and passes the user to show.
                RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("userId", userId).navigation()
                Unit
            }
            // Gives null when the fragment has no arguments or no ARG_REFER entry.
            5 -> (target as BadgeListPreviewDialogFragment).arguments?.getString("ARG_REFER")
            6 -> {
                val fragment: Fragment = target as SingleBadgeDetailPreviewDialogFragment
                // On API 33 and above the typed bundle lookup is used, while older versions fall
                // back to the deprecated untyped getParcelable under ARG_BADGE_DETAIL; in both
                // cases null arguments give null.
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.arguments?.let { TypedBundleLookups.getBadgeDetail(it) as BadgeDetailData? }
                } else {
                    @Suppress("DEPRECATION")
                    fragment.arguments?.getParcelable<BadgeDetailData>("ARG_BADGE_DETAIL")
                }
            }
            7 -> ResultDialogFragment.createBinding(target as ResultDialogFragment)
            8 -> {
                val view = (target as BottomMenuNewFragment).layoutInflater
                    .inflate(com.soldaren.melnorix.R.layout.fragment_bottom_menu_new, null, false)
                // Uses the same lookup pattern as branch 1: ll_container is checked first, then
                // tv_cancel, and the root must be a LinearLayout.
                var missingId = com.soldaren.melnorix.R.id.ll_container
                val llContainer = ViewBindings.findChildViewById<LinearLayout>(view, com.soldaren.melnorix.R.id.ll_container)
                if (llContainer != null) {
                    missingId = com.soldaren.melnorix.R.id.tv_cancel
                    val tvCancel = ViewBindings.findChildViewById<TextView>(view, com.soldaren.melnorix.R.id.tv_cancel)
                    if (tvCancel != null) {
                        return FragmentBottomMenuNewBinding(view as LinearLayout, llContainer, tvCancel)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            9 -> CpConfidantInviteBaseDialogFragment.inflateBinding(target as CpConfidantInviteBaseDialogFragment)
            10 -> CpInviteRecentContactFragment.createViewModelFactory(target as CpInviteRecentContactFragment)
            11 -> UserCenterBadgeFragment.lazyIsMe(target as UserCenterBadgeFragment)
            // Here target is the intimacy list entry itself rather than a fragment.
            12 -> UserCenterFragment.onCpInviteClick(target as IntimacyListRp)
            13 -> UserCenterGiftFragment.createViewModel(target as UserCenterGiftFragment)
            14 -> UserRoomInfoFragment.createTitleBarBinding(target as UserRoomInfoFragment)
            15 -> VisitorsFragment.readNumListArg(target as VisitorsFragment)
            16 -> EmptyHolderActivity.readNeedStatusBarExtra(target as EmptyHolderActivity)
            17 -> GameCenterFragment.onNewTaskClicked(target as GameCenterFragment)
            18 -> RecFriendsListFragment.inflateBinding(target as RecFriendsListFragment)
            // Gives 0 when the dialog has no arguments; Bundle.getInt also returns 0 when the
            // "number" key is absent, so both cases look the same.
            19 -> (target as GameCenterRewardDialog).arguments?.getInt("number") ?: 0
            20 -> MateHisFragment.inflateBinding(target as MateHisFragment)
            21 -> SearchFriendFragment.readIndexArgument(target as SearchFriendFragment)
            22 -> MatchSwitchActivity.onVoicePermissionGranted(target as MatchSwitchActivity)
            23 -> UserLinkFragment.readRoomId(target as UserLinkFragment)
            // Returns the dialog's existing binding property rather than creating a new one.
            24 -> (target as CorpusEditTextBottomDialog).binding
            // Inflates a fresh binding from the fragment's own inflater on every call.
            25 -> com.tencent.qcloud.tuikit.tuichat.databinding.FragmentCorpusImageBinding.inflate((target as CorpusImageFragment).layoutInflater)
            26 -> (target as ChatPacketSentListDialog).familyId
            27 -> com.tencent.qcloud.tuikit.tuiconversation.databinding.FragmentConversationMenuBinding.inflate((target as ConversationMenuFragment).layoutInflater)
            // Any selector outside 0 to 28 falls to the else branch, which delegates to
            // BaseEmptyActivity's binding inflation.
            28 -> CommonBannerWidget.readBannerConfig(target as CommonBannerWidget)
            else -> BaseEmptyActivity.inflateBinding(target as BaseEmptyActivity)
        }
    }
}
