/*
 * Builds the "me" home screen: a collapsing app bar holding a profile header, follow counters, a
 * reward hint and a daily-task card, with a child bottom fragment below it. onCreate binds a
 * shared HomepageMeViewModel and starts four fetches; onViewCreated then subscribes to RxBus
 * events and, in initView, wires LiveData observers that render user info and the task model into
 * the lazily inflated bindings. The app-bar offset listener records how far the bar has collapsed,
 * fades the title bar and moves the circle view. The touch listener passed to the bottom fragment
 * reads that offset so pull-down zooming of the circle only happens while the bar is fully
 * expanded. The companion exposes static entry points that forward to the fragment's private
 * members.
 */
package com.melnorix.user.ui.me

import com.melnorix.user.helper.forwardToCallback
import common.FastClickChecker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.data.UserInfo
import com.google.android.material.appbar.AppBarLayout
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentHomepageMeV3Binding
import com.melnorix.user.databinding.HomepageMeTitleBarV3Binding
import com.melnorix.user.databinding.HomepageMeTopV3Binding
import com.melnorix.user.databinding.LayoutTaskCenterItemMeV3Binding
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.melnorix.user.helper.FollowInfoBinder
import com.melnorix.user.model.UserTaskModel
import com.melnorix.user.ui.VisitorsFragment
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ClipboardUtils
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import event.CodeMessageEvent
import event.FollowEvent
import event.InviteEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.logging.AppLogger
import app.api2.ServiceFactory
import app.api4.UserApi
import app.router.ServiceRouter
import app.click.dispatch.UserTagBinder
import app.util2.ImageLoader
import app.util2.RxBus
import app.util2.SpKv
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Route path registered with ARouter; other screens open this fragment through that string.
 */
@Route(path = "/user/HomePageMeV3Fragment")
class HomePageMeV3Fragment : MultiFragment() {
    /**
     * Each binding below is inflated on first access and then kept for the fragment's lifetime, so
     * every method shares the same view objects.
     */
    private val titleBarBinding: HomepageMeTitleBarV3Binding
        by lazy { HomepageMeTitleBarV3Binding.inflate(this.layoutInflater) }
    /**
     * On first access this also sets the background, sizes the status-bar spacer and nests the
     * title-bar binding inside it. It calls requireContext, so it must first be touched while the
     * fragment is attached.
     */
    private val titleBarContainerBinding: WidgetTitleBarContainerBinding
        by lazy { WidgetTitleBarContainerBinding.inflate(layoutInflater).apply {
            this.root.background = ResourcesCompat.getDrawable(resources, R.drawable.me_top, null)
            this.statusBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(requireContext())
            titleBar.addView(titleBarBinding.root)
        } }
    private val topViewBinding: HomepageMeTopV3Binding
        by lazy { HomepageMeTopV3Binding.inflate(this.layoutInflater) }
    private val binding: FragmentHomepageMeV3Binding
        by lazy { FragmentHomepageMeV3Binding.inflate(this.layoutInflater) }
    /**
     * Fills the counter row (visitors, following, followers, friends) on each user-info update.
     */
    private val userFollowInfoHelper: FollowInfoBinder = FollowInfoBinder()

    /**
     * Assigned in onCreate; every fetch and observer goes through it, so nothing may touch it
     * before onCreate runs.
     */
    lateinit var viewModel: HomepageMeViewModel
    /**
     * Written by the app-bar offset listener and only logged by the touch listener.
     */
    private var appBarTotalScrollRange = 0
    /**
     * Last AppBarLayout verticalOffset: 0 while fully expanded and negative as the bar collapses.
     * The touch listener zooms only when it is 0.
     */
    private var appBarCurrentScrollRange = 0

