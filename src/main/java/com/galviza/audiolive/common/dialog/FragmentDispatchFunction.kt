package com.galviza.audiolive.common.dialog

import android.animation.ObjectAnimator
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.FragmentDialogBottomCommonDataPickerBinding
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.emoji.EmojiListFragment
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.active.ActiveFragment
import com.galviza.audiolive.fragment.MatchingFragment
import com.galviza.audiolive.fragment.RoomRelatedFragment
import com.galviza.audiolive.fragment.friend.MatchFriendsAnimator
import com.galviza.func.actcenter.databinding.DialogBottomChooseRoomBinding
import com.galviza.func.actcenter.dialog.BottomSheetChooseRoomDialog
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.backpack.BackpackFragment
import com.galviza.func.family.invite.list.FamilyContactListFragment
import com.galviza.func.family.join.JoinFamilyAllFragment
import com.galviza.func.family.join.JoinFamilyParentFragment
import com.galviza.func.family.member.MemberFragment
import com.galviza.func.family.task.FamilyTaskFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.gonghui.databinding.FragmentInviteAgencyBinding
import com.galviza.func.gonghui.ui.apply.GuildApplyListFragment
import com.galviza.func.gonghui.ui.invite.InviteAgencyFragment
import com.galviza.func.gonghui.ui.join.MyAgencyFragment
import com.galviza.func.match.chat.AudioChatActivity
import com.galviza.func.match.end.ChatEndFragment
import com.galviza.func.lantaren.dialog.NewbieSeedResultDialogFragment
import com.galviza.func.lantaren.dialog.VoiceCommonDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import com.galviza.func.lantaren.ui.mate.MateRuleFragment
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel

/** Lazy initializers, picked by [selector] and run against [target]. */
class FragmentDispatchFunction(@JvmField val target: Any?, @JvmField val selector: Int) : Function0<Any?> {
    /**
     * The selector fixes the type of target; a mismatched target throws ClassCastException. Any
     * selector outside 0 to 28, negatives included, falls to the last branch.
     */
    override operator fun invoke(): Any? = when (selector) {
        // Yields null when the fragment has no arguments or no "from" entry.
        0 -> { val self = target as CallBottomDialogFragment; self.arguments?.getString("from") }
        1 -> { val self = target as CommonBottomSheetDataPickerDialog; FragmentDialogBottomCommonDataPickerBinding.inflate(self.layoutInflater) }
        2 -> { val self = target as WebViewBottomSheetDialog; WebViewBottomSheetDialog.createBinding(self) }
        3 -> { val self = target as BaseOpenPacketDialogFragment; BaseOpenPacketDialogFragment.createBinding(self) }
        4 -> { val self = target as LuckyPacketListSubFragment; LuckyPacketListSubFragment.initBundleId(self) }
        5 -> { val self = target as EmojiListFragment; EmojiListFragment.initFrom(self) }
        6 -> { val self = target as ActiveFragment; ActiveFragment.initPos(self) }
        7 -> { val self = target as MatchingFragment; MatchingFragment.createTabCards(self) }
        8 -> { val self = target as RoomRelatedFragment; RoomRelatedFragment.createBinding(self) }
        // Fades fadeView from fully opaque to fully transparent over 500 ms and plays once. The
        // listener receives the animator's end callbacks. The animator is only built here and not
        // started.
        9 -> { val self = target as MatchFriendsAnimator; ObjectAnimator.ofFloat(self.binding.fadeView, "alpha", 1.0F, 0.0F).apply { setDuration(500L); setRepeatCount(0); addListener(MatchFriendsAnimator.HideOnEndListener(self)); } }
        10 -> { val self = target as BottomSheetChooseRoomDialog; DialogBottomChooseRoomBinding.inflate(self.layoutInflater) }
        11 -> { val self = target as CreateEventActivity; CreateEventActivity.createSelectImgSourcePop(self) }
        // Runs whatever click listener actionView carries, and the result is Unit rather than a
        // value.
        12 -> { val self = target as UserEventDelegate.UserEventItemViewHolder; self.binding.actionView.performClick(); Unit }
        13 -> { val self = target as BackpackFragment; BackpackFragment.initIndex(self) }
        14 -> { val self = target as FamilyContactListFragment; FamilyContactListFragment.createInvitePicListener(self) }
        15 -> { val self = target as JoinFamilyAllFragment; JoinFamilyAllFragment.createBinding(self) }
        16 -> { val self = target as JoinFamilyParentFragment; JoinFamilyParentFragment.createBinding(self) }
        17 -> { val self = target as MemberFragment; MemberFragment.createLoadAvatarAndSend(self) }
        18 -> { val self = target as FamilyTaskFragment; FamilyTaskFragment.initFamilyId(self) }
        19 -> { val self = target as FamilyMainActivity; FamilyMainActivity.initFamilyId(self) }
        // Shows the toast text and yields Unit, so this branch serves as an action rather than a
        // lazy value.
        20 -> { val self = target as FamilyMainFragment; ToastUtils2.showToastText(self.getString(R.string.family_exp_retaion)); Unit }
        21 -> { val self = target as GuildApplyListFragment; GuildApplyListFragment.createInviteUserListener(self) }
        22 -> { val self = target as InviteAgencyFragment; FragmentInviteAgencyBinding.inflate(self.layoutInflater) }
        23 -> { val self = target as MyAgencyFragment; MyAgencyFragment.createBinding(self) }
        24 -> { val self = target as AudioChatActivity; AudioChatActivity.createFragment(self) }
        25 -> { val self = target as ChatEndFragment; ChatEndFragment.initRoomId(self) }
        26 -> { val self = target as NewbieSeedResultDialogFragment; NewbieSeedResultDialogFragment.initSeedResult(self) }
        // The view model comes from contentLazy, and a value of another type throws
        // ClassCastException. The battle end is reported before the dialog closes. The
        // allowing-state-loss dismissal does not throw when the host state is already saved.
        27 -> { val self = target as VoiceCommonDialogFragment; val viewModel = self.contentLazy.value as LantaRenViewModel; viewModel.battleConnectionEnd(self.battleId); self.dismissAllowingStateLoss(); }
        28 -> { val self = target as InviteUserListFragment; InviteUserListFragment.createBinding(self) }
        else -> { val self = target as MateRuleFragment; MateRuleFragment.createBinding(self) }
    }
}
