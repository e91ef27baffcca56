package com.galviza.audiolive.common.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.databinding.PopImMsgCustomServiceBinding
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.helper.CustomServicePopup
import com.galviza.audiolive.common.helper.SlideInPopup
import com.galviza.audiolive.common.widget.SweetSvgaView
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView
import com.galviza.audiolive.fragment.MatchingFragment
import com.galviza.audiolive.fragment.MeFragment
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.backpack.list.BackpackExpiredFragment
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.databinding.FragmentFamilyMainBinding
import com.galviza.func.family.member.MemberSelectFragment
import com.galviza.func.family.rank.FamilyRankAllFragment
import com.galviza.func.family.rank.FamilyRankFragment
import com.galviza.func.family.star.FamilyStarFragment
import com.galviza.func.family.star.FamilyStarListFragment
import com.galviza.func.family.task.FamilyTaskFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.match.call.CallFragment
import com.galviza.func.match.end.ChatEndFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.lantaren.dialog.GameCoinsTipDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteOnMicTabDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import com.galviza.func.lantaren.ui.mate.MateActivity
import com.galviza.func.lantaren.ui.popwidget.GiftRecordListFragment
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.GameBottomFragment
import com.galviza.ui_component.widget.CircleImageView

/**
 * Shared lazy initializer; [id] selects which value is produced for [target].
 */
