/*
 * Shows a list of recharge packages with a head banner and a load-state page, and opens a
 * payment-channel dialog when a package is tapped or when the wallet view model emits a product
 * id. Three activity-scoped view models feed it: RechargeBackModel supplies the banner, list and
 * page state; WalletViewModel supplies failed-order events, the pay progress flag, SKU queries and
 * the coin list; PayChannelViewModel loads channels. onCreate reads the arguments and creates the
 * channel model before onViewCreated wires the observers, and onReload requests both sources
 * again.
 */
package com.galviza.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.wallet.data.RechargeBackInfo
import com.galviza.framework.base.FwApp
import com.galviza.wallet.adapter.RechargeListAdapter
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.databinding.FragmentRechargeBackBinding
import com.galviza.wallet.viewmodel.PayChannelViewModel
import com.galviza.wallet.viewmodel.RechargeBackModel
import com.galviza.wallet.viewmodel.WalletViewModel
import com.galviza.wallet.viewmodel.createKeyedViewModelLazy

class RechargeBackFragment : BaseFragment() {

    /**
     * The factory lambda runs only on first access, after construction has set refer, so the model
     * gets "rechargePackage" although refer is declared further down.
     */
    private val rechargeBackModel by activityViewModels<RechargeBackModel> { createRechargeBackModelFactory(this) }
    private val activityViewModel by activityViewModels<WalletViewModel> { createActivityViewModelFactory(this) }
    /**
     * Stored in the activity's ViewModelStore under the key refer, so a request to that store with
     * the same key returns this instance.
     */
    private val payChannelViewModel: PayChannelViewModel by createKeyedViewModelLazy(
        { refer },
        PayChannelViewModel::class,
        { requireActivity().viewModelStore },
        { PayChannelViewModel.Factory(refer, "rechargePackage") }
    )
    /**
     * Filled from the "arg_third_pay_channel" argument in onCreate; null when newInstance was
     * given no channel.
     */
    private var thirdPayChannel: PayChannel? = null
    private var refer: String = "rechargePackage"

    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root view each time
     * it is called.
     */
    private val binding by lazy { FragmentRechargeBackBinding.inflate(layoutInflater) }
    private val listAdapter by lazy {
        // Each tapped row goes through the companion's onRechargeBackInfo with this fragment as
        // receiver.
        RechargeListAdapter { onRechargeBackInfo(it, this) }.apply {
            setHasStableIds(true)
        }
    }

    companion object {
        /** A package tapped: its payment channels open (throttled) and the tap is reported. */
        @JvmStatic
        fun onRechargeBackInfo(rechargeBackInfo: RechargeBackInfo?, fragment: RechargeBackFragment) = with(fragment) {
            // A null item is ignored: no dialog, no report.
            rechargeBackInfo ?: return@with
            runThrottled(1000L) {
                // Mode 0 and source "click" mark a user tap; the productIdEvent path opens the
                // same dialog with "auto".
                PayChannelDialogFragment.create(rechargeBackInfo, 0, "click", refer)
                    .show(childFragmentManager, "pay_channel")

                ReportBuilder()
                    .eventName("wallet_recharge_back_click")
                    .itemId(rechargeBackInfo.productId)
                    .label(rechargeBackInfo.amount.toString())
                    .send()
                activityViewModel.reportPayEvent("coin_click", rechargeBackInfo.productId)
            }
        }

        @JvmStatic
        fun createActivityViewModelFactory(fragment: RechargeBackFragment) = WalletViewModel.Factory(FwApp.getApplication(), fragment.refer)

        @JvmStatic
        fun createRechargeBackModelFactory(fragment: RechargeBackFragment) = with(fragment) {
            RechargeBackModel.Factory(FwApp.getApplication(), refer)
        }

        @JvmStatic
        fun newBinding(owner: RechargeBackFragment): FragmentRechargeBackBinding = FragmentRechargeBackBinding.inflate(owner.layoutInflater)

        /** Shows the load-state page [callback] (a LoadSir callback class), once the list has laid out. */
        @JvmStatic
        fun showLoadCallback(f: RechargeBackFragment, callback: Class<*>) {
            // The cast is unchecked because of type erasure, so callers must pass a LoadSir
            // Callback subclass.
            @Suppress("UNCHECKED_CAST")
            f.showCallBack(callback as Class<out com.kingja.loadsir.callback.Callback>)
        }

        @JvmStatic
        fun newInstance(from: String, payChannel: PayChannel?): RechargeBackFragment {
            return RechargeBackFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_third_pay_channel", payChannel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        thirdPayChannel = arguments?.getParcelable("arg_third_pay_channel")
        // Forces the lazy view model to be created
        payChannelViewModel
        // Tags the wallet model's coin list with this page's source before any observer runs.
        activityViewModel.coinListSource = refer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onReload(v: View?) {
        // The loading page shows first; the package model re-inits, and the channel load passes
        // false, unlike the true used by the auto-open path.
        showCallBack(LoadingCallback::class.java)
        rechargeBackModel.init()
        payChannelViewModel.loadData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any showCallBack, which switches pages inside binding.con.
        registerLoadService(binding.con)
        binding.list.adapter = listAdapter
        with(activityViewModel) {
            // A failed Google order: (code, orderId).
            errorEvent.observe(viewLifecycleOwner) {
                // The event is a pair: first is the error code, second the order id.
                val code = it.first
                val orderId = it.second
                val dialog = GpPayFailDialogFragment()
                val bundle = Bundle()
                bundle.putInt("code", code)
                bundle.putInt("type", 0)
                bundle.putString("orderId", orderId)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "gp_fail_dialog")
            }
            // loading
            payLoadingLiveData.observe(viewLifecycleOwner) {
                // The spinner stays shown for as long as the last emitted value is true.
                binding.progress.isVisible = it
            }
        }
        with(rechargeBackModel) {
            // message carries the page's head banner url.
            message.observe(viewLifecycleOwner) {
                // The default drawable serves as both the placeholder and the error image.
                binding.banner.loadImageOrHide(it, R.drawable.ic_default, R.drawable.ic_default)
            }
            // 充值列表展示
            rechargeBackInfos.observe(viewLifecycleOwner) { list ->
                listAdapter.submitList(list) {
                    // Runs once the diff is applied, so the list returns to the top after each
                    // refresh.
                    binding.list.scrollToPosition(0)
                }
                // SKU details are requested for every product id as a string, so 1001 becomes
                // "1001".
                activityViewModel.querySkuDetails(list!!.map { it.productId.toString() })
            }
            // 加载状态
            pageState.observe(viewLifecycleOwner) { state ->
                binding.bg.isVisible = state == SuccessCallback::class.java
                // Posted so the page switch runs after the list's pending layout pass.
                binding.list.post {
                    showCallBack(state)
                }
            }
        }
        // Opens the channel dialog on its own for a product id pushed by the wallet model.
        activityViewModel.productIdEvent.observe(viewLifecycleOwner) { productId ->
            val coinListResponse = activityViewModel.coinListLiveData.value?.find {
                it.productId == productId
            }
            // An id missing from the current coin list, or an empty coin list, does nothing.
            if (coinListResponse != null) {
                payChannelViewModel.loadData(true)
                PayChannelDialogFragment.create(coinListResponse, 0, "auto", refer)
                    .show(childFragmentManager, "pay_channel")
            }
        }
    }
}
