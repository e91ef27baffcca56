/*
 * Hosts two FamilyRankFragment pages in a ViewPager2 and keeps two tab views styled to match the
 * page on screen. onCreate reads the arguments and builds the second page before any view exists,
 * so getFragments in onViewCreated can reuse it. Page swipes and tab clicks both go through
 * selTab. selTab restyles the tabs and posts the selected index on RxBus as a JoinFamilyResult.
 * Visibility changes of this fragment are forwarded only to the stored second page.
 */
package com.galviza.func.family.rank

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.func.family.databinding.FragmentFamilyRankAllBinding
import com.galviza.ui_component.adapter.FragmentsAdapter
import family.model.JoinFamilyResult
import app.util2.RxBus

@Route(path = "/family/FamilyRankAllFragment")
class FamilyRankAllFragment : SmartBaseFragment() {
    private var param2: String? = null
    private var mRefer: String? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var monFm: SmartBaseFragment

    /**
     * Lazy, so the same binding and pager outlive a destroyed view, which is why onViewCreated
     * checks for an existing adapter.
     */
    private val binding: FragmentFamilyRankAllBinding by lazy {
        FragmentFamilyRankAllBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mRefer = it.getString("refer")
            param2 = it.getString("param2")
        }
        // Created once and kept, so the pager and onVisibleToUserChanged refer to the same
        // instance.
        monFm = FamilyRankFragment.newInstance("2",mRefer)
    }

    private fun getFragments(): List<Fragment> {
        // Called only while the pager has no adapter, so the first page is built once per binding.
        return listOf(FamilyRankFragment.newInstance("1",mRefer), monFm)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * One callback instance lets onViewCreated unregister it before registering, so a recreated
     * view never holds it twice.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selTab(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding.pager.adapter == null) {
            binding.pager.adapter = FragmentsAdapter(childFragmentManager, lifecycle, getFragments())
        }
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // secondTab leads to page 0 and firstTab to page 1, matching the branches in selTab.
        binding.secondTab.setOnClickListener { selTab(0);binding.pager.setCurrentItem(0, true) }
        binding.firstTab.setOnClickListener { selTab(1);binding.pager.setCurrentItem(1, true) }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser)
        // Only the second page is told; the first page gets no parent visibility hint from here.
        monFm.onParentSetUserVisibleHint(isVisibleToUser)
    }

    /**
     * Example: i = 0 bolds secondTab; 1, or any other value, bolds firstTab. Both tabs are reset
     * first, and every call posts JoinFamilyResult(i).
     */
    fun selTab(i: Int) {
        binding.firstTab.background = null
        binding.secondTab.background = null
        binding.firstTab.setTypeface(null, Typeface.NORMAL)
        binding.secondTab.setTypeface(null, Typeface.NORMAL)
        if (i == 0) {
            binding.secondTab.setBackgroundResource(R.drawable.tab_bg_family_rank)
            binding.secondTab.setTypeface(null, Typeface.BOLD)
        } else {
            binding.firstTab.setBackgroundResource(R.drawable.tab_bg_family_rank)
            binding.firstTab.setTypeface(null, Typeface.BOLD)
        }
        RxBus.instance.post(JoinFamilyResult(i))
    }
}
