/*
 * Holds one room type row's binding and reports a tap on the row to the listener with whatever
 * RoomType the adapter last bound.
 */
package com.galviza.func.lantaren.ui.setting.type

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.data.RoomType
import com.galviza.func.lantaren.databinding.LayoutRoomTypeItemBinding

class RoomTypeViewHolder(val binding: LayoutRoomTypeItemBinding,val listener: RoomTypeListAdapter.RoomTypeSelectListener?) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: RoomTypeListAdapter.RoomTypeSelectListener?): RoomTypeViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself.
            val binding = LayoutRoomTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RoomTypeViewHolder(binding, listener)
        }
    }
    /**
     * Null until the first bind, so a tap before that reports null.
     */
    var roomType: RoomType? = null
    init {
        itemView.setOnClickListener {
            listener?.onRoomTypeSelected(roomType)
        }

    }
}
