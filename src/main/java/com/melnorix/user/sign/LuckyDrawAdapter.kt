/*
 * Binds a nine-cell 3x3 lucky-draw grid. positionValueMap turns each adapter position into a prize
 * slot: the centre cell is the start button and the eight outer cells show prizes.
 * onBindViewHolder reads selectedIndex, hitIndex and each holder's currentIndex to pick overlays,
 * images and borders, so changes show only once cells are rebound.
 */
package com.melnorix.user.sign

import util.dpToPx
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.util2.dpToPx
import com.melnorix.user.databinding.FragmentSignLuckyDialogItemBinding
import com.melnorix.user.model.SignLuckyPotModel
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.widget.GradientBorderDrawable
import com.galviza.audiolive.common.widget.GradientBorderDrawable.RadiusHelper
import com.galviza.audiolive.common.widget.GradientBorderDrawable.RadiusType

class LuckyDrawAdapter(var listener: LuckyDrawView.OnDrawClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Grid position -> slot index, running clockwise around the 3x3 grid; 8 is the centre start cell
    private val positionValueMap: Map<Int, Int> =
        mapOf(0 to 0, 1 to 1, 2 to 2, 3 to 7, 4 to 8, 5 to 3, 6 to 6, 7 to 5, 8 to 4)

    /**
     * Matched against a cell's slot value, not its adapter position; -1 means none.
     */
    var selectedIndex = -1

    /**
     * Unlike selectedIndex, this is matched against the raw adapter position, so a slot number
     * must first go through findKeyByValue.
     */
    var hitIndex = -1

    /**
     * Copied into each holder when it is created; binding reads the holder's copy, so holders made
     * earlier keep the old value.
     */
    var currentIndex = -1

    /**
     * Indexed by slot; outer cells read slots 0 to 7.
     */
    val prizes = arrayListOf<SignLuckyPotModel>()

    /**
     * Inverse of positionValueMap by linear scan, e.g. slot 3 gives position 5 and slot 8 gives
     * the centre position 4.
     */
    fun findKeyByValue(value: Int): Int {
        for ((key, mapValue) in positionValueMap) {
            if (mapValue == value) {
                return key
            }
        }
        return -1 // If the value is not found, return -1.
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FragmentSignLuckyDialogItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LuckyDrawItem(binding, currentIndex, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder1: LuckyDrawItem = holder as LuckyDrawItem
        // For position 4 this is 8, so item below reads prizes[8], which the centre branch never
        // uses.
        var index = positionValueMap[position]
        var positionIndex = selectedIndex
        var valueIndex = positionValueMap[position]
        var item = prizes.getOrNull(valueIndex ?: 0)
        var isHit = position == hitIndex
        var selectIndex = holder1.currentIndex
        var binding = holder1.binding

        // Centre cell: INVISIBLE keeps the gift layout's space.
        if (index != null && index == 8) {
            var leftLayout = binding.rlGift
            var rightLayout = binding.rlSign
            var svgaView = binding.svga
            leftLayout.setVisibility(View.INVISIBLE)
            rightLayout.setVisibility(View.VISIBLE)
            // The start tap listener is attached only while the holder's currentIndex is -1.
            if (selectIndex == -1) {
                svgaView.setVisibility(View.VISIBLE)
                holder1.itemView.setOnClickListener {
                    holder1.listener?.onDrawStart()
                }
            } else {
                svgaView.setVisibility(View.GONE)
            }
        } else {
            var leftLayout = binding.rlGift
            var iconView = binding.ivContent
            var countText = binding.tvCount
            var rightLayout = binding.rlSign
            var divider = binding.vTop
            leftLayout.setVisibility(View.VISIBLE)
            rightLayout.setVisibility(View.INVISIBLE)
            // With no selection, tiles stay plain; once either index is set, every tile gets
            // defaultBorder, which the checks below lift or replace.
            if (positionIndex == -1 && selectIndex == -1) {
                divider.setVisibility(View.GONE)
            } else {
                divider.setVisibility(View.VISIBLE)
                divider.setBackground(holder1.defaultBorder)
            }

            if (item != null && item is SignLuckyPotModel) {
                if (isHit) {
                    ImageLoader.loadImage(iconView, item.hitImage)
                } else {
                    ImageLoader.loadImage(iconView, item.image)
                }
                var count = item.count
                var countDesc = "x${count}"
                var multiple = item.multiple
                binding.tvContent.setText(countDesc)
                // A null multiple counts as 0, so multiple 3 shows an "x3" badge while 1 hides it.
                if ((multiple ?: 0) > 1) {
                    countText.setVisibility(View.VISIBLE)
                    countText.setText("x${item.multiple}")
                    // White/purple drawable with 2dp width and 16dp radii; the radius type follows
                    // AppHelper.isArabic().
                    countText.setBackground(
                        GradientBorderDrawable(
                            intArrayOf(
                                Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")
                            ), floatArrayOf(0f, 1f), intArrayOf(
                                Color.parseColor("#9C50DE"), Color.parseColor("#9C50DE")
                            ), floatArrayOf(0f, 1f), dpToPx(2), RadiusHelper.createRadii(
                                dpToPx(16),
                                if (AppHelper.isArabic()) RadiusType.EXCEPT_RB else RadiusType.EXCEPT_LB
                            ))
                    )
                } else {
                    countText.setVisibility(View.GONE)
                }
            } else {
                // No prize for this slot: only the icon is cleared.
                iconView.setImageDrawable(null)
            }
            // Runs after the overlay step to override it: with selectedIndex 3, position 5 (slot
            // 3) loses its overlay.
            if (((index != null && positionIndex == index) || (index != null && selectIndex == index))) {
                divider.setVisibility(View.GONE)
            }
            // Checked last, so a hit tile always ends with hitBorder.
            if (isHit) {
                divider.setVisibility(View.VISIBLE)
                divider.setBackground(holder1.hitBorder)
            }
        }
    }

    override fun getItemCount(): Int {
        // Fixed to the nine keys of positionValueMap, whatever the size of prizes.
        return 9
    }

    /**
     * Each holder builds its own two border drawables.
     */
    class LuckyDrawItem(
        val binding: FragmentSignLuckyDialogItemBinding,
        val currentIndex: Int,
        val listener: LuckyDrawView.OnDrawClickListener?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Single translucent-black colour, 0 width, 8dp corners: the overlay on non-selected
         * tiles.
         */
        val defaultBorder = GradientBorderDrawable(
            null,
            null,
            intArrayOf(Color.parseColor("#66000000"), Color.parseColor("#66000000")),
            floatArrayOf(0f, 1f),
            dpToPx(0),
            RadiusHelper.createRadii(dpToPx(8), RadiusType.ALL)
        )
        /**
         * Four-stop gradient, 2dp width, 8dp corners, shown on the hit tile.
         */
        val hitBorder = GradientBorderDrawable(
            intArrayOf(
                Color.parseColor("#FFA091FF"),
                Color.parseColor("#FF8850FF"),
                Color.parseColor("#FF9250FF"),
                Color.parseColor("#FFFFB4E5")
            ), floatArrayOf(0.22f, 0.46f, 0.64f, 1f), null,
            null,
            dpToPx(2),
            RadiusHelper.createRadii(dpToPx(8), RadiusType.ALL)
        )
    }
}
