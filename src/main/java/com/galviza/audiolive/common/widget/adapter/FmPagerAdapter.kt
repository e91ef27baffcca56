/*
 * Feeds a ViewPager2 from a list of ready-made fragments. Callers replace the whole list through
 * setFragments, which copies it and refreshes the pager.
 */
package com.galviza.audiolive.common.widget.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FmPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragments = ArrayList<Fragment>(4)

    fun setFragments(value: ArrayList<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(value)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Identity hashes are used instead of positions, so a swapped-in fragment counts as a new
     * item. containsItem must agree so that the pager drops the old fragment.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { System.identityHashCode(it).toLong() == itemId }
    }
}
