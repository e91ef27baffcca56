/*
 * Hosts a two-page ViewPager2 with a TabLayout and sends requests from outside to one of the
 * pages. The binding, titles, child fragments and adapter are built lazily by companion helpers,
 * so they last as long as the fragment object, not its view. onViewCreated wires the pager, tabs,
 * wallet button, view-model observer and event subscription, then applies any page stored by
 * setCurrentPageIndex while no view existed.
 */
package com.galviza.audiolive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soldaren.melnorix.R
import com.melnorix.user.net.model.rp.GameCenterRp
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.viewmodel.GameCenterViewModel
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.databinding.FragmentFunBinding
import app.util2.RxBus
import event.InitEvent
import router.RouteNavigator
import schedulers.MainThreadScheduler

/**
 * The game tab of the main screen: a pager of the game-center page (0) and the matching page (1) under
 * their tabs, with a wallet shortcut in the tool bar. MainActivity picks the page (setCurrentPageIndex,
 * from bottomIndex/tabName or GlobalNaviHolder.funTabDefaultIndex) and asks whether a game is showing.
 */
class FunFragment : BaseFragment() {

    /**
     * Created once per fragment instance and never cleared, so onCreateView returns the same root
     * on every view creation.
     */
    private val binding by lazy { inflateBinding(this) }
    private val titles by lazy { createTitles(this) }
    /**
     * Built once with refer as it stands at first access; a later setRefer reaches the game page
     * only through GameCenterFragment.setRefer.
     */
    private val fragments by lazy { createFragments(this) }
    private val pagerAdapter by lazy { createPagerAdapter(this) }
    private val gameCenterViewModel by activityViewModels<GameCenterViewModel>()

    /** Page asked for before the pager exists; applied when the view is created. */
    private var pendingPageIndex = -1
    /**
     * Each place that reads this falls back to "fun_tab" when it is null.
     */
    private var refer: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = pagerAdapter
        // Keeps every page alive offscreen; with two fragments the limit is 2.
        binding.viewPager.offscreenPageLimit = fragments.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            setupTabView(this, tab, position)
        }.attach()
        binding.searchImageView.setOnClickListener { onWalletClick(this, it) }
        // The stored page is applied only after the adapter and mediator are attached, then reset
        // to -1 so it is used once.
        if (pendingPageIndex >= 0) {
            setCurrentPagerItem(this, pendingPageIndex)
            pendingPageIndex = -1
        }
        // Tied to the view lifecycle, so it stops with the view; the event subscription goes to
        // addDisposable instead.
        gameCenterViewModel.gameCenterInfo.observe(viewLifecycleOwner) { onGameCenterData(this, it) }
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(InitEvent::class.java)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { onVoiceMatchEvent(this, it) }
        )
    }

    /** Shows page [index] (0 games, 1 matching), now or once the pager exists. */
    fun setCurrentPageIndex(index: Int) {
        // view is null before onCreateView returns and after the view is destroyed, so requests
        // made then are kept for the next onViewCreated.
        if (view == null) {
            pendingPageIndex = index
        } else {
            setCurrentPagerItem(this, index)
        }
    }

    /**
     * refer is set before fragments is touched, so if this first access builds the list, the game
     * page's arguments already carry the new value, and setRefer is called as well.
     */
    fun setRefer(refer: String?) {
        this.refer = refer
        (fragments.getOrNull(PAGE_GAME) as? GameCenterFragment)?.setRefer(refer)
    }

    /** True while the game-center page is the one shown. */
    fun isGameShowing(): Boolean {
        // Checking view first keeps the lazy binding from being used when no view exists.
        return view != null && binding.viewPager.currentItem == PAGE_GAME
    }

    companion object {
        const val PAGE_GAME = 0
        const val PAGE_MATCHING = 1

        @JvmStatic
        fun newInstance(): FunFragment = FunFragment()

        @JvmStatic
        fun inflateBinding(fragment: FunFragment): FragmentFunBinding =
            FragmentFunBinding.inflate(fragment.layoutInflater)

        @JvmStatic
        fun createTitles(fragment: FunFragment): List<String> =
            listOf(fragment.getString(R.string.fun_tab_game), fragment.getString(R.string.fun_tab_matching))

        @JvmStatic
        fun createFragments(fragment: FunFragment): List<Fragment> {
            val gameCenter = GameCenterFragment().apply {
                // Falls back to "fun_tab" when no refer has been set.
                arguments = Bundle().apply { putString("refer", fragment.refer ?: "fun_tab") }
            }
            return listOf(gameCenter, MatchingFragment())
        }

        @JvmStatic
        fun createPagerAdapter(fragment: FunFragment): FragmentStateAdapter =
            object : FragmentStateAdapter(fragment) {
                // Pages are the prebuilt instances, so createFragment hands back the same object
                // each time for a position.
                override fun getItemCount(): Int = fragment.fragments.size
                override fun createFragment(position: Int): Fragment = fragment.fragments[position]
            }

        @JvmStatic
        fun setupTabView(fragment: FunFragment, tab: TabLayout.Tab, position: Int) {
            tab.text = fragment.titles[position]
        }

        @JvmStatic
        fun setCurrentPagerItem(fragment: FunFragment, index: Int?) {
            // Drops null and out-of-range indices (such as 2 with two pages) and calls made while
            // there is no view; unlike setCurrentPageIndex, nothing is stored for later.
            if (index == null || index < 0 || index >= fragment.fragments.size || fragment.view == null) {
                return
            }
            val pager: ViewPager2 = fragment.binding.viewPager
            // false switches pages without the smooth-scroll animation.
            pager.setCurrentItem(index, false)
        }

        /** The wallet shortcut opens the wallet. */
        @JvmStatic
        fun onWalletClick(fragment: FunFragment, v: View?) {
            RouteNavigator.getInstance().build("/wallet/WalletActivity")
                .withString("refer", fragment.refer ?: "fun_tab")
                .navigation(fragment.requireContext())
        }

        /** The wallet shortcut shows once the game center has loaded. */
        @JvmStatic
        fun onGameCenterData(fragment: FunFragment, rp: GameCenterRp?) {
            if (fragment.view != null) {
                // A null game-center result hides the button; the check on view avoids touching
                // the binding when there is no view.
                fragment.binding.searchImageView.visibility = if (rp != null) View.VISIBLE else View.GONE
            }
        }

        /** A "voice chat" link (InitEvent) brings the matching page forward. */
        @JvmStatic
        fun onVoiceMatchEvent(fragment: FunFragment, event: InitEvent) {
            // The event's contents are not read; every InitEvent picks the matching page, but only
            // while the view exists.
            setCurrentPagerItem(fragment, PAGE_MATCHING)
        }
    }
}
