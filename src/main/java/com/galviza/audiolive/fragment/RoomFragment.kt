/*
 * Runs the home tab screen: a three-page ViewPager2 with a TabLayout (related, popular, explore
 * pages), a header whose colours follow the page and scroll, and floating entries for a recharge
 * pack, a first-recharge discount, the task center and a guest login button. onViewCreated wires
 * the views first, then RxBus subscriptions and LiveData observers of a MyRoomViewModel kept in
 * SingletonViewModelStore. handlePosition restyles tabs, icons and the create-room button as the
 * pager moves. The bubbles share one slot: a visible recharge pack hides the discount and task
 * entries, and a visible discount keeps showTaskCenter from changing the task entry. The dialog
 * queue runs scene MAIN_TAB_1 only while this screen is visible or not hidden.
 */
package com.galviza.audiolive.fragment

import com.galviza.audiolive.common.data.UserInfo
import util.sp
import com.galviza.audiolive.common.utils.runWithCheck
import util.putString
import util.put
import app.util2.SpKv
import android.text.format.DateUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.melnorix.user.sign.DialogResultDispatcher
import com.melnorix.user.viewmodel.ViewModelActionFunction
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.actdialog.ActDialogUtils
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.databinding.FragmentRoomBinding
import com.galviza.audiolive.databinding.LayoutItemLoginBtn2Binding
import com.galviza.audiolive.dialog.tasks.LowRechargePackDialogTask
import com.galviza.framework.base.FwApp
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.ui.create.CreateRoomActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import com.galviza.func.lantaren.ui.roomlist.StringPairStore
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.fragment.SurpriseRechargeWheelDialog
import event.FlagEvent
import event.GuestEvent
import event.HeartbeatEvent
import events.TaskCenterEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.AppLogger
import event.PayResultEvent
import recharge.RechargePackShowStatus
import router.RouteNavigator
import schedulers.MainThreadScheduler
import app.util2.AccountState
import app.util2.ImageLoader
import app.util2.RxBus
import util.dpToPx

/**
 * Registers itself on the TabLayout so that selection changes switch tab text appearance through
 * showIndicator and hide the rank button on the third tab.
 */
