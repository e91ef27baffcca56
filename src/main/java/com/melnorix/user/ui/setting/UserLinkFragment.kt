/*
 * Shows a paged list of users in a light or dark mode, for one of several page types: room
 * members, online users, visitors, followers, following, friends, search, blocked users, and share
 * variants. A UserLinkViewModel built from pageType, userId and roomId supplies PagingData to
 * UserLinkListAdapter. The adapter's load states choose the LoadSir page (loading, error, empty or
 * plain list) and drive the swipe-refresh indicator. RxBus events patch single rows in place, and
 * counts flow into a RoomMemberViewModel and a SearchViewModel shared with the parent fragment.
 * The adapter and collectors are set up in onCreate on a lazily inflated binding, while view-model
 * observers and the load service are attached in onViewCreated.
 */
package com.melnorix.user.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.melnorix.user.adapter.VipFooterAdapter
import com.melnorix.user.databinding.FragmentBlockedBinding
import com.melnorix.user.databinding.ItemUserTypeHeaderBinding
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.event.ShareC2cEvent
import com.galviza.audiolive.common.loadsir.EmptyBlackTextCallback
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.melnorix.user.helper.forwardToCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.viewmodel.RoomMemberViewModel
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.decoration.PowerfulStickyDecoration
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import event.SaveEvent
import router.RouteNavigator
import app.router.ServiceRouter
import schedulers.MainThreadScheduler
import com.galviza.ui_component.decoration.StickyHeaderProvider
import app.util2.RxBus
import app.data.UserIdAndSwitch
import util.dpToPx
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Route(path = "/user/UserLinkFragment")
class UserLinkFragment : MultiLogFragment() {
    companion object {
        /**
         * Builds the same factory the viewModels delegate uses, from the fragment's pageType,
         * userId and roomId.
         */
        @JvmStatic
        fun createViewModelFactory(target: UserLinkFragment): ViewModelProvider.Factory =
            UserLinkViewModel.Factory(target.pageType, target.userId, target.roomId, target)

        /** Owner of the room member view model that dark-mode pages report counts to. */
        @JvmStatic
        fun getMemberOwner(target: UserLinkFragment): ViewModelStoreOwner = target.requireParentFragment()

        @JvmStatic
        fun invokeDispatchFunction(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun invokeMemberHandler(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /** A follow state change of a listed user reloads the list. */
        @JvmStatic
        fun buyCash(target: UserLinkFragment, event: Any?): Any? {
            // Refreshing invalidates the paging source, so the list reloads from the view model's
            // flow and the load-state collector runs again.
            target.dataAdapter.refresh()
            return Unit
        }

        @JvmStatic
        fun onFollowEvent(target: UserLinkFragment, result: Any?) {
            target.dataAdapter.refresh()
        }

        @JvmStatic
        fun onAdminCountUpdated(target: UserLinkFragment, pair: Pair<*, *>): Any? {
            // Non-Int parts of the pair are coerced to 0, so a pair of ("a", null) renders as
            // (0/0).
            target.onAdminCountUpdated((pair.first as? Int ?: 0) to (pair.second as? Int ?: 0))
            return Unit
        }

        /** An error event shows the error page of the list. */
        @JvmStatic
        fun subOrderCreated(target: UserLinkFragment, error: Any?): Any? {
            target.showCallBack(ErrorCallback::class.java)
            return Unit
        }

        /**
         * Writes to speakerCount, the same field the dark-mode onlineNum observer fills, in the
         * member view model owned by the parent fragment.
         */
        @JvmStatic
        fun onOnlineCountChanged(target: UserLinkFragment, count: Int?): Any? {
            target.memberViewModel.speakerCount.value = count
            return Unit
        }

        @JvmStatic
        fun onVisitorCountChanged(target: UserLinkFragment, count: Int?): Any? {
            target.memberViewModel.memberCount.value = count
            return Unit
        }

        /**
         * Writes the same memberCount field as onVisitorCountChanged but returns nothing.
         */
        @JvmStatic
        fun setMemberCountValue(target: UserLinkFragment, count: Int?) {
            target.memberViewModel.memberCount.value = count
        }

        @JvmStatic
        fun onSearchKeywordChanged(target: UserLinkFragment, key: String?) = target.onSearchKeywordChanged(key)

        @JvmStatic
        fun onVipFooterVisibilityChanged(target: UserLinkFragment, visible: Boolean?) {
            // A null or false value hides the footer view; only an explicit true shows it.
            target.binding.vipFooter.visibility = if (visible == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun onVipStateChanged(target: UserLinkFragment, visible: Boolean) = target.onVipStateChanged(visible)

        @JvmStatic
        fun onVipViewClick(target: UserLinkFragment, v: View) = target.onVipViewClick(v)

        @JvmStatic
        fun readRoomCover(target: UserLinkFragment): String? = target.roomCover

        @JvmStatic
        fun readRoomId(target: UserLinkFragment): String = target.roomId

        const val EXTRA_USER_ID = "userId"
        const val EXTRA_ROOM_ID = "roomId"

        /**
         * Always opens in light mode and passes no room id, so roomId resolves to an empty string
         * for instances made here.
         */
        fun newInstance(userId: String, type: String): Fragment {
            return RouteNavigator.getInstance().build("/user/UserLinkFragment")
                .withString("pageMode", MODE_LIGHT)
                .withString(EXTRA_USER_ID, userId)
                .withString("pageType", type)
                .navigation() as Fragment
        }

        const val MODE_LIGHT = "modeLight"
        const val MODE_DARK = "modeDark"

        const val TYPE_MEMBER = "typeMember"

        const val TYPE_ONLINE_USERS = "typeOnlineUsers"

        const val TYPE_VISITORS = "typeVisitors"

        const val TYPE_FOLLOWERS = "typeFollowers"

        const val TYPE_FOLLOWING = "typeFollowing"

        const val TYPE_FRIENDS = "typeFriends"

        const val TYPE_SEARCH = "typeSearch"

        const val TYPE_BLOCK = "typeBlock"

        const val TYPE_FOLLOWERS_SHARE = "typeFollowersShare"
        const val TYPE_FOLLOWING_SHARE = "typeFollowingShare"
        const val TYPE_FRIENDS_SHARE = "typeFriendsShare"
    }

    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    private val userId: String by lazy { arguments?.getString(EXTRA_USER_ID, "") ?: "" }
    private val roomId: String by lazy { arguments?.getString(EXTRA_ROOM_ID, "") ?: "" }
    private val roomName by lazy { arguments?.getString("roomName", "") }
    private val roomCover by lazy { arguments?.getString("roomCover", "") }
    private val viewModel: UserLinkViewModel by viewModels {
        UserLinkViewModel.Factory(pageType, userId, roomId, this)
    }
    /**
     * Both view models are scoped to the parent fragment, so this fragment must be hosted as a
     * child; requireParentFragment throws on first access otherwise.
     */
    private val memberViewModel: RoomMemberViewModel by viewModels({ requireParentFragment() })
    private val parentViewModel: SearchViewModel by viewModels({ requireParentFragment() })
    private val activityViewModel: LantaRenCommonViewModel by viewModels({ requireActivity() })

    private var showJumpEmptyCallback = true
    /**
     * Defaults to the visitors page when the argument is absent; it is null only when the fragment
     * has no arguments bundle at all.
     */
    val pageType by lazy { arguments?.getString("pageType", TYPE_VISITORS) }
    private val pageMode by lazy { arguments?.getString("pageMode", MODE_LIGHT) }
    private val shareTypeInfo by lazy { arguments?.getParcelable<ShareC2cEvent>("shareTypeInfo") }
    /**
     * Inflated once on first access, which is in onCreate through initAdapter, and onCreateView
     * later returns this same root.
     */
    private val binding by lazy { FragmentBlockedBinding.inflate(LayoutInflater.from(requireContext())) }

    val dataAdapter: UserLinkListAdapter by lazy {
        // Maps the page type to a label string passed to the list adapter; every type other than
        // search, followers and following gets "other".
        val type = when (pageType) {
            TYPE_SEARCH -> "search"
            TYPE_FOLLOWERS -> "fans_list"
            TYPE_FOLLOWING -> "follow_list"
            else -> "other"
        }
        UserLinkListAdapter(activityViewModel, childFragmentManager, {
            onItemClick(it)
        }, type)
    }
    private val vipFooterAdapter: VipFooterAdapter by lazy { VipFooterAdapter() }

    /**
     * Only the three share page types react to a click, and only when a ShareC2cEvent was passed
     * in the arguments.
     */
    private fun onItemClick(info: BlockedUserInfo) {
        when (pageType) {
            TYPE_FOLLOWERS_SHARE, TYPE_FRIENDS_SHARE, TYPE_FOLLOWING_SHARE -> {
                val shareInfo = shareTypeInfo
                if (shareInfo != null) {
                    // If no ChatService is registered, the chat is not opened, but the delayed
                    // share event below is still posted.
                    ServiceRouter.findService(ChatService::class.java)?.enterC2CChat(
                        context,
                        info.userId,
                        info.nickName,
                        info.headAvatar,
                        "share"
                    )
                    // After a 1000 ms delay, the same ShareC2cEvent object gets the clicked user's
                    // id and is posted on RxBus, so each click overwrites the id on that one
                    // shared instance.
                    ThreadHelper.postMainDelayed(1000) {
                        shareInfo.userId = info.userId
                        RxBus.Holder.INSTANCE.post(shareInfo)
                    }
                }
            }
        }
    }

    /**
     * Created when the fragment is constructed, but it reads dataAdapter only when a header is
     * requested, so the adapter is still built lazily.
     */
    val itemDirection: PowerfulStickyDecoration =
        PowerfulStickyDecoration.Builder.init(object : StickyHeaderProvider {
            override fun getGroupName(position: Int): String {
                // peek reads an item without triggering a page load; positions at or past
                // itemCount yield no type and hence an empty label.
                val userType = if (position < dataAdapter.itemCount) {
                    dataAdapter.peek(position)?.userType
                } else {
                    null
                }
                // Type 0 is labelled room owner, 1 admin, and 2 or 3 online members; any other or
                // missing type gets an empty string.
                return when (userType) {
                    0 -> FwApp.context.resources.getString(R.string.g_room_owner) ?: ""
                    1 -> FwApp.context.resources.getString(R.string.g_admin) ?: ""
                    2, 3 -> FwApp.context.resources.getString(R.string.g_online_members) ?: ""
                    else -> ""
                }
            }

            override fun getGroupView(position: Int): View {
                // Inflates a fresh header view on every call, titled with the same label
                // getGroupName returns for that position.
                val headerBinding = ItemUserTypeHeaderBinding.inflate(LayoutInflater.from(context))
                headerBinding.tvTitle.text = getGroupName(position)
                return headerBinding.root
            }
        })
            .build()
            .apply {
                // Header height is 40 dp, converted to pixels once when the decoration is built.
                headerHeight = dpToPx(40)
            }

    private fun initAdapter() {
        binding.list.layoutManager = LinearLayoutManager(context)
        if (TYPE_ONLINE_USERS == pageType) {
            // Sticky group headers are added only on the online users page.
            binding.list.addItemDecoration(itemDirection)
        }
        (binding.list.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Requires an arguments bundle; pageMode is null only when arguments are missing, and the
        // !! then throws.
        dataAdapter.displayMode = pageMode!!
        val headerAdapter = PostsLoadStateAdapter(dataAdapter)
        // withLoadStateFooter returns a ConcatAdapter of the data adapter followed by the
        // load-state footer.
        val adapterWithLoadState = dataAdapter.withLoadStateFooter(
            footer = headerAdapter
        )
        if (TYPE_VISITORS == pageType) {
            // Inserting at index 1 places the vip footer between the user rows and the load-state
            // footer.
            adapterWithLoadState.addAdapter(1, vipFooterAdapter)
        }
        binding.list.adapter = adapterWithLoadState

        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.collectLatest { loadStates ->
                if (pageType != TYPE_SEARCH) {
                    // The swipe spinner shows only for a refresh over existing rows; the search
                    // page never drives it here.
                    binding.swipeRefresh.isRefreshing = loadStates.refresh is LoadState.Loading && dataAdapter.itemCount > 0
                }
                // An empty list that is loading gets the full-page loading view instead; for
                // search, onSearchKeywordChanged shows it directly.
                if (loadStates.refresh is LoadState.Loading && dataAdapter.itemCount == 0 && pageType != TYPE_SEARCH) {
                    showCallBack(LoadingCallback::class.java)
                }
                // Error pages appear only when nothing is listed; with rows on screen, a failed
                // refresh leaves the rows visible.
                if (loadStates.refresh is LoadState.Error && dataAdapter.itemCount == 0) {
                    if (pageMode == MODE_LIGHT) {
                        showCallBack(ErrorCallback::class.java)
                    } else {
                        showCallBack(ErrorDarkCallback::class.java)
                    }
                }
                if (loadStates.refresh is LoadState.NotLoading) {
                    if (dataAdapter.itemCount == 0) {
                        // On an empty search result, the plain list is shown while no keyword has
                        // been entered (flag true); after a keyword is set, the empty-text page is
                        // shown. In dark mode, an empty visitors page also shows the plain list;
                        // other dark pages show the dark empty page.
                        if (pageType == TYPE_SEARCH && showJumpEmptyCallback) {
                            showCallBack(SuccessCallback::class.java)
                        } else if (pageMode == MODE_LIGHT) {
                            showCallBack(EmptyBlackTextCallback::class.java)
                        } else if (pageType == TYPE_VISITORS) {
                            showCallBack(SuccessCallback::class.java)
                        } else {
                            showCallBack(EmptyDarkCallback::class.java)
                        }
                    } else {
                        showCallBack(SuccessCallback::class.java)
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // The submit loop runs in a child coroutine because collectLatest on the paging flow
            // does not complete, and the scroll collector below would otherwise never start.
            launch {
            if (pageType != TYPE_SEARCH) {
                // Search pages read postsByPosition, and every other page reads posts.
                viewModel.posts.collectLatest {
                    dataAdapter.submitData(lifecycle, it)
                }
            } else {
                viewModel.postsByPosition.collectLatest {
                    dataAdapter.submitData(lifecycle, it)
                }
            }
            }

            // jump to the first item when the loading state reaches `NotLoading`
            dataAdapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    // distinctUntilChangedBy lets only a change of the refresh state through, so
                    // each finished refresh scrolls to the top once, 200 ms later.
                    delay(200)
                    binding.list.scrollToPosition(0)
                }
        }

        // A follow switch for a user updates that user's row in place, setting follow to 1 or 0,
        // with no reload.
        this.addDisposable(RxBus.Holder.INSTANCE.toFlowable(UserIdAndSwitch::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe {
                // The scan stops at the first row with a matching userId, so later rows with the
                // same id keep their old value; notifyItemChanged rebinds the mutated item.
                for (i in 0 until dataAdapter.itemCount) {
                    if (dataAdapter.peek(i)?.userId == it.userId) {
                        dataAdapter.peek(i)?.setIsFollow(if (it.enabled) 1 else 0)
                        dataAdapter.notifyItemChanged(i)
                        break
                    }
                }
            })
        // Blocked state changes use the same find-first, mutate and rebind pattern as follow
        // changes.
        this.addDisposable(RxBus.Holder.INSTANCE.toFlowable(BlockEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe {
                for (i in 0 until dataAdapter.itemCount) {
                    if (dataAdapter.peek(i)?.userId == it.userId) {
                        dataAdapter.peek(i)?.setBlock(it.block)
                        dataAdapter.notifyItemChanged(i)
                        break
                    }
                }
            })
        // Changes of a user's type (owner, admin, member) patch the row the same way, which can
        // change its sticky header label.
        this.addDisposable(RxBus.Holder.INSTANCE.toFlowable(UserTypeEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe {
                for (i in 0 until dataAdapter.itemCount) {
                    if (dataAdapter.peek(i)?.userId == it.userId) {
                        dataAdapter.peek(i)?.setUserType(it.userType)
                        dataAdapter.notifyItemChanged(i)
                        break
                    }
                }
            })
    }

    /**
     * Needs viewLifecycleOwner, so it is called from onViewCreated.
     */
    private fun initSearch() {
        val isSearch = pageType == TYPE_SEARCH
        if (isSearch) {
            // The search page builds its own LoadSir service with five callbacks on the list,
            // while the other pages use the base class's registerLoadService.
            loadService = LoadSir.beginBuilder()
                .addCallback(EmptyBlackTextCallback())
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyDarkCallback())
                .addCallback(ErrorDarkCallback())
                .build().register(binding.list)
            EmptyBlackTextCallback.setText(loadService, FwApp.context.resources.getString(R.string.search_no_results) ?: "")
            // Pull-to-refresh is disabled for search; reloads there come only from keyword
            // changes.
            binding.swipeRefresh.isEnabled = false
            // Keywords come from the SearchViewModel shared with the parent fragment.
            parentViewModel.keyword.observe(viewLifecycleOwner) { k -> onSearchKeywordChanged(k) }
        } else {
            registerLoadService(binding.list)
            val text = when (pageType) {
                TYPE_FOLLOWERS, TYPE_FOLLOWERS_SHARE -> FwApp.context.resources.getString(R.string.user_no_followers_tips) ?: ""
                TYPE_FOLLOWING, TYPE_FOLLOWING_SHARE -> FwApp.context.resources.getString(R.string.user_no_follow_tips) ?: ""
                TYPE_FRIENDS, TYPE_FRIENDS_SHARE -> FwApp.context.resources.getString(R.string.user_no_friends_tips) ?: ""
                TYPE_VISITORS -> FwApp.context.resources.getString(R.string.user_no_visitors_tips) ?: ""
                TYPE_BLOCK -> FwApp.context.resources.getString(R.string.user_block_tips) ?: ""
                else -> null
            }
            // Member and online-user pages get no custom text and keep the callback's default
            // empty text.
            if (text != null) {
                EmptyBlackTextCallback.setText(loadService, text)
            }
        }
    }

    /**
     * A non-empty keyword is stored, shows the loading page and refreshes the list. An empty or
     * null keyword only sets the flag back, so the current rows stay until the next refresh.
     */
    private fun onSearchKeywordChanged(k: String?) {
                // search keyword changed
                if (!k.isNullOrEmpty()) {
                    showJumpEmptyCallback = false
                    viewModel.searchKeyword = k
                    showCallBack(LoadingCallback::class.java)
                    dataAdapter.refresh()
                } else {
                    showJumpEmptyCallback = true
                }
            }

    /**
     * Renders the label followed by a space and the pair in parentheses, with only the first
     * number colored. For example, (2, 5) gives the label followed by "(2/5)", with the "2"
     * colored.
     */
    private fun onAdminCountUpdated(pair: Pair<Int, Int>) {
                    binding.tvAdmin.visibility = View.VISIBLE
                    val builder = SpannableStringBuilder()
                    builder.append(getString(R.string.num_of_admin))
                    builder.append(" ")
                    builder.append("(")
                    val span = ForegroundColorSpan(Color.parseColor("#8262ee"))
                    val start = builder.length
                    builder.append(pair.first.toString())
                    // SPAN_INCLUSIVE_EXCLUSIVE keeps the span off the "/" and the text appended
                    // after the number.
                    builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.append("/")
                    builder.append(pair.second.toString())
                    builder.append(")")
                    binding.tvAdmin.text = SpannedString(builder)
                }

    /**
     * The vip footer has a single row at position 0, so changing visibility becomes an insert or
     * remove of that row. For example, going from hidden to shown calls notifyItemInserted(0) and
     * then stores true. An unchanged value notifies nothing.
     */
    private fun onVipStateChanged(v: Boolean) {
                if (vipFooterAdapter.visible != v) {
                    if (vipFooterAdapter.visible && !v) {
                        vipFooterAdapter.notifyItemRemoved(0)
                    } else if (v && !vipFooterAdapter.visible) {
                        vipFooterAdapter.notifyItemInserted(0)
                    } else if (vipFooterAdapter.visible && v) {
                        vipFooterAdapter.notifyItemChanged(0)
                    }
                    // The flag is set after the notify call, as the code orders it.
                    vipFooterAdapter.visible = v
                }
            }

    /**
     * Opens the vip page through the generic empty activity with the status bar flag set to
     * "false", then sends the "vip_view_vistor" report.
     */
    private fun onVipViewClick(v: View) {
                RouteNavigator.getInstance().build("/common/BaseEmptyActivity")
                    .withString("routerStr", "/wallet/VipFragment")
                    .withString("statusBar", "false")
                    .navigation(context)
                ReportBuilder().eventName("vip_view_vistor").send()
            }

    private fun initSwipeToRefresh() {
        // A manual pull reloads the paging data, which the load-state collector then reflects.
        binding.swipeRefresh.setOnRefreshListener {
            dataAdapter.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists; it works because binding is inflated lazily from the
        // fragment context rather than from onCreateView's inflater.
        initAdapter()
        initSwipeToRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onReload(v: View?) {
        // Retry from a LoadSir page reloads the paging data.
        dataAdapter.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Member and online-user pages report with the base class's logRoomId and logUserRefer;
        // search, block and share pages report nothing.
        when (pageType) {
            TYPE_MEMBER -> {
                EventTracker.report("room_member_show", logRoomId, logUserRefer)
            }
            TYPE_ONLINE_USERS -> {
                EventTracker.report("room_online_user_show", logRoomId, logUserRefer)
            }
            TYPE_VISITORS -> {
                EventTracker.report("profile_visitor_page_show")
            }
            TYPE_FOLLOWERS -> {
                EventTracker.report("profile_follower_page_show")
            }
            TYPE_FOLLOWING -> {
                EventTracker.report("profile_following_page_show")
            }
            TYPE_FRIENDS -> {
                EventTracker.report("profile_friends_page_show")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dark mode is the in-room variant: a dark background, reload on SaveEvent, and live
        // counts pushed to the parent's member view model.
        if (pageMode == MODE_DARK) {
            binding.root.setBackgroundColor(Color.parseColor("#1E1E1E"))
            this.addDisposable(RxBus.Holder.INSTANCE.toFlowable(SaveEvent::class.java).subscribe {
                dataAdapter.refresh()
            })
            // Forwards onlineMemberNum to memberCount and onlineNum to speakerCount, so the parent
            // sees both totals from this page's view model.
            viewModel.onlineMemberNum.observe(viewLifecycleOwner) {
                memberViewModel.memberCount.value = it
            }
            viewModel.onlineNum.observe(viewLifecycleOwner) {
                memberViewModel.speakerCount.value = it
            }
            // Only the member page observes the admin count, and only in dark mode.
            if (pageType == TYPE_MEMBER) {
                viewModel.adminCount.observe(viewLifecycleOwner) { pair -> onAdminCountUpdated(pair) }
            }
            if (pageType == TYPE_ONLINE_USERS) {
                // A non-zero guest count shows the label, a colon and the colored number; zero
                // hides the line.
                viewModel.touristNum.observe(viewLifecycleOwner) { num ->
                    if (num != 0) {
                        binding.tvAdmin.visibility = View.VISIBLE
                        val builder = SpannableStringBuilder()
                        builder.append(getString(R.string.user_guest_num))
                        builder.append(":")
                        builder.append(" ")
                        val span = ForegroundColorSpan(Color.parseColor("#8262ee"))
                        val start = builder.length
                        builder.append(num.toString())
                        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        binding.tvAdmin.text = SpannedString(builder)
                    } else {
                        binding.tvAdmin.visibility = View.GONE
                    }
                }
            }
        }
        if (pageType == TYPE_VISITORS) {
            // Reserves 178 dp of bottom padding under the visitors list content.
            binding.list.setPadding(0, 0, 0, dpToPx(178))
            // The vip footer view follows hasUsers, while showMore toggles the footer row inside
            // the list through onVipStateChanged.
            viewModel.hasUsers.observe(viewLifecycleOwner) { v ->
                binding.vipFooter.visibility = if (v) View.VISIBLE else View.GONE
            }
            viewModel.showMore.observe(viewLifecycleOwner) { v -> onVipStateChanged(v) }
            binding.btnNext.setOnClickListener { onVipViewClick(it) }
        }
        // Runs after the view-model observers so the load service and search observer are in place
        // once the view exists.
        initSearch()
    }

}
