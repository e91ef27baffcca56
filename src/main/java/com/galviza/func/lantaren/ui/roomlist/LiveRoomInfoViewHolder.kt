/*
 * Binds one room into a list row with its name, a topic or ID line, online count, up to three
 * tags, cover, country text and a lock marker, and reports the row once it is attached. bind
 * stores the room in roomInfo, which onViewAttachedToWindow reads, so a row can only report after
 * a bind with non-null data. The container visibility set in bind also decides whether that report
 * is sent.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.DialogClickListener
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemRoomInfoLiveBinding
import com.galviza.func.lantaren.ui.widget.RoomTagView
import com.galviza.func.lantaren.utils.RoomShowReporter
import app.util2.ImageLoader

class LiveRoomInfoViewHolder(
    val binding: ItemRoomInfoLiveBinding,
    val source: String?
) : RoomInfoListAdapter.BaseViewHolder(binding.root) {
    companion object {
        const val defaultType = 0
        @JvmField
        var lastClickTime: Long = 0L
    }

    override fun bind(data: RoomInfo?, payloads: MutableList<Any>) {
        this.roomInfo = data
        val itemContainer = binding.containerItem
        val tagContainer = binding.tagContainer
        val topicTv = binding.topicText
        val country = binding.countryText

        // Rows for which the cache's needsReport returns false are collapsed to GONE, and the
        // attach step then skips their report because it checks this same visibility.
        val needShowItem = RoomListReportCache.getInstance().needsReport(data)
        itemContainer.visibility = if (needShowItem) View.VISIBLE else View.GONE

        binding.roomNameText.text = data?.roomName
        if (source == "search") {
            topicTv.text = "ID:" + data?.roomId
        } else {
            // The announcement is used only when topic is null, so an empty topic string is still
            // shown.
            topicTv.text = data?.topic ?: data?.announcement
        }
        binding.onlineNumText.text = data?.formatOnlineNum()

        // Holders are recycled, so the old tags are cleared first; otherwise the previous room's
        // tags would stay beside the new ones.
        tagContainer.removeAllViews()
        // at most three tags are shown
        data?.tag?.take(3)?.forEach {
            val tagView = RoomTagView(itemView.context)
            tagView.setData(it)
            tagContainer.addView(tagView)
        }
        ImageLoader.loadLocalResource(R.drawable.gif_online, binding.onlineIcon)

        ImageLoader.loadImage(
            binding.root.context, data?.roomCover, binding.coverImage,
            R.drawable.ic_default,
            R.drawable.ic_default
        )

        // The country is hidden first so a recycled row keeps no old country. It shows again only
        // when the code maps to non-empty text in the flags map, and an unknown code leaves it
        // hidden.
        country.isVisible = false
        data?.displayCountry?.let {
            val displayCountryName = CountryCodeMaps.flags[it]
            country.text = displayCountryName
            country.isVisible = !TextUtils.isEmpty(displayCountryName)
        }

        // The lock marker shows only for permission value 2. Any other value, or null data, hides
        // it.
        binding.lockedContainer.isVisible =
            data?.enterRoomPermission == 2
    }

    init {
        itemView.setOnClickListener(
            DialogClickListener(this, 27)
        )
    }


    override fun onViewAttachedToWindow() {
        if (roomInfo == null) return
        if (!TextUtils.isEmpty(source) && binding.containerItem.isVisible) {

            RoomShowReporter.getInstance().reportRoomShow(bindingAdapterPosition, "${roomInfo!!.roomSystemId}", source)
        }
    }
}
