/*
 * Shows expired equipment in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one and rebinds only changed rows. Every row, whatever its view type, uses
 * EquipmentExpiredViewHolder. Binding first resets the recycled row, then fills the picture or
 * styled nickname, the name and the end date, and wires the action button to the row's item.
 */
package com.galviza.func.backpack.list.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentExpiredViewHolder
import com.galviza.login.act.ViewActionClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows match by equipmentId alone, and a matched row is redrawn only when the Equipment values
 * differ by equals.
 */
class EquipmentExpiredListAdapter: ListAdapter<Equipment, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Equipment>() {
    override fun areItemsTheSame(oldItem: Equipment, newItem: Equipment): Boolean {
        return oldItem.equipmentId == newItem.equipmentId
    }

    override fun areContentsTheSame(oldItem: Equipment, newItem: Equipment): Boolean {
        return oldItem == newItem
    }
}) {

    override fun getItemViewType(position: Int): Int {
        // A null item gives type 0, but onCreateViewHolder ignores the type, so this only keeps
        // RecyclerView's pools split by the item's viewType.
        return getItem(position)?.viewType ?: 0
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            if(holder is EquipmentExpiredViewHolder){
                // Holders are recycled, so every field is cleared before filling it; tvActiveTime
                // is never set below and stays blank and invisible.
                holder.binding.ivPic.setImageResource(R.drawable.ic_default)
                holder.binding.tvName.text = ""
                holder.binding.tvTime.text = ""
                holder.binding.tvActiveTime.text = ""
                holder.binding.tvTime.visibility = View.INVISIBLE
                holder.binding.tvActiveTime.visibility = View.INVISIBLE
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
                holder.binding.tvName.text = it.equipmentName
                // The end time is epoch milliseconds shown as month-day in the device time zone,
                // so a time on 15 March shows "03-15"; a null end time gives an empty label.
                holder.binding.tvTime.text = it.equipmentEndTime?.let { time ->
                    SimpleDateFormat("MM-dd", Locale.US).format(Date(time))
                }?: ""
                holder.binding.tvTime.visibility = View.VISIBLE
                // A new listener is set on each bind with the current item, so a recycled row
                // never acts on the item it showed before.
                holder.binding.btnAction.setOnClickListener(ViewActionClickListener(it, 17))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EquipmentExpiredViewHolder(parent)
    }

}
