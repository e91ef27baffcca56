/*
 * Supplies a ViewPager2 with a fixed list of fragment instances. Item ids come from each
 * instance's identity hash, so setFragments can swap the whole list and FragmentStateAdapter can
 * tell which pages are gone.
 */
package com.galviza.func.lantaren.ui.popwidget

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

internal class FmPagerAdapter(fragment: BaseBottomSheetBottomSheetDialogFragment): FragmentStateAdapter(fragment) {
    private val fragments = ArrayList<Fragment>(4)


    fun setFragments(value: ArrayList<Fragment>) {
        fragments.clear()
        fragments.addAll(value)
        // Called after the list has been replaced, so the pager re-reads the count and the ids
        // from the new contents.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(pos: Int): Fragment {
        // Returns the stored instance itself rather than building a new one.
        return fragments[pos]
    }

    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Scans the current list, so an id counts as present only while the fragment that produced
        // it is still in the list.
        return fragments.any { System.identityHashCode(it).toLong() == itemId }
    }
}
