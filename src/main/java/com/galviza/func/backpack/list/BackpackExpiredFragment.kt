/*
 * Shows the expired backpack items in a list with pull-to-refresh. The view model loads the data,
 * and its equipments, isLoading and hasError values are each observed. Any change reruns
 * onDataChanged, which reads all three current values and picks one screen state: full loading,
 * refreshing over the list, error, empty, or the list itself. LoadSir wraps the recycler view to
 * swap among the loading, error and empty layouts. Both a swipe and onReload start a new load.
 */
package com.galviza.func.backpack.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import titlebar.TitleBarHelper
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.backpack.databinding.FragmentBackpackExpiredBinding
import com.galviza.func.backpack.list.adapter.EquipmentExpiredListAdapter
import com.galviza.func.backpack.list.viewmodel.BackpackExpiredViewModel

@Route(path = "/backpack/BackpackExpiredFragment")
class BackpackExpiredFragment : BaseFragment() {

    /**
     * Created with the factory from supplyDefault and scoped to this fragment.
     */
    private val viewModel:BackpackExpiredViewModel by viewModels { supplyDefault() }
    private val binding by lazy {
        FragmentBackpackExpiredBinding.inflate(layoutInflater)
    }
    private val adapter : EquipmentExpiredListAdapter by lazy {
        EquipmentExpiredListAdapter()
    }
    companion object{
        /** The view model's factory (the screen's first deferred value), for the shared supplier. */
        @JvmStatic
        fun supplyDefault(): BackpackExpiredViewModel.Factory = BackpackExpiredViewModel.Factory()

        @JvmStatic
        fun newInstance() : BackpackExpiredFragment{
            return BackpackExpiredFragment()
        }

        /**
         * Inflates a fresh binding on each call, apart from the one held in binding.
         */
        @JvmStatic
        fun createBinding(f: BackpackExpiredFragment): FragmentBackpackExpiredBinding =
            FragmentBackpackExpiredBinding.inflate(f.layoutInflater)

        @JvmStatic
        fun createViewModelFactory(): BackpackExpiredViewModel.Factory = BackpackExpiredViewModel.Factory()

        /** Pull to refresh reloads the expired items. */
        @JvmStatic
        fun onSwipeRefresh(f: BackpackExpiredFragment) {
            f.viewModel.loadData()
        }

        /** The list, loading and error values all feed the same renderer. */
        @JvmStatic
        fun onListChanged(f: BackpackExpiredFragment, list: List<*>?) {
            // The list argument is not used; onDataChanged reads the current values from the view
            // model.
            f.onDataChanged()
        }

        @JvmStatic
        fun onErrorChanged(f: BackpackExpiredFragment, hasError: Boolean?) {
            f.onDataChanged()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.expired))
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * A retry from the LoadSir layouts runs the same load as the first one.
     */
    override fun onReload(target: View?) {
        super.onReload(target)
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LoadSir wraps the recycler view and starts on the loading layout until onDataChanged
        // picks another.
        loadService =
            LoadSir.Builder()
                .addCallback(EquipmentEmptyCallback())
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .setDefaultCallback(LoadingCallback::class.java)
                .build()
                .register(binding.recycleView, this)


        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadData()
        }

        binding.recycleView.adapter = adapter



        viewModel.loadData()

        viewModel.equipments.observe(viewLifecycleOwner){
            onDataChanged()
        }
        viewModel.isLoading.observe(viewLifecycleOwner){
            onDataChanged()
        }
        viewModel.hasError.observe(viewLifecycleOwner){
            onDataChanged()
        }

    }

    /**
     * A missing isLoading or hasError counts as false. For example, loading with 5 items already
     * shown keeps the list under a refresh spinner, while loading with none shows the full loading
     * layout.
     */
    private fun onDataChanged() {
        val list = viewModel.equipments.value
        val isLoading = viewModel.isLoading.value ?: false
        val hasError = viewModel.hasError.value ?: false

        if (isLoading) {
            if (list.isNullOrEmpty()) {
                binding.swipeRefresh.isRefreshing = false
                showCallBack(LoadingCallback::class.java)
            } else {
                binding.swipeRefresh.isRefreshing = true
                showCallBack(SuccessCallback::class.java)
            }
            return
        }

        // An error replaces the screen only when there is nothing to show; with items already
        // listed, they stay visible.
        if (hasError && list.isNullOrEmpty()) {
            binding.swipeRefresh.isRefreshing = false
            showCallBack(ErrorCallback::class.java)
            return
        }

        binding.swipeRefresh.isRefreshing = false
        if (list.isNullOrEmpty()) {
            showCallBack(EquipmentEmptyCallback::class.java)
        } else {
            // Only a non-empty list is submitted, so the adapter keeps its previous items while
            // the empty layout shows.
            adapter.submitList(list)
            showCallBack(SuccessCallback::class.java)
        }
    }

}
