/*
 * Holds the message entity and text view for a plain text row; both are lateinit and must be set
 * before being read.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.ui.base.MsgEntity

class MsgTextViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var entity: MsgEntity
    lateinit var contentText: TextView
}
