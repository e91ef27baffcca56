package com.galviza.func.lantaren.ui.setting.forbidden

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
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentRoomForbiddenListBinding
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import titlebar.TitleBarHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

/**
 * Paged list of the users forbidden in a room, for the list type passed in the arguments.
 */
@Route(path = "/LantaRen/RoomForbiddenListFragment")
class RoomForbiddenListFragment : BaseFragment() {
    companion object {
        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun createBinding(f: RoomForbiddenListFragment) = f.binding
        /**
         * Builds a fresh factory from the current type and room info, so it only carries real
         * values once onCreate has read the arguments.
         */
        @JvmStatic fun createViewModel(f: RoomForbiddenListFragment) = RoomForbiddenListViewModel.Factory(f.type, f.roomInfo, f)
        @JvmStatic fun newDataAdapter(f: RoomForbiddenListFragment) = f.dataAdapter
        /**
         * Reloads the paged list from its first page; the swipe-to-refresh listener calls this.
         */
        @JvmStatic fun refreshAdapter(f: RoomForbiddenListFragment) = f.dataAdapter.refresh()
        const val ARG_TYPE = "ARG_TYPE"
        const val ARG_ROOM_INFO = "ARG_ROOM_INFO"
        const val ARG_TITLE = "ARG_TITLE"

        @JvmStatic
        fun newInstance(
            type: Int,
            roomInfo: RoomInfo,
            title: String
        ): RoomForbiddenListFragment {
            // Everything goes into the arguments bundle so that onCreate can read it back.
            val f = RoomForbiddenListFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            args.putParcelable(ARG_ROOM_INFO, roomInfo)
            args.putString(ARG_TITLE, title)
            f.arguments = args
            return f
        }
    }

    /**
     * These stay null when the fragment has no arguments; if the bundle lacks the type key, getInt
     * yields 0 instead.
     */
    private var type: Int? = null
    private var roomInfo: RoomInfo? = null
    private var title: String? = null

    /**
     * The factory lambda runs on first access to viewModel, inside a collector launched from
     * initAdapter, after onCreate has filled type and roomInfo.
     */
    private val viewModel by viewModels<RoomForbiddenListViewModel> {
        RoomForbiddenListViewModel.Factory(
            type,
            roomInfo,
            this
        )
    }

    /**
     * Inflated once and reused: onCreate already touches binding.list, and onCreateView later
     * returns the same root.
     */
    private val binding by lazy {
        FragmentRoomForbiddenListBinding.inflate(layoutInflater)
    }

    /**
     * Captures roomInfo and type at first access, so it must not be touched before onCreate reads
     * the arguments.
     */
    private val dataAdapter by lazy {
        RoomForbiddenListAdapter(roomInfo, type)
    }

    private fun initAdapter() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = dataAdapter.withLoadStateFooter(
            footer = PostsLoadStateAdapter(dataAdapter)
        )
        // Picks the page state from the refresh state and whether any rows exist. For example,
        // Loading with 0 items shows the loading page with no spinner, while Loading with 5 items
        // keeps the rows and turns on the swipe spinner.
        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.collectLatest {
                binding.swipeRefresh.isRefreshing =
                    it.refresh is LoadState.Loading && dataAdapter.itemCount > 0
                if (it.refresh is LoadState.Loading
                    && dataAdapter.itemCount==0) {
                    showCallBack(LoadingCallback::class.java)
                }
                // An error with rows already on screen leaves them visible rather than replacing
                // the list.
                if (it.refresh is LoadState.Error && dataAdapter.itemCount==0) {
                    showCallBack(ErrorCallback::class.java)
                }
                // A finished refresh shows the empty page at 0 items and the list otherwise.
                if (it.refresh is LoadState.NotLoading) {
                    if (dataAdapter.itemCount == 0) {
                        showCallBack(EmptyCallback::class.java)
                    } else {
                        showCallBack(SuccessCallback::class.java)
                    }
                }
            }
        }
        // collectLatest drops any submit still pending when the view model emits a new PagingData.
        lifecycleScope.launchWhenCreated {
            viewModel.posts.collectLatest {
                dataAdapter.submitData(it)
            }
        }
        // Deduplicating on refresh means the jump to the top happens once per completed refresh,
        // not on every append or prepend state change.
        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow
                .asMergedLoadStates()
                .distinctUntilChangedBy { it.refresh }
                //负载状态等于NotLoading触发
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    binding.list.scrollToPosition(0)
                }
        }

    }

    private fun initSwipeToRefresh() {
        // Goes through the static helper, so swiping reloads the same adapter instance.
        binding.swipeRefresh.setOnRefreshListener { refreshAdapter(this) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must be read before initAdapter, because the lazy adapter and view model
        // factory both capture these fields.
        arguments?.let {
            type = it.getInt(ARG_TYPE)
            roomInfo = it.getParcelable(ARG_ROOM_INFO)
            title = it.getString(ARG_TITLE)
        }
        TitleBarHelper.initTitleBar(this, title)
        initAdapter()
        initSwipeToRefresh()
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
        // Wraps the list so the showCallBack calls in the load-state collector can swap in
        // loading, error and empty pages.
        registerLoadService(binding.list)
        binding.list.itemAnimator = null
        // Hands the adapter's subscription to the base class's disposable tracking.
        addDisposable(dataAdapter.subscription)
    }

}
