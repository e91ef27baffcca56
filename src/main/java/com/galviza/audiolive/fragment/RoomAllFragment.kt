/*
 * Shows a single "popular" room list under a collapsible app bar, with a banner widget above it.
 * onCreateView runs initView, which sizes the top cover, wires the tab pager to the one routed
 * list and hides its tab strip, puts the banner in its holder and listens to app bar offsets. Each
 * offset change fades the top cover in and posts a GuestEvent when the collapsed state crosses the
 * halfway mark. Hide, show and resume callbacks are passed on to the banner and to the list.
 */
package com.galviza.audiolive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.base.navigateToFragment
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.common.lisenter.BannerControllerListener
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.databinding.FragmentRoomAllBinding
import event.GuestEvent
import router.RouteNavigator
import app.util2.RxBus
import util.dp

/**
 * 房间-活跃通跑
 */
class RoomAllFragment : TabViewPagerFragment() {

    /**
     * Inflated on first access and then reused, so every later use sees the same view tree.
     */
    private val binding by lazy { FragmentRoomAllBinding.inflate(layoutInflater) }

    /**
     * Created once with pos "floorOne". The same instance is added to the holder and later cast to
     * BannerControllerListener; if it does not implement that interface, the loop and report calls
     * are skipped.
     */
    val bannerWidget: Fragment by lazy {
        navigateToFragment("/LantaRen/BannerWidgetBig").apply {
            arguments = Bundle().apply {
                putString("pos", "floorOne")
            }
        }
    }
    /**
     * The routed list of type "popular". The cast throws if navigation returns null or something
     * that is not a Fragment.
     */
    private val popularFragment by lazy {
        RouteNavigator.getInstance()
        RouteNavigator.build("/LantaRen/RoomListFragment")
                .withString("type", "popular")
                .navigation() as Fragment
    }
    /**
     * Titles and fragments must line up index by index; here there is one of each.
     */
    override fun getTabTitles(): Array<String> {
        return arrayOf(getString(R.string.popular))
    }

    override fun getFragments(): Array<Fragment> {
        return arrayOf(popularFragment)
    }

    private fun initView() {

        val layoutParams = binding.viewTopCover.layoutParams
        val statusHeight = StatusBarUtils.getStatusBarHeight(context)
        // The cover spans the status bar plus a 48dp bar. For example, a 24px status bar gives
        // 24px + 48dp.
        layoutParams.height = 48.dp + statusHeight
        binding.viewTopCover.layoutParams = layoutParams
        initTabViewPager2(binding.tabLayout, binding.viewPager)
        // Hidden after wiring because there is only one page to pick.
        binding.tabLayout.visibility = View.GONE

        addFragment(binding.bannerHolder.id, bannerWidget)

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            handleAppBarOffset(verticalOffset, appBarLayout.totalScrollRange)
        })
    }

    /**
     * Runs from 0 when the bar is expanded to 1 when it is fully collapsed. isCollapsed is true
     * only above 0.5.
     */
    private var appBarProgress = 0f
    fun isCollapsed() = appBarProgress > 0.5f
    private fun handleAppBarOffset(offset: Int, range: Int) {
        val oldCollapsed = isCollapsed()
        // verticalOffset is zero or negative. With a range of 300, offset -150 gives 0.5 (not
        // collapsed) and -151 gives about 0.503 (collapsed).
        appBarProgress = -offset.toFloat() / range
        binding.viewTopCover.alpha = appBarProgress

        val currentCollapsed = isCollapsed()

        // Posts only when the state flips, not on every scroll step.
        if (oldCollapsed != currentCollapsed) {
            RxBus.instance.post(GuestEvent())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * The view setup runs here before the root is returned, so the lazy binding is inflated on the
     * first call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initView()
        return binding.root
    }

    /**
     * Stops the banner loop while hidden and restarts it when shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            (bannerWidget as? BannerControllerListener)?.stopLoop()
        } else {
            (bannerWidget as? BannerControllerListener)?.startLoop()
        }
    }

    /**
     * Passes the parent's hidden state on to the popular list when that list is a
     * SmartBaseFragment.
     */
    override fun onParentHiddenChanged(hidden: Boolean) {
        super.onParentHiddenChanged(hidden)
        (popularFragment as? SmartBaseFragment)?.onParentHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
    }


    /**
     * Asks the banner to report its event on every resume.
     */
    override fun onResume() {
        super.onResume()
        (bannerWidget as? BannerControllerListener)?.reportBannerEvent()
    }

    /**
     * createBannerWidget creates the target's banner if no earlier access has done so.
     */
    companion object {
        /** The banner widget (lazy value), for the shared value supplier. */
        @JvmStatic
        fun createBannerWidget(target: RoomAllFragment): Any? = target.bannerWidget


        @JvmStatic
        fun newInstance() = RoomAllFragment()

        const val TAG = "RoomAllFragment"
    }
}
