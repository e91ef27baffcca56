/*
 * Declares a ViewPager2 FragmentStateAdapter subclass that only subclasses can construct, because
 * its sole constructor is protected and the class offers no factory.
 */
package com.galviza.wallet.fragment.helper

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

// Placeholder adapter: construction and both overrides throw.
class FmPagerAdapter protected constructor() : FragmentStateAdapter((null as Fragment?)!!) {
    override fun createFragment(position: Int): Fragment {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }
}