    override fun onVisibleToUserChanged(visible: Boolean) {
        Log.i("HomePageMeV3Fragment", "onVisibleToUserChanged $visible")
        // The title red dot stays set while a profile reward is unclaimed (see onUserInfoUpdated),
        // so returning to this page re-fetches user info until the reward is gone.
        if (visible && RedDotState.titleRed.value == true) {
            viewModel.getUserInfoData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws when the fragment has no host activity; in that case the
        // ViewModel is scoped to this fragment instead.
        val owner: ViewModelStoreOwner = try {
            requireActivity()
        } catch (e: Exception) {
            this
        }
        // The ViewModel is also stored in a static field, so other code can reach the same
        // instance without a provider.
        HomepageMeViewModel.instance = ViewModelProvider(owner).get(HomepageMeViewModel::class.java)
        viewModel = HomepageMeViewModel.instance!!
        getData()
    }

    /**
     * Starts all four loads. Results arrive through the ViewModel's LiveData, which initView
     * observes later, so calling this before the view exists is fine.
     */
    private fun getData() {
        viewModel.getUserInfoData()
        viewModel.getUserAccountInfo()
        viewModel.getUserFamilyInfo()
        viewModel.getTaskList()
    }

    /**
     * The binding is created once per fragment instance, and its root is returned on every call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun getTouchListener(): View.OnTouchListener {
        // Real display height in pixels, or -1 when no window manager is returned; it is the
        // divisor that turns pull distance into zoom.
        val heightPixels = when (val wmService = com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?) {
            null -> -1
            else -> Point().apply { wmService.defaultDisplay.getRealSize(this) }.y
        }

        // stepY is the Y of the first move seen while the bar is expanded. 0 means no zoom gesture
        // has started. scale is the zoom added on top of 1.
        var stepY = 0f
        var scale = 0f
        // The running restore animations are kept here so a new gesture can cancel them through
        // restoreAllWithoutAnim.
        var spacerAnimator: ValueAnimator? = null
        var circleAnim: AnimatorSet? = null
        var taskAnimator: ValueAnimator? = null

        // Snaps the circle, task layout and spacer back to rest at once, cancelling any restore
        // animation still running.
        fun restoreAllWithoutAnim() {
            spacerAnimator?.cancel()
            circleAnim?.cancel()
            taskAnimator?.cancel()

            binding.meTopCircle.clearAnimation()
            topViewBinding.meTaskLayout.clearAnimation()
            topViewBinding.spacer.clearAnimation()

            binding.meTopCircle.translationY = 0f
            binding.meTopCircle.translationX = 0f
            binding.meTopCircle.scaleX = 1f
            binding.meTopCircle.scaleY = 1f
            binding.meTopCircle.scaleY = 1f

            topViewBinding.meTaskLayout.translationY = 0f

            // Writing layoutParams back (not just changing height) makes the spacer request a new
            // layout.
            topViewBinding.spacer.layoutParams = topViewBinding.spacer.layoutParams.apply { height = 0 }
        }

        // Eases the task layout and spacer back after a release. Returns both animators so the
        // caller can cancel them later.
        fun restoreTaskWithAnim(duration: Long = 1500): Pair<ValueAnimator, ValueAnimator> {
            val meTaskLayout = topViewBinding.meTaskLayout
            val translationYOfMeTaskLayout = meTaskLayout.getTranslationY()
            // Keyframes are multiples of the current offset. An offset of 15px passes through 15,
            // -7.5, 7.5, -3.75, 1.875 and ends at 0 over the full duration.
            val taskFakeBounce = ValueAnimator.ofFloat(1f, -0.5f, 0.5f, -0.25f, 0.125f, 0f)
            taskFakeBounce.interpolator = AccelerateDecelerateInterpolator()
            taskFakeBounce.setDuration(duration)
            taskFakeBounce.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                meTaskLayout.translationY = animatedValue * translationYOfMeTaskLayout
            }
            taskFakeBounce.start()
            val spacer = topViewBinding.spacer
            val spacerHeight = spacer.height
            // The spacer collapses from its height at release to 0 in a third of the duration:
            // 500ms with the default.
            val spacerAnimator = ValueAnimator.ofFloat(1f, 0f)
            spacerAnimator.interpolator = AccelerateDecelerateInterpolator()
            spacerAnimator.setDuration(duration / 3)
            spacerAnimator.addUpdateListener { animation ->
                val f = animation.animatedValue as Float
                spacer.layoutParams = spacer.layoutParams.apply {
                    this.height = (spacerHeight * f).toInt()
                }
            }
            spacerAnimator.start()
            return taskFakeBounce to spacerAnimator
        }

        // Animates the circle from its current translation and from a scale of 1 + scale back to
        // rest. The scale parameter is the value captured at release.
        fun restoreCircleViewWithAnim(scale: Float, duration: Long = 500): AnimatorSet {
            val circleView = binding.meTopCircle
            val translationXOfCircle = circleView.getTranslationX()
            val translationYOfCircle = circleView.getTranslationY()
            val objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(circleView, "translationX",
                translationXOfCircle, 0f
            )
            val objectAnimator2: ObjectAnimator = ObjectAnimator.ofFloat(circleView, "translationY",
                translationYOfCircle, 0f)
            val scaleXAnimator = ObjectAnimator.ofFloat(circleView, "scaleX", 1f + scale, 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(circleView, "scaleY", 1f + scale, 1f)
            val resetAnim = AnimatorSet()
            resetAnim.playTogether(objectAnimator, objectAnimator2, scaleXAnimator, scaleYAnimator)
            resetAnim.duration = duration
            resetAnim.start()
            return resetAnim
        }

        //下拉头部缩放
        return View.OnTouchListener { v, event ->
            when (event?.action) {
                // A new press clears the gesture state. The baseline is taken on the first move
                // instead.
                MotionEvent.ACTION_DOWN -> {
                    stepY = 0f; scale= 0f
                    AppLogger.info("OnTouchListener startY=$stepY scaleTouch=$scale appBarCurrentScrollRange=$appBarCurrentScrollRange 检查复位")
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentY = event.y
                    // The baseline is taken only while the bar is fully expanded. Any leftover
                    // offsets and animations are cleared first, so zooming starts from rest.
                    if (stepY == 0f && appBarCurrentScrollRange == 0) {
                        stepY = event.y
                        scale = 0f
                        restoreAllWithoutAnim()
                        AppLogger.info("OnTouchListener startY=$stepY currentY=$currentY \n\tappBarTotalScrollRange=$appBarTotalScrollRange appBarCurrentScrollRange=$appBarCurrentScrollRange 初始化")
                    }
                    // Zoom only applies after a baseline exists and while the bar is still fully
                    // expanded.
                    if (stepY > 0 && appBarCurrentScrollRange == 0) {
                        val deltaY = stepY - currentY
                        // A negative delta means the finger moved down past the baseline; upward
                        // moves leave the views as they are.
                        if (deltaY < 0) {
                            val absDeltaY = abs(deltaY)
                            // 放大比例
                            scale = absDeltaY / heightPixels
                            //放大后移动
                            val finalScale = 1f + scale
                            // Example: a 200px pull on a 2000px display gives scale 0.1. A 300px
                            // circle then scales to 1.1 and shifts 15px on each axis. With the
                            // default centre pivot, this keeps the circle's top edge and one side
                            // edge in place.
                            val circleTranslationX = scale * binding.meTopCircle.width / 2
                            val circleTranslationY = scale * binding.meTopCircle.height / 2
                            binding.meTopCircle.translationY = circleTranslationY
                            // The horizontal shift flips sign under isArabic, so the fixed side of
                            // the growing circle is mirrored.
                            binding.meTopCircle.translationX = if (AppHelper.isArabic()) {
                                circleTranslationX
                            } else {
                                -circleTranslationX
                            }
                            binding.meTopCircle.scaleX = finalScale
                            binding.meTopCircle.scaleY = finalScale
                            // The task layout and spacer move down by the same amount as the
                            // circle, so the content below makes room for the enlarged circle.
                            topViewBinding.meTaskLayout.translationY = circleTranslationY

                            val spacer = topViewBinding.spacer
                            spacer.layoutParams = spacer.layoutParams.apply { height = circleTranslationY.toInt() }
                        }
                    }
                }
                else -> {
                    // Every action other than DOWN and MOVE (release, cancel and others) ends the
                    // gesture.
                    AppLogger.info("OnTouchListener startY=$stepY scaleTouch=$scale appBarCurrentScrollRange=$appBarCurrentScrollRange 复位")
                    // Restoring happens only if a zoom actually took place in this gesture.
                    if (stepY > 0 && scale > 0) {
                        if (appBarCurrentScrollRange == 0) {
                            circleAnim = restoreCircleViewWithAnim(scale)
                            val restoredTaskAnimPair = restoreTaskWithAnim()
                            taskAnimator = restoredTaskAnimPair.first
                            spacerAnimator = restoredTaskAnimPair.second
                        } else {
                            // If the bar started collapsing during the gesture, the views snap
                            // back without animation.
                            restoreAllWithoutAnim()
                        }
                    }
                    // Resets the state, so the next move needs a fresh baseline.
                    stepY = 0f; scale= 0f
                }
            }
            // Returning false leaves the event unconsumed, so the bottom fragment's own views
            // still scroll normally.
            false
        }
    }

    fun getTopView(): View {
        return topViewBinding.root
    }

    fun getToolBarView(): View {
        return titleBarContainerBinding.root
    }

    /**
     * Takes collapse progress from 0 (expanded) to 1 (collapsed). For example, an offset of -150
     * with a range of 300 gives 0.5: background alpha 127 and title alpha 0.5. At 0 the title bar
     * is hidden.
     */
    private val titleBarChange = { appBarProgress: Float ->
        if (appBarProgress<=0) {
            titleBarContainerBinding.root.visibility = View.GONE
        } else {
            titleBarContainerBinding.root.visibility = View.VISIBLE
        }
        titleBarContainerBinding.root.background?.alpha = (255 * appBarProgress).toInt()
        titleBarBinding.root.alpha = appBarProgress
    }

    /**
     * Subscriptions are handed to addDisposable and delivered on the main thread, because each
     * handler touches the ViewModel or views.
     */
    private fun initRxBus() {
        val rxBus = RxBus.Holder.INSTANCE
        // A follow change refreshes user info, which carries the counter values.
        addDisposable(rxBus.toFlowable(FollowEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.getUserInfoData()
            })
        // Reloads user info through the user router service, and only if that service is
        // registered.
        addDisposable(rxBus.toFlowable(CodeMessageEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val userService = ServiceRouter.findService(UserRouterService::class.java)
                userService?.reloadUserInfo()
            })
        // An invite event reloads only the family info.
        addDisposable(rxBus.toFlowable(InviteEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.getUserFamilyInfo()
            })
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        titleBarContainerBinding.root.visibility = View.GONE
        titleBarContainerBinding.root.setOnClickListener {
            jumpToProfile()
        }
        topViewBinding.root.setOnClickListener {
            jumpToProfile()
        }
        // Toast events re-fetch user info only while the title red dot is set, the same rule used
        // in onVisibleToUserChanged.
        HomepageMeViewModel.toastLiveData.observe(viewLifecycleOwner) {
            if (RedDotState.titleRed.value == true) {
                viewModel.getUserInfoData()
            }
        }
        // LiveData replays its latest value to a new observer, so data fetched in onCreate is
        // rendered as soon as this registers.
        viewModel.userInfo.observe(viewLifecycleOwner) { userInfo -> onUserInfoUpdated(userInfo) }

        // Both red-dot observers look the dot views up inside the counter container; if a view is
        // missing, the safe call skips it.
        RedDotState.visitorRed.observe(viewLifecycleOwner) { visible ->
            topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_visitors)?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        RedDotState.followRed.observe(viewLifecycleOwner) { visible ->
            topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_followers)?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        // Records the offsets used by the touch listener, drives the title fade, and pins the
        // circle's top margin to the offset so the circle moves up with the collapsing bar.
        binding.ablTop.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarTotalScrollRange = appBarLayout.totalScrollRange
            appBarCurrentScrollRange = verticalOffset
            titleBarChange.invoke(abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)
            // The circle's parent is assumed to be a FrameLayout; the cast fails for any other
            // parent.
            binding.meTopCircle.layoutParams = (binding.meTopCircle.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = verticalOffset
            }
        })

