/*
 * Shows one paged list of rooms whose layout and behaviour depend on the "type" argument: "live"
 * uses a two-column grid, "search" reloads on the parent's keyword, and "popular" refreshes on
 * room updates, timers and visibility. In onCreate, type must be read before the lazy view model
 * and adapter are first touched, because both capture it when they are built. The adapter's
 * load-state flow drives the swipe spinner and the LoadSir overlays. RxBus subscriptions and the
 * swipe gesture trigger the adapter's refresh. The companion exposes static wrappers for outside
 * callers and a newInstance factory.
 */
package com.galviza.func.lantaren.ui.roomlist

import com.galviza.func.lantaren.ui.pk.DispatchLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.EmptyBlackTextCallback
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.ErrorWhiteBgCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.chain.ChainTriggerFrom
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentRoomListBinding
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.chain3.HandlerChain
import event.RoomSystemEvent
import event.TimerEvent
import app.lantaren.event.BannerRefreshEvent
import roomevent.RoomUpdateEvent
import app.util2.RxBus
import app.util2.dpToPx
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import java.lang.ref.WeakReference

@Route(path = "/LantaRen/RoomListFragment")
class RoomListFragment(): SmartBaseFragment() {

    /**
     * List kind taken from the "type" argument; the code branches on "live", "search" and
     * "popular", and any other value gets the plain linear list.
     */
    var type:String? = null
    private val isFromUser: Boolean by lazy {
        arguments?.getBoolean(EXTRA_FROM_USER, false)?:false
    }
    /**
     * Built lazily, so the factory sees whatever type holds on first access; onCreate sets type
     * before touching this.
     */
    private val viewModel: RoomListViewModel by viewModels {
        RoomListViewModel.Factory(this, type)
    }
    /**
     * Scoped to the parent fragment, so all lists under the same parent share one keyword source.
     */
    private val parentViewModel: SearchViewModel by viewModels(
        { requireParentFragment() }
    )
    private val binding: FragmentRoomListBinding by lazy {
        FragmentRoomListBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Created on first use in initAdapter, after type is set, so the adapter gets the right kind.
     */
    private val dataAdapter: RoomInfoListAdapter by lazy {
        RoomInfoListAdapter(type , lifecycleScope)
    }
    private val userId: String by lazy {
            arguments?.getString("userId", "")?:""
    }
    /**
     * While true, an empty search result shows the bare list (SuccessCallback) instead of the
     * empty-text overlay; it is true until a non-empty keyword arrives.
     */
    var shouldJumpEmptyCallBack = true

    private fun initAdapter() {
        if (type == "live"){
            val layoutManager = GridLayoutManager(context , 2)
            // the load state footer spans the whole row
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions past the data items belong to the footer added by
                    // withLoadStateFooter; with 10 rooms, position 10 is the footer and gets span
                    // 2.
                    if (position >= dataAdapter.itemCount) {
                        return 2
                    }
                    return 1
                }
            }
            binding.recycleView.layoutManager = layoutManager
            binding.recycleView.setPadding(12.dpToPx() , 8.dpToPx() ,12.dpToPx() , 0)
        }else{
            binding.recycleView.layoutManager = LinearLayoutManager(context)
        }
        binding.recycleView.adapter = dataAdapter.withLoadStateFooter(PostsLoadStateAdapter(dataAdapter))
        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.collectLatest {loadStates->
                if (type != "search") {
                    // The spinner shows only while a refresh reloads a list that already has
                    // items; an empty list uses the loading overlay instead.
                    binding.swipeRefresh.isRefreshing = loadStates.refresh is LoadState.Loading && dataAdapter.itemCount > 0
                }
                if ((loadStates.refresh is LoadState.Loading) && dataAdapter.itemCount == 0){
                    showCallBack(LoadingCallback::class.java)
                }
                if ((loadStates.refresh is LoadState.Error) && dataAdapter.itemCount == 0){
                    showCallBack(ErrorWhiteBgCallback::class.java)
                }
                if (loadStates.refresh is LoadState.NotLoading ){
                    if (dataAdapter.itemCount == 0){
                        // A search with no keyword yet leaves an empty, undecorated list rather
                        // than an empty-result message.
                        if (type == "search" && shouldJumpEmptyCallBack){
                            showCallBack(SuccessCallback::class.java)
                        }else{
                            showCallBack(EmptyBlackTextCallback::class.java)
                        }
                    }else{
                        showCallBack(SuccessCallback::class.java)
                    }
                }
            }
        }
        // Search lists read searchPosts and all other kinds read posts; collectLatest drops the
        // previous PagingData when a new one arrives.
        lifecycleScope.launchWhenCreated {
            if (type == "search") {
                viewModel.searchPosts.collectLatest {
                    dataAdapter.submitData(it)
                }
            } else {
                viewModel.posts.collectLatest {
                    dataAdapter.submitData(it)
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            // Scrolls to the top once per completed refresh; distinctUntilChangedBy stops append
            // or prepend updates from repeating the scroll.
            dataAdapter.loadStateFlow
                .asMergedLoadStates()
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect { binding.recycleView.scrollToPosition(0) }

        }


    }

    private fun initRxBus() {
        RxBus.instance.toFlowable(RoomSystemEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { onRoomReported(it) }.also {
                // Registered with the base fragment's disposables so the subscriptions can be
                // released with it.
                addDisposable(it)
            }

        RxBus.instance.toFlowable(RoomUpdateEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { onPopularEvent(it.roomSystemId) }.also {
                addDisposable(it)
            }
    }

    /**
     * Only popular lists react, and only when the updated room is among the items loaded so far;
     * peek reads without triggering a page load. A null id skips the search and does nothing.
     */
    private fun onPopularEvent(systemId: Long?) {
        if(type=="popular"){
            var find:RoomInfo?=null
            if(systemId!=null){
                for (i in 0 until dataAdapter.itemCount){
                    val item = dataAdapter.peek(i)
                    if (item?.roomSystemId == systemId){
                        find = dataAdapter.peek(i)
                        break
                    }
                }
            }
            if(find != null){
                dataAdapter.refresh()
            }
        }
    }

    private fun onRoomReported(event: RoomSystemEvent) {
        // The room just reported is marked in the list.
        dataAdapter.updateReportTime(event.roomSystemId)
    }

    private fun initSearch(){
        if (type == "search") {
            // Search lists register their own LoadSir on the RecyclerView, swipe-to-refresh is
            // turned off, and reloads are driven by the keyword.
            loadService = (LoadSir.beginBuilder().addCallback(EmptyBlackTextCallback()).addCallback(LoadingCallback()).addCallback(ErrorWhiteBgCallback())
                .addCallback(EmptyDarkCallback())
                .addCallback(ErrorDarkCallback())
                .addCallback(EmptyBlackTextCallback())
                .build().register(binding.recycleView ,this))
            binding.swipeRefresh.isEnabled = false
            parentViewModel.keyword.observe(viewLifecycleOwner, ::onSearchQueryChanged)
        }else {
            registerLoadService(binding.recycleView )
        }
    }

    private fun initSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener(::onSwipeRefresh)
    }

    /**
     * An empty or null keyword only resets the empty-state flag and does not reload. Otherwise the
     * keyword is stored on the view model before refresh is requested, and the loading overlay is
     * shown at once.
     */
    private fun onSearchQueryChanged(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            shouldJumpEmptyCallBack = true
        } else {
            shouldJumpEmptyCallBack = false
            viewModel.searchKeyword = keyword
            showCallBack(LoadingCallback::class.java)
            dataAdapter.refresh()
        }

    }

    private fun onSwipeRefresh() {
        dataAdapter.refresh()
        // Lists opened from a user screen refresh only themselves; others also post a banner
        // refresh tagged with this list's type.
        if (!isFromUser){
            val type = this.type
            val event = BannerRefreshEvent()
            event.type = type
            RxBus.instance.post(
                event
            )

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("type")
        // These view model fields are set after type, and initAdapter runs after them, so the
        // paging flows start with the arguments in place.
        viewModel.isRefreshing = isFromUser
        viewModel.userId = userId
        initAdapter()
        initSwipeToRefresh()
        if(type == "popular"){
            // Held weakly so the shared chain does not keep the fragment alive.
            HandlerChain.instance.fragmentRef = WeakReference(this)
            binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Posts a timer event each time scrolling comes to rest.
                        RxBus.instance.post(TimerEvent())
                    }
                }
            })

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated once per fragment instance, so a recreated view returns the same
        // root.
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onReload(view: View?) {
        super.onReload(view)
        // Retry from a LoadSir overlay reloads the whole paged list.
        dataAdapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(type == "popular"){
            // Popular lists drop the layout's own background.
            binding.root.setBackgroundResource(R.color.transparent)
        }
        initSearch()
        initRxBus()
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser)
        if(isVisibleToUser){
            EventTracker.reportEventWithDefaults("home_room_list_show", itemId = type?:"")
            // Auto-refresh for popular lists when the data is older than the remote-config
            // seconds; with a value of 300, it refreshes after more than 300000 ms since
            // lastUpdateTime. With 0 it refreshes on every show.
            if (System.currentTimeMillis() - viewModel.lastUpdateTime > FirebaseRemoteConfig.getInstance().getLong("room_list_auto_refresh_second") * 1000 && type == "popular") {
                dataAdapter.refresh()
            }
            if(type == "popular"){
                // Fires the popular-show step of the shared handler chain each time the list
                // becomes visible.
                HandlerChain.instance.trigger(ChainTriggerFrom.PopularShow)
            }
        }
    }

    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        /** A room-list value handed on to the screen's function. */
        @JvmStatic
        fun handleRoomListUpdate(function: DispatchLambda, value: Any?) {
            // Passes the value straight to the function and returns nothing of its own.
            function.invoke(value)
        }

        @JvmStatic
        fun onSearchQueryChanged(self: RoomListFragment, arg: String?) = self.onSearchQueryChanged(arg)
        @JvmStatic fun createBinding(f: RoomListFragment) = f.binding
        @JvmStatic fun createDataAdapter(f: RoomListFragment) = f.dataAdapter
        @JvmStatic fun getParentViewModelOwner(f: RoomListFragment) = f.requireParentFragment()
        @JvmStatic fun readFromUserArgument(f: RoomListFragment) = f.isFromUser
        @JvmStatic fun readUserIdArgument(f: RoomListFragment) = f.userId
        @JvmStatic fun provideValue(f: RoomListFragment) = RoomListViewModel.Factory(f, f.type)
        /**
         * A roomSystemId that does not parse as a Long becomes null, which makes onPopularEvent do
         * nothing.
         */
        @JvmStatic fun onPopularEvent(f: RoomListFragment, event: RoomSystemEvent?) = f.onPopularEvent(event?.roomSystemId?.toLongOrNull())
        /**
         * The event must be non-null; a null event throws here.
         */
        @JvmStatic fun onRoomUpdateEvent(f: RoomListFragment, event: RoomSystemEvent?) = f.onRoomReported(event!!)


        const val EXTRA_FROM_USER = "fromUser"

        @JvmStatic
        fun newInstance(type: String): RoomListFragment {
            val fragment = RoomListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }

    }
}
