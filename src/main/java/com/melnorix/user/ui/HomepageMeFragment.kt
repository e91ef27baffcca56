/*
 * Builds a profile page header (cover, avatar, name, ID, level and status icons, three badge or
 * info rows, and visitor/following/follower/friend counts) above a single scrolling child page,
 * and fades a title bar in as the page scrolls. onCreate gets the view model and starts three
 * loads. initView then observes the view model's user info and two shared red-dot flags, and each
 * user-info emission rebuilds the header through onUserInfoLoaded. Two event-bus subscriptions
 * made in onViewCreated either refetch user info or ask the user router service to reload it. The
 * header and title bar views are built lazily on first use, and the companion object exposes
 * static entry points that forward to the private members.
 */
package com.melnorix.user.ui

import common.FastClickChecker
import com.melnorix.user.helper.forwardToCallback
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.HomepageMeTopLayoutBinding
import com.melnorix.user.databinding.LayoutItemFollowInfoBinding
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.melnorix.user.helper.FollowInfoBinder
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.widget.EffectsHeaderView
import com.galviza.audiolive.common.widget.LightTextViewV2
import event.CodeMessageEvent
import event.FollowEvent
import ui.fragment.GradualViews
import io.reactivex.android.schedulers.AndroidSchedulers
import app.router.ServiceRouter
import app.util2.ImageLoader
import app.util2.RxBus
import java.util.ArrayList

/**
 * ARouter registers the fragment under this path, so other code can create it from the route
 * string instead of the class.
 */
@Route(path = "/user/HomepageMeFragment")
class HomepageMeFragment : GradualFragment() {
    /**
     * Set in onCreate. Every use goes through ?., so a call made before then is skipped instead of
     * failing.
     */
    var viewModel: HomepageMeViewModel? = null
    /**
     * Built on first access by createTopViewBinding instead of a generated inflate call, so any
     * missing view ID throws at that moment. Later accesses return the same binding, so the header
     * views live as long as the fragment object.
     */
    private val topViewBinding:HomepageMeTopLayoutBinding by lazy {
        createTopViewBinding()
    }
    /**
     * Also lazy. Creating it calls requireContext, so a first access before the fragment is
     * attached throws IllegalStateException.
     */
    val titleBarContainerBinding:WidgetTitleBarContainerBinding by lazy {
        createTitleBarContainerBinding()
    }
    /**
     * bindFollowInfo is called on it again on every user-info emission, each time with the latest
     * counts.
     */
    private val userFollowInfoHelper = FollowInfoBinder()
    /**
     * Stored once as a function reference, so getOnScrollListener returns the same instance on
     * every call.
     */
    val titleBarChange: (Float) -> Unit = ::onTitleBarScroll

    private fun getData() {
        // Starts three separate loads. Results reach the page only through the view model's
        // observable data, and userInfo is the only one observed here.
        viewModel?.getUserInfoData()
        viewModel?.getUserAccountInfo()
        viewModel?.getUserFamilyInfo()
    }

