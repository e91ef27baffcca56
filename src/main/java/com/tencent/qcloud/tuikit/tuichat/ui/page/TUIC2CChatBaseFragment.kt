/*
 * Runs a one-to-one chat screen: onCreateView reads a ChatInfo from the arguments, fills its
 * cloud-message report fields, and connects LiveData from the activity-scoped TUIC2CChatViewModel
 * and MessageChatTaskViewModel to the chat view. It then calls initView and subscribes to RxBus
 * events. The presenter loads the history and calls back onLoadCompleted, but the system tips and
 * the mini data card can arrive before or after that. The flags isGetMessageCompleted,
 * isAddSystemPassSum, isAddSystemTipSum and isFirstAddMiniDataCardMsg make each of these go in
 * only once, whichever comes first. The follow-relation LiveData drives the input area, the title
 * follow button, the guide view and the follow dialog. The "msg_page_show" report is sent on the
 * second call to reportMsgShow.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page

import common.FastClickChecker
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.RxBus
import chatevent.ChatRefreshEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MiniCardMessageInfo
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusDelEvent
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSendMessageEvent
import com.tencent.qcloud.tuikit.tuichat.databinding.LayoutChatMenuBinding
import com.tencent.qcloud.tuikit.tuichat.dialog.MessageChatTaskDialog
import com.tencent.qcloud.tuikit.tuichat.model.FollowReleationModel
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import com.tencent.qcloud.tuikit.tuichat.util.CorpusUtils
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.vm.MessageChatTaskViewModel
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.IMFastReplyMsg
import com.galviza.audiolive.common.data.IMMiniDataCard
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.dialog.AccostGiftDialog
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.helper.C2cConversationHelper
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ShowOncePerDayUtils
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.BeginnerTasksViewModel
import com.galviza.framework.base.FwApp
import followevent.FollowChangeEvent
import io.reactivex.disposables.Disposable
import router.RouteNavigator as PageRouter
import app.api2.ResponseTransformer
import schedulers.MainThreadScheduler
import app.display.MeasuredPopupWindow

/**
 * Subclasses inherit the whole setup. setPresenter must be called before onCreateView, because
 * initView wires the presenter's load listener and many observers call the presenter through !!.
 */
open class TUIC2CChatBaseFragment : TUIBaseChatFragment() {
    /**
     * Set from the "chatInfo" Serializable argument in onCreateView. Most code reads it through
     * chatInfoOf, which throws while it is still null.
     */
    private var chatInfo: ChatInfo? = null
    private var presenter: C2CChatPresenter? = null
    /**
     * Taken from the activity's ViewModelProvider in onCreate, so other fragments of the same
     * activity share the same instance and its LiveData values.
     */
    private var viewModel: TUIC2CChatViewModel? = null
    private var progressTask: ProgressBar? = null
    private var tvProgressTask: AppCompatTextView? = null
    private var llMessageTask: RelativeLayout? = null
    private var taskViewModel: MessageChatTaskViewModel? = null
    /**
     * The current user's info, captured once in onCreateView and used only for the sender VIP
     * level in updateVipInfo.
     */
    private var sendUserInfo: UserInfo? = null
    /**
     * Set to true by the presenter's onLoadCompleted. The tip and card observers insert only when
     * it is true; until then they leave insertion to onLoadCompleted, which reads the stored
     * values.
     */
    var isGetMessageCompleted = false
    /**
     * Cleared when the mini card message is added, either in onLoadCompleted or in the card
     * observer, so the card is inserted once per fragment.
     */
    var isFirstAddMiniDataCardMsg = true
    /**
     * Marks the msgSysCoin tip as inserted; it is checked both in onLoadCompleted and in the
     * msgSysCoin observer.
     */
    private var isAddSystemPassSum = false
    private var isAddSystemTipSum = false
    /**
     * The latest card from miniDynamicCardLiveData. It is kept so onLoadCompleted can insert a
     * card that arrived before the history finished loading.
     */
    protected var miniDataCard: IMMiniDataCard? = null
    /**
     * Read from the "parentRefer" argument in onCreate. It becomes chatInfo.parentFrom, the
     * "actionParam" cloud message and the page-show report's actionParam.
     */
    private var parentRefer: String? = null

    override fun getChatInfo(): ChatInfo? {
        return chatInfo
    }

    override val pageName: String
        get() = "ChatDetailPage"

    /**
     * Returns null for a null card; otherwise a MiniCardMessageInfo that wraps the card. Callers
     * pass the result straight to presenter.addMiniDataCardMsg.
     */
    private fun createMiniCardMsg(miniDataCard: IMMiniDataCard?): MessageInfo? {
        var messageInfo: MessageInfo? = null
        if (miniDataCard != null) {
            messageInfo = MiniCardMessageInfo()
            messageInfo.miniDataCard = miniDataCard
        }
        return messageInfo
    }

