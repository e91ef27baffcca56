/*
 * Binds a RoomInfo into one room-list row and reports when that row comes on screen. bind fills
 * the badge strip (capped at ten), the background layers on API 26+, either the on-mic avatar
 * strip or a topic line, tags or a type image, logo, cover, country, corner logos and the
 * permission icon. bind also stores the room in roomInfo, which onViewAttachedToWindow reads
 * later. The containerItem visibility that bind sets from RoomListReportCache decides whether an
 * attach sends any show report, so bind must run before attach. ResourceLoadListener times the
 * cover image load and logs the elapsed milliseconds for rooms that ask for it.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.annotation.SuppressLint
import com.galviza.audiolive.common.report.ReportBuilder
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.widget.adapter.SpaceItemDecoration
import com.galviza.audiolive.common.widget.adapter.UserBadgeTagAdapter
import com.galviza.audiolive.fragment.friend.IndexedClickListener
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemRoomInfoBinding
import com.galviza.func.lantaren.ui.widget.RoomTagView
import com.galviza.func.lantaren.utils.RoomShowReporter
import app.util2.ImageLoader
import app.util2.dpToPx

class RoomInfoViewHolder(
    val binding: ItemRoomInfoBinding,
    internal val source: String?,
) : RoomInfoListAdapter.BaseViewHolder(binding.root) {

    companion object {
        /**
         * This value lives in the companion, so every RoomInfoViewHolder instance reads and writes
         * the same one; the getter and setter below give Java callers static access to it.
         */
        @JvmField
        var lastClickTime: Long = 0L
        const val VIEW_TYPE_ROOM = 0
        @JvmStatic fun getLastClickTime() = lastClickTime
        @JvmStatic fun setLastClickTime(time: Long) { lastClickTime = time }
    }

    init {
        // The listener is attached once in init, not in bind, so rebinding a recycled holder keeps
        // the same listener.
        itemView.setOnClickListener(IndexedClickListener(this, 23))
    }

    @SuppressLint("SetTextI18n")
    override fun bind(
        info: RoomInfo?,
        payloads: MutableList<Any>
    ) {
        // This is set before anything else, and also when info is null, so onViewAttachedToWindow
        // always sees the room from the latest bind rather than one left by an earlier use of this
        // holder.
        roomInfo = info
        if (!info?.badgeList.isNullOrEmpty()) {
            binding.badgeRecycler.visibility = View.VISIBLE
            // Badge taps in the room list do nothing.
            val adapter = UserBadgeTagAdapter(16, 16) { }
            // A new adapter and layout manager replace the previous ones on every bind.
            binding.badgeRecycler.layoutManager =
                LinearLayoutManager(
                    binding.badgeRecycler.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // Without this guard, each rebind of a recycled holder would add another 2dp spacing
            // decoration, and the gaps would keep growing.
            if (binding.badgeRecycler.itemDecorationCount == 0) {
                binding.badgeRecycler.addItemDecoration(
                    SpaceItemDecoration(
                        ScreenUtils.floatDipToPx(binding.root.context, 2f)
                    )
                )
            }
            binding.badgeRecycler.adapter = adapter
            // This branch runs only when badgeList is non-null and non-empty, so size is never
            // null and the !! below cannot throw.
            val size: Int? = info?.badgeList?.size
            // show at most 10 badges
            if (size!! > 10) {
                // For example, with 14 badges, indices 0 to 9 are copied and 4 are dropped. Lists
                // of 10 or fewer are submitted unchanged.
                val preList: MutableList<BadgeSimpleData?> =
                    ArrayList()
                for (i in 0 until 10) {
                    preList.add(info?.badgeList?.get(i))
                }
                adapter.submitList(preList)
            } else {
                adapter.submitList(info?.badgeList)
            }
        } else {
            binding.badgeRecycler.visibility = View.GONE
        }

        //背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 these three calls are skipped, so bind leaves the background views
            // untouched.
            binding.roomPanel.loadUrl(info?.roomPanel, null)
            binding.roomReception.loadUrl(info?.roomReception, null)
            binding.roomFrame.loadUrl(info?.roomFrame, null)
        }

        with(binding) {
            val reportIndicator = binding.containerItem
            val rlEndControls = binding.rlEndControls
            val hsLogoContainer = binding.hsLogoContainer
            val ivTagIndicator = binding.ivTagIndicator
            val tagViewsContainer = binding.tagViewsContainer
            val ivNationFlag = binding.ivNationFlag
            val tvCountry = binding.tvCountry
            val ivTypeImage = binding.ivTypeImage
            val tvTopic = binding.tvTopic
            val flOnMicAvatars = binding.flOnMicAvatars
            // The visibility of containerItem also serves as the report flag:
            // onViewAttachedToWindow sends nothing while it is GONE.
            reportIndicator.visibility =
                if (RoomListReportCache.getInstance().needsReport(info)) View.VISIBLE else View.GONE
            tvRoomName.text = info?.roomName
            // The avatar strip is rebuilt from scratch on each bind; without this, a recycled row
            // would keep the avatars of an earlier room.
            flOnMicAvatars.removeAllViews()
            val avatars = info?.avatarsOnMic
            if (info != null && !avatars.isNullOrEmpty()) {
                tvTopic.visibility = View.GONE
                flOnMicAvatars.visibility = View.VISIBLE
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    20.dpToPx(),
                    20.dpToPx()
                )
                val strokeWidth = 1.dpToPx()
                // Integer division: at 3x density the stroke is 3px and the padding is 1px on each
                // side.
                val padP = strokeWidth / 2
                avatars.forEachIndexed { index, avatarUrl ->
                    val imageView = ShapeableImageView(itemView.context)
                    imageView.strokeWidth = strokeWidth.toFloat()
                    imageView.setStrokeColorResource(R.color.white)
                    imageView.setPadding(padP, padP, padP, padP)
                    imageView.shapeAppearanceModel =
                        ShapeAppearanceModel.builder(itemView.context,R.style.shape_able_image_circle,0).build()

                    val avatarParams = LinearLayoutCompat.LayoutParams(layoutParams)
                    // avatars after the first overlap the previous one
                    if (index > 0) {
                        avatarParams.marginStart = -4.dpToPx()
                    }
                    flOnMicAvatars.addView(imageView, avatarParams)
                    imageView.loadImageDefault(avatarUrl, 6)
                }

                // The label shows the full total, not the overflow. For example, totalOnMic 8
                // shows "8" after the avatars.
                if (info.totalOnMic > 5) {
                    val textView = AppCompatTextView(itemView.context)
                    textView.text = info.totalOnMic.toString()
                    textView.textSize = 4.dpToPx().toFloat()
                    textView.setTextColor(Color.WHITE)
                    textView.gravity = Gravity.CENTER
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    textView.setBackgroundResource(R.drawable.bg_room_on_mic_num)
                    // Each avatar got its own copy of layoutParams earlier, so changing the shared
                    // base params here affects only this count label.
                    layoutParams.marginStart = -4.dpToPx()
                    flOnMicAvatars.addView(textView, layoutParams)
                }
            } else {
                // Search results show the room id in place of a topic. Elsewhere, announcement is
                // used only when topic is null; an empty topic is still shown as is.
                val topic = if(source == "search"){
                    "ID:${info?.roomId}"
                }else{
                    info?.topic ?: info?.announcement
                }
                tvTopic.text = topic
                tvTopic.visibility = View.VISIBLE
                flOnMicAvatars.visibility = View.GONE
            }

            tvOnlineNum.text = info?.formatOnlineNum()

            // Cleared on each bind so a recycled row never shows tags from a previous room.
            tagViewsContainer.removeAllViews()
            // A non-empty typeImage replaces the tag views with a single image. The indicator is
            // shown whenever either tags or the image are present.
            if (TextUtils.isEmpty(info?.typeImage)) {
                info?.tag?.let {
                    // For example, a room with five tags shows only the first three.
                    for (i in 0 until minOf(it.size, 3)) {
                        val tagView = RoomTagView(itemView.context).also { roomTagView ->
                            roomTagView.setData(it[i])
                        }
                        tagViewsContainer.addView(tagView)
                    }
                }
                ivTypeImage.visibility = View.GONE
                ivTagIndicator.visibility = if (info?.tag.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                ImageLoader.load(ivTypeImage.context, info?.typeImage, ivTypeImage)
                ivTypeImage.visibility = View.VISIBLE
                ivTagIndicator.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(info?.roomLogo)) {
                rlEndControls.visibility = View.VISIBLE
                ImageLoader.loadInto(rlEndControls, info?.roomLogo)
            } else {
                rlEndControls.visibility = View.GONE
            }
            autoPlayView.autoStartOnAttach = true
            val start = System.currentTimeMillis()
            // start is taken just before the request, so the listener measures only the cover load
            // time.
            ImageLoader.loadWithListener(root.context, info?.roomCover, roomCover, ResourceLoadListener(info, start))
            // Both views are hidden first, so a room with no displayCountry shows neither of them.
            tvCountry.visibility = View.GONE
            ivNationFlag.visibility = View.GONE
            info?.displayCountry?.let {
                // "SY" uses a bundled flag drawable instead of the text lookup.
                if ("SY" == it) {
                    tvCountry.visibility = View.GONE
                    ivNationFlag.visibility = View.VISIBLE
                    ivNationFlag.setImageResource(R.drawable.ic_syria_flag)
                } else {
                    // A code that is missing from the map gives null, which hides the country
                    // text.
                    val countryName = CountryCodeMaps.flags[it]
                    tvCountry.text = countryName
                    ivNationFlag.visibility = View.GONE
                    tvCountry.visibility =
                        if (TextUtils.isEmpty(countryName)) View.GONE else View.VISIBLE
                }
            }

            // Every logo slot is hidden first, so a slot that this room does not fill stays empty
            // after recycling.
            val childcount = hsLogoContainer.childCount
            for (j in 0 until childcount) {
                val child: View = hsLogoContainer.getChildAt(j)
                child.visibility = View.GONE
            }
            if (info != null) {
                // logos are filled from the last child backwards
                info.configLogoUrls?.forEachIndexed { i, url ->
                    if (i < hsLogoContainer.childCount) {
                        // With three children, URL 0 goes to child 2, URL 1 to child 1 and URL 2
                        // to child 0.
                        val child: View = hsLogoContainer.getChildAt(2 - i)
                        child.visibility = View.VISIBLE
                        ImageLoader.loadInto(child as ImageView, url)
                    }
                }
            }
            // Only the value 2 shows the icon; any other value, or a null room, hides it.
            ivEnterPermission.visibility = if (info?.enterRoomPermission == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onViewAttachedToWindow() {
        val roomSystemId = roomInfo?.roomSystemId
        val viewPosition = bindingAdapterPosition
        val containerItemVisibility = binding.containerItem.visibility
        // The log is written before the early-return checks, so attaches that send no report still
        // leave a trace.
        Log.i(
            "onViewAttachedToWindow",
            "eventName=chatroom_list_show.check itemId=$roomSystemId refer=$source viewPosition=$viewPosition visibility=$containerItemVisibility"
        )
        roomInfo?.let {
            // There is no report when source is null or empty, or when bind hid containerItem
            // because RoomListReportCache said this room needs no report.
            if (source.isNullOrEmpty() || binding.containerItem.visibility != View.VISIBLE) {
                return
            }
            RoomShowReporter.getInstance().reportRoomShow(
                bindingAdapterPosition, it.roomSystemId.toString(),
                source
            )
            if (source == "popular") {
                // Positions 0 and 1 become 1 and 2, and later positions pass through unchanged.
                // This means positions 1 and 2 both send 2.
                val onlineRef = if (bindingAdapterPosition < 2) {
                    bindingAdapterPosition + 1
                } else {
                    bindingAdapterPosition
                }
                ReportBuilder()
                    .eventName("chatroom_list_show")
                    .itemId("${it.roomSystemId}")
                    .extra(onlineRef.toString())
                    .send(true)
            }
        }
    }

    /**
     * Both callbacks log the same "resource_load" event, with the elapsed milliseconds as itemId
     * and the cover URL as refer; only the last field differs, being "success" or the Glide error
     * message. Nothing is logged unless needLogResourceTime is set.
     */
    class ResourceLoadListener(private val info: RoomInfo?,private val startTime:Long):RequestListener<Drawable>{
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            info?.let {
                if (it.needLogResourceTime) {
                    val end = System.currentTimeMillis()
                    EventTracker.reportEvent(
                        "resource_load",
                        itemId = (end - startTime).toString(),
                        refer = it.roomCover,
                        actionParam = e?.message
                    )
                }
            }
            // Returning false lets Glide go on with its normal failure handling for the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            info?.let {
                if (it.needLogResourceTime) {
                    val end = System.currentTimeMillis()
                    EventTracker.reportEvent(
                        "resource_load",
                        itemId = (end - startTime).toString(),
                        refer = it.roomCover,
                        actionParam = "success"
                    )
                }
            }
            // Returning false lets Glide still deliver the drawable to roomCover.
            return false
        }
    }
}
