/*
 * Bare holder for a lucky-gift row, with a text view, an image view and the message fields for the
 * code that binds it; it has no logic.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.ui.base.MsgEntity

class LuckyGiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textView: TextView? = null
    var imageView: ImageView? = null
    var msgEntity: MsgEntity? = null
}
