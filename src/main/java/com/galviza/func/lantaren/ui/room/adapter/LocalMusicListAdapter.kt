/*
 * Lists local music files, each with a checkbox that marks whether the track is pending deletion.
 * DiffUtil identifies tracks by path, and when only the deletion mark flips it sends the "delete"
 * payload. That payload lets bind update just the checkbox instead of redrawing the whole row. Row
 * clicks report the bound track together with its adapter position.
 */
package com.galviza.func.lantaren.ui.room.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.galviza.func.lantaren.databinding.ItemLocalMusicListBinding
import com.galviza.ui_component.adapter.SimpleAdapter
import ui.inflate.ViewHolderFactory
import app.music.model.MusicData

class LocalMusicListAdapter(@JvmField val onClick: (MusicData, Int) -> Unit) : SimpleAdapter<MusicData>(diffCallback) {

    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<MusicData>() {
            override fun areContentsTheSame(oldItem: MusicData, newItem: MusicData): Boolean {
                return oldItem == newItem
            }

            // The payload is "delete" whenever pendingDelete differs. Any other change yields
            // false, which bind does not recognise, so it does a full rebind.
            override fun getChangePayload(oldItem: MusicData, newItem: MusicData): Any {
                if (oldItem.pendingDelete != newItem.pendingDelete) {
                    return "delete"
                }
                return false
            }

            override fun areItemsTheSame(oldItem: MusicData, newItem: MusicData): Boolean {
                return oldItem.path == newItem.path
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<MusicData> {
        // The item layout is inflated through ViewHolderFactory and then wrapped in its generated
        // binding.
        val view = ViewHolderFactory.inflateLayout(group, "parent", R.layout.item_local_music_list, group, false)
        return ViewHolder(ItemLocalMusicListBinding.bind(view), onClick)
    }

    inner class ViewHolder(
        @JvmField val binding: ItemLocalMusicListBinding,
        onClick: (MusicData, Int) -> Unit
    ) : BaseViewHolder<MusicData>(binding.root) {

        init {
            // A click before the first bind finds no item and is ignored. bindingAdapterPosition
            // can be RecyclerView.NO_POSITION while the row is being removed.
            itemView.setOnClickListener { item?.let { onClick(it, bindingAdapterPosition) } }
        }

        override fun bind(data: MusicData?, payloads: MutableList<Any>?) {
            val item = data ?: return
            // For each "delete" payload the checkbox is updated and the check returns false, so a
            // list holding only "delete" payloads skips the full rebind. Any other payload, or no
            // payload at all, redraws every field.
            if (payloads.isNullOrEmpty() || payloads.any {
                    if (it == "delete") {
                        binding.checkbox.isChecked = item.pendingDelete
                        false
                    } else
                        true
                }) {
                binding.name.text = item.name
                binding.checkbox.isChecked = item.pendingDelete

                // Durations of 1000 or less, including exactly 1000, show "00:00". For example,
                // 185000 is divided down to 185 whole seconds before it is formatted, and the
                // artists follow after a space.
                val duration = item.duration
                binding.subTitle.text = (if (duration > 1000) {
                    val sec = duration / 1000
                    DateTimeUtil.formatSecondsTo00(sec)
                } else "00:00") + " ${item.artists}"
            }
        }

    }

}
