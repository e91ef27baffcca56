/*
 * Shows a user's visitors, following, followers and friends as four tabbed pages inside a holder
 * activity, with a title bar that names the selected tab. launch routes to that activity and
 * passes the page index as text, the user id and the per-tab counts in a child bundle; lazy
 * properties decode these arguments. initView clamps the counts, selects and titles the first tab,
 * and on each tab change stores that tab's count and clears its red dot, but only for the
 * signed-in user's own lists. Destroying the fragment asks the user router service to reload user
 * info.
 */
package com.melnorix.user.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.soldaren.melnorix.R
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.WidgetCustomTabContainerBinding
import com.melnorix.user.databinding.WidgetTitleBarBinding
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.melnorix.user.ui.setting.UserLinkFragment
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.framework.base.FwApp
import router.RouteNavigator
import app.router.ServiceRouter
import app.util2.SpKv
import ui.fragment.GradualViews

@Route(path = "/user/VisitorsFragment")
class VisitorsFragment : GradualFragment() {

    companion object {
        /**
         * A null userId becomes an empty string, which updateRedPoint treats as the signed-in
         * user.
         */
        @JvmStatic
        fun start(context: Context, index: Int, numList: IntArray, userId: String?) =
            launch(context, index, numList, userId.orEmpty())

        /**
         * Reading a binding through these accessors inflates it on first use.
         */
        @JvmStatic
        fun lazyInit(target: VisitorsFragment): WidgetCustomTabContainerBinding = target.widgetCustomTabBinding

        @JvmStatic
        fun provideValue(target: VisitorsFragment): WidgetTitleBarBinding = target.widgetTitleBarBinding

        @JvmStatic
        fun readNumListArg(target: VisitorsFragment): IntArray? = target.numList

        /** The back icon of the title bar. */
        @JvmStatic
        fun onViewClicked(target: VisitorsFragment, v: View) {
            target.activity?.finish()
        }


        const val EXTRA_PAGE_INDEX = "index"
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_NUM_LIST = "numList"

        /**
         * The index is written as text; posFirst parses it back and falls back to 0.
         */
        fun launch(
            context: Context,
            index: Int,//访客,关注我的，我关注的等TAB
            numList: IntArray,//访客,关注我的，我关注的等TAB上的数字
            userId: String
        ) {
            RouteNavigator.getInstance()
                .navigate("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/VisitorsFragment")
                .withBundle("childBundle", Bundle().apply {
                    putString(EXTRA_PAGE_INDEX, index.toString())
                    putString(EXTRA_USER_ID, userId)
                    putIntArray(EXTRA_NUM_LIST, numList)
                })
                .navigation(context)
        }

    }

    override val pageName: String
        get() = "FriendListPage"

    override fun getAbsorbView(): View {
        return widgetCustomTabBinding.root
    }

    override fun getFragmentList(): ArrayList<Fragment> {
        // Page order must match titles and the positions updateRedPoint checks: 0 visitors, 1
        // following, 2 followers, 3 friends.
        return arrayListOf(
            UserLinkFragment.newInstance(userId, "typeVisitors"),
            UserLinkFragment.newInstance(userId, "typeFollowing"),
            UserLinkFragment.newInstance(userId, "typeFollowers"),
            UserLinkFragment.newInstance(userId, "typeFriends")
        )
    }

    override fun getToolBarView(): View {
        return titleBarContainerBinding.root
    }

    override fun getTopView(): View {
        return GradualViews.createEmptyView(this)
    }

    /**
     * A missing arguments bundle or key gives an empty id.
     */
    val userId by lazy { arguments?.getString(EXTRA_USER_ID, "") ?: "" }
    /**
     * Titles come from application resources when the fragment is constructed, in the same order
     * as the pages.
     */
    val titles = arrayOf(
        FwApp.app.resources.getString(R.string.user_visitors) ?: "",
        FwApp.app.resources.getString(R.string.user_following) ?: "",
        FwApp.app.resources.getString(R.string.user_followers) ?: "",
        FwApp.app.resources.getString(R.string.user_friends) ?: ""
    )

    /**
     * Inflating this binding also binds the tab bar to binding.vpContent, so the pager binding
     * must exist the first time this is read.
     */
    val widgetCustomTabBinding by lazy {
        WidgetCustomTabContainerBinding.inflate(layoutInflater).apply {
            tabBar.bindViewPager(
                binding.vpContent,
                titles
            )
            tabBar.tabMode = TabLayout.MODE_AUTO
        }
    }

    val titleBarContainerBinding by lazy { WidgetTitleBarContainerBinding.inflate(layoutInflater) }

    /**
     * For example, "2" gives 2, a missing value gives 0, and text such as "x" throws
     * NumberFormatException, which is caught and gives 0. Out-of-range numbers are kept and left
     * for initView to guard.
     */
    val posFirst by lazy {
        try {
            arguments?.getString(EXTRA_PAGE_INDEX)?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * initView edits this array in place, so later lookups see the clamped values.
     */
    val numList by lazy { arguments?.getIntArray(EXTRA_NUM_LIST) }

    val widgetTitleBarBinding by lazy { WidgetTitleBarBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the service is not found, the reload is skipped.
        ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
    }

    override fun initView() {
        // Negative counts are clamped to 0
        if (numList != null && numList!!.isNotEmpty()) {
            for (i in numList!!.indices) {
                if (numList!![i] < 0) {
                    numList!![i] = 0
                }
            }
        }
        val toolBarView = titleBarContainerBinding.titleBar
        widgetTitleBarBinding.backIcon.setOnClickListener { activity?.finish() }
        // An out-of-range posFirst skips the title and red-dot update but is still passed to
        // setCurrentItem.
        if (posFirst < titles.size && posFirst >= 0) {
            updateRedPoint(posFirst, numList?.getOrNull(posFirst))
            numList?.getOrNull(posFirst)
            widgetTitleBarBinding.titleText.text = titles[posFirst]
        }
        // The title bar is added to the toolbar container once for each initView call.
        toolBarView.addView(widgetTitleBarBinding.root)
        // Passing false switches to the first page without a scroll animation.
        binding.vpContent.setCurrentItem(posFirst,false)
        widgetCustomTabBinding.tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // Each selection repeats the update done for the first tab.
                if (tab.position < titles.size && tab.position >= 0) {
                    updateRedPoint(tab.position, numList?.getOrNull(tab.position))
                    numList?.getOrNull(tab.position)
                    widgetTitleBarBinding.titleText.text = titles[tab.position]
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * 0:visitors,
     * 1:following,
     * 2:followers
     *
     */
    private fun updateRedPoint(position: Int?, util: Int?) {
        // Only the signed-in user's lists, meaning an empty id or the matching id, touch stored
        // counts and red dots; viewing another user returns here.
        if (userId.isNotEmpty() && userId != UserInfoService.getUserInfo()?.userId) {
            return
        }
        // A missing count, such as a numList shorter than the tab position, stores nothing.
        if (util == null) return
        // Positions 1 and 3 store no count and leave red dots untouched.
        when (position) {
            0 -> {
                // The count is saved under visitors_count in the me_point store, and the visitor
                // red dot is cleared with postValue, which can be called from any thread.
                SpKv.getInstance("me_point").putInt2(util, "visitors_count", false)
                RedDotState.visitorRed.postValue(false)
            }
            2 -> {
                SpKv.getInstance("me_point").putInt2(util, "follows_count", false)
                //清除小红点
                RedDotState.followRed.postValue(false)
            }
        }
    }

}
