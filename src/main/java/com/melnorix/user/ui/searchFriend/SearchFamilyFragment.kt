/*
 * Shows paged family search results inside a parent search page, driven by a keyword LiveData held
 * in a view model shared with the parent fragment. A non-empty keyword is copied into this
 * fragment's own SearchFamilyViewModel and the adapter is refreshed, while that view model's
 * pagingData is fed into the adapter. The adapter's load states switch the LoadSir overlay on the
 * RecyclerView between loading, empty and success, and the list jumps to the top after each
 * finished refresh. initSearch runs before initAdapter so loadService exists before the load-state
 * collectors start.
 */
package com.melnorix.user.ui.searchFriend

import androidx.lifecycle.ViewModelStoreOwner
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
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.framework.base.FwApp
import com.galviza.func.family.databinding.FragmentSearchFamilyBinding
import com.galviza.func.family.member.SearchFamilyViewModel
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

@Route(path = "/family/SearchFamilyFragment")
class SearchFamilyFragment : SmartBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Scoped to the parent fragment so this fragment reads the keyword the parent page sets;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val parentViewModel: SearchViewModel by viewModels({
        requireParentFragment()
    })

    private val viewModel: SearchFamilyViewModel by viewModels({
        this
    }) {
        SearchFamilyViewModel.Factory(this, null)
    }

    /**
     * Inflated once on first access, so onCreateView, initSearch and the companion accessors all
     * see the same binding instance.
     */
    private val binding: FragmentSearchFamilyBinding by lazy {
        FragmentSearchFamilyBinding.inflate(layoutInflater)
    }
    val dataAdapter by lazy { FamilyInfoListAdapter() }

    /**
     * True while the keyword is empty, so an empty list then shows the plain list instead of the
     * no-results text.
     */
    var shouldJumpEmptyCallBack = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both params stay null; the keys match those written by newInstance.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    // Inflate the layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSearch()
        initAdapter()
    }

    private fun initAdapter() {
        //RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        //设置adapter，这里要使用DataAdapter.withLoadStateFooter
        binding.recyclerView.adapter = dataAdapter.withLoadStateFooter(
            footer = PostsLoadStateAdapter(dataAdapter)
        )
        //加载状态 LoadState
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            //监听加载状态 变化
            dataAdapter.loadStateFlow.collectLatest {
                // A refresh that starts on an empty list shows the loading overlay; with items
                // already present the old rows stay visible.
                if (it.refresh is LoadState.Loading) {
                    if (dataAdapter.itemCount <= 0) {
                        showCallBack(LoadingCallback::class.java)
                    }
                }
                // A failed first load shows the empty callback, not ErrorCallback.
                if (it.refresh is LoadState.Error) {
                    if (dataAdapter.itemCount <= 0) {
                        showCallBack(EmptyCallback::class.java)
                    }
                }
                if (it.refresh is LoadState.NotLoading) {
                    // For keyword "abc" with zero results the flag is false, so the success call
                    // at the next line is replaced at once by EmptyCallback with the no-results
                    // text.
                    if (dataAdapter.itemCount <= 0) {
                        showCallBack(SuccessCallback::class.java)
                        if (shouldJumpEmptyCallBack) {
                            showCallBack(SuccessCallback::class.java)
                        } else {
                            showCallBack(EmptyCallback::class.java)
                        }
                    } else {
                        showCallBack(SuccessCallback::class.java)
                    }
                }
            }
        }
        //PagingData提交给 adapter进行顺序显示
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels the previous submitData when a new PagingData arrives.
            viewModel.pagingData.collectLatest {
                dataAdapter.submitData(it)
            }
        }
        //返回顶部
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Keyed on refresh alone, so append loads never trigger the scroll; only a transition
            // of refresh into NotLoading does.
            dataAdapter.loadStateFlow.asMergedLoadStates().distinctUntilChangedBy {
                it.refresh
            }.filter {
                it.refresh is LoadState.NotLoading
            }.collect {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    private fun initSearch() {
        loadService = LoadSir.beginBuilder().addCallback(EmptyCallback())
            .addCallback(LoadingCallback()).addCallback(ErrorCallback())
            .addCallback(EmptyDarkCallback()).addCallback(ErrorDarkCallback()).build()
            .register(binding.recyclerView, this)
        EmptyCallback.setText(
            loadService, FwApp.instance.resources.getString(R.string.search_no_results) ?: ""
        )
        // Pull-to-refresh is disabled, so a new search only starts from a keyword change.
        binding.refreshLayout.isEnabled = false
        parentViewModel.keyword.observe(viewLifecycleOwner) {
            // An empty keyword only resets the flag; it does not refresh the adapter, so the
            // current rows remain.
            if (it.isNullOrEmpty()) {
                shouldJumpEmptyCallBack = true
            } else {
                shouldJumpEmptyCallBack = false
                viewModel.keyword = it
                // Shown immediately, before the adapter reports its refresh as Loading.
                showCallBack(LoadingCallback::class.java)
                dataAdapter.refresh()
            }
        }
    }

    companion object {
        /**
         * Returns a new adapter, not the dataAdapter this fragment displays.
         */
        @JvmStatic
        fun createDataAdapter(): FamilyInfoListAdapter = FamilyInfoListAdapter()

        /** Owner of the search view model shared with the parent search page. */
        @JvmStatic
        fun createOwner(target: SearchFamilyFragment): ViewModelStoreOwner = target.requireParentFragment()

        /** A new keyword searches families again; an empty one clears the list. */
        @JvmStatic
        fun onSearchQueryChanged(target: SearchFamilyFragment, keyword: String) {
            // Unlike the keyword observer, this stores even an empty keyword, does not change
            // shouldJumpEmptyCallBack and shows no loading overlay; only a non-empty keyword
            // triggers a refresh.
            target.viewModel.keyword = keyword
            if (keyword.isNotEmpty()) target.dataAdapter.refresh()
        }

        /**
         * Touching the lazy binding inflates it if the fragment has not done so yet.
         */
        @JvmStatic
        fun inflateBinding(target: SearchFamilyFragment): Any? = target.binding

        /**
         * Returns the same binding as inflateBinding.
         */
        @JvmStatic
        fun supplyValue(target: SearchFamilyFragment): Any? = target.binding

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SearchFamilyFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchFamilyFragment().apply {
                // Both values are stored as strings under the keys onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
