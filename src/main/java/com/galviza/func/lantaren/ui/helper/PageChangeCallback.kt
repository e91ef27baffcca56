/*
 * Forwards ViewPager2 scroll and selection events to the indicator in the helper's binding so it
 * tracks the banner's current page; scroll-state changes are ignored.
 */
package com.galviza.func.lantaren.ui.helper

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(private val helper: Active3Helper) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        helper.binding.indicator.onPageScrolled(
            position, positionOffset, positionOffsetPixels
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        helper.binding.indicator.onPageSelected(position)
    }

}
