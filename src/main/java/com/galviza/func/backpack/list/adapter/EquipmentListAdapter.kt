/*
 * Feeds the backpack list from Equipment rows whose own viewType picks the layout: 1001 a group
 * title, 1002 an owned item, 1003 and 1004 rows built from the none and mall layouts, and any
 * other value an empty frame. ListAdapter diffs each submitted list, so only changed rows are
 * rebound. Item rows report taps to the owning fragment, which must implement
 * EquipmentActionListener.
 */
package com.galviza.func.backpack.list.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.melnorix.user.ui.activity.NavigationClickListener
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.databinding.ItemEquipmentMallBinding
import com.galviza.func.backpack.databinding.ItemEquipmentNoneBinding
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentMallViewHolder
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentNoneViewHolder
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentTitleViewHolder
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentViewHolder
import com.galviza.login.fragment.BindingFactory
import com.galviza.login.fragment.SwitchFunction0
import app.equipment.EquipmentActionListener

class EquipmentListAdapter(fragment: BackpackListFragment) :
    ListAdapter<Equipment, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<Equipment>() {
        override fun areItemsTheSame(oldItem: Equipment, newItem: Equipment): Boolean {
            // The viewType is part of identity, so a title row and an item row that share an id
            // are never treated as the same row.
            return oldItem.equipmentId == newItem.equipmentId && oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(oldItem: Equipment, newItem: Equipment): Boolean {
            return oldItem == newItem
        }
    }) {

  // Assigning the fragment here only compiles because BackpackListFragment implements
  // EquipmentActionListener; each item holder gets this same listener.
  val listener: EquipmentActionListener = fragment

    override fun getItemViewType(position: Int): Int {
        // A null item falls back to 0, which onCreateViewHolder maps to the empty holder.
        return getItem(position)?.viewType ?: 0
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            if (holder is EquipmentTitleViewHolder) {
                holder.binding.titleText.text = it.groupTitle
                // let is inline, so this return leaves onBindViewHolder itself once the title is
                // set.
                return
            }
            if (holder is EquipmentViewHolder) {
                // The holder keeps the bound item because it is its own click listener and must
                // know which item was tapped.
                holder.equipment = it
                // Recycled holders keep old state, so every view is reset to its default before
                // the item is applied; otherwise a tag, count or tick from a previous row could
                // remain.
                holder.binding.ivPic.setImageResource(R.drawable.ic_default)
                holder.binding.tvName.text = ""
                holder.binding.tvTime.text = ""
                holder.binding.tvActiveTime.text = ""
                holder.binding.tvTime.visibility = View.INVISIBLE
                holder.binding.tvActiveTime.visibility = View.INVISIBLE
                holder.binding.btnAction.visibility = View.GONE
                holder.binding.ivSelected.visibility = View.GONE
                holder.binding.tvTag.visibility = View.GONE
                holder.binding.tvCount.visibility = View.GONE
                // Position type 10 is shown as the styled nickname instead of a picture
                if (it.equipmentPositionType == 10) {
                    holder.binding.nickname.text = UserInfoService.getUserInfo()?.nickName
                    holder.binding.nickname.setConfig(it.colorName)
                    holder.binding.ivPic.visibility = View.GONE
                    holder.binding.nickname.visibility = View.VISIBLE
                } else {
                    holder.binding.ivPic.visibility = View.VISIBLE
                    holder.binding.nickname.visibility = View.GONE
                    ImageLoader.loadImage(
                        holder.binding.ivPic.context,
                        it.equipmentUrl,
                        holder.binding.ivPic,
                        R.drawable.ic_default,
                        R.drawable.ic_default
                    )
                }
                // For status 0 a non-empty unActivityTime is appended after a space, so name "Hat"
                // with "3d" shows "Hat 3d"; an empty or null value leaves just the name.
                if (it.activityStatus == 0) {
                    holder.binding.tvName.text =
                        it.equipmentName + if (TextUtils.isEmpty(it.unActivityTime)) "" else " ${it.unActivityTime}"
                } else {
                    holder.binding.tvName.text = it.equipmentName
                }
                holder.binding.tvTime.text = it.formatTime()
                holder.binding.tvActiveTime.text = it.formatTime()
                // Both time views get the same text, but only one is shown: tvActiveTime for
                // status 1, tvTime for every other status.
                if (it.activityStatus == 1) {
                    holder.binding.tvActiveTime.visibility = View.VISIBLE
                } else {
                    holder.binding.tvTime.visibility = View.VISIBLE
                }
                // The tag appears only for new-status 1, and then only for view statuses 0 or 1;
                // any other value leaves it hidden from the reset above.
                if (it.equipmentNewStatus == 1) {
                    when (it.equipmentNewViewStatus) {
                        0 -> {
                            holder.binding.tvTag.setText(R.string.received)
                            holder.binding.tvTag.visibility = View.VISIBLE
                        }

                        1 -> {
                            holder.binding.tvTag.setText(R.string.new_equipment)
                            holder.binding.tvTag.visibility = View.VISIBLE
                        }

                        else -> {}
                    }
                }
                holder.binding.btnAction.visibility = View.VISIBLE
                // The holder itself handles taps, using the equipment stored on it above.
                holder.binding.btnAction.setOnClickListener(holder)
                holder.binding.ivSelected.visibility = if (it.isSelected) View.VISIBLE else View.GONE
                // The count shows only for status 0 with more than one unit, so a total of 3 shows
                // "x3", while a total of 1 or any other status hides it.
                if (it.activityStatus == 0 && it.total > 1) {
                    holder.binding.tvCount.text = "x" + it.total
                    holder.binding.tvCount.visibility = View.VISIBLE
                } else {
                    holder.binding.tvCount.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
        // The viewType comes straight from the item's own field, set wherever the list is built.
        return when (viewType) {
            1001 -> {
                EquipmentTitleViewHolder(parent)
            }

            1002 -> {
                EquipmentViewHolder(
                    listener,
                    parent
                )
            }

            1003 -> {
                val binding = ItemEquipmentNoneBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_equipment_none,
                        parent,
                        false
                    )
                )
                val holder = EquipmentNoneViewHolder(binding.rootLayout)
                lazy(BindingFactory(holder, 21))
                holder
            }

            1004 -> {
                val binding = ItemEquipmentMallBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_equipment_mall,
                        parent,
                        false
                    )
                )
                val holder = EquipmentMallViewHolder(binding.rootLayout)
                lazy(SwitchFunction0(holder, 7))
                // Taps anywhere on the mall row go to NavigationClickListener with argument 3
                // instead of the fragment listener.
                holder.itemView.setOnClickListener(NavigationClickListener(3))
                holder
            }
            else -> {
                // Inflated without a parent, this fallback catches type 0 from a null item and any
                // unknown type.
                EmptyViewHolder(
                    inflate.inflate(R.layout.item_empty, null, false) as FrameLayout
                )
            }
        }
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
