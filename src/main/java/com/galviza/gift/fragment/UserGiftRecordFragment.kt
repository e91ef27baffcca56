/*
 * Shows a paged list of gift records in a pull-to-refresh view, with a LoadSir loading, error,
 * empty or success page over the list. The view model's paging flow is submitted to the list
 * adapter, while collectors on the adapter's load states drive the swipe indicator, choose the
 * LoadSir page and scroll back to the top after a refresh. LoadSir is registered on the list in
 * onViewCreated before initAdapter starts the collectors that switch its pages. Swiping and
 * reloading both call the adapter's refresh, which runs the same load-state cycle again.
 */
package com.galviza.gift.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.framework.base.FwApp
import com.galviza.gift.databinding.FragmentUserGiftRecordBinding
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@Route(path = "/gift_func/userGiftRecordFragment")
class UserGiftRecordFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to this fragment and built through its Factory.
     */
    private val viewModel: UserGiftRecordViewModel by viewModels {
        UserGiftRecordViewModel.Factory(this, null)
    }
    /**
     * Created on first access, so onCreateView and onViewCreated work on the same inflated view.
     */
    private val binding by lazy {
        FragmentUserGiftRecordBinding.inflate(layoutInflater)
    }
    private val dataAdapter: GiftRecordListAdapter by lazy {
        GiftRecordListAdapter()
    }
    private fun initAdapter() {
        binding.list.layoutManager = LinearLayoutManager(context)
        // The list gets the adapter that withLoadStateFooter returns, which has the footer after
        // the data rows.
        binding.list.adapter = dataAdapter.withLoadStateFooter(
            footer = PostsLoadStateAdapter(dataAdapter)
        )

        // 监听loadStateFlow的refresh状态来确定加载状态
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Each refresh state is weighed against the current item count. Example: Loading with
            // 20 items only turns on the swipe indicator, while Loading with 0 items shows the
            // full-page loading view.
            dataAdapter.loadStateFlow.collect {
                // 检测是否是初始化加载状态
                binding.swipeRefresh.isRefreshing =
                    it.refresh is LoadState.Loading && dataAdapter.itemCount > 0
                if (it.refresh is LoadState.Loading && dataAdapter.itemCount == 0) {
                    showCallBack(LoadingCallback::class.java)
                }
                // An error replaces the list only when nothing is shown yet. With items present,
                // the old rows stay visible.
                if (it.refresh is LoadState.Error && dataAdapter.itemCount == 0) {
                    showCallBack(ErrorCallback::class.java)
                }
                // A finished refresh with 0 items shows the empty page, which carries the
                // no_records text set in onViewCreated. Any other item count shows the list.
                if (it.refresh is LoadState.NotLoading) {
                    if (dataAdapter.itemCount == 0) {
                        showCallBack(EmptyCallback::class.java)
                    } else {
                        showCallBack(SuccessCallback::class.java)
                    }
                }
                binding.swipeRefresh.isRefreshing =
                    it.refresh is LoadState.Loading && dataAdapter.itemCount > 0
            }
        }

        // 将数据流提交给适配器
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest drops the submission of an older PagingData as soon as a newer one
            // arrives.
            viewModel.pagingFlow.collectLatest {
                dataAdapter.submitData(it)
            }
        }

        // 处理下拉刷新后自动滚动到第一项
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only changes of the refresh state pass, and then only NotLoading. The scroll
            // therefore runs once for each refresh that finishes, not on append updates.
            dataAdapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy {
                    it.refresh
                }
                .filter {
                    it.refresh is LoadState.NotLoading
                }.collect {
                    binding.list.scrollToPosition(0)
                }
        }
    }

    private fun initSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // Reloads from the first page. The load-state collector turns the indicator off when
            // the refresh ends.
            dataAdapter.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the values that newInstance stores. Without arguments, both stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Starts a new refresh, so the load-state collector chooses the page again from the
        // outcome.
        dataAdapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wraps binding.list, so the callback pages appear where the list is.
        loadService = LoadSir.beginBuilder()
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyDarkCallback())
            .addCallback(ErrorDarkCallback())
            .build()
            .register(binding.list)
        EmptyCallback.setText(
            loadService,
            FwApp.instance.resources.getString(R.string.no_records) ?: ""
        )
        initAdapter()
        initSwipeToRefresh()
    }

    companion object {
        /**
         * Each helper builds a new binding, factory or adapter of the same kind the fragment makes
         * lazily. They are separate from the fragment's own instances.
         */
        @JvmStatic
        fun createBinding(f: UserGiftRecordFragment): FragmentUserGiftRecordBinding =
            FragmentUserGiftRecordBinding.inflate(f.layoutInflater)

        @JvmStatic
        fun createViewModel(f: UserGiftRecordFragment): UserGiftRecordViewModel.Factory =
            UserGiftRecordViewModel.Factory(f, null)

        @JvmStatic
        fun newDataAdapter(): GiftRecordListAdapter = GiftRecordListAdapter()

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment UserGiftRecordFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            UserGiftRecordFragment().apply {
                // Stored under the same keys that onCreate reads.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
