/*
 * Shows the coin-package recharge screen: a balance line, a three-column grid of coin packages, a
 * spinning refresh button and, on the wallet page, a recharge banner. It reads its refer,
 * pre-refer and pay channel from the arguments in onCreate, and those values then key the view
 * models it shares with the activity. On the wallet page it also subscribes to payment results.
 * onViewCreated starts the coin load and wires the activity view model's LiveData to the views and
 * dialogs. A tapped package opens the new-package sheet first, if it has one, and then the pay
 * channel sheet, with tap reports sent along the way.
 */
package com.galviza.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.utils.throttleClick
import com.galviza.framework.base.FwApp
import com.galviza.wallet.adapter.CoinListAdapter
import com.galviza.wallet.api.CoinListResponse
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.databinding.FragmentCoinsBinding
import com.galviza.wallet.viewmodel.PayChannelViewModel
import com.galviza.wallet.viewmodel.WalletRechargeBackViewModel
import com.galviza.wallet.viewmodel.WalletViewModel
import app.util2.RxBus
import com.galviza.wallet.viewmodel.createKeyedViewModelLazy
import event.PayResultEvent
import io.reactivex.android.schedulers.AndroidSchedulers

class CoinsFragment : BaseFragment() {
    /**
     * The factory reads pageRefer lazily, so this must not be touched before onCreate fills it. If
     * the activity already holds a WalletViewModel, that instance is returned and this factory's
     * refer is not used.
     */
    private val activityViewModel by activityViewModels<WalletViewModel> { createActivityViewModelFactory(this) }

    // Shared with the activity, keyed by the page refer.
    private val payChannelViewModel: PayChannelViewModel by createKeyedViewModelLazy(
        { pageRefer },
        PayChannelViewModel::class,
        { requireActivity().viewModelStore },
        { PayChannelViewModel.Factory(pageRefer) }
    )

    /**
     * Uses the default factory, so it is shared with any other fragment of the same activity that
     * asks for this type.
     */
    private val walletRechargeBackViewModel by activityViewModels<WalletRechargeBackViewModel>()
    internal var pageRefer: String? = null
    private var pagePreRefer: String? = null
    /**
     * Built on first use through process, which binds each item tap to this fragment's throttled
     * handler.
     */
    private val listAdapter by lazy { process(this) }
    /**
     * Inflated once per fragment instance. Every onCreateView returns this same root, and the
     * non-view callbacks (onDestroy, refresh) reach the views through it.
     */
    internal val binding by lazy {
        FragmentCoinsBinding.inflate(layoutInflater)
    }
    private var thirdPayChannel: PayChannel? = null

