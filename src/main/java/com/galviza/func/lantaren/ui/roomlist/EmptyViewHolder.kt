/*
 * Placeholder holder whose bind does nothing, so the view passed in stays exactly as inflated.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.view.View
import com.galviza.func.lantaren.data.RoomInfo

/**
 * 空实现
 */
internal class EmptyViewHolder(
    view: View
) : RoomInfoListAdapter.BaseViewHolder(view) {
    companion object {
        const val VIEW_TYPE_EMPTY = 0
    }

    override fun bind(info: RoomInfo?, payloads: MutableList<Any>) {
    }
}
