/*
 * Shows a country's recharge channels in a bottom sheet and hands the chosen one back to the host.
 * The shared RechargeChannelViewModel drives the sheet: listState switches between progress, list
 * and message, and rechargeChannelsData refills the adapter. A tap writes the channel to two
 * LiveData fields before closing. The handlers are companion functions that take the fragment as
 * an argument.
 */
package com.galviza.wallet.fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.widget.FrameLayout
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.wallet.adapter.RechargeChannelListAdapter
import com.galviza.wallet.data.RechargeChannelData
import com.galviza.wallet.databinding.DialogRechargeChannelListBinding
import com.galviza.wallet.viewmodel.RechargeChannelViewModel

/**
 * Bottom sheet listing the recharge channels of a country for the first-recharge and low-recharge
 * packs. The chosen channel is posted to the host's [RechargeChannelViewModel.selectedChannel],
 * which starts the purchase; the sheet then closes.
 */
class RechargeChannelListDialogFragment : BottomSheetDialogFragment() {

    private val binding by lazy { lazyInit(this) }

    /**
     * activityViewModels shares the instance with the host activity, which is how the tapped
     * channel reaches the host.
     */
    private val viewModel: RechargeChannelViewModel by activityViewModels()

    private val listAdapter: RechargeChannelListAdapter by lazy { buildChannelList(this) }

    /**
     * Null when the argument is missing; it is then passed to getRechargeChannelList as is.
     */
    private val country: String? by lazy { arguments?.getString(KEY_COUNTRY) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.channelList.layoutManager = LinearLayoutManager(context)
        binding.channelList.adapter = listAdapter
        binding.ivClose.setOnClickListener { onCloseClick(this, it) }
        // The label shows the argument's country at once, before any channel data arrives.
        onCountryCodeChanged(this, country)
        viewModel.listState.observe(viewLifecycleOwner) { onValueChanged(this, it) }
        viewModel.rechargeChannelsData.observe(viewLifecycleOwner) { onChannelListChanged(this, it) }
        // Requested after both observers are attached, so the load's states and results update the
        // sheet.
        viewModel.getRechargeChannelList(country)
    }

    companion object {
        private const val KEY_COUNTRY = "country"
        private const val KEY_DISABLE_CHANGE = "disableChange"

        @JvmStatic
        fun lazyInit(f: RechargeChannelListDialogFragment): DialogRechargeChannelListBinding =
            DialogRechargeChannelListBinding.inflate(f.layoutInflater)

        /** Opens the sheet at its full measured height once its container is laid out. */
        @JvmStatic
        fun onContainerReady(f: RechargeChannelListDialogFragment, container: FrameLayout) {
            val behavior = BottomSheetBehavior.from(container)
            behavior.peekHeight = container.measuredHeight
            behavior.skipCollapsed = true
            // Also forces the expanded state, so the sheet does not start collapsed even if
            // measuredHeight is still zero.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /** Shows the sheet for [country] (null: the default one). */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, country: String?, disableChange: Boolean) {
            RechargeChannelListDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_COUNTRY, country)
                    putBoolean(KEY_DISABLE_CHANGE, disableChange)
                }
            }.show(fragmentManager, "recharge_channel_list")
        }

        @JvmStatic
        fun buildChannelList(f: RechargeChannelListDialogFragment): RechargeChannelListAdapter =
            RechargeChannelListAdapter { onChannelClick(f, it) }

        @JvmStatic
        fun onChannelClick(f: RechargeChannelListDialogFragment, channel: RechargeChannelData) {
            // channelLiveData is set before selectedChannel, so observers of the selection that
            // read channelLiveData find the same channel.
            f.viewModel.channelLiveData.value = channel
            f.viewModel.selectedChannel.value = channel
            f.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onCloseClick(f: RechargeChannelListDialogFragment, view: View?) {
            f.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onCountryCodeChanged(f: RechargeChannelListDialogFragment, country: String?) {
            f.binding.tvCountry.visibility = if (country.isNullOrEmpty()) View.GONE else View.VISIBLE
            f.binding.tvCountry.text = country
        }

        /** List state of the view model: 0 loading, 1 empty, 2 loaded, 3 error. */
        @JvmStatic
        fun onValueChanged(f: RechargeChannelListDialogFragment, state: Int?) {
            // Exactly one area shows for a known state. For example, 3 hides the progress and the
            // list and shows tvState with the network message, while null or an unknown value
            // hides all three.
            f.binding.progress.visibility = if (state == 0) View.VISIBLE else View.GONE
            f.binding.channelList.visibility = if (state == 2) View.VISIBLE else View.GONE
            f.binding.tvState.visibility = if (state == 1 || state == 3) View.VISIBLE else View.GONE
            if (state == 1) f.binding.tvState.setText(R.string.recharge_channel_empty)
            if (state == 3) f.binding.tvState.setText(R.string.please_connect_network)
        }

        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun onChannelListChanged(f: RechargeChannelListDialogFragment, channels: List<*>?) {
            // The adapter's list is refilled in place; a null argument or items of other types
            // leave it empty, and notifyDataSetChanged rebinds every row.
            f.listAdapter.channels.clear()
            f.listAdapter.channels.addAll(channels.orEmpty().filterIsInstance<RechargeChannelData>())
            f.listAdapter.notifyDataSetChanged()
        }
    }
}
