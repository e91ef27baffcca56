/*
 * Runs one of two BuffComboDialogFragment actions chosen by caseIndex: 0 gives up the lucky buff
 * for buffComboId with a DispatchLambda callback, and any other index inflates the dialog binding
 * with no parent.
 */
package com.galviza.gift.dialog

import com.galviza.func.lantaren.ui.pk.DispatchLambda
import com.galviza.gift.databinding.DialogFragmentBuffComboBinding

class BuffComboDialogAction(
    val fragment: BuffComboDialogFragment,
    val caseIndex: Int,
) :
    () -> Any {
    override fun invoke(): Any =
        when (caseIndex) {
            0 -> {
                val item = fragment
                item.comboViewModel.luckyBuffGiveUp(
                    item.buffComboId, DispatchLambda(
                        fragment, 23
                    )
                )
                // The explicit Unit gives this branch a value, because invoke returns Any.
                Unit
            }

            else -> DialogFragmentBuffComboBinding.inflate(
                fragment.layoutInflater,
                null,
                false
            )
        }
}
