/*
 * Shows the signed-in user's badge page: a header with cover, avatar and name, a row of up to five
 * badge icons, and a tab pager of badge lists. onViewCreated runs initView, initData and initRxBus
 * in that order. The pager pages come from getFragments and getTabTitles, which both branch on the
 * same remote-config flag so their counts match. The view model's badge summary feeds the icon
 * row, and it is reloaded on first load and whenever a GoEvent or FollowEvent arrives on the bus.
 * The companion's static helpers call the same private members and view model.
 */
package com.melnorix.user.badges

import com.melnorix.user.helper.forwardToCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.galviza.audiolive.common.data.UserBadgeInfo
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.melnorix.user.badges.viewmodel.UserBadgesViewModel
import com.melnorix.user.databinding.FragmentUserBadgesBinding
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import event.FollowEvent
import event.GoEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.ImageLoader
import app.util2.RxBus
import kotlin.math.abs

class UserBadgesFragment : TabViewPagerFragment() {

    private val viewModel by viewModels<UserBadgesViewModel> { UserBadgesViewModel.Factory() }
    /**
     * Inflated once per fragment instance, so onCreateView returns this same root each time it is
     * called.
     */
    private val binding by lazy { FragmentUserBadgesBinding.inflate(layoutInflater) }
    /**
     * Read once and reused, so the tab bar visibility, the pages and the titles all see one value.
     */
    private val showAchieveBadge by lazy {
        FirebaseRemoteConfig.getInstance().getBoolean("show_achieve_badge")
    }
    /**
     * A missing argument gives null and falls back to 0, and a non-numeric value such as "abc"
     * throws inside toInt and also gives 0.
     */
    private val index by lazy {
        try {
            arguments?.getString("index")?.toInt()
        } catch (e: Exception) {
            0
        } ?: 0
    }

    private fun initData() {
        // Bound to viewLifecycleOwner, so this must run after the view exists. A null user leaves
        // the header as it was.
        UserInfoService.observeUserInfo(viewLifecycleOwner) {
            if (it != null) {
                ImageLoader.loadImage(binding.ivCover, it.coverUrl)
                binding.ivHeader.headerUrl = it.headAvatar
                binding.ivHeader.setEffectStyle(it.effectsUrl, it.contentStyle)
                binding.tvName.text = it.nickName
            }
        }
        viewModel.userBadgeInfo.observe(viewLifecycleOwner) { onBadgeInfoChanged(it) }
        viewModel.loadData()
    }

    /**
     * Null info leaves the icons untouched. Otherwise all five icons are first reset to the
     * placeholder, so a shorter list clears stale images. For example, three badges fill iv1 to
     * iv3 and leave iv4 and iv5 as ic_badge_none, and any badge past the fifth is ignored.
     */
    private fun onBadgeInfoChanged(it: UserBadgeInfo?) {
            it?.let {
                val iconViews = arrayListOf(
                    binding.iv1,
                    binding.iv2,
                    binding.iv3,
                    binding.iv4,
                    binding.iv5
                )

                iconViews.forEach {
                    it.setImageResource(R.drawable.ic_badge_none)
                }

                // Inside this lambda, index is the list position and shadows the fragment's index
                // property.
                it.badgeList?.forEachIndexed { index, item ->
                    if (index < iconViews.size) {
                        val view = iconViews[index]
                        ImageLoader.loadImageWithPlaceholder(
                            view.context,
                            item.imgUrl,
                            view,
                            R.drawable.ic_badge_none,
                            R.drawable.ic_badge_none
                        )
                    }
                }
            }
        }

    private fun initRxBus() {
        // Both subscriptions go through addDisposable and deliver on the main thread, where the
        // view model reload is triggered.
        addDisposable(
            RxBus.getDefault()
                .toFlowable(GoEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.loadData()
                }
        )
        addDisposable(
            RxBus.getDefault()
                .toFlowable(FollowEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.loadData()
                }
        )

    }

    private fun initView() {
        binding.viewStatusBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(requireContext())
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.ivHelp.setOnClickListener {
            AppHelper.getUIBusService()
                ?.openUri(AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/about_badges", null)
        }
        // The tab bar is hidden when only the honor page exists.
        binding.tabLayout.isVisible = showAchieveBadge
        initTabViewPager2(binding.tabLayout, binding.viewPager)

        // Only 0 and 1 are tried. Any exception from setCurrentItem is printed and the pager keeps
        // its default page.
        if (index in 0 until 2) {
            try {
                binding.viewPager.setCurrentItem(index, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Fade in the toolbar background as the app bar collapses
        binding.appBarLayout.addOnOffsetChangedListener { layout, i ->
            val alpha = abs(1f * i) / layout!!.totalScrollRange
            // Example: an offset of -150 with a totalScrollRange of 300 gives alpha 0.5, which
            // becomes 127 on the 0–255 scale.
            binding.toolbar.background?.alpha = (255 * alpha).toInt()
        }
    }

    /**
     * The order must match getTabTitles: "20" pairs with the achievement title and "10" with the
     * honor title.
     */
    override fun getFragments(): Array<Fragment> {
        return if (showAchieveBadge) {
            arrayOf(
                UserBadgeListFragment.create("20"),
                UserBadgeListFragment.create("10")
            )
        } else {
            arrayOf(
                UserBadgeListFragment.create("10")
            )
        }
    }

    override fun getTabTitles(): Array<String> {
        return if (showAchieveBadge) {
            arrayOf(
                getString(R.string.achievement_badges),
                getString(R.string.honor_badges)
            )
        } else {
            arrayOf(
                getString(R.string.honor_badges)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * initView runs before initData, so the pager and header views are set up before the observers
     * start filling them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initRxBus()
    }

    companion object {
        /** Whether the achievement badge tab is shown (remote config). */
        @JvmStatic
        fun fetchShowAchieveBadge(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("show_achieve_badge")

        /** The help icon: opens the page about badges. */
        @JvmStatic
        fun onAboutBadgesClicked(v: View?) {
            // Builds the same about_badges address as the help icon in initView.
            AppHelper.getUIBusService()
                ?.openUri(AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/about_badges", null)
        }

        @JvmStatic
        fun onBackClicked(target: UserBadgesFragment, v: View) {
            // Does nothing if the fragment is not attached to an activity.
            target.activity?.finish()
        }

        @JvmStatic
        fun dispatchFlowEvent(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun dispatchRxEvent(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /** Follow and go events reload the badge summary. */
        @JvmStatic
        fun onBadgeEvent(target: UserBadgesFragment, event: Any?) = target.viewModel.loadData()

        /**
         * Behaves the same as onBadgeEvent, reloading the badge summary through the view model.
         */
        @JvmStatic
        fun onRefreshEvent(target: UserBadgesFragment, event: Any?) = target.viewModel.loadData()

        @JvmStatic
        fun onBadgeInfoChanged(target: UserBadgesFragment, info: UserBadgeInfo?): Any? {
            // Runs the same icon update as the LiveData observer and returns Unit as a non-null
            // result.
            target.onBadgeInfoChanged(info)
            return Unit
        }

        /**
         * Touching this triggers the lazy inflation if it has not happened yet.
         */
        @JvmStatic
        fun supplyValue(target: UserBadgesFragment): FragmentUserBadgesBinding = target.binding
    }
}
