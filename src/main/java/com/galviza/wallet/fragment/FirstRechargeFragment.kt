/*
 * Shows a two-pack purchase screen and takes a payment for the chosen pack. Packs, config and load
 * state come from an activity-scoped FirstRechargeViewModel. The first two packs are bound to
 * packSuper and packMega. Selecting one copies its product id, recharge value and reward list into
 * that view model, and its observers restyle the screen. The recharge button goes through
 * goRecharge, which pays with Google or a third-party channel held in RechargeChannelViewModel,
 * via WalletViewModel. A PayResultEvent from RxBus shows a toast and, on success, finishes the
 * host activity. initView must run before initData, because the reward observer needs
 * rewardAdapter.
 */
package com.galviza.wallet.fragment

import com.galviza.wallet.data.FirstRechargeResponse
import util.putString
import com.galviza.audiolive.common.utils.runWithCheck
import app.util2.SpKv
import common.FastClickChecker
import android.animation.Animator
import android.animation.AnimatorInflater
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.gson.JsonObject
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.loadsir.ErrorWhiteTextCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.audiolive.common.utils.CountryNameResolver
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.wallet.act.WalletActivity
import com.galviza.wallet.adapter.FirstRechargeRewardAdapter
import com.galviza.wallet.data.CoinProductData
import com.galviza.wallet.data.CoinsPayChannelData
import com.galviza.wallet.data.FirstRechargePackData
import com.galviza.wallet.data.FirstRechargeRewardData
import com.galviza.wallet.data.RechargeChannelData
import com.galviza.wallet.databinding.FragmentFirstRechargePackBinding
import com.galviza.wallet.databinding.LayoutFirstRechargePackBinding
import com.galviza.wallet.viewmodel.FirstRechargeViewModel
import com.galviza.wallet.viewmodel.RechargeChannelViewModel
import com.galviza.wallet.viewmodel.WalletViewModel
import app.util2.ImageLoader
import app.util2.RxBus
import event.PaySuccessEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import event.PayResultEvent
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The companion-object functions take the fragment explicitly and do most of the work; view
 * listeners and LiveData observers in initView and initData call them.
 */
class FirstRechargeFragment : BaseFragment() {

    /**
     * Lazy, so one binding is inflated for the fragment's whole life, and onCreateView returns the
     * same root each time it is called.
     */
    private val binding: FragmentFirstRechargePackBinding by lazy {
        FragmentFirstRechargePackBinding.inflate(layoutInflater)
    }
    private val pagePreRefer: String? by lazy { readPagePreRefer(this) }
    /**
     * A null or blank "refer" argument, such as "" or "  ", becomes "other". Every report this
     * screen sends uses this value.
     */
    private val pageRefer: String by lazy {
        arguments?.getString("refer").takeUnless { it.isNullOrBlank() } ?: "other"
    }
    /**
     * Set in initView; onPackListChanged reads it, so no reward list may arrive before initView
     * has run.
     */
    private lateinit var rewardAdapter: FirstRechargeRewardAdapter
    // Whether change payment channel enable
    private val changeChannelEnable: Boolean by lazy { readChangeChannelEnable(this) }
    // Whether to display the payment channel entry
    private var showChannelViewGroup = false

    /**
     * Activity-scoped, so these view models are shared with other fragments in the same activity
     * and outlive this fragment's view.
     */
    private val firstRechargeViewModel: FirstRechargeViewModel by activityViewModels()
    private val channelViewModel: RechargeChannelViewModel by activityViewModels()
    /**
     * The factory, which carries the FIRST_RECHARGE_REFER tag, is used only when the activity has
     * no WalletViewModel yet.
     */
    private val walletViewModel: WalletViewModel by activityViewModels { createWalletViewModelFactory() }

    /**
     * -1 means nothing is selected yet. updateSelectedPack returns early when asked for this index
     * again, and skips shrinking the other tag while this is still -1.
     */
    private var lastSelectedPack = -1
    /**
     * Both animations are built once, reused on each selection, and cancelled and cleared in
     * onDestroyView.
     */
    private var animatorSetPackTag: Animator? = null
    private var animationSetPack: AnimationSet? = null