class LazyDispatchFunction(
        val target: Any?,
        val id: Int
) : Function0<Any?> {
    /**
     * Only the activity is kept and id 4 is fixed; the popup argument is not stored or used by
     * invoke.
     */
    constructor(target: BaseActivity, popup: CustomServicePopup) : this(target, 4)

    /**
     * Each call redoes the work for the chosen id and caches nothing here. The target must be the
     * class cast for that id, or the cast throws ClassCastException. Any id not listed, including
     * negatives, takes the GameBottomFragment branch.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> RoomRecV3Dialog.createBinding(target as RoomRecV3Dialog)
            1 -> LuckyPacketListSubFragment.createViewModel(target as LuckyPacketListSubFragment)
            2 -> LuckyPacketSentFragment.readId(target as LuckyPacketSentFragment)
            3 -> EmojiFragment.readArgId(target as EmojiFragment)
            4 -> {
                val b = target as BaseActivity
                val r = SlideInPopup.findContentView(b)
                // Passing r as parent lets the root's layout_ attributes produce layout params,
                // while attachToRoot false leaves the view detached from r.
                val view = LayoutInflater.from(b).inflate(R.layout.pop_im_msg_custom_service, r, false)
                // Each required child is looked up in turn, and the first one missing ends
                // creation through missingView, so no partial binding is returned.
                val bg = ViewBindings.findChildViewById<CircleImageView>(view, R.id.bg)
                        ?: missingView(view, R.id.bg)
                val ivHeader = ViewBindings.findChildViewById<CircleImageView>(view, R.id.iv_header)
                        ?: missingView(view, R.id.iv_header)
                val tvMsg = ViewBindings.findChildViewById<TextView>(view, R.id.tv_msg)
                        ?: missingView(view, R.id.tv_msg)
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                        ?: missingView(view, R.id.tv_name)
                val tvQuick = ViewBindings.findChildViewById<TextView>(view, R.id.tv_quick)
                        ?: missingView(view, R.id.tv_quick)
                val tvReply = ViewBindings.findChildViewById<TextView>(view, R.id.tv_reply)
                        ?: missingView(view, R.id.tv_reply)
                val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_time)
                        ?: missingView(view, R.id.tv_time)
                // The layout's root must be a ConstraintLayout, or this cast throws. Argument
                // order must match the binding constructor's parameter order.
                PopImMsgCustomServiceBinding(view as ConstraintLayout, bg, ivHeader, tvMsg, tvName,
                        tvQuick, tvReply, tvTime)
            }
            5 -> MatchingFragment.requestVoicePermissionAndMatch(target as MatchingFragment)
            6 -> MeFragment.createBinding(target as MeFragment)
            7 -> CreateEventActivity.createBinding(target as CreateEventActivity)
            8 -> EventDetailsActivity.subscribeCurrentEvent(target as EventDetailsActivity)
            9 -> BackpackExpiredFragment.createBinding(target as BackpackExpiredFragment)
            10 -> BackpackListFragment.createBinding(target as BackpackListFragment)
            11 -> MemberSelectFragment.confirmSelection(target as MemberSelectFragment)
            12 -> FamilyRankAllFragment.createBinding(target as FamilyRankAllFragment)
            13 -> FamilyRankFragment.createBinding(target as FamilyRankFragment)
            14 -> FamilyStarFragment.createBinding(target as FamilyStarFragment)
            15 -> FamilyStarListFragment.readFamilyId(target as FamilyStarListFragment)
            16 -> FamilyTaskFragment.createBinding(target as FamilyTaskFragment)
            17 -> FamilyMainActivity.createViewModelFactory(target as FamilyMainActivity)
            18 -> {
                // With a null parent, the root's layout_ attributes in the XML produce no layout
                // params until the view is added to a container.
                val view = (target as FamilyMainFragment).layoutInflater.inflate(R.layout.fragment_family_main, null, false)
                val badgeSvga = ViewBindings.findChildViewById<SweetSvgaView>(view, R.id.badge_svga)
                        ?: missingView(view, R.id.badge_svga)
                // Only checked for presence. The result is dropped because the binding constructor
                // takes no field for it.
                ViewBindings.findChildViewById<CardView>(view, R.id.family_star_container)
                        ?: missingView(view, R.id.family_star_container)
                val familyStartRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.family_start_rv)
                        ?: missingView(view, R.id.family_start_rv)
                // Presence check only; the view is not passed to the binding.
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_arrow)
                        ?: missingView(view, R.id.iv_arrow)
                val ivExpFullEmoji = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_exp_full_emoji)
                        ?: missingView(view, R.id.iv_exp_full_emoji)
                val ivExpHalfEmoji = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_exp_half_emoji)
                        ?: missingView(view, R.id.iv_exp_half_emoji)
                // Presence check only, like the other unassigned lookups in this block.
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_hot_list)
                        ?: missingView(view, R.id.iv_hot_list)
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_hot_list_platform)
                        ?: missingView(view, R.id.iv_hot_list_platform)
                val ivProjectQes = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_project_qes)
                        ?: missingView(view, R.id.iv_project_qes)
                val levelContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.level_container)
                        ?: missingView(view, R.id.level_container)
                val listNum = ViewBindings.findChildViewById<TextView>(view, R.id.list_num)
                        ?: missingView(view, R.id.list_num)
                val llFunc = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_func)
                        ?: missingView(view, R.id.ll_func)
                val llInvite = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_invite)
                        ?: missingView(view, R.id.ll_invite)
                val llList = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ll_list)
                        ?: missingView(view, R.id.ll_list)
                val llMember = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_member)
                        ?: missingView(view, R.id.ll_member)
                val llTask = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_task)
                        ?: missingView(view, R.id.ll_task)
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_title_star)
                        ?: missingView(view, R.id.ll_title_star)
                val maxLevelTv = ViewBindings.findChildViewById<TextView>(view, R.id.max_level_tv)
                        ?: missingView(view, R.id.max_level_tv)
                val minLevelTv = ViewBindings.findChildViewById<TextView>(view, R.id.min_level_tv)
                        ?: missingView(view, R.id.min_level_tv)
                val projectExpTv = ViewBindings.findChildViewById<TextView>(view, R.id.project_exp_tv)
                        ?: missingView(view, R.id.project_exp_tv)
                val rankContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rank_container)
                        ?: missingView(view, R.id.rank_container)
                val rankExpDesc = ViewBindings.findChildViewById<TextView>(view, R.id.rank_exp_desc)
                        ?: missingView(view, R.id.rank_exp_desc)
                val rankMonthExpTv = ViewBindings.findChildViewById<TextView>(view, R.id.rank_month_exp_tv)
                        ?: missingView(view, R.id.rank_month_exp_tv)
                val rankNameTv = ViewBindings.findChildViewById<TextView>(view, R.id.rank_name_tv)
                        ?: missingView(view, R.id.rank_name_tv)
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.rank_num_ll)
                        ?: missingView(view, R.id.rank_num_ll)
                val rankNumTv = ViewBindings.findChildViewById<TextView>(view, R.id.rank_num_tv)
                        ?: missingView(view, R.id.rank_num_tv)
                val rankProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.rank_progress)
                        ?: missingView(view, R.id.rank_progress)
                // Presence check only; a missing container still fails creation.
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rank_progress_container)
                        ?: missingView(view, R.id.rank_progress_container)
                val srrv = ViewBindings.findChildViewById<SweetRefreshRecyclerView>(view, R.id.srrv)
                        ?: missingView(view, R.id.srrv)
                val taskRedDotIv = ViewBindings.findChildViewById<ImageView>(view, R.id.task_red_dot_iv)
                        ?: missingView(view, R.id.task_red_dot_iv)
                val tvFamilyRank = ViewBindings.findChildViewById<TextView>(view, R.id.tv_family_rank)
                        ?: missingView(view, R.id.tv_family_rank)
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                        ?: missingView(view, R.id.tv_title)
                // The root must be a NestedScrollView. The 25 arguments follow the binding
                // constructor's order; the unassigned lookups above have no slot.
                FragmentFamilyMainBinding(view as NestedScrollView,
                        badgeSvga, familyStartRv, ivExpFullEmoji, ivExpHalfEmoji, ivProjectQes,
                        levelContainer, listNum, llFunc, llInvite,
                        llList, llMember, llTask, maxLevelTv, minLevelTv,
                        projectExpTv, rankContainer, rankExpDesc, rankMonthExpTv, rankNameTv,
                        rankNumTv, rankProgress, srrv, taskRedDotIv, tvFamilyRank)
            }
            19 -> GuildMainTabFragment.requestRefresh(target as GuildMainTabFragment)
            20 -> CallFragment.readRecordIdArgument(target as CallFragment)
            21 -> ChatEndFragment.readUserId(target as ChatEndFragment)
            22 -> CallResponseFragment.createViewModelFactory(target as CallResponseFragment)
            23 -> GameCoinsTipDialogFragment.createBinding(target as GameCoinsTipDialogFragment)
            24 -> InviteOnMicTabDialogFragment.readMicPosition(target as InviteOnMicTabDialogFragment)
            25 -> InviteUserListFragment.createSearchSweetListener(target as InviteUserListFragment)
            26 -> MateActivity.createBinding(target as MateActivity)
            27 -> GiftRecordListFragment.readRoomSystemId(target as GiftRecordListFragment)
            28 -> ShareBottomSheetDialogFragment.createShareTypeInfo(target as ShareBottomSheetDialogFragment)
            else -> GameBottomFragment.readAutoShowMoneyBox(target as GameBottomFragment)
        }
    }

    // Fails binding creation with the resource name of the first missing child view
    private fun missingView(view: View, viewId: Int): Nothing {
        // getResourceName throws Resources.NotFoundException when viewId has no resource, which
        // replaces the NullPointerException below.
        val resourceName = view.resources.getResourceName(viewId)
        // Reports the first missing child by resource name, for example "package:id/tv_msg".
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
