/*
 * Runs the message tab: a horizontal top row of visitor, family, recommended-room and
 * recommended-chat entries, above a child fragment hosted in the conversation holder. The row's
 * items live in the activity-scoped view model's messageList, which the adapter wraps directly, so
 * every change here edits that list in place and then notifies the adapter. Entries come from
 * three paths: initFamily seeds an empty family entry when the view is created, the user-info
 * LiveData adds or updates a visitor entry at index 0, and each TopRecommendInfoEvent from the bus
 * rebuilds the whole list but keeps that visitor entry. Room taps go to the view model, whose
 * room-id LiveData then opens the room. Showing or hiding the tab drives reporting, refreshes and
 * the dialog queue scene.
 */
package com.galviza.message.fragment

import com.galviza.audiolive.common.data.UserInfo
import common.FastClickChecker
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.ui.view.MessageGuideView
import com.tencent.qcloud.tuikit.tuiconversation.event.TopRecommendInfoEvent
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.livedata.ConversationUnreadLiveData
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.BeginnerTasksViewModel
import com.galviza.framework.base.FwApp
import com.galviza.message.adapter.MessageTopAdapter
import com.galviza.message.bean.MessageTopType
import com.galviza.message.bean.VisitorMessageBean
import com.galviza.message.databinding.FragmentMessageBinding
import com.galviza.message.viewmodel.MessageViewModel
import app.router.ServiceRouter
import app.util2.RxBus
import event.KickEvent
import messagetop.ActiveUserHolder
import messagetop.RecommendChatItem
import messagetop.RoomUserItem
import messagetop.TopFamilyItem
import schedulers.MainThreadScheduler

/**
 * 消息Fragment
 */