    companion object {
        /**
         * Argument key for a CoinsPayChannelData parcelable that initRechargeChannel reads.
         */
        const val ARG_PAY_CHANNEL = "payChannel"
        private const val ARG_SHOW_FIND_MORE = "showFindMore"
        const val ARG_SHOW_CHANGE_CHANNEL = "showChangeChannel"
        /**
         * Refer tag passed to the WalletViewModel factory and to both payment calls.
         */
        private const val FIRST_RECHARGE_REFER = "first_recharge"

        /** The two packs: binds them (the first selected) and asks for their product details;
         * fewer than two shows the error view. */
        @JvmStatic
        fun onPackInfoLoaded(fragment: FirstRechargeFragment, response: FirstRechargeResponse) = with(fragment) {
            val productIds = arrayListOf<String>()
            val infoList = response.infoList
            // A null, empty or single-item list shows the error view. Any pack after the second is
            // ignored.
            if (infoList.isNullOrEmpty() || infoList.size < 2) {
                showCallBack(ErrorWhiteTextCallback::class.java)
                return@with
            }
            // Index 0 is bound and selected before index 1 is bound. updateSelectedPack reads
            // packsLiveData, which already holds this response when its observer delivers it. If
            // pack 0 is already selected, for example when packs are emitted again after a reload,
            // the early return leaves the earlier product id and rewards in place.
            infoList.forEachIndexed { index, firstRechargePackData ->
                if (index == 0) {
                    // 绑定第一个包
                    bindPackView(firstRechargePackData, binding.packSuper, index)
                    updateSelectedPack(0)
                    productIds.add(firstRechargePackData.productId.toString())
                } else if (index == 1) {
                    // 绑定第二个包
                    bindPackView(firstRechargePackData, binding.packMega, index)
                    productIds.add(firstRechargePackData.productId.toString())
                }
            }
            if (productIds.isNotEmpty()) {
                // With two packs present, both ids are requested. The callback,
                // onFirstRechargeCompleted, does nothing with the details.
                walletViewModel.queryProductDetails(productIds) { onFirstRechargeCompleted(this, it) }
            }
        }

        /** Other pay channels ("next"): reports the tap, then opens the wallet and closes this host. */
        @JvmStatic
        fun onNextClick(fragment: FirstRechargeFragment, view: View?) = with(fragment) {
            runWithCheck({
                // The report is sent before leaving. extra2 is "next", and the product and channel
                // fields are read from the view models at tap time.
                ReportBuilder().eventName("social_popup_click").label("first_recharge")
                    .refer(pageRefer).extra2("next")
                    .itemId(firstRechargeViewModel.productId?.toString())
                    .extra3(channelViewModel.channelLiveData.value?.country)
                    .extra4(channelViewModel.channelLiveData.value?.payPlatform)
                    .send(true)
                val hostActivity = activity
                // Nothing happens when the activity is gone or finishing. Otherwise the wallet
                // starts and this host finishes, so Back does not return here.
                if (hostActivity != null && !hostActivity.isFinishing) {
                    WalletActivity.start(hostActivity, false)
                    hostActivity.finish()
                }
            }, this)
        }

        /** A tap on the first (super) pack selects it. */
        @JvmStatic
        fun handleClick(fragment: FirstRechargeFragment, view: View?) {
            // Pressing the pack that is already selected does nothing, because of the early return
            // in updateSelectedPack.
            runWithCheck({ fragment.updateSelectedPack(0) }, fragment)
        }

        /** The selected pack's reward list is shown. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onPackListChanged(fragment: FirstRechargeFragment?, list: List<*>?) {
            // The unchecked cast relies on rewardListLiveData holding the selected pack's
            // rewardList.
            fragment?.rewardAdapter?.submitList(list as List<FirstRechargeRewardData>?)
        }

        /** Selects the second (mega) pack. */
        @JvmStatic
        fun selectMegaPack(fragment: FirstRechargeFragment): Any = fragment.updateSelectedPack(1)

        /** The packs' product details came back; nothing more is done with them here. */
        @JvmStatic
        fun onFirstRechargeCompleted(fragment: FirstRechargeFragment, details: List<*>?) = Unit

        /** A payment's result: its toast for the product chosen here; any success closes the screen. */
        @JvmStatic
        fun onPaymentEvent(fragment: FirstRechargeFragment, it: PayResultEvent?) = with(fragment) {
              try {
                val result = it?.result
                val productId = it?.productId
                Log.d("jdoe", "FirstRechargeFragment PayResultEvent result=$result productId=$productId " +
                        "currentProductId=${firstRechargeViewModel.productId}")
                // Both ids are compared as strings. For example, a selected id 101 matches an
                // event id "101" and shows the toast. An event for another product shows no toast,
                // but a successful one still closes the screen. When both ids are null they also
                // match.
                if (productId == firstRechargeViewModel.productId?.toString()) {
                    ToastUtils2.show(if (result == true) R.string.payment_successful else R.string.payment_failed)
                }
                // On success the user info is refreshed and PaySuccessEvent is posted before
                // closing, which reports "finish_pay" rather than "close".
                if (result == true) {
                    UserInfoService.refreshUserInfo()
                    RxBus.instance.post(PaySuccessEvent())
                    closeDialog(false)
                }
              } catch (_: Throwable) {}
        }

        /** The second pack (mega) is selected. */
        @JvmStatic
        fun onPackageBannerClick(fragment: FirstRechargeFragment, view: View?) {
            runWithCheck({ selectMegaPack(fragment) }, fragment)
        }

        /** The help icon shows the rules. */
        @JvmStatic
        fun onActionClick(fragment: FirstRechargeFragment, view: View?) {
            runWithCheck({ fragment.showRulesDialog() }, fragment)
        }

        /**
         * A missing arguments bundle or key reads as false.
         */
        @JvmStatic
        fun readChangeChannelEnable(fragment: FirstRechargeFragment): Boolean =
            fragment.arguments?.getBoolean(ARG_SHOW_CHANGE_CHANNEL) == true

        /** Taps on the payment loading overlay do nothing, so nothing underneath reacts. */
        @JvmStatic
        fun onNoOpClick(view: View?) = Unit

        /** The close and top buttons close the screen and report "close". */
        @JvmStatic
        fun onContentClick(fragment: FirstRechargeFragment, view: View?) = fragment.closeDialog(true)

        @JvmStatic
        fun onRechargeClick(fragment: FirstRechargeFragment, view: View?) {
            // 防止重复点击
            if (FastClickChecker.isFastClick(2000L)) {
                return
            }
            fragment.onClickRecharge()
        }

        /**
         * Also bound to emptyView, so a tap outside the card closes the screen the same way.
         */
        @JvmStatic
        fun onCloseClick(fragment: FirstRechargeFragment, view: View?) = onContentClick(fragment, view)

        @JvmStatic
        fun createWalletViewModelFactory() = WalletViewModel.Factory(FwApp.getApplication(), FIRST_RECHARGE_REFER)

        /** The page's pre-refer, from the arguments. */
        @JvmStatic
        fun readPagePreRefer(fragment: FirstRechargeFragment): String? = fragment.arguments?.getString("bundle_pre_refer")

        @JvmStatic
        fun onLoadStateChanged(fragment: FirstRechargeFragment, state: Int?): Any {
            // State 0 shows loading and 2 shows the content. Every other value, null included,
            // shows the error view, whose reload reaches onReload.
            when(state) {
                0 -> {
                    fragment.showCallBack(LoadingCallback::class.java)
                }
                2 -> {
                    fragment.showCallBack(SuccessCallback::class.java)
                }
                else -> {
                    fragment.showCallBack(ErrorWhiteTextCallback::class.java)
                }
            }
            return Unit
        }

        /** An Int result the first-recharge screen takes no action on. */
        @JvmStatic
        fun ignoreInt(value: Int?) = Unit

        @JvmStatic
        fun onRechargeChannelChanged(f: FirstRechargeFragment, it: RechargeChannelData?) {
            // The row shows only when a channel is set and showChannelViewGroup allows it. With no
            // channel argument, initRechargeChannel posts null, so the row stays hidden even when
            // changeChannelEnable is true.
            if (it != null && f.showChannelViewGroup) {
                f.binding.llChannel.isVisible = true
                // The country code is turned into a display name using the application's
                // resources, not the fragment's.
                f.binding.tvCountry.text = CountryNameResolver.getCountryName(FwApp.instance.resources, it.country)
                ImageLoader.loadImage(f.binding.ivChannelIcon, it.payLogoUrl)
            } else {
                f.binding.llChannel.isVisible = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * initView must come first: it creates rewardAdapter and the listeners that initData's
     * observers depend on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }

    private fun initView() {
        registerLoadService(binding.clContent)
        // Initial visibility only; onRechargeChannelChanged overrides it once channelLiveData
        // emits.
        binding.llChannel.isVisible = changeChannelEnable
        binding.llChannel.setOnClickListener { onChannelClick(it) }
        rewardAdapter = FirstRechargeRewardAdapter()
        binding.rvReward.adapter = rewardAdapter
        // packSuper maps to index 0 and packMega to index 1, the same order onPackInfoLoaded binds
        // them in.
        binding.packSuper.root.setOnClickListener { handleClick(this, it) }
        binding.packMega.root.setOnClickListener { onPackageBannerClick(this, it) }
        binding.emptyView.setOnClickListener { onCloseClick(this, it) }
        binding.rechargeButton.setOnClickListener { onRechargeClick(this, it) }
        binding.ivHelp.setOnClickListener { onActionClick(this, it) }
        // 点击展示其他支付渠道按钮展示
        if (arguments?.getBoolean(ARG_SHOW_FIND_MORE) == true) {
            binding.findMore.isVisible = true
            binding.findMore.setOnClickListener { onNextClick(this, it) }
        } else {
            binding.findMore.isVisible = false
        }
        binding.ivClose.setOnClickListener { onContentClick(this, it) }
        binding.ivTop.setOnClickListener { onContentClick(this, it) }
        // The loading overlay consumes taps, so the buttons under it cannot be pressed while a
        // payment is loading.
        binding.flLoading.setOnClickListener { onNoOpClick(it) }
        // 滚动到最后一个奖励
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    /**
     * 选中任意一个包
     * @param index 选中的包的索引，从0开始
     */

    /** The channel row opens the channel list. */
    internal fun onChannelClick(view: View?) {
        showChannelList()
    }

    /**
     * Restyles both pack cards for the chosen index, stores the chosen pack in the view model, and
     * reports the selection. It runs for the automatic selection in onPackInfoLoaded as well as
     * for taps.
     */
    private fun updateSelectedPack(index: Int) {
        if (index == lastSelectedPack) {
            return
        }
        // An index outside the list, or a missing response, gives null. The view model is then
        // left as it was, but the UI is still restyled for that index.
        val pack = firstRechargeViewModel.packsLiveData.value?.infoList?.getOrNull(index)
        pack?.let {
            // productId is set at once, so the report at the end and goRecharge see it now.
            // rechargeValue and rewardList go through postValue and reach their observers later on
            // the main thread.
            firstRechargeViewModel.productId = pack.productId
            firstRechargeViewModel.rechargeValueLiveData.postValue(pack.rechargeValue)
            firstRechargeViewModel.rewardListLiveData.postValue(pack.rewardList)
        }
        // 更新背景图
        if (index == 0) {
            binding.flContent.setBackgroundResource(R.drawable.bg_red_first_recharge_dialog)
        } else {
            binding.flContent.setBackgroundResource(R.drawable.bg_purple_first_recharge_dialog)
        }
        //  更新底部按钮背景图
        val unselectedPack: LayoutFirstRechargePackBinding?
        val selectedPack: LayoutFirstRechargePackBinding?
        if (index == 0) {
            unselectedPack = binding.packMega
            selectedPack = binding.packSuper
            // 更新奖励列表背景图
            binding.rvReward.setBackgroundResource(R.drawable.bg_first_recharge_reword_list_start)
            binding.bgRechargeButton.loadAndPlay("first_recharge_button_red.svga")
        } else if (index == 1) {
            unselectedPack = binding.packSuper
            selectedPack = binding.packMega
            // 更新奖励列表背景图
            binding.rvReward.setBackgroundResource(R.drawable.bg_first_recharge_reword_list_end)
            binding.bgRechargeButton.loadAndPlay("first_recharge_button_purple.svga")
        } else {
            unselectedPack = null
            selectedPack = null
        }

        // 更新UI样式
        // 更新未选中
        try {
            // The unselected card gets weight 0.41 against 0.46 for the selected one. Of the width
            // shared by weight, the selected card then takes about 0.46/0.87, or 53%.
            unselectedPack?.apply {
                val view = root
                val viewTag = packTag
                // 更新尺寸
                val viewParams = view.layoutParams as LinearLayout.LayoutParams
                viewParams.weight = 0.41f
                view.layoutParams = viewParams
                val pack = llCard
                val constraintLayout = pack.layoutParams as ConstraintLayout.LayoutParams
                // 155:160 keeps the unselected card almost square, against 173:192 for the
                // selected one.
                constraintLayout.dimensionRatio = "155:160"
                pack.layoutParams = constraintLayout
                // 更新字体大小
                tvPackageName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
                tvRechargeValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
                tvOriginValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                // The tag is shrunk to 0.8 only when it is visible and an earlier selection
                // exists; on the first selection it keeps its scale.
                if (viewTag.isVisible && lastSelectedPack != -1) {
                    viewTag.scaleX = 0.8f
                    viewTag.scaleY = 0.8f
                }
            }
        } catch (ignore: Throwable) {}

        // 更新选中
        try {
            selectedPack?.apply {
                val itemView = root
                // 更新尺寸
                val viewParams = itemView.layoutParams as LinearLayout.LayoutParams
                viewParams.weight = 0.46f
                itemView.layoutParams = viewParams
                val pack = llCard
                val constraintLayout = pack.layoutParams as ConstraintLayout.LayoutParams
                constraintLayout.dimensionRatio = "173:192"
                pack.layoutParams = constraintLayout
                // 更新字体大小
                tvPackageName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
                tvRechargeValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
                tvOriginValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                // 更新动画
                if (animationSetPack == null) {
                    val animationScaleBig1 = ScaleAnimation(1f, 1.02f, 1f, 1.02f)
                    animationScaleBig1.duration = 150
                    val animationScaleSmall = ScaleAnimation(1.02f, 0.99f, 1.02f, 0.99f)
                    animationScaleSmall.duration = 100
                    val animationScaleBig2 = ScaleAnimation(0.99f, 1f, 0.99f, 1f)
                    animationScaleBig2.duration = 50
                    animationSetPack = AnimationSet(true).apply {
                        addAnimation(animationScaleBig1)
                        addAnimation(animationScaleSmall)
                        addAnimation(animationScaleBig2)
                    }
                }
                animationSetPack?.let { itemView.startAnimation(it) }
                // The selected card's tag is enlarged to 1.25 before its animator starts, and only
                // when the tag is visible, that is, when the pack has an extraUrl.
                if (packTag.isVisible) {
                    packTag.scaleX = 1.25f
                    packTag.scaleY = 1.25f
                    playPackTagAnimation(packTag)
                }
            }
        } catch (ignore: Throwable) {}
        // Recorded after styling, so a later call with the same index returns early.
        lastSelectedPack = index
        ReportBuilder().eventName("social_popup_click").label("first_recharge")
            .refer(pageRefer).extra2("click_package")
            .itemId(firstRechargeViewModel.productId?.toString())
            .extra3(channelViewModel.channelLiveData.value?.country)
            .extra4(channelViewModel.channelLiveData.value?.payPlatform)
            .send(true)
    }

    /** The channel passed in the arguments, or none, becomes the chosen recharge channel. */
    internal fun initRechargeChannel() {
        // From API 33 (TIRAMISU) the class-typed getParcelable is used; older versions use the
        // untyped call.
        val payChannelData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                ARG_PAY_CHANNEL, CoinsPayChannelData::class.java
            )
        } else {
            arguments?.getParcelable<CoinsPayChannelData>(ARG_PAY_CHANNEL)
        }
        if (payChannelData == null) {
            // No channel argument: the row may show, but the LiveData is cleared to null, so
            // goRecharge later treats the channel as unset.
            showChannelViewGroup = changeChannelEnable
            channelViewModel.channelLiveData.postValue(null)
        } else {
            // Channel code "3", the code this class pairs with GoogleInAppBilling, hides the
            // channel row even when changing channels is enabled.
            showChannelViewGroup = changeChannelEnable
                    && payChannelData.payChannelCode != "3"
            channelViewModel.channelLiveData.postValue(
                RechargeChannelData(
                    payChannelData.country,
                    payChannelData.paymentDetail,
                    payChannelData.payType,
                    payChannelData.payChannelCode,
                    payChannelData.payChannel,
                    payChannelData.payLogoUrl,
                    payChannelData.payPlatform
                )
            )
        }
    }

    private fun initData() {
        // The loads are requested before the observers below exist. LiveData hands each new
        // observer the latest value, so results that arrive first are not lost.
        firstRechargeViewModel.loadPacks()
        firstRechargeViewModel.loadConfig()
        // Its postValue is delivered later on the main thread, after the channel observer below is
        // registered.
        initRechargeChannel()

        // 处理收到的不同支付渠道逻辑
        channelViewModel.channelLiveData.observe(viewLifecycleOwner) {
            onRechargeChannelChanged(this, it)
        }

        // 选定支付渠道后拉起充值
        channelViewModel.confirmChannelLiveData.observe(viewLifecycleOwner) {
            goRecharge()
        }

        // 渠道列表为空时重新加载
        channelViewModel.channelListLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                firstRechargeViewModel.loadConfig()
            }
        }

