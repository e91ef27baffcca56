/*
 * Feeds a list of IntimacyDisbindItem rows into a RecyclerView and picks a layout for each row
 * from the item's own type value. getItemViewType passes that type to onCreateViewHolder. For
 * types 2 and 3 it builds an item holder that reports clicks to the dialog fragment, and for any
 * other type it builds a title holder. The DiffUtil callback in the companion decides which rows
 * are matched, moved or rebound when a new list is submitted.
 */
package com.melnorix.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnorix.user.adapter.vh.CpDisBandItemViewHolder
import com.melnorix.user.adapter.vh.CpDisbindTitleViewHolder
import com.melnorix.user.databinding.LayoutItemDisBindCpBinding
import com.melnorix.user.databinding.LayoutItemDisBindCpTitleBinding
import com.melnorix.user.net.model.rp.IntimacyDisbindItem
import com.melnorix.user.ui.CpDisBandDialogFragment
import com.galviza.ui_component.adapter.SimpleAdapter

class CpDisBandAdapter(
    private val clickListener: CpDisBandDialogFragment
) : SimpleAdapter<IntimacyDisbindItem>(diffCallback) {

    /**
     * The view type is the item's raw type field, so the branches in onCreateViewHolder must match
     * the values the data actually carries.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<IntimacyDisbindItem> {
        return when (viewType) {
            // Types 2 and 3 are disbandable entries, everything else is a title row
            2, 3 -> {
                CpDisBandItemViewHolder(
                    LayoutItemDisBindCpBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), clickListener
                )
            }
            else -> {
                CpDisbindTitleViewHolder(
                    LayoutItemDisBindCpTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<IntimacyDisbindItem>() {
            override fun areItemsTheSame(
                oldItem: IntimacyDisbindItem,
                newItem: IntimacyDisbindItem
            ): Boolean {
                // Row identity uses the item's own equals, so how IntimacyDisbindItem defines
                // equality decides whether an edited row is matched to its old position.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: IntimacyDisbindItem,
                newItem: IntimacyDisbindItem
            ): Boolean {
                // A row whose old intimacyItem is null never counts as unchanged, so it is rebound
                // on every submitted list.
                return oldItem.type == newItem.type
                        && null != oldItem.intimacyItem
                        && oldItem.intimacyItem == newItem.intimacyItem
            }
        }
    }
}
