/*
 * Hosts the join-family screen: a banner fragment above a tab bar and a two-page ViewPager2 of
 * JoinFamilyRecFragment lists. createBinding builds the view binding by hand. The pages get types
 * 1 and 2 plus the refer argument that onCreate reads, and TabLayoutMediator links the tabs to the
 * pager. A page-change callback recolors the two tab titles so the selected one is darker. The
 * banner is a routed fragment, created lazily once per fragment instance and added only when it is
 * not already added.
 */
package com.galviza.func.family.join

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.base.navigateToFragment
import com.galviza.func.family.databinding.FragmentJoinFamilyParentBinding
import com.galviza.func.family.widget.FamilyJoinTabLayout
import com.galviza.game.fragment.GameTabConfigurator
import com.galviza.ui_component.adapter.FragmentsAdapter
import com.galviza.ui_component.widget.FixDragLayout

class JoinFamilyParentFragment : MultiFragment() {

    private lateinit var binding: FragmentJoinFamilyParentBinding
    /**
     * This is lazy, so the same banner instance outlives view recreation. onViewCreated checks
     * isAdded before adding it again.
     */
    val bannerWidget by lazy {
        createBannerWidget(this)
    }
    var mRefer: String? = null

    companion object{
        private fun createBinding(fragment:JoinFamilyParentFragment): FragmentJoinFamilyParentBinding {
            val layoutInflater = fragment.layoutInflater
            // Inflated without a parent. onCreateView builds a new root for each view it
            // creates and returns it.
            val root = layoutInflater.inflate(R.layout.fragment_join_family_parent, null, false)
            // Holds the ID currently being looked up, so the error below names the first missing
            // view. Each successful lookup moves it on to the next ID.
            var _boundId = R.id.app_bar
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.app_bar)
            if (appBar != null) {
                _boundId = R.id.banner_holder
                val bannerHolder = ViewBindings.findChildViewById<FrameLayout>(root, R.id.banner_holder)
                if (bannerHolder != null) {
                    _boundId = R.id.tab_layout
                    val tabLayout = ViewBindings.findChildViewById<FamilyJoinTabLayout>(root, R.id.tab_layout)
                    if (tabLayout != null) {
                        _boundId = R.id.view_pager
                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.view_pager)
                        if (viewPager != null) {
                            return FragmentJoinFamilyParentBinding(
                                root as FixDragLayout,
                                bannerHolder,
                                tabLayout, viewPager
                            )
                        }
                    }
                }
            }
            val missingId = root.resources.getResourceName(_boundId)
            // Any missing view stops view creation, and the error carries the resource name of
            // that view's ID.
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        fun createBannerWidget(parent:JoinFamilyParentFragment): Fragment {
            val fragment =
                parent.navigateToFragment("/LantaRen/BannerWidget")
            val bundle = Bundle()
            bundle.putString("pos", "familyOne")
            bundle.putString("refer", "family")
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This is read before onCreateView because getFragments passes mRefer to both pages.
            // Without a refer argument, both pages get null.
            mRefer = it.getString("refer")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is created each time the view is created, so binding always points at the
        // current view.
        binding = createBinding(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Pages are managed through childFragmentManager and tied to the view lifecycle. A
            // fresh list of page fragments is built for each view.
            viewPager.adapter = FragmentsAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                getFragments()
            )
            // This must be attached after the adapter is set, or attach throws. The configurator
            // receives the titles in page order.
            TabLayoutMediator(
                tabLayout, viewPager, true,
                true, GameTabConfigurator(getTabTitles(), 1)
            ).attach()
            // The tab layout acts as the listener for its own selection events.
            tabLayout.addOnTabSelectedListener(tabLayout)
            // Marks the indicator on the tab selected at setup, since a selection listener only
            // reacts to later changes.
            FamilyJoinTabLayout.setIndicatorVisible(tabLayout.getTabAt(tabLayout.selectedTabPosition), true)
            if (!bannerWidget.isAdded) {
                // The banner goes into bannerHolder by its ID. The isAdded check stops a retained
                // banner from being added twice when the view is recreated.
                addFragment(binding.bannerHolder.id,bannerWidget)
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    handleTab(position)
                }
            })
            // Colors the titles for the first page at once.
            handleTab(0)

        }


    }

    private fun getFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        // Page order must match getTabTitles: type 1 is the first tab and type 2 is the second.
        fragments.add(JoinFamilyRecFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putString("refer", mRefer)
            arguments = bundle
        })
        fragments.add(JoinFamilyRecFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putString("refer", mRefer)
            arguments = bundle
        })
        return fragments
    }

    private fun getTabTitles(): Array<out String> {
        return arrayOf(
            getString(R.string.hot),
            getString(R.string.new_equipment),
        )
    }

    /**
     * Colors the selected tab's title #333333 and the other #999999. For example, position 1
     * darkens the second title. Positions other than 0 and 1 change nothing, and the null checks
     * skip any tab without a custom view or tv_name.
     */
    private fun handleTab(position: Int) {
        // Any exception while looking up or coloring the views is swallowed, so a styling failure
        // does not escape the page callback.
        try {
            val hotTab = binding.tabLayout.getTabAt(0)
            val newTab = binding.tabLayout.getTabAt(1)
            val hotName = hotTab?.customView?.findViewById<TextView>(R.id.tv_name)
            val newName = newTab?.customView?.findViewById<TextView>(R.id.tv_name)
            when (position) {
                0 -> {
                    hotName?.setTextColor(Color.parseColor("#333333"))
                    newName?.setTextColor(Color.parseColor("#999999"))
                }
                1 -> {
                    hotName?.setTextColor(Color.parseColor("#999999"))
                    newName?.setTextColor(Color.parseColor("#333333"))
                }
            }
        }catch (e:Exception){
            //ignore
        }
    }

}
