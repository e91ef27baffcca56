/*
 * Shows a paged, pull-to-refreshable list of rooms and swaps full-screen loading, error and empty
 * states as the list loads. The view model's paging flow feeds one shared RoomInfoListAdapter,
 * whose load states drive the swipe spinner, the state callbacks and a scroll back to the top. In
 * onCreate the adapter and its collectors are set up, which also inflates the lazy binding, so
 * onCreateView hands back that same root. Room events from the Rx bus, swipe gestures, reloads and
 * becoming visible all act on the same adapter.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.func.lantaren.databinding.FragmentExploreBinding
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import app.util2.RxBus
import app.util2.dpToPx
import event.RoomSystemEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

@Route(path = "/LantaRen/ExploreFragment")
class ExploreFragment : SmartBaseFragment() {
    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun createBinding(self: ExploreFragment) = FragmentExploreBinding.inflate(self.layoutInflater)
        @JvmStatic
        fun handleRxEvent(self: ExploreFragment, arg: RoomSystemEvent?) = self.handleRxEvent(arg!!)
        @JvmStatic
        fun readIsFromUser(self: ExploreFragment) = self.readIsFromUser()
        @JvmStatic
        fun refreshList(self: ExploreFragment) = self.refreshList()
        @JvmStatic fun createViewModelFactory(f: ExploreFragment) = ExploreViewModel.Factory(f, null)
        @JvmStatic fun newDataAdapter(f: ExploreFragment) = f.dataAdapter
        // Forwards an Rx event to the screen's handler wrapped as a function (the dispatcher classes).
        @JvmStatic fun dispatchRxEvent(callback: (Any?) -> Any?, value: Any?) = callback(value)

        /**
         * The fromHome argument is not stored, and the Bundle is empty, so readIsFromUser on such
         * an instance returns false.
         */
        @JvmStatic
        fun newInstance(fromHome: String): ExploreFragment {
            return ExploreFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * False unless the arguments carry "fromUser" set to true; it is read once, on first access.
     */
    private val isFromUser by lazy { readIsFromUser() }

    private val viewModel by viewModels<ExploreViewModel> {
        ExploreViewModel.Factory(this, null)
    }
    private val binding by lazy { createBinding(this) }
    /**
     * One adapter instance serves the list, the footer, the Rx handler and every refresh path.
     */
    private val dataAdapter by lazy {
        RoomInfoListAdapter(
            "explore",
            this.lifecycleScope
        )
    }
    /**
     * Must run after the binding can inflate, because it reads binding.recycleView at once and
     * triggers that inflation.
     */
    private fun initAdapter() {
        binding.recycleView.layoutManager = LinearLayoutManager(context)
        val footerAdapter = PostsLoadStateAdapter(dataAdapter)
        binding.recycleView.adapter = dataAdapter.withLoadStateFooter(footerAdapter)

        lifecycleScope.launchWhenCreated {
            // Spinner only when items are already on screen; with an empty list, Loading and Error
            // get full-screen callbacks instead, and an Error with items present changes no
            // callback here.
            dataAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.swipeRefresh.isRefreshing =
                    loadStates.refresh is LoadState.Loading && dataAdapter.itemCount > 0
                if (loadStates.refresh is LoadState.Loading && dataAdapter.itemCount == 0)
                    showCallBack(LoadingCallback::class.java)
                if (loadStates.refresh is LoadState.Error && dataAdapter.itemCount == 0)
                    showCallBack(ErrorCallback::class.java)
                // NotLoading ends a refresh: zero items shows the empty state, otherwise the
                // content.
                if (loadStates.refresh is LoadState.NotLoading) {
                    if (dataAdapter.itemCount == 0)
                        showCallBack(EmptyCallback::class.java)
                    else
                        showCallBack(SuccessCallback::class.java)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // collectLatest drops a PagingData still being submitted when a newer one arrives.
            viewModel.pagingFlow.collectLatest {
                dataAdapter.submitData(it)
            }
        }

        lifecycleScope.launchWhenCreated {
            // Keying on refresh means append loads, which leave refresh unchanged, never cause a
            // jump. Each move of refresh into NotLoading scrolls to the top once.
            dataAdapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect { binding.recycleView.scrollToPosition(0) }
        }
    }

    /**
     * The subscription goes to addDisposable, and events are delivered on the main thread because
     * the handler touches the adapter.
     */
    private fun initRxBus() {
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(RoomSystemEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleRxEvent(it) }
        )
    }

    /**
     * The room just reported is marked in the list.
     */
    private fun handleRxEvent(event: RoomSystemEvent) {
        dataAdapter.updateReportTime(event.roomSystemId)
    }

    private fun initSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            refreshList()
        }
    }

    private fun refreshList() {
        dataAdapter.refresh()
    }

    /**
     * Missing arguments or a missing key both give false.
     */
    private fun readIsFromUser(): Boolean {
        return arguments?.getBoolean("fromUser") ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
        initSwipeToRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Retrying from the error or empty state reloads the list from its first page.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        dataAdapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the top spacer to the status bar plus 48 dp, so the spacer's height tracks each
        // device's status bar.
        val height = StatusBarUtils.getStatusBarHeight(context) +
                48.dpToPx()
        val layoutParams = binding.viewTop.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = height
        binding.viewTop.layoutParams = layoutParams

        initRxBus()
        registerLoadService(binding.recycleView)
    }

    /**
     * Each time the screen becomes visible it logs a show event. It then refreshes if the last
     * refresh is older than the remote-config interval: with room_list_auto_refresh_second at 60,
     * a refresh 90 000 ms ago exceeds 60 000 ms and reloads.
     */
    override fun onVisibleToUserChanged(visibleToUser: Boolean) {
        super.onVisibleToUserChanged(visibleToUser)
        if (visibleToUser) {
            EventTracker.reportEventWithDefaults("home_room_list_show", itemId = "explore")
            if ((System.currentTimeMillis() - viewModel.lastRefreshTime) > FirebaseRemoteConfig.getInstance().getLong(
                    "room_list_auto_refresh_second") * 1000) {
                dataAdapter.refresh()
            }
        }
    }
}
