/*
 * Plain holder with a message reference and nullable event views; each starts null and nothing in
 * this class assigns or binds them.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.ui.base.MsgEntity

class MsgEventActivityViewHolder  constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    var msgEntity: MsgEntity? = null

    var eventLayout: View? = null

    var imageView: ImageView? = null

    var textView: TextView? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }


}