    /** A corpus entry picked to send: records its use, then sends its text, image or voice. */
    private fun handleCorpusSendMessage(corpusSendMessageEvent: CorpusSendMessageEvent) {
        // When the chat view is gone, nothing happens at all, not even the usage record.
        if (chatView != null) {
            // The use is recorded with the partner id, the current user id and the corpus id
            // before anything is sent. This needs viewModel and chatInfo to be set.
            viewModel!!.saveCorpusRec(
                getChatInfo()!!.id,
                UserInfoService.getUserId(),
                corpusSendMessageEvent.id
            )
            // Type 0 sends text, type 2 sends an image plus text, and type 1 sends a voice
            // message. Any other type is recorded above but sends nothing.
            if (corpusSendMessageEvent.type == 0) {
                chatView!!.sendMessage(
                    ChatMessageInfoUtil.buildTextMessageByCorpusId(
                        corpusSendMessageEvent.text,
                        corpusSendMessageEvent.id, corpusSendMessageEvent.type
                    ), false
                )
            } else if (corpusSendMessageEvent.type == 2) {
                // The image goes first and the text follows with the same corpus id, so a type 2
                // entry produces two messages in the chat, in that order.
                chatView!!.sendMessage(
                    ChatMessageInfoUtil.buildImageMessageByCorpusId(
                        corpusSendMessageEvent.picPath,
                        corpusSendMessageEvent.id,
                        true
                    ), false
                )
                chatView!!.sendMessage(
                    ChatMessageInfoUtil.buildTextMessageByCorpusId(
                        corpusSendMessageEvent.text,
                        corpusSendMessageEvent.id,
                        corpusSendMessageEvent.type
                    ), false
                )
            } else if (corpusSendMessageEvent.type == 1) {
                // The voice message is built from the entry's audioPath and audioDuration.
                chatView!!.sendMessage(
                    ChatMessageInfoUtil.buildAudioMessageByCorpusId(
                        corpusSendMessageEvent.audioPath,
                        corpusSendMessageEvent.audioDuration,
                        corpusSendMessageEvent.id
                    ), false
                )
            }
        }
    }

    /**
     * Called once from onCreateView after initView. Each call adds another pair of subscriptions,
     * so a second call would send each picked corpus entry twice. Both streams are observed on the
     * main thread because they touch views.
     */
    private fun initRxBus() {
        val rxBus = RxBus.Holder.instance
        addDisposable(
            rxBus.toFlowable(CorpusSendMessageEvent::class.java)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { onCorpusSendMessageEvent(this, it) }
        )

        // Hands the deleted corpus id to the chat view. If the view is null, the event is dropped.
        addDisposable(
            rxBus.toFlowable(CorpusDelEvent::class.java)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { corpusDelEvent ->
                    chatView?.onCorpusDeleted(corpusDelEvent.corpusId)
                }
        )
    }