class RoomFragment : TabViewPagerFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Pending automatic recharge-pack popup. It is cancelled and replaced by each new schedule,
     * cancelled by a bubble click, and cleared by the job itself once it has queued its task.
     */
    private var jobDelayOpenLowRecharge: Job? = null
    /**
     * Holds the user id seen at the last check. onResume compares it with the current id and
     * refreshes my-room data when the account has changed.
     */
    private var mNowUserId: String? = null
    /**
     * Holds the page the pager is asked to show, starting at 1 (the popular page). changePageIndex
     * writes it, and onViewPagerIndexChanged clamps it to 0..2.
     */
    private val viewPagerIndexLiveData = MutableLiveData(1)
    /**
     * The view model comes from SingletonViewModelStore rather than this fragment's store. Its
     * LiveData, such as rechargePackAvailable, can therefore be shared with other screens that use
     * that store, and values posted here reach them too.
     */
    private val myRoomViewModel: MyRoomViewModel by ViewModelLazy(
        MyRoomViewModel::class,
        { SingletonViewModelStore.getStore() },
        { defaultViewModelProviderFactory }
    )

    /**
     * Set when the user closes the recharge-pack bubble. After that the pack observer ignores
     * every emission for the rest of this fragment instance, because nothing resets the flag.
     */
    private var hasUserCloseLowRechargeEnter = false

    /**
     * Stays null until showLoginBtn first needs the guest button and inflates the vsLogin stub.
     */
    private var loginView: View? = null

    /**
     * The binding is inflated once per fragment instance and then kept. Every onCreateView call
     * returns the same root, and the supplied inflater and container are not used.
     */
    private val binding: FragmentRoomBinding by lazy {
        FragmentRoomBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first because the later observers and handlePosition read the tab layout,
        // pager and bubbles that it sets up.
        initView()
        initRxBus()
        // The pack observer is registered before the discount observer. initRecharge reads
        // flRechargePack visibility, which the pack observer sets.
        initRechargePack()
        initRecharge()
        // Pack info is requested only after both observers are in place, so the result reaches
        // them.
        myRoomViewModel.getRechargePackInfo()
        ActDialogUtils.loadActConfigScope()
    }

    /**
     * The base class calls this when the screen becomes visible or hidden to the user. Visibility
     * starts the MAIN_TAB_1 dialog scene, and hiding clears currentScene.
     */
    override fun onVisibleToUserChanged(visible: Boolean) {
        super.onVisibleToUserChanged(visible)
        if (visible) {
            DialogQueue.start(Scene.MAIN_TAB_1)
        } else {
            DialogQueue.currentScene = null
        }
    }

    /**
     * Chooses between the discount bubble and the task center from rechargeDiscountConfig. A
     * visible pack bubble wins outright. A null config hides the discount and falls back to
     * showTaskCenter. A config missing its rate or description hides both the discount and the
     * task entry. A complete config shows the discount and hides the task entry.
     */
    @SuppressLint("SetTextI18n")
    private fun initRecharge() {
        val rechargeInfo = myRoomViewModel.rechargeDiscountConfig
        rechargeInfo.observe(viewLifecycleOwner) {
            AppLogger.info("initRecharge: $it")
            if (binding.flRechargePack.isVisible) {
                binding.flRecharge.isVisible = false
                showTaskCenter()
                return@observe
            }

            if (it == null) {
                binding.flRecharge.isVisible = false
                showTaskCenter()
            } else {
                if (rechargeInfo.value?.discountRate == null || rechargeInfo.value?.discountDesc == null) {
                    binding.flTask.isVisible = false
                    binding.flRecharge.isVisible = false
                } else {
                    binding.flTask.isVisible = false
                    binding.flRecharge.isVisible = true
                    // For example, a discountRate of 30 shows "30%", and discountDesc is shown
                    // through toString().
                    binding.tvCount.text = "${it.discountRate}%"
                    binding.tvTip.text = it.discountDesc.toString()

                    binding.flRecharge.setOnClickListener {
                        openFirstRecharge()
                    }
                    // Closing hides the bubble only until the next complete config arrives, which
                    // shows it again.
                    binding.rechargeClose.setOnClickListener {
                        binding.flRecharge.isVisible = false
                    }
                }
            }
        }

        // Each user-info update goes to onFirstRechargeInfo. That call either fetches the discount
        // config or posts null, and a null triggers the observer above.
        UserInfoService.observeUserInfo(this) { onFirstRechargeInfo(this, it) }
    }

    /**
     * Opens the first-recharge route with refer "tab_bubble", inside runWithCheck. Nothing happens
     * when the fragment has no activity, and any navigation error is swallowed.
     */
    private fun openFirstRecharge() {
        runWithCheck({
            activity?.let {
                try {
                    RouteNavigator.getInstance()
                        .build("/wallet/FirstRechargeActivity")
                        .withString("refer", "tab_bubble")
                        .withBoolean("showFindMore", false)
                        .withBoolean("showChangeChannel", false)
                        .navigation(it)
                } catch (ignore: Throwable) {
                }
            }
        }, this)
    }

    /**
     * Shows or hides the recharge-pack bubble from rechargePackAvailable. Once the user has closed
     * the bubble, every later emission is ignored.
     */
    private fun initRechargePack() {
        myRoomViewModel.rechargePackAvailable.observe(viewLifecycleOwner) {
            if (hasUserCloseLowRechargeEnter) {
                return@observe
            }
            if (it) {
                // RechargePackShowStatus.enabled picks which last-shown timestamp
                // delayShowRechargePackDialog checks. It also decides whether the popup is queued
                // at once or after a delay.
                delayShowRechargePackDialog(RechargePackShowStatus.enabled)
                binding.flRechargePack.isVisible = true
                binding.flRecharge.isVisible = false
                binding.flTask.isVisible = false
                // A click first cancels the pending automatic popup so it cannot appear on top of
                // the one the user asked for. It then opens the pack page when enabled is true,
                // and the surprise wheel otherwise.
                binding.flRechargePack.setOnClickListener { _ ->
                    runWithCheck({
                        Log.d("jdoe", "jobDelayOpenLowRecharge=$jobDelayOpenLowRecharge cancel")
                        jobDelayOpenLowRecharge?.cancel()
                        jobDelayOpenLowRecharge = null
                        if (RechargePackShowStatus.enabled) {
                            showRechargePackDialog()
                        } else {
                            showRechargePackWheelDialog()
                        }
                    }, this@RoomFragment)
                }
                // Closing hides the bubble, detaches both listeners and sets the flag. It also
                // posts false into the shared LiveData, so other observers of the singleton view
                // model receive false as well.
                binding.rechargePackClose.setOnClickListener {
                    binding.flRechargePack.isVisible = false
                    myRoomViewModel.rechargePackAvailable.postValue(false)
                    binding.flRechargePack.setOnClickListener(null)
                    binding.rechargePackClose.setOnClickListener(null)
                    hasUserCloseLowRechargeEnter = true
                }
            } else {
                // A false value hides only the pack bubble and leaves flRecharge and flTask as
                // they are.
                binding.flRechargePack.isVisible = false
            }
        }
    }

    /**
     * requireContext throws when the fragment is detached. That exception, and any error from
     * starting the activity, is caught and ignored.
     */
    private fun showRechargePackDialog() {
        try {
            LowRechargePackDialogActivity.start(requireContext(), "tab_bubble")
        } catch (ignore: Exception) {
        }
    }

    /**
     * Fetches the wheel data in lifecycleScope, so the work stops with the fragment's lifecycle. A
     * null result shows nothing. showNow adds the dialog synchronously to the child fragment
     * manager, and any exception from showing it is dropped.
     */
    private fun showRechargePackWheelDialog() {
        lifecycleScope.launch {
            val data = SurpriseRechargeWheelDialog.getSurpriseRechargeWheelData()
            if (data == null) {
                return@launch
            }
            val manager = this@RoomFragment.childFragmentManager
            Log.d("SurpriseRechargeWheelDialog", "SurpriseRechargeWheelDialog showSafe from refer=tab_bubble")
            val bundle = Bundle();
            bundle.putParcelable("data", data)
            bundle.putString("refer", "tab_bubble")
            try {
                val dialog = SurpriseRechargeWheelDialog()
                dialog.arguments = bundle
                dialog.showNow(manager, "SurpriseRechargeWheelDialog")
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * With hasShow true, the check uses the low-recharge timestamp, and otherwise the lottery
     * timestamp. A missing timestamp reads as 0, which DateUtils.isToday treats as not today, so
     * scheduling goes ahead. A timestamp from earlier today returns at once, and nothing is
     * scheduled.
     */
    private fun delayShowRechargePackDialog(hasShow: Boolean) {
        val hasLowRechargeShow = if (hasShow) DateUtils.isToday(
            SpKv.getInstance("user_info_sp").sp.getLong("last_time_show_low_recharge", 0L)
        ) else DateUtils.isToday(
            SpKv.getInstance("user_info_sp").sp.getLong("last_time_show_recharge_lottery", 0L)
        )
        Log.d("jdoe", "delayShowRechargePackDialog hasShow=$hasLowRechargeShow")
        if (hasLowRechargeShow) {
            return
        }
        // Cancelling first keeps repeated true emissions from stacking several popup tasks.
        jobDelayOpenLowRecharge?.cancel()
        jobDelayOpenLowRecharge = lifecycleScope.launch {
            Log.d("jdoe", "delayShowRechargePackDialog jobDelayOpenLowRecharge launch")
            // When enabled is false, the task waits 120000 ms, that is two minutes. Cancelling the
            // job during that wait means the task is never queued.
            if (!RechargePackShowStatus.enabled) {
                delay(120000L)
            }
            DialogQueue.addTask(LowRechargePackDialogTask())
            // After the task is queued, the reference is cleared, so a later bubble click has
            // nothing to cancel.
            jobDelayOpenLowRecharge = null
        }
    }

    /**
     * The event's contents are not read. It only re-applies the styling for the currently selected
     * tab.
     */
    private fun refreshTabPosition(event: GuestEvent) {
        val pos = binding.tabLayout.selectedTabPosition
        handlePosition(pos)
    }

    /**
     * Subscribes to four bus events, all delivered on the main thread. Each subscription is handed
     * to the base class through addDisposable.
     */
    private fun initRxBus() {
        RxBus.getInstance().toFlowable(GuestEvent::class.java)
            .observeOn(
                MainThreadScheduler.mainThread()
            ).subscribe { refreshTabPosition(it) }.apply {
                addDisposable(this)
            }
        RxBus.getInstance().toFlowable(FlagEvent::class.java)
            .observeOn(
                MainThreadScheduler.mainThread()
            ).subscribe {
                // FlagEvent re-evaluates whether the customer-service button is shown.
                initBtnService()
            }.apply {
                addDisposable(this)
            }
        RxBus.getInstance().toFlowable(HeartbeatEvent::class.java)
            .observeOn(
                MainThreadScheduler.mainThread()
            ).subscribe { onLogoutEvent(it) }.apply {
                addDisposable(this)
            }
        RxBus.getInstance().toFlowable(PayResultEvent::class.java)
            .observeOn(
                MainThreadScheduler.mainThread()
            ).subscribe {
                // Every payment result, whatever its outcome, asks for pack availability again.
                myRoomViewModel.getRechargePackInfo()
            }.apply {
                addDisposable(this)
            }
    }

    private fun initView() {
        mNowUserId = UserInfoService.getUserInfo()?.userId
        // The store is cleared before the six pairs are put, so entries from an earlier view do
        // not remain alongside the new ones.
        StringPairStore.entries.clear()
        StringPairStore.put("recently", "switch")
        StringPairStore.put("joined", "switch")
        StringPairStore.put("following", "switch")
        StringPairStore.put("popular", "auto")
        StringPairStore.put("new", "switch")
        StringPairStore.put("live", "switch")
        initBtnService()
        // Top padding equal to the status-bar height pushes the header content below the status
        // bar.
        binding.groupTop.setPadding(0, StatusBarUtils.getStatusBarHeight(FwApp.instance), 0, 0)
        val layoutParams = binding.viewHeaderBg.layoutParams as ViewGroup.MarginLayoutParams
        // The header background is 48dp plus the status bar tall. For example, at 3x density with
        // a 72 px status bar, this gives 144 + 72 = 216 px.
        val topMar = dpToPx(48) + StatusBarUtils.getStatusBarHeight(activity)
        layoutParams.height = topMar
        binding.viewHeaderBg.layoutParams = layoutParams

        // The base class sets up the tabs and pager before the page callback and tab listener are
        // attached to them.
        initTabViewPager2(binding.tabLayout, binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // While dragging from page 0 or 1, the styling flips halfway through. Position 0
                // at offset 0.6 styles page 1, and at 0.4 it keeps page 0. Dragging back from page
                // 2 reports position 1, so the case for position 1 covers it.
                when (position) {
                    0 -> {
                        val pos = (if (positionOffset > 0.5f) {
                            1
                        } else {
                            0
                        })
                        handlePosition(pos)
                    }
                    1 -> {
                        val pos = (if (positionOffset > 0.5f) {
                            2
                        } else {
                            1
                        })
                        handlePosition(pos)
                    }
                }
            }

            // Selection, including a tab tap that skips the drag, restyles to the final page.
            override fun onPageSelected(position: Int) {
                handlePosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.tabLayout.addOnTabSelectedListener(this)

        binding.btnSearch.setOnClickListener { onSearchClicked(this, it) }
        binding.btnCustomService.setOnClickListener { onCustomServiceClicked(this, it) }
        binding.btnRank.setOnClickListener { onClick(this, it) }
        // Refreshes the my-room data. The observer then swaps the create/my-room button, using the
        // tab selected at that moment.
        myRoomViewModel.refresh()
        myRoomViewModel.roomInfo.observe(viewLifecycleOwner) {
            onMyRoomInfoChanged(it?.roomInfo?.roomSystemId, binding.tabLayout.selectedTabPosition)
        }
        // The entries are first drawn from whatever user info is already cached. The observer
        // below redraws them when non-null info arrives.
        showTaskCenter()
        showLoginBtn()
        RxBus.getInstance().toFlowable(TaskCenterEvent::class.java)
            .observeOn(
                MainThreadScheduler.mainThread()
            ).subscribe({
                showTaskCenter()
            }, { discardError(it) }).apply {
                addDisposable(this)
            }
        // Null user info is ignored, so the task and login entries keep their last state.
        UserInfoService.observeUserInfo(this) {
            if (it != null) {
                showTaskCenter()
                showLoginBtn()
            }
        }
        viewPagerIndexLiveData.observe(viewLifecycleOwner) { onViewPagerIndexChanged(this, it) }
    }

    /**
     * The button shows only when isShowCustomerService equals 1. With no user info, it is hidden.
     */
    private fun initBtnService() {
        binding.btnCustomService.isVisible = UserInfoService.getUserInfo()?.isShowCustomerService == 1
    }

    /**
     * Restyles the three tab labels for page pos: selected bold font and size, colours, header
     * background alpha, and the search and rank icons. It then updates the create-room and
     * customer-service icons for the same page. Any exception, such as requireContext on a
     * detached fragment, is swallowed. A pos outside 0..2 skips the restyling, but still sets the
     * black icon variants.
     */
    fun handlePosition(pos: Int) {
        try {
            val tab = binding.tabLayout.getTabAt(0)
            val tab2 = binding.tabLayout.getTabAt(1)
            val tab3 = binding.tabLayout.getTabAt(2)
            val relatedText = tab?.customView?.findViewById<TextView>(R.id.tv_name)
            val allText = tab2?.customView?.findViewById<TextView>(R.id.tv_name)
            val exploreText = tab3?.customView?.findViewById<TextView>(R.id.tv_name)
            // The fonts are lambdas, so they are loaded only in the branch that uses them, and
            // each call loads them again.
            val relatedFont = { ResourcesCompat.getFont(requireContext(), R.font.gilroy_regular) }
            val relatedBoldFont = { ResourcesCompat.getFont(requireContext(), R.font.gilroy_bold) }
            // The sizes are integer resources applied as dip. For example, with 16 and 20, the
            // selected label becomes 20dip and the others 16dip.
            val normalSize = resources.getInteger(R.integer.home_tab_text_size)
            val seletedSize = resources.getInteger(R.integer.home_tab_text_size_selected)
            when (pos) {
                0 -> {
                    binding.viewHeaderBg.alpha = 1f
                    relatedText?.setTextColor(Color.parseColor("#333333"))
                    allText?.setTextColor(Color.parseColor("#333333"))
                    exploreText?.setTextColor(Color.parseColor("#333333"))
                    relatedText?.typeface = Typeface.create(relatedBoldFont(), Typeface.BOLD)
                    allText?.typeface = Typeface.create(relatedFont(), Typeface.NORMAL)
                    exploreText?.typeface = Typeface.create(relatedFont(), Typeface.NORMAL)
                    relatedText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, seletedSize.toFloat())
                    allText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalSize.toFloat())
                    exploreText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalSize.toFloat())
                    binding.btnSearch.setImageResource(R.drawable.ic_home_search_black)
                    binding.btnRank.setImageResource(R.drawable.ic_home_ranking_two)
                }
                1 -> {
                    // On the popular page, when RoomAllFragment is not collapsed, the labels and
                    // icons turn white over the transparent header. When it is collapsed, they are
                    // dark.
                    if (!roomAllFragment.isCollapsed()) {
                        relatedText?.setTextColor(Color.parseColor("#ffffff"))
                        allText?.setTextColor(Color.parseColor("#ffffff"))
                        exploreText?.setTextColor(Color.parseColor("#ffffff"))
                        binding.btnSearch.setImageResource(R.drawable.ic_search_white_34)
                        binding.btnRank.setImageResource(R.drawable.ic_ranking)
                    } else {
                        relatedText?.setTextColor(Color.parseColor("#333333"))
                        allText?.setTextColor(Color.parseColor("#333333"))
                        exploreText?.setTextColor(Color.parseColor("#333333"))
                        binding.btnSearch.setImageResource(R.drawable.ic_home_search_black)
                        binding.btnRank.setImageResource(R.drawable.ic_home_ranking_two)
                    }
                    // Page 1 always hides the header background, whichever colour set was chosen
                    // above.
                    binding.viewHeaderBg.alpha = 0f
                    relatedText?.typeface = Typeface.create(relatedFont(), Typeface.NORMAL)
                    allText?.typeface = Typeface.create(relatedBoldFont(), Typeface.BOLD)
                    exploreText?.typeface = Typeface.create(relatedFont(), Typeface.NORMAL)
                    relatedText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalSize.toFloat())
                    allText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, seletedSize.toFloat())
                    exploreText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalSize.toFloat())
                }
                2 -> {
                    binding.viewHeaderBg.alpha = 1f
                    relatedText?.setTextColor(Color.parseColor("#333333"))
                    allText?.setTextColor(Color.parseColor("#333333"))
                    exploreText?.setTextColor(Color.parseColor("#333333"))
                    relatedText?.typeface = Typeface.create(relatedFont(), Typeface.NORMAL)
                    allText?.typeface = Typeface.create(relatedFont(), Typeface.NORMAL)
                    exploreText?.typeface = Typeface.create(relatedBoldFont(), Typeface.BOLD)
                    relatedText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalSize.toFloat())
                    allText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalSize.toFloat())
                    exploreText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, seletedSize.toFloat())
                    binding.btnSearch.setImageResource(R.drawable.ic_home_search_black)
                    binding.btnRank.setImageResource(R.drawable.ic_home_ranking_two)
                }
            }
            // The room id comes from the latest view-model value. While room info is still null,
            // the create-room variant is shown.
            val myRoom = myRoomViewModel.roomInfo.value?.roomInfo
            onMyRoomInfoChanged(myRoom?.roomSystemId, pos)
            onTabChanged(pos)
        } catch (ex: Exception) {
        }
    }

    /**
     * With a room id, the button loads the animated my-room image, white only on an uncollapsed
     * page 1, and a click enters that room. Without one, it shows the static create icon. A click
     * then creates a room only for non-guests, and only once roomInfo has a value.
     */
    private fun onMyRoomInfoChanged(roomId: Long?, position: Int) {
        if (roomId != null) {
            ImageLoader.loadRes(
                if (position == 1 && !roomAllFragment.isCollapsed()) R.drawable.gif_my_room_white else R.drawable.gif_my_room_black,
                binding.btnCreateRoom
            )
            binding.btnCreateRoom.setOnClickListener { onMyRoomClicked(this, roomId, it) }
            return
        }
        binding.btnCreateRoom.setImageResource(
            if (position == 1 && !roomAllFragment.isCollapsed()) R.drawable.ic_create_room_white else R.drawable.ic_create_room_black
        )
        binding.btnCreateRoom.setOnClickListener {
            // The action proceeds only when showLoginIfGuest returns false.
            if (!UserLoginHelper.showLoginIfGuest()) {
                if (myRoomViewModel.roomInfo.value != null) {
                    createRoom()
                }
            }
        }
    }

    /**
     * Like the other header icons, the customer-service icon is white only on page 1 while
     * RoomAllFragment is not collapsed.
     */
    private fun onTabChanged(position: Int) {
        binding.btnCustomService.setImageResource(
            if (position == 1  && !roomAllFragment.isCollapsed()) R.drawable.ic_cs_white else R.drawable.ic_cs_black
        )
    }

    /**
     * Enters using the room info held in the view model, after reporting the click.
     */
    private fun enterMyRoom(roomId: Long) {
        ReportBuilder().eventName("home_my_room_click")
            .send()
        val myRoomData = myRoomViewModel.roomInfo.value
        LantaRenActivity.enterRoomWithInfo(context, myRoomData?.roomInfo)
    }

    //跳转创建房间页面
    private fun createRoom() {
        // When the fragment is detached, it returns without reporting or navigating.
        val mContext = context ?: return
        ReportBuilder().eventName("home_create_button_click").send()
        mContext.startActivity(
            Intent(
                mContext, CreateRoomActivity::class.java
            )
        )
    }

    private fun searchClicked() {
        ReportBuilder().eventName("home_search_click").send()
        // Search opens inside a holder activity, with the fragment route and a statusBar flag
        // passed as strings.
        RouteNavigator.getInstance().build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/SearchFragment")
            .withString("statusBar", "false")
            .navigation(context)
    }

    /**
     * Takes the tab view's second child as its text label. If that child is not a TextView, the
     * cast yields null and nothing changes. Any exception from applying the style is ignored.
     */
    private fun showIndicator(tab: TabLayout.Tab?, isSelected: Boolean) {
        try {
            val tabView = tab?.view?.getChildAt(1) as? TextView
            tabView?.setTextAppearance(
                context, if (isSelected) {
                    R.style.tab_home_text_bold
                } else {
                    R.style.tab_home_text_normal
                }
            )
        } catch (e: Exception) {
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        showIndicator(tab, true)
        // The rank button is hidden only on the third tab, position 2. A null tab shows it.
        binding.btnRank.isVisible = tab == null || tab.position != 2
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        showIndicator(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        showIndicator(tab, true)
    }

    /**
     * Kept lazily as one instance, so the fragment that getFragments hands to the pager is the
     * same one whose isCollapsed state drives the header colours.
     */
    private val roomAllFragment: RoomAllFragment by lazy {
        RoomAllFragment()
    }

    /**
     * The array order fixes the page indices 0, 1 and 2 that handlePosition, getRefer,
     * getTabTitles and changePageIndex rely on. ExploreFragment gets an empty arguments Bundle.
     */
    override fun getFragments(): Array<Fragment> {
        return arrayOf(
            RoomRelatedFragment(),
            roomAllFragment,
            ExploreFragment().apply {
                arguments = Bundle()
            }
        )
    }

    override fun getTabTitles(): Array<String> {
        return arrayOf(
            getString(R.string.related), getString(R.string.popular), getString(R.string.explore)
        )
    }

    /**
     * Forwards hidden changes to the popular page directly, and to every SmartBaseFragment child
     * through onParentHiddenChanged. Showing the screen re-requests pack info and restarts the
     * MAIN_TAB_1 scene, and hiding it clears the scene.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragments?.getOrNull(1)?.onHiddenChanged(hidden)
        fragments?.forEach {
            (it as? SmartBaseFragment)?.onParentHiddenChanged(hidden)
        }
        if (!hidden) {
            myRoomViewModel.getRechargePackInfo()
            DialogQueue.start(Scene.MAIN_TAB_1)
        } else {
            DialogQueue.currentScene = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A changed id, including a change to or from null on logout or login, refreshes my-room
        // data once and stores the new id.
        if (mNowUserId != UserInfoService.getUserInfo()?.userId) {
            mNowUserId = UserInfoService.getUserInfo()?.userId
            myRoomViewModel.refresh()
        }
    }

    override val pageName: String get() {
        return "HomePage"
    }

    /**
     * Can be called from any thread. On the main thread the value is set at once, and elsewhere it
     * is posted. For example, index 2 opens explore, while 5 or -1 fall back to page 1 in
     * onViewPagerIndexChanged.
     */
    fun changePageIndex(index: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewPagerIndexLiveData.value = index
        } else {
            viewPagerIndexLiveData.postValue(index)
        }
    }

    private fun showTaskCenter() {
        // In a debuggable build on the test environment, the user is treated as non-guest.
        val isGuest = if (AccountState.isDebuggable() && AppUrls.isTestEnv) {
            false
        } else {
            UserInfoService.getUserInfo()?.userType == "GUEST"
        }
        if (isGuest) {
            binding.flTask.isVisible = false
            return
        }

        if (binding.flRechargePack.isVisible) {
            binding.flTask.isVisible = false
            return
        }

        // While the discount bubble is visible, the task entry is left exactly as it is.
        if (binding.flRecharge.isVisible) {
            return
        }
        // The entry shows only when the remote flag is true and needRequest is false. needRequest
        // defaults to true, so the entry stays hidden until false has been stored. The show event
        // reports that same result as "true" or "false", labelled with the current page.
        val show = FirebaseRemoteConfig.getInstance()
            .getBoolean("main_task_center_show")
        val needRequest = SpKv.getInstance("user_info_sp").sp.getBoolean("needRequest", true)
        ReportBuilder().eventName("main_task_center_show")
            .actionParam((show && !needRequest).toString())
            .label(getRefer())
            .send()
        binding.flTask.isVisible = show && !needRequest
        // The click handlers are attached only when the remote flag is on, even if needRequest
        // keeps the entry hidden.
        if (!show) {
            return
        }
        // Opens the H5 task center, built from the scheme, the wap host, country and language,
        // only when a router exists. The click is reported either way.
        binding.btnTask.setOnClickListener {
            val router = AppHelper.getRouter()
            if (router != null) {
                val url =
                    "${AppUrls.httpScheme}://${AppUrls.getWapHost()}" + "/new_task_center?country=${AppHelper.getCountry()}&lang=${AppHelper.getLanguage()}&h5_fullScreen=true&refer=bubble"
                router.openUri(url, null)
            }
            ReportBuilder().eventName("main_task_center_click").label(getRefer()).send()
        }
        binding.taskClose.setOnClickListener { onTaskCloseClicked(this@RoomFragment, it) }
    }

    /**
     * Maps the pager's current page to the report label, and returns null for any other index.
     */
    private fun getRefer(): String? {
        return when (binding.viewPager.currentItem) {
            0 -> {
                "related"
            }
            1 -> {
                "all"
            }
            2 -> {
                "explore"
            }
            else -> null
        }
    }

    /**
     * Uses the same guest test as showTaskCenter. Non-guests hide an already inflated button. For
     * guests, the stub is inflated and wired only while loginView is null, and an existing view is
     * left untouched.
     */
    private fun showLoginBtn() {
        val showLoginBtn = if (AccountState.isDebuggable() && AppUrls.isTestEnv) {
            false
        } else {
            UserInfoService.getUserInfo()?.userType == "GUEST"
        }
        if (!showLoginBtn) {
            loginView?.isVisible = false
            return
        } else if (loginView == null) {
            val view = binding.vsLogin.inflate()
            loginView = view
            if (view != null) {
                // The button reports the event, then opens login with CLEAR_TOP and SINGLE_TOP,
                // passing withGuest "false" and from "guest_login".
                LayoutItemLoginBtn2Binding.bind(view).root.setOnClickListener {
                    val act = activity
                    EventTracker.reportEventWithDefaults("guest_registershow")
                    RouteNavigator.getInstance().build("/login_func/LoginActivity")
                        .withFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        ).withString(
                            "withGuest", "false"
                        ).withString(
                            "from", "guest_login"
                        ).navigation(act)
                }
            }
        }
    }

    fun getLoginView(): View? {
        return loginView
    }

    fun setLoginView(view: View?) {
        loginView = view
    }

    fun getCustomServiceRoomId(): String? {
        // Reads the remote-config string every time it is called, and nothing here caches it.
        return FirebaseRemoteConfig.getInstance().getString("custom_service_room_id")
    }

    /**
     * Pulses the view in a loop: X scales 0.94 to 1 to 0.94 and Y scales 0.9 to 1 to 0.9,
     * linearly, every 1200 ms. Starting depends on an attach event, so a view that is already
     * attached when this is called does not pulse until it is attached again.
     */
    fun lightBg(imgView: View) {
        val valueAnimatorX =
            ObjectAnimator.ofFloat(imgView, "scaleX", 0.94f, 1f, 0.94f)
        val valueAnimatorY =
            ObjectAnimator.ofFloat(imgView, "scaleY", 0.9f, 1f, 0.9f)
        valueAnimatorX.duration = 1200
        valueAnimatorX.repeatCount = ObjectAnimator.INFINITE
        valueAnimatorX.repeatMode = ValueAnimator.RESTART

        valueAnimatorY.duration = 1200
        valueAnimatorY.repeatCount = ObjectAnimator.INFINITE
        valueAnimatorY.repeatMode = ValueAnimator.RESTART


        val animatorSet = AnimatorSet()
        // The set's duration overrides each child's duration, and here both are 1200 ms.
        animatorSet.duration = 1200
        animatorSet.playTogether(
            valueAnimatorX,
            valueAnimatorY
        )
        animatorSet.interpolator = LinearInterpolator()

        // Run the pulse only while the view is attached
        imgView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                animatorSet.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animatorSet.cancel()
            }
        })
    }

    companion object {
        /** Opens the first-recharge page, for the shared value supplier. */
        @JvmStatic
        fun openFirstRechargePage(target: RoomFragment): Any? = target.openFirstRecharge()

        /** Errors of the task-center subscription are dropped. */
        @JvmStatic
        fun discardError(t: Throwable): Any = Unit

        /** Closes the task entry. */
        @JvmStatic
        fun onTaskCloseClicked(target: RoomFragment, v: View?) = with(target) {
            // This hides the entry only until showTaskCenter runs again, which can show it once
            // more.
            binding.flTask.isVisible = false
        }

        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun createBinding(target: RoomFragment): Any? = target.binding

        /** A heartbeat refreshes the user's info (a logged-out account shows up there). */
        @JvmStatic
        fun onLogoutEvent(event: HeartbeatEvent): Any = UserInfoService.refreshUserInfo()

        // Static forms the shared click/observer/event tables call.
        /** The rank button: opens the total ranking (guests are sent to log in). */
        @JvmStatic
        fun onClick(fragment: RoomFragment, v: View?) {
            // The click is reported before the guest check, so taps by guests are counted too.
            ReportBuilder().eventName("home_rank_click").label(fragment.getRefer()).send()
            if (UserLoginHelper.showLoginIfGuest()) {
                return
            }
            RouteNavigator.getInstance().build("/common/BaseEmptyActivity")
                .withString("routerStr", "/app/TotalRankFragment")
                .navigation(fragment.context)
        }

        /** Only first-recharge users fetch the discount config; for everyone else it is cleared. */
        @JvmStatic
        fun onFirstRechargeInfo(fragment: RoomFragment, it: UserInfo?) = with(fragment) {
            if (it?.isFirstRecharge == true) {
                myRoomViewModel.getRechargeInfo()
            } else {
                // Posting null makes the discount observer hide the bubble and fall back to the
                // task center.
                myRoomViewModel.rechargeDiscountConfig.postValue(null)
            }
        }

        /** A task tip event refreshes the task-center bubble, as the TaskCenterEvent subscriber does. */
        @JvmStatic
        fun onTaskRefresh(fragment: RoomFragment, event: event.ChatTipEvent) = fragment.showTaskCenter()

        /**
         * Guests are sent to log in, and everyone else opens search.
         */
        fun onSearchClicked(fragment: RoomFragment, v: View?) {
            if (UserLoginHelper.showLoginIfGuest()) {
                return
            }
            fragment.searchClicked()
        }

        /**
         * Guests are stopped. Others report the tap and open the deep link through the router when
         * one exists.
         */
        fun onCustomServiceClicked(fragment: RoomFragment, v: View?) {
            if (!UserLoginHelper.showLoginIfGuest()) {
                ReportBuilder().eventName("home_custom_service_click").label(fragment.getRefer()).send()
                AppHelper.getRouter()?.openUri("melnorix://melnorix/dynamicLink?id=10", null)
            }
        }

        /**
         * Enters the room only for non-guests, and only once roomInfo has a value.
         */
        fun onMyRoomClicked(fragment: RoomFragment, roomId: Long, v: View?) {
            if (!UserLoginHelper.showLoginIfGuest()) {
                if (fragment.myRoomViewModel.roomInfo.value != null) {
                    fragment.enterMyRoom(roomId)
                }
            }
        }

        fun onViewPagerIndexChanged(fragment: RoomFragment, index: Int?) {
            // An index in 0..2 is used as is, and anything else shows page 1. Both cases switch
            // without animation.
            if (index!! >= 0 && index < 3) {
                fragment.binding.viewPager.setCurrentItem(index, false)
            } else {
                fragment.binding.viewPager.setCurrentItem(1, false)
            }
        }

        /**
         * Passes the value straight to the function object's invoke.
         */
        fun invokeViewModelAction(target: ViewModelActionFunction, value: Any?) { target.invoke(value) }

        fun invokeSignSubscriber(target: DialogResultDispatcher, value: Any?) { target.invoke(value) }

        /**
         * Returns Unit so that callers expecting a value can use the call.
         */
        @JvmStatic
        fun refreshTabPosition(fragment: RoomFragment, event: GuestEvent): Any {
            fragment.refreshTabPosition(event)
            return Unit
        }

        @JvmStatic
        fun newInstance(): RoomFragment {
            return RoomFragment()
        }
    }
}
