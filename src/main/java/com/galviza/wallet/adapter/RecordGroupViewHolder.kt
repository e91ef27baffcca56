/*
 * Binds a group header in the record list, showing the group id as text and an arrow whose
 * vertical flip marks whether the group is folded. A tap passes the bound WalletDetail to
 * onGroupClick.
 */
package com.galviza.wallet.adapter

import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.api.WalletDetail
import com.galviza.wallet.databinding.LayoutRecordGroupBinding

class RecordGroupViewHolder(
    val binding: LayoutRecordGroupBinding,
    onGroupClick: (WalletDetail?) -> Unit
) : SimpleAdapter.BaseViewHolder<WalletDetail>(binding.root) {

    init {
        itemView.setOnClickListener {
            onGroupClick(item)
        }
    }

    override fun bind(item: WalletDetail?, payloads: MutableList<Any>?) {

        item ?: return
        // Null or empty payloads mean a full bind; a PAYLOAD_FOLD payload only turns the arrow,
        // and any other payload forces the full bind.
        var fullUpdate = payloads == null || payloads.isEmpty()
        binding.run {
            if (payloads != null && payloads.isNotEmpty()) {
                for (payload in payloads) {
                    if (payload == RecordListAdapter.PAYLOAD_FOLD) {
                        // A scaleY of -1 mirrors the arrow, so a folded group shows it as drawn
                        // and an unfolded one shows it upside down.
                        iv.scaleY = if (item.isFold) 1f else -1f
                    } else {
                        fullUpdate = true
                    }
                }
            }

            if (fullUpdate) {
                tv.text = item.groupId
                iv.scaleY = if (item.isFold) 1f else -1f
            }
        }
    }
}