    /**
     * The arguments must be read before payChannelViewModel is touched, because its key and
     * factory both read pageRefer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pagePreRefer = it.getString("bundle_pre_refer")
            pageRefer = it.getString("refer")
            thirdPayChannel = it.getParcelable("arg_third_pay_channel")
        }
        // Creates the shared pay channel view model up front.
        payChannelViewModel
        // Only the wallet page listens for payment results, and each event reloads the
        // recharge-back banner data.
        if (pageRefer == WALLET) {
            RxBus.Holder.instance.toFlowable(PayResultEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { `initRequestObservers$lambda$4`(this@CoinsFragment, it) }.run {
                    // The subscription is handed to the base class's disposable holder rather than
                    // kept in a field here.
                    addDisposable(this)
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  = binding.root

    /**
     * Stops the long refresh spin so the animator does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.refresh.animate().cancel()
    }

    /**
     * Runs the same reloads as refreshAll, except that pay channels load with false instead of
     * true.
     */
    override fun onReload(retryView: View?) {
        activityViewModel.taskQueue.enqueue(com.galviza.wallet.viewmodel.RoomNameCache(activityViewModel))
        activityViewModel.refreshBalance(false)
        activityViewModel.loadCoins(pageRefer)
        payChannelViewModel.loadPayChannels(false)
        if (pageRefer == WALLET) {
            walletRechargeBackViewModel.loadRechargeBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is registered with the base class's load service, which calls onReload on
        // retry.
        registerLoadService(binding.list)

        with(binding) {
            // The recharge-back row shows only on the wallet page.
            ll.isVisible = pageRefer == WALLET

            val layoutManager = GridLayoutManager(context, 3)
            list.adapter = listAdapter
            list.layoutManager = layoutManager

            // The click is routed through onRefreshViewClick, which throttles repeated taps.
            refresh.setOnClickListener { onRefreshViewClick(this) }
            helpCenter.setOnClickListener { onHelpClicked(it) }
            if (pageRefer == WALLET){
                val rechargeBackViewModel = walletRechargeBackViewModel
                rechargeBackViewModel.bannerImage.observe(viewLifecycleOwner) {
                    loadRechargeBanner(it)
                }
                // The banner's link is bound as its click target through the companion bridge each
                // time the link changes.
                rechargeBackViewModel.bannerLink.observe(viewLifecycleOwner) { `initRequestObservers$lambda$3`(this@CoinsFragment, it) }
            }
        }

        activityViewModel.run {
            // The first coin load is started here, and its result arrives through
            // coinListLiveData.
            loadCoins(this@CoinsFragment.pageRefer)
            refreshEvent.observe(viewLifecycleOwner) { onCoinsUpdate(this@CoinsFragment, it) }
            gpPayFail.observe(viewLifecycleOwner) { showGpPayFailDialog(it) }
            loading.observe(viewLifecycleOwner){ setProgressVisible(it) }
            thirdPayFail.observe(viewLifecycleOwner) {
                showPayFailThird(it)
            }
            account.observe(viewLifecycleOwner) {
                bindBalance(it)
            }
            callBackClass.observe(viewLifecycleOwner) {
                // Posted to the list so the callback dialog is shown on a later main-loop pass
                // rather than inside the observer.
                binding.list.post { showCallBack(it) }
            }
            // true starts the spin and false stops it and resets it to upright.
            refreshing.observe(viewLifecycleOwner) { animateRefresh(it) }
            coinListLiveData.observe(viewLifecycleOwner) { submitCoinList(it) }
        }
        activityViewModel.autoPayProductId.observe(viewLifecycleOwner){ autoOpenPayChannel(it) }
        activityViewModel.refreshPayChannel.observe(viewLifecycleOwner){ autoRefreshPayChannel(it) }
    }

    /**
     * Reloads the room name cache, balance, coins, pay channels and, on the wallet page, the
     * recharge-back data; the coin-update event calls it after a payment.
     */
    fun refreshAll() {
        activityViewModel.taskQueue.enqueue(com.galviza.wallet.viewmodel.RoomNameCache(activityViewModel))
        activityViewModel.refreshBalance(false)
        activityViewModel.loadCoins(pageRefer)
        payChannelViewModel.loadPayChannels(true)
        if (pageRefer == WALLET) {
            walletRechargeBackViewModel.loadRechargeBack()
        }
    }

    private fun submitCoinList(result: List<CoinListResponse>?) {
        // The callback runs after the diff is applied, so the grid jumps to the first package once
        // the new list is in place.
        listAdapter.submitList(result) {
            binding.list.scrollToPosition(0)
        }
    }

    private fun bindBalance(data: UserAccount) {
        binding.balance.text = data.coinsBalance.formatNumber()
    }

    /**
     * Passes the tap through throttleClick with a 1500 ms window before refreshing.
     */
    private fun onRefreshViewClick(binding: FragmentCoinsBinding) {
        binding.throttleClick(1500L) {
            onRefreshClicked()
        }
    }

    private fun onRechargeBackEvent(event: PayResultEvent){
        walletRechargeBackViewModel.loadRechargeBack()
    }

    /**
     * Refreshes only the room name cache and the balance, not the coin list or the pay channels,
     * and reports the tap.
     */
    private fun onRefreshClicked() {
        activityViewModel.taskQueue.enqueue(com.galviza.wallet.viewmodel.RoomNameCache(activityViewModel))
        activityViewModel.refreshBalance(false)
        ReportBuilder()
            .eventName("wallet_coin_refresh_click")
            .send()
    }

    internal fun bindRechargeBannerClick(url: String) {
        binding.rechargeBanner.setOnClickListener { onViewClick(it, url) }
    }

    private fun loadRechargeBanner(url: String) {
        binding.rechargeBanner.loadImageDefault(url,
            0, R.drawable.ic_default_long)
    }

    /**
     * The fail count is put in the arguments as text, so a count of 2 arrives as "2".
     */
    private fun showPayFailThird(failCountOrderId: Pair<Int, String>) {
        val failCount =  failCountOrderId.first.toString()
        val orderId = failCountOrderId.second
       PayFailThirdFragment().run {
           arguments = Bundle().apply {
               putString("failCount", failCount)
               putString("orderId", orderId)
           }
           showSafe(this@CoinsFragment.childFragmentManager,"pay_fail_third")
       }
    }

    /**
     * Searches the currently loaded list for the product. If the list is not loaded yet or no item
     * matches, no sheet opens and pay channels are not reloaded.
     */
    private fun autoOpenPayChannel(productId: String) {
        val response =  activityViewModel.coinListLiveData.value?.firstOrNull {
            it.productId==productId
        }
        response?.also {
            payChannelViewModel.loadPayChannels(true)
            // Passes "auto" as the source, where a manual tap passes "click", and does not pass
            // hideOfficialPay.
            PayChannelDialogFragment.create(
                response,0, "auto", pageRefer, pagePreRefer
            ).show(childFragmentManager,"pay_channel")
        }
    }

    private fun autoRefreshPayChannel(refresh : Boolean){
        if (refresh)payChannelViewModel.loadPayChannels(true)
    }

    /**
     * type is always 0 from this screen, and code and order id come from the pair in that order.
     */
    private fun showGpPayFailDialog(codeOrderId: Pair<Int, String>) {
        GpPayFailDialogFragment().run {
            arguments = Bundle().apply {
                putInt("code", codeOrderId.first)
                putInt("type", 0)
                putString("orderId", codeOrderId.second)
            }
            show(this@CoinsFragment.childFragmentManager,"gp_fail_dialog")
        }
    }

    /**
     * Item taps go through a 1000 ms throttle before any sheet opens.
     */
    private fun dispatchCoinListResponse(response: CoinListResponse) {
        throttleClick(1000L) {
            onCoinPackageClicked(response)
        }
    }

    internal fun onCoinPackageClicked(response: CoinListResponse) {
        // A package flagged as new whose newPackage list is null opens nothing at all.
        if (response.isNewPackage()) {
            response.newPackage?.let {
                // Copied into an ArrayList because putParcelableArrayList requires one.
                val list = ArrayList(it)
                NewPackageFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("ARG_LIST", list)
                        putParcelable("param2", response)
                    }
                    // Closing through the new-package sheet's callback leads on to the normal pay
                    // channel sheet for the same package.
                    callback = { showPayChannelDialog(response) }
                }.show(childFragmentManager,"newpack")
            }
        } else {
            showPayChannelDialog(response)
        }
    }

    private fun showPayChannelDialog(response: CoinListResponse) {
        val refer = this.pageRefer
        val preRefer = this.pagePreRefer
        val hideOfficialPay = response.hideOfficialPay
        // The package's hideOfficialPay flag is forwarded, so the sheet can leave out that channel
        // for this item.
        PayChannelDialogFragment.create(
            response,0, "click", refer, preRefer, hideOfficialPay
        ).show(childFragmentManager,"pay_channel")
        // One tap sends three reports: a click event with product and price, a pay action through
        // the view model, and a coin-package event labeled with the coin count.
        ReportBuilder()
            .eventName("wallet_coin_recharge_click")
            .itemId(response.productId)
            .label(response.price.toString())
            .send()
        activityViewModel.reportPayAction("coin_click", response.productId)
        ReportBuilder("pay_coinpackage_click")
            .refer(pagePreRefer)
            .label(response.coins)
            .send(true)
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progress.isVisible = visible
    }

    private fun animateRefresh(isRefreshing: Boolean) {
        if (isRefreshing) {
            // rotation sets an absolute target, so 360000 degrees over 800000 ms gives 1000 turns
            // at 800 ms each. The linear interpolator keeps the speed even, with no ease at either
            // end.
            binding.refresh.animate().apply {
                rotation(360000f)
                interpolator = LinearInterpolator()
                duration = 800_000
            }.start()
        } else {
            binding.refresh.let {
                // The spin is cancelled and the angle reset to 0, so the next spin starts again
                // from upright.
                it.animate().cancel()
                it.rotation = 0f
            }
        }
    }

    companion object {
        /** The recharge banner opens its link. */
        @JvmStatic
        fun onViewClick(view: View?, url: String) {
            // Opens nothing if the router is null; the view is not used.
            AppHelper.getRouter()?.openUri(url, null)
        }

        /** The coin packages' adapter: a tap goes to the package's payment. */
        @JvmStatic
        fun process(fragment: CoinsFragment) = with(fragment) {
            CoinListAdapter {
                dispatchCoinListResponse(it)
            }.apply { setHasStableIds(true) }
        }

        /** The third-party payment failed again: the failure page (fail count, order id). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun showPayFailThird(fragment: CoinsFragment, failCountOrderId: Pair<*, *>) =
            fragment.showPayFailThird(failCountOrderId as Pair<Int, String>)

        /** The recharge banner's link: the banner opens it. */
        @JvmStatic
        fun `initRequestObservers$lambda$3`(fragment: CoinsFragment, url: String): Any = fragment.bindRechargeBannerClick(url)

        /** A payment's result, for the wallet page. */
        @JvmStatic
        fun `initRequestObservers$lambda$4`(fragment: CoinsFragment, event: PayResultEvent): Any = fragment.onRechargeBackEvent(event)

        /** Hands a value on to the screen's function (the shared event handler's form). */
        @JvmStatic
        fun invokeFunction1(function: CoinsFunction, value: Any?) = function.invoke(value)

        /**
         * Gives WalletViewModel the application and this fragment's refer, read at the moment the
         * view model is first created.
         */
        @JvmStatic
        fun createActivityViewModelFactory(fragment: CoinsFragment) = WalletViewModel.Factory(FwApp.getApplication(), fragment.pageRefer)

        /** A web payment finished: the balance, coins and pay channels reload. */
        @JvmStatic
        fun onCoinsUpdate(fragment: CoinsFragment, finished: Boolean?) = fragment.refreshAll()

        /**
         * The view argument is ignored; this forwards the binding to the throttled refresh
         * handler.
         */
        @JvmStatic
        fun onRefreshViewClick(binding: FragmentCoinsBinding, fragment: CoinsFragment, v: View?) = fragment.onRefreshViewClick(binding)

        /**
         * Inflates a new binding on each call, separate from the fragment's lazy binding.
         */
        @JvmStatic
        fun newViewBinding(owner: CoinsFragment): FragmentCoinsBinding = FragmentCoinsBinding.inflate(owner.layoutInflater)

        /** The help-center button opens the help page and reports the tap. */
        @JvmStatic
        fun onHelpClicked(view: View?) {
            // If the service lookup returns null, no page opens but the tap is still reported.
            ServiceLocator.getService(UIBusService::class.java)
                ?.openUri("melnorix://melnorix/dynamicLink?id=11", null)
            ReportBuilder()
                .eventName("wallet_coin_help_click")
                .send()
        }

        /** Opens the pay channel sheet for the chosen coin item, as the new-pack sheet's callback does. */
        @JvmStatic
        fun showPayChannelDialog(response: CoinListResponse?, fragment: CoinsFragment?) {
            // Does nothing when either the item or the fragment is null.
            if (response != null) fragment?.showPayChannelDialog(response)
        }


        const val DIALOG = "dialog"
        /**
         * pageRefer is compared with this value to turn on the wallet-only banner, the
         * payment-result subscription and the recharge-back reloads.
         */
        const val WALLET = "wallet"
        const val _1V1 = "1v1"
        const val _1V1_MATCH = "1v1_match"
        const val _1V1_RECOMMEND = "1v1_recommend"

        @JvmStatic
        fun newInstance(
            refer: String?,
            prerefer: String?,
            thirdPayChannel: PayChannel?
        ): CoinsFragment = CoinsFragment()
            .apply {
                // The keys match the ones onCreate reads, so a refer or pre-refer passed as null
                // stays null there.
                arguments = Bundle().apply {
                    putString("refer", refer)
                    putString("bundle_pre_refer", prerefer)
                    putParcelable("arg_third_pay_channel", thirdPayChannel)
                }
            }
    }
}