        // Under isArabic, mirrored drawables and a 4dp end margin are applied to the circle and
        // the more-tasks label.
        if (AppHelper.isArabic()) {
            binding.meTopCircle.setBackgroundResource(R.drawable.me_top_circle_ar)
            topViewBinding.tvMoreTask.layoutParams = (topViewBinding.tvMoreTask.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = ScreenUtils.dipToPx(requireContext(), 4)
            }
            topViewBinding.tvMoreTask.setBackgroundResource(R.drawable.me_task_more_bg_ar)
        }
        // After the view is recreated, the child fragment manager may already hold the bottom
        // fragment. It is reused so a second copy is not added.
        val containerId = R.id.vp_content
        val restoredFragment = childFragmentManager.findFragmentById(containerId) as? HomePageMeV3BottomFragment
        val realFragment = restoredFragment ?: HomePageMeV3BottomFragment()
        // The touch listener is set again even on a restored fragment, because it lives only in
        // memory.
        realFragment.onTouchListener = getTouchListener()
        // commitNow attaches the child at once rather than on a later frame.
        if (restoredFragment == null) {
            childFragmentManager.beginTransaction().add(containerId, realFragment).commitNow()
        }
        // The title-bar and top views are added here, so initView must run only once per view
        // creation or they would be added twice.
        binding.toolbar.addView(getToolBarView(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.topContainer.addView(getTopView(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The fast-click check drops repeated taps; the event is reported even when no UI bus
        // service is available.
        topViewBinding.clTaskItem.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            val uIBusService = AppHelper.getUIBusService()
            if (uIBusService != null) {
                // Builds the same task-centre URL as the companion's onTaskCenterClick, from
                // scheme, wap host, country, language, a full-screen flag and a refer tag.
                uIBusService.openUri(AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/new_task_center"
                        + "?country=" + AppHelper.getDefaultLanguage()
                        + "&lang=" + AppHelper.getLanguage2()
                        + "&h5_fullScreen=true" + "&refer=me_button", null)
            }
            EventTracker.reportEventWithDefaults("me_task_click")
        }
        viewModel.taskList.observe(viewLifecycleOwner) { task -> onUserTaskModelChanged(task) }
    }

    /**
     * Null updates are ignored and the last rendered values stay. The click listeners are replaced
     * on each update, so they always use the newest userInfo.
     */
    private fun onUserInfoUpdated(userInfo: UserInfo?) {
            if (userInfo == null) return
            topViewBinding.ivHeader.headerUrl = userInfo.headAvatar
            topViewBinding.ivHeader.setEffectStyle(userInfo.effectsUrl, userInfo.contentStyle)
            topViewBinding.tvName.text = userInfo.nickName
            titleBarBinding.tvName.text = userInfo.nickName
            topViewBinding.tvName.setConfig(userInfo.nickNameStyle)
            topViewBinding.tvId.text = "ID:" + userInfo.userViewId
            // Tapping the ID copies the raw userViewId, without the "ID:" prefix, and shows a
            // copied toast.
            topViewBinding.tvId.setOnClickListener {
                ClipboardUtils.copyToClipboard(userInfo.userViewId)
                ToastUtils2.showToast(FwApp.app.resources.getString(R.string.pop_copied) ?: "")
            }
            // The copy icon simply triggers the ID label's click, so both share one handler.
            topViewBinding.ivCopy.setOnClickListener {
                topViewBinding.tvId.performClick()
            }
            UserTagBinder.bindTagsWithFlags(
                topViewBinding.llLine1,
                levelPicUrl = userInfo.levelUrl, vipPicUrl = userInfo.vipUrl,
                arGameUrl = userInfo.aristocratUrl, familyConfig = userInfo.familyTag,
                newIconUrl = userInfo.userNewUrl, wealthLevelGif = userInfo.wealthLevelUrl
            )
            // The count order (visitors, following, followers, friends) matches the tab index
            // passed to onFollowTabClick.
            userFollowInfoHelper.bindFollowInfo(topViewBinding.visitorsContainer.root, arrayListOf(
                userInfo.visitorsNum, userInfo.followingNum, userInfo.followersNum, userInfo.friendsNum
            ), 3) { tabIndex: Int -> onFollowTabClick(userInfo, tabIndex) }

            // The dots are set again from the current RedDotState values after the counters are
            // bound, besides the observers in initView.
            topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_visitors)?.visibility =
                if (RedDotState.visitorRed.value == true) View.VISIBLE else View.GONE

            topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_followers)?.visibility =
                if (RedDotState.followRed.value == true) View.VISIBLE else View.GONE

            AppLogger.info("me.profileTaskRemainCoins: ${userInfo.profileTaskRemainCoins}")
            // A positive remaining reward shows the coin hint with the amount in the text, and
            // both views open the profile editor.
            if (userInfo.profileTaskRemainCoins > 0) {
                topViewBinding.clCoins.visibility = View.VISIBLE
                topViewBinding.ivCoins.visibility = View.VISIBLE
                topViewBinding.tvCoins.text = FwApp.app.resources.getString(R.string.task_newuser_complete_profile, userInfo.profileTaskRemainCoins.toString())
                topViewBinding.clCoins.setOnClickListener {
                    ARouter.getInstance().build("/user/EmptyHolderActivity")
                        .withString("routerStr", "/user/UserInfoEditV2Fragment")
                        .navigation(requireContext())
                }
                topViewBinding.ivCoins.setOnClickListener {
                    ARouter.getInstance().build("/user/EmptyHolderActivity")
                        .withString("routerStr", "/user/UserInfoEditV2Fragment")
                        .navigation(requireContext())
                }
                // postValue sets the title dot that drives the re-fetches in
                // onVisibleToUserChanged and the toast observer.
                RedDotState.titleRed.postValue(true)
            } else {
                RedDotState.titleRed.postValue(false)
                topViewBinding.clCoins.visibility = View.GONE
                topViewBinding.ivCoins.visibility = View.GONE
            }
        }

