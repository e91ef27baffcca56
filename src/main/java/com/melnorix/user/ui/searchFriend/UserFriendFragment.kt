/*
 * Lets the user pick another user from two paged lists and returns the choice to the calling
 * activity. A default list fills listDefault from viewModel.pagedPosts. A search list fills list
 * from viewModel.pagedPostsByPage and is refreshed whenever the parent fragment's SearchViewModel
 * keyword becomes non-empty. Both lists report load states to collectors that switch one LoadSir
 * overlay between loading, error, empty and success views, in light or dark variants by pageMode,
 * and that scroll their list to the top after each finished refresh. A tapped user is returned as
 * the "userId" extra with RESULT_OK, either at once or after a confirm dialog, depending on
 * pageType.
 */
package com.melnorix.user.ui.searchFriend

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.melnorix.user.adapter.TextHeaderAdapter
import com.melnorix.user.databinding.FragmentSendFriendBinding
import com.melnorix.user.ui.setting.UserLinkListAdapter
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.loadsir.EmptyCallbackBackground
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * 搜索 和 发送朋友
 */
@Route(path = "/user/UserFriendFragment")
class UserFriendFragment : MultiLogFragment() {

    /**
     * Static entry points take the fragment as an explicit target and forward to its private
     * members; the click and value helpers return Unit so they fit callbacks typed to return Any?.
     */
    companion object {
        /**
         * Builds the same factory as the viewModel delegate, passing a null pageType as an empty
         * string.
         */
        @JvmStatic
        fun createViewModelFactory(target: UserFriendFragment): ViewModelProvider.Factory =
            UserFriendViewModel.Factory(target.pageType.orEmpty(), target.userId, target.roomId, target)

        @JvmStatic
        fun onDataItemClick(target: UserFriendFragment, info: BlockedUserInfo): Any? {
            target.onItemClick(info)
            return Unit
        }

        @JvmStatic
        fun onDefaultItemClick(target: UserFriendFragment, info: BlockedUserInfo) = target.onItemClick(info)

        /** Confirm of the send dialog: returns the chosen user to the caller and closes. */
        @JvmStatic
        fun onItemClickConfirm(target: UserFriendFragment, info: BlockedUserInfo, dialog: DialogInterface, which: Int) {
            // The "userId" extra is put on the activity's own launch intent, which is then passed
            // as the result data.
            target.activity?.let {
                it.setResult(Activity.RESULT_OK, it.intent?.also { intent -> intent.putExtra("userId", info.userId) })
            }
            dialog.dismiss()
            target.activity?.finish()
        }

        @JvmStatic
        fun onValueChanged(target: UserFriendFragment, keyword: String?): Any? {
            target.onValueChanged(keyword)
            return Unit
        }

        @JvmStatic
        fun readRoomId(target: UserFriendFragment): String = target.roomId

        /** Owner of the search view model shared with the parent search page. */
        @JvmStatic
        fun requireParentViewModelOwner(target: UserFriendFragment): ViewModelStoreOwner = target.requireParentFragment()

        /**
         * Values of the "pageType" argument: TYPE_SEND_FRIEND returns a tapped user at once, while
         * TYPE_SEND_SEARCH_ALL asks for confirmation first and adds a header to the default list.
         */
        const val TYPE_SEND_FRIEND = "type_send_friend"
        const val TYPE_SEND_SEARCH_ALL = "type_send_search_all"

        /**
         * Default for "pageMode"; any other value selects the dark error and empty callbacks.
         */
        const val MODE_LIGHT = "modeLight"

        /**
         * A pageType for which initSearch neither sets the no-results text nor observes the parent
         * keyword.
         */
        const val MATE_HISTORY = "mate_history"
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_ROOM_ID = "roomId"
    }

    /**
     * user id
     */
    private val userId by lazy {
        // Falls back to an empty string both when arguments are missing and when the key is
        // absent; roomId does the same.
        arguments?.getString(EXTRA_USER_ID, "") ?: ""
    }

    /**
     * room id
     */
    private val roomId by lazy {
        arguments?.getString(EXTRA_ROOM_ID, "") ?: ""
    }

    /**
     * The factory runs on first access and reads the lazy arguments at that point.
     */
    private val viewModel by viewModels<UserFriendViewModel>(
        factoryProducer = {
            UserFriendViewModel.Factory(
                pageType.orEmpty(), userId, roomId, this
            )
        }
    )

