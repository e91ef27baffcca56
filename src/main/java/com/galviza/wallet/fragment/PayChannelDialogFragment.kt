/*
 * Loads pay channels for one product into a bottom-sheet list and launches payment through the
 * tapped channel. The product, type, source and flags come from the arguments built by create, and
 * three activity-scoped view models supply the country, the channel list and the buy or subscribe
 * actions. onViewCreated fills the price header, subscribes to the channel view model and asks it
 * to load. onChannelsLoaded filters what arrives before the adapter gets it, and a tap routes
 * through handlePayChannelClick and then closes the sheet.
 */
package com.galviza.wallet.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galviza.wallet.adapter.PayChannelListAdapter
import com.galviza.wallet.api.IProduct
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.databinding.DialogPayChannelBinding
import com.galviza.wallet.viewmodel.AristocracyViewModel
import com.galviza.wallet.viewmodel.PayChannelViewModel
import com.galviza.wallet.viewmodel.WalletViewModel

/**
 * Bottom sheet that lists the pay channels of the user's country for one product and starts the
 * payment through the chosen channel (route /wallet/PayChannelDialogFragment).
 * type 0 buys a product once (WalletViewModel.buyByPayChannel); type 1 subscribes
 * (AristocracyViewModel.subscribe) and shows only the channels that support subscriptions.
 * hideOfficialPay leaves out Google Pay (channel code "3").
 */
@Route(path = "/wallet/PayChannelDialogFragment")
class PayChannelDialogFragment : BottomSheetDialogFragment() {

    private val binding by lazy { DialogPayChannelBinding.inflate(layoutInflater) }

    private val product: IProduct? by lazy { arguments?.getParcelable(KEY_PRODUCT) }
    /**
     * Any value other than 1, including a missing argument, takes the one-off purchase path.
     */
    private val type: Int by lazy { arguments?.getInt(KEY_TYPE, 0) ?: 0 }
    private val from: String by lazy { arguments?.getString(KEY_FROM) ?: "" }
    private val hideOfficialPay: Boolean by lazy { arguments?.getBoolean(KEY_HIDE_OFFICIAL_PAY, false) ?: false }

    /**
     * Scoped to the activity, so the host and this sheet share one instance; the factory is used
     * only when the activity has none yet.
     */
    private val channelViewModel: PayChannelViewModel by activityViewModels { createViewModelFactory(this) }
    private val walletViewModel: WalletViewModel by activityViewModels {
        // The factory receives the refer argument and from, read lazily from the arguments when
        // the model is first created.
        WalletViewModel.Factory(requireActivity().application, "PayChannelDialogFragment", getReferArgument(), from)
    }
    private val subscribeViewModel: AristocracyViewModel by activityViewModels { createSubscribeViewModelFactory(this) }

    private val listAdapter: PayChannelListAdapter by lazy { createListAdapter(this) }

