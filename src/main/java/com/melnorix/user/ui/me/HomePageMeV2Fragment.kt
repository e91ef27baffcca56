/*
 * Builds the profile page on top of GradualFragment: a header, a title bar that fades in as the
 * content scrolls, and a one-page content pager that can't be swiped. onCreate creates the
 * HomepageMeViewModel, publishes it in the static HomepageMeViewModel.instance and starts four
 * loads. initView then observes the user info and the two red-dot states, and bindUserInfo copies
 * each UserInfo into both the header and the title bar. After the view exists, RxBus follow,
 * code-message and invite events trigger reloads on the main thread. The companion object exposes
 * static entry points that forward to private members of a given fragment.
 */
package com.melnorix.user.ui.me

import com.melnorix.user.helper.forwardToCallback
import common.FastClickChecker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.HomepageMeTitleBarV2Binding
import com.melnorix.user.databinding.HomepageMeTopV2Binding
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.melnorix.user.helper.FollowInfoBinder
import com.melnorix.user.ui.VisitorsFragment
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.ClipboardUtils
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import event.CodeMessageEvent
import event.FollowEvent
import event.InviteEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.router.ServiceRouter
import app.click.dispatch.UserTagBinder
import app.util2.ImageLoader
import app.util2.RxBus
import app.util2.SpKv
import ui.fragment.GradualViews

@Route(path = "/user/HomePageMeV2Fragment")
class HomePageMeV2Fragment : GradualFragment() {

    /**
     * Inflated once per fragment object on first access, by getTopView or bindUserInfo, and then
     * reused.
     */
    private val topViewBinding by lazy {
        HomepageMeTopV2Binding.inflate(layoutInflater)
    }

    /**
     * On first access this sets the background, sizes the status-bar spacer to the real status bar
     * height and nests titleBarBinding's root inside titleBar. Touching it therefore inflates
     * titleBarBinding too. The background must exist before scrolling starts, because
     * titleBarChange changes its alpha.
     */
    private val titleBarContainerBinding by lazy {
        WidgetTitleBarContainerBinding.inflate(layoutInflater).apply {
            root.background = resources.getDrawable(R.drawable.bg_title_bar_v2)
            // Edits the spacer's existing layout params in place rather than assigning new ones.
            statusBar.layoutParams.apply {
                height = StatusBarUtils.getStatusBarHeight(requireContext())
            }
            titleBar.addView(titleBarBinding.root)
        }
    }

    private val titleBarBinding by lazy {
        HomepageMeTitleBarV2Binding.inflate(layoutInflater)
    }

    private val userFollowInfoHelper = FollowInfoBinder()

    /**
     * Assigned in onCreate; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HomepageMeViewModel

    override val pageName: String get() = "MasterProfile"

    override fun getTopView(): View = topViewBinding.root

    override fun getAbsorbView(): View = GradualViews.createEmptyView(this)

    override fun getToolBarView(): View = titleBarContainerBinding.root

    /**
     * The pager holds exactly one page.
     */
    override fun getFragmentList(): ArrayList<Fragment> {
        val fragmentList = arrayListOf<Fragment>(
            HomePageMeV2BottomFragment(),
        )
        return fragmentList
    }