    /**
     * 初始化勋章
     */
    private fun initBadgesLine(userInfo:UserInfo) {
        // Clearing first keeps repeated user-info emissions from stacking duplicate items. A null
        // list leaves the row empty.
        topViewBinding.llBadges.removeAllViews()
        userInfo.bagdesLine?.forEach {
            // Inflated without a parent, so the item root's XML layout params are dropped and
            // addView gives it the LinearLayout's default params.
            val itemView = layoutInflater.inflate(R.layout.auto_item_badges, null, false)
            val ivBadge = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.iv_badge)
            // Each item layout must contain iv_badge. Otherwise the rebuild stops with this
            // exception and the row is left partly filled.
            if (ivBadge == null) {
                throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.iv_badge)}")
            }
            // The cast throws ClassCastException if the item layout's root is not a FrameLayout.
            val itemLayout = itemView as FrameLayout
            ImageLoader.load(ivBadge, it.iconUrl)
            topViewBinding.llBadges.addView(itemLayout)
        }
    }

    private fun initRxBus() {
        // Both subscriptions deliver on the main thread because their handlers touch the view
        // model or views. Each one is handed to addDisposable instead of being kept in a field.
        addDisposable(
            RxBus.getDefault().toFlowable(FollowEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onUserInfoEvent(it) }
        )
        addDisposable(
            RxBus.getDefault().toFlowable(CodeMessageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onReloadUserInfoEvent(it) }
        )
    }


    private fun onUserInfoEvent(message: FollowEvent) {
        // The event's contents are ignored: any follow event refetches user info, and the new
        // counts arrive through the observed userInfo. Account and family data are not refetched.
        viewModel?.getUserInfoData()
    }
    private fun onReloadUserInfoEvent(event: CodeMessageEvent) {
        // If no UserRouterService is found, the lookup yields null and the event is dropped
        // without any effect.
        val service = ServiceRouter.findService(UserRouterService::class.java)
        service?.reloadUserInfo()
    }
    private fun initUserBadges(userInfo: UserInfo) {
        // Same rebuild as initBadgesLine, but into the second badge row. Here each list element
        // itself, not an iconUrl field, is passed to ImageLoader.
        topViewBinding.llBadges2.removeAllViews()
        userInfo.badgeList?.forEach {
            val itemView = layoutInflater.inflate(R.layout.auto_item_user_badges_me, null, false)
            val ivBadge = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.iv_badge)
            if (ivBadge == null) {
                throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.iv_badge)}")
            }
            val itemLayout = itemView as FrameLayout
            ImageLoader.load(ivBadge, it)
            topViewBinding.llBadges2.addView(itemLayout)
        }
    }

    private fun initUserLine(userInfo: UserInfo) {
        // Same clear, inflate and load pattern for the user-line row, using each element's
        // iconUrl.
        topViewBinding.llUserInfo.removeAllViews()
        userInfo.userLine?.forEach {
            val itemView = layoutInflater.inflate(R.layout.auto_item_user_line, null, false)
            val ivBadge = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.iv_badge)
            if (ivBadge == null) {
                throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.iv_badge)}")
            }
            val itemLayout = itemView as FrameLayout
            ImageLoader.load(ivBadge, it.iconUrl)
            topViewBinding.llUserInfo.addView(itemLayout)
        }
    }

    override fun initView() {
        // Observers below use viewLifecycleOwner, so they detach when the fragment's view is
        // destroyed.
        topViewBinding.root.setOnClickListener { view ->
            onProfileClick(view)
        }
        // Starts hidden. Only onTitleBarScroll shows it, once the scroll offset is positive.
        titleBarContainerBinding.root.visibility = View.GONE

        // LiveData hands its latest value to a newly active observer, so data loaded in onCreate
        // before the view existed is still shown.
        viewModel?.userInfo?.observe(viewLifecycleOwner){
            onUserInfoLoaded(it)
        }
        // The red-dot flags are shared state outside this page. These observers only toggle the
        // dots, and onUserInfoLoaded also re-reads the current values after each rebind.
        RedDotState.visitorRed.observe(viewLifecycleOwner) { show ->
            onVisitorsRedPointChanged(show)
        }
        RedDotState.followRed.observe(viewLifecycleOwner) { show ->
            onFollowersRedPointChanged(show)
        }

    }

    /**
     * 用户信息更新后刷新关注信息
     */
    private fun onUserInfoLoaded(userInfo:UserInfo?) {
        // A null emission leaves the previous header untouched.
        if (userInfo==null){
            return
        }
        ImageLoader.load(topViewBinding.ivBg, userInfo.coverUrl)
        topViewBinding.ivHeader.setHeaderUrl(userInfo.headAvatar)
        topViewBinding.ivHeader.setEffectStyle(userInfo.effectsUrl, userInfo.contentStyle)
        topViewBinding.tvName.text = userInfo.nickName
        topViewBinding.tvName.setConfig(userInfo.nickNameStyle)
        // For example, a userViewId of 1234 shows as ID-1234.
        topViewBinding.tvId.text = "ID-${userInfo.userViewId}"
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // icon, and a non-empty URL shows it and loads it. The VIP, treasury and charm-level icons
        // below follow the same rule, while the level icon is loaded unconditionally.
        if (TextUtils.isEmpty(userInfo.aristocratUrl)) {
            topViewBinding.ivTitle.visibility = View.GONE
        } else {
            topViewBinding.ivTitle.visibility = View.VISIBLE
            ImageLoader.load(topViewBinding.ivTitle, userInfo.aristocratUrl)
        }
        ImageLoader.load(topViewBinding.ivLevel, userInfo.levelUrl)

        if (TextUtils.isEmpty(userInfo.vipUrl)) {
            topViewBinding.ivVip.visibility = View.GONE
        } else {
            topViewBinding.ivVip.visibility = View.VISIBLE
            ImageLoader.load(topViewBinding.ivVip, userInfo.vipUrl)
        }
        if (TextUtils.isEmpty(userInfo.coinUserUrl)) {
            topViewBinding.ivTreasury.visibility = View.GONE
        } else {
            topViewBinding.ivTreasury.visibility = View.VISIBLE
            ImageLoader.load(topViewBinding.ivTreasury, userInfo.coinUserUrl)
        }
        if (TextUtils.isEmpty(userInfo.charmLevelUrl)) {
            topViewBinding.ivMeiliLevel.visibility = View.GONE
        } else {
            topViewBinding.ivMeiliLevel.visibility = View.VISIBLE
            ImageLoader.load(topViewBinding.ivMeiliLevel, userInfo.charmLevelUrl)
        }
        // All three rows are rebuilt from scratch on every emission.
        initUserLine(userInfo)
        initBadgesLine(userInfo)
        initUserBadges(userInfo)

        // The count order here (visitors, following, followers, friends) is what the click index
        // maps back to in onFollowInfoItemClick, so both places must change together.
        userFollowInfoHelper.bindFollowInfo(
            rootView = topViewBinding.visitorsContainer.root,
            countList = arrayListOf(userInfo.visitorsNum, userInfo.followingNum, userInfo.followersNum, userInfo.friendsNum),
            type = 1,
        ) { index ->
            onFollowInfoItemClick(userInfo, index)
        }
        // The dots are set from the current shared values, so they stay correct even if no new
        // red-dot emission follows the rebind. A null value counts as hidden.
        topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_visitors)?.visibility =
            if (RedDotState.visitorRed.value == true) View.VISIBLE else View.GONE
        topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_followers)?.visibility =
            if (RedDotState.followRed.value == true) View.VISIBLE else View.GONE

    }

    private fun onFollowInfoItemClick(userInfo: UserInfo, index: Int) {
        // Passes the tapped index and the same four counts in the same order as the bound list,
        // plus an empty string.
        VisitorsFragment.launch(
            requireContext(),
            index,
            intArrayOf(
                userInfo.visitorsNum,
                userInfo.followingNum,
                userInfo.followersNum,
                userInfo.friendsNum
            ),
            ""
        )
        // Indices 0 to 3 each report their own tracking event. Any other index still opens the
        // page but reports nothing. Event names are used exactly as written.
        when (index) {
            0 -> {
                EventTracker.reportEventWithDefaults("me_visitor_click")
            }
            1 -> {
                EventTracker.reportEventWithDefaults("me_folowing_click")
            }
            2 -> {
                EventTracker.reportEventWithDefaults("me_folower_click")
            }
            3 -> {
                EventTracker.reportEventWithDefaults("me_friend_click")
            }
        }
    }

    private fun onVisitorsRedPointChanged(show: Boolean) {
        // Because of the ?. call, nothing happens if the dot view is absent from the bound layout.
        topViewBinding.visitorsContainer.root
            .findViewById<View>(R.id.red_point_visitors)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onFollowersRedPointChanged(show: Boolean) {
        topViewBinding.visitorsContainer.root
            .findViewById<View>(R.id.red_point_followers)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onProfileClick(view:View) {
        // A click the checker flags as too fast returns before both the navigation and the
        // tracking event.
        if (FastClickChecker.isFastClick()) return
        // Opens a holder activity and passes the target page's route as a string extra. statusBar
        // is passed as the text "false", not as a boolean.
        ARouter.getInstance().build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/UserCenterFragment")
            .withString("statusBar", "false")
            .navigation(requireContext())
        EventTracker.reportEventWithDefaults("me_profile_click")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event subscriptions are made here, once the view exists, not in onCreate.
        initRxBus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's view model store, so the same instance survives configuration
        // changes.
        viewModel = ViewModelProvider(this).get(HomepageMeViewModel::class.java)
        // Loading starts before any view exists, and initView's observers pick up the results.
        getData()
    }

    /**
     * These overrides give GradualFragment the lazily built header and title bar, an absorb view,
     * one child page and the scroll callback.
     */
    override fun getTopView(): View = topViewBinding.root

    override fun getToolBarView(): View = titleBarContainerBinding.root


    override fun getAbsorbView(): View {
            return GradualViews.createEmptyView(this)
        }

    override fun getFragmentList(): ArrayList<Fragment> {
            // A new MeDoorListFragment instance is created on each call.
            return arrayListOf(MeDoorListFragment())
        }

    override fun getOnScrollListener(): (Float) -> Unit {
            return titleBarChange
        }
    private fun onTitleBarScroll(dy:Float){
        // A dy at or below zero hides the bar, and any positive value shows it.
        if (dy <= 0) {
            // 完全透明
            titleBarContainerBinding.root.visibility = View.GONE
        } else {
            titleBarContainerBinding.root.visibility = View.VISIBLE
        }
        // Alpha is dy scaled to 0 to 255 and truncated: dy 0.5 gives 127.5, which becomes 127, and
        // dy 1 gives 255. The ?. skips this step if the root has no background.
        titleBarContainerBinding.root.background?.setAlpha((dy * 255).toInt())
    }

    private fun createTitleBarContainerBinding():WidgetTitleBarContainerBinding{
        val binding = WidgetTitleBarContainerBinding.inflate(layoutInflater)
        // Setting the background here gives onTitleBarScroll a drawable to fade.
        binding.root.background = resources.getDrawable(R.drawable.bg_title_bar)
        val layoutParams = binding.statusBar.layoutParams
        // The status bar spacer is sized to the system status bar height, which is read through
        // requireContext.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(requireContext())
        return binding
    }

    private fun createTopViewBinding():HomepageMeTopLayoutBinding{
        // Inflated with no parent. Each view is then looked up by ID and null-checked, the same
        // way generated view binding code does it.
        val rootView = layoutInflater.inflate(R.layout.homepage_me_top_layout, null,false)
        val flName = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.fl_name)
        // Each ID looked up here must exist in homepage_me_top_layout, or creation throws with the
        // missing resource name.
        if (flName == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fl_name)}")
        }
        val ivBg = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_bg)
        if (ivBg == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_bg)}")
        }
        val ivBgFore = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_bg_fore)
        if (ivBgFore == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_bg_fore)}")
        }
        val ivHeader = ViewBindings.findChildViewById<EffectsHeaderView>(rootView, R.id.iv_header)
        if (ivHeader == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_header)}")
        }
        val ivLevel = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_level)
        if (ivLevel == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_level)}")
        }
        val ivMeiliLevel = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_meili_level)
        if (ivMeiliLevel == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_meili_level)}")
        }
        val ivTitle = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_title)
        if (ivTitle == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_title)}")
        }
        val ivTreasury = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_treasury)
        if (ivTreasury == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_treasury)}")
        }
        val ivVip = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_vip)
        if (ivVip == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_vip)}")
        }
        val llBadges = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_badges)
        if (llBadges == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ll_badges)}")
        }
        val llBadges2 = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_badges2)
        if (llBadges2 == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ll_badges2)}")
        }
        val llLine1 = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_line_1)
        if (llLine1 == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ll_line_1)}")
        }
        val llUserInfo = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_user_info)
        if (llUserInfo == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ll_user_info)}")
        }
        val tvId = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_id)
        if (tvId == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_id)}")
        }
        val tvName = ViewBindings.findChildViewById<LightTextViewV2>(rootView, R.id.tv_name)
        if (tvName == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_name)}")
        }
        val visitorsContainer = ViewBindings.findChildViewById<View>(rootView, R.id.visitors_container)
        if (visitorsContainer == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.visitors_container)}")
        }
        // The visitors container gets its own follow-info binding, whose root onUserInfoLoaded
        // uses for the counts and red dots.
        val followInfoBinding = LayoutItemFollowInfoBinding.bind(visitorsContainer)
        // The cast throws unless the root is a ConstraintLayout. Constructor arguments are
        // positional, so their order must match the binding's constructor.
        val binding = HomepageMeTopLayoutBinding(
            rootView as ConstraintLayout,
            ivBg,
            ivHeader,
            ivLevel,
            ivMeiliLevel,
            ivTitle,
            ivTreasury,
            ivVip,
            llBadges,
            llBadges2,
            llUserInfo,
            tvId,
            tvName,
            followInfoBinding
        )
        return binding
    }

    /**
     * Static entry points that forward to the private members so code outside the class can reach
     * them. Nullable inputs are normalized before forwarding.
     */
    companion object {
        @JvmStatic
        fun invokeConsumer(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun invokeObserver(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun onProfileClick(target: HomepageMeFragment, v: View) = target.onProfileClick(v)

        @JvmStatic
        fun createTopViewBinding(target: HomepageMeFragment): HomepageMeTopLayoutBinding = target.createTopViewBinding()

        @JvmStatic
        fun onUserInfoLoaded(target: HomepageMeFragment?, userInfo: UserInfo?) {
            // A null target makes this call do nothing.
            target?.onUserInfoLoaded(userInfo)
        }

        @JvmStatic
        fun onUserInfoEvent(target: HomepageMeFragment, event: FollowEvent) = target.onUserInfoEvent(event)

        /**
         * Reading the property forces the lazy header binding to be built if it has not been built
         * yet.
         */
        @JvmStatic
        fun initLazyValue(target: HomepageMeFragment): HomepageMeTopLayoutBinding = target.topViewBinding

        /**
         * A null dy becomes 0f, which hides the title bar and sets its alpha to 0.
         */
        @JvmStatic
        fun onTitleBarScroll(target: HomepageMeFragment, dy: Float?) = target.onTitleBarScroll(dy ?: 0f)

        @JvmStatic
        fun onFollowInfoItemClick(target: HomepageMeFragment, userInfo: UserInfo, index: Int) =
            target.onFollowInfoItemClick(userInfo, index)

        /**
         * A null flag is treated as false, which hides the dot.
         */
        @JvmStatic
        fun onVisitorsRedPointChanged(target: HomepageMeFragment, show: Boolean?) =
            target.onVisitorsRedPointChanged(show == true)

        @JvmStatic
        fun onFollowersRedPointChanged(target: HomepageMeFragment, show: Boolean?) =
            target.onFollowersRedPointChanged(show == true)

        /** Reloads the user info through the user router service, as the page's event does. */
        @JvmStatic
        fun onCodeMessageEvent(event: CodeMessageEvent?) {
            ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
        }
    }
}
