package com.galviza.gift.dialog

import androidx.fragment.app.DialogFragment
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log

/**
 * Click action for a dialog. Type 0 expects a TitledGiftSendDialogFragment and any other value a
 * BuffComboDialogFragment; the cast throws if the fragment does not match.
 */
class DialogActionFunction(
    private val fragment: DialogFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // no caller creates case 0 (nothing constructs this DialogActionFunction with type 0)
            0 -> throw IllegalStateException("no caller creates case 0")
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
                        // Dismissing can throw once the fragment is no longer usable. The failure
                        // is ignored, and the slot logic below is skipped either way.
                        kotlin.runCatching {
                            dismissAllowingStateLoss()
                        }
                        return
                    }
                    // Both branches show the same toast. They differ only in whether the phase is
                    // set or the slot index advances before applyPhase re-renders.
                    if (currentSlot?.isBuff == 1) {
                        if(this.toast != null) {
                            toast!!.setDurationIsLong(false).show(currentSlot?.toastMessage)
                        }
                        // buff 槽位：阶段置为 1
                        phase = 1
                        applyPhase()
                    } else {
                        if(this.toast != null) {
                            toast!!.setDurationIsLong(false).show(currentSlot?.toastMessage)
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
