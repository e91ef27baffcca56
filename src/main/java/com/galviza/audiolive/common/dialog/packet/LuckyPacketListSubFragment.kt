/*
 * Shows a paged list of lucky packets inside a swipe-to-refresh layout, with full-screen loading,
 * error and empty states. The id and family id arguments go to the view model factory; its paging
 * data is submitted to the adapter. The adapter's load states then drive the refresh spinner, the
 * state screens and a scroll back to the top. The list also reloads when the swipe gesture fires
 * or a CoreFragmentHolder event arrives on RxBus.
 */
package com.galviza.audiolive.common.dialog.packet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import bb.CoreFragmentHolder
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.databinding.FragmentLuckyPacketDetailBinding
import com.galviza.audiolive.common.dialog.viewmodel.LuckyPacketListViewModel
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateWithEndAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import app.util2.RxBus

class LuckyPacketListSubFragment : MultiFragment() {

    /**
     * Both ids are read lazily from the arguments and are null when the fragment was built without
     * newInstance.
     */
    private val id by lazy {
        arguments?.getString(EXTRA_ID)
    }

    private val familyId by lazy {
        arguments?.getString(EXTRA_FAMILY_ID)
    }

    private val viewModel by viewModels<LuckyPacketListViewModel> {
        LuckyPacketListViewModel.Factory(id, familyId, this)
    }

    /**
     * Inflated from the fragment's own layoutInflater, first touched in onCreate through
     * initAdapter, so onCreateView hands back this same already-configured view.
     */
    private val binding by lazy {
        FragmentLuckyPacketDetailBinding.inflate(layoutInflater)
    }

    private val dataAdapter by lazy { createDataAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
        initSwipeToRefresh()
        // addDisposable ties the subscription to the base fragment; every CoreFragmentHolder event
        // reloads the list from its first page.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(CoreFragmentHolder::class.java)
            .subscribe {
                dataAdapter.refresh()
            }
        )
    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = dataAdapter.withLoadStateFooter(PostsLoadStateWithEndAdapter(dataAdapter))
        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.collect {
                // The spinner shows only when a refresh runs over existing rows; a first load with
                // no rows uses the loading screen instead.
                binding.refreshLayout.isRefreshing =
                    it.refresh is LoadState.Loading && dataAdapter.itemCount > 0
                if (it.refresh is LoadState.Loading && dataAdapter.itemCount == 0) {
                    showCallBack(LoadingCallback::class.java)
                }
                if (it.refresh is LoadState.Error && dataAdapter.itemCount == 0) {
                    showCallBack(ErrorCallback::class.java)
                }
                // A finished refresh picks its screen by row count: for example, 0 rows shows the
                // empty screen, 5 rows shows the list.
                if (it.refresh is LoadState.NotLoading) {
                    if (dataAdapter.itemCount == 0) {
                        showCallBack(EmptyCallback::class.java)
                    } else {
                        showCallBack(SuccessCallback::class.java)
                    }
                }
            }

        }
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels a pending submitData when newer paging data arrives, so only
            // the latest stream feeds the adapter.
            viewModel.pagingData.collectLatest {
                dataAdapter.submitData(it)
            }
        }
        lifecycleScope.launchWhenCreated {
            // Keeping only changes of the refresh state means append or prepend updates never
            // retrigger the scroll; it happens once per completed refresh.
            dataAdapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy {
                    it.refresh
                }
                .filter {
                    it.refresh is LoadState.NotLoading
                }.collect {
                    binding.recyclerView.scrollToPosition(0)
                }
        }
    }

    private fun initSwipeToRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            dataAdapter.refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's drag layout is the root view, so the inflater and container arguments are
        // not used.
        return binding.dragLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.recyclerView)
        // The empty-screen text is set to white once the load service wraps the list.
        EmptyCallback.setTextColor(loadService, Color.WHITE)
    }

    companion object {
        @JvmStatic
        fun createDataAdapter(): PacketDataListAdapter = PacketDataListAdapter()

        /**
         * Gives outside callers the private, lazily read family id.
         */
        @JvmStatic
        fun readFamilyId(f: LuckyPacketListSubFragment): String? = f.familyId

        private const val EXTRA_ID = "bundle_id"
        private const val EXTRA_FAMILY_ID = "family_id"

        @JvmStatic
        fun newInstance(
            id: String?,
            familyId: String?
        ): LuckyPacketListSubFragment {
            // The bundle keys match the ones the lazy properties read back.
            return LuckyPacketListSubFragment().apply {
                arguments = Bundle()
                    .apply {
                        putString(EXTRA_ID, id)
                        putString(EXTRA_FAMILY_ID, familyId)
                    }
            }
        }
    }
}
