package com.galviza.func.lantaren.ui.room.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import click.HolderClickListener
import com.soldaren.melnorix.R
import com.melnorix.user.badges.ArgsDispatchFunction
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.galviza.func.lantaren.databinding.ItemLocalMusicListBinding
import com.galviza.ui_component.adapter.SimpleAdapter
import ui.inflate.ViewHolderFactory
import app.music.model.MusicData

class LocalMusicListAdapter(@JvmField val onClick: ArgsDispatchFunction) : SimpleAdapter(diffCallback) {

    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<MusicData>() {
            override fun areContentsTheSame(oldItem: MusicData, newItem: MusicData): Boolean {
                return oldItem == newItem
            }

            // Any pendingDelete change yields "delete", even when other fields changed as well.
            // Otherwise the payload is false, which bind treats as a full rebind.
            override fun getChangePayload(oldItem: MusicData, newItem: MusicData): Any {
                if (oldItem.pendingDelete != newItem.pendingDelete) {
                    return "delete"
                }
                return false
            }

            override fun areItemsTheSame(oldItem: MusicData, newItem: MusicData): Boolean {
                // Rows are matched by file path, so two entries with the same path count as one
                // item.
                return oldItem.path == newItem.path
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is built by hand. missingId is advanced before each lookup so that the
        // exception names the first child that is absent.
        val view = ViewHolderFactory.inflateLayout(group, "parent", R.layout.item_local_music_list, group, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = com.appsflyer.R.id.checkbox
        val checkbox = ViewBindings.findChildViewById<CheckBox>(view, com.appsflyer.R.id.checkbox)
        if (checkbox != null) {
            missingId = com.appsflyer.R.id.icon
            if (ViewBindings.findChildViewById<ImageView>(view, com.appsflyer.R.id.icon) != null) {
                missingId = R.id.name
                val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                if (name != null) {
                    missingId = R.id.sub_title
                    val subTitle = ViewBindings.findChildViewById<TextView>(view, R.id.sub_title)
                    if (subTitle != null) {
                        // The root of item_local_music_list must be a ConstraintLayout, or this
                        // cast throws.
                        val binding = ItemLocalMusicListBinding(view as ConstraintLayout, checkbox, name, subTitle)
                        return ViewHolder(binding, onClick)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class ViewHolder(
        @JvmField val binding: ItemLocalMusicListBinding,
        onClick: ArgsDispatchFunction
    ) : BaseViewHolder(binding.root) {

        init {
            itemView.setOnClickListener(HolderClickListener(this, onClick, this@LocalMusicListAdapter, 0))
        }

        override fun bind(item: Any, payloads: List<Any>?) {
            item as MusicData
            // With no payloads the whole row is rebound. Each "delete" payload only updates the
            // checkbox. Any other payload, such as false, makes any() return true at once and
            // triggers a full rebind, which also sets the checkbox.
            if (payloads.isNullOrEmpty() || payloads.any {
                    if (it == "delete") {
                        binding.checkbox.isChecked = item.pendingDelete
                        false
                    } else
                        true
                }) {
                binding.name.text = item.name
                binding.checkbox.isChecked = item.pendingDelete

                val duration = item.duration
                // duration is in milliseconds, and 1000 or less shows as "00:00". For example,
                // 185000 is passed on as 185 seconds, and the artists follow after a space.
                binding.subTitle.text = (if (duration > 1000) {
                    val sec = duration / 1000
                    DateTimeUtil.formatSecondsTo00(sec)
                } else "00:00") + " ${item.artists}"
            }
        }

    }

}
