/*
 * Builds and sends a gift request from a BuffComboDialogFragment's state, or, for any caseIndex
 * other than 0, creates the GiftDialogViewModel factory from giftId, giftType and role. Case 0 is
 * a two-step press. In phase 1 it only moves the fragment to phase 2 and reapplies the phase. Each
 * press in phase 2 fills a SendGift with the selected gift, its receivers, on-mic users, occupied
 * seats and the buff and combo ids, hands it to giftDialogViewModel, and then restarts the combo
 * button's timeout and animations.
 */
package com.galviza.gift.dialog

import com.galviza.audiolive.common.data.GiftUser
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.gift.api.ReceiveUser
import com.galviza.gift.api.SendGift

class BuffComboSendAction(
    val fragment: BuffComboDialogFragment,
    val caseIndex: Int,
) :
    () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val roomVm = fragment.roomViewModel
                // Any phase other than 1 or 2 falls through and does nothing.
                if (fragment.phase == 1) {
                    fragment.phase = 2
                    fragment.applyPhase()
                } else if (fragment.phase == 2) {
                    // With no selected gift the press returns without sending and without
                    // restarting the combo timer.
                    val selectedGift = fragment.giftVm.selectedGift.value ?: return Unit
                    val sendGift = SendGift()
                    sendGift.businessSource = sendGift.businessSource
                    // giftType 2 sends to the room and 3 to the family, both keyed by giftId;
                    // other types set neither field.
                    when (fragment.giftType) {
                        2 -> {
                            sendGift.roomId = fragment.giftId
                        }

                        3 -> {
                            sendGift.familyId = fragment.giftId
                        }
                    }
                    // A null isPk value counts as not in PK.
                    sendGift.isPk = if (roomVm.isPk.value == true) 1 else 0
                    sendGift.giftId = selectedGift.purchaseId
                    sendGift.currency = selectedGift.currency
                    sendGift.giftNum = 1
                    val receiverType: Int
                    // Single mode always sends type 2 to one target, and a target with no seat
                    // matching its userId gets a null seat index.
                    if (fragment.singleMode) {
                        receiverType = 2
                        val single = fragment.userListViewModel.targetUser.value
                        val seat: LantaRenSeatEntity? = roomVm.seatList.value?.firstOrNull { entity ->
                            entity.userId == single?.userId
                        }
                        sendGift.receiveUser = mutableListOf(
                            ReceiveUser(
                                fragment.userListViewModel.isOnMic(single?.userId),
                                single?.userId,
                                seat?.index,
                                single?.headAvatar,
                                single?.nickName
                            )
                        )
                    } else {
                        val requestFrom = fragment.userListViewModel.sendMode.value
                        var targets: List<GiftUser> = fragment.userListViewModel.getSelectedUsers()
                        // When CP selection is shown, the CP selection replaces the ordinary
                        // selection.
                        if (fragment.showCpSelect) {
                            targets = fragment.userListViewModel.getSelectedCpUsers()
                        }
                        when {
                            // For send modes 5 and 2 the request carries type 3 or 0 and no
                            // receiveUser list, so targets go unused there.
                            requestFrom == 5 -> {
                                receiverType = 3
                            }

                            requestFrom != null && requestFrom == 2 -> {
                                receiverType = 0
                            }

                            else -> {
                                // Each target is matched to a seat by userId to get its index; for
                                // example, two targets, one seated at index 3 and one off the
                                // seats, give ReceiveUsers with index 3 and null.
                                sendGift.receiveUser = targets.map { user ->
                                    val item = roomVm.seatList.value?.firstOrNull { entity ->
                                        entity.userId == user.userId
                                    }
                                    ReceiveUser(
                                        user.isMic,
                                        user.userId,
                                        item?.index,
                                        user.headAvatar,
                                        user.nickName
                                    )
                                }.toMutableList()
                                // Type 1 marks that every mic user is selected; otherwise the
                                // explicit list is sent as type 2.
                                receiverType = if (fragment.userListViewModel.isAllMicSelected()) 1 else 2
                            }
                        }
                    }
                    sendGift.sendType = receiverType
                    // Missing mic users yield an empty array rather than null.
                    sendGift.onMicUsers = fragment.userListViewModel.micUsers.value
                        ?.map { info ->
                            info.userId
                        }
                        ?.toTypedArray()
                        ?: emptyArray()
                    sendGift.onMicIndexes = ArrayList<ReceiveUser>()
                    val seats = roomVm.seatList.value
                    // Only occupied seats are listed, each as an on-mic ReceiveUser with its seat
                    // index.
                    seats?.forEach { entity ->
                        if (entity.isUsed) {
                            sendGift.onMicIndexes?.add(
                                ReceiveUser(
                                    true,
                                    entity.userId,
                                    entity.index
                                )
                            )
                        }
                    }
                    sendGift.buffComboId = fragment.buffComboId
                    sendGift.comboId = fragment.comboId
                    fragment.giftDialogViewModel.sendGift(
                        sendGift,
                        selectedGift,
                        fragment.giftType
                    )
                    // The combo button is its own timeout runnable; restart it and its animations
                    val box = fragment.binding.buffComboView
                    // Removing the pending callback first keeps a single timeout alive; without it
                    // every press would leave an earlier timeout to fire at its old time.
                    box.removeCallbacks(box)
                    box.postDelayed(box, box.duration.toLong())
                    box.startScale()
                    box.startRotation()
                }
                Unit
            }

            else -> {
                GiftDialogViewModel.Factory(fragment.giftId, fragment.giftType, fragment.role)
            }
        }
    }
}