    /**
     * Opens the visitors screen at the tapped tab with all four counts. Tab 0 (visitors) is
     * reported immediately; tabs 1 to 3 use the default reporting.
     */
    private fun onFollowTabClick(userInfo: UserInfo, tabIndex: Int) {
                VisitorsFragment.launch(
                    requireContext(), tabIndex, intArrayOf(
                        userInfo.visitorsNum, userInfo.followingNum, userInfo.followersNum, userInfo.friendsNum
                    ), ""
                )
                when(tabIndex) {
                    0->EventTracker.reportEventWithDefaults("me_visitor_click", immediate = true)
                    1->EventTracker.reportEventWithDefaults("me_folowing_click")
                    2->EventTracker.reportEventWithDefaults("me_folower_click")
                    3->EventTracker.reportEventWithDefaults("me_friend_click")
                }
            }

    /**
     * Null shows the empty label. Otherwise isUndertakeAnchor picks one of two layouts: a single
     * progress counter, or a status button with award items.
     */
    private fun onUserTaskModelChanged(task: UserTaskModel?) {
            if (task == null) {
                topViewBinding.tvTaskEmpty.visibility = View.VISIBLE
                topViewBinding.tvRight.visibility = View.GONE
            } else {
                topViewBinding.tvTaskEmpty.visibility = View.GONE
                topViewBinding.tvRight.visibility = View.VISIBLE
                topViewBinding.tvRight.setTextColor(Color.parseColor("#4E61AE"))
                topViewBinding.tvRight.setGradientColors(Color.parseColor("#4E61AE"), Color.parseColor("#4E61AE") )
                // The non-zero branch always shows the go label and opens linkUrl, whatever
                // taskStatus is.
                if (task.isUndertakeAnchor != 0) {
                    topViewBinding.taskTvName.text = task.title
                    topViewBinding.tvRight.setText(R.string.go)
                    topViewBinding.tvRight.setOnClickListener {
                        if (FastClickChecker.isFastClick()) return@setOnClickListener
                        val uIBusService = AppHelper.getUIBusService()
                        if (uIBusService != null) {
                            uIBusService.openUri(task.linkUrl, null)
                        }
                    }
                    // flContent is cleared first, so repeated emissions replace items instead of
                    // stacking them.
                    topViewBinding.flContent.removeAllViews()
                    val container = topViewBinding.flContent
                    val itemBinding = LayoutTaskCenterItemMeV3Binding.inflate(
                        LayoutInflater.from(topViewBinding.flContent.getContext()),topViewBinding.flContent, false
                    )
                    val nameText = itemBinding.nameText
                    itemBinding.badgeIcon.visibility = View.GONE
                    // For example, completeNum 2 with dailyMaxNum 5 shows "2/5". A dailyMaxNum of
                    // 0 or less shows just "2".
                    if (task.dailyMaxNum > 0) {
                        nameText.text = task.completeNum.toString() + "/" + task.dailyMaxNum
                    } else {
                        nameText.text = task.completeNum.toString()
                    }
                    container.addView(itemBinding.root)
                } else {
                    // Status 0 reads go, 1 reads collect, 2 reads collected; unknown values fall
                    // back to go.
                    when (task.taskStatus) {
                        0 -> topViewBinding.tvRight.setText(R.string.go)
                        1 -> topViewBinding.tvRight.setText(R.string.common_collect)
                        2 -> topViewBinding.tvRight.setText(R.string.common_collected)
                        else -> topViewBinding.tvRight.setText(R.string.go)
                    }
                    // For example, title "Daily" with taskComplete 1 and taskCount 3 shows "Daily
                    // (1/3)".
                    topViewBinding.taskTvName.text = task.title + " (" + task.taskComplete + "/" + task.taskCount + ")"
                    // Status 0 opens the link and status 1 claims the reward; status 2 and any
                    // other value do nothing.
                    topViewBinding.tvRight.setOnClickListener {
                        if (FastClickChecker.isFastClick()) return@setOnClickListener
                        when (task.taskStatus) {
                            0 -> {
                                val uIBusService = AppHelper.getUIBusService()
                                if (uIBusService != null) {
                                    uIBusService.openUri(task.linkUrl, null)
                                }
                            }
                            1 -> {
                                onGetClick(task)
                            }
                        }
                    }

                    // Cleared before the awards are added, for the same reason as the other
                    // branch.
                    topViewBinding.flContent.removeAllViews()

                    val list = task.awardList
                    // A null list leaves the row empty. A null award still adds an item, with no
                    // icon or text set.
                    list?.forEach { award: UserTaskModel.TaskAwardModel? ->
                        val container = topViewBinding.flContent
                        val itemBinding = LayoutTaskCenterItemMeV3Binding.inflate(
                            LayoutInflater.from(topViewBinding.flContent.context), topViewBinding.flContent, false
                        )
                        val nameText = itemBinding.nameText
                        award?.let {
                            ImageLoader.loadImage(itemBinding.badgeIcon, award.icon)
                            // Types up to 3 show "+num". Higher types turn hours into whole days:
                            // "72" gives "+3" and the days label, and a non-numeric value gives 0.
                            if (award.type <= 3) nameText.text = "+" + award.num
                            else nameText.text = "+${(award.activeEffectiveHours.toLongOrNull() ?: 0L) / 24} ${FwApp.app.resources.getString(R.string.user_days)?:""}"
                        }
                        container.addView(itemBinding.root)
                    }
                }
            }
        }

