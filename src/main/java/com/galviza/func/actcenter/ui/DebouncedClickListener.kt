/*
 * Item click listener whose onClick passes an empty block to runThrottled with 500.
 */
package com.galviza.func.actcenter.ui

import android.view.View
import ui.callback.ItemClickListener
import com.galviza.audiolive.common.utils.runThrottled

class DebouncedClickListener : ItemClickListener {
    override fun onClick(view: View, position: Int, item: Any?) {
        runThrottled(500) {
        }
    }
}