    /**
     * A non-null view of chatInfo that throws while chatInfo is null. Any use before onCreateView
     * assigns it, or after the arguments lacked it, fails.
     */
    private val chatInfoOf: ChatInfo
        get() = chatInfo!!
    /**
     * Counts calls to reportMsgShow. The page-show report fires only when this reaches 2.
     */
    private var reportInvokeNumber = 0
    /**
     * Asks V2TIMManager for the partner's profile and copies its faceUrl into chatInfo.headAvatar;
     * errors are ignored. initMiniDataCard may also set headAvatar, and whichever callback runs
     * last wins. showGiftDialog later reads this avatar.
     */
    private fun loadUserInfo() {
        if (chatInfo != null) {
            if (!TextUtils.isEmpty(chatInfo!!.id)) {
                val ids: MutableList<String?> =
                    ArrayList()
                ids.add(chatInfo!!.id)
                V2TIMManager.getInstance().getUsersInfo(
                    ids,
                    object :
                        V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                        override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>) {
                            for (v2TIMUserFullInfo in v2TIMUserFullInfos) {
                                // Results are matched by userID rather than by position, and the
                                // loop stops at the first match.
                                if (TextUtils.equals(
                                        chatInfoOf.id,
                                        v2TIMUserFullInfo.userID
                                    )
                                ) {
                                    chatInfoOf.headAvatar =
                                        v2TIMUserFullInfo.faceUrl
                                    break
                                }
                            }
                        }
                        override fun onError(i: Int, s: String?) {
                        }
                    }
                )
            }
        }
    }

    fun refreshChatList() {
        chatView?.refreshChatList()
    }

    /**
     * Must run before onCreateView, since initView hands this presenter to the chat view and sets
     * its load listener.
     */
    fun setPresenter(presenter: C2CChatPresenter?) {
        this.presenter = presenter
    }

    override fun getPresenter(): C2CChatPresenter? {
        return presenter
    }

    /**
     * Runs only from onCreateView, after chatInfo is set and the observers are registered. It
     * needs chatView to be non-null and throws otherwise.
     */
    override fun initView() {
        super.initView()
        // System chats have no input area; they also skip the follow, guide and mini card logic
        // elsewhere.
        if (chatInfoOf.isSystemChat) {
            chatView!!.hideInputView()
        }
        // The title's right action opens FriendProfileActivity through TUICore, passing the
        // partner id as "chatId".
        titleBar.setOnRightClickListener {
            val bundle = Bundle()
            bundle.putString("chatId", chatInfoOf.id)
            TUICore.startActivity("FriendProfileActivity", bundle)
        }
        // The presenter is given to the chat view before setChatInfo further down, and gets the
        // same ChatInfo itself.
        chatView!!.setPresenter(presenter)
        if (presenter != null) {
            presenter!!.setChatInfo(chatInfo)
            presenter!!.setLoadCompletedListener(object :
                ChatPresenter.LoadCompletedAndShowNextListener {
                // Once the history is loaded, this adds whatever already arrived. For example, if
                // msgSysCoin emitted "x" early, its observer skipped it because loading was not
                // complete; here "x" is appended and isAddSystemPassSum blocks the observer from
                // adding it again.
                override fun onLoadCompleted() {
                    isGetMessageCompleted = true
                    if (!TextUtils.isEmpty(
                            viewModel!!.msgSysCoin.getValue()
                        ) && !isAddSystemPassSum
                    ) {
                        isAddSystemPassSum = true
                        val messageInfo = MessageInfo()
                        messageInfo.msgType = 294
                        messageInfo.localStr = viewModel!!.msgSysCoin
                            .getValue()
                        presenter!!.addSysMessageLast(messageInfo)
                    }
                    // The msgSysCun tip also has a per-day gate keyed by the partner id. This code
                    // only checks the gate through ShowOncePerDayUtils.hasShownToday; it never
                    // marks it.
                    if (!TextUtils.isEmpty(
                            viewModel!!.msgSysCun
                                .getValue()
                        ) && !isAddSystemTipSum && !ShowOncePerDayUtils.hasShownToday(
                            chatInfoOf.id
                        )
                    ) {
                        isAddSystemTipSum = true
                        val messageInfo = MessageInfo()
                        messageInfo.msgType = 294
                        messageInfo.localStr = viewModel!!.msgSysCun
                            .getValue()
                        presenter!!.addSysMessageLast(messageInfo)
                    }
                    // The card is added here only if it arrived before loading completed;
                    // otherwise the card observer adds it.
                    if (isFirstAddMiniDataCardMsg) {
                        if (miniDataCard != null) {
                            isFirstAddMiniDataCardMsg = false
                            presenter!!.addMiniDataCardMsg(createMiniCardMsg(miniDataCard))
                        }
                    }
                }

                override fun onShowNextView(show: Boolean) {
                }

                // Only gifts with a non-empty imgUrl are shown, and showAccostGift checks the URL
                // again after its delay.
                override fun onShowAccostGiftAnima(giftInfo: GiftInfo?) {
                    if (giftInfo != null) {
                        if (!TextUtils.isEmpty(giftInfo.imgUrl)) {
                            showAccostGift(giftInfo)
                        }
                    }
                }
            })
        }
        chatView!!.setChatInfo(chatInfo)
        // The right icon opens a popup with block and report items. The popup is anchored below
        // the icon and raised by 10 dp, converted to pixels.
        chatView!!.titleBar.rightIcon.setOnClickListener { anchor ->
            val binding = LayoutChatMenuBinding.inflate(layoutInflater)
            val window: PopupWindow = MeasuredPopupWindow(chatView!!.context, binding.root)
            binding.menuBlock.setOnClickListener {
                // The block event is reported on tapping the menu item, before the user confirms
                // in the dialog.
                ReportBuilder().eventName("private_chat_block").itemId(chatInfoOf.id).send()
                val dialogBuilder = CommonDialog.Builder(chatView!!.context)
                dialogBuilder.setTitle(R.string.block_this_user)
                dialogBuilder.setMessage(R.string.block_user_des)
                dialogBuilder.params.gravity = Gravity.TOP or Gravity.START
                dialogBuilder.setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    UserInfoService.blockUser(chatInfoOf.id, {
                        // On success, the user is added to the local block list and the chat
                        // screen closes. A failed response shows the server message.
                        C2cConversationHelper.c2cUserIds.add(chatInfoOf.id)
                        activity?.finish()
                    }, { _, message -> ToastUtils2.showToast(message) })
                }
                dialogBuilder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                dialogBuilder.create()?.show()
                // The menu closes at once while the confirmation dialog stays open.
                window.dismiss()
            }
            binding.menuReport.setOnClickListener { B(this, window, it) }
            window.showAsDropDown(anchor, 0, -ScreenUtils.dipToPx(chatView!!.context, 10))
        }
        // FastClickChecker drops repeated taps. On success the follow relation is requested again,
        // and its observer updates the views. Failures and exceptions are ignored.
        chatView!!.setGuideViewFollowListener(View.OnClickListener {
            if (FastClickChecker.isFastClick()) return@OnClickListener
            try {
                UserInfoService.followUser(getChatInfo()!!.id, "im",
                    {
                        viewModel!!.followRel(chatInfoOf.id, true)
                    }, {
                    })
            } catch (ex: Exception) {
            }
        })
        // These task-bubble views are looked up in baseView. The showMessageTaskButton observer
        // repeats the lookup if llMessageTask is still null when it fires.
        llMessageTask = baseView.findViewById(R.id.ll_message_task)
        progressTask = baseView.findViewById(R.id.progress_task)
        tvProgressTask = baseView.findViewById(R.id.tv_progress)
        // A tap reports "msg_bubble_click" with the concat user from ChatMessageInfoUtil, then
        // opens MessageChatTaskDialog in the child fragment manager.
        llMessageTask?.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            ReportBuilder().eventName("msg_bubble_click")
                .itemId(ChatMessageInfoUtil.getMMConcatUser(chatInfoOf))
                .send(true)
            MessageChatTaskDialog.show(childFragmentManager)
        }
    }

    /**
     * requireActivity() makes both view models activity-scoped and throws if the fragment is not
     * attached. parentRefer must be read here because onCreateView uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[TUIC2CChatViewModel::class.java]
        taskViewModel =
            ViewModelProvider(requireActivity())[MessageChatTaskViewModel::class.java]
        if (arguments != null) {
            parentRefer = requireArguments().getString("parentRefer")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        TUIChatLog.i(TAG, "oncreate view $this")
        // The base view is inflated first. If the arguments or chatInfo are missing, the method
        // returns early, leaving the screen without initView, observers or event subscriptions.
        baseView = super.onCreateView(inflater, container, savedInstanceState)
        val arguments = arguments ?: return baseView
        chatInfo = arguments.getSerializable("chatInfo") as ChatInfo?
            ?: return baseView
        sendUserInfo = UserInfoService.getUserInfo()
        chatInfoOf.parentFrom = parentRefer
        // These cloud-message keys feed reportMsgShow. For id "1001", itemId becomes "c2c_1001"
        // and extra2 becomes "1001". extra1 comes from the follow relation, extra3 from reportShow
        // and extra4 from updateActiveStatus.
        this.chatInfo!!.addCloudMessage("refer", this.chatInfo!!.chatFrom)
        chatInfoOf.addCloudMessage("actionParam", parentRefer)
        chatInfoOf.addCloudMessage("itemId", "c2c_" + chatInfoOf.id)
        chatInfo!!.addCloudMessage("extra2", chatInfo!!.id)
        chatInfoOf.addCloudMessage("extra", "success")
        // Copies the partner's identity, effects and content style onto chatInfo, sets the bubble
        // on the chat view, updates both VIP levels, then refreshes the list so existing messages
        // redraw with them.
        viewModel!!.userInfoLd
            .observe(viewLifecycleOwner, Observer { user: UserInfo? ->
                if (user != null) {
                    chatInfoOf.userIdentity = user.anchorString
                    chatInfoOf.effectsUrl = user.effectsUrl
                    chatInfoOf.contentStyle = user.contentStyle
                    if (chatView != null) {
                        chatView!!.setChatBubbleUrl(user.chatBubbleUrl)
                        chatView!!.setChatBubbleType(user.chatBubbleType)
                    }
                    updateVipInfo(user, sendUserInfo)
                    refreshChatList()
                }
            })
        // Only this request checks for an empty id; the requests that follow use the id
        // unconditionally.
        if (!TextUtils.isEmpty(chatInfoOf.id)) {
            viewModel!!.getUserInfo(chatInfoOf.id)
        }
        loadUserInfo()
        viewModel!!.reqSysCoin(chatInfoOf.id)
        viewModel!!.followRel(chatInfoOf.id, true)
        // Unlike msgSysCun, this tip has no per-day gate. It is appended here only after the
        // history has loaded; before that, onLoadCompleted appends it.
        viewModel!!.msgSysCoin.observe(viewLifecycleOwner) { tips ->
            if (!TextUtils.isEmpty(tips) && !isAddSystemPassSum && isGetMessageCompleted) {
                isAddSystemPassSum = true
                val messageInfo = MessageInfo()
                messageInfo.msgType = 294
                messageInfo.localStr = tips
                presenter!!.addSysMessageLast(messageInfo)
            }
        }
        // A null relation hides everything on the chat view. For non-system chats, the relation is
        // stored on chatInfo and the title follow button is set. The bottom area then depends on
        // the values: isFollower 1 shows the normal input, otherwise isFollowing 1 shows the
        // need-follow-back view, otherwise a follow prompt appears whose action requests the
        // relation again. An exception stops the rest of the update silently.
        viewModel!!.followRel
            .observe(viewLifecycleOwner, Observer { followReleationModel: FollowReleationModel? ->
                if (null == followReleationModel) {
                    chatView!!.hideAll()
                    return@Observer
                }

                if (!chatInfoOf.isSystemChat) {
                    try {
                        //填充后台信息
                        chatInfoOf.setIsFollowEachOther(followReleationModel.getFollowRelation())
                        chatInfoOf.addCloudMessage(
                            "extra1",
                            followReleationModel.getFollowRelation()
                        )

                        //titleTopFollow
                        showTitleFollow(followReleationModel)

                        //底部允许发送信息
                        if (followReleationModel.isFollower == 1) {
                            chatView!!.showInputViewFollow()
                        } else {
                            if (followReleationModel.isFollowing == 1) {
                                //需要等待回关
                                chatView!!.showNeedFollowBackView()
                            } else {
                                //寂静等待关注
                                chatView?.showFollow {
                                    viewModel!!.followRel(
                                        chatInfoOf.id,
                                        true
                                    )
                                }
                            }
                        }
                        refreshGuideView()
                    } catch (ex: Exception) {
                    }
                }
            })
        // Each true emission runs reportShow, which counts toward the second-call page-show
        // report.
        viewModel!!.reportShowLD
            .observe(viewLifecycleOwner, Observer<Boolean> { isFlag: Boolean ->
                if (isFlag) reportShow()
            })
        // Same pattern as the msgSysCoin observer, plus the per-day check keyed by the partner id.
        viewModel!!.msgSysCun.observe(viewLifecycleOwner, Observer<String> { tips: String? ->
            if (!TextUtils.isEmpty(tips) && !isAddSystemTipSum && isGetMessageCompleted) {
                if (!ShowOncePerDayUtils.hasShownToday(
                        chatInfoOf.id
                    )
                ) {
                    isAddSystemTipSum = true
                    val messageInfo = MessageInfo()
                    messageInfo.msgType = 294
                    messageInfo.localStr = tips
                    presenter!!.addSysMessageLast(messageInfo)
                }
            }
        })

        //监听引导列表控制
        if (chatInfo != null) {
            if (!chatInfo!!.isSystemChat) {
                // For non-system chats, each beginner-task emission rebuilds the guide view.
                // refreshBeginnerTasks starts a reload after the observer is attached.
                BeginnerTasksViewModel.getBeginnerTasks().observe(viewLifecycleOwner, Observer {
                    refreshGuideView()
                })
                BeginnerTasksViewModel.refreshBeginnerTasks()
            }
        }
        // Each true emission sends a "msg_bubble_show" report, so repeated true values report
        // repeatedly.
        taskViewModel?.showMessageTaskButton?.observe(viewLifecycleOwner, Observer { isShow ->
            try {
                if (llMessageTask == null) llMessageTask =
                    baseView.findViewById(R.id.ll_message_task)
                if (llMessageTask != null) {
                    if (isShow) {
                        ReportBuilder().eventName("msg_bubble_show")
                            .itemId(ChatMessageInfoUtil.getMMConcatUser(chatInfoOf)).send(true)
                        llMessageTask?.visibility = View.VISIBLE
                    } else {
                        llMessageTask?.visibility = View.GONE
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })
        taskViewModel?.taskCompletedNumber?.observe(viewLifecycleOwner, Observer { taskCompletedNumber ->
            try {
                // The total is read from taskViewModel when the completed count changes, not
                // observed on its own.
                updateMessageTaskProgress(taskCompletedNumber, taskViewModel!!.getTaskTotalNumber())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })
        taskViewModel?.anchorChatMMLiveData?.observe(viewLifecycleOwner, Observer { mm ->
            titleBar?.setChatMMText(mm)
        })
        viewModel!!.loadReplySpeedAndDeepData()
        ReportBuilder().eventName("private_chat_show").itemId(chatInfoOf.id).send()
        // initView runs only after the observers above are in place, and initRxBus runs after it.
        initView()
        initRxBus()
        // The activity's "from" extra becomes the chat view's logRefer.
        if (activity != null && activity!!.intent != null) {
            chatView!!.logRefer = activity!!.intent.getStringExtra("from")
        }
        if (!chatInfoOf.isSystemChat) {
            initMiniDataCard()
        }
        val rxBus = RxBus.Holder.instance
        // A follow change anywhere requests the relation again, here with false as the second
        // argument.
        addDisposable(
            rxBus.toFlowable(FollowChangeEvent::class.java)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { followChangeEvent ->
                    if (followChangeEvent == null) return@subscribe
                    viewModel!!.followRel(chatInfoOf.id, false)
                }
        )
        // Every refresh event first runs showFollowDialog. Unless skipTaskRefresh is set, it then
        // refreshes the message task and the anchor MM, each only when its taskViewModel flag
        // allows.
        addDisposable(
            rxBus.toFlowable(ChatRefreshEvent::class.java)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { chatRefreshEvent ->
                    showFollowDialog()
                    if (!chatRefreshEvent.skipTaskRefresh) {
                        if (taskViewModel!!.isRequestContinue) {
                            taskViewModel!!.refreshMessageTask(chatInfoOf.id)
                        }
                        if (taskViewModel!!.enableAnchorMMRequest) {
                            taskViewModel!!.refreshAnchorChatMM(chatInfoOf.id)
                        }
                    }
                }
        )
        // The first refresh is unconditional and does not consult isRequestContinue or
        // enableAnchorMMRequest.
        taskViewModel?.refreshMessageTask(chatInfoOf.id)
        taskViewModel?.refreshAnchorChatMM(chatInfoOf.id)
        return baseView
    }

    /**
     * With total 5 and completed 3: max 5, progress 3, text "rounds\n3/5". With total 5 and
     * completed 5: progress 0, secondaryProgress 5, text "rounds\n5". With total 0 and completed
     * 2: max 2, and the else branch gives secondaryProgress 2.
     */
    private fun updateMessageTaskProgress(taskCompletedNumber: Int, taskTotalNumber: Int) {
        if (progressTask == null || tvProgressTask == null) return
        // A non-positive total falls back to the completed count, so max never comes from a total
        // of zero or less.
        progressTask?.max = if (taskTotalNumber > 0) taskTotalNumber else taskCompletedNumber
        val progressText = StringBuilder(getString(R.string.str_rounds))
        progressText.append("\n")
        if (taskCompletedNumber < taskTotalNumber) {
            progressTask?.progress = taskCompletedNumber
            progressText.append(taskCompletedNumber)
            progressText.append("/")
            progressText.append(taskTotalNumber)
        } else {
            progressTask?.progress = 0
            progressTask?.secondaryProgress = taskCompletedNumber
            progressText.append(taskCompletedNumber)
        }
        tvProgressTask?.text = progressText
    }

    /**
     * The callback checks chatView and its inputLayout at the time it runs, since the result can
     * arrive later.
     */
    override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel!!.getSendGiftTipsStatus {
            if (chatView != null && chatView!!.inputLayout != null) {
                chatView!!.inputLayout.setBubbleSendGiftVisibility(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (chatInfo != null && !chatInfo!!.isSystemChat) {
            // The guide view is rebuilt on every resume for non-system chats, so task or follow
            // changes made elsewhere show up.
            refreshGuideView()
        }
    }

    /**
     * Until the follow relation is loaded, isFollow defaults to true. Any exception, including
     * from a null viewModel or chatView, is swallowed.
     */
    private fun refreshGuideView() {
        try {
            val model = viewModel!!.followRel.value
            var isFollow = true
            if (model != null) isFollow = model.isFollowingOfBoolean()
            val task = BeginnerTasksViewModel.getBeginnerTasks().value
            chatView!!.refreshGuideData(this, task, isFollow)
        } catch (ex: Exception) {
        }
    }

    /**
     * Copies the current anchor string (extra3) and follow relation (extra1) into chatInfo, then
     * counts one call toward the page-show report.
     */
    private fun reportShow() {
        if (viewModel!!.userInfoLd.value != null) {
            var userInfo: UserInfo = viewModel!!.userInfoLd.value!!
            chatInfo!!.userIdentity = userInfo.anchorString
            chatInfo!!.addCloudMessage("extra3", userInfo.anchorString)
        }
        if (viewModel!!.followRel.value != null) {
            val followReleationModel = viewModel!!.followRel.value
            chatInfo!!.setIsFollowEachOther(followReleationModel!!.getFollowRelation())
            chatInfo!!.addCloudMessage("extra1", followReleationModel.getFollowRelation())
        }
        reportMsgShow()
    }

    /**
     * Called from reportShow and updateActiveStatus. Because of the pre-increment, only the second
     * call overall sends; for example, active status first (count 1, nothing), then reportShow
     * (count 2, sent), and later calls never send. If reading a field throws, the catch skips the
     * rest, and the report still goes out with the fields set so far.
     */
    private fun reportMsgShow() {
        if (++reportInvokeNumber == 2 && null != chatInfo) {
            val reportBuilder: ReportBuilder =
                ReportBuilder().eventName("msg_page_show").refer(chatInfo!!.chatFrom).actionParam(parentRefer)
            try {
                chatInfo!!.cloudMessage?.also { jsonObject ->
                    reportBuilder.itemId(jsonObject.getString("itemId"))
                        .extra1(jsonObject.getString("extra1"))
                        .extra2(jsonObject.getString("extra2"))
                        .extra3(jsonObject.getString("extra3"))
                        .extra4(jsonObject.getString("extra4"))
                }
            } catch (ex: Exception) {
            }
            reportBuilder.send(true)
        }
    }

    /**
     * Follows the partner with source "im". Both callbacks re-enable the title follow button, and
     * success also requests the relation again. Each callback acts only while the fragment is
     * still added.
     */
    private fun toFollow(followReleationModel: FollowReleationModel?) {
        if (chatInfo != null) {
            UserInfoService.followUser(
                chatInfo!!.id,
                "im",
                {
                    if (titleBar != null && viewModel != null && !isDetached && isAdded) {
                        titleBar.titleFollow.isClickable = true
                        viewModel!!.followRel(chatInfoOf.id, true)
                    }
                },
                {
                    if (titleBar != null && !isDetached && isAdded) {
                        titleBar.titleFollow.isClickable = true
                    }
                }
            )
        }
    }

    private fun updateActiveStatus(activeStatus: Int, imgView: View?) {
        // extra4 is stored and counted toward reportMsgShow before the null-view check, so a null
        // view still counts.
        chatInfo?.addCloudMessage("extra4", activeStatus)
        reportMsgShow()
        if (imgView == null) return
        // 1 gives the green background, 2 the yellow one, and any other value the gray one. The
        // view is then made visible.
        when (activeStatus) {
            1 -> {
                imgView.setBackgroundResource(R.drawable.bg_user_status_green)
            }
            2 -> {
                imgView.setBackgroundResource(R.drawable.bg_user_status_yellow)
            }
            else -> {
                imgView.setBackgroundResource(R.drawable.bg_user_status_gray)
            }
        }
        imgView.visibility = View.VISIBLE
    }

    private fun showFastReplyView(list: List<IMFastReplyMsg>?) {
        // When presenter.hasMeSendMessage() is true, a null list is passed instead of the
        // fast-reply items.
        if (presenter!!.hasMeSendMessage()) {
            chatView!!.setFastReplyItems(null, true)
        } else {
            chatView!!.setFastReplyItems(list, true)
        }
    }

    /**
     * The receiver level comes from the partner's info and the sender level from the current user;
     * each is skipped when its info is null.
     */
    private fun updateVipInfo(userInfo: UserInfo?, sendUserInfo: UserInfo?) {
        if (userInfo != null) {
            val vipCurrentLevel = userInfo.vipLevel
            chatView?.setReceiverVipLevel(vipCurrentLevel)
        }
        if (sendUserInfo != null) {
            val sendUserInfoVipLevel = sendUserInfo.vipLevel
            chatView?.setSenderVipLevel(sendUserInfoVipLevel)
        }
    }

    /**
     * Uses viewLifecycleOwner, so it must run between onCreateView and onDestroyView. onCreateView
     * calls it once, for non-system chats.
     */
    fun initMiniDataCard() {
        // Stores each card. If the history is loaded and no card was added yet, it syncs the
        // avatar and adds the card with the chat's effects and style. Every card with an
        // activeStatus also updates the title's status dot; if that throws, the dot falls back to
        // status 0.
        viewModel!!.miniDynamicCardLiveData.observe(viewLifecycleOwner, Observer { dataCard ->
            miniDataCard = dataCard
            if (isGetMessageCompleted && isFirstAddMiniDataCardMsg) {
                if (!TextUtils.equals(
                        chatInfoOf.headAvatar,
                        dataCard.headAvatar
                    )
                ) {
                    chatInfoOf.headAvatar = dataCard.headAvatar
                }
                isFirstAddMiniDataCardMsg = false
                val messageInfo = createMiniCardMsg(miniDataCard)
                if (chatInfo != null) {
                    messageInfo?.effectsUrl = chatInfoOf.effectsUrl
                    messageInfo?.contentStyle = chatInfoOf.contentStyle
                }
                presenter!!.addMiniDataCardMsg(messageInfo)
            }
            if (titleBar != null && dataCard != null && dataCard.activeStatus != null) {
                try {
                    updateActiveStatus(
                        dataCard.activeStatus!!,
                        titleBar.activeStatus
                    )
                } catch (ex: Exception) {
                    updateActiveStatus(0, titleBar.activeStatus)
                }
            }
        })

        // Users whose corpusUser is not 1 get the plain fast-reply list; users with corpusUser 1
        // get the corpus recommendation flow below.
        if (UserInfoService.getUserInfo()?.corpusUser != 1) {
            viewModel!!.fastReplyListLivaData.observe(viewLifecycleOwner, Observer { returnData ->
                showFastReplyView(returnData)
            })
        }
        if (UserInfoService.getUserInfo()?.corpusUser == 1) {
            viewModel!!.corpusRecLiveData.observe(viewLifecycleOwner, Observer { list ->
                chatView!!.setFastReplyItemsNewCount(this, list)
            })
            viewModel!!.checkCorpusRecCount(
                this@TUIC2CChatBaseFragment.chatInfoOf.id,
                UserInfoService.getUserId()
            )
            CorpusUtils.corpusListAllLiveData
                .observe(viewLifecycleOwner, Observer { model ->
                    chatView!!.setFastReplyItemsNew(this, model)
                })
            // Posted to the view's queue, so it runs after the current frame with whatever corpus
            // list value is current then.
            chatView?.post {
                chatView?.setFastReplyItemsNew(
                    this@TUIC2CChatBaseFragment,
                    CorpusUtils.corpusListAllLiveData.value
                )
            }
            CorpusUtils.checkCorpusList(false)
        }
        // Issued last, after all of this method's observers are registered.
        viewModel!!.getMiniCardAndReplyInfo(this.chatInfoOf.id)
    }

    override fun showGiftDialog(isGetVip: Boolean?) {
        // Returns without opening anything when chatInfo is null. The partner's id, name and
        // avatar become the target user in userViewModel.
        val ci = getChatInfo() ?: return
        val userInfo = UserInfo().apply {
            userId = ci.id
            nickName = ci.chatName
            headAvatar = ci.headAvatar
        }
        userViewModel.targetUser.value = userInfo
        ReportBuilder().eventName("private_chat_click_gift")
            .itemId(userInfo.userId)
            .send()
        PageRouter.getInstance()
        // isGetVip!! throws on null, so callers must pass a value. The router result is cast to
        // BottomSheetDialogFragment and shown in the child fragment manager.
        val giftDialog = PageRouter.build("/gift_func/GiftListDialogFragment")
            .withInt("ARG_GIFT_TYPE", 1)
            .withInt("businessSource", 3)
            .withString("refer", "im_message")
            .withString("personId", userInfo.userId)
            .withBoolean("refreshBag", isGetVip!!)
            .navigation() as BottomSheetDialogFragment
        giftDialog.show(childFragmentManager, "giftList")
    }

    fun showFollowDialog() {
        // A null relation counts as 0 for both values, so no dialog appears until the relation is
        // loaded.
        val isFollowUid = if (viewModel!!.followRel.value != null) viewModel!!.followRel.value!!
            .isFollowing else 0
        val isCloseChat = if (viewModel!!.followRel.value != null) viewModel!!.followRel.value!!
            .isCloseChat else 0
        // The dialog shows only when isFollowing is 0 and isCloseChat is 1. Since every
        // ChatRefreshEvent calls this, each event can open another dialog.
        if (isFollowUid == 0 && isCloseChat == 1) {
            val dialogBuilder = CommonDialog.Builder(requireContext())
            // Only the positive button is set, so the dialog shows a single button.
            dialogBuilder.setMessage(R.string.follow_to_receive_reply)
            dialogBuilder.setPositiveButton(R.string.user_follow) { dialog1: DialogInterface, _: Int ->
                toFollow(
                    viewModel!!.followRel.value
                )
                dialog1.dismiss()
            }
            dialogBuilder.show()
        }
    }

    /**
     * With isFollowing 1, the button is disabled and shows the following text, and its visibility
     * is left as it is. Otherwise it is made visible, enabled and wired to follow. Any exception,
     * such as a null titleBar, is swallowed.
     */
    fun showTitleFollow(followReleationModel: FollowReleationModel?) {
        followReleationModel?.run {
            try {
                if (this.isFollowing == 1) {
                    titleBar.titleFollow.isEnabled = false
                    titleBar.titleFollow.text = FwApp.INSTANCE.resources.getString(R.string.user_following)
                } else{
                    titleBar.titleFollow.visibility = View.VISIBLE
                    titleBar.titleFollow.isEnabled = true
                    titleBar.titleFollow.text = FwApp.INSTANCE.resources.getString(R.string.user_follow)
                    titleBar.titleFollow.setOnClickListener{ invokeTitleFollowClick(this@TUIC2CChatBaseFragment, followReleationModel, it) }
                }
            }catch (ex: Exception){
            }
        }
    }

    private fun showAccostGift(giftInfo: GiftInfo) {
        // Waits one second on the main thread, then checks the URL again. The dialog is added with
        // commitAllowingStateLoss, so the commit does not throw if the state is already saved.
        // Other exceptions, such as the fragment having detached during the delay, are swallowed.
        ThreadHelper.postMainDelayed(1000L) {
            if (!TextUtils.isEmpty(giftInfo.imgUrl)) {
                try {
                    val imgUrl = giftInfo.imgUrl
                    val dialog = AccostGiftDialog()
                    dialog.arguments = Bundle().also { bundle ->
                        bundle.putString("extra_data", imgUrl)
                    }
                    childFragmentManager.beginTransaction().add(dialog, null).commitAllowingStateLoss()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * These take the fragment as a parameter, so listeners and subscriptions call them with the
     * fragment passed in.
     */
    companion object {
        /** The chat menu's report item: opens the report page for the other user and closes the menu. */
        @JvmStatic
        fun B(fragment: TUIC2CChatBaseFragment, window: PopupWindow, v: View?) {
            // Reaches the private chatInfoOf, so it throws if chatInfo is null.
            val chatInfoOf = fragment.chatInfoOf
            ReportBuilder().eventName("private_chat_report").itemId(chatInfoOf.id).send()
            val router = AppHelper.getRouter()
            if (router != null) {
                val id = chatInfoOf.id
                // The report page URL is built from AppUrls' scheme and host, the app's country
                // and language, and the partner id as query parameters.
                router.openUri(
                    AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/report/user?country=" +
                        AppHelper.getCountry() + "&lang=" + AppHelper.getLanguage() + "&id=" + id,
                    null
                )
            }
            // The menu closes even when no router is available and nothing opens.
            window.dismiss()
        }

        /** The title's follow button: disabled until the follow request calls back. */
        @JvmStatic
        fun invokeTitleFollowClick(fragment: TUIC2CChatBaseFragment, followReleationModel: FollowReleationModel?, v: View?) = with(fragment) {
            // The button stays unclickable until one of toFollow's callbacks re-enables it. When
            // chatInfo is null, toFollow sends nothing, so the button is not re-enabled.
            titleBar.titleFollow.isClickable = false
            toFollow(followReleationModel)
        }

        /** A CorpusSendMessageEvent from the shared event dispatcher. */
        @JvmStatic
        fun onCorpusSendMessageEvent(fragment: TUIC2CChatBaseFragment, event: CorpusSendMessageEvent) =
            fragment.handleCorpusSendMessage(event)

        /**
         * The tag used by TUIChatLog in onCreateView.
         */
        private const val TAG = "TUIC2CChatBaseFragment"
    }
}
