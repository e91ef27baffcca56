/*
 * Click action for a selectable member row: flips the member's checked flag, mirrors it onto the
 * row's check button, then notifies the listener. With a null member the button ends unchecked and
 * the listener still receives null.
 */
package com.galviza.func.family.member

import ui.callback.ItemClickListener

class ToggleSelectClickAction(
    private val position: Int,
    private val payload: FamilyMemberInfo?,
    private val content: MemberSelectViewHolderDelegate.MemberViewHolder,
    private val context: ItemClickListener?
) :
    Function0<Unit> {
    override fun invoke() {
        payload?.apply {
            checked = !checked
        }
        content.binding.rbCheck.isChecked = payload?.checked == true
        context?.onClick(
            content.binding.root,
            position, payload
        )
    }

}
