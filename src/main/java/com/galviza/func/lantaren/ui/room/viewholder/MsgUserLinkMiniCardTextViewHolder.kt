/*
 * Holds the message entity, avatar and name views for a user-link mini card row; every field is
 * lateinit, so each must be assigned before it is read.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.ui.base.MsgEntity

class MsgUserLinkMiniCardTextViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var entity: MsgEntity
    lateinit var avatarView: ImageView
    lateinit var nameText: TextView

    companion object {
        const val defaultViewType = 0
    }
}
