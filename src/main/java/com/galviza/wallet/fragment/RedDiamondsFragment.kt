/*
 * Shows the red diamond wallet page: the balance, a three-column grid of exchange items, a refresh
 * button, a custom exchange button and a help dialog. All data comes from a WalletViewModel shared
 * with the host activity. onViewCreated wires the views and subscribes to the account, loading,
 * list and load-state LiveData. It then calls initRedDiamondsList to start the load. Account
 * updates rewrite the balance text and the exchange product's coin balance inside the list. A
 * fixed-price item asks for confirmation, while the exchange product row and the custom button
 * open the base class's amount dialog; both paths end in exchangeRedDiamonds.
 */
package com.galviza.wallet.fragment

import com.galviza.wallet.api.DiamondList
import com.kingja.loadsir.callback.Callback
import android.content.DialogInterface
import com.galviza.audiolive.common.utils.formatNumber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.throttleClick
import com.galviza.framework.base.FwApp
import com.galviza.wallet.adapter.DiamondsListAdapter
import com.galviza.wallet.databinding.CustomViewWalletDescLayoutBinding
import com.galviza.wallet.databinding.FragmentRedDiamondsBinding
import com.galviza.wallet.viewmodel.WalletViewModel

/**
 * Relies on BaseExchangeFragment for registerLoadService, showCallBack, onReload and the
 * amount-dialog overload of showExchangeDialog.
 */
class RedDiamondsFragment : BaseExchangeFragment() {

    companion object {
        /** The exchange dialog's confirm: closes it and exchanges the fixed-price item. */
        @JvmStatic
        fun `goConfirm$lambda11`(fragment: RedDiamondsFragment, exchange: DiamondList.DiamondExchange, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            fragment.activityViewModel.exchangeRedDiamonds(exchange, null, exchange.price.toString())
        }

        /** The exchange dialog's cancel does nothing more. */
        @JvmStatic
        fun ignoreDialogClick3(dialog: DialogInterface, which: Int) {}

        /** The refresh button: taps within 1500 ms of each other trigger one refresh only. */
        @JvmStatic
        fun onRefreshClick(binding: FragmentRedDiamondsBinding, fragment: RedDiamondsFragment, view: View?) {
            binding.throttleClick(1500L) {
                fragment.activityViewModel.getAccountInfo(false)
                ReportBuilder().eventName("wallet_red_diamond_refresh_click").send()
            }
        }

        /**
         * The arguments bundle is empty, and nothing in this class reads it back.
         */
        @JvmStatic
        fun newInstance(): RedDiamondsFragment {
            val args = Bundle()
            val fragment = RedDiamondsFragment()
            fragment.arguments = args
            return fragment
        }

        /** The red diamond list's load state is shown over the list. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun forwardCallBack(fragment: RedDiamondsFragment, state: Class<*>?) = fragment.showCallBack(state as Class<out Callback>?)

        /** The exchange dialog's confirmed amount: exchanges it for the item. */
        @JvmStatic
        fun updateSupportFragmentManager(fragment: RedDiamondsFragment, itemName: String, amount: Long?) =
            fragment.activityViewModel.exchangeRedDiamonds(fragment.activityViewModel.redExchangeProduct, amount, itemName)

        @JvmStatic
        fun createActivityViewModelFactory() = WalletViewModel.Factory(FwApp.getApplication())

        /** The refresh button: reloads the account; taps within 1500 ms of each other trigger one refresh only. */
        @JvmStatic
        fun refreshWalletData(fragment: RedDiamondsFragment, view: View?) = onRefreshClick(fragment.binding, fragment, view)
    }

    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * reads the same account and list state.
     */
    private val activityViewModel: WalletViewModel by activityViewModels { createActivityViewModelFactory() }

    /**
     * Inflated once and kept for the fragment's lifetime; onCreateView returns this same root each
     * time it is called.
     */
    private val binding by lazy {
        FragmentRedDiamondsBinding.inflate(layoutInflater)
    }

