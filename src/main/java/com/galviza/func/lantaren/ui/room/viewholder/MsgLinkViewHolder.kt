/*
 * Plain holder with a message reference and two nullable text views; nothing in this class assigns
 * or fills them.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.ui.base.MsgEntity

class MsgLinkViewHolder  constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    var msgEntity: MsgEntity? = null

    var titleView: TextView? = null

    var contentView: TextView? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }


}
