/*
 * Shows a room's list of users who can be invited onto a mic seat, or who are queued asking for
 * one, and acts on taps on those rows. The values that newInstance stores are read lazily and set
 * the view model factory, how taps are handled and whether a search box appears. onViewCreated
 * sets up an event-bus subscription, LiveData observers, the main refreshable list and a second
 * search list. The two lists swap visibility through isSearchMode, and isSearching decides which
 * list's state callbacks may change the shared LoadSir state page. A tap either sends a mic invite
 * (a custom room message for a closed seat, a queue approval or an audience invite) or agrees to,
 * refuses or mentions a queued user.
 */
package com.galviza.func.lantaren.ui.invite

import com.galviza.audiolive.common.report.ReportBuilder
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import ui.callback.ItemClickListener
import callback.ViewCallbackListener
import callback.setSweetListener
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runWithFragment
import com.galviza.audiolive.common.widget.rv.FooterNoMoreViewHolderDelegate
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentInviteUserListBinding
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.ui.utils.MicInviteHelper
import event.TextEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.lantaren.event.CloseInviteEvent
import event.DismissEvent
import event.InviteEvent
import util.DisplayUtils
import app.util2.JsonUtils
import app.util2.RxBus

/**
 * Both the main list and the search list set this fragment as their click target, so every row tap
 * from either list ends in onClick.
 */
class InviteUserListFragment : BaseFragment(), ItemClickListener {

    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun initView(self: InviteUserListFragment) = self.initView()
        /**
         * Reaches the same handler that the InviteEvent subscription in initRxBus calls.
         */
        @JvmStatic fun onBlockedUidsEvent(f: InviteUserListFragment, event: InviteEvent) = f.onBlockedUidsEvent(event)
        @JvmStatic fun onListLoaded(f: InviteUserListFragment, users: List<*>?) = f.onListLoaded(users)
        // The search results' observer.
        @JvmStatic fun onPageSelected(f: InviteUserListFragment, results: List<*>?) = f.showSearchResults(results)
        // The invite callbacks' result handlers: whatever the outcome, the spinner is hidden.
        @JvmStatic fun hideProgressBarOnInvite(f: InviteUserListFragment, sent: Boolean) { f.binding.progressBarLoading.visibility = View.GONE }
        @JvmStatic fun hideProgressBarOnLock(f: InviteUserListFragment, sent: Boolean?) { f.binding.progressBarLoading.visibility = View.GONE }
        /**
         * Wraps showSearchResultsOnClick in runWithFragment, the same call the search button's own
         * listener makes in initView.
         */
        @JvmStatic fun onSearchButtonClick(f: InviteUserListFragment, v: View?) = runWithFragment({ f.showSearchResultsOnClick() }, f)
        // The mic-operation observer has nothing to do with the answered application.
        @JvmStatic fun ignoreMicBean(bean: com.galviza.func.lantaren.data.OperationApplicationMicBean?): Any = Unit
        // Forms the other dispatchers call: the event relay, the arguments, the list's view model
        // factory, and the spinner hidden on a send result.
        @JvmStatic fun invokeRxHandler(target: com.galviza.func.gonghui.ui.anchor.LambdaDispatcher, event: Any?) { target.invoke(event) }
        /**
         * Reading pattern or from here runs its lazy initializer if it has not run yet, so
         * arguments must already be set.
         */
        @JvmStatic fun getPatternValue(f: InviteUserListFragment): Int = f.pattern
        @JvmStatic fun getFromArg(f: InviteUserListFragment): Int = f.from
        @JvmStatic fun handleQueueClick(f: InviteUserListFragment, bean: BlockedUserInfo): Any { f.handleQueueClick(bean); return Unit }
        /**
         * Builds the same factory as the viewModel delegate from the same three argument values.
         */
        @JvmStatic fun createViewModelFactory(f: InviteUserListFragment) = InviteUserListViewModel.Factory(f.roomInfo, f.from, f.pattern)
        @JvmStatic fun hideProgressBarOnResult(f: InviteUserListFragment, sent: Boolean?): Any { f.binding.progressBarLoading.visibility = View.GONE; return Unit }
        // The lazy initializers' and the search button's forms (InviteListAction0/1).
        @JvmStatic fun getRoomInfoArg(f: InviteUserListFragment): RoomInfo? = f.roomInfo
        @JvmStatic fun getMicPositionArg(f: InviteUserListFragment): Int = f.micPosition
        @JvmStatic fun performSearch(f: InviteUserListFragment): Any { f.showSearchResultsOnClick(); return Unit }
        @JvmStatic fun createListener(f: InviteUserListFragment): ViewCallbackListener = f.sweetListener