    /**
     * Scoped to the parent fragment so both share one SearchViewModel instance; first access
     * throws if this fragment has no parent fragment.
     */
    private val parentViewModel: SearchViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * 是否显示jump页面
     */
    private var showJumpEmptyCallback = true

    /**
     * Null only when the fragment has no arguments; null matches neither send type, so onItemClick
     * then ignores taps and both collectors treat zero rows as empty.
     */
    private val pageType by lazy {
        arguments?.getString("pageType", TYPE_SEND_FRIEND)
    }

    /**
     * 暗夜模式
     */
    private val pageMode by lazy {
        // Both adapter setups unwrap this with !!, so arguments must be set before the view is
        // created.
        arguments?.getString("pageMode", MODE_LIGHT)
    }

    /**
     * Inflated once without a parent and kept for the fragment's lifetime; onCreate already
     * touches it through initSwipeToRefresh, before onCreateView returns its root.
     */
    private val binding by lazy {
        FragmentSendFriendBinding.inflate(LayoutInflater.from(requireContext()), null, false)
    }
    /**
     * Adapter for search results in list; it and defaultDataAdapter are separate instances that
     * route taps to the same onItemClick.
     */
    private val dataAdapter by lazy {
        UserLinkListAdapter(onItemClick = { userInfo -> onItemClick(userInfo) })
    }

    private val defaultDataAdapter by lazy {
        UserLinkListAdapter(onItemClick = { userInfo -> onItemClick(userInfo) })
    }

    /**
     * Set only for TYPE_SEND_SEARCH_ALL; while null, the default collector skips its header step.
     */
    var textHeaderAdapter: TextHeaderAdapter? = null

    private fun initAdapter() {
        // Turning off change animations makes rows updated in place redraw without a cross-fade.
        binding.list.layoutManager = LinearLayoutManager(context)
        (binding.list.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        dataAdapter.displayMode = pageMode!!

        // withLoadStateFooter wraps the adapter in a ConcatAdapter whose footer row shows the
        // append load state.
        binding.list.adapter = dataAdapter.withLoadStateFooter(footer = PostsLoadStateAdapter(dataAdapter))

        // Drives the overlay from the search list's states; launchWhenCreated ties this collection
        // to the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.collect(
                CombinedLoadStatesCollector(this@UserFriendFragment)
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Collecting pagedPostsByPage does not finish while the flow is active, so it runs in
            // its own child coroutine and the load-state chain below can start; collectLatest
            // replaces an older PagingData when a newer one arrives.
            launch {
                viewModel.pagedPostsByPage.collectLatest {
                    dataAdapter.submitData(lifecycle, it)
                }
            }
            // Passes only changes of refresh that end in NotLoading. For example, refresh going
            // from Loading to NotLoading(false) scrolls once, while later append progress with the
            // same refresh state scrolls again never.
            dataAdapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect(
                    PagingLoadStateCollector(this@UserFriendFragment)
                )
        }
    }

