/*
 * Runs one of many small deferred actions through a single function object: each instance holds a
 * target and an integer kind, and invoke() casts the target to the type that kind expects and runs
 * that branch. Most branches pass the target to a static helper on its class and return whatever
 * that helper returns. A few do the work inline: building a view binding from an inflated layout,
 * opening an app-store page with a URL fallback, or opening a follow-up dialog. The cast depends
 * on kind, so target and kind must be chosen together, and a mismatched pair only fails, with
 * ClassCastException, when invoke runs.
 */
package app.ui.dispatch2

import com.galviza.audiolive.common.report.ReportBuilder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.soldaren.melnorix.R
import com.opensource.svgaplayer.SVGAImageView
import com.melnorix.user.badges.PreviewTitleDialogFragment
import com.melnorix.user.badges.UserBadgesHomeFragment
import com.melnorix.user.badges.UserBadgesHonorFragment
import com.melnorix.user.badges.UserBadgesListV2Fragment
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.badges.fragment.SingleBadgeDetailPreviewDialogFragment
import com.melnorix.user.databinding.FragmentDialogBadgeDetailPreviewBinding
import com.melnorix.user.sign.LuckyDrawDialogFragment
import com.melnorix.user.ui.CpInviteContactSearchFragment
import com.melnorix.user.ui.HomepageMeFragment
import com.melnorix.user.ui.UserCenterBadgeFragment
import com.melnorix.user.ui.UserRoomInfoFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.game.GameCenterTaskDialogFragment
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.melnorix.user.ui.search.SearchFragment
import com.melnorix.user.ui.searchFriend.UserFriendFragment
import com.melnorix.user.ui.setting.UserLinkFragment
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder
import com.melnorix.user.ui.update.UpdateVersionDialogFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditImageBottomDialog
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusImageAdapter
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatPacketSentListDialog
import com.tencent.qcloud.tuikit.tuichat.dialog.MenuChatGroupUserIconOptionFragment
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.tencent.qcloud.tuikit.tuichat.ui.view.CorpusViewHolder
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopViewHolder
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.databinding.FragmentRocketRewardDialogBinding
import com.galviza.audiolive.common.databinding.RocketRewardDialogItemBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.CustomReferrerInfoDialog
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.dialog.RocketRewardDialogFragment
import com.galviza.audiolive.common.widget.GradientColorTextView
import com.galviza.audiolive.common.widget.MarqueeMultiGradientTextView
import com.galviza.framework.base.FwApp
import com.galviza.func.family.databinding.FragmentFamilyBottomMenuBinding
import com.galviza.func.family.pop.BottomFamilyMenuFragment
import com.galviza.ui_component.widget.MarqueeTextView

