/*
 * Routed screen for one user's rooms. It builds three child fragments lazily through ARouter, each
 * given fromUser and the userId argument. The joined and following fragments fill the tabbed
 * pager. The room fragment is placed in the top area. The views and fragments are handed to the
 * GradualFragment hooks (toolbar, top view, absorb view, fragment list).
 */
package com.melnorix.user.ui

import util.dpToPx
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.dpToPx
import titlebar.TitleBarHelper
import com.soldaren.melnorix.R
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.WidgetCustomTabContainerBinding
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.galviza.framework.base.FwApp

@Route(path = "/user/UserRoomInfoFragment")
class UserRoomInfoFragment : GradualFragment() {

    val titleBarContainerBinding: WidgetTitleBarContainerBinding by lazy {
        WidgetTitleBarContainerBinding.inflate(layoutInflater)
    }

    /**
     * Read from the arguments once, on first use, so later changes to the arguments are not seen.
     */
    private val userId:String by lazy {
        arguments?.getString("userId","") ?: ""
    }

    private val joinedFragment: Fragment by lazy {
        // Both tab fragments use the same route and differ only in the type string. The navigation
        // result is cast to Fragment.
        ARouter.getInstance().build("/LantaRen/RoomListFragment")
            .withString("type", "joined")
            .withBoolean("fromUser",true)
            .withString("userId",userId)
            .navigation() as Fragment
    }

    private val followingFragment: Fragment by lazy {
        ARouter.getInstance().build("/LantaRen/RoomListFragment")
            .withString("type", "following")
            .withBoolean("fromUser",true)
            .withString("userId",userId)
            .navigation() as Fragment
    }

    private val topInfoFragment:Fragment by lazy {
        ARouter.getInstance().build("/LantaRen/MyRoomFragment")
            .withBoolean("fromUser",true)
            .withString("userId",userId)
            .navigation() as Fragment
    }

    val widgetCustomTabBinding: WidgetCustomTabContainerBinding by lazy {
        val binding = WidgetCustomTabContainerBinding.inflate(layoutInflater)
        // The tab titles are paired with the pager from the base class binding, so their order
        // must match getFragmentList.
        binding.tabBar.bindViewPager(
            this@UserRoomInfoFragment.binding.vpContent,
            arrayOf(
                FwApp.app.resources.getString(R.string.user_joined) ?: "",
                FwApp.app.resources.getString(R.string.user_following) ?: "",
            )
        )
        binding
    }

    override fun getAbsorbView(): View {
        return widgetCustomTabBinding.root
    }

    override fun getFragmentList(): ArrayList<Fragment> {
        // Joined comes first and following second, in the same order as the tab titles.
        return arrayListOf(joinedFragment, followingFragment)
    }

    override fun getToolBarView(): View {
        return titleBarContainerBinding.root
    }

    override fun getTopView(): View {
        // Built by hand like a view binding. missingId tracks the next required child, and the
        // first one absent is reported by name.
        val topInfoContainer = layoutInflater.inflate(R.layout.user_room_top_layout,null,false)
        // id of the view reported when a required child is missing
        var missingId = R.id.fl_top_container
        val topContainer = ViewBindings.findChildViewById<FrameLayout>(topInfoContainer, R.id.fl_top_container)
        if (topContainer != null) {
            missingId = R.id.v_status_bar
            val statusView = ViewBindings.findChildViewById<View>(topInfoContainer, R.id.v_status_bar)
            if (statusView != null) {
                val rootLayout = topInfoContainer as LinearLayout
                // The status-bar spacer gets a fixed height of 48 dp, converted to pixels.
                statusView.layoutParams.height = dpToPx(48)
                // The top room fragment is added into the container by that container's id.
                addFragment(topContainer.id, topInfoFragment)
                return rootLayout
            }
        }
        throw NullPointerException("Missing required view with ID: " + topInfoContainer.resources.getResourceName(missingId))
    }

    override fun initView() {
        TitleBarHelper.initTitleBar(this, FwApp.app.resources.getString(R.string.user_room) ?: "")
    }

    override fun hideToolBarFirst(): Boolean {
        return false
    }

    companion object {
        /**
         * initLazyValue and supplyValue both just return the base class binding.
         */
        @JvmStatic
        fun createFollowingFragment(target: UserRoomInfoFragment): Fragment = target.followingFragment

        @JvmStatic
        fun createJoinedFragment(target: UserRoomInfoFragment): Fragment = target.joinedFragment

        @JvmStatic
        fun createTitleBarBinding(target: UserRoomInfoFragment): WidgetTitleBarContainerBinding = target.titleBarContainerBinding

        @JvmStatic
        fun initLazyValue(target: UserRoomInfoFragment): Any? = target.binding

        @JvmStatic
        fun supplyValue(target: UserRoomInfoFragment): Any? = target.binding
    }
}