        /**
         * Bundle keys shared by newInstance and the lazy readers. If a key changes on one side
         * only, the reader silently falls back to its default.
         */
        private const val ARG_PARAM_FROM = "mic_from"
        private const val ARG_PARAM_PATTERN = "mic_pattern"
        private const val ARG_PARAM_POSITION = "mic_position"
        private const val ARG_PARAM_ROOM_ID = "room_info"

        /**
         * FROM_MIC_INVITATION shows the search box, registers the keyboard listener and lets a tap
         * on region 0 send a seat invite. FROM_MIC_QUEUE hides the search box.
         */
        const val FROM_MIC_INVITATION = 1
        const val FROM_MIC_QUEUE = 0
        /**
         * PATTERN_MIC_INVITATION subscribes to InviteEvent, clears seenUsers on refresh, sends
         * queue-style invites, and routes taps to handleQueueClick when opened from the queue.
         */
        const val PATTERN_AUDIENCE = 0
        const val PATTERN_MIC_INVITATION = 1

        @JvmStatic
        fun newInstance(roomInfo: RoomInfo?, micPosition: Int?, pattern: Int, from: Int): InviteUserListFragment {
            return InviteUserListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM_ROOM_ID, roomInfo)
                    putInt(ARG_PARAM_POSITION, micPosition ?: -1)
                    putInt(ARG_PARAM_PATTERN, pattern)
                    putInt(ARG_PARAM_FROM, from)
                }
            }
        }
    }

    /**
     * Last state the main list reported: 1 success, 2 empty, 3 error, 0 nothing yet.
     * isSearchMode(false) restores the state page only for 1 and 2.
     */
    private var loadCallBackType: Int = 0
    /**
     * True while the search list is shown. It decides which of the two listeners may call
     * showCallBack.
     */
    private var isSearching: Boolean = false

    /**
     * Each argument value is fixed on first access, so arguments must be set before then, as
     * newInstance does.
     */
    private val roomInfo: RoomInfo? by lazy {
        arguments?.getParcelable(ARG_PARAM_ROOM_ID)
    }

    private val micPosition: Int by lazy {
        arguments?.getInt(ARG_PARAM_POSITION, -1) ?: -1
    }

    private val from: Int by lazy {
        arguments?.getInt(ARG_PARAM_FROM, FROM_MIC_QUEUE) ?: FROM_MIC_QUEUE
    }

    private val pattern: Int by lazy {
        arguments?.getInt(ARG_PARAM_PATTERN, PATTERN_AUDIENCE) ?: PATTERN_AUDIENCE
    }

    /**
     * Scoped to this fragment and built from the three argument values the first time it is used.
     */
    private val viewModel: InviteUserListViewModel by viewModels {
        InviteUserListViewModel.Factory(roomInfo, from, pattern)
    }

    /**
     * Activity-scoped, so it is shared with the room screen. It supplies the seat list, room info
     * and seat state that onClick and handleQueueClick check.
     */
    private val lantaRenViewModel: LantaRenViewModel by activityViewModels()

    /**
     * Inflated once with the fragment's layoutInflater and held by the lazy delegate. onCreateView
     * therefore returns the same view object each time it runs.
     */
    private val binding by lazy {
        FragmentInviteUserListBinding.inflate(layoutInflater)
    }

    /**
     * Created once with a back-reference to this fragment, so their callbacks can read and set its
     * fields.
     */
    private val sweetListener by lazy {
        MainSweetListener(this)
    }

    private val searchSweetListener by lazy {
        SearchSweetListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Unregisters only for FROM_MIC_INVITATION, the same condition under which initView registered
     * the soft-input listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (from == FROM_MIC_INVITATION) {
            activity?.let {
                com.blankj.utilcode.util.KeyboardUtils.unregisterSoftInputChangedListener(it.window)
            }
        }
    }

    /**
     * Puts up the loading page and asks the main list to refresh. The loading page stays until a
     * state callback replaces it.
     */
    override fun onReload(view: View?) {
        super.onReload(view)
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    /**
     * initView registers loadService, and every showCallBack call relies on that. The InviteEvent
     * handler runs on the main thread, so any event delivered after subscription is handled after
     * this setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRxBus()
        initObserver()
        initView()
        initSearchSrrv()
    }

    private fun initRxBus() {
        // Only the invitation pattern listens for added and removed queue users.
        if (pattern == PATTERN_MIC_INVITATION) {
            addDisposable(RxBus.Holder.INSTANCE.toFlowable(InviteEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onBlockedUidsEvent(it) })
        }
    }

    /**
     * Handles both halves of an InviteEvent: it fetches info for newly added users and drops rows
     * for removed ones.
     */
    private fun onBlockedUidsEvent(event: InviteEvent) {
        val newUserIds = event.newUserIds
        // Unseen ids are pruned in place on the event's own list before they are fetched. For
        // example, new ids [5, 7, 9] with 7 in seenUsers fetches [5, 9]. If every id is already
        // seen, no request is made.
        if (newUserIds != null) {
            // skip users that are already in the list
            val iterator = newUserIds.iterator()
            while (iterator.hasNext()) {
                val userId = iterator.next()
                if (viewModel.seenUsers.containsKey(userId)) {
                    iterator.remove()
                }
            }
            if (newUserIds.isNotEmpty()) {
                viewModel.getUserInfoListByIds(JsonUtils.gson().toJsonTree(newUserIds).asJsonArray)
            }
        }
        // Any exception thrown while editing or notifying the adapter is swallowed here, so the
        // new-user half above is not affected.
        runCatching {
            val removedUserIds = event.removedUserIds
            if (removedUserIds != null) {
                // Removes each BlockedUserInfo row whose userId is in removedUserIds and forgets
                // it in seenUsers, so a later InviteEvent can add it again.
                val iterator = binding.srrv.adapter.list.iterator()
                val removedPositions = ArrayList<Int>()
                // index advances only past kept rows, so each recorded position is where the row
                // sat after the earlier removals. For rows [A, B, C, D], removing B and C records
                // [1, 1], which matches two successive notifyItemRemoved(1) calls.
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item is BlockedUserInfo && removedUserIds.contains(item.userId)) {
                        iterator.remove()
                        removedPositions.add(index)
                        if (viewModel.seenUsers.containsKey(item.userId)) {
                            viewModel.seenUsers.remove(item.userId)
                        }
                    } else {
                        index++
                    }
                }
                // If nothing is left, or only the no-more footer remains, the list is reset
                // through setData and load-more is turned off, so the empty state comes from the
                // list itself.
                if (binding.srrv.adapter.list.isEmpty()) {
                    binding.srrv.setData(emptyList(), true)
                    binding.srrv.setEnableLoadMore(false)
                } else if (binding.srrv.adapter.list.size == 1
                    && binding.srrv.adapter.list[0] is FooterNoMoreViewHolderDelegate.NoMoreItem
                ) {
                    binding.srrv.setData(emptyList(), true)
                    binding.srrv.setEnableLoadMore(false)
                } else if (removedPositions.size > 0) {
                    for (position in removedPositions) {
                        binding.srrv.adapter.notifyItemRemoved(position)
                    }
                    if (removedPositions[0] < binding.srrv.adapter.list.size) {
                        binding.srrv.adapter.notifyItemRangeChanged(
                            removedPositions[0],
                            binding.srrv.adapter.list.size
                        )
                    } else {
                        binding.srrv.adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * All three observers are tied to the view lifecycle. The micOperation observer does nothing
     * with its value.
     */
    private fun initObserver() {
        viewModel.searchResults.observe(viewLifecycleOwner) { showSearchResults(it) }
        viewModel.inviteUsers.observe(viewLifecycleOwner) { onListLoaded(it) }
        viewModel.micOperation.observe(viewLifecycleOwner) {
        }
    }

    /**
     * A non-null result switches to the search list and replaces its rows. A null result is
     * ignored and leaves the current mode as it is.
     */
    @Suppress("UNCHECKED_CAST")
    fun showSearchResults(results: List<*>?) {
        if (results != null) {
            isSearchMode(true)
            binding.srrvSearch.setData(results as List<Any>, true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onListLoaded(users: List<*>?) {
        val items = users as List<Any>?
        if (items != null && items.isNotEmpty()) {
            val adapter = binding.srrv.adapter
            if (adapter.list.isNotEmpty()) {
                // If the last row is the no-more footer, it is removed and load-more is turned off
                // before the new rows are posted, so they do not land after the footer.
                if (adapter.list[adapter.list.size - 1] is FooterNoMoreViewHolderDelegate.NoMoreItem) {
                    binding.srrv.setEnableLoadMore(false)
                    adapter.removeItem(adapter.list[adapter.list.size - 1])
                    viewModel.postItems(items, binding.srrv.adapter.list.isEmpty())
                } else {
                    viewModel.postItems(items, binding.srrv.adapter.list.isEmpty())
                }
            } else {
                viewModel.postItems(items, binding.srrv.adapter.list.isEmpty())
            }
        }
    }

    private fun initView() {

        // LoadSir puts its state pages over layoutSrrv. showCallBack can only show a callback
        // class that is registered here, including InviteEmptyCallback.
        loadService = (
            LoadSir.beginBuilder()
                .addCallback(InviteEmptyCallback())
                .addCallback(EmptyCallback())
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyDarkCallback())
                .addCallback(ErrorDarkCallback()).build().register(binding.layoutSrrv, this)
        )

        // The loading page shows until the first refresh reports back through MainSweetListener.
        showCallBack(LoadingCallback::class.java)
        binding.srrv.binding.recyclerView.setPadding(0, DisplayUtils.dpToPx(15), 0, DisplayUtils.dpToPx(5))
        binding.srrv.setEnableRefresh(true)
        // The view model, row type and listener are set before onRefresh, so the first load
        // already uses them.
        binding.srrv.setViewModel(viewModel)
        binding.srrv.setDelegateType(InviteUserAdapter::class.java)
        binding.srrv.setSweetListener(sweetListener)
        binding.srrv.onRefresh()
        binding.srrv.setSweetOnClickListener(this)

        // Copies each new seat list into the list view model so its seat checks see current seats.
        lantaRenViewModel.seatListLive.observe(viewLifecycleOwner) {
            viewModel.seats = it
        }

        // Opening from the queue hides search. Every other source gets the button, the text
        // watcher and the keyboard listener.
        if (from == FROM_MIC_QUEUE) {
            binding.searchLayout.visibility = View.GONE
        } else {
            binding.searchLayout.visibility = View.VISIBLE

            binding.searchBtn.setOnClickListener {
                runWithFragment({ showSearchResultsOnClick() }, this)
            }

            binding.searchEdit.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Non-empty text turns the button white. Clearing the text greys it and leaves
                    // search mode, which shows the main list again with its last state.
                    if (!s.isNullOrEmpty() && s.length > 0) {
                        binding.searchBtn.setTextColor(Color.WHITE)
                    } else {
                        binding.searchBtn.setTextColor(Color.parseColor("#999999"))
                        isSearchMode(false)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // This listener exists only on this branch, and onDestroyView removes it under the
            // same condition.
            activity?.let {
                // drop the search input focus once the soft keyboard is hidden
                com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(it.window) { height ->
                    if (height <= 0) {
                        binding.searchEdit.clearFocus()
                    }
                }
            }
        }
        // Turning off change animations makes rebinding after removals or updates happen without a
        // crossfade. The cast holds for the default item animator.
        if (binding.srrv.binding.recyclerView.itemAnimator != null) {
            (binding.srrv.binding.recyclerView.itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
        }
    }

    /**
     * The search list neither refreshes nor pages. Results arrive whole through showSearchResults,
     * with the same row type and click target as the main list but its own listener.
     */
    private fun initSearchSrrv() {
        binding.srrvSearch.binding.recyclerView.setPadding(0, DisplayUtils.dpToPx(15), 0, DisplayUtils.dpToPx(5))
        binding.srrvSearch.setEnableLoadMore(false)
        binding.srrvSearch.setEnableRefresh(false)
        binding.srrvSearch.setDelegateType(InviteUserAdapter::class.java)
        binding.srrvSearch.setSweetListener(searchSweetListener)
        binding.srrvSearch.setSweetOnClickListener(this)
        if (binding.srrvSearch.binding.recyclerView.itemAnimator != null) {
            (binding.srrvSearch.binding.recyclerView.itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
        }
    }

    private fun showSearchResultsOnClick() {
        val text = binding.searchEdit.text
        // A null or empty query does nothing.
        if (text.isNullOrEmpty()) return
        val keyword = binding.searchEdit.text.toString()

        // Old results are cleared before the request, so stale rows are not shown while loading.
        // Search mode is switched on at once, before results arrive.
        showCallBack(LoadingCallback::class.java)
        if (binding.srrvSearch.adapter.list.isNotEmpty()) {
            binding.srrvSearch.adapter.list.clear()
            binding.srrvSearch.adapter.notifyDataSetChanged()
        }
        viewModel.searchMember(
            roomInfo?.roomSystemId?.toString(),
            keyword
        )

        isSearchMode(true)
    }

    /**
     * Leaving search restores the main list's state page from loadCallBackType. Values 0 and 3
     * leave whatever page is showing.
     */
    private fun isSearchMode(boolean: Boolean = false) {
        if (boolean) {
            binding.srrv.visibility = View.GONE
            binding.srrvSearch.visibility = View.VISIBLE

            isSearching = true
        } else {
            binding.srrv.visibility = View.VISIBLE
            binding.srrvSearch.visibility = View.GONE

            if (loadCallBackType == 1) {
                showCallBack(SuccessCallback::class.java)
            } else if (loadCallBackType == 2) {
                showCallBack(InviteEmptyCallback::class.java)
            }

            isSearching = false
        }
    }

    /**
     * Only BlockedUserInfo rows react. From the invitation source, only region 0 sends an invite.
     * Otherwise, only the invitation pattern acts, through handleQueueClick, and any other tap
     * does nothing.
     */
    override fun onClick(view: View, position: Int, bean: Any?) {
        if (bean is BlockedUserInfo) {
            if (from == FROM_MIC_INVITATION) {
                if (bean.clickRegion == 0) {
                    // One pass over the seats checks both conditions for each seat in order. The
                    // first match stops the invite: the user already seated gives a toast, and an
                    // occupied target seat gives a toast and closes the invite panel.
                    for (seat in lantaRenViewModel.seatList) {
                        if (seat.userId == bean.userId) {
                            ToastUtils2.showToastText(getString(R.string.toast_user_aready_on_mic))
                            return
                        }
                        if (seat.isUsed && seat.index == micPosition) {
                            ToastUtils2.showToastText(getString(R.string.toast_mic_not_empty))
                            RxBus.Holder.INSTANCE.post(CloseInviteEvent())
                            return
                        }
                    }
                    // The spinner is shown before any request, and each result callback below
                    // hides it.
                    binding.progressBarLoading.visibility = View.VISIBLE
                    // A closed seat is first handled by lockInviteMic and then gets a custom
                    // lock-seat invite. An open seat gets a queue or audience invite.
                    if (lantaRenViewModel.isSeatClosed(micPosition)) {
                        viewModel.lockInviteMic(
                            lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString(),
                            micPosition,
                            bean.userId,
                            {
                                val roomSystemId = lantaRenViewModel.roomInfoLive.value?.roomSystemId
                                val userId = bean.userId
                                // Outside the invitation pattern the invite counts as an audience
                                // invite, and takeMicStyle follows the same split.
                                val audienceMicInvite = pattern != PATTERN_MIC_INVITATION
                                val takeMicStyle =
                                    if (pattern == PATTERN_MIC_INVITATION) "invited_queue" else "invited_audience"
                                val inviteUserId = UserInfoService.getUserId()
                                // Host wins over admin. A user who is neither gets a null role,
                                // and the same rule is repeated for the other two invites.
                                val inviteRole = when {
                                    roomInfo?.isOwner() == true -> "host"
                                    roomInfo?.isAdministrator() == true -> "admin"
                                    else -> null
                                }
                                val onResult: (Boolean) -> Unit = {
                                    binding.progressBarLoading.visibility = View.GONE
                                }
                                // invite the user onto the locked seat via a room custom message
                                if (roomSystemId != null && userId != null) {
                                    val message = CustomRoomMessage("ROOM_INVITE_TAKE_LOCK_MIC")
                                    message.roomId = roomSystemId
                                    val userSimpleInfo = UserSimpleInfoVO()
                                    userSimpleInfo.userId = userId
                                    message.userSimpleInfo = userSimpleInfo
                                    message.micPosition = micPosition
                                    message.sendUserInfo = UserSimpleInfoVO.createFromUserInfo(UserInfoService.getUserInfo())
                                    message.isAudienceMicInvite = audienceMicInvite
                                    message.takeMicStyle = takeMicStyle
                                    message.inviteUserId = inviteUserId
                                    message.inviteRole = inviteRole
                                    TRTCVoiceRoom.sharedInstance(FwApp.appContext)
                                        .sendRoomCustomMsg(JsonUtils.toJson(message)) { code, _ ->
                                            onResult(code == 0)
                                        }
                                } else {
                                    onResult(false)
                                }
                            },
                            {
                                // The second callback also hides the spinner, so the spinner is
                                // cleared whichever callback lockInviteMic invokes.
                                binding.progressBarLoading.visibility = View.GONE
                            }
                        )
                    } else {

                        // In the invitation pattern the queued application is first accepted with
                        // operation 0, the same value handleQueueClick uses for agree. Only a
                        // non-null result leads to the queue invite message.
                        if (pattern == PATTERN_MIC_INVITATION) {
                            viewModel.operationApplicationMic(
                                lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString(),
                                bean.userId,
                                0,
                                { result ->
                                    if (result != null) {
                                        MicInviteHelper.sendInviteTakeMicMessage(
                                            lantaRenViewModel.roomInfoLive.value?.roomSystemId,
                                            bean.userId,
                                            micPosition,
                                            true,
                                            "invited_queue",
                                            UserInfoService.getUserId(),
                                            when {
                                                roomInfo?.isOwner() == true -> "host"
                                                roomInfo?.isAdministrator() == true -> "admin"
                                                else -> null
                                            },
                                            {
                                                binding.progressBarLoading.visibility = View.GONE
                                            }
                                        )
                                    } else {
                                        binding.progressBarLoading.visibility = View.GONE
                                    }
                                }
                            )
                        } else {
                            // Audience users are invited straight away with no application step.
                            MicInviteHelper.sendInviteAudienceMicMessage(
                                lantaRenViewModel.roomInfoLive.value?.roomSystemId,
                                bean.userId,
                                micPosition,
                                "invited_audience",
                                UserInfoService.getUserId(),
                                when {
                                    roomInfo?.isOwner() == true -> "host"
                                    roomInfo?.isAdministrator() == true -> "admin"
                                    else -> null
                                },
                                {
                                    binding.progressBarLoading.visibility = View.GONE
                                }
                            )
                        }
                    }
                }
            } else if (pattern == PATTERN_MIC_INVITATION) {
                handleQueueClick(bean)
            }
        }
    }

    /** A tap on a queue entry: agree (1), refuse (2), or mention the user (0). */
    private fun handleQueueClick(bean: BlockedUserInfo) {
        // Before acting, this checks that the room is still in mic-invitation mode. If it is not,
        // it shows a toast and posts DismissEvent. Null room info lets the tap through.
        val currentRoomInfo = lantaRenViewModel.roomInfoLive.value
        if (currentRoomInfo != null && !currentRoomInfo.isMicInvitationPattern()) {
            ToastUtils2.showToastText(getString(R.string.room_invite_mode_close))
            RxBus.Holder.INSTANCE.post(DismissEvent())
            return
        }
        // Region 1 means agree. It reports the tap, rejects a user already on a seat, and approves
        // only when at least one seat is free.
        if (bean.clickRegion == 1) {

            ReportBuilder().eventName("chatroom_queue_panel_click")
                .itemId(roomInfo?.roomSystemId.toString())
                .label("agree")
                .extra(roomInfo?.getRoleReal())
                .sendOnlyShuShu()

            //连麦
            if (viewModel.isUserOnSeat(bean.userId)) {
                ToastUtils2.showToastText(getString(R.string.room_user_is_on_mic))
            } else {
                if (lantaRenViewModel.countAvailableSeats() > 0) {
                    viewModel.operationApplicationMic(
                        lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString(),
                        bean.userId,
                        0
                    )
                } else {
                    ToastUtils2.showToastText(getString(R.string.no_available_mic))
                }
            }
        } else if (bean.clickRegion == 2) {

            ReportBuilder().eventName("chatroom_queue_panel_click")
                .itemId(roomInfo?.roomSystemId.toString())
                .label("refuse")
                .extra(roomInfo?.getRoleReal())
                .sendOnlyShuShu()

            //拒绝连麦

            val latestRoomInfo = lantaRenViewModel.roomInfoLive.value
            if (latestRoomInfo != null && !latestRoomInfo.isMicInvitationPattern()) {
                ToastUtils2.showToastText(getString(R.string.room_invite_mode_close))
                RxBus.Holder.INSTANCE.post(DismissEvent())
                return
            }


            // Operation 1 refuses the application, whereas 0 in the agree branch accepts it.
            viewModel.operationApplicationMic(
                lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString(),
                bean.userId,
                1
            )
        } else if (bean.clickRegion == 0) {
            // Region 0 posts the user's id as a TextEvent.
            RxBus.Holder.INSTANCE.post(TextEvent(bean.userId))
        }
    }

    /**
     * Listens to the main list's state. It always records the state in loadCallBackType, but
     * changes the shared page only while not searching, so search results keep their own page.
     */
    private class MainSweetListener(val fragment: InviteUserListFragment) : ViewCallbackListener {
        override fun onRefresh() {
            // A refresh in the invitation pattern forgets seenUsers, so the reloaded rows are
            // tracked again from scratch.
            if (fragment.pattern == PATTERN_MIC_INVITATION) {
                fragment.viewModel.seenUsers.clear()
            }
        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) {
                if (!fragment.isSearching)
                    fragment.showCallBack(InviteEmptyCallback::class.java)
                fragment.loadCallBackType = 2
            }
        }

        override fun onErrorChanged(isError: Boolean) {
            if (isError) {
                if (!fragment.isSearching)
                    fragment.showCallBack(ErrorDarkCallback::class.java)
                fragment.loadCallBackType = 3
            }
        }

        override fun onSuccessChanged(isSuccess: Boolean) {
            if (isSuccess) {
                if (!fragment.isSearching)
                    fragment.showCallBack(SuccessCallback::class.java)
                fragment.loadCallBackType = 1
            }
        }

        override fun onItemUpdated(position: Int, any: Any?) {
        }

    }

    /**
     * Mirrors MainSweetListener for the search list and acts only while searching. It records
     * nothing, and its onRefresh is empty because refresh is disabled for that list.
     */
    private class SearchSweetListener(val fragment: InviteUserListFragment) : ViewCallbackListener {
        override fun onRefresh() {
        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) {
                if (fragment.isSearching)
                    fragment.showCallBack(InviteEmptyCallback::class.java)
            }
        }

        override fun onErrorChanged(isError: Boolean) {
            if (isError) {
                if (fragment.isSearching)
                    fragment.showCallBack(ErrorDarkCallback::class.java)
            }
        }

        override fun onSuccessChanged(isSuccess: Boolean) {
            if (isSuccess) {
                if (fragment.isSearching)
                    fragment.showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(position: Int, any: Any?) {
        }

    }
}

/** The adapter's rows, as this list reads them. */
private val com.galviza.audiolive.common.widget.rv.SweetSimpleAdapter.list: ArrayList<Any>
    get() = items

/** The list's RecyclerView, as this fragment reads it. */
private val com.galviza.audiolive.common.databinding.SweetRefreshRecyclerviewBinding.recyclerView
    get() = rvMain
