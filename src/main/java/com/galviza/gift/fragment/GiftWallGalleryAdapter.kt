/*
 * Displays gift wall gallery entries, each with a background, a name, bonus icons, up to three
 * gift icons and an SVGA animation. The animation runs only for entries whose lighted flag is 1.
 * Unlit gifts are dimmed rather than hidden. Tapping an entry opens a bottom dialog whose
 * GiftWallDetailsAdapter lists every gift of that entry. onViewAttachedToWindow restarts the
 * animation on rows that binding left visible.
 */
package com.galviza.gift.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.gift.GiftGalleryDetail
import com.galviza.audiolive.common.utils.mirrorIfRtl
import com.galviza.gift.databinding.LayoutGiftWallGalleryItemBinding
import app.util2.ImageLoader
import app.util2.dpToPx

class GiftWallGalleryAdapter(
    val name: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable: callers fill it and call the notify methods themselves, since the
     * adapter never changes it.
     */
    val items = arrayListOf<GiftGalleryDetail>()

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is the only source of holders and always
        // builds this type.
        val gallery = holder as GiftWallGalleryViewHolder
        // getOrNull turns an out-of-range position into a null item. That row then gets the
        // default background and no bonus icons, its gift slots are hidden and its animation is
        // stopped.
        val item = items.getOrNull(position)
        val iconSize = 14
        val binder = gallery.binding
        val image = binder.bgItem
        val tagLayout = binder.llBonus
        val svgaView = binder.gallerySvga

        ImageLoader.showImage(
            image,
            item?.background,
            R.drawable.bg_gift_wall_gallery_item,
            R.drawable.bg_gift_wall_gallery_item
        )
        image.mirrorIfRtl()
        binder.tvName.text = item?.name

        // Recycled rows still hold the previous entry's bonus icons, and without clearing them,
        // icons would pile up on every rebind.
        tagLayout.removeAllViews()
        // One params object is shared by every bonus icon: a 14 dp square with a 2 dp start
        // margin.
        val layoutParams = LinearLayout.LayoutParams(iconSize.dpToPx(), iconSize.dpToPx())
        layoutParams.marginStart = 2.dpToPx()
        item?.extraBonus?.forEach {
            val imageView = AppCompatImageView(tagLayout.context)
            ImageLoader.showImageUrl(imageView, it)
            tagLayout.addView(imageView, layoutParams)
        }

        val imageViews = arrayListOf(
            binder.ivGift1,
            binder.ivGift2,
            binder.ivGift3
        )
        // Slot i shows gifts[i]. With two gifts, slots 0 and 1 are visible and slot 2 is gone.
        // Gifts beyond the third are shown only in the dialog.
        imageViews.indices.forEach { i ->
            val giftInfo = item?.gifts?.getOrNull(i)
            if (giftInfo != null) {
                imageViews[i].visibility = VISIBLE
                ImageLoader.showImage(
                    imageViews[i],
                    giftInfo.giftUrl,
                    R.drawable.ic_default, R.drawable.ic_default
                )
                // 77 of 255 is about 30% opacity, marking gifts that are not lit.
                imageViews[i].imageAlpha = if (giftInfo.isGiftLighted()) 255 else 77
            } else {
                imageViews[i].visibility = GONE
            }
        }

        // Only the value 1 counts as lit. Any other value, including null, stops and hides the
        // animation.
        if (item?.lighted == 1){
            svgaView.setVisibility(VISIBLE)
            svgaView.startAnimation()
        } else {
            svgaView.stopAnimation()
            svgaView.setVisibility(GONE)
        }

        // The click listener is installed only for non-null entries.
        item?.let { detail ->
            holder.itemView.setOnClickListener {
                GiftWallDetailsAdapter(gallery.name).let { adapter ->
                    gallery.binding.llBonus.context.showBottomDialog2(
                        title = "",
                        buttonText = "",
                        center = false,
                        contentAdapter = adapter,
                        itemDecorations = arrayListOf(),
                        setter = {
                            it.setMarginDp(top = 16, bottom = 20)
                        },
                        callback = object : OnBottomListener {
                            override fun onBottomClick(type: Int) {
                            }
                        }
                    )
                    // The gifts are added after the dialog is shown, and notifyDataSetChanged then
                    // makes the list appear.
                    adapter.items.addAll(detail.gifts.orEmpty())
                    adapter.notifyDataSetChanged()
                }

            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayoutGiftWallGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps the adapter's name so the click handler can pass it to the details
        // adapter.
        val holder = GiftWallGalleryViewHolder(binding, name)

        return holder
    }

    /**
     * Calls startAnimation() again only on views that bind left visible, for holders reattached after
     * scrolling.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val gallery = holder as GiftWallGalleryViewHolder
        gallery.binding.gallerySvga.let {
            if (it.isVisible){
                it.startAnimation()
            }
        }
    }

    class GiftWallGalleryViewHolder(
        val binding: LayoutGiftWallGalleryItemBinding,
        val name: String?
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object{
            const val VIEW_TYPE = 0
        }
    }
}