    private val myAdapter by lazy {
        // The 3 matches the grid's span count. Items flagged isExchangeProduct open the amount
        // dialog with the current coin balance, which falls back to 0 before the account has
        // loaded. Other items report the click with their id, amount and price, then ask for
        // confirmation.
        DiamondsListAdapter(3) { exchange ->
            if (exchange.isExchangeProduct) {
                ReportBuilder().eventName("wallet_red_diamond_exchange_click").actionParam("all").send()
                val userBalance = activityViewModel.userAccountLiveData.value
                showExchangeDialog(userBalance?.gameCoinsBalance ?: 0L, "all")
            } else {
                ReportBuilder().eventName("wallet_red_diamond_exchange_click")
                    .itemId(exchange.purchaseId)
                    .label(exchange.amount.toString())
                    .actionParam(exchange.price.toString())
                    .send()
                val ctx = context
                // When the fragment has no context, no dialog is shown, though the click has
                // already been reported.
                if (ctx != null) {
                    val builder = CommonDialog.Builder(ctx)
                    val title = getString(R.string.sure_to_exchange)
                    val params = builder.params
                    params.title = title
                    builder.setCustomView(getLayout(ctx, exchange))
                    params.backgroundRes = R.drawable.bg_custom_wallet
                    // Confirm exchanges this exact item with no amount, passing its price as text
                    // where the other path passes an item name.
                    builder.setPositiveButton(R.string.exchange, DialogInterface.OnClickListener { dialog, which -> `goConfirm$lambda11`(this@RedDiamondsFragment, exchange, dialog, which) })
                    builder.setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, which -> ignoreDialogClick3(dialog, which) })
                    builder.show()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Stops the long rotation started while loading, so it does not keep running on the view this
     * binding still holds.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.refresh.run {
            animate().cancel()
        }
    }

    /**
     * Retry from the load-state overlay reloads only the diamond list, not the account.
     */
    override fun onReload(v: View?) {
        activityViewModel.initRedDiamondsList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the list as the area that load states cover; this happens before the state
        // observer below can deliver a state.
        registerLoadService(binding.list)
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // The exchange product row spans all 3 columns, and every other item takes one cell. A
        // position past the current list, e.g. position 5 in a 4-item list, gets 1.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (myAdapter.currentList.size > position &&
                    myAdapter.currentList[position].isExchangeProduct) {
                    3
                } else 1
            }
        }
        binding.run {
            list.layoutManager = layoutManager
            refresh.setOnClickListener { onRefreshClick(this, this@RedDiamondsFragment, it) }
            customExchange.setOnClickListener {
                ReportBuilder().eventName("wallet_red_diamond_exchange_click").actionParam("custom").send()
                // Uses the default toId of 0, unlike the product row, which passes the coin
                // balance.
                showExchangeDialog(itemName = "custom")
            }
            list.adapter = myAdapter
            helpCenter.setOnClickListener {
                val context = requireContext()
                // The dialog is assembled by hand from the builder: it is themed when the builder
                // has a theme and can be cancelled by back press or outside touch. Its show call
                // drops any exception. The close button dismisses it only if it was created.
                val builder = CustomViewDialog.Builder()
                builder.cancelable = true
                builder.width = ViewGroup.LayoutParams.WRAP_CONTENT
                builder.context = context
                val descBinding = CustomViewWalletDescLayoutBinding.inflate(layoutInflater)
                descBinding.tips1.text = getString(R.string.wallet_red_diamonds_tips1)
                descBinding.tips2.text = getString(R.string.wallet_red_diamonds_tips2)
                descBinding.tips3.text = getString(R.string.wallet_red_diamonds_tips3)
                descBinding.tips4.text = getString(R.string.wallet_red_diamonds_tips4)
                builder.contentView = descBinding.root
                val builderContext = builder.context
                var dialog: CustomViewDialog? = null
                if (builderContext != null) {
                    val themeResId = builder.theme
                    dialog = if (themeResId != null) {
                        CustomViewDialog(builderContext, themeResId)
                    } else {
                        CustomViewDialog(builderContext)
                    }
                    dialog.tag = null
                    dialog.setBuilder(builder)
                    dialog.setCancelable(builder.cancelable)
                    dialog.setCanceledOnTouchOutside(builder.cancelable)
                    dialog.setOnCancelListener(null)
                    dialog.setOnDismissListener(builder.onDismissListener)
                }
                if (dialog != null) {
                    try {
                        dialog.show()
                    } catch (e: Exception) {
                    }
                }
                descBinding.closeButton.setOnClickListener {
                    dialog?.dismiss()
                }
                // The help click is reported even when the dialog failed to show.
                ReportBuilder().eventName("wallet_red_diamond_help_click").send()
            }
        }

        activityViewModel.run {
            userAccountLiveData.observe(viewLifecycleOwner) { account ->
                binding.balance.text = (account.redDiamondsBalance).formatNumber()
                redDiamondListLiveData.value?.let { exchanges ->
                    val updated = exchanges.map { item ->
                        if (item.isExchangeProduct) {
                            item.copy(balance = (account.gameCoinsBalance).formatNumber()).apply {
                                isExchangeProduct = true
                            }
                        } else item
                    }
                    // Scrolls to the top once the adapter has applied the new list.
                    myAdapter.submitList(updated) {
                        binding.list.scrollToPosition(0)
                    }
                }
            }
            accountLoadingLiveData.observe(viewLifecycleOwner) { loading ->
                if (loading) {
                    // keep spinning the refresh icon while loading
                    val animator = binding.refresh.animate()
                    // 360000 degrees over 800000 ms is 1000 turns at 800 ms each. The linear
                    // interpolator keeps the speed constant, so the icon spins for about 13
                    // minutes unless loading ends first.
                    animator.rotation(360000f)
                    animator.setInterpolator(LinearInterpolator())
                    animator.setDuration(800000L)
                    animator.start()
                } else {
                    binding.refresh.animate().cancel()
                    // Cancelling leaves the icon at whatever angle it reached, so it is reset to
                    // upright.
                    binding.refresh.rotation = 0f
                }
            }
            redDiamondListLiveData.observe(viewLifecycleOwner) { exchanges ->
                binding.customExchange.visibility = if (exchanges.isNotEmpty()) View.VISIBLE else View.GONE
                val product = exchanges.firstOrNull { item ->
                    item.isExchangeProduct
                }
                if (product != null) {
                    // Unlike the account observer, this writes the coin balance into the product
                    // in place before submitting. A list that arrives after the account is loaded
                    // therefore already shows the balance.
                    product.balance = (userAccountLiveData.value?.gameCoinsBalance).formatNumber()
                }
                myAdapter.submitList(exchanges) {
                    binding.list.scrollToPosition(0)
                }
            }
            redDiamondStateLiveData.observe(viewLifecycleOwner) {
                // Each load state from the view model is shown over the list through the base
                // class.
                forwardCallBack(this@RedDiamondsFragment, it)
            }

            // Starts the list load once all observers are in place.
            initRedDiamondsList()
        }
    }

    /**
     * Called by the product row and the custom button. Without a redExchangeProduct, the custom
     * button is disabled and no dialog opens. Otherwise the base dialog receives toId, the product
     * and the coin balance (0 if the account is missing). The amount chosen there is exchanged
     * under itemName, such as all or custom.
     */
    fun showExchangeDialog(toId: Long? = 0L, itemName: String) {
        if (activityViewModel.redExchangeProduct == null) {
            binding.customExchange.isEnabled = false
            return
        }
        val userBalance = activityViewModel.userAccountLiveData.value
        val userCoinBalance = userBalance?.gameCoinsBalance ?: 0L
        showExchangeDialog(
            toId,
            activityViewModel.redExchangeProduct,
            userCoinBalance
        ) { amount -> updateSupportFragmentManager(this, itemName, amount) }
    }
}
