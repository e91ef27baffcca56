/*
 * Runs the wallet record list, which mixes record rows and group headers in a single list. Each
 * WalletDetail's viewType decides which holder it gets. POST_COMPARATOR diffs new lists so that
 * records match by detailId and headers match by groupId. When an item's only change is a flipped
 * isFold, the change arrives as a PAYLOAD_FOLD payload instead of a full rebind.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.api.WalletDetail
import com.galviza.wallet.databinding.ItemRecordBinding
import com.galviza.wallet.databinding.LayoutRecordGroupBinding

class RecordListAdapter(
    val onGroupClick: (WalletDetail?) -> Unit
) : SimpleAdapter<WalletDetail>(POST_COMPARATOR) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleAdapter.BaseViewHolder<WalletDetail> {
        // Only viewType 0 gives a record row; every other value builds a group header.
        if (viewType == 0) {
            return RecordViewHolder(ItemRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            return RecordGroupViewHolder(
                LayoutRecordGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onGroupClick
            )
        }
    }

    companion object {
        const val PAYLOAD_FOLD = "fold"
        /**
         * A new object that is equal only to itself; RecordViewHolder treats a payload equal to it
         * as not needing a full bind.
         */
        val PAYLOAD_MARKER = Any()

        val POST_COMPARATOR = object : DiffUtil.ItemCallback<WalletDetail>() {
            // View type 0 is a record row, 1 is a group header
            override fun areItemsTheSame(
                oldItem: WalletDetail,
                newItem: WalletDetail
            ): Boolean {
                // A record and a header never count as the same item, even when their ids are
                // equal, so changing an entry's viewType replaces its row.
                return oldItem.viewType == 0
                        && newItem.viewType == 0
                        && oldItem.detailId == newItem.detailId
                        ||
                        oldItem.viewType == 1
                        && newItem.viewType == 1
                        && oldItem.groupId == newItem.groupId
            }

            override fun areContentsTheSame(
                oldItem: WalletDetail,
                newItem: WalletDetail
            ): Boolean {
                return oldItem == newItem
            }

            // Called only for items that match but differ in content; returning null makes the row
            // rebind fully, for example a record whose detailNum changed while isFold stayed the
            // same.
            override fun getChangePayload(oldItem: WalletDetail, newItem: WalletDetail): Any? {
                return if (oldItem.isFold != newItem.isFold) {
                    PAYLOAD_FOLD
                } else {
                    null
                }
            }
        }
    }
}
