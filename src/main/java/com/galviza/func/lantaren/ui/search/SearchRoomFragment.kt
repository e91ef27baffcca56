/*
 * Shows room search results as a paged list. The keyword comes from the parent search page's
 * SearchViewModel, and each new non-empty keyword is stored in this page's RoomListViewModel
 * before the adapter refreshes. The view model's searchPosts flow feeds PagingData into
 * RoomInfoListAdapter, which also shows a load-state footer.
 */
package com.galviza.func.lantaren.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.func.lantaren.databinding.FragmentSearchRoomBinding
import com.galviza.func.lantaren.ui.roomlist.RoomInfoListAdapter
import com.galviza.func.lantaren.ui.roomlist.RoomListViewModel
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 搜索页（/user/SearchFragment）里的房间结果：父页面 SearchViewModel 的关键词变化时按关键词重新搜房间。
 */
@Route(path = "/LantaRen/SearchRoomFragment")
class SearchRoomFragment : BaseFragment() {

    /**
     * Static entry points that let Java callers reach private members: the parent view model, the
     * keyword handler and the binding.
     */
    companion object {
        private const val TYPE_SEARCH = "search"

        @JvmStatic
        fun createParentViewModel(fragment: SearchRoomFragment): SearchViewModel = fragment.parentViewModel

        @JvmStatic
        fun handleSearchChange(fragment: SearchRoomFragment, keyword: String?) = fragment.onSearchChanged(keyword)
        @JvmStatic fun createBinding(f: SearchRoomFragment) = f.binding
    }

    /**
     * 搜索关键词在父页面（搜索页）的 view model 里；没有父页面时用自己的
     */
    private val parentViewModel: SearchViewModel by viewModels({ parentFragment ?: this })

    /**
     * The factory ignores key and modelClass and always builds a RoomListViewModel of the search
     * type with the saved-state handle. No default args are given.
     */
    private val viewModel: RoomListViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, null) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return RoomListViewModel(TYPE_SEARCH, handle) as T
            }
        }
    }

    /**
     * Inflated once per fragment instance, so every onCreateView returns the same root view.
     */
    private val binding: FragmentSearchRoomBinding by lazy {
        FragmentSearchRoomBinding.inflate(layoutInflater)
    }

    private val dataAdapter: RoomInfoListAdapter by lazy {
        RoomInfoListAdapter(TYPE_SEARCH, lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = dataAdapter.withLoadStateFooter(PostsLoadStateAdapter(dataAdapter))
        // Collection is tied to the view's lifecycle. collectLatest cancels a pending submitData
        // when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchPosts.collectLatest {
                dataAdapter.submitData(it)
            }
        }
        parentViewModel.keyword.observe(viewLifecycleOwner) { onSearchChanged(it) }
    }

    /**
     * 空关键词不搜索，保留当前结果
     */
    private fun onSearchChanged(keyword: String?) {
        // LiveData hands its current keyword to each new observer, so the same keyword comes back
        // after the view is recreated. The equality check stops a needless second refresh.
        if (keyword.isNullOrEmpty() || keyword == viewModel.searchKeyword) return
        // The keyword is set before refresh so the reload sees the new value.
        viewModel.searchKeyword = keyword
        dataAdapter.refresh()
    }
}