    private fun initDefaultAdapter() {
        binding.listDefault.layoutManager = LinearLayoutManager(context)
        (binding.listDefault.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        defaultDataAdapter.displayMode = pageMode!!

        val adapter = defaultDataAdapter.withLoadStateFooter(footer = PostsLoadStateAdapter(defaultDataAdapter))
        // The header goes in at index 0, ahead of the rows and footer, and is kept in
        // textHeaderAdapter so DefaultCombinedLoadStatesCollector can reveal it.
        if (pageType == TYPE_SEND_SEARCH_ALL) {
            adapter.addAdapter(0, TextHeaderAdapter(getString(R.string.user_recent_contact)).also {
                textHeaderAdapter = it
            })
        }
        binding.listDefault.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            defaultDataAdapter.loadStateFlow.collect(
                DefaultCombinedLoadStatesCollector(this@UserFriendFragment)
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            launch {
                viewModel.pagedPosts.collectLatest {
                    defaultDataAdapter.submitData(lifecycle, it)
                }
            }
            defaultDataAdapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect(
                    DefaultPagingLoadStateCollector(this@UserFriendFragment)
                )
        }
    }

    private fun initSearch() {
        // Registers the overlay on binding.loading, starting in the loading state, with light and
        // dark variants of the empty and error views.
        loadService = LoadSir.beginBuilder()
            .addCallback(EmptyCallbackBackground())
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyDarkCallback())
            .addCallback(ErrorDarkCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .build()
            .register(binding.loading)
        if (pageType != MATE_HISTORY) {
            EmptyCallbackBackground.setText(
                loadService, FwApp.app.resources.getString(R.string.search_no_results) ?: ""
            )
        }
        // Pull-to-refresh is disabled on both lists, and the search list stays hidden until
        // CombinedLoadStatesCollector finds rows.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefreshDefault.isEnabled = false
        binding.swipeRefresh.isVisible = false
        if (pageType != MATE_HISTORY) {
            parentViewModel.keyword.observe(viewLifecycleOwner) { keyword -> onValueChanged(keyword) }
        }
    }

    private fun onValueChanged(keyword: String?) {
                // An empty or null keyword clears the overlay and hides the search list, leaving
                // the default list in view. It also sets showJumpEmptyCallback, so an empty
                // send-friend result is not shown as empty. A non-empty keyword sets the flag to
                // false and is stored on the view model before the search list shows loading and
                // refreshes. For example, typing "ab" reloads list from its first page.
                if (keyword.isNullOrEmpty()) {
                    showCallBack(SuccessCallback::class.java)
                    binding.swipeRefresh.isVisible = false
                    showJumpEmptyCallback = true
                } else {
                    showJumpEmptyCallback = false
                    viewModel.searchKeyword = keyword
                    showCallBack(LoadingCallback::class.java)
                    dataAdapter.refresh()
                }
            }

    private fun initSwipeToRefresh() {
        // Only the search list reloads on pull. This listener is attached in onCreate, before the
        // view exists, which works because binding is inflated on demand.
        binding.swipeRefresh.setOnRefreshListener {
            dataAdapter.refresh()
        }
    }

    /**
     * TYPE_SEND_FRIEND returns the user at once, TYPE_SEND_SEARCH_ALL first asks in a dialog, and
     * any other pageType ignores the tap.
     */
    private fun onItemClick(info: BlockedUserInfo) {
        if (pageType == TYPE_SEND_FRIEND) {
            activity?.let {
                //发送 ari
                it.setResult(
                    Activity.RESULT_OK, activity?.intent?.also { intent ->
                        intent.putExtra("userId", info.userId)
                    }
                )
            }
            activity?.finish()
        } else if (pageType == TYPE_SEND_SEARCH_ALL) {
            context?.let {
                CommonDialog.Builder(it).apply {
                    params.title = getString(R.string.user_send_ari_confirm_title)
                    // The message is formatted with the tapped user's nickName and the "ariName"
                    // argument.
                    params.messageText = getString(R.string.user_send_ari_confirm_msg, info.nickName, arguments?.getString("ariName"))
                    // Confirm repeats the send-friend path: set the result, dismiss, then finish.
                    // Cancel only dismisses.
                    setPositiveButton(R.string.ok, DialogInterface.OnClickListener { di, i ->
                        activity?.let {
                            //发送 ari
                            it.setResult(
                                Activity.RESULT_OK, activity?.intent?.also { intent ->
                                    intent.putExtra("userId", info.userId)
                                }
                            )
                        }
                        di.dismiss()
                        activity?.finish()
                    })
                    setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { di, _ ->
                        di.dismiss()
                    })
                    show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSwipeToRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * A LoadSir retry reloads only the search list, even when the overlay was last set by the
     * default list's collector.
     */
    override fun onReload(v: View?) {
        dataAdapter.refresh()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touching viewModel creates it here, before either list setup collects its flows.
        viewModel
        // initSearch comes after both list setups, so the keyword observer refreshes dataAdapter
        // only once its collectors have been launched.
        initDefaultAdapter()
        initAdapter()
        initSearch()
    }

    /**
     * Maps the search list's refresh state to the overlay. An error with no rows shows the error
     * view. A finished refresh with rows reveals the search list; with no rows it shows the empty
     * view, except on a send-friend page with no active keyword, where the overlay is only
     * cleared. This collector and the default one both call showCallBack, so whichever emits last
     * decides what is shown.
     */
    private class CombinedLoadStatesCollector(
        private val fragment: UserFriendFragment
    ) : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            val isListEmpty = value.refresh is LoadState.Loading && fragment.dataAdapter.itemCount == 0
            if (value.refresh is LoadState.Error && fragment.dataAdapter.itemCount == 0) {
                // show error
                if (fragment.pageMode == MODE_LIGHT) {
                    fragment.showCallBack(ErrorCallback::class.java)
                } else {
                    fragment.showCallBack(ErrorDarkCallback::class.java)
                }
            }
            if (value.refresh is LoadState.NotLoading) {
                if (fragment.dataAdapter.itemCount == 0) {
                    // For example, with TYPE_SEND_FRIEND, an empty keyword and zero rows, the
                    // overlay is cleared; the same zero rows after a search show the light or dark
                    // empty view.
                    if (fragment.pageType == TYPE_SEND_FRIEND && fragment.showJumpEmptyCallback) {
                        fragment.showCallBack(SuccessCallback::class.java)
                    } else {
                        //empty
                        if (fragment.pageMode == MODE_LIGHT) {
                            fragment.showCallBack(EmptyCallbackBackground::class.java)
                        } else {
                            fragment.showCallBack(EmptyDarkCallback::class.java)
                        }
                    }
                } else {
                    // Only this branch makes the search list visible; onValueChanged hides it
                    // again when the keyword is cleared.
                    fragment.binding.swipeRefresh.isVisible = true
                    fragment.showCallBack(SuccessCallback::class.java)
                }
            }
        }
    }

    /**
     * Applies the same mapping to the default list, except that finding rows reveals the header
     * rather than a list.
     */
    private class DefaultCombinedLoadStatesCollector(
        private val fragment: UserFriendFragment
    ) : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            val isListEmpty = value.refresh is LoadState.Loading && fragment.defaultDataAdapter.itemCount == 0
            if (value.refresh is LoadState.Error && fragment.defaultDataAdapter.itemCount == 0) {
                // show error
                if (fragment.pageMode == MODE_LIGHT) {
                    fragment.showCallBack(ErrorCallback::class.java)
                } else {
                    fragment.showCallBack(ErrorDarkCallback::class.java)
                }
            }
            if (value.refresh is LoadState.NotLoading) {
                if (fragment.defaultDataAdapter.itemCount == 0) {
                    if (fragment.pageType == TYPE_SEND_FRIEND && fragment.showJumpEmptyCallback) {
                        fragment.showCallBack(SuccessCallback::class.java)
                    } else {
                        //empty
                        if (fragment.pageMode == MODE_LIGHT) {
                            fragment.showCallBack(EmptyCallbackBackground::class.java)
                        } else {
                            fragment.showCallBack(EmptyDarkCallback::class.java)
                        }
                    }
                } else {
                    // The header is revealed once: the first emission with rows notifies an insert
                    // at position 0 and marks it visible, so later emissions leave it alone.
                    fragment.textHeaderAdapter?.apply {
                        if (!visible) {
                            if (!visible) {
                                notifyItemInserted(0)
                            } else if (visible) {
                                notifyItemChanged(0)
                            }
                            visible = true
                        }
                    }
                    fragment.showCallBack(SuccessCallback::class.java)
                }
            }
        }
    }

    /**
     * Receives only refreshes that reached NotLoading. Each one waits 200 ms and then jumps the
     * search list to its first row. Because it uses collect, emissions are handled one after
     * another.
     */
    private class PagingLoadStateCollector(private val fragment: UserFriendFragment) : FlowCollector<LoadStates> {

        override suspend fun emit(value: LoadStates) {
            scrollToTopAfterDelay()
        }

        private suspend fun scrollToTopAfterDelay() {
            delay(200L)
            fragment.binding.list.scrollToPosition(0)
        }
    }

    /**
     * Does the same for listDefault, fed by the default list's filtered refresh states.
     */
    private class DefaultPagingLoadStateCollector(private val fragment: UserFriendFragment) : FlowCollector<LoadStates> {

        override suspend fun emit(value: LoadStates) {
            scrollToTopAfterDelay()
        }

        private suspend fun scrollToTopAfterDelay() {
            delay(200L)
            fragment.binding.listDefault.scrollToPosition(0)
        }
    }

}
