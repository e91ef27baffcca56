/*
 * Shows related rooms: a header sized to the status bar plus 48dp, a my-room page in fl_my_room,
 * and a three-tab pager of routed room lists (recently, joined, following). onCreateView only
 * returns the lazily inflated root. onViewCreated then runs initView, which sizes the header,
 * styles and wires the tabs, and puts the my-room page in place. Each page is routed on first
 * access of its lazy property, and the companion factories build the same routes.
 */
package com.galviza.audiolive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.databinding.FragmentRoomRelatedBinding
import router.RouteNavigator
import util.dp

/**
 * 房间-相关
 */
class RoomRelatedFragment : TabViewPagerFragment(){

    /**
     * Inflated on first access, so onCreateView and initView share one view tree.
     */
    private val binding by lazy { FragmentRoomRelatedBinding.inflate(layoutInflater) }

    /**
     * The order must match the titles: 0 is recently, 1 is joined, 2 is following.
     */
    override fun getFragments(): Array<Fragment> {
        return arrayOf(recentlyFragment, joinedFragment, followingFragment)
    }
    override fun getTabTitles(): Array<String> {
        return arrayOf(getString(R.string.recently), getString(R.string.joined), getString(R.string.following))
    }
    /**
     * Routed the first time initView places it in fl_my_room.
     */
    private val myRoomFragment by lazy { supplyDefault() }
    private val recentlyFragment by lazy { createRecentlyFragment() }
    /**
     * Built inline, unlike the other pages. The cast throws if navigation returns null or a
     * non-Fragment.
     */
    private val joinedFragment by lazy {
        RouteNavigator.getInstance()
        RouteNavigator.build("/LantaRen/RoomListFragment")
                .withString("type", "joined")
                .navigation() as Fragment
    }
    private val followingFragment by lazy { createFollowingFragment() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        val actionBarHeight = 48.dp
        // For example, a 24px status bar gives a header of 24px + 48dp.
        val headerHeight = statusBarHeight + actionBarHeight

        // The cast assumes the parent of viewTop uses margin layout params; any other type throws
        // ClassCastException.
        val dividerLayoutParams = binding.viewTop.layoutParams as ViewGroup.MarginLayoutParams
        dividerLayoutParams.height = headerHeight
        binding.viewTop.layoutParams = dividerLayoutParams

        binding.tabLayout.setNormalTextAppearance(R.style.tab_home_related_text_normal)
        initTabViewPager2(binding.tabLayout, binding.viewPager)

        // replace removes whatever already sits in fl_my_room. commitAllowingStateLoss lets the
        // commit go through even after state is saved, but the change can be lost if the state is
        // later restored.
        childFragmentManager.beginTransaction()
                .replace(R.id.fl_my_room, myRoomFragment)
                .commitAllowingStateLoss()
    }

    companion object {
        /** The my-room page (the screen's first deferred value), for the shared supplier. */
        @JvmStatic
        fun supplyDefault(): Fragment {
            RouteNavigator.getInstance()
            return RouteNavigator.build("/LantaRen/MyRoomFragment").navigation() as Fragment
        }

        /** The recently visited rooms' page. */
        @JvmStatic
        fun createRecentlyFragment(): Fragment {
            RouteNavigator.getInstance()
            return RouteNavigator.build("/LantaRen/RoomListFragment")
                    .withString("type", "recently")
                    .navigation() as Fragment
        }

        /**
         * Routes again on each call, apart from the screen's own myRoomFragment property.
         */
        @JvmStatic
        fun createMyRoomFragment(): Fragment = supplyDefault()

        /** The following tab's room list (lazy value). */
        @JvmStatic
        fun createFollowingFragment(): Fragment {
            RouteNavigator.getInstance()
            return RouteNavigator.build("/LantaRen/RoomListFragment")
                    .withString("type", "following")
                    .navigation() as Fragment
        }

        @JvmStatic
        fun newInstance() = RoomRelatedFragment()
    }
}
