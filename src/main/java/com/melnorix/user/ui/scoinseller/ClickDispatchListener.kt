/*
 * Routes a view click to one of two handlers chosen by the constructor: forwarding to an
 * OnItemClickListener, or running a throttled BadgeActionFunction for an event item view holder.
 */
package com.melnorix.user.ui.scoinseller

import app.ui.list.OnItemClickListener
import android.view.View
import com.melnorix.user.badges.BadgeActionFunction
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.UserEventDelegate.UserEventItemViewHolder

class ClickDispatchListener : View.OnClickListener {
    /**
     * Set to 0 by the listener constructor and 1 by the view-holder constructor; onClick casts
     * target and payload back according to it.
     */
    val kind: Int
    val target: Any?
    val position: Int
    val payload: Any?

    constructor(holder: UserEventItemViewHolder, item: CenterEventDetailBean, idx: Int) {
        kind = 1
        target = holder
        payload = item
        position = idx
    }

    constructor(pos: Int, adapter: OnItemClickListener?, data: Any?) {
        kind = 0
        position = pos
        target = adapter
        payload = data
    }

    override fun onClick(v: View?) {
        if (kind == 0) {
            (target as OnItemClickListener?)?.onClick(
                v!!,
                this.position,
                payload
            )
        } else {
            val holder = target as UserEventItemViewHolder
            val item = payload as CenterEventDetailBean
            // Passes the stored position, a fixed 1 and the item, throttled with 500 through
            // runThrottled.
            holder.runThrottled(500, BadgeActionFunction(
                position,
                1,
                item
            ))
        }
    }
}