/** Runs one of several lambda bodies, chosen by [kind], against [target]. */
class ViewFactoryFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * Returns the branch's value, or Unit for branches that only have side effects; kinds 0 and 7
     * and the else branch either return a finished binding or throw NullPointerException naming a
     * missing child view.
     */
    override fun invoke(): Any? {
        // Copied into a local that each branch casts once; if target is null, every cast below to
        // a non-null type throws instead of running the branch.
        val factory: Any? = target;
        // Kinds 0 to 28 each have their own branch, and there is no range check, so a negative
        // kind or one above 28 is handled as the rocket-reward case and needs a
        // RocketRewardDialogFragment target.
        when (kind) {
            0 -> {
                // Inflated with a null parent and attachToRoot false, so nothing is attached here
                // and the root's XML layout params are not applied; whoever uses the binding must
                // attach its root.
                val view = (factory as BottomFamilyMenuFragment).layoutInflater
                    .inflate(R.layout.fragment_family_bottom_menu, null, false)
                val title = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title)
                // A missing view is reported by its resource name rather than its numeric id, so
                // the message names the layout id that is absent.
                if (title == null) {
                    val resourceName = view.resources.getResourceName(com.appsflyer.R.id.title)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException here.
                return FragmentFamilyBottomMenuBinding(view as LinearLayout, title)
            }
            1 -> {
                // Tries the store app first, then the fragment's own link, and reports the click
                // afterwards whatever the outcome of either attempt.
                val fragment = factory as UpdateVersionDialogFragment
                try {
                    // Uses the application's package name, so the store page opened is the one for
                    // the running app.
                    val marketUri = "market://details?id=" + FwApp.app.packageName
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(marketUri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Pinning the store package makes startActivity throw, typically
                    // ActivityNotFoundException, when that app is not installed, and that
                    // exception is what leads into the fallback below.
                    intent.setPackage("com.android.vending")
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Play Store is unavailable: fall back to opening the update URL directly
                    try {
                        // link may be null; in that case nothing is opened and the branch still
                        // goes on to report the click.
                        val updateUrl = fragment.link
                        if (updateUrl != null) {
                            // toString() is applied before parsing, so whatever type link holds,
                            // its string form is what gets opened as the URI.
                            val uri = Uri.parse(updateUrl.toString())
                            val intent = Intent("android.intent.action.VIEW", uri)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            fragment.startActivity(intent)
                        }
                    } catch (e1: Exception) {
                        // nothing left to try
                    }
                }
                // Sent after both attempts, so every click is reported even when no activity could
                // be opened; a type of 1 is labelled forced and any other value optional.
                ReportBuilder().eventName("push_update_popclick")
                    .label(if (fragment.type == 1) "forced" else "optional").actionParam("update").send(true)
                return Unit
            }
            // Kinds 2 to 6 pass the target as the only argument to a static helper and return its
            // result; kind 2 alone takes a TitleDetailData object rather than a fragment.
            2 -> return PreviewTitleDialogFragment.openTitleLink(factory as TitleDetailData);
            3 -> return UserBadgesHomeFragment.openHonorList(factory as UserBadgesHomeFragment);
            4 -> return UserBadgesHonorFragment.inflateTitleBarContainerBinding(factory as UserBadgesHonorFragment);
            5 -> return UserBadgesListV2Fragment.inflateBinding(factory as UserBadgesListV2Fragment);
            6 -> return CommonBadgeWearFragment.readBadgeType(factory as CommonBadgeWearFragment);
            7 -> {
                // Builds the badge preview binding the same way as kind 0, but checks many child
                // ids in a fixed order before building anything.
                val view = (factory as SingleBadgeDetailPreviewDialogFragment).layoutInflater
                    .inflate(R.layout.fragment_dialog_badge_detail_preview, null, false)
                // id of the view currently looked up, reported if it is missing
                var id = R.id.bg_iv_light
                // The labelled run block is the single exit for failures: each failed lookup
                // returns from the block with id still holding the id being searched for, and only
                // a full set of views returns the binding from invoke.
                run lookup@{
                    val bgIvLight = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@lookup
                    id = R.id.bottom_barrier
                    // Views such as this barrier are checked for presence but not passed to the
                    // binding constructor, so the layout must still contain them or the whole
                    // binding fails.
                    if (ViewBindings.findChildViewById<Barrier>(view, id) == null) return@lookup
                    id = R.id.btn_action
                    val btnAction = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.btn_action_old
                    val btnActionOld = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.content_root
                    val contentRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup
                    id = R.id.icon_ring_svga
                    val iconRingSvga = ViewBindings.findChildViewById<SVGAImageView>(view, id) ?: return@lookup
                    id = R.id.iv_badge
                    val ivBadge = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@lookup
                    id = R.id.iv_badge_rating
                    val ivBadgeRating = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@lookup
                    id = R.id.ll_lock_schedule
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) == null) return@lookup
                    id = R.id.ll_locked_obtain_time
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) == null) return@lookup
                    id = R.id.ll_locked_valid_period
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) == null) return@lookup
                    id = R.id.lock_view_group
                    val lockViewGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
                    id = R.id.locked_view_group
                    val lockedViewGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
                    id = R.id.particle_svge
                    val particleSvge = ViewBindings.findChildViewById<SVGAImageView>(view, id) ?: return@lookup
                    id = R.id.progress_badge
                    val progressBadge = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@lookup
                    id = R.id.rv_badge_rating
                    val rvBadgeRating = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@lookup
                    id = R.id.svga_light
                    val svgaLight = ViewBindings.findChildViewById<SVGAImageView>(view, id) ?: return@lookup
                    id = R.id.tv_badge_name
                    val tvBadgeName = ViewBindings.findChildViewById<MarqueeMultiGradientTextView>(view, id) ?: return@lookup
                    id = R.id.tv_condition
                    val tvCondition = ViewBindings.findChildViewById<MarqueeTextView>(view, id) ?: return@lookup
                    id = R.id.tv_locked
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@lookup
                    id = R.id.tv_obtain_time
                    val tvObtainTime = ViewBindings.findChildViewById<GradientColorTextView>(view, id) ?: return@lookup
                    id = R.id.tv_permanent
                    val tvPermanent = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_schedule_max
                    val tvScheduleMax = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_schedule_need
                    val tvScheduleNeed = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_unlocked
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@lookup
                    id = R.id.tv_valid_period
                    val tvValidPeriod = ViewBindings.findChildViewById<GradientColorTextView>(view, id) ?: return@lookup
                    // The root must be a FrameLayout; the argument order must match the binding
                    // constructor, with the presence-only views left out.
                    return FragmentDialogBadgeDetailPreviewBinding(
                        view as FrameLayout,
                        bgIvLight, btnAction, btnActionOld, contentRoot, iconRingSvga,
                        ivBadge, ivBadgeRating, lockViewGroup, lockedViewGroup, particleSvge, progressBadge,
                        rvBadgeRating, svgaLight, tvBadgeName, tvCondition, tvObtainTime,
                        tvPermanent, tvScheduleMax, tvScheduleNeed, tvValidPeriod,
                    )
                }
                // Reached only after a failed lookup, with id set to the first missing view; for
                // example, if btn_action is absent, id was set to R.id.btn_action just before its
                // lookup, so that name appears in the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Kinds 8 to 13 are further pass-through calls to static helpers; kind 13 takes an
            // activity rather than a fragment.
            8 -> return LuckyDrawDialogFragment.inflateBinding(factory as LuckyDrawDialogFragment);
            9 -> return CpInviteContactSearchFragment.readTypeArgument(factory as CpInviteContactSearchFragment);
            10 -> return HomepageMeFragment.createTopViewBinding(factory as HomepageMeFragment);
            11 -> return UserCenterBadgeFragment.lazyViewModel(factory as UserCenterBadgeFragment);
            12 -> return UserRoomInfoFragment.createFollowingFragment(factory as UserRoomInfoFragment);
            13 -> return MyCpBaseActivity.preReferOf(factory as MyCpBaseActivity);
            14 -> {
                // The button click is reported first, so it is logged even if showing the
                // follow-up dialog fails.
                val fragment = factory as GameCenterTaskDialogFragment
                ReportBuilder().eventName("social_popup_click").label(fragment.reportLabel)
                    .actionParam("button").extra2("next").send(true)
                // The follow-up dialog goes to the parent manager so that it is not tied to this
                // fragment, which is dismissed at the end; parentFragmentManager throws
                // IllegalStateException if the fragment is not attached.
                val parentFragmentManager: FragmentManager = fragment.parentFragmentManager
                // The cast to a non-null String throws if arguments are missing or hold no refer
                // string, and it sits outside the try below, so then no dialog is shown and this
                // fragment is not dismissed.
                val refer = fragment.arguments?.getString("refer") as String
                try {
                    val bundle = Bundle()
                    bundle.putString("refer", refer)
                    val dialog = GameLuckyMoneyBoxDialog()
                    dialog.arguments = bundle
                    // show() can throw, for example IllegalStateException once state has been
                    // saved; the catch only logs, so the dismissal below still runs.
                    dialog.show(parentFragmentManager, "LuckyMoneyBox")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Allowing state loss lets the dismissal go ahead even after state has been saved,
                // so the task dialog closes whether or not the follow-up dialog appeared.
                fragment.dismissAllowingStateLoss()
                return Unit
            }
            // Kinds 15 to 18, 20, 22 to 24 and 26 to 28 are pass-through calls to static helpers,
            // the same as the earlier ones.
            15 -> return MateVoiceFragment.onPlayStateReset(factory as MateVoiceFragment);
            16 -> return SearchFragment.readIndexArgument(factory as SearchFragment);
            17 -> return UserFriendFragment.readRoomId(factory as UserFriendFragment);
            18 -> return UserLinkFragment.createViewModelFactory(factory as UserLinkFragment);
            // Returns the context of the holder's root view directly; no helper is called.
            19 -> return (factory as UserLinkInfoViewHolder).binding.rootView.context;
            20 -> return CorpusEditImageBottomDialog.inflateBinding(factory as CorpusEditImageBottomDialog);
            // Kind 21 expects a CorpusList data object as its target, not the adapter whose class
            // holds the helper.
            21 -> return CorpusImageAdapter.sendImage(factory as CorpusList);
            22 -> return ChatPacketSentListDialog.readBundleId(factory as ChatPacketSentListDialog);
            23 -> return MenuChatGroupUserIconOptionFragment.readChatId(factory as MenuChatGroupUserIconOptionFragment);
            24 -> return CorpusViewHolder.openCorpusSettings(factory as CorpusViewHolder);
            // Returns the holder's existing binding; nothing is inflated.
            25 -> return (factory as ConversationTopViewHolder).binding;
            26 -> return CMPGoogleDialog.toggleAdStorageSwitch(factory as CMPGoogleDialog);
            27 -> return CustomReferrerInfoDialog.createBinding(factory as CustomReferrerInfoDialog);
            28 -> return GameLevelDialogFragment.inflateBinding(factory as GameLevelDialogFragment);
            else -> {
                // Builds the rocket reward binding, which includes six item layouts that each get
                // their own binding.
                val view = (factory as RocketRewardDialogFragment).layoutInflater
                    .inflate(R.layout.fragment_rocket_reward_dialog, null, false)
                // id of the view currently looked up, reported if it is missing
                var id = R.id.cl_bg
                // Uses the same exit pattern as kind 7: a failed lookup leaves the block with id
                // naming the missing view.
                run lookup@{
                    val clBg = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup
                    id = R.id.item1
                    val item1 = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
                    // Each included item is bound as soon as it is found, before the next id is
                    // looked up, and the binding classes are built in the order item1 to item6.
                    val item1Binding = RocketRewardDialogItemBinding.bind(item1)
                    id = R.id.item2
                    val item2 = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
                    val item2Binding = RocketRewardDialogItemBinding.bind(item2)
                    id = R.id.item3
                    val item3 = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
                    val item3Binding = RocketRewardDialogItemBinding.bind(item3)
                    id = R.id.item4
                    val item4 = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
                    val item4Binding = RocketRewardDialogItemBinding.bind(item4)
                    id = R.id.item5
                    val item5 = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
                    val item5Binding = RocketRewardDialogItemBinding.bind(item5)
                    id = R.id.item6
                    val item6 = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
                    val item6Binding = RocketRewardDialogItemBinding.bind(item6)
                    id = R.id.iv_bg
                    val ivBg = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@lookup
                    id = R.id.iv_close
                    val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@lookup
                    id = R.id.tvOk
                    val tvOk = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
                    // The root must be a ConstraintLayout; the item bindings are passed in order 1
                    // to 6, followed by the plain views.
                    return FragmentRocketRewardDialogBinding(
                        view as ConstraintLayout,
                        clBg, item1Binding, item2Binding, item3Binding, item4Binding,
                        item5Binding, item6Binding, ivBg, ivClose, tvOk,
                    )
                }
                // id holds the first view that was not found; for example, if all six items and
                // iv_bg were found but the close button was not, the message names R.id.iv_close.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