    /**
     * Runs in lifecycleScope, so the request is cancelled when the fragment is destroyed.
     */
    private fun onGetClick(task: UserTaskModel) {
        lifecycleScope.launch {
            // Any exception from the request is turned into a null entity.
            val entity = try {
                ServiceFactory.createApi(UserApi::class.java).receiveDailyReward(mapOf("id" to task.id.toString()))
            } catch (e: Exception) {
                null
            }
            // On success the reward dialog opens and the task list is re-fetched, which re-renders
            // the card through the taskList observer.
            if (entity != null && entity.isSuccess) {
                TaskToastDialog(requireContext(), task, entity.body).show()
                viewModel.getTaskList()
            }
            // Only a failed request (null) shows the failure toast; a non-null response without
            // success shows nothing.
            if (entity == null) {
                ToastUtils2.showToastRes(R.string.get_data_failed)
            }
        }
    }

    /**
     * Opens the user centre through the holder activity with the status-bar flag off. Fast repeat
     * taps are dropped before routing or reporting.
     */
    private fun jumpToProfile() {
        if (FastClickChecker.isFastClick())return
        ARouter.getInstance().build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/UserCenterFragment")
            .withString("statusBar", "false")
            .navigation(requireContext())
        EventTracker.reportEventWithDefaults("me_profile_click")
    }

