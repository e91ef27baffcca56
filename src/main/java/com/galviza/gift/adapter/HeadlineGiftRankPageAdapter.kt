/*
 * Supplies a ViewPager2 with two HeadlineGiftRankSubFragment pages for one gift, one page per
 * typeIndex.
 */
package com.galviza.gift.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.dialog.HeadlineGiftRankSubFragment

class HeadlineGiftRankPageAdapter(activity: HeadlineGiftRankDialogActivity, giftId: String?) :
    FragmentStateAdapter(activity) {
    /**
     * Both pages get the same gift id and differ only in typeIndex, 1 or 2.
     */
    private val pageArguments = arrayOf(
        Bundle().apply {
            putInt("typeIndex", 1)
            putString("giftId", giftId)
        },
        Bundle().apply {
            putInt("typeIndex", 2)
            putString("giftId", giftId)
        }
    )
    override fun createFragment(position: Int): Fragment {
        return HeadlineGiftRankSubFragment().apply {
            // Copying the stored bundle gives each created fragment its own arguments, so changes
            // made in one page never reach pageArguments or a later recreation.
            arguments = Bundle(pageArguments[position])
        }
    }

    override fun getItemCount(): Int {
        // Fixed at two, matching the size of pageArguments.
        return pageArguments.size
    }
}
