/*
 * Shows a full-screen dialog listing pay channel countries, backed by a view model shared with the
 * host activity. When the view is created it asks the view model to load the list and then
 * observes three streams: load state drives the progress bar, the country list feeds the adapter,
 * and the selected index marks a row. A tap on a row goes to selectCountry, and the new selection
 * comes back to the adapter through selectedCountryView. Tapping the close view or the root
 * dismisses the dialog.
 */
package com.galviza.wallet.fragment

import androidx.core.view.isVisible
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment
import com.galviza.wallet.adapter.ChannelCountryListAdapter
import com.galviza.wallet.databinding.DialogPayChannelCountryBinding
import com.galviza.wallet.viewmodel.PayChannelCountryViewModel

@Route(path = "/wallet/SelectPayCountryDialogFragment")
class PayChannelCountrySelectDialogFragment : BaseFullScreenAppCompatDialogFragment() {

    var isContinuePay: Boolean = false

    val countryViewModel by activityViewModels<PayChannelCountryViewModel>()
    /**
     * Inflated once per fragment instance and without a parent, so every call to onCreateView
     * returns this same root view.
     */
    val binding: DialogPayChannelCountryBinding by lazy {
        DialogPayChannelCountryBinding.inflate(layoutInflater, null, false)
    }
    val adapter: ChannelCountryListAdapter by lazy {
        // Each row tap passes its item straight to the view model; the adapter only changes its
        // highlight when selectedCountryView emits.
        ChannelCountryListAdapter { countryViewModel.selectCountry(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        binding.countryList.adapter = adapter

        // The load is started before the observers below are attached, so its results are read
        // from the view model's streams rather than returned here.
        countryViewModel.getChannelCountryList()
        binding.closeView.setOnClickListener {
            dismiss()
        }
        binding.root.setOnClickListener {
            dismiss()
        }
        countryViewModel.loadStateView.observe(viewLifecycleOwner) {
            // The spinner shows only while the state is exactly 0 and hides for any other value.
            binding.progressBar.isVisible = it == 0
        }
        countryViewModel.countriesView.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        countryViewModel.selectedCountryView.observe(viewLifecycleOwner) {
            adapter.setSelectIndex(it)
        }

    }

    override fun windowDimAmount(): Float {
        return 0.5f
    }
}
