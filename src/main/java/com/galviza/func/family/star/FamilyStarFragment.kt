/*
 * Shows a family's star ranking as four tabbed pages in a ViewPager2, each page a
 * FamilyStarListFragment for the same family id and a type from "1" to "4". Tab taps and page
 * swipes both go through selTab, so the highlighted tab and the visible page stay in step. The
 * family id comes from the fragment arguments that navigationInner fills through a generic
 * container activity.
 */
package com.galviza.func.family.star

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.func.family.databinding.FragmentFamilyStarBinding
import com.galviza.ui_component.adapter.FragmentsAdapter
import router.RouteNavigator
import titlebar.TitleBarHelper

@Route(path = "/family/FamilyStarFragment")
class FamilyStarFragment : BaseFragment() {

    companion object {
        /**
         * Only restyles the third tab through selTab; the pager page is left unchanged.
         */
        @JvmStatic
        fun onTabThreeClick(fragment: FamilyStarFragment, view: View?) = fragment.selTab(2)

        private const val ARG_PARAM_ID = "familyId"

        @JvmStatic
        fun navigationInner(context: Context, familyId: String?) {
            // familyId is passed under ARG_PARAM_ID, the same key the familyId property later
            // reads from the arguments.
            RouteNavigator.getInstance()
                .build("/common/BaseEmptyActivity")
                .withString("routerStr", "/family/FamilyStarFragment")
                .withString(ARG_PARAM_ID, familyId)
                .navigation(context)
        }
    }

    /** Entry used by other screens' click dispatchers; same as [navigationInner]. */
    object Navigator {
        @JvmStatic
        fun navigate(context: Context, familyId: String?) = navigationInner(context, familyId)
    }

    /**
     * Null when the fragment has no arguments or no id under this key; the null is passed on to
     * every list page as it is.
     */
    private val familyId: String? by lazy {
        arguments?.getString(ARG_PARAM_ID)
    }

    /**
     * Inflated on first access, so onCreateView and later calls share one binding for the lifetime
     * of this fragment object.
     */
    internal val binding: FragmentFamilyStarBinding by lazy {
        FragmentFamilyStarBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.family_start))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun getFragments(): List<Fragment> {
        // The list order sets the tab order: index 0 to 3 carries type "1" to "4", matching tvTab1
        // to tvTab4 and the positions selTab handles.
        return listOf(
            FamilyStarListFragment.newInstance(familyId, "1"),
            FamilyStarListFragment.newInstance(familyId, "2"),
            FamilyStarListFragment.newInstance(familyId, "3"),
            FamilyStarListFragment.newInstance(familyId, "4")
        )
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selTab(position)
        }
    }

    private fun initView() {
        binding.vp2.adapter = FragmentsAdapter(childFragmentManager, lifecycle, getFragments())
        // Unregistering first means a repeated initView leaves only one registration, so selTab is
        // not run twice for each page change.
        binding.vp2.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.vp2.registerOnPageChangeCallback(pageChangeCallback)
        binding.tvTab1.setOnClickListener {
            // selTab is called here directly because onPageSelected does not fire when the tapped
            // page is already current.
            selTab(0)
            binding.vp2.setCurrentItem(0, true)
        }
        binding.tvTab2.setOnClickListener {
            selTab(1)
            binding.vp2.setCurrentItem(1, true)
        }
        binding.tvTab3.setOnClickListener {
            selTab(2)
            binding.vp2.setCurrentItem(2, true)
        }
        binding.tvTab4.setOnClickListener {
            selTab(3)
            binding.vp2.setCurrentItem(3, true)
        }
    }

    private fun selTab(position: Int) {
        // All tabs are reset first so only the one chosen below stays highlighted; a position
        // outside 0 to 3 leaves all four tabs plain and viewColor unchanged.
        binding.tvTab1.background = null
        binding.tvTab2.background = null
        binding.tvTab3.background = null
        binding.tvTab4.background = null
        binding.tvTab1.setTextColor(Color.WHITE)
        binding.tvTab2.setTextColor(Color.WHITE)
        binding.tvTab3.setTextColor(Color.WHITE)
        binding.tvTab4.setTextColor(Color.WHITE)
        when (position) {
            0 -> {
                binding.tvTab1.setBackgroundResource(R.drawable.bg_tab_rank)
                binding.tvTab1.setTextColor(Color.parseColor("#3A0077"))
                binding.viewColor.setBackgroundColor(Color.parseColor("#D6C2F4"))
            }
            1 -> {
                binding.tvTab2.setBackgroundResource(R.drawable.bg_tab_rank)
                binding.tvTab2.setTextColor(Color.parseColor("#772B00"))
                binding.viewColor.setBackgroundColor(Color.parseColor("#FEC5C8"))
            }
            2 -> {
                binding.tvTab3.setBackgroundResource(R.drawable.bg_tab_rank)
                binding.tvTab3.setTextColor(Color.parseColor("#775600"))
                binding.viewColor.setBackgroundColor(Color.parseColor("#FFD1C9"))
            }
            3 -> {
                binding.tvTab4.setBackgroundResource(R.drawable.bg_tab_rank)
                binding.tvTab4.setTextColor(Color.parseColor("#006277"))
                binding.viewColor.setBackgroundColor(Color.parseColor("#C5E4FE"))
            }
        }
    }
}
