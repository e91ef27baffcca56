/*
 * Forwards a click on a title row or a family member row, with the row kind fixed when the
 * listener is built. The member constructor always sets viewType 2, while the other constructor
 * takes viewType from the caller: 0 means a PreviewTitleDelegate row and 1 a UserTitleDelegate
 * row. Title clicks go straight to the listener with the holder's binding root and the
 * TitleDetailData. Any other viewType takes the member path, which wraps the click in a
 * ToggleSelectClickAction and passes it to runThrottled with 500L.
 */
package com.melnorix.user.badges

import android.view.View
import ui.callback.ItemClickListener
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.family.member.FamilyMemberInfo
import com.galviza.func.family.member.MemberSelectViewHolderDelegate
import com.galviza.func.family.member.ToggleSelectClickAction

class TitleItemClickListener : View.OnClickListener{

    val viewType : Int
    /**
     * holder is typed Any so that both constructors can store their different holder types;
     * onClick casts it back according to viewType.
     */
    val holder: Any
    val data : Any?
    val listener: ItemClickListener?
    val position : Int

    constructor(
        position : Int,
        data : FamilyMemberInfo,
        holder: MemberSelectViewHolderDelegate.MemberViewHolder,
        listener: ItemClickListener?,
    ) {
        viewType = 2
        this.holder = holder
        this.data = data
        this.listener = listener
        this.position = position
    }

    /**
     * A viewType other than 0 or 1 passed here sends onClick into the member branch, whose casts
     * expect a MemberViewHolder and a non-null FamilyMemberInfo.
     */
    constructor(listener: ItemClickListener?, holder: SweetSimpleViewHolder<*>, position: Int, data: TitleDetailData?, viewType: Int) {
        this.viewType = viewType
        this.listener = listener
        this.holder = holder
        this.position = position
        this.data = data
    }

    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                val titleHolder = holder as PreviewTitleDelegate.PreviewTitleViewHolder
                val title = data as TitleDetailData?
                listener?.onClick(titleHolder.binding.root, position, title)
            }
            1 -> {
                val titleHolder = holder as UserTitleDelegate.UserTitleViewHolder
                val title = data as TitleDetailData?
                listener?.onClick(titleHolder.binding.root, position, title)
            }
            else -> {
                val memberHolder = holder as MemberSelectViewHolderDelegate.MemberViewHolder
                // This non-null cast relies on the member constructor, which only accepts a
                // non-null FamilyMemberInfo.
                val member = data as FamilyMemberInfo
                // The listener is not called here; it goes, with position, member and holder, into
                // the action that runThrottled receives along with 500L.
                memberHolder.runThrottled(500L, ToggleSelectClickAction(position, member, memberHolder, listener))
            }
        }
    }
}