    override fun initView() {
        // With swiping off, the single page stays fixed and the header scroll drives the title
        // bar.
        binding.vpContent.isUserInputEnabled = false
        // The bar starts hidden and appears only when titleBarChange receives a positive ratio.
        titleBarContainerBinding.root.setVisibility(View.GONE)
        topViewBinding.root.setOnClickListener { onProfileClick(it) }
        // Observers tied to viewLifecycleOwner stop when the view is destroyed and are added again
        // on the next initView.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            bindUserInfo(it)
        }
        //红点角标
        RedDotState.visitorRed.observe(viewLifecycleOwner) {
            updateVisitorsRedPoint(it)
        }
        RedDotState.followRed.observe(viewLifecycleOwner) {
            updateFollowersRedPoint(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, and each new fragment replaces the static
        // instance so other code can reach it.
        HomepageMeViewModel.instance = ViewModelProvider(this).get(HomepageMeViewModel::class.java)
        viewModel = HomepageMeViewModel.instance!!
        // Loads start before any view exists; their results reach the UI later through the
        // LiveData observed in initView.
        getData()
    }

    private fun getData() {
        viewModel.getUserInfoData()
        viewModel.getUserAccountInfo()
        viewModel.getUserFamilyInfo()
        viewModel.getTaskList()
    }

    /**
     * Each subscription moves delivery to the main thread, because the handlers touch views or the
     * view model. Each one is handed to addDisposable so the base class can dispose it.
     */
    private fun initRxBus() {
        addDisposable(
            RxBus.instance.toFlowable(FollowEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onRefreshEvent(it) }
        )

        addDisposable(
            RxBus.instance.toFlowable(CodeMessageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onUserInfoReload(it) }
        )

        addDisposable(
            RxBus.instance.toFlowable(InviteEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onTopicEvent(it) }
        )
    }

    // 随滚动渐显标题栏
    private val titleBarChange: (Float) -> Unit = { ratio: Float ->
        if (ratio <= 0f) {
            // A ratio at or below zero hides the bar, and any positive ratio shows it. The
            // background alpha becomes 255 × ratio, truncated, so 0.5 gives 127 and 1 gives 255.
            // The inner title content fades by the same ratio.
            titleBarContainerBinding.root.visibility = View.GONE
        } else {
            titleBarContainerBinding.root.visibility = View.VISIBLE
        }
        titleBarContainerBinding.root.background?.alpha = (255 * ratio).toInt()
        titleBarBinding.root.alpha = ratio
    }

    /**
     * The base class calls this lambda with the scroll ratio as the page scrolls.
     */
    override fun getOnScrollListener(): (Float) -> Unit = titleBarChange

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the page is shown again, checkBtComing runs unless the SHOW_BADGE_RED flag in
        // the "me_point" store reads true.
        if (!hidden) {
            val spKv = SpKv.getInstance("me_point")
            if (!spKv.getBoolean("SHOW_BADGE_RED")) {
                viewModel.checkBtComing()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscriptions begin only after super.onViewCreated, so the handlers find the view model
        // already set.
        initRxBus()
    }

    private fun onRefreshEvent(event: FollowEvent) {
        // The reloaded user info comes back through the userInfo observer into bindUserInfo.
        viewModel?.getUserInfoData()
    }

    private fun onUserInfoReload(event: CodeMessageEvent) {
        // If no UserRouterService is registered, findService yields null and nothing happens.
        ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
    }

    private fun onTopicEvent(event: InviteEvent) {
        // Invite events refresh only the family info.
        viewModel.getUserFamilyInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(userInfo: UserInfo?) {
        // A null value leaves every view showing what it last had.
        if (userInfo == null) {
            return
        }
        ImageLoader.load(topViewBinding.ivBg, userInfo.coverUrl)
        // Header and title bar get the same avatar, name and ID, so the two match when the title
        // bar fades in.
        topViewBinding.ivHeader.setHeaderUrl(userInfo.headAvatar)
        titleBarBinding.ivHeader.setHeaderUrl(userInfo.headAvatar)
        topViewBinding.ivHeader.setEffectStyle(userInfo.effectsUrl, userInfo.contentStyle)
        topViewBinding.tvName.text = userInfo.nickName
        titleBarBinding.tvName.text = userInfo.nickName
        topViewBinding.tvName.setConfig(userInfo.nickNameStyle)
        topViewBinding.tvId.text = "ID:${userInfo.userViewId}"
        titleBarBinding.tvId.text = "ID:${userInfo.userViewId}"
        // Listeners are reset on every bind so the lambdas capture the newest UserInfo. The copy
        // icons call performClick on the matching ID text, so icon and text share one copy path.
        titleBarBinding.tvId.setOnClickListener { copyUserIdFromTitle(userInfo, it) }
        titleBarBinding.ivCopy.setOnClickListener { performTitleBarIdClick(it) }
        topViewBinding.tvId.setOnClickListener { copyUserIdFromHeader(userInfo, it) }
        topViewBinding.ivCopy.setOnClickListener { performTopIdClick(it) }
        UserTagBinder.bindTagsWithFlags(
            topViewBinding.llLine1,
            userInfo.levelUrl,
            userInfo.vipUrl,
            userInfo.aristocratUrl,
            userInfo.familyTag,
            userInfo.userNewUrl,
            userInfo.wealthLevelUrl
        )

        // The counts go in the order visitors, following, followers, friends. onVisitorsTabClick
        // reads the tapped index against this same order.
        userFollowInfoHelper.bindFollowInfo(
            topViewBinding.visitorsContainer.root,
            arrayListOf(
                userInfo.visitorsNum,
                userInfo.followingNum,
                userInfo.followersNum,
                userInfo.friendsNum
            ),
            1
        ) { index ->
            onVisitorsTabClick(userInfo, index)
        }

        // 访客与关注红点角标初始状态
        topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_visitors)?.visibility = if (RedDotState.visitorRed.value == true) View.VISIBLE else View.GONE
        // Like the line above, this sets the dot from the current RedDotState value, so a rebuilt
        // row is correct even without a new emission. A null value counts as hidden.
        topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_followers)?.visibility = if (RedDotState.followRed.value == true) View.VISIBLE else View.GONE
    }


    /**
     * Opens VisitorsFragment on the tapped tab and passes the four counts in the same order as
     * bindUserInfo.
     */
    private fun onVisitorsTabClick(userInfo: UserInfo, index: Int) {
        val visitorsNum = userInfo.visitorsNum
        VisitorsFragment.launch(
            requireContext(),
            index,
            intArrayOf(
                visitorsNum,
                userInfo.followingNum,
                userInfo.followersNum,
                userInfo.friendsNum
            ),
            ""
        )

        // An index outside 0..3 still opens the screen but reports no event.
        when (index) {
            0 -> EventTracker.report("me_visitor_click")

            1 -> EventTracker.report("me_folowing_click")

            2 -> EventTracker.report("me_folower_click")

            3 -> EventTracker.report("me_friend_click")
        }
    }

    /**
     * If the row has no dot view, findViewById returns null and the update is skipped.
     */
    private fun updateVisitorsRedPoint(visible: Boolean) {
        topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_visitors)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun updateFollowersRedPoint(visible: Boolean) {
        topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_followers)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Copies userViewId, the same value shown after "ID:", and toasts the pop_copied text, falling
     * back to an empty string.
     */
    private fun copyUserIdFromTitle(userInfo: UserInfo, view: View) {
        ClipboardUtils.copyToClipboard(userInfo.userViewId)
        ToastUtils2.showToastText(FwApp.instance.resources.getString(R.string.pop_copied) ?: "")
    }

    private fun copyUserIdFromHeader(userInfo: UserInfo, view: View) {
        ClipboardUtils.copyToClipboard(userInfo.userViewId)
        ToastUtils2.showToastText(FwApp.instance.resources.getString(R.string.pop_copied) ?: "")
    }

    private fun onProfileClick(view: View) {
        // A rapid repeat tap is ignored.
        if (FastClickChecker.isFastClick()) {
            return
        }
        // Opens the holder activity with UserCenterFragment's route. Both extras are passed as
        // strings, so statusBar is "false" as text, not a boolean.
        ARouter.getInstance()
            .build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/UserCenterFragment")
            .withString("statusBar", "false")
            .navigation(requireContext())
        EventTracker.report("me_profile_click")
    }

    /**
     * This fires the listener set in bindUserInfo; before the first bind no listener exists and
     * nothing is copied.
     */
    private fun performTopIdClick(view: View) {
        topViewBinding.tvId.performClick()
    }

    private fun performTitleBarIdClick(view: View) {
        titleBarBinding.tvId.performClick()
    }

    /**
     * Static wrappers that take the target fragment, so code outside the class can call its
     * private members.
     */
    companion object {
        /**
         * Returns the lazy binding and inflates it, with titleBarBinding, on first call.
         */
        @JvmStatic
        fun inflateTitleBarContainerBinding(target: HomePageMeV2Fragment) = target.titleBarContainerBinding

        /**
         * dispatchObserved and dispatchSignEvent both just pass their arguments to
         * forwardToCallback.
         */
        @JvmStatic
        fun dispatchObserved(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun dispatchSignEvent(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun bindUserInfo(target: HomePageMeV2Fragment, userInfo: UserInfo?): Any {
            target.bindUserInfo(userInfo)
            return Unit
        }

        @JvmStatic
        fun performTitleBarIdClick(target: HomePageMeV2Fragment, v: View) = target.performTitleBarIdClick(v)

        @JvmStatic
        fun onProfileClick(target: HomePageMeV2Fragment, v: View) = target.onProfileClick(v)

        /** Copies the id shown on screen (userViewId). */
        @JvmStatic
        fun onUserIdClick(userInfo: UserInfo, v: View) {
            // Does the same as the private copy methods but needs no fragment instance.
            ClipboardUtils.copyToClipboard(userInfo.userViewId)
            ToastUtils2.showToastText(FwApp.instance.resources.getString(R.string.pop_copied) ?: "")
        }

        @JvmStatic
        fun performTopIdClick(target: HomePageMeV2Fragment, v: View) = target.performTopIdClick(v)

        /**
         * An alias for onUserIdClick.
         */
        @JvmStatic
        fun onUserInfoClick(userInfo: UserInfo, v: View) = onUserIdClick(userInfo, v)

        @JvmStatic
        fun onTopicEvent(target: HomePageMeV2Fragment, event: InviteEvent) = target.onTopicEvent(event)

        /**
         * Runs the same lambda the scroll listener uses, including its visibility and alpha
         * changes.
         */
        @JvmStatic
        fun onTitleBarScroll(target: HomePageMeV2Fragment, ratio: Float) = target.titleBarChange(ratio)

        @JvmStatic
        fun onRefreshEvent(target: HomePageMeV2Fragment, event: FollowEvent) = target.onRefreshEvent(event)

        fun onUserInfoReload(event: CodeMessageEvent) {
            ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
        }

        @JvmStatic
        fun onVisitorsTabClick(target: HomePageMeV2Fragment, userInfo: UserInfo, index: Int) =
            target.onVisitorsTabClick(userInfo, index)

        /**
         * A null value is treated as false and hides the visitors dot.
         */
        @JvmStatic
        fun updateVisitorsRedPoint(target: HomePageMeV2Fragment, visible: Boolean?) =
            target.updateVisitorsRedPoint(visible == true)
    }
}
