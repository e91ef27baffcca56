/*
 * Shows a list of music tracks, where each row has its name, a play indicator, a like icon and a
 * delete checkbox that appears only in edit mode. The diff callback matches rows by id and then
 * names the part that changed, so `bind` can update only the checkbox or the play state instead of
 * redrawing the whole row. Row clicks report the item together with the current edit-mode flag,
 * and like clicks report the item alone.
 */
package com.galviza.func.lantaren.ui.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.func.lantaren.databinding.ItemMusicListBinding
import com.galviza.ui_component.adapter.SimpleAdapter
import app.music.model.MusicData

class MusicListAdapter(
    val onClick: (MusicData, Boolean) -> Unit,
    val onLikeClick: (MusicData) -> Unit
) : SimpleAdapter<MusicData>(diffCallback) {

    /**
     * Setting this does not refresh any rows by itself. Rows already on screen keep their icon and
     * checkbox visibility until they are fully rebound, but row clicks read the new value at once.
     */
    var isEditMode = false

    inner class ViewHolder(
        val binding: ItemMusicListBinding,
        onClick: (MusicData, Boolean) -> Unit, onLikeClick: (MusicData) -> Unit
    ) :
        BaseViewHolder<MusicData>(binding.root) {
        init {
            // The listener is set once per holder and looks up the item by position when the click
            // happens, so a reused holder reports the row it shows now. NO_POSITION occurs while a
            // row is being removed or laid out, and such clicks are ignored.
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick.invoke(getItem(position) as MusicData, isEditMode)
                }
            }
        }

        override fun bind(data: MusicData?, payloads: MutableList<Any>?) {
            val item = data ?: return
            // A null or empty payload list means a full bind. Known payloads are applied one by
            // one, and any other payload sets the flag so the full bind below runs after the loop.
            // For example, the payload list [false] leads to a full bind.
            var fullBind = payloads.isNullOrEmpty()
            binding.apply {
                if (!fullBind) {
                    payloads?.forEach {
                        when (it) {
                            PAYLOAD_DELETE -> {
                                checkbox.isChecked = item.pendingDelete
                            }
                            PAYLOAD_PLAYING -> {
                                tintCurrentPlay(iconPlay, name, namePlay, item)
                            }
                            // Unknown payloads fall back to a full rebind
                            else -> {
                                fullBind = true
                            }
                        }
                    }
                }
                if (fullBind) {
                    name.text = item.name
                    namePlay.text = item.name
                    checkbox.isChecked = item.pendingDelete
                    // In edit mode both icons are hidden and the checkbox is shown; outside edit
                    // mode it is the other way round.
                    icon.visibility = if (isEditMode) View.GONE else View.VISIBLE
                    iconPlay.visibility = if (isEditMode) View.GONE else View.VISIBLE
                    checkbox.visibility = if (isEditMode) View.VISIBLE else View.GONE
                    tintCurrentPlay(iconPlay, name, namePlay, item)

                    tintIsLike(iconLike, item)

                    // The like listener is only reset on a full bind, so it captures the item from
                    // the latest full bind.
                    iconLike.setOnClickListener {
                        onLikeClick.invoke(item)
                    }
                }
            }
        }

        /**
         * Swaps which of the two name views is shown. INVISIBLE keeps each view's space in the
         * layout, so the row does not shift. A playing item loops the animation; otherwise the
         * animation stops and a static icon is shown.
         */
        private fun tintCurrentPlay(
            iconPlay: SvgaView,
            name: TextView,
            namePlay: TextView,
            item: MusicData
        ) {
            val isPlaying = item.isPlaying
            name.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
            namePlay.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
            if (isPlaying) {
                iconPlay.playSvgaForever("music_playing.svga")
            } else {
                iconPlay.stopAnimation()
                iconPlay.setImageResource(R.drawable.ic_room_music_play)
            }
        }

        /**
         * Shows a looping animation for a liked item, or stops it and shows the static unliked
         * icon.
         */
        private fun tintIsLike(icon: SvgaView, item: MusicData) {
            if (item.like) {
                icon.playSvgaForever("music_like.svga")
            } else {
                icon.stopAnimation()
                icon.setImageResource(R.drawable.ic_music_unlike_song)
            }
        }
    }

    companion object {
        const val PAYLOAD_DELETE = "delete"
        const val PAYLOAD_PLAYING = "isPlaying"

        val diffCallback = object : DiffUtil.ItemCallback<MusicData>() {
            override fun areItemsTheSame(oldItem: MusicData, newItem: MusicData): Boolean {
                // Rows are the same row when their ids match, and their contents are the same only
                // when the items are fully equal.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MusicData, newItem: MusicData): Boolean {
                return oldItem == newItem
            }

            // For example, pendingDelete changing from false to true with the other fields
            // unchanged gives "delete". If pendingDelete and isPlaying both change, the result is
            // false.
            override fun getChangePayload(oldItem: MusicData, newItem: MusicData): Any? {
                // Only one payload is returned, so a partial payload is used only when the change is
                // limited to that part; otherwise the result is false.
                // The false result matches no known payload; if it reaches bind, it falls into the
                // else branch and forces a full rebind.
                return if (oldItem.pendingDelete != newItem.pendingDelete &&
                    oldItem.isPlaying == newItem.isPlaying && oldItem.like == newItem.like &&
                    oldItem.name == newItem.name) PAYLOAD_DELETE
                else if (oldItem.pendingDelete == newItem.pendingDelete &&
                    oldItem.isPlaying != newItem.isPlaying) PAYLOAD_PLAYING
                else false
            }
        }
    }

    /**
     * Each holder gets the adapter's two callbacks; the edit-mode flag is read from the adapter
     * when needed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<MusicData> {
        return ViewHolder(
            ItemMusicListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick,
            onLikeClick
        )
    }

}

/** Plays the SVGA asset [asset] in a loop on this view. */
internal fun SvgaView.playSvgaForever(asset: String) {
    loops = 0
    SvgaView.parseSvgaPath(this, asset)
}
