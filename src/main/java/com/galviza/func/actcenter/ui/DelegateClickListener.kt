/*
 * Wraps one of three click targets in a single View.OnClickListener: kind 0 runs an
 * EventJoinAction for an event bean through runThrottled, and every other kind forwards the view,
 * position and a typed payload to an ItemClickListener.
 */
package com.galviza.func.actcenter.ui

import android.view.View
import com.drarerix.ngame.sail.ui.model.SailAskHelpModel
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.family.member.FamilyMemberInfo
import ui.callback.ItemClickListener

class DelegateClickListener private constructor(
    private val target: Any?,
    private val position: Int,
    private val payload: Any?,
    private val kind:Int
):View.OnClickListener{
    constructor(holder: UserEventDelegate.UserEventItemViewHolder, bean:CenterEventDetailBean, position: Int):this(holder,  position,bean,0)

    /**
     * The cast to Any? makes this call resolve to the private primary constructor rather than back
     * to this constructor itself.
     */
    constructor(listener: ItemClickListener?, position: Int, payload: Any?, kind: Int):this(listener as Any?, position, payload, kind)


    /**
     * The casts assume kind matches the stored types: kind 0 needs a holder and a
     * CenterEventDetailBean, kind 1 a FamilyMemberInfo, and any other kind a SailAskHelpModel. A
     * null payload fails these non-null casts.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as UserEventDelegate.UserEventItemViewHolder
                val bean = payload as CenterEventDetailBean
                runThrottled(holder, 500L) { EventJoinAction(bean, position).invoke() }
            }
            1 -> {
                val listener = target as ItemClickListener?
                val member = payload as FamilyMemberInfo
                listener?.onClick(view, position, member)
            }
            else -> {
                val listener = target as ItemClickListener?
                val model = payload as SailAskHelpModel
                listener?.onClick(view, position, model)
            }
        }
    }

}
