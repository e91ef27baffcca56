/*
 * Shows a paged history list with pull-to-refresh and full-screen loading, error and empty states.
 * In onCreate the view model gets logRoomId as its cursor, and its posts flow is fed into the
 * adapter. The adapter's loadStateFlow then drives the refresh spinner and picks which LoadSir
 * callback is shown. A second collector scrolls to the top after each finished refresh. Both the
 * swipe gesture and onReload call adapter.refresh().
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.lantaren.databinding.FragmentHistoryBinding
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

class HistoryFragment : MultiLogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = HistoryFragment()
        @JvmStatic fun createViewModelFactory(f: HistoryFragment) = HistoryViewModel.Factory(f, null)
        @JvmStatic fun getBinding(f: HistoryFragment) = f.binding
        @JvmStatic fun createDataAdapter() = DataListAdapter()
    }

    private val viewModel: HistoryViewModel by viewModels {
        HistoryViewModel.Factory(this, null)
    }

    /**
     * Lazy inflation lets onCreate set up binding.list and swipeRefresh before onCreateView runs,
     * and onCreateView returns this same root.
     */
    private val binding: FragmentHistoryBinding by lazy {
        FragmentHistoryBinding.inflate(layoutInflater)
    }

    private val dataAdapter: DataListAdapter by lazy {
        DataListAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cursor is set before initAdapter starts collecting viewModel.posts.
        viewModel.cursor = logRoomId
        initAdapter()
        initSwipeToRefresh()
        registerLoadService(binding.swipeRefresh)
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Retrying from a callback screen starts a new paging refresh, and its load states flow
        // back through the collector in initAdapter.
        dataAdapter.refresh()
    }


    private fun initAdapter() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = dataAdapter
            .withLoadStateFooter(
                PostsLoadStateAdapter(dataAdapter)
            )
        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.collect {
                binding.swipeRefresh.isRefreshing = it.refresh is LoadState.Loading
                // Full-screen loading and error screens appear only when the list is empty;
                // otherwise the existing rows stay visible and only the spinner changes.
                if (it.refresh is LoadState.Loading && dataAdapter.itemCount == 0) {
                    showCallBack(LoadingCallback::class.java)
                }
                if (it.refresh is LoadState.Error && dataAdapter.itemCount == 0) {
                    showCallBack(ErrorCallback::class.java)
                }
                // Once loading finishes, item count chooses the screen: 0 items shows
                // EmptyCallback, 1 or more shows SuccessCallback.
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
            // collectLatest drops an older PagingData as soon as a newer one is emitted.
            viewModel.posts.collectLatest {
                dataAdapter.submitData(it)
            }
        }

        // Scroll back to the top once a refresh has finished loading
        lifecycleScope.launchWhenCreated {
            // Reacting only to changes in refresh state means append updates never trigger this,
            // so the list scrolls once per completed refresh.
            dataAdapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    binding.list.scrollToPosition(0)
                }
        }

    }

    private fun initSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener { dataAdapter.refresh() }
    }

}
