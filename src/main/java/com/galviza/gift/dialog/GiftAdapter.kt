/*
 * Shows gifts as pages in a RecyclerView, and the adapter's diff callback decides which partial
 * update each changed item gets. getChangePayload picks one string key, and ViewHolder.bind
 * applies only the matching setter on secondGiftView. With no payload, or an unknown key, bind
 * refreshes everything. Taps are passed back through the onclick lambda with the item and its
 * adapter position.
 */
package com.galviza.gift.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.galviza.gift.data.Gift
import com.galviza.gift.databinding.LayoutGiftPageBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class GiftAdapter(
    private val onclick: (gift: Gift, position: Int) -> Any?,
) : SimpleAdapter<Gift>(diffCallback) {

    class ViewHolder(
        val binding: LayoutGiftPageBinding,
        val onclick: (gift: Gift, position: Int) -> Any?
    ) : SimpleAdapter.BaseViewHolder<Gift>(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }

        init {
            // The listener is set once per holder, so a tap reads the item and position bound at
            // that moment; a holder with a null item ignores the tap.
            binding.root.setOnClickListener {
                onclick(item ?: return@setOnClickListener, bindingAdapterPosition)
            }
        }

        override fun bind(item: Gift?, payloads: MutableList<Any>?) {

            item ?: return
            val gift = item
            val secondGiftView = binding.secondGiftView
            binding.root.tag = this.bindingAdapterPosition
            // INVISIBLE rather than GONE, so the HOLDER placeholder still takes up its space.
            itemView.visibility =
                if (Gift.HOLDER == gift) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            // A null or empty payload list means a full bind. So does any unrecognised payload,
            // which sets this flag back to true.
            var isPayloadsEmpty = payloads?.isEmpty() ?: true
            if (!isPayloadsEmpty) {
                // Several payloads can arrive merged for one bind. For example, ["isSelected",
                // "time"] updates selection and then remaining time.
                payloads?.forEach { payload ->
                    when (payload) {
                        "isSelected&quantity" -> {
                            secondGiftView.isSelected = gift.isSelected()
                            secondGiftView.setCount(gift)
                        }

                        "isSelected" -> secondGiftView.isSelected = gift.isSelected()

                        "quantity" -> secondGiftView.setCount(gift)

                        "time" -> secondGiftView.setRemainingTime(gift.time)

                        else -> isPayloadsEmpty = true
                    }
                }
            }
            // A full bind refreshes selection, data, remaining time and count together.
            if (isPayloadsEmpty) {
                secondGiftView.isSelected = gift.isSelected()
                secondGiftView.setData(gift)
                secondGiftView.setRemainingTime(gift.time)
                secondGiftView.setCount(gift)
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Gift>() {
            override fun areItemsTheSame(oldItem: Gift, newItem: Gift): Boolean {
                // Identity is the pair of purchaseId and innerId, so the same gift with a new
                // quantity counts as a change, not as a removal plus an insertion.
                return oldItem.purchaseId == newItem.purchaseId && oldItem.innerId == newItem.innerId
            }

            override fun areContentsTheSame(oldItem: Gift, newItem: Gift): Boolean {
                // Uses Gift's equals, so whatever it compares decides whether getChangePayload is
                // called at all.
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: Gift, newItem: Gift): Any? {
                // The checks run in order and return one key. For example, selection going from
                // false to true while quantity goes from 2 to 3 returns "isSelected&quantity"; a
                // selection flip alone returns "isSelected".
                if (oldItem.isSelected() != newItem.isSelected() && oldItem.quantity != newItem.quantity) {
                    return "isSelected&quantity"
                } else if (oldItem.isSelected() != newItem.isSelected()) {
                    return "isSelected"
                } else if (oldItem.quantity != newItem.quantity || oldItem.giftAndEquipment?.total != newItem.giftAndEquipment?.total) {
                    return "quantity"
                } else if (oldItem.time != newItem.time) {
                    return "time"
                }
                // Null means no partial key; RecyclerView then binds with an empty payload list,
                // which bind treats as a full bind.
                return null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = LayoutGiftPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onclick)
    }
}
