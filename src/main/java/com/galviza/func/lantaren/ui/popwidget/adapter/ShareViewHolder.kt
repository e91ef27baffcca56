/*
 * Wraps one share row inflated without a parent. The binding property binds that root again on
 * first access, giving both share adapters typed access to the row's views.
 */
package com.galviza.func.lantaren.ui.popwidget.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.databinding.LayoutShareItemBinding

class ShareViewHolder(layoutInflater: LayoutInflater) :
    RecyclerView.ViewHolder(
        layoutInflater.inflate(
            R.layout.layout_share_item,
            null,
            false
        ).run {
            return@run LayoutShareItemBinding.bind(this).root
        }
    ) {

    companion object {
        const val TYPE_SHARE = 0
    }
    val binding by lazy {
        LayoutShareItemBinding.bind(itemView)
    }
}
