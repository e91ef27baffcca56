/*
 * Hosts a two-tab pager, badge container then title list, under a status-bar spacer with a back
 * arrow and a rank icon. The route arguments "index" and "subIndex" come in as strings and are
 * parsed lazily into ints that choose the starting tab and the badge page's inner tab.
 * onViewCreated sizes the spacer, binds the tabs to the pager with initTabViewPager2, sets the
 * click handlers and last jumps to the requested tab.
 */
package com.melnorix.user.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentUserBadgesHomeBinding
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.runThrottledDefault

/**
 *
 * Describe: 荣誉主页
 *
 */
@Route(path = "/user/UserBadgesFragment")
class UserBadgesHomeFragment : TabViewPagerFragment() {
    /**
     * 初始选中的 Tab 下标，解析失败时为 0
     */
    private val index by lazy {
        // A non-numeric value such as "abc" makes toInt throw, so the catch gives 0; a missing
        // bundle or key also gives 0, while "1" gives 1.
        try {
            val index = arguments?.getString("index")?.toInt() ?: 0
            index
        } catch (e: java.lang.Exception) {
            0
        }
    }

    /**
     * 传给勋章页的子 Tab 下标，解析失败时为 0
     */
    private val subIndex by lazy {
        try {
            val index = arguments?.getString("subIndex")?.toInt() ?: 0
            index
        } catch (e: java.lang.Exception) {
            0
        }
    }

    /**
     * Inflated once on first use, so onCreateView returns the same root view every time it is
     * called.
     */
    private val binding by lazy {
        FragmentUserBadgesHomeBinding.inflate(layoutInflater)
    }

    override fun getTabTitles(): Array<String> = arrayOf(
        getString(R.string.user_basges), getString(R.string.badge_title)
    )

    /**
     * Must stay in the same order as getTabTitles; only the first page receives subIndex, passed
     * as an Int argument.
     */
    override fun getFragments(): Array<Fragment> {
        return arrayOf(UserBadgesContainerFragment().apply {
            arguments = Bundle().apply {
                putInt("subIndex", subIndex)
            }
        }, UserTitleListFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning the params back makes the spacer lay out again at the status bar height.
        binding.vStatueBar.layoutParams.also { params ->
            params.height = StatusBarUtils.getStatusBarHeight(requireContext())
            binding.vStatueBar.layoutParams = params
        }
        initTabViewPager2(binding.tabLayout, binding.viewPager)
        binding.ivBadgeRank.setOnClickListener {
            runThrottledDefault({
                ARouter.getInstance().build("/common/BaseEmptyActivity")
                    .withString("routerStr", "/user/UserBadgesHonorFragment")
                    .withString("statusBar", "false")
                    .navigation(context)
            }, this)
        }
        // In right-to-left layouts the arrow is mirrored horizontally.
        binding.ivRightArrow.takeIf { ScreenUtils.isRtlLayout() }?.let {
            it.scaleX = -1f
        }
        binding.ivRightArrow.setOnClickListener {
            activity?.finish()
        }
        // There are only two pages, so for example index 3 is ignored and the pager is left where
        // it is; false skips the scroll animation.
        if (index in 0..1) {
            try {
                binding.viewPager.setCurrentItem(index, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        fun initLazyValue(target: UserBadgesHomeFragment): FragmentUserBadgesHomeBinding = target.binding

        @JvmStatic
        fun supplyValue(target: UserBadgesHomeFragment): FragmentUserBadgesHomeBinding = target.binding

        @JvmStatic
        fun readSubIndex(target: UserBadgesHomeFragment): Any? = target.subIndex

        @JvmStatic
        fun onBackClick(target: UserBadgesHomeFragment, v: View) {
            target.activity?.finish()
        }

        /** The honor ranking entry. */
        @JvmStatic
        fun onHonorClick(target: UserBadgesHomeFragment, v: View) =
            runThrottledDefault({ openHonorList(target) }, target)

        /**
         * Same navigation as the rank icon's listener: routerStr names the honor list route and
         * statusBar is "false".
         */
        @JvmStatic
        fun openHonorList(target: UserBadgesHomeFragment): Any? =
            ARouter.getInstance().build("/common/BaseEmptyActivity")
                .withString("routerStr", "/user/UserBadgesHonorFragment")
                .withString("statusBar", "false")
                .navigation(target.context)
    }
}
