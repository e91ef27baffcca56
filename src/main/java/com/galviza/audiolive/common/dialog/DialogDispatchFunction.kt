package com.galviza.audiolive.common.dialog

import com.galviza.func.actcenter.bean.CenterEventDetailBean
import router.RouteNavigator
import com.galviza.func.actcenter.ui.UserEventDelegate

/** Lazy initializers, picked by [selector] and run against [target]. */
class DialogDispatchFunction(@JvmField val target: Any?, @JvmField val selector: Int) : Function0<Any?> {
    /**
     * The selector fixes the type of target, and a mismatch throws ClassCastException. Only the
     * selectors that callers construct have branches.
     */
    override operator fun invoke(): Any? = when (selector) {
        // This is the only branch whose cast accepts a null target. With a null target, a null
        // eventId is passed into the route extras. The branch yields Unit after starting
        // navigation.
        10 -> { val self = target as CenterEventDetailBean?; val viewType = UserEventDelegate.UserEventItemViewHolder.VIEW_TYPE; RouteNavigator.build("/actcenter/EventDetailsActivity").withString("eventId", (self?.eventId)).navigation(); Unit }
        // Other cases are constructed by no caller (their handlers belong to screens of another
        // version or live inside those screens now).
        else -> throw IllegalArgumentException("DialogDispatchFunction: no handler for case")
    }
}
