/*
 * Runs the bottom-sheet gift panel. It reads its launch arguments, builds one page per gift tab
 * plus an optional bag page, and sends the selected gift to the chosen receivers. State lives in
 * three activity-scoped ViewModels: the panel observes their LiveData for balance, selected gift,
 * tabs, combo progress, lucky rewards and receiver lists, and writes receiver choices and send
 * modes back. onCreate must set roomIdOrChatId and giftType before the gift ViewModel is first
 * touched, because its factory reads them. RxBus events close the panel, occupy a headline, and
 * pause or resume the combo button around a buff combo dialog, while the companion's static
 * helpers hold most click handlers and run against the fragment passed in.
 */
package com.galviza.gift.dialog

import android.animation.Animator
import com.galviza.audiolive.common.utils.formatNumber
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import lifecycle.ActivityTracker
import gift.combo.BuffComboQueue
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.GiftUser
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.LuckyGiftResultList
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.utils.loadImage
import com.galviza.audiolive.common.utils.runWithFragment
import com.galviza.audiolive.common.utils.throttleClick
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.framework.base.FwApp
import com.galviza.gift.api.ReceiveUser
import com.galviza.gift.api.SendGift
import com.galviza.gift.data.ComboGiftEvent
import com.galviza.gift.data.Gift
import com.galviza.gift.data.RestoreComboEvent
import com.galviza.gift.databinding.DialogGiftBinding
import com.galviza.gift.databinding.PopupSelectModeBinding
import com.galviza.gift.databinding.PopupSelectPeopleBinding
import com.galviza.gift.widght.NumInputDialog
import com.galviza.ui_component.adapter.FragmentsAdapter
import app.util2.ImageLoader
import app.util2.RxBus
import com.blankj.utilcode.util.SPUtils
import app.util2.dpToPx
import events.CloseGiftPanelEvent
import events.GiftPanelShowEvent
import events.HeadlineOccupiedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import com.blankj.utilcode.util.LogUtils
import java.util.Locale

