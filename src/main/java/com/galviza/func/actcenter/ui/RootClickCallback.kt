/*
 * A zero-argument function that, when invoked, reports a click on the item's root view, with its
 * position and bean, to the listener, and does nothing when the listener is null.
 */
package com.galviza.func.actcenter.ui

import com.galviza.audiolive.common.data.TTActBean
import ui.callback.ItemClickListener

class RootClickCallback(
    private val position:Int,
    private val bean: TTActBean,
    private val holder: TTActivityDelegate.TTActivityItemViewHolder,
    private val listener: ItemClickListener?
    ): ()->Unit{
    override fun invoke() {
        listener?.onClick(holder.binding.root, position, bean)
    }
}
