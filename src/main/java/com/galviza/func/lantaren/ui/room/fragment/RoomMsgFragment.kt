/*
 * Shows the room's message list and keeps it pinned to the newest message only while the user is
 * at the bottom. Lists from the shared view model go through updateList, which copies them and
 * drops senders listed in C2cConversationHelper.c2cUserIds. While atBottom is false nothing is
 * submitted and a banner shows the unread count instead. When atBottom turns true again, through
 * scrolling, a banner click or a cleanup event, the latest list is resubmitted. Each submit ends
 * in onListUpdated, which posts a scroll and resets unreadCount.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.FragmentRoomMsgBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.MsgListAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.ui.widget.AutoScrollLayoutManager
import com.galviza.func.lantaren.viewmodel.MsgRVHelperViewModel
import com.galviza.audiolive.common.helper.C2cConversationHelper
import app.util2.RxBus

class RoomMsgFragment: BaseFragment() {
    private var msgCount = 0
    private lateinit var binding: FragmentRoomMsgBinding
    /**
     * Taken from the host activity's store, so the cast requires the host to be a
     * LantaRenActivity, and the message list and unread count outlive this view.
     */
    private val lantaRenViewModel by lazy { createLantaRenViewModel() }
    /**
     * Activity scoped, so the instance handed to the view model in onCreate is the same one this
     * fragment observes.
     */
    private val helper by activityViewModels<MsgRVHelperViewModel>()
    private var mMsgListAdapter: MsgListAdapter? = null


    internal fun createLantaRenViewModel(): LantaRenViewModel {
        return ViewModelProvider(activity as LantaRenActivity).get(LantaRenViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun createBinding(fragment: RoomMsgFragment): FragmentRoomMsgBinding {
            return FragmentRoomMsgBinding.inflate(fragment.layoutInflater)
        }

        @JvmStatic
        fun newInstance() = RoomMsgFragment()

        @JvmStatic
        fun clearAdapterList(fragment: RoomMsgFragment, loading: Boolean?) = fragment.clearAdapterList(loading == true)

        @JvmStatic
        fun onRoomEvent(fragment: RoomMsgFragment, task: C2cConversationHelper.C2cCleanupTask): Any = fragment.onRoomEvent(task)

        /** The posted scroll to the latest message after the emoji panel closes. */
        @JvmStatic
        fun preReBuild(fragment: RoomMsgFragment) = fragment.scrollToLatest()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onMessagesChanged(fragment: RoomMsgFragment, list: List<*>): Any {
            // The cast is unchecked, so every element must already be a MsgEntity.
            fragment.onMessagesChanged(list as List<MsgEntity>)
            return Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, so the view model already holds this helper when the list
        // is set up.
        lantaRenViewModel.msgRvHelper = helper
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMsgListAdapter = MsgListAdapter(requireContext(), false)

        binding.rvImMsg.layoutManager = AutoScrollLayoutManager(context)
        binding.rvImMsg.adapter = mMsgListAdapter
        // From here on, scrolling updates atBottom, which drives onNewMsgBannerVisible through the
        // observer below.
        helper.initRV(binding.rvImMsg)

        lantaRenViewModel.msgListLive.observe(viewLifecycleOwner) { onMessagesChanged(it) }
        lantaRenViewModel.loadingLive.observe(viewLifecycleOwner) { clearAdapterList(it) }
        helper.atBottom.observe(viewLifecycleOwner) { onNewMsgBannerVisible(it) }

        binding.newMsgLayout.setOnClickListener {
            onMsgNewClick(it)
        }

        // The subscription is held through addDisposable, and each cleanup task resubmits the list
        // with the new exclusions.
        addDisposable(
            RxBus.getInstance().toFlowable(C2cConversationHelper.C2cCleanupTask::class.java)
            .subscribe { onRoomEvent(it) }
        )
    }

    internal fun onMsgNewClick(view: View?) {
        // Setting this fires the atBottom observer, which hides the banner and resubmits the
        // current list before the jump below.
        helper.atBottom.value = true
        val itemCount = mMsgListAdapter!!.itemCount
        // Skips the jump for an empty adapter, where the last position would be -1.
        if (itemCount - 1 >= 0) {
            binding.rvImMsg.scrollToPosition(itemCount - 1)
        }
    }

    private fun onMessagesChanged(listData: List<MsgEntity>) {
        updateList(listData)
    }

    private fun clearAdapterList(it: Boolean) {
        if (it) mMsgListAdapter?.submitList(null)
    }

    internal fun onNewMsgBannerVisible(msgBannerVisible: Boolean) {
        if (msgBannerVisible) {
            binding.newMsgLayout.visibility = View.GONE
            msgCount = mMsgListAdapter!!.itemCount
            lantaRenViewModel.msgListLive.value?.let {
                updateList(it)
            }
        }
    }

    private fun onRoomEvent(task: C2cConversationHelper.C2cCleanupTask) {
        helper.atBottom.value = true
        lantaRenViewModel.msgListLive.value?.let {
            updateList(it)
        }
    }

    private fun updateList(listData: List<MsgEntity>) {
        mMsgListAdapter?.run {
            // Copies are submitted so later in-place edits in the view model do not change what
            // the adapter holds. For example, with c2cUserIds = {"7"}, senders 5, 7 and 9 give a
            // list of 5 and 9.
            val outList = listData.map { it.copy() }.filter { !C2cConversationHelper.c2cUserIds.contains(it.userId) }
            if (helper.atBottom.value == true) {
                // The scroll runs only after the adapter has committed the new list, so itemCount
                // is already current.
                submitList(outList) { onListUpdated(outList) }
            } else {
                // Nothing is submitted here. The adapter keeps its old list until atBottom turns
                // true again.
                binding.newMsgLayout.visibility = View.VISIBLE
                binding.contentText.text = FwApp.app.resources.getString(R.string.msg_new, lantaRenViewModel.unreadCount.toString())
            }
        }
    }

    // 列表提交后滚动到最新消息：未读少于10条时平滑滚动，否则直接跳转
    private fun onListUpdated(listData: List<MsgEntity>) {
        // Closing the emoji panel takes priority over the unread-based choice, and the flag is
        // cleared so this applies only once.
        if (lantaRenViewModel.isEmojiShowing && listData.isNotEmpty()){
            lantaRenViewModel.isEmojiShowing = false
            binding.rvImMsg.post { preReBuild(this) }
        } else {
            if (lantaRenViewModel.unreadCount < 10) {
                binding.rvImMsg.post { smoothScrollToBottom() }
            } else {
                binding.rvImMsg.post { jumpToLatest() }
            }
        }
        // This runs at once, before any posted scroll, so each later batch of unread messages is
        // counted from zero.
        lantaRenViewModel.unreadCount = 0
    }

    private fun jumpToLatest() {
        binding.rvImMsg.scrollToPosition(mMsgListAdapter!!.itemCount - 1)
    }

    private fun smoothScrollToBottom() {
        val itemCount = mMsgListAdapter!!.itemCount
        // Guards an empty adapter before computing the last position.
        if (itemCount > 0) binding.rvImMsg.smoothScrollToPosition(itemCount - 1)
    }

    private fun scrollToLatest() {
        binding.rvImMsg.scrollToPosition(mMsgListAdapter!!.itemCount - 1)
    }
}

/**
 * Keeps the helper's atBottom in step with the message list: true while the list's last item is
 * shown (new messages then scroll in), false once the user scrolled up (a banner offers a jump).
 */
internal fun MsgRVHelperViewModel.initRV(recyclerView: androidx.recyclerview.widget.RecyclerView) {
    recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
            // A list too short to scroll also counts as at the bottom.
            val bottom = !rv.canScrollVertically(1)
            // Writes only on change, so observers do not fire on every scroll frame.
            if (atBottom.value != bottom) atBottom.value = bottom
            // Reaching the bottom always clears the unread flag, even when atBottom was already
            // true.
            if (bottom) hasUnread.value = false
        }
    })
}
