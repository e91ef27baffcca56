/*
 * Binds one wallet record row with its event name, its time as month-day hour:minute, and its
 * amount signed by detailType. Any payload that is not PAYLOAD_MARKER, PAYLOAD_FOLD included,
 * triggers the full bind.
 */
package com.galviza.wallet.adapter

import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.api.WalletDetail
import com.galviza.wallet.databinding.ItemRecordBinding
import java.text.SimpleDateFormat
import java.util.Locale

class RecordViewHolder(
    val binding: ItemRecordBinding
) : SimpleAdapter.BaseViewHolder<WalletDetail>(binding.root) {

    /**
     * Each holder has its own formatter with a fixed US locale, so the output does not follow the
     * device locale, for example "03-07 14:05".
     */
    val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.US)

    /** The record this row shows. */
    val data: WalletDetail? get() = item

    init {
        itemView.setOnClickListener {
        }
    }

    override fun bind(item: WalletDetail?, payloads: MutableList<Any>?) {

        item ?: return
        // The record is stored so that data returns it for this row.
        this.item = item
        var fullUpdate = payloads == null || payloads.isEmpty()
        binding.run {
            if (payloads != null && payloads.isNotEmpty()) {
                for (payload in payloads) {
                    if (payload != RecordListAdapter.PAYLOAD_MARKER) {
                        fullUpdate = true
                    }
                }
            }

            if (fullUpdate) {
                type.text = item.detailEvent
                // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds and
                // throws for other values; if it fails, the time text is left unchanged.
                try {
                    time.text = dateFormat.format(item.detailTime)
                } catch (e: Exception) {
                }
                // A detailType of 1 is shown with "+"; any other value gets "-" in front of the
                // formatted detailNum.
                amount.text = (if (item.detailType == 1) "+" else "-") + item.detailNum.formatNumber()
            }
        }
    }
}