    fun getReferArgument(): String? = arguments?.getString(KEY_REFER)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A touch outside the sheet cancels it.
        return super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a product there is nothing to pay for, so the sheet closes before any observer
        // or load starts.
        val product = product ?: run {
            dismissAllowingStateLoss()
            return
        }
        binding.payChannelCoins.text = product.coins
        // Null parts are dropped before joining: currency "USD" and price "9.99" give "USD 9.99",
        // and a null currency gives just "9.99".
        binding.payChannelPrice.text = listOfNotNull(product.currencyString, product.priceString).joinToString(" ")
        binding.payChannelList.adapter = listAdapter
        // Copies from into the wallet view model before any channel can be tapped.
        walletViewModel.payFrom = from
        channelViewModel.selectedCountry.observe(viewLifecycleOwner) { showCurrentCountry(this, it) }
        channelViewModel.channels.observe(viewLifecycleOwner) { onChannelsLoaded(this, channelViewModel, it) }
        // Observers are attached before loadData(false), so the loaded country and list reach the
        // sheet.
        channelViewModel.loadData(false)
        // Posted so that the view has been measured when the sheet's peek height is taken from it.
        view.post { setupBottomSheetPeek(view) }
    }

    fun onPayChannelClick(channel: PayChannel?) {
        val product = product ?: return
        // A tap with no channel, or with no product, does nothing.
        if (channel != null) handlePayChannelClick(this, product, channel)
    }

    companion object {
        private const val KEY_PRODUCT = "product"
        private const val KEY_TYPE = "type"
        private const val KEY_FROM = "from"
        private const val KEY_REFER = "refer"
        private const val KEY_PRE_REFER = "preRefer"
        private const val KEY_HIDE_OFFICIAL_PAY = "hideOfficialPay"

        @JvmStatic
        @JvmOverloads
        fun create(
            product: IProduct,
            type: Int,
            from: String? = null,
            refer: String? = null,
            preRefer: String? = null,
            hideOfficialPay: Boolean? = false
        ): PayChannelDialogFragment = PayChannelDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_PRODUCT, product)
                putInt(KEY_TYPE, type)
                putString(KEY_FROM, from)
                putString(KEY_REFER, refer)
                putString(KEY_PRE_REFER, preRefer)
                // A null hideOfficialPay counts as false.
                putBoolean(KEY_HIDE_OFFICIAL_PAY, hideOfficialPay == true)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            product: IProduct,
            type: Int,
            from: String? = null,
            refer: String? = null,
            preRefer: String? = null,
            hideOfficialPay: Boolean? = false
        ): PayChannelDialogFragment = create(product, type, from, refer, preRefer, hideOfficialPay)

        @JvmStatic
        fun createViewModelFactory(f: PayChannelDialogFragment): ViewModelProvider.Factory =
            PayChannelViewModel.Factory(f.getReferArgument(), f.from)

        @JvmStatic
        fun createSubscribeViewModelFactory(f: PayChannelDialogFragment): ViewModelProvider.Factory =
            AristocracyViewModel.Factory(f.requireActivity().application)

        @JvmStatic
        fun createListAdapter(f: PayChannelDialogFragment): PayChannelListAdapter =
            PayChannelListAdapter(f.product?.sendAmount()) { f.onPayChannelClick(it) }

        /** Subscriptions show only channels that support them; hideOfficialPay drops Google Pay. */
        @JvmStatic
        fun onChannelsLoaded(f: PayChannelDialogFragment, viewModel: PayChannelViewModel, channels: List<*>?) {
            // filterIsInstance first drops nulls and items of other types. Worked case: type 1
            // with hideOfficialPay set and channels with code "3" (subscribable), "5" (not) and
            // "7" (subscribable) keeps only "7"; type 0 without the flag keeps all three.
            val list = channels.orEmpty().filterIsInstance<PayChannel>().filter {
                (f.type != 1 || it.supportSubscribe) && !(f.hideOfficialPay && it.payChannelCode == "3")
            }
            onChannelListChanged(f, list)
        }

        @JvmStatic
        fun onChannelListChanged(f: PayChannelDialogFragment, channels: List<*>?) {
            // A null list submits null, which clears the adapter.
            f.listAdapter.submitList(channels?.filterNotNull())
        }

        @JvmStatic
        fun showCurrentCountry(f: PayChannelDialogFragment?, country: String?) {
            f ?: return
            // A null or empty country hides the label instead of showing a blank line.
            f.binding.payChannelCountry.visibility = if (country.isNullOrEmpty()) View.GONE else View.VISIBLE
            f.binding.payChannelCountry.text = country
        }

        @JvmStatic
        fun handlePayChannelClick(f: PayChannelDialogFragment, product: IProduct, channel: PayChannel) {
            if (f.type == 1) {
                f.subscribeViewModel.subscribe(f.activity, product, channel)
            } else {
                f.walletViewModel.buyByPayChannel(f.activity, product, channel)
            }
            // The sheet closes right after the view model call returns, whatever the payment's
            // outcome.
            f.dismissAllowingStateLoss()
        }

        /** Opens the sheet at the full height of its content. */
        @JvmStatic
        fun setupBottomSheetPeek(view: View) {
            // Each cast returns quietly on failure, so a sheet not hosted in a CoordinatorLayout
            // with a BottomSheetBehavior keeps its default peek.
            val parent = view.parent as? View ?: return
            val params = parent.layoutParams as? CoordinatorLayout.LayoutParams ?: return
            val behavior = params.behavior as? BottomSheetBehavior<*> ?: return
            behavior.peekHeight = view.measuredHeight
            // skipCollapsed makes a downward drag hide the sheet rather than stop at a collapsed
            // height.
            behavior.skipCollapsed = true
        }
    }
}
