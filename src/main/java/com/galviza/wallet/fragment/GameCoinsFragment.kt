/*
 * Shows the wallet's game coins page: a balance header, a refresh button and a three-column grid
 * of exchange items. Data flows one way, from the activity-scoped WalletViewModel's LiveData into
 * the view and adapter. Taps go back to the view model as exchange or refresh calls. The observers
 * are registered in onViewCreated before the first loads start. The companion's static helpers
 * build the binding, adapter and view model factory, and route click listeners into the private
 * handlers.
 */
package com.galviza.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.audiolive.common.utils.throttleClick
import com.galviza.framework.base.FwApp
import com.galviza.wallet.adapter.DiamondsListAdapter
import com.galviza.wallet.api.DiamondList
import com.galviza.wallet.databinding.CustomViewWalletDescLayoutBinding
import com.galviza.wallet.databinding.FragmentGameCoinsBinding
import com.galviza.wallet.viewmodel.WalletViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [GameCoinsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@Route(path = "/wallet/GameCoinsFragment")
class GameCoinsFragment : BaseExchangeFragment() {

    /**
     * Filled in onCreate from the arguments bundle that newInstance writes under the same keys.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Inflated once on first access, so every onCreateView call returns the same root view.
     */
    private val binding by lazy { inflateBinding(this) }

    /**
     * Activity-scoped, so this fragment shares one WalletViewModel instance with the host activity
     * and its other fragments that use activityViewModels.
     */
    private val activityViewModel by activityViewModels<WalletViewModel>(factoryProducer = { createActivityViewModelFactory() })

    /**
     * Created on first access; a tap on any item is handed to handleExchangeClick.
     */
    private val myAdapter by lazy { createMyAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * Stops any running refresh spin so its long animation does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.refresh.animate().cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.list)
        val manager = GridLayoutManager(requireContext(), 3).apply {
            // the exchange product takes a whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Example with 3 spans: an exchange-product item gets 3 and fills its own row, so
                // three normal items share the next row. The size check keeps positions past the
                // current list from indexing out of bounds.
                override fun getSpanSize(position: Int): Int {
                    return if (position < myAdapter.currentList.size
                        && myAdapter.currentList[position].isExchangeProduct
                    ) {
                        3
                    } else {
                        1
                    }
                }
            }
        }
        binding.run {
            list.layoutManager = manager
            refresh.setOnClickListener { getClickListener(this, this@GameCoinsFragment, it) }
            list.adapter = myAdapter
            customExchange.setOnClickListener { onCustomExchangeClick(this@GameCoinsFragment, it) }
            helpCenter.setOnClickListener { showWalletTips(this@GameCoinsFragment, it) }
        }
        activityViewModel.userAccountLiveData.observe(viewLifecycleOwner) {
            updateGameCoinsBalance(it)
        }
        activityViewModel.accountLoadingLiveData.observe(viewLifecycleOwner) {
            animateRefresh(it)
        }
        activityViewModel.gameCoinListLiveData.observe(viewLifecycleOwner) {
            // The custom exchange button appears only once the list has items.
            binding.customExchange.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            // Writes the formatted coins balance into the exchange row before the list is
            // submitted, so that row shows the account's current value.
            it.find { bean -> bean.isExchangeProduct }
                ?.balance =
                (activityViewModel.userAccountLiveData.value?.coinsBalance).formatNumber()

            // Scrolls to the top only after the adapter has applied the new list.
            myAdapter.submitList(it) {
                scrollToTopAfterUpdate()
            }
        }
        activityViewModel.gameCoinStateLiveData.observe(viewLifecycleOwner) {
            // Posting defers the callback until after the list's pending work in the main-thread
            // queue.
            binding.list.post {
                showCallBack(it)
            }
        }
        activityViewModel.getNewPackageData()
        // Called after the observers are registered, so the first results reach them.
        activityViewModel.initGameCoinsList()
    }

    /**
     * The exchange-product item uses the "all" action with the account's coins balance. Any other
     * item asks for confirmation in a dialog, then exchanges that item with a null balance and its
     * price as the action.
     */
    private fun handleExchangeClick(it: DiamondList.DiamondExchange) {
        if (it.isExchangeProduct) {
            ReportBuilder()
                .eventName("wallet_token_exchange_click")
                .actionParam("all")
                .send()
            showExchangeDialog(
                activityViewModel.userAccountLiveData.value?.coinsBalance ?: 0L,
                "all"
            )
        } else {
            ReportBuilder().eventName("wallet_token_exchange_click")
                .itemId(it.purchaseId)
                .label(it.amount.toString())
                .actionParam("${it.price}")
                .send()

            context?.let { ctx ->
                CommonDialog.Builder(ctx).run {
                    setMessage(getString(R.string.sure_to_exchange))
                    setCustomView(getLayout(ctx, it))
                    params.backgroundRes = R.drawable.bg_custom_wallet
                    setPositiveButton(R.string.exchange) { dialog, _ ->
                        dialog.dismiss()
                        activityViewModel.exchangeGameCoins(it, null, "${it.price}")
                    }
                    setNegativeButton(R.string.cancel) { _, _ -> }
                    show()
                }
            }
        }
    }

    /**
     * With no exchange product in the view model, the custom button is disabled and no dialog
     * opens. Otherwise the dialog's chosen balance is passed to exchangeWithBalance together with
     * this action.
     */
    private fun showExchangeDialog(remainingBalance: Long? = 0L, action: String) {
        if (activityViewModel.gameCoinsExchangeProduct == null) {
            binding.customExchange.isEnabled = false
        } else
            showExchangeDialog(
                remainingBalance,
                activityViewModel.gameCoinsExchangeProduct,
                activityViewModel.userAccountLiveData.value?.coinsBalance ?: 0L
            ) {
                exchangeWithBalance(action, it)
            }
    }

    /**
     * Sends the view model's exchange product, the chosen balance and the action ("all" or
     * "custom") to exchangeGameCoins.
     */
    internal fun exchangeWithBalance(action: String, balance: Long) {
        activityViewModel.exchangeGameCoins(
            activityViewModel.gameCoinsExchangeProduct,
            balance,
            action
        )
    }

    /**
     * Reports the custom-exchange click, then opens the same exchange dialog with the "custom"
     * action and the default remaining balance of 0.
     */
    private fun onCustomExchangeClick() {
        ReportBuilder()
            .eventName("wallet_token_exchange_click")
            .actionParam("custom")
            .send()
        showExchangeDialog(action = "custom")
    }

    /**
     * Builds a cancelable help dialog that wraps its content and fills four tip lines. Its close
     * button dismisses it.
     */
    private fun showWalletTips() {
        val ctx = requireContext()
        val builder = CustomViewDialog.Builder().apply {
            cancelable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            context = ctx
        }
        val bind = CustomViewWalletDescLayoutBinding.inflate(layoutInflater)
        bind.run {
            tips1.text = getString(R.string.wallet_tokens_tips1)
            tips2.text = getString(R.string.wallet_tokens_tips2)
            tips3.text = getString(R.string.wallet_tokens_tips3)
            tips4.text = getString(R.string.wallet_tokens_tips4)
        }
        builder.contentView = bind.root
        val createDialog = builder.create()
        createDialog?.run {
            try {
                show()
            } catch (e: Exception) {
            }
        }
        bind.closeButton.setOnClickListener {
            createDialog?.dismiss()
        }
    }

    /**
     * The header shows gameCoinsBalance, but the exchange row shows coinsBalance. If the list has
     * not loaded yet, only the header is updated.
     */
    private fun updateGameCoinsBalance(account: UserAccount) {
        binding.balance.text = account.gameCoinsBalance.formatNumber()
        val currentList = activityViewModel.gameCoinListLiveData.value ?: return
        val newList = mutableListOf<DiamondList.DiamondExchange>()
        currentList.forEach {
            // The exchange row is replaced by a copy that carries the new balance, and the flag is
            // set on it again because the span lookup and click handler read it. The other items
            // are reused unchanged.
            newList.add(
                if (it.isExchangeProduct) it.copy(
                    balance = account.coinsBalance.formatNumber()
                ).apply { isExchangeProduct = true }
                else it
            )
        }
        myAdapter.submitList(newList) {
            scrollToTopAfterUpdate()
        }
    }

    private fun refreshCoins() {
        // Passes a 1500 ms interval to throttleClick, which runs the companion's refreshCoins for
        // this fragment.
        binding.throttleClick(1500L) { refreshCoins(this) }
    }

    private fun scrollToTopAfterUpdate() {
        binding.list.scrollToPosition(0)
    }

    private fun animateRefresh(isLoading: Boolean) {
        if (isLoading) {
            // 800,000 ms for 360,000 degrees, which is 1,000 turns at 0.8 s each. With the linear
            // interpolator this looks like a steady spin until loading ends and cancels it.
            val duration = 800 * 1000.toLong()
            val animator = binding.refresh.animate()
            animator.rotation(360f * 1000).setInterpolator(LinearInterpolator())
                .duration = duration
            animator.start()
        } else {
            binding.refresh.animate().cancel()
            // Cancelling leaves the icon at whatever angle it reached, so the rotation is reset to
            // upright.
            binding.refresh.rotation = 0f
        }
    }

    companion object {
        /** Loads the account (the coins) again and reports the refresh. */
        @JvmStatic
        fun refreshCoins(fragment: GameCoinsFragment): Any {
            // Reloading the account makes userAccountLiveData and accountLoadingLiveData emit,
            // which updates the balance and the spin.
            fragment.activityViewModel.getAccountInfo(false)
            ReportBuilder()
                .eventName("wallet_token_refresh_click")
                .send()
            // Returns Unit, typed as Any.
            return Unit
        }

        @JvmStatic
        fun showWalletTips(fragment: GameCoinsFragment, v: View?) = fragment.showWalletTips()

        @JvmStatic
        fun onCustomExchangeClick(fragment: GameCoinsFragment, v: View?) = fragment.onCustomExchangeClick()

        @JvmStatic
        fun inflateBinding(fragment: GameCoinsFragment): FragmentGameCoinsBinding =
            FragmentGameCoinsBinding.inflate(fragment.layoutInflater)

        /** The wallet view model's factory for the coins page. */
        @JvmStatic
        fun createActivityViewModelFactory() = WalletViewModel.Factory(
            FwApp.getApplication(), "CoinsFragment",
            "12"
        )

        /** The refresh button's click: loads the coins again. */
        @JvmStatic
        fun getClickListener(binding: FragmentGameCoinsBinding, fragment: GameCoinsFragment, v: View?) =
            fragment.refreshCoins()

        /** The game coins' list adapter: a tap exchanges the item. */
        @JvmStatic
        fun createMyAdapter(fragment: GameCoinsFragment) = with(fragment) {
            // The list adapter is built inside the fragment's scope, so the click lambda calls
            // this fragment's handleExchangeClick.
            DiamondsListAdapter(2) {
                handleExchangeClick(it)
            }
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment GameCoinsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String?, param2: String?) =
            GameCoinsFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

}