    /**
     * RxBus subscriptions and observers are set up on every view creation, after the view exists,
     * since both touch the bindings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRxBus()
        initView()
    }

    /**
     * On each reveal, user info is re-fetched. checkBtComing runs only while the stored
     * "SHOW_BADGE_RED" flag in "me_point" is false.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val haveReadHomeUserGuide = SpKv.getInstance("me_point").getBoolean("SHOW_BADGE_RED")
            if (!haveReadHomeUserGuide) {
                viewModel.checkBtComing()
            }
            viewModel.getUserInfoData()
        }
    }

    /**
     * Static entry points that take the fragment as an argument and forward to its private
     * members, so callers outside the class can reach them.
     */
    companion object {
        /**
         * This and dispatchObserved both pass their arguments straight to forwardToCallback.
         */
        @JvmStatic
        fun onBusEventSecond(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /** The task entry: opens the task center page. */
        @JvmStatic
        fun onTaskCenterClick(v: View?) {
            if (FastClickChecker.isFastClick()) return
            AppHelper.getUIBusService()?.openUri(
                AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/new_task_center"
                    + "?country=" + AppHelper.getDefaultLanguage()
                    + "&lang=" + AppHelper.getLanguage2()
                    + "&h5_fullScreen=true" + "&refer=me_button", null
            )
            EventTracker.reportEventWithDefaults("me_task_click")
        }

        @JvmStatic
        fun onVisitorsRedPointChanged(target: HomePageMeV3Fragment, visible: Boolean) {
            target.topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_visitors)?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun dispatchObserved(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /**
         * Both return the main binding; the first call inflates it through the lazy delegate.
         */
        @JvmStatic
        fun inflateBinding(target: HomePageMeV3Fragment): Any? = target.binding

        @JvmStatic
        fun supplyValue(target: HomePageMeV3Fragment): Any? = target.binding

        /**
         * Same route and target as the coin-hint clicks in onUserInfoUpdated.
         */
        private fun openEditProfile(target: HomePageMeV3Fragment) {
            ARouter.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserInfoEditV2Fragment")
                .navigation(target.requireContext())
        }

        /** Task row action: status 1 claims the reward, any other status opens the task link. */
        @JvmStatic
        fun startActivity(task: UserTaskModel, target: HomePageMeV3Fragment, v: View) {
            if (FastClickChecker.isFastClick()) return
            // A claim happens only for a status-1 task whose isUndertakeAnchor is 0. Everything
            // else opens linkUrl, which matches the two layouts in onUserTaskModelChanged.
            if (task.isUndertakeAnchor == 0 && task.taskStatus == 1) {
                target.onGetClick(task)
            } else {
                AppHelper.getUIBusService()?.openUri(task.linkUrl, null)
            }
        }

        @JvmStatic
        fun onEditInfoClick(target: HomePageMeV3Fragment, v: View) = openEditProfile(target)

        @JvmStatic
        fun onNameClick(target: HomePageMeV3Fragment, v: View) = target.jumpToProfile()

        @JvmStatic
        fun onProfileClick(target: HomePageMeV3Fragment, v: View) = target.jumpToProfile()

        @JvmStatic
        fun onProfileBackClick(target: HomePageMeV3Fragment, v: View) = target.jumpToProfile()

        /**
         * Re-runs all four fetches, the same set that onCreate starts.
         */
        @JvmStatic
        fun onErrorViewClick(target: HomePageMeV3Fragment, v: View) = target.getData()

        /**
         * Unlike the visitors variant, this takes a nullable flag and treats null as hidden.
         */
        @JvmStatic
        fun onFollowersRedPointChanged(target: HomePageMeV3Fragment, visible: Boolean?) {
            target.topViewBinding.visitorsContainer.root.findViewById<View>(R.id.red_point_followers)?.visibility =
                if (visible == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun onBadgeRefresh(target: HomePageMeV3Fragment, event: InviteEvent) {
            target.viewModel.getUserFamilyInfo()
        }

        /** A toast event refreshes user info while the title red dot is set. */
        @JvmStatic
        fun onLiveStateChanged(target: HomePageMeV3Fragment?, value: String?) {
            if (RedDotState.titleRed.value == true) {
                target?.viewModel?.getUserInfoData()
            }
        }

        @JvmStatic
        fun inflateTopBinding(target: HomePageMeV3Fragment) = target.topViewBinding

        @JvmStatic
        fun onUserTaskModelChanged(target: HomePageMeV3Fragment, task: UserTaskModel?) =
            target.onUserTaskModelChanged(task)

        @JvmStatic
        fun onTitleBarScroll(target: HomePageMeV3Fragment, progress: Float) = target.titleBarChange(progress)

        @JvmStatic
        fun onUserInfoUpdated(target: HomePageMeV3Fragment, userInfo: UserInfo?) = target.onUserInfoUpdated(userInfo)

        /**
         * A null tab index opens the first tab (visitors).
         */
        @JvmStatic
        fun setCommImageUrl(target: HomePageMeV3Fragment, userInfo: UserInfo, tabIndex: Int?) =
            target.onFollowTabClick(userInfo, tabIndex ?: 0)

        @JvmStatic
        fun onViewModelRefresh(target: HomePageMeV3Fragment, event: FollowEvent) = target.viewModel.getUserInfoData()

        /**
         * Does the same reload as the CodeMessageEvent subscription in initRxBus; the event itself
         * is not read.
         */
        @JvmStatic
        fun onUserInfoRefresh(event: CodeMessageEvent) {
            ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
        }
    }
}
