/*
 * Packet detail list whose gift action targets the packet's sender. The sender is stored as the
 * target user in the activity-scoped UserListViewModel. The gift dialog is then opened by route,
 * with the group chat id and that user's id. The family member list is loaded if the chat view
 * model holds none yet.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIGroupChatViewModel
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.packet.detail.BasePacketDetailListFragment
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import router.RouteNavigator

class ChatPacketDetailList : BasePacketDetailListFragment() {
    /**
     * Activity-scoped, so it is the same instance that other fragments of this activity get.
     */
    private val giftUserViewModel: UserListViewModel by activityViewModels()
    private val groupChatViewModel: TUIGroupChatViewModel by activityViewModels()

    override fun sendGift() {
        // The target user is built from the packet's sender fields; any of them is null when
        // redInfo is null.
        giftUserViewModel.targetUser.value = UserInfo().apply {
            nickName = getRedInfo()?.userName
            userId = getRedInfo()?.userId
            headAvatar = getRedInfo()?.headerAvatar
        }
        activity?.apply {
            RouteNavigator.getInstance()
            RouteNavigator.build("/gift_func/GiftListDialogFragment")
                .withInt("ARG_GIFT_TYPE", 3)
                .withInt("businessSource", 3)
                .withString("chatId", groupChatViewModel.groupChatId)
                .withString("personId", giftUserViewModel.targetUser.value?.userId)
                .withString("refer", "im_message")
                .navigation()
                .let {
                    (it as BottomSheetDialogFragment).show(childFragmentManager, "gift")
                }

            // The member list is loaded only when nothing has been loaded yet, for the same group
            // chat id that was passed to the gift dialog.
            if (groupChatViewModel.chatMemberLiveData.value == null) {
                groupChatViewModel.loadFamilyMemberList(groupChatViewModel.groupChatId)
            }
        }
    }
}
