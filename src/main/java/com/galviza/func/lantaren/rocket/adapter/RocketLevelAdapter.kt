/*
 * Shows a list of rocket levels. Each row has a level label, a rocket image, either a lock or a
 * percentage, and a selected or unselected background. The diff callback compares whole items and
 * never treats their contents as equal, so every submitted list rebinds every row. Row taps go
 * through each view holder to the dialog fragment, which serves as the click listener.
 */
package com.galviza.func.lantaren.rocket.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import be.RocketLevelClickListener
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.data.RocketLevel
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment
import com.galviza.func.lantaren.utils.RocketSkinUtils

class RocketLevelAdapter(
    fragment: RoomRocketDialogFragment
) : ListAdapter<RocketLevel, RecyclerView.ViewHolder>(

    object : DiffUtil.ItemCallback<RocketLevel>() {
        /**
         * Whole-object equality is used, so an item whose data changes counts as a different item
         * and is removed and inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: RocketLevel, newItem: RocketLevel): Boolean =
            oldItem == newItem


        // Contents are never treated as equal, so every item is rebound.
        override fun areContentsTheSame(oldItem: RocketLevel, newItem: RocketLevel): Boolean =
            false

    }
) {
    // Assigning the fragment here only compiles because RoomRocketDialogFragment implements
    // RocketLevelClickListener.
    val listener: RocketLevelClickListener = fragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RocketLevelViewHolder(listener, parent)
    }

    // Model and position are stored on the holder so that its click handler reports the item bound
    // most recently.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RocketLevelViewHolder).model = getItem(position)
        holder.position = position
        holder.model?.let {
            holder.binding.tvLevel.text = "LV" + it.level
            ImageLoader.loadImage(holder.binding.ivRocket, it.levelUrl)

            // An openStatus of 1 shows the lock and hides the percentage. Any other value does the
            // reverse: openStatus 0 with percent 40 shows "40%" and no lock.
            holder.binding.ivLock.visibility = if (it.openStatus == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            holder.binding.tvPercent.visibility = if (it.openStatus == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            holder.binding.tvPercent.text = "${it.percent}%"


            holder.binding.clRootView.setBackgroundResource(if (it.isSelected) R.drawable.bg_rocket_selected else R.drawable.bg_rocket_unselected)

            // A selected row gets a tint only when skin resources are ready and selectColorUrl is
            // non-empty. In every other case the tint is cleared, so the background shows its own
            // colors.
            if (it.isSelected) {

                holder.binding.clRootView.setBackgroundResource(R.drawable.bg_rocket_selected)
                holder.binding.clRootView.background?.let { bg ->
                    if (RocketSkinUtils.isResReady()) {
                        if (it.selectColorUrl.isNullOrEmpty()) {
                            bg.setTintList(null)
                        } else {
                            // parseColor expects a color string such as #RRGGBB and throws
                            // IllegalArgumentException on anything it cannot parse.
                            DrawableCompat.setTint(bg, Color.parseColor(it.selectColorUrl))
                        }
                    } else {
                        bg.setTintList(null)
                    }
                }
            } else {
                holder.binding.clRootView.setBackgroundResource(R.drawable.bg_rocket_unselected)
            }
        }

        // This runs outside the model block, so it applies even when no model is bound. The arrow
        // shows after every row but the last: with 3 items, positions 0 and 1 show it and position
        // 2 hides it.
        holder.binding.ivRight.visibility =
            if (position < itemCount - 1) View.VISIBLE else View.GONE

    }

}
