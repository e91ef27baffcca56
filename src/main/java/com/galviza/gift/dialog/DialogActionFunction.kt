/*
 * Action handler shared by two dialogs and chosen by type. Type 0 treats the fragment as
 * TitledGiftSendDialogFragment and either sends the selected gift or toasts why it cannot. Any
 * other type treats it as BuffComboDialogFragment and closes it, switches its phase or moves to
 * the next slot. The casts are unchecked, so a type that does not match the fragment passed in
 * throws ClassCastException.
 */
package com.galviza.gift.dialog

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.android.utilcode.util.ToastUtils
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.ToastUtils2

class DialogActionFunction(
    private val fragment: DialogFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {//礼物
                (fragment as TitledGiftSendDialogFragment).apply {
                    // Nothing happens while no gift is selected.
                    giftDetail?.let {
                        try {
                            // The send button's tag must hold a Boolean. A missing or non-Boolean
                            // tag throws, and the outer catch logs it.
                            if (binding.btnSend.tag as Boolean) {
                                // Maps the entry source to a numeric action code, with -1 for any
                                // other source; for example, "giftGallery" sends 9.
                                val action = when(lazyAction.value) {
                                    "giftWallUnlighted" -> 11
                                    "giftWallLighted" -> 10
                                    "giftGallery" -> 9
                                    "userCenter" -> 8
                                    else -> -1
                                }
                                viewModel.value.sendGift(
                                    it,
                                    lazyState.value,
                                    action,
                                    binding.run{
                                        // An empty or non-numeric count falls back to 1, so "" or
                                        // "abc" sends one gift.
                                        try {
                                            etCount.text.toString().toInt()
                                        }catch (e: Exception) {
                                            1
                                        }
                                    }
                                )
                            } else {
                                var content : String? = null
                                // Types 6 and 7 always get the cannot-be-given message. Other
                                // types get the offline message only when giftStatus is 0;
                                // otherwise content stays null and no toast is shown.
                                when (it.giftType) {
                                    6,7 -> content = getString(R.string.gift_cannot_be_given_directly)
                                    else -> {
                                        if(it.giftStatus == 0) {
                                            content = getString(R.string.gift_is_offline)
                                        }
                                    }
                                }
                                content?.let { it1 -> ToastUtils2.showToastText(it1) }
                            }
                        } catch (e: Exception) {
                            Log.printErrStackTrace("DialogActionFunction", e, "send gift failed")
                        }
                    }
                }
            }
            else -> {//Buff combo
                (fragment as BuffComboDialogFragment).apply {
                    Log.i(
                        BuffComboDialogFragment.TAG,
                        "mp4 glideLoadFailed point: $phase" +
                                "  mode: $phase" +
                                " url: ${currentSlot?.effectUrl}"
                    )
                    // 显示模式为 1 时直接关闭弹窗
                    if (displayMode == 1) {
                        // Any error thrown while dismissing is dropped, and the method returns
                        // without touching phase or slot.
                        kotlin.runCatching {
                            dismissAllowingStateLoss()
                        }
                        return
                    }
                    // A null currentSlot does not equal 1, so it takes the else branch and still
                    // advances slotIndex.
                    if (currentSlot?.isBuff == 1) {
                        if(this.toast != null) {
                            // The toast is shown only when the fragment holds a toast object; the
                            // phase change below happens either way.
                            ToastUtils.b(Toast.LENGTH_SHORT, toast, currentSlot?.toastMessage)
                        }
                        // buff 槽位：阶段置为 1
                        phase = 1
                        // applyPhase runs after the state change, so it acts on the new phase or
                        // slot.
                        applyPhase()
                    } else {
                        if(this.toast != null) {
                            ToastUtils.b(Toast.LENGTH_SHORT, toast, currentSlot?.toastMessage)
                        }
                        // 非 buff 槽位：跳到下一个槽位
                        slotIndex++
                        applyPhase()
                    }
                }
            }
        }
    }
}
