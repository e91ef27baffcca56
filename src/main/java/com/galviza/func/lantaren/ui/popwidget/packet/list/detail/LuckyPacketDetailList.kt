/*
 * Lists packet details and handles the gift action. It copies the packet's user fields into the
 * target user of an activity-scoped UserListViewModel, then opens a gift list bottom sheet through
 * ARouter. The room id and name come from the activity-scoped LantaRenViewModel, so both values
 * are shared with other fragments of the same activity.
 */
package com.galviza.func.lantaren.ui.popwidget.packet.list.detail

import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.packet.detail.BasePacketDetailListFragment
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel

class LuckyPacketDetailList : BasePacketDetailListFragment() {
    val roomInfoViewModel by activityViewModels<LantaRenViewModel>()
    private val giftUserViewModel by activityViewModels<UserListViewModel>()
    /**
     * If roomInfoLive has no value, roomId is sent as the string "null", because toString is
     * called on the nullable id.
     */
    private fun giftListDialog() = ARouter.getInstance()
        .build("/gift_func/GiftListDialogFragment")
        .withString("roomId", roomInfoViewModel.roomInfoLive.value?.roomSystemId.toString())
        .withString("roomName", roomInfoViewModel.roomInfoLive.value?.roomName)
        .withBoolean("showProfile", true)
        .withString("refer", "chatroom")
        .navigation() as BottomSheetDialogFragment

    override fun sendGift() {
        // Set before the sheet is shown. Each field stays null when getRedInfo() returns null.
        giftUserViewModel.targetUser.value = UserInfo().apply {
            nickName = getRedInfo()?.userName
            userId = getRedInfo()?.userId
            headAvatar = getRedInfo()?.headerAvatar
        }
        // Shows nothing when the fragment has no activity.
        activity?.let { giftListDialog().show(it.supportFragmentManager, "gift") }
    }
}
