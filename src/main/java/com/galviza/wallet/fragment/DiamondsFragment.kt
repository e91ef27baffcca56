/*
 * Runs the wallet's diamond exchange screen: it shows the diamond balance, a refresh button, a
 * help dialog and a grid of exchange items, all fed by a WalletViewModel shared with the activity.
 * onViewCreated sets click listeners that call companion-object handlers, passing the fragment in.
 * It also observes four LiveData streams: account info sets the balance, the loading flag spins
 * the refresh icon, the item list fills the adapter, and the list state drives the load-state
 * view. An exchange starts from a confirm dialog for a fixed item, or from showExchangeDialog for
 * the exchange row and the custom button.
 */
package com.galviza.wallet.fragment

import com.galviza.wallet.api.DiamondList
import android.content.DialogInterface
import com.kingja.loadsir.callback.Callback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.framework.base.FwApp
import com.galviza.wallet.adapter.DiamondsListAdapter
import com.galviza.wallet.databinding.CustomViewWalletDescLayoutBinding
import com.galviza.wallet.databinding.FragmentDiamondsBinding
import com.galviza.wallet.viewmodel.WalletViewModel

class DiamondsFragment : BaseExchangeFragment() {

    companion object {
        /** A tap on an exchange item: the exchange row opens the amount dialog, a fixed item asks to confirm. */
        @JvmStatic
        fun onPaySuccess(fragment: DiamondsFragment, item: DiamondList.DiamondExchange?) = with(fragment) {
            // A null item is ignored, and no event is reported for it.
            item ?: return@with
            if (item.isExchangeProduct){
                    ReportBuilder()
                        .eventName("wallet_diamond_exchange_click")
                        .actionParam("all")
                        .send()
                        // The balance is null until account info has loaded, so it falls back to
                        // 0. It is passed as the starting amount, which makes the "all" dialog
                        // open at the whole balance.
                        val balance = activityViewModel.userAccountLiveData.value?.diamondsBalance
                    showExchangeDialog(
                        balance?:0,
                        "all",
                    )
            }else{
                    ReportBuilder().eventName("wallet_diamond_exchange_click")
                        .itemId(item.purchaseId)
                        .label(item.amount.toString())
                        .actionParam(item.price.toString())
                        .send()
                    // 弹出是否需要兑换的弹窗
                    context?.let { context ->
                        val contentTitle = "${getString(R.string.sure_to_exchange)}"
                        CommonDialog.Builder(context).apply {
                            this.setTitle(contentTitle)
                            // The body of the dialog is built from the tapped item, so it shows
                            // that item's details.
                            this.setCustomView(getLayout(context, item))
                            this.params.backgroundRes = R.drawable.bg_custom_wallet
                            // The button lambda captures the fragment and the item and hands both
                            // to goConfirm, so confirming exchanges exactly the tapped item.
                            this.setPositiveButton(R.string.exchange) { dialog, which -> `goConfirm$lambda2$lambda1`(fragment, item, dialog, which) }
                            this.setNegativeButton(R.string.cancel) { dialog, which -> ignoreDialogClick2(dialog, which) }
                        }.show()
                    }

            }
        }

        /** The help centre shows the wallet's description in a dialog and reports the click. */
        @JvmStatic
        fun onDiamondsClick(fragment: DiamondsFragment, view: View?) = with(fragment) {
            // requireContext throws if the fragment is not attached, so this click only works
            // while it is.
            requireContext().let { it1 ->
                val descBinding = CustomViewWalletDescLayoutBinding.inflate(layoutInflater)
                // create() may return null, which is why every later call on the dialog uses a
                // safe call.
                val dialog = CustomViewDialog.Builder().apply {
                    this.setCancelable(true)
                    this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                    this.setContext(it1)
                    descBinding.let {
                        it.tips1.text = getString(R.string.wallet_diamonds_tips1)
                        it.tips2.text = getString(R.string.wallet_diamonds_tips2)
                        it.tips3.text = getString(R.string.wallet_diamonds_tips3)
                        it.tips4.text = getString(R.string.wallet_diamonds_tips4)
                        // The content view is set on the builder before create(), so the dialog is
                        // built with the tips already filled in.
                        this.setContentView(it.root)
                    }
                }.create()
                // 显示失败时忽略
                try {
                    dialog?.show()
                } catch (e: Exception) {
                }
                // The close listener is set after show(). It still works because it dismisses the
                // same dialog reference.
                descBinding.closeButton.setOnClickListener {
                    dialog?.dismiss()
                }
                ReportBuilder().eventName("wallet_diamond_help_click").send()
            }
        }

        /** The custom exchange button: reports it and opens the exchange dialog. */
        @JvmStatic
        fun onViewClick(fragment: DiamondsFragment, view: View?) = with(fragment) {
            ReportBuilder()
                .eventName("wallet_diamond_exchange_click")
                .actionParam("custom")
                .send()
            // inputDiamonds keeps its default of 0L here, so the custom dialog opens at zero
            // instead of at the balance.
            showExchangeDialog(
                actionParam = "custom",
            )
        }

        /** The exchange dialog's confirm: closes it and exchanges the item. A fixed-price item
         * passes null for the input amount and its price as the action parameter. */
        @JvmStatic
        fun `goConfirm$lambda2$lambda1`(fragment: DiamondsFragment, item: DiamondList.DiamondExchange, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // The fixed path passes null as the second argument, while showExchangeDialog passes
            // the dialog's chosen value and the "all" or "custom" label.
            fragment.activityViewModel.exchangeDiamonds(item, null, item.price.toString())
        }

        /** The exchange dialog's cancel does nothing more. */
        @JvmStatic
        fun ignoreDialogClick2(dialog: DialogInterface, which: Int) {}

        /** Refresh: taps closer together than 1500 ms are ignored, so repeated taps do not stack account requests. */
        @JvmStatic
        fun onRefreshClick(binding: FragmentDiamondsBinding, fragment: DiamondsFragment, view: View?) {
            // The throttle is keyed on the binding object, so every refresh tap on this fragment's
            // view shares one 1500 ms window.
            runThrottled(binding, 1500L) {
                // 1、刷新账户信息
                fragment.activityViewModel.getAccountInfo()
                ReportBuilder()
                    .eventName("wallet_diamond_refresh_click").send()
            }
        }

        @JvmStatic
        fun newInstance(): DiamondsFragment {
            val fragment = DiamondsFragment()
            val bundle = Bundle()
            // The bundle is empty, but setting it means arguments is non-null on any fragment
            // built here.
            fragment.arguments = bundle
            return fragment
        }

        /** Shows the list's load state; showCallBack is posted to run after the list's pending layout pass. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun postShowCallBack(fragment: DiamondsFragment, clazz: Class<*>?) {
            fragment.binding.list.post {
                // The state value is cast to a Callback class and passed to showCallBack. A null
                // value is passed through as null.
                fragment.showCallBack(clazz as Class<out Callback>?)
            }
        }
    }


    // 使用lazy延迟初始化
    private val binding: FragmentDiamondsBinding by lazy {
        // The binding is inflated once per fragment instance. onCreateView returns this same root
        // on every call.
        FragmentDiamondsBinding.inflate(layoutInflater)
    }

    private val myAdapter: DiamondsListAdapter by lazy {
        // Every tap on a grid item is routed to onPaySuccess with the tapped item.
        DiamondsListAdapter(1) { onPaySuccess(this, it) }
    }

    /**
     * activityViewModels gives every fragment in the same activity one shared WalletViewModel. The
     * factory receives the application.
     */
    internal val activityViewModel: WalletViewModel by activityViewModels {
        WalletViewModel.Factory(FwApp.getApplication())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the long refresh rotation so it does not keep running after the
        // fragment is destroyed.
        binding.refresh.animate().cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.list)

        // 兑换产品占满一整行，其他每项占一列
        val layoutManager = GridLayoutManager(requireContext(), 3).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (
                        myAdapter.currentList.size>position
                        &&myAdapter.currentList[position].isExchangeProduct
                    ){
                        3
                    }else{
                        1
                    }
                }
            }
        }
        binding.list.layoutManager = layoutManager

        binding.refresh.setOnClickListener { onRefreshClick(binding, this, it) }

        binding.customExchange.setOnClickListener { onViewClick(this, it) }

        binding.list.adapter = myAdapter

        // 显示底部的描述弹窗
        binding.helpCenter.setOnClickListener { onDiamondsClick(this, it) }

        // Each account update refreshes the balance text and resubmits the list, so the exchange
        // row shows the new balance.
        activityViewModel.userAccountLiveData.observe(viewLifecycleOwner) {
            binding.balance.text = (it.diamondsBalance).formatNumber()

            // 作一次特殊处理，兑换的产品，余额以账户为主
            val data = activityViewModel.diamondListLiveData.value?.map {data->
                if (data.isExchangeProduct) {
                    // The exchange row is replaced by a copy so the adapter sees a changed item.
                    // The flag is set again because a data-class copy carries only
                    // primary-constructor properties.
                    data.copy(
                        balance = (it.diamondsBalance).formatNumber(),
                    ).apply {
                        this.isExchangeProduct = true
                    }
                }else{
                    data
                }
            }
            // Nothing is submitted until the item list has loaded at least once.
            data?.let {
                // The scroll to the top runs in submitList's commit callback, that is, after the
                // diff has been applied.
                myAdapter.submitList(it) {
                    binding.list.scrollToPosition(0)
                }
            }
        }

        activityViewModel.accountLoadingLiveData.observe(viewLifecycleOwner){
            if (it) {
                val animator = binding.refresh.animate()
                // 360000 degrees over 800000 ms is 1000 turns at 800 ms each, so the icon keeps
                // spinning until loading ends and cancel resets the rotation to 0.
                animator.rotation(360000f)
                animator.interpolator = android.view.animation.LinearInterpolator()
                animator.duration = 800000
                animator.start()
            }else{
                binding.refresh.animate().cancel()
                binding.refresh.rotation = 0f
            }
        }

        activityViewModel.diamondListLiveData.observe(viewLifecycleOwner) {
            // The custom exchange button is hidden when the list is empty.
            binding.customExchange.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            it.firstOrNull { it.isExchangeProduct }?.let {
                // The exchange item is changed in place with the account balance before
                // submission, so the row shows the current balance even when the list arrives
                // after the account.
                it.balance = (activityViewModel.userAccountLiveData.value?.diamondsBalance).formatNumber()
            }
            myAdapter.submitList(it) {
                binding.list.scrollToPosition(0)
            }
        }

        // Each state change is posted through postShowCallBack so the load-state view is swapped
        // after the list's layout.
        activityViewModel.diamondListStateLiveData.observe(viewLifecycleOwner) { postShowCallBack(this, it) }

        // 1、初始化底部的“可兑换的钻石”
        activityViewModel.initDiamondsList()
    }

    /**
     * A reload from the load-state view requests the list again, the same way view creation does.
     */
    override fun onReload(v: View?) {
        activityViewModel.initDiamondsList()
    }

    private fun showExchangeDialog(
        inputDiamonds:Long? = 0L,
        actionParam:String,
    ){
        // Without an exchange product, no dialog opens and the custom button is disabled.
        if (activityViewModel.diamondExchangeProduct == null){
            binding.customExchange.isEnabled = false
            return
        }
        // The upper limit is the account balance, or 0 before it loads. The dialog's callback
        // value becomes supplierId, and the action label is sent as gid.
        showExchangeDialog(
            targetLocalCount = inputDiamonds,
            exchange = activityViewModel.diamondExchangeProduct,
            maxAmount = activityViewModel.userAccountLiveData.value?.diamondsBalance ?: 0,
        ){
            activityViewModel.exchangeDiamonds(
                product = activityViewModel.diamondExchangeProduct,
                supplierId = it,
                gid = actionParam
            )
        }
    }


}