@Route(path = "/message/MessageFragment")
class MessageFragment : MultiFragment(), AppBarLayout.OnOffsetChangedListener,
    MessageTopAdapter.OnItemClickListener {

    /**
     * Inflated once per fragment instance, so the same views are reused if the fragment's view is
     * destroyed and created again; initView and onDestroyView guard against listeners and
     * decorations piling up.
     */
    private val binding: FragmentMessageBinding by lazy {
        FragmentMessageBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so messageList outlives this fragment's view and may already hold
     * entries when the view is created again.
     */
    private val messageViewModel by activityViewModels<MessageViewModel>()
    /**
     * Wraps the view model's list object itself, not a copy, so code that changes the row must
     * mutate that same list and never assign a new one.
     */
    private val adapter: MessageTopAdapter by lazy { MessageTopAdapter(messageViewModel.messageList) }
    /**
     * Added into the conversation holder in onViewCreated.
     */
    val tuiConversationFragment by lazy { MessageContentFragment() }

    companion object {
        /** The clear button: marks every message read (taps within 500 ms ignored). */
        @JvmStatic
        fun onViewClicked(view: View) {
            if (FastClickChecker.isFastClick(view, 500L)) {
                return
            }
            // 全部消息标记为已读
            V2TIMManager.getMessageManager().markAllMessageAsRead(object : V2TIMCallback {
                // A failure shows nothing; only success shows a toast.
                override fun onError(code: Int, desc: String?) {
                }

                override fun onSuccess() {
                    ToastUtils2.show(R.string.action_success)
                }
            })
        }

        /** The recommended room picked: enters it. */
        @JvmStatic
        fun onEnterRoom(fragment: MessageFragment, roomId: String?) =
            ServiceRouter.findService(EnterRoomService::class.java)?.enterRoom(
                fragment.binding.root.context,
                roomId?.toLong(),
                "message_recomment"
            )

        /** The user's info: its visitor count goes into the top row's visitor entry. */
        @JvmStatic
        fun handleUserInfo(fragment: MessageFragment, userInfo: UserInfo): Any? = fragment.handleUserInfo(userInfo)

        /** Hands an observed value on to a fragment callback (the shared event handler's form). */
        @JvmStatic
        fun invokeObserver(target: com.galviza.gift.dialog.FragmentCallback, value: Any?) = target.invoke(value)

        /** The top row's adapter on the shared list (the lazy initializer). */
        @JvmStatic
        fun createAdapter(fragment: MessageFragment) = MessageTopAdapter(fragment.messageViewModel.messageList)

        /**
         * A null fragment makes the event a no-op.
         */
        @JvmStatic
        fun onTopRecommendEvent(fragment: MessageFragment?, event: TopRecommendInfoEvent) {
            fragment?.onTopRecommendEvent(event)
        }

        /** What the room-recommend holders report their taps to: the fragment itself. */
        @JvmStatic
        fun viewHolderCallback(fragment: MessageFragment): MessageTopAdapter.OnItemClickListener = fragment

        @JvmStatic
        fun newInstance() = MessageFragment()
    }

    /**
     * Seeds an empty family entry in its slot, so the slot comes after any visitor entry and
     * before recommended-room entries. For example, [visitor, room] becomes [visitor, family,
     * room], and [room] becomes [family, room]. A list that already has a middle entry in that
     * slot, such as [visitor, family], is left as it is.
     */
    private fun initFamily() {
        val messageList = messageViewModel.messageList
        val topFamilyItem = TopFamilyItem()
        topFamilyItem.topFamilies = arrayListOf()
        if (messageList.isEmpty()) {
            messageList.add(topFamilyItem)
        } else if (messageList.size == 1) {
            if (messageList[0].type <= MessageTopType.VISITOR.value) {
                messageList.add(topFamilyItem)
            } else if (messageList[0].type >= MessageTopType.ROOM_RECOMMEND.value) {
                messageList.add(0, topFamilyItem)
            }
        } else if (messageList.size > 1) {
            // If the second entry is neither a visitor nor a recommendation type, it is taken to
            // fill the family slot already, and nothing is inserted.
            if (messageList[0].type <= MessageTopType.VISITOR.value) {
                if (messageList[1].type >= MessageTopType.ROOM_RECOMMEND.value) {
                    messageList.add(1, topFamilyItem)
                }
            } else if (messageList[0].type >= MessageTopType.ROOM_RECOMMEND.value) {
                messageList.add(0, topFamilyItem)
            }
        }
        // Refreshes the whole data set, so the one notify call also handles an inserted item.
        adapter.notifyDataSetChanged()
    }

    /**
     * Only a positive visitor count changes the list; a null user or a count of 0 leaves any
     * existing visitor entry with its old number.
     */
    private fun handleUserInfo(userInfo: UserInfo?) {
        if (userInfo != null && userInfo.visitorsNum > 0) {
            val visitorNum = userInfo.visitorsNum
            val messageList = messageViewModel.messageList
            if (messageList.isNotEmpty()) {
                val messageInfo = messageList[0]
                // An existing visitor entry is updated in place and redrawn, so a second one is
                // never added.
                if (messageInfo.type == MessageTopType.VISITOR.value && messageInfo is VisitorMessageBean) {
                    messageInfo.visitorNum = visitorNum
                    adapter.notifyItemChanged(0)
                } else {
                    // If the first entry is some other type, a new visitor entry is put in front
                    // and shifts the rest right by one.
                    val visitorMessageBean = VisitorMessageBean()
                    visitorMessageBean.visitorNum = visitorNum
                    messageList.add(0, visitorMessageBean)
                    adapter.notifyItemInserted(0)
                }
            } else {
                // On an empty list the visitor entry becomes the only item, and the range
                // notification covers the new size of 1.
                val visitorMessageBean = VisitorMessageBean()
                visitorMessageBean.visitorNum = visitorNum
                messageList.add(visitorMessageBean)
                adapter.notifyItemRangeChanged(0, messageList.size)
            }

        }
    }

    /**
     * Order matters here: the beginner-task observer is attached before the refresh call, so the
     * refreshed list reaches the guide view.
     */
    private fun initObserver() {
        //访客数据处理
        messageViewModel.userInfoLiveData.observe(viewLifecycleOwner) { handleUserInfo(it) }

        //置顶推荐数据监听
        addDisposable(
            RxBus.getDefault()
                .toFlowable(TopRecommendInfoEvent::class.java)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe {
                    // Runs on the main thread because of observeOn, so the list and adapter are
                    // changed on the UI thread.
                    onTopRecommendEvent(it)
                }
        )

        //跳转房间
        messageViewModel.roomIdLiveData.observe(viewLifecycleOwner) { onEnterRoom(this, it) }

        //新手任务红点
        BeginnerTasksViewModel.getBeginnerTasks().observe(viewLifecycleOwner) { list ->
            MessageGuideView.refreshGuideViewOnlyNotification(binding.guideView, this, list)
        }
        BeginnerTasksViewModel.refreshBeginnerTasks()
    }

    /**
     * Rebuilds the row from scratch. The first entry is kept only if it is a visitor entry; then
     * one family entry is always added (empty if the event has none), then one RoomUserItem per
     * room user, then one RecommendChatItem per active user. For example, a visitor, 2 families, 3
     * room users and no active users give [visitor, family, room, room, room], which is 5 items.
     */
    private fun onTopRecommendEvent(it: TopRecommendInfoEvent) {
        val dataSource = messageViewModel.messageList
        var visitorMessageBean: VisitorMessageBean? = null
        if (dataSource.isNotEmpty()) {
            val messageInfo = dataSource[0]
            if (messageInfo.type == MessageTopType.VISITOR.value && messageInfo is VisitorMessageBean) {
                visitorMessageBean = messageInfo
            }
        }
        val list = ArrayList<ActiveUserHolder>()
        visitorMessageBean?.let {
            list.add(it)
        }
        if (it.topFamily != null && it.topFamily!!.size > 0) {
            val topFamilyItem = TopFamilyItem()
            topFamilyItem.topFamilies = it.topFamily
            list.add(topFamilyItem)
        } else {
            val topFamilyItem = TopFamilyItem()
            topFamilyItem.topFamilies = arrayListOf()
            list.add(topFamilyItem)
        }
        if (it.roomUsers != null && it.roomUsers!!.size > 0) {
            it.roomUsers?.let { roomUsers ->
                for (info in roomUsers) {
                    val roomUserItem = RoomUserItem()
                    roomUserItem.tag = info.roomTag
                    roomUserItem.name = info.roomName
                    roomUserItem.cover = info.roomCover
                    roomUserItem.roomId = info.roomId
                    roomUserItem.avatar = info.avatar
                    roomUserItem.nickname = info.nickname
                    roomUserItem.userId = info.userId
                    list.add(roomUserItem)
                }
            }
        }
        if (it.activeUsers != null && it.activeUsers!!.size > 0) {
            it.activeUsers?.let { activeUsers ->
                for (info in activeUsers) {
                    val item = RecommendChatItem()
                    item.userId = info.userId
                    item.nickname = info.nickname
                    item.avatar = info.avatar
                    list.add(item)
                }
            }
        }
        // Cleared and refilled in place because the adapter holds this same list object.
        dataSource.clear()
        dataSource.addAll(list)
        adapter.notifyDataSetChanged()
    }


    /**
     * Must run before initFamily, so the adapter is attached before that method notifies it.
     */
    private fun initView() {
        activity?.let {
            binding.messageTopRv.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            binding.messageTopRv.adapter = adapter
            adapter.setOnItemClickListener(this)
            // The binding's RecyclerView is kept when the fragment's view is created again, so
            // without this check a second decoration would double the gap.
            if (binding.messageTopRv.itemDecorationCount == 0) binding.messageTopRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    itemPosition: Int,
                    parent: RecyclerView
                ) {
                    // Puts a 16dp gap on the trailing side of every item: the left side in
                    // right-to-left layouts, the right side otherwise.
                    val rtl = ScreenUtils.isRtlLayout()
                    if (rtl) {
                        outRect.left = resources.getDimensionPixelOffset(R.dimen.dimen_px_size_16dp)
                    } else {
                        outRect.right = resources.getDimensionPixelOffset(R.dimen.dimen_px_size_16dp)
                    }
                }
            })
        }
        // Posted so it runs after layout; the top background's height is set to the status bar
        // height plus the title's height.
        binding.titleTv.post {
            activity?.let {
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(it)
                val height = binding.titleTv.layoutParams.height
                val layoutParams = binding.bgTop.layoutParams
                layoutParams.height = statusBarHeight + height
                binding.bgTop.layoutParams = layoutParams
            }
        }
        binding.appBar.addOnOffsetChangedListener(this)
        binding.guideView.visibility = View.GONE
    }

    override val pageName: String
        get() = "ChatPage"

    /**
     * Request code 999 refreshes the guide view from the last task list already held, without
     * fetching it again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999) {
            MessageGuideView.refreshGuideViewOnlyNotification(binding.guideView, this, BeginnerTasksViewModel.getBeginnerTasks().value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the same cached root each time because the binding is lazy.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add call in initView; since the app bar is reused, leaving the listener
        // attached would register it twice when the view is created again.
        binding.appBar.removeOnOffsetChangedListener(this)
    }

    /**
     * Each time the tab is shown, it sends the show report, refreshes the friend-request count,
     * posts a KickEvent and requests user info; that request's result comes back through
     * userInfoLiveData into handleUserInfo.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ReportBuilder().eventName("mesg_tab_show").send()
            ConversationUnreadLiveData.getInstance().refreshFriendRequestCount()
            RxBus.getDefault().post(KickEvent())
            messageViewModel.getUserInfo(UserInfoService.getUserId())
        }
    }

    /**
     * Only recommended-room entries respond; missing ids are sent as empty strings. The view
     * model's answer comes back through roomIdLiveData, which calls onEnterRoom.
     */
    override fun onItemClick(view: View, position: Int, bean: ActiveUserHolder) {
        if (bean is RoomUserItem) {
            messageViewModel.getUserRoom(bean.userId ?: "", bean.roomId ?: "")
        }
    }

    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        // The collapse offset is 0 or negative and is mirrored as a positive shift; for example,
        // an offset of -120 moves the bottom background down by 120 pixels.
        binding.bgBottom.translationY = -verticalOffset.toFloat()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the top group below the status bar by that bar's height.
        binding.groupTop.setPadding(0, StatusBarUtils.getStatusBarHeight(FwApp.instance), 0, 0)
        addFragment(binding.conversationHolder.id, tuiConversationFragment)
        binding.ivClear.setOnClickListener { onViewClicked(it) }
        initView()
        initObserver()
        initFamily()
    }

    /**
     * runCatching lets any exception from the guide refresh pass silently, so the dialog-queue
     * scene is still set.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser)
        if(isVisibleToUser){
            runCatching {
                MessageGuideView.refreshGuideViewOnlyNotification(binding.guideView, this, BeginnerTasksViewModel.getBeginnerTasks().value)
            }
            // 更新当前场景
            DialogQueue.start(Scene.MAIN_TAB_3)
        }else{
            // 离开场景
            DialogQueue.currentScene = null
        }
    }

}
