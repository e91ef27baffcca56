/*
 * Shows a user's gift wall: a collapsing header filled from the view model's topData, above a
 * three-page ViewPager2 tied to a TabLayout. The userId and refer intent extras go to every page
 * fragment. Each topData emission goes to onGiftGroupData, which shows either the header and pages
 * or the error layout. The retry button calls retry, which asks the view model to reload with no
 * delay and then returns the pager to its first page. The companion's static helpers back the
 * click listeners, the tab titles and the page reset.
 */
package com.galviza.gift

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.mirrorIfRtl
import com.galviza.gift.data.GiftWallTopData
import com.galviza.gift.databinding.ActivityGiftWallBinding
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.gift.fragment.UserGiftGalleryListFragment
import com.galviza.gift.vm.GiftWallViewModel
import app.util2.ImageLoader
import kotlin.math.abs

@Route(
    path = "/gift/GiftWallActivity",
)
class GiftWallActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Inflated on first use, which is setContentView in onCreate, so every later binding access
     * reaches the views on screen.
     */
    private val binding: ActivityGiftWallBinding by lazy { ActivityGiftWallBinding.inflate(layoutInflater) }
    private val viewModel: GiftWallViewModel by viewModels()
    /**
     * Null when the intent has no userId extra; that null goes unchanged to the fragments and to
     * loadDataWithDelay.
     */
    private val visitUserId: String? by lazy { intent.getStringExtra("userId") }
    private val refer: String? by lazy { intent.getStringExtra("refer") }

    // Gallery list, lighted gifts (type 1) and unlighted gifts (type 2)
    private val fragments: Array<BaseFragment> by lazy {
        // Built once on first access; the adapter hands out these same instances, and index order
        // must match titles so each tab names its page.
        arrayOf(
            UserGiftGalleryListFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", visitUserId)
                    putString("refer", refer)
                }
            },
            GiftWallLightedStatusFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", visitUserId)
                    putInt("type", 1)
                    putString("refer", refer)
                }
            },
            GiftWallLightedStatusFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", visitUserId)
                    putInt("type", 2)
                    putString("refer", refer)
                }
            },
        )
    }
    private val titles: Array<String> by lazy {
        arrayOf(
            getString(R.string.gift_gallery),
            getString(R.string.gift_lighted),
            getString(R.string.gift_unlighted)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setTranslucentStatusBar(this, null)
        initTab()
        initData()
        // Swiping is off, so pages change only through tab taps or setCurrentItem.
        binding.vpContent.isUserInputEnabled = false
        binding.errorLayout.retryButton.setOnClickListener { onRetryClick(this, it) }
        // Fade the header views as the app bar collapses
        binding.appBar.addOnOffsetChangedListener { appBarLayout, i ->
            val alpha =
                i / (appBarLayout.height.toFloat() - appBarLayout.minimumHeightForVisibleOverlappingContent)
            // The offset i runs from 0 when expanded down to minus the scroll range, so alpha runs
            // from 0 to -1. For example, height 600 and minimum 100 give a range of 500: i = 0
            // gives opacity 1, i = -250 gives 0.5 and i = -500 gives 0.
            val abs = abs(alpha + 1)
            binding.topViews.alpha = abs
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnRules.setOnClickListener { handleClick(this, it) }
        binding.llRanking.setOnClickListener { onRankClick(it) }

        // These views are flipped in right-to-left layouts.
        binding.rankSvga.mirrorIfRtl()
        binding.moreSvga.mirrorIfRtl()
        binding.bgGiftNum.mirrorIfRtl()
        binding.bgGalleryNum.mirrorIfRtl()


    }

    /**
     * Makes the text views inside the chosen tab bold; onTabUnselected sets them back to regular,
     * so only the current tab stands out.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.children?.forEach {
            if (it is MaterialTextView) {
                val typeface = ResourcesCompat.getFont(this, R.font.gilroy_bold)
                it.typeface = typeface
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.view?.children?.forEach {
            if (it is MaterialTextView) {
                val typeface = ResourcesCompat.getFont(this, R.font.gilroy_regular)
                it.typeface = typeface
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private fun initData() {
        viewModel.topData.observe(this) { onGiftGroupData(it) }
    }

    /**
     * Null data means loading failed. The app bar and pager are hidden so only the error layout
     * with its retry button shows.
     */
    internal fun onGiftGroupData(data: GiftWallTopData?) {
        if (data == null) {
            binding.appBar.visibility = View.GONE
            binding.vpContent.visibility = View.GONE
            binding.errorLayout.root.visibility = View.VISIBLE
        } else {
            binding.appBar.visibility = View.VISIBLE
            binding.vpContent.visibility = View.VISIBLE
            binding.errorLayout.root.visibility = View.GONE
            ImageLoader.load(
                binding.icUserHeader,
                data.headAvatar,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            val rank = data.rank
            binding.tvRankNum.text =
                "${getString(R.string.gift_rank)} ${if (rank == null) "1000+" else rank}"
            binding.tvUserName.text = data.nickname
            binding.tvGalleryNum.text = data.galleryNum.toString()
            binding.tvGiftNum.text = data.giftNum.toString()
        }
    }

    private fun initTab() {
        // Uses the activity's fragment manager and lifecycle; getItemCount returns 3, the size of
        // fragments.
        binding.vpContent.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // Each tab takes its text from setTabTitle for its position.
        TabLayoutMediator(binding.giftTab, binding.vpContent) { tab, position ->
            setTabTitle(this, tab, position)
        }.attach()
        // Registered after attach, so the font swap applies to later tab changes.
        binding.giftTab.addOnTabSelectedListener(this)
    }

    private fun retry() {
        // A delay of 0 reloads at once; the callback resets the pager to its first page.
        viewModel.loadDataWithDelay(visitUserId, { resetPage(this, it) }, 0L)
    }


    companion object {
        @JvmStatic
        fun createBinding(a: GiftWallActivity): ActivityGiftWallBinding = ActivityGiftWallBinding.inflate(a.layoutInflater)

        @JvmStatic
        fun readVisitUserId(a: GiftWallActivity): String? = a.intent.getStringExtra("userId")

        /** The gift wall ranking page. */
        @JvmStatic
        fun onRankClick(v: View?) {
            // Opens the web ranking page full screen through the UI bus service. If
            // getUIBusService returns null, the safe call does nothing.
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/gift_wall_rank?h5_fullScreen=true",
                null
            )
        }

        /** The rules button opens the ranking's rules page. */
        @JvmStatic
        fun handleClick(a: GiftWallActivity, v: View?) = onRulesClick(v)

        /**
         * Same as onRankClick, but it opens the rules path under the ranking page.
         */
        @JvmStatic
        fun onRulesClick(v: View?) {
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/gift_wall_rank/rules?h5_fullScreen=true",
                null
            )
        }

        @JvmStatic
        fun onRetryClick(a: GiftWallActivity, v: View?) = a.retry()

        @JvmStatic
        fun resetPage(a: GiftWallActivity, isEmpty: Boolean): Any = a.binding.vpContent.setCurrentItem(0, false)

        @JvmStatic
        fun setTabTitle(a: GiftWallActivity, tab: TabLayout.Tab, position: Int) {
            // getOrNull leaves a tab with a null title if its position is past the end of titles.
            tab.text = a.titles.getOrNull(position)
        }
    }

}
