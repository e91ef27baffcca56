package com.galviza.audiolive.common.dialog

import com.galviza.audiolive.common.data.RocketDialogReward
import com.galviza.audiolive.common.databinding.DialogLoadingTtBinding
import com.galviza.audiolive.common.databinding.FragmentPhotoPreviewBinding
import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.fragment.PhotoPreviewFragment
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.databinding.ItemFamilyContactUserBinding
import com.galviza.func.family.invite.list.FamilyContactViewHolder
import com.galviza.func.family.member.MemberSelectFragment
import com.galviza.func.family.rank.FamilyRankFragment
import com.galviza.func.family.star.FamilyStarListFragment
import com.galviza.func.family.task.FamilyTaskFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.family.ui.FamilyUserListFragment
import com.galviza.func.match.call.CallFragment
import com.galviza.func.match.chat.AudioChatFragment
import com.galviza.func.match.end.ChatEndFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.rocket.RocketResultDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteOnMicDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteOnMicQueueDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteOnMicTabDialogFragment
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment

/** Lazy initializers, picked by [selector] and run against [target]. */
class DialogDispatchFunction(@JvmField val target: Any?, @JvmField val selector: Int) : Function0<Any?> {
    /**
     * The selector fixes the type of target, and a mismatch throws ClassCastException. Every
     * selector outside 0 to 28 lands on the last branch.
     */
    override operator fun invoke(): Any? = when (selector) {
        0 -> { val self = target as CustomViewDialog; CustomViewDialog.createBinding(self) }
        1 -> { val self = target as GameLevelDialogFragment; GameLevelDialogFragment.initRoomId(self) }
        2 -> { val self = target as LoadingDialog; DialogLoadingTtBinding.inflate(self.layoutInflater) }
        // Null when there are no arguments or nothing is stored under "param_data".
        3 -> { val self = target as RocketRewardDialogFragment; self.arguments?.getParcelable<RocketDialogReward>("param_data") }
        4 -> { val self = target as BasePacketDetailDialogFragment; BasePacketDetailDialogFragment.initFamilyId(self) }
        5 -> { val self = target as LuckyPacketListSubFragment; LuckyPacketListSubFragment.createBinding(self) }
        6 -> { val self = target as LuckyPacketSentFragment; LuckyPacketSentFragment.initFamilyId(self) }
        7 -> { val self = target as EmojiFragment; EmojiFragment.createBinding(self) }
        8 -> { val self = target as PhotoPreviewFragment; FragmentPhotoPreviewBinding.inflate(self.layoutInflater) }
        9 -> { val self = target as CreateEventActivity; CreateEventActivity.initEventId(self) }
        // This is the only branch whose cast accepts a null target. With a null target, a null
        // eventId is passed into the route extras. The branch yields Unit after starting
        // navigation.
        10 -> { val self = target as CenterEventDetailBean?; val viewType = UserEventDelegate.UserEventItemViewHolder.VIEW_TYPE; android.support.v4.media.a_2.b("/actcenter/EventDetailsActivity").withString("eventId", (self?.eventId)).navigation(); Unit }
        11 -> { val self = target as BackpackListFragment; BackpackListFragment.createResultCallback(self) }
        // Binds to the already inflated itemView instead of inflating, so the holder's view stays
        // the root of the binding.
        12 -> { val self = target as FamilyContactViewHolder; val layout = FamilyContactViewHolder.DEFAULT_TYPE; ItemFamilyContactUserBinding.bind(self.itemView) }
        13 -> { val self = target as MemberSelectFragment; MemberSelectFragment.initDefaultSelectedIds(self) }
        14 -> { val self = target as FamilyRankFragment; FamilyRankFragment.createWeeklyRankPop(self) }
        15 -> { val self = target as FamilyStarListFragment; FamilyStarListFragment.initType(self) }
        16 -> { val self = target as FamilyTaskFragment; FamilyTaskFragment.createTaskAdapter(self) }
        17 -> { val self = target as FamilyMainActivity; FamilyMainActivity.createVerifyList(self) }
        18 -> { val self = target as FamilyUserListFragment; FamilyUserListFragment.createPagingViewModelFactory(self) }
        19 -> { val self = target as CallFragment; CallFragment.initPrice(self) }
        20 -> { val self = target as AudioChatFragment; AudioChatFragment.initRoom(self) }
        21 -> { val self = target as ChatEndFragment; ChatEndFragment.initRefer(self) }
        22 -> { val self = target as CallResponseFragment; CallResponseFragment.createBinding(self) }
        23 -> { val self = target as RoomPkSettingBottomSheetDialogFragment; RoomPkSettingBottomSheetDialogFragment.initForceStart(self) }
        24 -> { val self = target as RocketResultDialogFragment; RocketResultDialogFragment.createBinding(self) }
        25 -> { val self = target as InviteOnMicDialogFragment; InviteOnMicDialogFragment.initRoomInfo(self) }
        26 -> { val self = target as InviteOnMicQueueDialogFragment; InviteOnMicQueueDialogFragment.initRoomInfo(self) }
        27 -> { val self = target as InviteOnMicTabDialogFragment; InviteOnMicTabDialogFragment.createBinding(self) }
        // Fallback for every unmatched selector, so a new selector needs its own branch above this
        // one.
        28 -> { val self = target as MiniUserCardBottomSheetDialogFragment; MiniUserCardBottomSheetDialogFragment.createCpCenterOpenFun(self) }
        else -> { val self = target as ShareBottomSheetDialogFragment; ShareBottomSheetDialogFragment.createMsgHandlerSecAdapterClick(self) }
    }
}