@Route(path = "/gift_func/GiftListDialogFragment")
class GiftListDialogFragment : BottomSheetDialogFragment(),
    Callback.OnReloadListener, TabLayout.OnTabSelectedListener {

    /**
     * Launch flags are read lazily from the arguments. Each is null when the fragment has no
     * arguments, which is why the code compares them with == true.
     */
    private val isMater by lazy { arguments?.getBoolean("isMater", false) }
    private val isSendBack by lazy { arguments?.getBoolean("isSendBack", false) }
    /**
     * getInt returns 0 when the key is absent, so only a missing Bundle gives null. onCreate and
     * the send path treat null and 0 alike for the CP request id.
     */
    private val businessSource: Int? by lazy { arguments?.getInt("businessSource") }
    /**
     * Feeds getLabel, which turns it into the label passed to the wallet and to reports.
     */
    internal val refer: String? by lazy { arguments?.getString("refer") }
    /**
     * Used as the refer value of the lucky banner and tip banner view and click reports.
     */
    private val BANNER_REFER = "giftlist"

    /**
     * These are filled from the arguments in onCreate. They stay null only when the fragment was
     * created without arguments.
     */
    private var showProfile: Boolean? = null
    private var isCall: Boolean? = null
    private var is1v1: Boolean? = null
    private var refreshBag: Boolean? = null
    private var refreshBagSilent: Boolean? = null
    private var roomIdOrChatId: String? = null
    private var nativeFamilyId: String? = null
    private var roomNameStr: String? = null
    /**
     * Panel kind. 1 targets a single user and roomIdOrChatId becomes that user's id. 2 is a room
     * and is the default. 3 is a chat group whose id comes from chatId. The value is also passed
     * to the ViewModel factory, to every page and to sendGift.
     */
    private var giftType = 2
    private var personId: String? = null
    /**
     * Gift to highlight; -1 means none. It starts the send button pulse and, together with
     * focusGift, decides which tab opens first.
     */
    private var selectGiftId = -1L
    /**
     * Target user copied from the shared UserListViewModel in onCreate. A non-null value, together
     * with showProfile or giftType 1, puts the panel in single mode.
     */
    private var paramUserInfo: UserInfo? = null
    /**
     * Time of the last headline show report, used by the 200 ms throttle in setTopGiftView.
     */
    private var reportTime: Long = 0L

    private val showSendGuide by lazy { readShowSendGuide(this) }
    /**
     * When true, the page holding selectGiftId opens first, and each page receives that id to
     * preselect it.
     */
    internal val focusGift by lazy { arguments?.getBoolean("focusGift", false) ?: false }

    /**
     * True when the panel sends to one fixed user instead of a selectable list. It is set in
     * onViewCreated before the check that decides whether sendMode is observed at all.
     */
    private var singleMode = false

    /**
     * True while the CP tab shows its own receiver list. It makes the list, the per-receiver count
     * and the send use cpUsers instead of mergedGiftUsers.
     */
    private var showCpSelect = false
    /**
     * Inflated lazily once and kept for the fragment's life; onCreateView hands back its root.
     */
    private val binding: DialogGiftBinding by lazy { DialogGiftBinding.inflate(layoutInflater) }
    /**
     * Current pager page. onPageSelected updates it, and trySendGift reads it to tell whether the
     * CP tab is open.
     */
    private var vpCurrentIndex: Int? = 0
    private val lantaRenCommonViewModel: LantaRenCommonViewModel by activityViewModels()
    /**
     * This ViewModel is activity-scoped, so the factory runs only when the activity has no
     * instance yet. It captures roomIdOrChatId and giftType at first access, which is why onCreate
     * assigns them before touching viewModel.
     */
    private val viewModel: GiftDialogViewModel by activityViewModels {
        GiftDialogViewModel.Factory(
            roomIdOrChatId,
            giftType,
            lantaRenCommonViewModel?.roomExtra?.value
        )
    }

    /**
     * Fallback start page taken from the string argument index. A missing or non-numeric value
     * gives 0.
     */
    private val currentPageInitIndex by lazy { arguments?.getString("index")?.toIntOrNull() ?: 0 }
    private val userViewModel: UserListViewModel by activityViewModels()
    /**
     * Tab id to open first, compared with each tab's tabId when the tabs load.
     */
    private val tabId by lazy { arguments?.getString("tabId", null) }
    /**
     * Pages and titles are filled together, index for index, in the tabsLoaded observer.
     * onPageSelected and trySendGift read titles[position] to spot the CP tab.
     */
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()
    /**
     * The adapter is backed by the same fragments list, so that list has to be filled before
     * notifyDataSetChanged is called.
     */
    private val pagerAdapter by lazy { FragmentsAdapter(childFragmentManager, lifecycle, fragments) }
    private val listAdapter by lazy {
        UserListAdapter { onListUserClick(it) }
    }

    /**
     * Users with a null id are ignored. Otherwise the user goes to selectUser with the CP flag,
     * which tells the ViewModel which selection applies, and the combo button hides, dropping its
     * pending comboAction.
     */
    private fun onListUserClick(userInfo: GiftUser) {
        val userId = userInfo.userId
        if (userId != null) {
            userViewModel.selectUser(userId, showCpSelect)
            hideCombo()
        }
    }

    /** loading view */
    private var loadService: LoadService<*>? = null
    /**
     * Holds every RxBus subscription. addDisposable creates it on demand, and onDestroyView
     * disposes it and sets it to null.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * mAnim bobs the headline icon, luckyGuideAnimator moves the lucky guide view, animator pulses
     * the send button for a preselected gift, and animatorImg pulses the headline send image.
     */
    private var mAnim: ValueAnimator? = null
    private var luckyGuideAnimator: ValueAnimator? = null
    private var animator: ValueAnimator? = null
    private var animatorImg: ValueAnimator? = null

    /**
     * The lucky reward dialog last opened. While it is showing, new results are appended to it
     * instead of opening a second dialog.
     */
    private var mLuckyGiftResultDialog: LuckyGiftResultV2Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it sits at the start of onCreate.
        setStyle(STYLE_NORMAL, R.style.GiftTransparentBottomSheetDialogTheme)
        arguments?.apply {
            roomIdOrChatId = getString("roomId")
            selectGiftId = getLong("selectGiftId", -1L)
            roomNameStr = getString("roomName")
            giftType = getInt("ARG_GIFT_TYPE", 2)
            showProfile = getBoolean("showProfile", false)
            is1v1 = getBoolean("is1v1", false)
            isCall = getBoolean("isCall", false)
            refreshBag = getBoolean("refreshBag", false)
            refreshBagSilent = getBoolean("refreshBagSilent", false)
            personId = getString("personId", "")
            // The target user comes from the shared ViewModel, not from the arguments. onDismiss
            // and onDestroyView reset it to null.
            paramUserInfo = userViewModel.targetUser.value
            nativeFamilyId = getString("family_id", "")
            // The id is chosen by panel kind. Kind 1 uses the target user's id. Kind 3 uses the
            // chatId argument and the group send-to-all label. Kind 2 keeps the roomId argument.
            if (giftType == 1) {
                roomIdOrChatId = paramUserInfo?.userId
            } else if (giftType == 3) {
                roomIdOrChatId = getString("chatId")
                binding.tvAll.setText(R.string.chat_send_to_all)
            }

            // This is the first use of viewModel, so the factory sees the ids set above.
            viewModel.refer = arguments?.getString("refer", "")
        }

        // Clears any count left on the shared ViewModel by an earlier panel. The giftCount
        // observer reads null as count 0 and leaves the number box alone.
        viewModel.giftCount.value = null

        // Either flag makes the ViewModel reload the bag. refreshBag also selects the bag page
        // once the tabs load.
        if (refreshBag == true || refreshBagSilent == true) {
            viewModel.refreshBag(true)
        }
        // The CP list request id is businessSource when it is positive, otherwise 0. For example,
        // businessSource 5 sends "5", while null or 0 sends "0".
        var chatId: Int? = 0
        if (businessSource != null && businessSource!! > 0) {
            chatId = businessSource
        }

        // The family id falls back to the room or chat id when the argument is missing, empty, or
        // the literal text null.
        if (nativeFamilyId.isNullOrEmpty() || nativeFamilyId == "null") {
            nativeFamilyId = roomIdOrChatId
        }
        viewModel.getRoomOnlineCpList(chatId.toString(), personId, nativeFamilyId, roomIdOrChatId)
    }

    /**
     * Only single-user panels (giftType 1) dim the screen behind the sheet, and they dim it at
     * half strength.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (giftType == 1) {
            dialog.window?.setDimAmount(0.5f)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the shared target so the next panel starts without one.
        userViewModel.targetUser.value = null

        // The field is set to null below, so a later addDisposable builds a fresh composite.
        compositeDisposable?.let {
            if (!it.isDisposed) {
                compositeDisposable!!.dispose()
            }
        }

        compositeDisposable = null

        // LiveData hands its last value to new observers. Posting null stops an old buff combo
        // from replaying into the next view's observer.
        viewModel.buffCombo.postValue(null)
        destroyAnim()
    }

    /**
     * The target is also cleared on dismiss, which can come before the view is destroyed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        userViewModel.targetUser.value = null
    }

    /**
     * LoadSir's retry tap asks the ViewModel to load again.
     */
    override fun onReload(v: View?) {
        viewModel.reload()
    }

    /**
     * Restarts the headline image pulse that onStop cancelled. The send button pulse is not
     * restarted.
     */
    override fun onStart() {
        super.onStart()
        animatorImg?.let { if (!it.isStarted) it.start() }
    }

    /**
     * The lucky guide animator also loses its update listener here. startLuckyGuideAnim therefore
     * builds a new animator each time.
     */
    override fun onStop() {
        super.onStop()
        animator?.cancel()
        animatorImg?.cancel()
        luckyGuideAnimator?.cancel()
        luckyGuideAnimator?.removeAllUpdateListeners()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loads the balance and first-recharge status, and subscribes to the close and headline
        // events, before the rest of the view is wired.
        viewModel.getAccountInfo()
        viewModel.checkFirstRechargeStatus()
        initRxbus()
        // Announces on RxBus that the panel is open.
        RxBus.getDefault().post(GiftPanelShowEvent())

        // LoadSir wraps the loading container; loadState changes are shown through it.
        registerLoadService(binding.loading)

        // After the panel has been resumed for one second, the pager keeps one page on each side
        // alive.
        lifecycleScope.launchWhenResumed {
            delay(1000)
            binding.viewPager.offscreenPageLimit = 1
        }

        val viewBinding = binding
        // Pulses the send button when a gift was preselected. Scale goes 1 to 1.2 to 1 over 500 ms
        // with 5 repeats, so 6 runs take about 3 seconds.
        if (selectGiftId != -1L) {
            val animator = ValueAnimator.ofFloat(1f, 1.2f, 1f)
            animator.duration = 500L
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.repeatCount = 5
            animator.addUpdateListener {
                viewBinding.send.scaleX = it.animatedValue as Float
                viewBinding.send.scaleY = it.animatedValue as Float
            }
            this.animator = animator
            animator.start()
        }

        // Keyframes are spread evenly over 1000 ms before easing. The scale reaches 1.04 at 250 ms
        // and is back at 1 by 500 ms, then holds. The image pulses in the first half second, rests
        // in the second, and loops forever.
        val animatorImg = ValueAnimator.ofFloat(1f, 1.04f, 1f, 1f, 1f)
        animatorImg.duration = 1000L
        animatorImg.interpolator = AccelerateDecelerateInterpolator()
        animatorImg.repeatCount = ValueAnimator.INFINITE
        animatorImg.addUpdateListener { va ->
            binding.sendImg.scaleX = va.animatedValue as Float
            binding.sendImg.scaleY = va.animatedValue as Float
        }
        this.animatorImg = animatorImg
        animatorImg.start()

        // Single mode with a profile shows the chosen user instead of a list. A 1v1 or call hides
        // the profile button. A profile tap, throttled to 1500 ms, posts the user to the card
        // LiveData.
        if (showProfile == true && paramUserInfo != null) {
            singleMode = true
            viewBinding.llSelectUser.visibility = View.VISIBLE
            if (is1v1 == true || isCall == true) {
                viewBinding.profile.visibility = View.GONE
            }
            viewBinding.profile.setOnClickListener {
                viewBinding.throttleClick(1500L) {
                    userViewModel.userCardLiveData.postValue(paramUserInfo)
                }
            }
        }

        // A giftType 1 panel with a target is also single mode, without the profile button.
        if (giftType == 1 && paramUserInfo != null) {
            singleMode = true
            viewBinding.llSelectUser.visibility = View.VISIBLE
            viewBinding.profile.visibility = View.GONE
        }

        // Multi-receiver panels show the receiver list instead of the single user row.
        if (!singleMode) {
            viewBinding.llSelectUser.visibility = View.GONE
            viewBinding.flListUser.visibility = View.VISIBLE
        }

        // The selectedGift observer replaces this listener whenever its plain tip branch runs.
        viewBinding.tipImage.setOnClickListener { handleClick(this@GiftListDialogFragment, it) }
        viewBinding.coin.setOnClickListener { onBalanceCoinClick(this@GiftListDialogFragment, it) }
        viewBinding.tokens.setOnClickListener { onBalanceGemClick(this@GiftListDialogFragment, it) }

        viewBinding.viewPager.adapter = pagerAdapter
        // Swiping is turned off, so pages change only through the tabs.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                vpCurrentIndex = position
                // Entering the CP tab with a non-empty CP list switches the receiver list to the
                // CP users and hides both mode buttons. Leaving it restores the merged list and
                // the buttons. An empty or null CP list leaves the normal list in place.
                if (TextUtils.equals(titles[position], "CP") && !showCpSelect) {
                    userViewModel.cpUsers?.value?.let { list ->
                        if (list.isNotEmpty()) {
                            showCpSelect = true
                            binding.selectBtn.visibility = View.GONE
                            binding.selectBtn1.visibility = View.GONE
                            listAdapter.submitList(userViewModel.cpUsers.value)
                        }
                    }
                } else if (showCpSelect) {
                    showCpSelect = false
                    binding.selectBtn.visibility = View.VISIBLE
                    binding.selectBtn1.visibility = View.VISIBLE
                    listAdapter.submitList(userViewModel.mergedGiftUsers.value)
                }
            }
        })

        viewBinding.send.setOnClickListener {
            // Throttled to 200 ms, so quick repeat taps do not send twice.
            viewBinding.throttleClick(200L) { trySendGift(this, viewBinding) }
        }

        viewBinding.combo.setOnClickListener { onClick(viewBinding, this, it) }
        // When the combo button hides, the pending combo action is dropped and the lucky banner
        // progress resets.
        viewBinding.combo.onHide = {
            viewModel.comboAction = null
            binding.luckyBannerV2.reset()
        }

        // Both select buttons open the same send mode popup.
        viewBinding.selectBtn.setOnClickListener {
            showSelectUserTypePup(it)
        }

        viewBinding.selectBtn1.setOnClickListener {
            showSelectUserTypePup(it)
        }

        viewBinding.num.setOnClickListener { v ->
            viewModel.reportClick("gift_number_click")
            val selected = viewModel.selectedGift.value
            // Free gifts (currency 5) are fixed at one, so the count popup does not open for them.
            if (selected != null && selected.currency == 5) {
                return@setOnClickListener
            }
            val context = context ?: return@setOnClickListener
            // The first entry opens free input. The rest are preset counts handed to
            // onNumberPicked as text.
            val list = arrayListOf(getString(R.string.other), "1", "7", "17", "77")
            val window = SelectNumPopupWindow(context)
            window.setOnDismissListener {
                val activityWindow = activity?.window
                if (activityWindow != null) {
                    val attributes = activityWindow.attributes
                    attributes.alpha = 1.0f
                    // FLAG_DIM_BEHIND is cleared so that
                    // only the alpha change dims the activity, and the dismiss listener restores
                    // alpha 1.
                    activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    activityWindow.attributes = attributes
                }
            }
            // Both branches lift the popup by 240 dp + 42 dp = 282 dp from the drop-down position,
            // placing it above the count button. Only the x offset differs in RTL layouts.
            if (ScreenUtils.isRtlLayout()) {
                PopupWindowCompat.showAsDropDown(
                    window, v, -(window.width - v.width),
                    (-240).dpToPx() - 42.dpToPx(), Gravity.START
                )
            } else {
                PopupWindowCompat.showAsDropDown(window, v, 0, (-240).dpToPx() - 42.dpToPx(), Gravity.START)
            }
            // While the popup is open, the activity window is drawn at alpha 0.5. The dismiss
            // listener above sets it back to 1.
            val activityWindow = activity?.window
            if (activityWindow != null) {
                val attributes = activityWindow.attributes
                attributes.alpha = 0.5f
                activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                activityWindow.attributes = attributes
            }
            // The popup's people-list adapter is reused to show the count strings.
            window.onItemClick = { string -> onNumberPicked(this, context, window, viewBinding, string) }
            val peopleBinding = PopupSelectPeopleBinding.bind(window.contentView)
            peopleBinding.recyclerView.layoutManager = LinearLayoutManager(window.context)
            val adapter = window.PeopleListAdapter()
            peopleBinding.recyclerView.adapter = adapter
            adapter.submitList(list)
        }

        // The entry stays hidden until showFirstRecharge reports true.
        viewBinding.firstRechargeEnter.apply {
            visibility = View.GONE
            setOnClickListener { onFirstRechargeClick(this@GiftListDialogFragment, it) }
        }

        binding.userList.adapter = listAdapter

        initGiftGuideMask()
        val extViewModel = viewModel

        // While the first recharge offer applies, it replaces the gem balance view and animates.
        extViewModel.showFirstRecharge.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.tokens.visibility = View.GONE
                binding.firstRechargeEnter.visibility = View.VISIBLE
                binding.firstRechargeEnter.startAnimation()
            } else {
                binding.tokens.visibility = View.VISIBLE
                binding.firstRechargeEnter.stopAnimation()
                binding.firstRechargeEnter.visibility = View.GONE
            }
        }

        // A balance shortfall reported by the ViewModel opens the recharge guide through the
        // companion helper.
        extViewModel.balanceNotEnough.observe(viewLifecycleOwner) { onRechargeDialogRequest(this, it?.toLong()) }

        extViewModel.account.observe(viewLifecycleOwner) { account ->
            binding.balanceCoin.text = account.coinsBalance.formatNumber()
            binding.balanceTokens.text = account.redDiamondsBalance.formatNumber()
        }
        // Shows the highest combo count for the combo currently on the button, as a small x
        // followed by the number. Lower or equal late counts are ignored, so with a maximum of 3,
        // counts 5 then 4 show x5. Lucky banner progress is updated for any combo id.
        extViewModel.comboLength.observe(viewLifecycleOwner) { data ->
            val comboNum = data.comboNum
            if (comboNum != null) {
                val combo = binding.combo
                val comboId = data.comboId
                if (combo.comboId == comboId) {
                    if (comboNum > 0) {
                        combo.binding.num.visibility = View.VISIBLE
                    }
                    if (comboNum > combo.maxComboNum) {
                        combo.maxComboNum = comboNum
                        combo.binding.num.text = buildSpannedString {
                            inSpans(AbsoluteSizeSpan(12.dpToPx())) {
                                append("x")
                            }
                            append(comboNum.toString())
                        }
                    }
                }
                binding.luckyBannerV2.updateProgress(comboNum.toLong(), data.comboId)
            }
        }
        // Only positive win amounts update the lucky banner counter.
        extViewModel.winCoin.observe(viewLifecycleOwner) {
            if (it != null && it > 0L) {
                binding.luckyBannerV2.updateCounts(it, null)
            }
        }
        // The round number and awards reach the lucky banner only while it is visible.
        extViewModel.winCoinInfo.observe(viewLifecycleOwner) { data ->
            if (binding.luckyBannerV2.visibility == View.VISIBLE) {
                binding.luckyBannerV2.setRoundNum(data.comboRound)
                binding.luckyBannerV2.apply { onAwardValue(data.winCoin); updateCounts(null, data.totalWinCoin) }
            }
        }
        // A buff combo freezes the combo button. Its state becomes 1, its countdown pauses, and
        // its pending hide is removed, since the button posts itself as the Runnable. The data
        // joins a shared queue and is dispatched at once only when nothing is pending.
        // RestoreComboEvent later resumes the button.
        extViewModel.buffCombo.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                val combo = binding.combo
                combo.state = 1
                combo.animator?.pause()
                combo.removeCallbacks(combo)
                BuffComboQueue.comboQueue.add(data)
                if (BuffComboQueue.pendingCount.get() == 0) {
                    BuffComboQueue.dispatchNext()
                }
            }
        }
        // Posted to the root view, so the LoadSir switch runs on a later main-thread turn.
        extViewModel.loadState.observe(viewLifecycleOwner) { callback ->
            binding.root.post {
                showCallBack(callback)
            }
        }
        extViewModel.tabsLoaded.observe(viewLifecycleOwner) { loaded ->
            if (loaded && fragments.isEmpty()) {
                titles.clear()
                fragments.clear()
                val roomId = extViewModel.roomId
                val type = extViewModel.giftType
                // Each marker stays -1 when nothing matches. For focusIndex and tabIdIndex the
                // last matching tab wins, because the loops do not stop early.
                var luckyIndex = -1
                var focusIndex = -1
                var tabIdIndex = -1
                extViewModel.giftTabs.value?.let { tabs ->
                    titles.addAll(tabs.map { it.tab })
                    tabs.forEachIndexed { index, tabList ->
                        val giftListFragment = GiftListFragment()
                        giftListFragment.arguments = Bundle().apply {
                            putString("ARG_ROOM_ID", roomId)
                            putInt("ARG_TAB_INDEX", index)
                            putInt("ARG_GIFT_TYPE", type)
                            putString("ARG_TAB_NAME", tabList.tab)
                            // Each page receives the preselected id only when focusGift is set.
                            putString("ARG_GIFT_SELECTED", if (focusGift) selectGiftId.toString() else null)
                        }
                        fragments.add(giftListFragment)
                        // The lucky tab is found by its English name in any letter case, or by an
                        // exact match with a second fixed name.
                        if (TextUtils.equals(tabList.tabEn.lowercase(Locale.US), "lucky")
                            || TextUtils.equals(tabList.tabEn, "\u5e78\u904b")
                        ) {
                            luckyIndex = index
                        }
                        if (focusGift) {
                            tabList.list?.forEach { gift ->
                                if (gift.purchaseId == selectGiftId.toString()) {
                                    focusIndex = index
                                }
                            }
                        }
                        if (tabId != null && tabId == tabList.tabId) {
                            tabIdIndex = index
                        }
                    }
                }
                // The bag page is added last. That is why refreshBag selecting fragments.lastIndex
                // lands on it when it exists.
                if (extViewModel.bagGifts.value != null) {
                    titles.add(getString(R.string.gift_bag))
                    val bagFragment = GiftAndEquipmentListFragment()
                    bagFragment.arguments = Bundle().apply {
                        putString("ARG_ROOM_ID", roomId)
                        putLong("selectGiftId", selectGiftId)
                        putInt("ARG_TAB_INDEX", bagFragment.tabIndex)
                        putInt("ARG_GIFT_TYPE", type)
                    }
                    fragments.add(bagFragment)
                }
                // Once pages exist, the success state is posted, replacing the loading view.
                if (fragments.isNotEmpty()) {
                    binding.root.post { runPendingAction(this@GiftListDialogFragment) }
                }
                // With a lucky tab, the tab bar receives its index and two highlight colors.
                // Otherwise -1 is passed for the index and both colors.
                if (luckyIndex >= 0) {
                    binding.tab.attachMediator(
                        binding.viewPager,
                        titles.toTypedArray(),
                        binding.tab.customTabViewRes,
                        false,
                        luckyIndex,
                        Color.parseColor("#FFE600"),
                        Color.parseColor("#FFA61D")
                    )
                } else {
                    binding.tab.attachMediator(
                        binding.viewPager,
                        titles.toTypedArray(),
                        binding.tab.customTabViewRes,
                        false,
                        -1,
                        -1,
                        -1
                    )
                }
                // The adapter shares the fragments list, so it is told about the new pages before
                // a page is selected.
                binding.viewPager.adapter?.notifyDataSetChanged()
                // Start page priority is the tab holding the focused gift, then the tab id, then
                // the bag when refreshBag is set, then the index argument.
                if (focusGift && focusIndex > -1) {
                    binding.viewPager.currentItem = focusIndex
                } else if (tabIdIndex > -1) {
                    binding.viewPager.currentItem = tabIdIndex
                } else if (refreshBag == true) {
                    binding.viewPager.currentItem = fragments.lastIndex
                } else {
                    binding.viewPager.currentItem = currentPageInitIndex
                }
                // The tab listener, which reports each switch, is added only after the start page
                // is set.
                binding.tab.addOnTabSelectedListener(this)
            }
        }

        // CP members from the ViewModel go to onCpMembers, which fills the CP receiver list.
        viewModel.cpList.observe(viewLifecycleOwner) { onCpMembers(it) }

        viewModel.selectedGift.observe(viewLifecycleOwner) { gift ->
            if (viewModel.skipHideCombo) {
                viewModel.skipHideCombo = false
            } else {
                hideCombo()
            }
            val userListViewModel = userViewModel
            // Free gifts (currency 5) and an empty selection allow one receiver only. Whole-room
            // mode 2 becomes pick mode 3, and a multi-selection is cleared and the list refreshed.
            val onlySingle = gift == null || gift.currency == 5
            userListViewModel.onlySingle = onlySingle
            val sendMode = userListViewModel.sendMode
            if (onlySingle) {
                val selectedIds = userListViewModel.selectedUserIds
                if (sendMode.value == 2) {
                    sendMode.postValue(3)
                }
                if (selectedIds.size > 1) {
                    selectedIds.clear()
                    userListViewModel.refreshUsers()
                }
            }
            // The mode buttons hide for single-receiver gifts, except on the CP tab, which handles
            // them in onPageSelected.
            if (!showCpSelect) {
                binding.selectBtn.visibility = if (userViewModel.onlySingle) View.GONE else View.VISIBLE
                binding.selectBtn1.visibility = if (userViewModel.onlySingle) View.GONE else View.VISIBLE
            }
            val tip = gift?.tips?.getOrNull(0)
            val newBigUrl = tip?.newBigUrl
            val giftKind = gift?.giftType
            val titleColor = tip?.titleColor
            val titleShadowColor = tip?.titleShadowColor
            val contentColor = tip?.contentColor
            val contentShadowColor = tip?.contentShadowColor
            val descUrl = tip?.descUrl
            val canCombo = gift?.canCombo()
            // There are three banner cases. A comboable gift of kind 1 uses luckyBannerV2 and the
            // guide. Any other gift of kind 1 or 2 uses luckyBanner with the tip title. Every
            // other gift uses the plain tip image.
            if (giftKind == 1 && canCombo == true) {
                binding.luckyBannerV2.visibility = View.VISIBLE
                binding.tipImage.visibility = View.INVISIBLE
                binding.luckyBanner.visibility = View.GONE
                // The guide keeps showing until trySendGift stores this flag, which happens when a
                // combo starts while the guide is visible.
                if (!SPUtils.getInstance("user_info_sp").getBoolean("sp_user_lucky_guide_click", false)) {
                    startLuckyGuideAnim()
                }
            } else if (giftKind == 1 || giftKind == 2) {
                stopLuckyGuideAnim()
                binding.luckyBanner.visibility = View.VISIBLE
                binding.tipImage.visibility = View.INVISIBLE
                binding.luckyBannerV2.visibility = View.INVISIBLE
                val banner = binding.luckyBanner
                val title = tip?.tipTitle
                val content = tip?.tipContent
                val bannerRefer = BANNER_REFER
                val roomId = extViewModel.roomId
                banner.visibility = View.VISIBLE
                if (!newBigUrl.isNullOrEmpty()) {
                    banner.binding.ivLuckyGift.loadImage(newBigUrl, 0, 0)
                } else {
                    banner.binding.ivLuckyGift.setImageDrawable(null)
                }
                // Kind 1 uses a fixed title color. Kind 2 parses the tip's colors, and a null or
                // malformed color throws; the exception is caught here, so the title text and
                // margin are still set.
                try {
                    if (giftKind != 2) {
                        banner.binding.tvTitle.setTextColor(
                            FwApp.instance.resources.getColor(R.color.color_7C2A00)
                        )
                        banner.binding.tvTitle.setShadowLayer(
                            0f, 0f, 0f,
                            FwApp.instance.resources.getColor(R.color.color_7C2A00)
                        )
                    } else {
                        banner.binding.tvTitle.setTextColor(Color.parseColor(titleColor))
                        banner.binding.tvTitle.setShadowLayer(4f, 0f, 0f, Color.parseColor(titleShadowColor))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                banner.binding.tvTitle.text = title
                // The title starts 0.23684211 of the image width in, so a 380 px image gives 90
                // px. Before layout the width is 0, and 45 dp is used instead.
                val width = 0.23684211f * banner.binding.ivLuckyGift.width
                val marginStart = if (width <= 0f) ScreenUtils.dipToPx(banner.context, 45).toFloat() else width
                val params = banner.binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = marginStart.toInt()
                banner.binding.tvTitle.layoutParams = params
                // A banner tap opens the tip's descUrl with the room id, but only when the URL is
                // set.
                banner.setOnClickListener {
                    if (!descUrl.isNullOrEmpty()) {
                        val router: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
                        val bundle = Bundle()
                        bundle.putString("roomId", roomId)
                        router?.openUri(descUrl, bundle)
                    }
                }
                EventTracker.reportEvent(
                    "activity_banner_view", "-1", bannerRefer,
                    UrlParamUtils.getPageName(descUrl ?: ""),
                    descUrl ?: ""
                )
            } else {
                stopLuckyGuideAnim()
                binding.luckyBannerV2.visibility = View.INVISIBLE
                binding.luckyBanner.visibility = View.GONE
                binding.tipImage.visibility = View.VISIBLE
                // A tip image with a URL is loaded and its view is reported. tip cannot be null
                // here, because newBigUrl was read from it.
                if (!newBigUrl.isNullOrEmpty()) {
                    binding.tipImage.loadImage(newBigUrl, 0, 0)
                    viewModel.reportBanner(
                        "activity_banner_view",
                        BANNER_REFER,
                        UrlParamUtils.getPageName(tip!!.descUrl ?: ""),
                        tip.descUrl
                    )
                } else {
                    binding.tipImage.setImageDrawable(null)
                }
                // With an image, a tap opens the tip URL and reports both a click and a banner
                // click. Without one, the tap closes the panel.
                binding.tipImage.setOnClickListener {
                    if (!newBigUrl.isNullOrEmpty()) {
                        if (tip != null) {
                            val url = tip.descUrl
                            if (url != null) {
                                val router: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
                                val bundle = Bundle()
                                bundle.putString("roomId", extViewModel.roomId)
                                router?.openUri(url, bundle)
                                viewModel.reportClick("gift_tip_click", url, gift?.purchaseId)
                                viewModel.reportBanner(
                                    "activity_banner_click",
                                    BANNER_REFER,
                                    UrlParamUtils.getPageName(tip.descUrl ?: ""),
                                    tip.descUrl
                                )
                            }
                        }
                    } else {
                        dismiss()
                    }
                }
            }
            // Free gifts show a count of 1 and lose the drop-down arrow, matching the count popup
            // being blocked for them.
            if (gift != null && gift.currency == 5) {
                binding.num.text = "1"
            }
            val drawable: Drawable? = if (gift != null && gift.currency == 5) {
                null
            } else {
                resources.getDrawable(R.drawable.ic_down_arrow_white)
            }
            binding.num.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            // The headline view follows the selected gift, including null.
            setTopGiftView(gift)
        }

        extViewModel.luckyGiftResult.observe(viewLifecycleOwner) { list ->
            Log.d("LuckyGiftReward", "showRewardPopUp:${list?.showRewardPopUp}")
            // A result with showRewardPopUp 1 waits 2 s. It then shows only if the same activity
            // is still on top, is an AppCompatActivity, and is not finishing, using that
            // activity's fragment manager. A result dialog that is already open takes the new
            // result instead.
            if (list != null && list.showRewardPopUp == 1) {
                val topActivity = ActivityTracker.getInstance().getTopActivity()
                ThreadHelper.postMainDelayed(2000L) {
                    if (topActivity != null && topActivity is AppCompatActivity
                        && topActivity == ActivityTracker.getInstance().getTopActivity()
                    ) {
                        if (!topActivity.isFinishing && !topActivity.isDestroyed) {
                            val current = mLuckyGiftResultDialog
                            if (current != null) {
                                val dialog = current.dialog
                                if (dialog != null && dialog.isShowing) {
                                    mLuckyGiftResultDialog?.addResult(list)
                                    return@postMainDelayed
                                }
                            }
                            try {
                                mLuckyGiftResultDialog?.dismiss()
                                val resultDialog = LuckyGiftResultV2Dialog()
                                val bundle = Bundle()
                                bundle.putString("lucky_award", GsonUtils.toJson(list))
                                resultDialog.arguments = bundle
                                mLuckyGiftResultDialog = resultDialog
                                resultDialog.show(topActivity.supportFragmentManager, "lucky_gift_result")
                            } catch (e: Exception) {
                                Log.e("LuckyGiftResultV2Dialog", "show error:" + e.message)
                            }
                        }
                    }
                }
            } else {
                // Any other result, null included, shows at once in the parent fragment manager,
                // or is appended to the open dialog. Show failures are swallowed.
                val dialog = mLuckyGiftResultDialog?.dialog
                if (dialog != null && dialog.isShowing) {
                    mLuckyGiftResultDialog?.addResult(list)
                } else {
                    try {
                        mLuckyGiftResultDialog?.dismiss()
                        val resultDialog = LuckyGiftResultV2Dialog()
                        val bundle = Bundle()
                        bundle.putString("lucky_award", GsonUtils.toJson(list))
                        resultDialog.arguments = bundle
                        mLuckyGiftResultDialog = resultDialog
                        resultDialog.show(parentFragmentManager, "lucky_gift_result")
                    } catch (e: Exception) {
                    }
                }
            }
            // The banner receives a copy with a mutable award list. A null result is passed on as
            // null.
            binding.luckyBannerV2.onAwardResult(list?.let { LuckyGiftResultList(it.sendGiftCount, it.awardList?.toMutableList(), it.showRewardPopUp, it.rewardPopUpContent, it.rewardResource, it.comboId) })
        }

        extViewModel.giftCount.observe(viewLifecycleOwner) { pair ->
            val count = pair?.second ?: 0L
            val purchaseId = pair?.first
            // Only a positive count for the currently selected gift touches the number box. Single
            // mode shows it as is. Otherwise it is split per receiver and rounded up, so 10 over 3
            // receivers gives 4. Modes 2 and 5 leave the box unchanged, and with no receivers the
            // whole count is shown.
            if (purchaseId == extViewModel.selectedGift.value?.purchaseId && count > 0L) {
                if (singleMode) {
                    binding.num.text = count.toString()
                } else {
                    val sendMode = userViewModel.sendMode.value
                    var users = userViewModel.getSelectedUsers()
                    if (showCpSelect) {
                        users = userViewModel.getSelectedCpUsers()
                    }
                    if (sendMode != 5 && sendMode != 2) {
                        // Receivers are built here only so they can be counted.
                        val receivers = users.map { user ->
                            val seat = lantaRenCommonViewModel.seatList.value?.firstOrNull { it.userId == user.userId }
                            ReceiveUser(user.isMic, user.userId, seat?.index, user.headAvatar, user.nickName)
                        }
                        val size = receivers.size
                        if (size > 0) {
                            val people = size.toLong()
                            binding.num.text = (count / people + if (count % people > 0L) 1 else 0).toString()
                        } else {
                            binding.num.text = count.toString()
                        }
                    }
                }
            }
        }

        val userExtViewModel = userViewModel

        // Send modes are observed only on multi-receiver panels. Mode 1 selects every mic user.
        // Modes 2 and 5 show the whole-room row. Mode 3 clears the selection for manual picks.
        // Mode 4 shows the list. Every change hides the combo button.
        if (!singleMode) {
            userExtViewModel.sendMode.observe(viewLifecycleOwner) { mode ->
                hideCombo()
                when (mode) {
                    1 -> {
                        binding.llAllInRoom.visibility = View.GONE
                        binding.flListUser.visibility = View.VISIBLE
                        val selectedIds = userViewModel.selectedUserIds
                        selectedIds.clear()
                        userViewModel.micUsers.value?.forEach { info ->
                            selectedIds.add(info.userId)
                        }
                        userViewModel.refreshUsers()
                    }
                    2 -> if (!singleMode) {
                        binding.llAllInRoom.visibility = View.VISIBLE
                        binding.flListUser.visibility = View.GONE
                    }
                    3 -> {
                        binding.llAllInRoom.visibility = View.GONE
                        binding.flListUser.visibility = View.VISIBLE
                        userViewModel.selectedUserIds.clear()
                        userViewModel.refreshUsers()
                    }
                    5 -> if (!singleMode) {
                        binding.llAllInRoom.visibility = View.VISIBLE
                        binding.flListUser.visibility = View.GONE
                    }
                    4 -> {
                        binding.llAllInRoom.visibility = View.GONE
                        binding.flListUser.visibility = View.VISIBLE
                    }
                }
            }
        }

        userExtViewModel.targetUser.observe(viewLifecycleOwner) { info ->
            if (isCall == true && info?.isHideInfo == true) {
                ImageLoader.loadBlurred(context, info.headAvatar, binding.selectUserLogo)
            } else {
                binding.selectUserLogo.loadImageDefault(info?.headAvatar, 6)
            }
            binding.selectUserName.text = info?.nickName
        }
        // Only one of the two lists feeds the adapter at a time, as chosen by showCpSelect.
        userExtViewModel.mergedGiftUsers.observe(viewLifecycleOwner) { list ->
            if (!showCpSelect) {
                listAdapter.submitList(list)
            }
        }
        userExtViewModel.cpUsers.observe(viewLifecycleOwner) { list ->
            if (showCpSelect) {
                listAdapter.submitList(list)
            }
        }

        // Sets the sheet's background and height after layout.
        initDialog(view)

        // The question mark on the lucky banner opens the rules, and a failure to show them is
        // ignored.
        binding.luckyBannerV2.setQsClick {
            val ruleDialog = LuckyGiftRuleDialogFragment()
            runCatching {
                ruleDialog.show(childFragmentManager, null)
            }
        }
        binding.luckyBannerV2.locationReportEnabled = true
        binding.luckyBannerV2.setMode(0)
        binding.luckyBannerV2.showQs = true
        // restore
        addDisposable(
            RxBus.getDefault().toFlowable(RestoreComboEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Ends a buff combo pause. The state goes back to 0, the countdown resumes,
                    // and the button posts itself again to hide after hideDelay.
                    val combo = binding.combo
                    combo.state = 0
                    combo.resumeCountDown()
                    combo.postDelayed(combo, combo.hideDelay)
                }
        )
        // combo
        addDisposable(
            RxBus.getDefault().toFlowable(ComboGiftEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    BuffComboQueue.pendingCount.set(1)
                    // With pendingCount set to 1 just above, later buffCombo values only join the
                    // queue while this dialog runs.
                    BuffComboDialogFragment.show(
                        childFragmentManager,
                        roomIdOrChatId,
                        giftType,
                        lantaRenCommonViewModel?.roomExtra?.value,
                        event?.buffComboId,
                        event?.luckyGiftSlotResultList,
                        singleMode,
                        showCpSelect,
                        businessSource,
                        comboId = event.comboId
                    )
                }
        )
    }

    private fun initRxbus() {
        val bus = RxBus.getDefault()
        addDisposable(
            bus.toFlowable(CloseGiftPanelEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // State loss is allowed, so the close event also works after the activity has
                    // saved its state.
                    dismissAllowingStateLoss()
                }
        )
        addDisposable(
            bus.toFlowable(HeadlineOccupiedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    val gift = viewModel.selectedGift.value
                    val purchaseId = event.purchaseId
                    // The headline event acts only when its purchase id matches the gift currently
                    // selected.
                    if (purchaseId != null && purchaseId == gift?.purchaseId) {
                        viewModel.occupyHeadline()
                        ReportBuilder().eventName("room_gift_headline_click")
                            .itemId(roomIdOrChatId)
                            .refer("giftheadline_list")
                            .label("occupied")
                            .extra("occupied")
                            .sendOnlyShuShu()
                    }
                }
        )
    }

    @UiThread
    private fun hideCombo() {
        // With comboAction cleared, a late tap on the combo button does nothing.
        viewModel.comboAction = null
        binding.combo.hide()
    }

    private fun initGiftGuideMask() {
        // The guide has two steps. The first mask tap swaps the receiver tip for the send guide,
        // whose fake send button closes the guide and clicks the real send. A second mask tap,
        // handled by the replaced listener, closes everything.
        if (showSendGuide) {
            binding.guideMask.visibility = View.VISIBLE
            binding.selectUserTips.visibility = View.VISIBLE
            binding.groupGuideSend.visibility = View.GONE
            binding.guideMask.setOnClickListener {
                binding.selectUserTips.visibility = View.GONE
                binding.groupGuideSend.visibility = View.VISIBLE
                binding.fakeSend.setOnClickListener {
                    binding.groupGuideSend.visibility = View.GONE
                    binding.guideMask.visibility = View.GONE
                    binding.send.performClick()
                }
                binding.guideMask.setOnClickListener { onGuideMaskDismiss(this, it) }
            }
            return
        }
        binding.guideMask.visibility = View.GONE
        binding.selectUserTips.visibility = View.GONE
        binding.groupGuideSend.visibility = View.GONE
    }

    private fun registerLoadService(contentView: View) {
        // Registers this fragment as the reload listener for the LoadSir view.
        loadService = LoadSir.getDefault().register(contentView, this)
    }

    /**
     * Returns whether the composite accepted the subscription. A null subscription is not added
     * and gives false.
     */
    private fun addDisposable(d: Disposable?): Boolean {
        if (null != d) {
            if (this.compositeDisposable == null) {
                this.compositeDisposable = CompositeDisposable()
            }
            return this.compositeDisposable!!.add(d)
        } else {
            return false
        }
    }

    /**
     * The source picks the reaction. 0, for coins, opens the recharge guide. Other sources show a
     * dialog whose confirm button opens the wallet at the tab named by the source number, 2 or 3,
     * for a result.
     */
    private fun showBalanceNotEnough(source: Int) {
        val context = context ?: return
        if (source == 0) {
            val activity = activity
            // The refer checks 1v1 first, then call, and otherwise uses gift.
            val refer = when {
                is1v1 == true -> "1v1"
                isCall == true -> "IM_CALL"
                else -> "gift"
            }

            val label = getLabel()
            if (activity != null) {
                RechargeGuideHelper.tryShowRechargeGuide(
                    activity, label, 0, CoinNotEnoughDialogCallback(
                        activity,
                        0,
                        refer,
                        label
                    )
                )
            }

            // A 1v1 shortfall is also reported, with 1 when isMater is set and 0 otherwise.
            if (is1v1 == true) {
                ReportBuilder().eventName("mate_fastpay_show")
                    .extra(if (isMater == true) "1" else "0")
                    .send()
            }
        } else {
            val msg = when (source) {
                2 -> getString(R.string.coin_quick_pop_4)
                3 -> getString(R.string.not_enough_gems)
                else -> {
                    getString(R.string.coin_quick_pop_1)
                }
            }
            val builder = CommonDialog.Builder(context)
            builder.params.messageText = msg
            builder.setPositiveButton(
                if (source == 2) {
                    R.string.coin_quick_pop_5
                } else {
                    R.string.coin_quick_pop_2
                }
            ) { dialog, _ ->
                dialog.dismiss()
                val activity = activity
                if (activity != null) {
                    val postcard = ARouter.getInstance().build("/wallet/WalletActivity")
                        .withString("index", source.toString())
                        .withString("refer", "gift")
                        .withString("label", getLabel())
                    // completion resolves the route, so its destination class can go into a plain
                    // Intent that the fragment starts for a result.
                    LogisticsCenter.completion(postcard)
                    val intent = Intent(activity, postcard.destination)
                    intent.putExtras(postcard.extras)
                    startActivityForResult(intent, REQUEST_CODE_WALLET)
                }
            }
            builder.setNegativeButton(R.string.cancel) { _, _ -> }
            builder.show()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Every tab switch is reported; unselect and reselect do nothing.
        viewModel.reportClick("gift_tab_switch")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Maps refer to the wallet label. Call refers also need businessSource 5 or 4, and anything
     * else, null included, gives an empty label.
     */
    fun getLabel(): String = when {
        TextUtils.equals("im_message", refer) -> "im_msg"
        TextUtils.equals("im_family", refer) -> "family_room_gift"
        TextUtils.equals("chatroom", refer) -> "chatroom"
        TextUtils.equals("call", refer) && businessSource == 5 -> "match_call"
        TextUtils.equals("call", refer) && businessSource == 4 -> "im_call"
        else -> ""
    }

    /**
     * Shows the lucky guide and moves it between 10 and -10 px, 1 s each way, back and forth
     * forever. Any earlier run is cancelled first. The cancel listener puts the view back at 0.
     */
    private fun startLuckyGuideAnim() {
        binding.luckyGuide.apply {
            visibility = View.VISIBLE
        }
        luckyGuideAnimator?.cancel()
        luckyGuideAnimator = ValueAnimator.ofFloat(10f, -10f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.luckyGuide.translationY = it.animatedValue as Float
            }
            duration = 1000
            repeatMode = ValueAnimator.REVERSE
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                    binding.luckyGuide.translationY = 0f
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun stopLuckyGuideAnim() {
        // Cancelling triggers the reset to 0 before the view is hidden.
        luckyGuideAnimator?.cancel()
        luckyGuideAnimator?.removeAllUpdateListeners()
        binding.luckyGuide.apply {
            visibility = View.GONE
        }
    }

    /**
     * Stops any earlier run first, so only one animation drives the view. The keyframes are scaled
     * by 5 dp, so the largest move is 0.5 of that, 2.5 dp, in a 2.2 s loop that never ends.
     */
    private fun addAnim(targetView: View) {
        destroyAnim()
        val animOffset = ScreenUtils.dipToPx(context, 5)
        this.mAnim = ValueAnimator.ofFloat(0f, 0.5f, 1f, -0.5f, 0.5f, -0.25f, 0.125f, 0f)
        mAnim?.interpolator = AccelerateDecelerateInterpolator()
        mAnim?.duration = 2200
        mAnim?.addUpdateListener { animation ->
            targetView.translationY =
                animOffset * (animation.animatedValue as Float)
        }
        mAnim?.repeatCount = ValueAnimator.INFINITE
        mAnim?.start()
    }

    /**
     * 关闭动画
     */
    private fun destroyAnim() {
        // Called before each new headline animation and from onDestroyView, so it has to handle a
        // null animator.
        this.mAnim?.removeAllUpdateListeners()
        this.mAnim?.cancel()
        this.mAnim = null
    }

    /**
     * 设置头条view
     */
    private fun setTopGiftView(topGift: Gift?) {
        LogUtils.d("setTopGiftView.giftId=${topGift?.purchaseId} topGift=${topGift?.topGift} topOccupyWinnerInfo=${topGift?.topOccupyWinnerInfo?.userId}")
        // A gift that is not a headline gift shows the normal send button and hides the headline
        // view. A headline gift swaps in the pulsing send image, which clicks the send button. The
        // send button stays INVISIBLE, so it keeps its space in the layout.
        if (null == topGift || !topGift.topGift) {
            binding.send.visibility = View.VISIBLE
            binding.sendImg.visibility = View.GONE
            binding.topGiftView.visibility = View.GONE
        } else {
            binding.send.visibility = View.INVISIBLE
            binding.sendImg.visibility = View.VISIBLE
            binding.sendImg.setOnClickListener {
                runWithFragment({ binding.send.performClick() }, this)
            }

            // The headline view appears only when the first tip has an image URL. Otherwise the
            // final line hides it.
            if ((topGift.tips?.size ?: 0) > 0) {
                val isShowInitUrl = topGift.tips?.get(0)?.newBigUrl?.isNotEmpty() == true
                if (isShowInitUrl) {
                    addAnim(binding.topGiftAnim)
                    binding.topGiftView.visibility = View.VISIBLE
                    binding.topGiftView.setOnClickListener {
                        runWithFragment({ openHeadlineRank(topGift) }, this)
                    }
                    // avoid repeated reports while gifts are switched quickly
                    if (System.currentTimeMillis() - reportTime > 200) {
                        reportTime = System.currentTimeMillis()
                        ReportBuilder().eventName("room_gift_headline_show")
                            .itemId(roomIdOrChatId)
                            .refer(if (topGift.topOccupyWinnerInfo?.userId != null && topGift.topOccupyWinnerInfo?.headAvatar != null) "normal" else "initial")
                            .label("panel_display")
                            .sendOnlyShuShu()
                    }

                    if (topGift.tips?.isNotEmpty() == true) {
                        ImageLoader.load(binding.topGiftBg, topGift.tips?.get(0)?.newBigUrl)
                    }

                    val coverInfo = topGift.topOccupyWinnerInfo

                    // A holder with both an id and an avatar shows the avatar, and a tap on it
                    // opens their profile. Otherwise the empty state shows, and a tap occupies the
                    // headline. Both branches return before the final hide.
                    if (coverInfo?.userId != null && coverInfo.headAvatar != null) {
                        binding.topGiftText.visibility = View.GONE
                        binding.topGiftAvatar.visibility = View.VISIBLE
                        ImageLoader.loadWithPlaceholder(
                            context, coverInfo.headAvatar, binding.topGiftAvatar,
                            R.drawable.ic_default, R.drawable.ic_default
                        )
                        binding.topGiftDesc.text = coverInfo.desc
                        binding.topGiftAnim.setBackgroundResource(R.drawable.top_gift_avatar)
                        binding.topGiftAnim.setOnClickListener {
                            runWithFragment({
                                ARouter.getInstance().build("/user/EmptyHolderActivity")
                                    .withString("routerStr", "/user/UserCenterFragment")
                                    .withString("statusBar", "false")
                                    .withString("userId", coverInfo.userId)
                                    .navigation()
                                ReportBuilder().eventName("room_gift_headline_click")
                                    .itemId(roomIdOrChatId)
                                    .refer(if (topGift.topOccupyWinnerInfo?.userId != null && topGift.topOccupyWinnerInfo?.headAvatar != null) "normal" else "initial")
                                    .label("panel_display")
                                    .extra("avatar")
                                    .sendOnlyShuShu()
                            }, this)
                        }
                        return
                    }
                    binding.topGiftText.visibility = View.VISIBLE
                    binding.topGiftAvatar.visibility = View.GONE
                    binding.topGiftDesc.text = coverInfo?.desc
                    binding.topGiftAnim.setBackgroundResource(R.drawable.top_gift_empty)
                    binding.topGiftAnim.setOnClickListener {
                        runWithFragment({
                            viewModel.occupyHeadline()
                            ReportBuilder().eventName("room_gift_headline_click")
                                .itemId(roomIdOrChatId)
                                .refer(if (topGift.topOccupyWinnerInfo?.userId != null && topGift.topOccupyWinnerInfo?.headAvatar != null) "normal" else "initial")
                                .label("panel_display")
                                .extra("occupied")
                                .sendOnlyShuShu()
                        }, this)
                    }
                    return
                }
            }
            binding.topGiftView.visibility = View.GONE
        }
    }

    private fun openHeadlineRank(topGift: Gift) {
        val purchaseId = topGift.purchaseId
        // The rank screen needs a non-blank purchase id and an attached context; otherwise the tap
        // does nothing.
        if (purchaseId != null && !purchaseId.isBlank()) {
            val context = context
            if (context != null) {
                val refer = if (topGift.topOccupyWinnerInfo?.userId != null && topGift.topOccupyWinnerInfo?.headAvatar != null) "normal" else "initial"
                HeadlineGiftRankDialogActivity.start(context, topGift.purchaseId, roomIdOrChatId, refer)
                ReportBuilder().eventName("room_gift_headline_click")
                    .itemId(roomIdOrChatId)
                    .refer(if (topGift.topOccupyWinnerInfo?.userId != null && topGift.topOccupyWinnerInfo?.headAvatar != null) "normal" else "initial")
                    .label("panel_display")
                    .extra("enterlist")
                    .sendOnlyShuShu()
            }
        }
    }

    private fun initDialog(view: View) {
        // Posted so the view is measured first. The sheet's parent gets a transparent background,
        // the peek height equals the content height, and collapsing is skipped.
        view.post {
            val parent = view.parent as View
            parent.background = ColorDrawable(Color.TRANSPARENT)
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as BottomSheetBehavior<*>?
            if (behavior != null) {
                behavior.peekHeight = view.measuredHeight
                behavior.skipCollapsed = true
            }
        }
    }

    private fun showCallBack(cls: Class<out Callback>?) {
        // Does nothing before LoadSir is registered or when no callback class is given.
        val loadService = loadService
        if (loadService != null && cls != null) {
            loadService.showCallback(cls)
        }
    }

    private fun showSelectUserTypePup(view: View): Boolean {

        // Single-user panels (giftType 1) return true without a popup. Every other path returns
        // false.
        if (giftType == 1) {
            return true
        }

        viewModel.reportClick("gift_receiver_click")

        val context = context ?: return false
        val micUsers: Collection<UserInfo>? = userViewModel.micUsers.value
        // All-on-mic hides when there are no mic users. All-in-room hides for a bag item whose
        // equipment type is 1.
        val hideMic = micUsers == null || micUsers.isEmpty()
        val hideRoom = viewModel.selectedGift.value?.type == 0 &&
            viewModel.selectedGift.value?.giftAndEquipment?.type == 1
        val isGroup = giftType == 3
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.popup_select_mode, null)

        val popupWindow = GiftPopupWindow(contentView, 190.dpToPx(), 207.dpToPx(), true)

        popupWindow.setBackgroundDrawable(
            ResourcesCompat.getDrawable(context.resources, R.drawable.bg_gift_select_mode, null)
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.isSplitTouchEnabled = true

        val width = popupWindow.contentView.width
        val widthMode = if (width == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
        val height = popupWindow.contentView.height
        val heightMode = if (height == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
        popupWindow.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(width), widthMode),
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(height), heightMode)
        )

        val modeBinding = PopupSelectModeBinding.bind(popupWindow.contentView)
        // Group panels show the group options; all other panels show the room options.
        if (isGroup) {
            modeBinding.llGroupOption.visibility = View.VISIBLE
        } else {
            modeBinding.llRoomOption.visibility = View.VISIBLE
        }
        modeBinding.allOnMic.visibility = if (!hideMic) View.VISIBLE else View.GONE
        modeBinding.dividerMic.visibility = if (!hideMic) View.VISIBLE else View.GONE
        // Item codes match the sendMode values: 1 all on mic, 2 all in room, 3 pick, 5 all in
        // group, 4 pick group members.
        modeBinding.allOnMic.setOnClickListener { popupWindow.onItemClick?.invoke(1) }
        modeBinding.allInRoom.visibility = if (!hideRoom) View.VISIBLE else View.GONE
        modeBinding.allInRoom.setOnClickListener { popupWindow.onItemClick?.invoke(2) }
        modeBinding.choice.setOnClickListener { popupWindow.onItemClick?.invoke(3) }
        modeBinding.allInGroup.setOnClickListener { popupWindow.onItemClick?.invoke(5) }
        modeBinding.choiceGroup.setOnClickListener { popupWindow.onItemClick?.invoke(4) }

        popupWindow.setOnDismissListener {
            val window = activity?.window
            if (window != null) {
                val param = window.attributes
                param.alpha = 1f
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = param
            }
        }

        PopupWindowCompat.showAsDropDown(
            popupWindow,
            view,
            0,
            (-10).dpToPx(),
            Gravity.START
        )

        // Like the count popup, the activity window drops to alpha 0.5 while this popup is open,
        // and the dismiss listener above restores it.
        val window = activity?.window
        if (window != null) {
            val param = window.attributes
            param.alpha = 0.5f
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = param
        }

        popupWindow.onItemClick = { type ->
            if (type == 4) {
                val activity = activity
                if (activity != null) {
                    val postcard = ARouter.getInstance().build("/common/BaseEmptyActivity")
                        .withString("routerStr", "/family/MemberSelectFragment")
                    val userListViewModel = userViewModel
                    val userIds = ArrayList<String>()
                    val selectedIds = userListViewModel.selectedUserIds
                    if (selectedIds.isEmpty()) {
                        val user = userListViewModel.selfUserInfo.value
                        if (user != null) {
                            userIds.add(user.userId)
                        }
                    } else {
                        userIds.addAll(selectedIds)
                    }
                    postcard.withStringArrayList("userIdList", userIds)
                        .withString("family_id", roomIdOrChatId)
                        .navigation(activity, 101)
                }
            } else {
                userViewModel.sendMode.postValue(type)
            }
            popupWindow.dismiss()
        }
        return false
    }

    /** The CP members, as the shared callback hands them on. */
    internal fun onCpMembers(list: List<*>?) {
        // Every CP member starts out selected, and selectedCpIds is rebuilt to match. A null list
        // clears both the ids and the CP users.
        @Suppress("UNCHECKED_CAST")
        list as List<IntimacyListRp.IntimacyItemRp>?
        userViewModel.cpUserInfos.postValue(list)
        if (list != null) {
            userViewModel.selectedCpIds.clear()
            val cpUsers = ArrayList<GiftUser>()
            for (info in list) {
                val user = GiftUser(info.userId, info.nickName, info.headAvatar)
                user.selected = true
                cpUsers.add(user)
                userViewModel.selectedCpIds.add(info.userId)
            }
            userViewModel.cpUsers.postValue(cpUsers)
        } else {
            userViewModel.selectedCpIds.clear()
            userViewModel.cpUsers.postValue(null)
        }
    }

    companion object {
        /**
         * Returns false when the argument or the Bundle is missing.
         */
        @JvmStatic
        fun readShowSendGuide(owner: GiftListDialogFragment) = with(owner) { arguments?.getBoolean("showSendGuide") ?: false }

        /** The first recharge entry opens the first recharge screen. */
        @JvmStatic
        fun onFirstRechargeClick(target: GiftListDialogFragment, v: View?) {
            // Opens first recharge from the gift list, with both extra options turned off.
            ARouter.getInstance().build("/wallet/FirstRechargeActivity")
                .withString("refer", "giftlist")
                .withBoolean("showFindMore", false)
                .withBoolean("showChangeChannel", false)
                .navigation(target.activity)
        }

        /** The tip image closes the panel. */
        @JvmStatic
        fun handleClick(target: GiftListDialogFragment, v: View?) = target.dismiss()

        /** The guide's second mask tap closes the guide. */
        @JvmStatic
        fun onGuideMaskDismiss(target: GiftListDialogFragment, v: View?) = with(target) {
            binding.selectUserTips.visibility = View.GONE
            binding.groupGuideSend.visibility = View.GONE
            binding.guideMask.visibility = View.GONE
        }

        /** The posted success state once the tabs exist. */
        @JvmStatic
        fun runPendingAction(fragment: GiftListDialogFragment) = fragment.showCallBack(SuccessCallback::class.java)

        @JvmStatic
        fun onListUserClick(fragment: GiftListDialogFragment, user: GiftUser): Any? = fragment.onListUserClick(user)

        /** The gem balance: opens the wallet's tokens tab for a result. */
        @JvmStatic
        fun onBalanceGemClick(target: GiftListDialogFragment, v: View?) = with(target) {
            // Tab index 3 is the one showBalanceNotEnough(3) also opens.
            viewModel.reportClick("gift_balance_click")
            val postcard = ARouter.getInstance().build("/wallet/WalletActivity")
                .withString("index", "3")
                .withString("refer", "gift")
                .withString("label", getLabel())
            LogisticsCenter.completion(postcard)
            val intent = Intent(activity, postcard.destination)
            intent.putExtras(postcard.extras)
            startActivityForResult(intent, REQUEST_CODE_WALLET)
        }

        /** The send button's work: checks the balance and the receivers, then sends the selected gift. */
        @JvmStatic
        fun trySendGift(fragment: GiftListDialogFragment, viewBinding: DialogGiftBinding): Any? = with(fragment) {
            // Nothing happens without a selected gift. Each currency checks its own balance
            // against the price: 1 coins, 3 game coins, 4 gems, with a missing account counting as
            // 0. Currency 5 needs stock and at most one selected user.
            val gift = viewModel.selectedGift.value ?: return@with
            val price = gift.price ?: 0L
            val quantity = gift.quantity
            when (gift.currency) {
                1 -> if ((viewModel.account.value?.coinsBalance ?: 0L) < price) {
                    showBalanceNotEnough(0)
                    return@with
                }
                3 -> if ((viewModel.account.value?.gameCoinsBalance ?: 0L) < price) {
                    showBalanceNotEnough(2)
                    return@with
                }
                4 -> if ((viewModel.account.value?.redDiamondsBalance ?: 0L) < price) {
                    showBalanceNotEnough(3)
                    return@with
                }
                5 -> {
                    if (quantity <= 0) {
                        ToastUtils2.show(getString(R.string.free_gift_count_0))
                        return@with
                    }
                    if (userViewModel.getSelectedUsers().size > 1) {
                        ToastUtils2.show(getString(R.string.free_gift_only_single))
                        return@with
                    }
                }
            }
            // Room panels fill roomId and group panels fill familyId. Single-user panels send
            // neither.
            val sendGift = SendGift()
            sendGift.businessSource = businessSource
            if (giftType == 2) {
                sendGift.roomId = roomIdOrChatId
            } else if (giftType == 3) {
                sendGift.familyId = roomIdOrChatId
            }
            sendGift.isPk = if (lantaRenCommonViewModel.isPk.value == true) 1 else 0
            sendGift.giftId = gift.purchaseId
            sendGift.currency = gift.currency
            // A non-numeric count gives null.
            sendGift.giftNum = binding.num.text.toString().toIntOrNull()
            // Single mode always sends type 2 to the target user. The user's seat index is added
            // when they hold a seat.
            if (singleMode) {
                sendGift.sendType = 2
                val user = userViewModel.targetUser.value
                val seat = lantaRenCommonViewModel.seatList.value?.firstOrNull { it.userId == user?.userId }
                sendGift.receiveUser = arrayListOf(
                    ReceiveUser(
                        userViewModel.isOnMic(user?.userId),
                        user?.userId,
                        seat?.index,
                        user?.headAvatar,
                        user?.nickName
                    )
                )
            } else {
                val sendMode = userViewModel.sendMode.value
                var users = userViewModel.getSelectedUsers()
                if (showCpSelect) {
                    users = userViewModel.getSelectedCpUsers()
                }
                // For sendType, mode 5 keeps 3 with no receiver list, and mode 2 gives 0. Any
                // other mode lists the receivers and gives 1 when every mic user is selected,
                // otherwise 2.
                var sendType = 3
                if (sendMode != 5) {
                    if (sendMode != 2) {
                        sendGift.receiveUser = users.map { user ->
                            val seat = lantaRenCommonViewModel.seatList.value?.firstOrNull { it.userId == user.userId }
                            ReceiveUser(user.isMic, user.userId, seat?.index, user.headAvatar, user.nickName)
                        }.toMutableList()
                        sendType = if (userViewModel.isAllMicSelected()) 1 else 2
                    } else {
                        sendType = 0
                    }
                }
                sendGift.sendType = sendType
            }
            // Every send carries the current mic user ids and each used seat.
            sendGift.onMicUsers = userViewModel.micUsers.value?.map { it.userId }?.toTypedArray() ?: arrayOf()
            sendGift.onMicIndexes = ArrayList()
            lantaRenCommonViewModel.seatList.value?.forEach { seat ->
                if (seat.isUsed) {
                    sendGift.onMicIndexes?.add(ReceiveUser(true, seat.userId, seat.index))
                }
            }
            // The returned combo id ties the combo button and the lucky banner to this send.
            val comboId = viewModel.sendGift(sendGift, gift, giftType)
            if (is1v1 == true) {
                ReportBuilder().eventName("mate_click_sendgift")
                    .extra(if (isMater == true) "1" else "0")
                    .actionParam(if (isSendBack == true) "1" else "0")
                    .send()
            }
            // only comboable gifts (or comboable bag gifts in stock) start the combo button
            if (gift.type != -1 || !gift.canCombo()) {
                // A shop gift (type -1) continues only when it can combo. A type 0 bag gift
                // continues only when it is a gift (equipment type 0), is in stock and can combo.
                // Everything else stops here.
                if (gift.type != 0) {
                    return@with
                }
                val giftAndEquipment = gift.giftAndEquipment ?: return@with
                if (giftAndEquipment.type != 0 || gift.quantity <= 0 || !gift.canCombo()) {
                    return@with
                }
            }
            // Any exception in this block is swallowed, including an out-of-range tab index.
            // The combo button then simply does not appear. The return@with inside
            // leaves the whole click handler, because runCatching is inline.
            runCatching {
                // On the CP tab, a combo also needs CP users and at least one selected CP id.
                if (TextUtils.equals(titles[vpCurrentIndex!!], "CP")) {
                    if (userViewModel.cpUsers.value == null) {
                        return@with
                    }
                    val count = userViewModel.cpUsers.value?.size
                    if (count!! <= 0 || userViewModel.selectedCpIds.size <= 0) {
                        return@with
                    }
                }
                viewBinding.combo.show(comboId)
                binding.luckyBannerV2.setComboId(comboId)
                // Starting a combo while the guide shows stores the seen flag and stops the guide,
                // so it never returns.
                if (binding.luckyGuide.visibility == View.VISIBLE) {
                    SPUtils.getInstance("user_info_sp").put("sp_user_lucky_guide_click", true, false)
                    stopLuckyGuideAnim()
                }
            }
        }

        /** The coin balance: opens the wallet's coins tab for a result. */
        @JvmStatic
        fun onBalanceCoinClick(target: GiftListDialogFragment, v: View?) = with(target) {
            // The coins tab uses index 0, the same index the recharge paths use for coins.
            viewModel.reportClick("gift_balance_click")
            val postcard = ARouter.getInstance().build("/wallet/WalletActivity")
                .withString("index", "0")
                .withString("refer", "gift")
                .withString("label", getLabel())
            LogisticsCenter.completion(postcard)
            val intent = Intent(activity, postcard.destination)
            intent.putExtras(postcard.extras)
            startActivityForResult(intent, REQUEST_CODE_WALLET)
        }

        /** A count picked in the number popup goes into the number box; "other" opens free input for it. */
        @JvmStatic
        fun onNumberPicked(fragment: GiftListDialogFragment, context: Context, window: SelectNumPopupWindow, viewBinding: DialogGiftBinding, string: String) {
            // The combo button hides and its action is dropped before the count changes. The free
            // input writes its text into the box when sent.
            fragment.hideCombo()
            if (string == context.getString(R.string.other)) {
                val inputDialog = NumInputDialog(context)
                inputDialog.onTextSendListener = object : NumInputDialog.OnTextSendListener {
                    override fun onTextSend(text: String) {
                        viewBinding.num.text = text
                    }
                }
                inputDialog.show()
                window.dismiss()
            } else {
                viewBinding.num.text = string
                window.dismiss()
            }
        }

        /** The combo button's click: runs the pending combo send. */
        @JvmStatic
        fun onClick(viewBinding: DialogGiftBinding, fragment: GiftListDialogFragment, v: View?) {
            // Throttled to 200 ms. After hideCombo the action is null, and the tap does nothing.
            viewBinding.throttleClick(200L) {
                Log.d("--45--", "combo click-->")
                fragment.viewModel.comboAction?.invoke()
            }
        }

        /**
         * Inflates a separate binding from the owner's inflater; the fragment's own binding is the
         * lazy one above.
         */
        @JvmStatic
        fun createBinding(owner: GiftListDialogFragment): DialogGiftBinding = DialogGiftBinding.inflate(owner.layoutInflater)

        /** The balance can't cover the gift: the recharge guide opens unless one is already shown. */
        @JvmStatic
        fun onRechargeDialogRequest(fragment: GiftListDialogFragment, currency: Long?) = fragment.run {
            // Skipped while a child fragment tagged recharge_dialog exists. This guide uses an
            // empty label, unlike showBalanceNotEnough.
            if (childFragmentManager.findFragmentByTag("recharge_dialog") == null) {
                val activity = activity
                val refer = when {
                    is1v1 == true -> "1v1"
                    isCall == true -> "IM_CALL"
                    else -> "gift"
                }
                if (activity != null) {
                    RechargeGuideHelper.tryShowRechargeGuide(
                        activity, "", 0,
                        CoinNotEnoughDialogCallback(activity, 0, refer, "")
                    )
                }
                if (is1v1 == true) {
                    ReportBuilder().eventName("mate_fastpay_show")
                        .extra(if (isMater == true) "1" else "0")
                        .send()
                }
            }
        }

        /**
         * Request code for the wallet screens this panel starts.
         */
        const val REQUEST_CODE_WALLET = 40001
    }
}
