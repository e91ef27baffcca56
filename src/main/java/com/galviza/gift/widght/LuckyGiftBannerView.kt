/*
 * Wraps the lucky gift banner layout in a FrameLayout, exposes its binding, and selects the title
 * once the layout is attached.
 */
package com.galviza.gift.widght

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldaren.melnorix.R
import com.galviza.gift.databinding.ViewLuckyGiftBannerBinding

class LuckyGiftBannerView(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {
    lateinit var binding : ViewLuckyGiftBannerBinding
    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Inflating with attachToRoot false and then calling addView attaches the layout exactly
        // once before binding to it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_lucky_gift_banner, this, false)
        addView(view)
        binding = ViewLuckyGiftBannerBinding.bind(view)

        // Selection is deferred with post; a selected TextView is what lets a marquee title
        // scroll.
        binding.ivLuckyGift.post {
            binding.tvTitle.isSelected = true
        }
    }
}