        firstRechargeViewModel.packsLiveData.observe(viewLifecycleOwner) { onPackInfoLoaded(this, it) }
        firstRechargeViewModel.rewardListLiveData.observe(viewLifecycleOwner) { onPackListChanged(this, it) }
        firstRechargeViewModel.rechargeValueLiveData.observe(viewLifecycleOwner) {
            bindRechargeButton(it)
        }
        firstRechargeViewModel.loadStatusLiveData.observe(viewLifecycleOwner) { onLoadStateChanged(this, it) }
        walletViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.flLoading.isVisible = it
        }
        // Events are delivered on the main thread because onPaymentEvent touches views and
        // LiveData values. The subscription is handed to addDisposable.
        addDisposable(
            RxBus.instance.toFlowable(PayResultEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPaymentEvent(this, it) }
        )
    }

    private fun onClickRecharge() {
        // Without guided channel selection, the Google channel (code "3") is posted and recharge
        // starts at once.
        if (!firstRechargeViewModel.guideSelectChannel) {
            // 不受“引导客户选择充值方式”控制，使用google支付
            channelViewModel.channelLiveData.postValue(
                RechargeChannelData(
                    payChannelCode = "3",
                    payPlatform = "GoogleInAppBilling",
                )
            )
            goRecharge()
        } else {
            // 受“引导客户选择充值方式”控制
            if (changeChannelEnable) {
                goRecharge()
            } else {
                showChannelList()
            }
        }
        // The "get" report is sent after either branch and reads the channel as it stands at that
        // moment.
        ReportBuilder().eventName("social_popup_click").label("first_recharge")
            .refer(pageRefer).extra2("get")
            .itemId(firstRechargeViewModel.productId?.toString())
            .extra3(channelViewModel.channelLiveData.value?.country)
            .extra4(channelViewModel.channelLiveData.value?.payPlatform)
            .send(true)
    }

    private fun goRecharge() {
        // filterPassed gates every payment path; when it is false only a toast is shown.
        if (!firstRechargeViewModel.filterPassed) {
            ToastUtils2.show(R.string.first_recharge_filter_fail)
            return
        }
        // A null productId, meaning no pack was ever stored, makes this do nothing.
        firstRechargeViewModel.productId?.let { productId ->
            val channel = channelViewModel.channelLiveData.value
            // No channel: guided selection opens the list and stops. Otherwise Google is recorded
            // as the channel and Google pay starts.
            if (channel == null) {
                if (firstRechargeViewModel.guideSelectChannel) {
                    showChannelList()
                    return
                }
                channelViewModel.channelLiveData.postValue(
                    RechargeChannelData(
                        payChannelCode = "3",
                        payPlatform = "GoogleInAppBilling",
                    )
                )
                googlePay(productId.toString())
                return
            }
            // Code "3" pays with Google. Any other code goes to the third-party path with that
            // channel.
            if (channel.payChannelCode == "3") {
                // 用户最终选择了google支付
                googlePay(productId.toString())
            } else {
                // 用户最终选择了第三方支付
                thirdPay(productId.toString(), channel)
            }
        }
    }

    private fun bindRechargeButton(rechargeValue: String) {
        val sb = SpannableStringBuilder()
        // The order flips for RTL: in RTL the 20 dp "get" text comes first and the 16 dp currency
        // follows. In LTR, with currency "USD" and value "0.99", the button reads "USD " at 16 dp,
        // then recharge_s_get formatted with "0.99" at 20 dp. The true argument makes both sizes
        // dp.
        if (ScreenUtils.isRtlLayout()) {
            val boostSpanGet= AbsoluteSizeSpan(20, true)
            sb.inSpans(boostSpanGet) {
                append(getString(R.string.recharge_s_get, rechargeValue))
            }
            val boostSpan = AbsoluteSizeSpan(16, true)
            sb.inSpans(boostSpan) {
                append(firstRechargeViewModel.currency)
                append(" ")
            }
        } else {
            val boostSpanGet= AbsoluteSizeSpan(16, true)
            sb.inSpans(boostSpanGet) {
                append(firstRechargeViewModel.currency)
                append(" ")
            }
            val boostSpan = AbsoluteSizeSpan(20, true)
            sb.inSpans(boostSpan) {
                append(getString(R.string.recharge_s_get, rechargeValue))
            }
        }
        // An immutable copy of the built text is set on the button.
        binding.rechargeButton.text = SpannedString(sb)
    }

    /**
     * The binding parameter is one pack card's layout and shadows the fragment's binding. Index 0
     * gets the red styling and any other index the purple.
     */
    private fun bindPackView(pack: FirstRechargePackData,
                             binding: LayoutFirstRechargePackBinding,
                             index: Int
    ) {
        val imageView = binding.icon
        val tvOrigin = binding.tvOriginValue
        val tvRechargeValue = binding.tvRechargeValue
        val tvValue = binding.tvValue
        val tvDiscount = binding.tvDiscount
        val tagView = binding.packTag
        val tagBg = binding.ivTagBg
        ImageLoader.loadImage(imageView, pack.productIcon)
        // The tag image shows only for a non-blank extraUrl.
        if (!pack.extraUrl.isNullOrBlank()) {
            tagView.isVisible = true
            ImageLoader.loadImage(tagView, pack.extraUrl)
        } else {
            tagView.isVisible = false
        }
        // An all-whitespace discountDesc still counts as present here. When there is none, the
        // views are made invisible, not gone, so the card keeps its layout space.
        if (!pack.discountDesc.isNullOrEmpty()) {
            tagBg.isVisible = true
            tvDiscount.isVisible = true
            tvDiscount.text = pack.discountDesc
            tagBg.setImageResource(
                if (index == 0) {
                    R.drawable.bg_btn_ff1068_ff1694_ffe5c6
                } else {
                    R.drawable.bg_b0a3ff_8348ff_ffb4e5
                }
            )
        } else {
            tvDiscount.isInvisible = true
            tagBg.isInvisible = true
        }
        binding.llCard.setBackgroundResource(
            if (index == 0) {
                R.drawable.bg_first_recharge_back1
            } else {
                R.drawable.bg_first_recharge_back2
            }
        )
        binding.tvPackageName.text = pack.productTitle
        tvValue.text = firstRechargeViewModel.currency
        tvRechargeValue.text = pack.rechargeValue
        if (index == 0) {
            tvValue.setTextColor(ResourcesCompat.getColor(resources, R.color.color_ff4593, null))
            tvRechargeValue.setTextColor(ResourcesCompat.getColor(resources, R.color.color_ff4593, null))
        } else {
            tvValue.setTextColor(ResourcesCompat.getColor(resources, R.color.color_7862ff, null))
            tvRechargeValue.setTextColor(ResourcesCompat.getColor(resources, R.color.color_7862ff, null))
        }
        // The original price is struck through and shown as currency plus space plus actualValue,
        // for example "USD 1.99".
        tvOrigin.paint.flags = tvOrigin.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvOrigin.text = firstRechargeViewModel.currency + " " + pack.actualValue
        // In RTL the tag background is mirrored horizontally.
        if (ScreenUtils.isRtlLayout()) {
            tagBg.scaleX = -1f
        }
    }

    private fun googlePay(productId: String) {
        // The product id fills both CoinProductData arguments. activity may be null here, and it
        // is passed on as it is.
        walletViewModel.payWithGoogle(
            CoinProductData(productId, productId),
            activity,
            FIRST_RECHARGE_REFER)
    }

    private fun thirdPay(productId: String, channel: RechargeChannelData) {
        val product = CoinProductData(productId, productId)
        // The chosen channel is converted to the coin-channel form WalletViewModel expects.
        val channelData = channel.mapToCoinChannel()
        walletViewModel.payWithThirdChannel(product, channelData, activity, FIRST_RECHARGE_REFER)
    }

    // 显示规则dialog
    private fun showRulesDialog() {
        val builder = CommonDialog.Builder(requireContext())
        val params = builder.params
        builder.setTitle(R.string.conditions_of_participation)
        // The three condition strings are joined with line breaks into one message.
        params.messageText = (getString(R.string.first_recharge_condition1)
                + "\n"
                + getString(R.string.first_recharge_condition2)
                + "\n"
                + getString(R.string.first_recharge_condition3))
        builder.setGravity(Gravity.START)
        // The negative button is cleared, so OK is the only button.
        builder.setNegativeButton(null as String?, null)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
        }
        params.backgroundRes = R.drawable.bg_call_bottom_dialog
        // Closed only by its button, and shown at the bottom of the screen.
        builder.setCancelable(false)
        // show() may return null, so the gravity is set only when a window is available.
        builder.show()?.window?.setGravity(Gravity.BOTTOM)
    }


    /**
     * 显示支付渠道列表
     */
    private fun showChannelList() {
        // The country comes from the chosen channel when channel changing is enabled, and
        // otherwise from the packs response. The last argument is the negation of
        // changeChannelEnable.
        RechargeChannelListDialogFragment.show(
            childFragmentManager,
            if (changeChannelEnable) {
                channelViewModel.channelLiveData.value?.country
            } else {
                firstRechargeViewModel.packsLiveData.value?.country
            },
            !changeChannelEnable
        )
    }

    private fun closeDialog(reportFinish: Boolean) {
        // "close" marks a close by the user and "finish_pay" a close after a successful payment.
        ReportBuilder()
            .eventName("social_popup_close")
            .refer(pageRefer)
            .label("first_recharge")
            .actionParam(if (reportFinish) "close" else "finish_pay")
            .itemId(firstRechargeViewModel.productId?.toString())
            .extra3(channelViewModel.channelLiveData.value?.country)
            .extra4(channelViewModel.channelLiveData.value?.payPlatform)
            .send(true)
        // The whole host activity is finished, not just this fragment.
        activity?.finish()
    }

    private fun playPackTagAnimation(tag: View) {
        // Nothing happens when the activity is null or finishing. The animator is inflated once,
        // then retargeted to the given tag and restarted; errors are swallowed.
        activity?.apply {
            if (isFinishing) {
                return@apply
            }
            try {
                if (animatorSetPackTag == null) {
                    animatorSetPackTag = AnimatorInflater.loadAnimator(this,
                        R.animator.first_recharge_pack_tag_set)
                }
                animatorSetPackTag?.setTarget(tag)
                animatorSetPackTag?.start()
            } catch (ignore: Throwable) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported each time the fragment is created, including re-creation.
        ReportBuilder().eventName("social_popup_show").refer(pageRefer)
            .label("first_recharge")
            .send(true)
            try {
            // 记录最新的结果
            val jsonObject = JsonObject()
            val now = System.currentTimeMillis()
            // The date uses the "dd/MM/yyyy" pattern with the default locale and time zone. It is
            // stored with result 1 as JSON in the "user_info_sp" store. Any failure is ignored.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy").format(Date(now))
            jsonObject.addProperty("date", dateFormat.orEmpty())
            jsonObject.addProperty("result",
                1)
            val jsonStr = jsonObject.toString()
            SpKv.getInstance("user_info_sp")
                .putString("show_first_recharge_result", jsonStr, false)
            } catch (e: Throwable) {}
    }

    override fun onDestroyView() {
        // Both animations are cancelled and cleared so a new view builds fresh ones and the
        // animator stops targeting the old tag view.
        animatorSetPackTag?.cancel()
        animatorSetPackTag = null
        animationSetPack?.cancel()
        animationSetPack = null
        super.onDestroyView()
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Only the packs are reloaded here; the config is not.
        firstRechargeViewModel.loadPacks()
    }
}
