/*
 * Shows a paged list of friend requests in a RecyclerView inside a SmartRefreshLayout, fed by
 * FriendsReqViewModel. onViewCreated registers the load service on srlTop, then initView sets up
 * the list, starts the first load, and wires pull-to-refresh and load-more to the view model. The
 * view model's hasMore and friends LiveData come back through the companion helpers. Those helpers
 * toggle load-more, pick the empty, success or error page, and replace the adapter rows.
 */
package com.galviza.message.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.framework.base.FwApp
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.message.databinding.FragmentFriendReqListBinding
import com.galviza.message.fragment.list.FriendReqAdapter
import com.galviza.message.viewmodel.FriendsReqViewModel
import titlebar.TitleBarHelper

@Route(path = "/message/FriendReqListFragment")
class FriendReqListFragment : BaseFragment() {

    companion object {
        /** The lazy initializers of the view binding and the adapter, for the shared dispatchers. */
        @JvmStatic
        fun inflateBinding(fragment: FriendReqListFragment) = FragmentFriendReqListBinding.inflate(fragment.layoutInflater)

        @JvmStatic
        fun newAdapter(fragment: FriendReqListFragment) = FriendReqAdapter(fragment)

        /** More pages to load switch loading more on. */
        @JvmStatic
        fun applyRefreshState(fragment: FriendReqListFragment, hasMore: Boolean?) = fragment.binding.srlTop.setEnableLoadMore(hasMore!!)

        /** A new friend-request list (null when the load failed) replaces the rows. */
        @JvmStatic
        fun onListChanged(fragment: FriendReqListFragment?, requests: List<*>?) {
            fragment ?: return
            // Both the refresh and the load-more spinner are stopped, because one friends stream
            // answers both gestures and the caller cannot tell which one started the load.
            fragment.binding.srlTop.finishRefresh(true)
            fragment.binding.srlTop.finishLoadMore(true)
            if (requests != null) {
                // An empty list still clears the rows below. So requests = [] shows the empty page
                // over an empty adapter, not over stale rows.
                if (requests.isEmpty()) {
                    fragment.showCallBack(EmptyCallback::class.java)
                } else {
                    fragment.showCallBack(SuccessCallback::class.java)
                }
                fragment.adapter.apply {
                    val list = items
                    list.clear()
                    // Only BlockedUserInfo elements are kept. For three requests where one has
                    // another type, the success page shows and the adapter holds two rows.
                    list.addAll(requests.filterIsInstance<BlockedUserInfo>())
                    notifyDataSetChanged()
                }
            } else {
                // On a failed load the previous rows are left untouched and the error page is
                // shown.
                fragment.showCallBack(ErrorCallback::class.java)
            }
        }
    }

    private var param1: String? = null
    private var param2: String? = null
    /**
     * The binding is inflated once per fragment instance, so a recreated view gets back the same
     * root object.
     */
    private val binding by lazy {
        FragmentFriendReqListBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<FriendsReqViewModel>()
    val adapter: FriendReqAdapter by lazy {
        FriendReqAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the event is reported once per fragment instance, not on each
        // view recreation.
        EventTracker.reportEventWithDefaults("friends_request_show")

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * This is the retry from the load service's status page, and it reloads with a refresh.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        viewModel.refreshFriendsList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load service is registered before initView attaches the observers that call
        // showCallBack.
        registerLoadService(binding.srlTop)
        initView()
    }

    private fun initView() {
        val title = FwApp.app.resources.getString(R.string.friend_request)
        TitleBarHelper.initTitleBar(this, title ?: "")
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = adapter

        // The first load uses the same call as load-more, and a recreated view reloads. It is tied
        // to the fragment's lifecycle rather than the view's.
        lifecycleScope.launchWhenCreated {
            // A null friends value means nothing has been loaded yet.
            if (viewModel.friends.value == null) viewModel.loadFriendsList() else viewModel.refreshFriendsList()
        }
        binding.srlTop.apply {
            setRefreshHeader(MaterialHeader(requireContext()).apply {
                setColorSchemeColors(Color.BLACK)
            })
            setRefreshFooter(ClassicsFooter(requireContext()))
            setOnRefreshListener {
                viewModel.refreshFriendsList()
            }
            setOnLoadMoreListener {
                viewModel.loadFriendsList()
            }
        }
        // Observers bind to viewLifecycleOwner, so they detach with the view and are attached
        // afresh on the next onViewCreated.
        viewModel.hasMore.observe(viewLifecycleOwner) { applyRefreshState(this, it) }
        viewModel.friends.observe(viewLifecycleOwner) { onListChanged(this, it) }

    }

}
