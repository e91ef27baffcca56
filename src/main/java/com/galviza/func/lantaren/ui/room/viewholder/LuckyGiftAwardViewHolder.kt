/*
 * Bare holder for a lucky-gift award row; the code that binds it sets and reads its text view and
 * message fields.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.ui.base.MsgEntity

class LuckyGiftAwardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textView: TextView? = null
    var msgEntity: MsgEntity? = null
}
