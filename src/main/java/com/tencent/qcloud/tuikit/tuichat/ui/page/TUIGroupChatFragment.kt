/*
 * Runs a family group chat screen on top of TUIBaseChatFragment, connecting a GroupChatPresenter
 * and an activity-scoped TUIGroupChatViewModel to the chat view, the title bar and a routed gift
 * player. onCreateView reads the GroupInfo argument and then calls initView, initEvent and
 * initData in that order; if that argument is missing, none of them run. initView binds the
 * presenter and the click handlers. initEvent subscribes to RxBus events for this chat id and
 * turns gift, red packet and @ events into gift player calls, dialogs or sent messages, while
 * initData observes view model LiveData to update the screen. Many actions first need the family
 * id from familyIdLiveData; when it is empty they reload group info, show a network-error toast
 * and stop.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page

import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatOpenPacketDialogFragment
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatPacketDetailBottomSheetDialogFragment
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatPacketSentListDialog
import com.tencent.qcloud.tuikit.tuichat.dialog.GroupReportFragment
import com.tencent.qcloud.tuikit.tuichat.dialog.MenuChatGroupUserIconOptionFragment
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnChatItemClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIGroupChatViewModel
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.data.custommsg.GuildInvitationInfo
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.CommonWebViewBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.LuckyGiftResultDetailDialog
import com.galviza.audiolive.common.dialog.SurpriseBoxResultDialog
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.service.GiftDialogService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.active.ActiveFragment
import com.galviza.framework.base.FwApp
import events.AtInsertEvent
import events.AtSendEvent
import event.RoomCustomMessageEvent
import event.RoomMessageEvent
import event.ScrollEvent
import event.StyleEvent
import event.TitleContentEvent
import event.TokenEvent
import event.UserProfileEvent
import event.WebUrlEvent
import events.WelcomeAtEvent
import app.tag.TagResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.service.RoomEventListener
import com.galviza.audiolive.common.utils.FamilyTaskUtils
import com.galviza.audiolive.common.config.AppConfig
import router.RouteNavigator
import app.util2.RxBus
import app.util2.ImageLoader
import app.util2.SpKv
import common.FastClickChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import com.blankj.utilcode.util.Utils

/**
 * Every chat id used here comes from chatInfo, which this class's getChatInfo override maps to
 * groupInfo, so it stays null until onCreateView has read the arguments. The presenter calls back
 * onUserInfoLoadSuccess, and the member option menu calls back onOptionClick.
 */
class TUIGroupChatFragment : TUIBaseChatFragment(),
    GroupChatPresenter.IUIGroupUserInfoCallback,
    MenuChatGroupUserIconOptionFragment.OptionClickCallback {
    /**
     * Set once in onCreateView from the chatInfo argument and returned by getChatInfo; initView
     * hands it to both the presenter and the chat view.
     */
    private var groupInfo: GroupInfo? = null
    /**
     * Injected through setPresenter. initView and the role-change observer dereference it with !!,
     * so it must be set before the view is created.
     */
    private var presenter: GroupChatPresenter? = null
    /**
     * Assigned in onCreate from the activity's ViewModelProvider, so other fragments of the same
     * activity share this instance and its current LiveData values.
     */
    private lateinit var viewModel: TUIGroupChatViewModel
    /**
     * Built by the companion's router lookup when the fragment is constructed, then placed into
     * the gift_player container by initView.
     */
    private val giftPlayerFragment: Fragment
    /**
     * The same object as giftPlayerFragment, cast in init; gift, lucky packet and lucky-gift
     * notify events from initEvent all reach the player through it.
     */
    private val giftService: RoomEventListener

    /**
     * Registers LiveData observers tied to viewLifecycleOwner, so they stop when the view is
     * destroyed. It is called last in onCreateView, after initView has run initViewModel with this
     * chat id and presenter.
     */
    private fun initData() {
        // A value of 0 shows the loading dialog; null or any other value dismisses it.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, {
            if (it == null) {
                dismissLoadingDialog()
            } else {
                if (it == 0) {
                    showLoadingDialog(activity)
                } else {
                    dismissLoadingDialog()
                }
            }
        })

        // Only a non-empty list is used: the first member's user info is loaded, the first member
        // is set synchronously and the whole list is posted for the main thread. A null or empty
        // list leaves userViewModel unchanged.
        viewModel.chatMemberLiveData.observe(viewLifecycleOwner, {
            if (it != null && it.isNotEmpty()) {
                userViewModel.loadUserInfo(it[0].userId, false)
                userViewModel.firstMemberLiveData.value = it[0]
                userViewModel.memberListLiveData.postValue(it)
            }
        })

        // A non-null packet config opens the sent-packet list with the current member count, this
        // chat id and the family id, which may still be null at this point.
        viewModel.luckyPacketConfigLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                ChatPacketSentListDialog.navigation(it, viewModel.memberSize, chatInfo!!.id, viewModel.familyIdLiveData.value)
                    .show(childFragmentManager, "")
            }
        })

        // Type 0 opens the packet detail sheet; any other type opens the open-packet dialog with
        // autoPop false.
        viewModel.packetJumpLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it.type == 0) {
                    toDetailDialog(it.luckyPacketData)
                } else {
                    toOpenPacketDialog(it.luckyPacketData, false)
                }
            }
        })

        // When the other user ranks higher, only the mini card opens (false as its first
        // argument). Otherwise the option menu opens with this fragment as its callback, so the
        // chosen option arrives in onOptionClick.
        viewModel.familyUserRoleLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it.isOtherUserHigher) {
                    ChatMiniUserCardBottomSheetDialogFragment.newInstance(false, it.otherId, chatInfo!!.id)
                        .show(childFragmentManager, "ChatMiniUserCard")
                } else {
                    MenuChatGroupUserIconOptionFragment.navigation(chatInfo!!.id, it, this@TUIGroupChatFragment)
                        .show(childFragmentManager, "userIcOptionMenu")
                }
            }
        })

        // Only an explicit true shows the dot; both null and false hide it.
        viewModel.showTaskRedPointLiveData.observe(viewLifecycleOwner, {
            chatView.titleBar.taskRedView.visibility = if (it != null && it) View.VISIBLE else View.GONE
        })

        // Empty URLs are skipped, so an avatar that was already loaded stays in place; the same
        // placeholder covers loading and errors.
        viewModel.familyHeaderLiveData.observe(viewLifecycleOwner, {
            if (!TextUtils.isEmpty(it)) {
                ImageLoader.load(chatView.titleBar.avatar, it, R.drawable.default_place_holder, R.drawable.default_place_holder)
            }
        })
        // An empty attendance becomes an empty text. isShow chooses between showing the attendance
        // bar, with false as the second argument, and only refreshing its text.
        viewModel.groupAttendanceLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                val attendance = it.attendance
                val text = if (TextUtils.isEmpty(attendance)) "" else "" + attendance
                if (it.isShow) {
                    chatView.showGroupAttendance(text, false)
                } else {
                    chatView.refreshGroupAttendance(text)
                }
            }
        })

        // The name observer and the count observer each rebuild the whole title using the other's
        // current value, so the title is complete whichever value arrives last. Example: name
        // "Fam" and count 12 give "Fam(12)". A count that arrives before any name gives "(12)".
        viewModel.groupMemberNumLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                chatView.titleBar.setTitle(groupTitle(viewModel.groupNameLiveData.value, it), ITitleBarLayout.Position.MIDDLE)
            }
        })
        // 0 selects the not-in-family title and any other value selects the dissolved title. The
        // dialog cannot be cancelled, so the user must confirm. Confirming posts a WebUrlEvent
        // with this chat id and then finishes the hosting activity.
        viewModel.showGroupNoticeDialogLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                val b = CommonDialog.Builder(requireActivity())
                b.params.cancelable = false
                b.setTitle(if (it == 0) R.string.family_not_in else R.string.family_dissolved)
                b.setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog.dismiss()
                    RxBus.CacheHolder.INSTANCE.post(WebUrlEvent(chatInfo!!.id))
                    if (activity != null) {
                        activity!!.finish()
                    }
                }
                b.show()
            }
        })
        // The member count is appended to the name when it is known.
        viewModel.groupNameLiveData.observe(viewLifecycleOwner, {
            // Empty names are ignored, so the last non-empty title is kept.
            if (!TextUtils.isEmpty(it)) {
                chatView.titleBar.setTitle(groupTitle(it, viewModel.groupMemberNumLiveData.value), ITitleBarLayout.Position.MIDDLE)
            }
        })
        // The @all button is visible only for roles 3 and 2; null and every other role hide it.
        viewModel.myFamilyRoleLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                if (3 == it || 2 == it) {
                    chatView.inputLayout.iv_at_all.visibility = View.VISIBLE
                } else {
                    chatView.inputLayout.iv_at_all.visibility = View.GONE
                }
            } else {
                chatView.inputLayout.iv_at_all.visibility = View.GONE
            }
        })

        // Empty effects are skipped. Once the animation view is shown, this observer never hides
        // it again.
        viewModel.effectLiveData.observe(viewLifecycleOwner, {
            if (!TextUtils.isEmpty(it)) {
                chatView.titleBar.chatSvga.visibility = View.VISIBLE
                chatView.titleBar.chatSvga.startSVGA(null, it, null, null)
            }
        })

        // Unlike the role-based card, this card opens with true as its first argument, for the
        // user that the shared userViewModel selected.
        userViewModel.userCardLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                ChatMiniUserCardBottomSheetDialogFragment.newInstance(
                    true,
                    it.userId,
                    chatInfo!!.id
                ).show(childFragmentManager, "ChatMiniUserCard")
            }
        })

        // The visible rows are redrawn only when the presenter reports that it applied the role
        // change to its data.
        viewModel.familyUserRoleChangedLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                if (presenter!!.changeUserFamilyRole(it.userId, it.myFamilyRole)) {
                    onUserInfoLoadSuccess()
                }
            }
        })
        // Null is ignored. Levels 1 to 5 each set a matching message list background and level
        // badge. Any other level hides the badge but leaves the message list background as it was.
        viewModel.divisionLevelLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                //家族等级
                when(it){
                    1->{
                        chatView.rvMsgContent.setBackgroundResource(R.drawable.chat_bg_bronze_family)
                        chatView.familyLevelImage.setBackgroundResource(R.drawable.family_bronze)
                        chatView.familyLevelImage.visibility = View.VISIBLE
                    }
                    2->{
                        chatView.rvMsgContent.setBackgroundResource(R.drawable.chat_bg_silver_family)
                        chatView.familyLevelImage.setBackgroundResource(R.drawable.family_silver)
                        chatView.familyLevelImage.visibility = View.VISIBLE
                    }
                    3->{
                        chatView.rvMsgContent.setBackgroundResource(R.drawable.chat_bg_gold_family)
                        chatView.familyLevelImage.setBackgroundResource(R.drawable.family_gold)
                        chatView.familyLevelImage.visibility = View.VISIBLE
                    }
                    4->{
                        chatView.rvMsgContent.setBackgroundResource(R.drawable.chat_bg_diamond_family)
                        chatView.familyLevelImage.setBackgroundResource(R.drawable.family_diamond)
                        chatView.familyLevelImage.visibility = View.VISIBLE
                    }
                    5->{
                        chatView.rvMsgContent.setBackgroundResource(R.drawable.chat_bg_king_family)
                        chatView.familyLevelImage.setBackgroundResource(R.drawable.family_king)
                        chatView.familyLevelImage.visibility = View.VISIBLE
                    }
                    else -> {
                        chatView.familyLevelImage.visibility = View.GONE
                    }
                }
            }
        })
        // A TRUE success moves on to viewModel.redPackageConfig(). A false or null success shows a
        // dialog only when both title and content are non-empty; otherwise nothing is shown.
        viewModel.luckyPacketCheckLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                if (java.lang.Boolean.TRUE == it.success) {
                    viewModel.redPackageConfig()
                } else {
                    if (!TextUtils.isEmpty(it.title) && !TextUtils.isEmpty(it.content)) {
                        val context = requireContext()
                        val b = CommonDialog.Builder(context)
                        b.params.title = it.title
                        b.params.useTopBackground = true
                        b.params.messageText = it.content
                        // The dialog can be cancelled by back press and by touching outside.
                        b.params.cancelable = true
                        // The ok button routes to the companion's D, which only dismisses the
                        // dialog.
                        b.setPositiveButton(FwApp.instance.resources.getString(R.string.user_ok) ?: "") { di, which -> D(di, which) }
                        b.show()
                    }
                }
            }
        })
    }

    /** The title bar's text: the group name, then the member count in brackets, each only when known. */
    private fun groupTitle(name: String?, memberNum: Long?): String =
        (name ?: "") + if (memberNum != null) "($memberNum)" else ""

    /**
     * Subscribes to RxBus event types on the main thread and hands every subscription to
     * addDisposable, so the base fragment owns their disposal. Apart from ScrollEvent, each
     * handler acts only when the event's chatId equals this chat id.
     */
    private fun initEvent() {
        RxBus.CacheHolder.INSTANCE.toFlowable(ScrollEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { scrollEvent ->
                if (scrollEvent != null) {
                    // Any ScrollEvent hides the task red dot, whichever chat it came from.
                    titleBar.taskRedView.visibility = View.GONE
                }
            }.apply {
                addDisposable(this)
            }
        //@群成员
        RxBus.CacheHolder.INSTANCE.toFlowable(AtInsertEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Adds the @ mention to the input box, except when the event names the current
                // user.
                if (TextUtils.equals(it.chatId, chatInfo!!.id)) {
                    if (!TextUtils.equals(viewModel.myUserId, it.userId)) {
                        chatView.inputLayout.addAt(it.userId, it.nickName)
                    }
                }
            }.apply {
                addDisposable(this)
            }

        //查看用户卡片
        RxBus.CacheHolder.INSTANCE.toFlowable(UserProfileEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Events about the current user are ignored; any other user gets the mini card.
                if (TextUtils.equals(it.chatId, chatInfo!!.id)) {
                    if (!TextUtils.equals(viewModel.myUserId, it.userId)) {
                        ChatMiniUserCardBottomSheetDialogFragment.newInstance(
                            false,
                            it.userId,
                            chatInfo!!.id
                        ).show(childFragmentManager, "ChatMiniUserCard")
                    }
                }
            }.apply {
                addDisposable(this)
            }

        // AtSendEvent and the WelcomeAtEvent below are handled the same way: the named user gets a
        // welcome @ message, sent at once.
        RxBus.CacheHolder.INSTANCE.toFlowable(AtSendEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it != null) {
                    if (TextUtils.equals(it.chatId, chatInfo!!.id)) {
                        sendAtMessage(it.nickName, it.userId)
                    }
                }
            }.apply {
                addDisposable(this)
            }


        RxBus.CacheHolder.INSTANCE.toFlowable(TokenEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The attendance value is read when the event arrives. When there is no model or
                // no attendance, the bar is still shown, with empty text and true as the second
                // argument.
                val groupAttendanceModel = viewModel.groupAttendanceLiveData.value
                if (TextUtils.equals(it.chatId, chatInfo!!.id)) {
                    var text = ""
                    if (groupAttendanceModel != null) {
                        val attendance = groupAttendanceModel.attendance
                        if (!TextUtils.isEmpty(attendance)) {
                            text = "" + attendance
                        }
                    }
                    chatView.showGroupAttendance(text, true)
                }
            }.apply {
                addDisposable(this)
            }

        // Non-empty content for this chat is sent at once as a plain text message.
        RxBus.CacheHolder.INSTANCE.toFlowable(TitleContentEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it != null) {
                    val content = it.content
                    if (TextUtils.equals(it.chatId, chatInfo!!.id) && !TextUtils.isEmpty(content)) {
                        val info = ChatMessageInfoUtil.buildTextMessage(content)
                        chatView.sendMessage(info, false)
                    }
                }
            }.apply {
                addDisposable(this)
            }

        RxBus.CacheHolder.INSTANCE.toFlowable(WelcomeAtEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it != null) {
                    if (TextUtils.equals(it.chatId, chatInfo!!.id)) {
                        sendAtMessage(it.nickName, it.userId)
                    }
                }
            }.apply {
                addDisposable(this)
            }

        //幸运礼物全服通知
        RxBus.CacheHolder.INSTANCE.toFlowable(StyleEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { value ->
                if (value != null) {
                    // A null msgType becomes "" so that it matches no branch. Only
                    // LUCKY_GIFT_NOTIFY reaches the gift service; every other type is dropped.
                    var msgType = value.msgType
                    val commonNotifyMsg = value.notifyMsg
                    if (TextUtils.equals(value.chatId, chatInfo!!.id) && commonNotifyMsg != null) {
                        if (TextUtils.isEmpty(msgType)) {
                            msgType = ""
                        }
                        when (msgType) {
                            "LUCKY_GIFT_NOTIFY" -> giftService.commonNotifyMsg(commonNotifyMsg)
                        }
                    }
                }
            }.apply {
                addDisposable(this)
            }

        //红包、用户赠送礼物消息
        RxBus.CacheHolder.INSTANCE.toFlowable(RoomMessageEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { roomMessageEvent ->
                if (roomMessageEvent != null) {
                    // Null types are treated like unknown ones. Three types are handled: a red
                    // packet in this chat, an outside red packet played as a lucky packet, and
                    // user gifts split by sendType.
                    var msgType = roomMessageEvent.msgType
                    val roomMessage = roomMessageEvent.roomMessage
                    if (TextUtils.equals(roomMessageEvent.chatId, chatInfo!!.id) && roomMessage != null) {
                        if (TextUtils.isEmpty(msgType)) {
                            msgType = ""
                        }
                        when (msgType) {
                            "ROOM_RED_PACKAGE" -> {
                                // Passes autoPop true, unlike the packet-jump path.
                                // toOpenPacketDialog does nothing if a packet dialog is already
                                // open.
                                toOpenPacketDialog(roomMessage.redPackageInfo, true)
                            }

                            "OUTSIDE_ROOM_RED_PACKAGE" -> {
                                // The sender comes from the packet's name and avatar. The GiftInfo
                                // carries only the packet's redId, with every other field zero or
                                // empty. If redPackageInfo is null, the event is still sent, with
                                // an empty sender and no chat id or GiftInfo.
                                val giftEvent2 = GiftEvent()
                                val info = UserInfo()
                                giftEvent2.from = info
                                val redPackageInfo = roomMessage.redPackageInfo
                                if (redPackageInfo != null) {
                                    info.nickName = redPackageInfo.userName
                                    info.headAvatar = redPackageInfo.headerAvatar
                                    giftEvent2.chatId = chatInfo!!.id
                                    giftEvent2.giftInfo = GiftInfo(
                                        redPackageInfo.redId,
                                        0,
                                        0L,
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        0,
                                        "",
                                        ""
                                    )
                                }
                                giftService.sendLuckyPacket(giftEvent2)
                            }

                            "ROOM_USER_SEND_GIFT" -> {
                                // A null sendType maps to -1, which matches no branch. sendType 2
                                // sends one event per receiver, and 3 sends one event addressed to
                                // all members.
                                val sendType = roomMessage.sendType
                                when (sendType ?: -1) {
                                    2 -> {
                                        val type = roomMessage.giftType
                                        val copy = roomMessage.toUserSimpleInfo
                                        // A null or empty receiver list sends nothing. Only the
                                        // first receiver's event carries the whole receiver list
                                        // for the animation. Every event gets its own receiver in
                                        // `to` and its own copies of the shared lists and map.
                                        if (!copy.isNullOrEmpty()){
                                            for (i in copy.indices) {
                                                val userSimpleInfoVO = copy[i]
                                                val giftEvent2 = GiftEvent()
                                                if(i == 0) {
                                                    giftEvent2.animaToUserList = roomMessage.toUserSimpleInfo?.toMutableList()
                                                }
                                                val info = UserInfo()
                                                giftEvent2.from = info
                                                val userSimpleInfo = roomMessage.userSimpleInfo
                                                if (userSimpleInfo != null) {
                                                    info.userId = userSimpleInfo.userId
                                                    info.nickName = userSimpleInfo.nickName
                                                    info.headAvatar = userSimpleInfo.headAvatar
                                                }
                                                val giftInfo = roomMessage.giftInfo
                                                if (giftInfo != null) {
                                                    // Priority and count fall back to 0 when weight or
                                                    // giftNum is missing; without gift info, both keep
                                                    // GiftEvent's defaults.
                                                    giftEvent2.priority = giftInfo.weight ?: 0
                                                    giftEvent2.number = giftInfo.giftNum ?: 0
                                                }
                                                giftEvent2.sendType = roomMessage.sendType
                                                giftEvent2.to = UserInfo().apply {
                                                    userId = userSimpleInfoVO.userId
                                                    nickName = userSimpleInfoVO.nickName
                                                    headAvatar = userSimpleInfoVO.headAvatar
                                                }
                                                giftEvent2.comboId = roomMessage.comboId
                                                giftEvent2.comboNumber = roomMessage.comboNumber
                                                giftEvent2.giftInfo = giftInfo
                                                // Example: positions [1, 3, 5] stay [1, 3, 5] for
                                                // the first receiver and become [1, 5] for each
                                                // later one. A null or empty list leaves
                                                // giftPosition unset.
                                                val giftPosition = roomMessage.giftPosition
                                                if (!giftPosition.isNullOrEmpty()) {
                                                    if(i > 0) {
                                                        // receivers after the first skip position 3
                                                        giftEvent2.giftPosition = giftPosition.filter { it != 3 }.toMutableList()
                                                    }else {
                                                        giftEvent2.giftPosition = giftPosition.toMutableList()
                                                    }
                                                }
                                                giftEvent2.chatId = chatInfo!!.id
                                                giftEvent2.videoPlayPriority = roomMessage.videoPlayPriority
                                                giftEvent2.giveUpTime = roomMessage.giveUpTime
                                                giftEvent2.deduplicateLimit = roomMessage.deduplicateLimit
                                                giftEvent2.giftType = roomMessage.giftType
                                                giftEvent2.surpriseBoxVOS = roomMessage.surpriseBoxVOS?.toMutableList()
                                                giftEvent2.surpriseBoxGroupVOS = roomMessage.surpriseBoxGroupVOS?.toMutableList()
                                                giftEvent2.giftInfoMap = roomMessage.giftInfoMap?.toMutableMap()
                                                giftEvent2.rareGift = roomMessage.rareGift
                                                giftEvent2.showLimit = roomMessage.showLimit
                                                giftEvent2.background = roomMessage.background
                                                giftEvent2.broadcastBackground = roomMessage.broadcastBackground
                                                giftEvent2.isVip = roomMessage.isVip
                                                giftEvent2.topColor = roomMessage.topColor
                                                giftEvent2.bottomColor = roomMessage.bottomColor
                                                // With three receivers and gift type 2, the loop
                                                // exits at i = 1 before sending. Only the event
                                                // built for index 0, which carries the full receiver
                                                // list, is sent.
                                                if (type == 2 && i >= 1) {
                                                    // gift type 2 is only sent for the first receiver
                                                    break
                                                }
                                                giftService.sendGift(giftEvent2)
                                            }
                                        }
                                    }

                                    3 -> {
                                        // One event covers the whole family. The receiver list
                                        // goes into animaToUserList, and the `to` user is a
                                        // placeholder whose id and nickname are both the
                                        // family_all_member string. Positions are copied without
                                        // filtering.
                                        val giftEvent2 = GiftEvent()
                                        val info = UserInfo()
                                        giftEvent2.from = info
                                        val userSimpleInfo = roomMessage.userSimpleInfo
                                        if (userSimpleInfo != null) {
                                            info.userId = userSimpleInfo.userId
                                            info.nickName = userSimpleInfo.nickName
                                            info.headAvatar = userSimpleInfo.headAvatar
                                        }
                                        val giftInfo = roomMessage.giftInfo
                                        if (giftInfo != null) {
                                            giftEvent2.priority = giftInfo.weight ?: 0
                                            giftEvent2.number = giftInfo.giftNum ?: 0
                                        }
                                        giftEvent2.sendType = roomMessage.sendType
                                        giftEvent2.animaToUserList = roomMessage.toUserSimpleInfo?.toMutableList()
                                        val info1 = UserInfo()
                                        info1.userId = getString(R.string.family_all_member)
                                        info1.nickName = getString(R.string.family_all_member)
                                        giftEvent2.to = info1
                                        giftEvent2.comboId = roomMessage.comboId
                                        giftEvent2.comboNumber = roomMessage.comboNumber
                                        giftEvent2.giftInfo = giftInfo
                                        giftEvent2.giftPosition = roomMessage.giftPosition?.toMutableList()
                                        giftEvent2.chatId = chatInfo!!.id
                                        giftEvent2.videoPlayPriority = roomMessage.videoPlayPriority
                                        giftEvent2.giveUpTime = roomMessage.giveUpTime
                                        giftEvent2.deduplicateLimit = roomMessage.deduplicateLimit
                                        giftEvent2.giftType = roomMessage.giftType
                                        giftEvent2.surpriseBoxVOS = roomMessage.surpriseBoxVOS?.toMutableList()
                                        giftEvent2.surpriseBoxGroupVOS = roomMessage.surpriseBoxGroupVOS?.toMutableList()
                                        giftEvent2.giftInfoMap = roomMessage.giftInfoMap?.toMutableMap()
                                        giftEvent2.rareGift = roomMessage.rareGift
                                        giftEvent2.showLimit = roomMessage.showLimit
                                        giftEvent2.background = roomMessage.background
                                        giftEvent2.broadcastBackground = roomMessage.broadcastBackground
                                        giftEvent2.isVip = roomMessage.isVip
                                        giftEvent2.topColor = roomMessage.topColor
                                        giftEvent2.bottomColor = roomMessage.bottomColor
                                        giftService.sendGift(giftEvent2)
                                    }
                                }
                            }
                        }
                    }
                }
            }.apply {
                addDisposable(this)
            }

        //buffCombo 消息
        RxBus.CacheHolder.INSTANCE.toFlowable(RoomCustomMessageEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // handleBuffComboEvent does its own null and chat id checks.
                handleBuffComboEvent(this, it)
            }.apply {
                addDisposable(this)
            }
    }


    private fun sendAtMessage(content: String?, uid: String) {
        val c = "\u200B" + "@" + content + "\u2060"
        val at = TagResult()
        at.id = uid
        at.header = "@"
        at.text = c
        at.name = c
        // The message carries exactly one @ target, the given uid.
        val atCache: MutableList<TagResult> = ArrayList()
        atCache.add(at)
        val info = ChatMessageInfoUtil.buildTextAtMessage(
            atCache,
            String.format(
                context!!.resources.getString(R.string.family_welcome_tips),
                c
            ),
            chatInfo!!.id
        )
        chatView.sendMessage(info, false)
    }

    /**
     * Opens the packet detail sheet. It requires a family id; without one it reloads group info
     * and shows the network-error toast. commitAllowingStateLoss lets the add go through even
     * after state has been saved.
     */
    private fun toDetailDialog(data: LuckyPacketData?) {
        if (TextUtils.isEmpty(viewModel.familyIdLiveData.value)) {
            viewModel.loadGroupInfo(viewModel.groupChatId)
            ToastUtils2.show(R.string.net_work_error_try)
            return
        }
        val fragment: Fragment = ChatPacketDetailBottomSheetDialogFragment()
        val bundle = Bundle()
        // The packet goes in as a Serializable under redInfo, next to family_id.
        bundle.putSerializable("redInfo", data)
        bundle.putString("family_id", viewModel.familyIdLiveData.value)
        fragment.arguments = bundle
        childFragmentManager.beginTransaction().add(fragment, "packetDetail").commitAllowingStateLoss()
    }

    /**
     * Keeps at most one open-packet dialog. An existing "redTag" fragment makes the call return
     * before the family id check, so a burst of ROOM_RED_PACKAGE events opens only the first. The
     * dialog receives the packet, chat id, family id and autoPop flag.
     */
    private fun toOpenPacketDialog(data: LuckyPacketData?, autoPop: Boolean) {
        if (childFragmentManager.findFragmentByTag("redTag") != null) {
            return
        }
        if (TextUtils.isEmpty(viewModel.familyIdLiveData.value)) {
            viewModel.loadGroupInfo(viewModel.groupChatId)
            ToastUtils2.show(R.string.net_work_error_try)
            return
        }
        val fragment: Fragment = ChatOpenPacketDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("redInfo", data)
        bundle.putString("chatId", chatInfo!!.id)
        bundle.putString("family_id", viewModel.familyIdLiveData.value)
        bundle.putBoolean("autoPop", autoPop)
        fragment.arguments = bundle
        childFragmentManager.beginTransaction().add(fragment, "redTag").commitAllowingStateLoss()
    }

    /**
     * Every chatInfo read in this class goes through here, so each chatInfo!! fails until
     * onCreateView has stored the GroupInfo.
     */
    override fun getChatInfo(): ChatInfo? {
        return groupInfo
    }

    /**
     * Returns an OnChatItemClickListener, which also carries gift, guild invite and @ callbacks.
     * The plain message callbacks forward to this fragment's own methods.
     */
    override fun getOnItemLongClickListener(): OnItemLongClickListener {
        return object : OnChatItemClickListener {
            /**
             * A null message or empty userId does nothing. userId "-1" counts as all members: it
             * posts target type 5 instead of setting a target user, and opens the gift list
             * without the profile section. The list is shown on parentFragmentManager, while
             * showGiftDialog uses the child manager.
             */
            override fun onGiftContinueClick(view: View, position: Int, msg: UserSimpleInfoVO?) {
                if (msg != null && !TextUtils.isEmpty(msg.userId)) {
                    val isAll = TextUtils.equals(msg.userId, "-1")
                    if (!isAll) {
                        val info = UserInfo()
                        info.nickName = msg.nickName
                        info.userId = msg.userId
                        info.headAvatar = msg.headAvatar
                        userViewModel.targetUser.value = info
                    } else {
                        userViewModel.giftTargetTypeLiveData.postValue(5)
                    }
                    val familyId = viewModel.familyIdLiveData.value
                    RouteNavigator.getInstance()
                    val dialogFragment =
                        RouteNavigator
                            .build("/gift_func/GiftListDialogFragment")
                            .withInt("ARG_GIFT_TYPE", 3)
                            .withInt("businessSource", 6)
                            .withBoolean("showProfile", !isAll)
                            .withString("chatId", chatInfo!!.id)
                            .withString("family_id", familyId)
                            .withString("refer", "im_family")
                            .navigation() as BottomSheetDialogFragment
                    dialogFragment.show(parentFragmentManager, "gift")
                }
            }

            /**
             * giftType 2 shows surprise box results, 1 shows lucky gift awards, and any other type
             * shows nothing. Each box's imgUrl is filled in place from giftInfoMap by giftId, so
             * the message's own box objects change; boxes with no map entry keep their url.
             */
            override fun onGiftDetailClick(view: View, position: Int, msg: CustomRoomMessage?) {
                if (msg != null) {
                    if (msg.giftType == 2) {
                        val surpriseBoxVos = msg.surpriseBoxVOS
                        if (surpriseBoxVos != null && msg.giftInfoMap != null) {
                            for (box in surpriseBoxVos) {
                                val giftInfo = msg.giftInfoMap?.get(box.giftId)
                                if (giftInfo != null) {
                                    box.imgUrl = giftInfo.imgUrl
                                }
                            }
                        }
                        SurpriseBoxResultDialog.newInstance(msg.showLimit, surpriseBoxVos)
                            ?.show(childFragmentManager, "SurpriseBoxDetails")
                    } else if (msg.giftType == 1) {
                        // A missing award list still opens the dialog, with an empty bundle.
                        val params = msg.awardList
                        val dialog = LuckyGiftResultDetailDialog()
                        val bundle = Bundle()
                        if (params != null) {
                            bundle.putParcelableArrayList("bundle_parcelable", ArrayList(params))
                        }
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager, "LuckyGiftDetails")
                    }
                }
            }

            override fun onGuildInviteResponseClick(
                view: View,
                position: Int,
                data: MessageInfo,
                msg: GuildInvitationInfo,
                role: String
            ) {
                this@TUIGroupChatFragment.onGuildInviteResponseClick(view, position, data, msg, role)
            }

            override fun onMessageClick(view: View, position: Int, messageInfo: MessageInfo) {
                this@TUIGroupChatFragment.onMessageClick(view, position, messageInfo)
            }

            override fun onMessageErrorStatueClick(view: View, position: Int, messageInfo: MessageInfo) {
                this@TUIGroupChatFragment.onMessageErrorStatueClick(view, position, messageInfo)
            }

            override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                this@TUIGroupChatFragment.onMessageLongClick(view, position, messageInfo)
            }

            /**
             * Tapping your own @ name opens nothing.
             */
            override fun onUserAtClick(userId: String) {
                if (!TextUtils.equals(viewModel.myUserId, userId)) {
                    ChatMiniUserCardBottomSheetDialogFragment.newInstance(false, userId, chatInfo!!.id)
                        .show(childFragmentManager, "ChatMiniUserCard")
                }
            }

            override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
                this@TUIGroupChatFragment.onUserIconClick(view, position, messageInfo)
            }
        }
    }

    /**
     * Must run after setPresenter, because it dereferences the presenter, and after groupInfo is
     * set, because initViewModel takes chatInfo!!.id. It attaches the activity banner and gift
     * player child fragments, wires the click handlers and sets the gift player's top padding.
     */
    override fun initView() {
        super.initView()
        chatView.setPresenter(presenter)
        presenter!!.setGroupInfo(groupInfo)
        chatView.setChatInfo(groupInfo)
        // Without an item animator, row updates such as the range refresh in onUserInfoLoadSuccess
        // redraw without change animations.
        if (chatView.messageLayout != null) {
            chatView.messageLayout.itemAnimator = null
        }
        presenter!!.setIuiGroupUserInfoCallback(this)
        viewModel.initViewModel(chatInfo!!.id, presenter)
        // The banner fragment receives pos "familyOne" and an empty roomId.
        childFragmentManager.beginTransaction()
            .replace(R.id.container_huodong, ActiveFragment().apply {
                 val bundle = Bundle()
                bundle.putString("pos","familyOne")
                bundle.putString("roomId","")
                 this.arguments = bundle
            })
            .commitAllowingStateLoss()

        //跳转家族详情
        titleBar.avatar.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            // The avatar, the middle title and the family icon below share this body: they need a
            // family id, then open the family main page with refer "chatroom". Each handler
            // ignores taps that FastClickChecker reports as too fast.
            val familyId = viewModel.familyIdLiveData.value
            if (TextUtils.isEmpty(familyId)) {
                //家族id为空，则重新获取
                viewModel.loadGroupInfo(viewModel.groupChatId)
                ToastUtils2.show(R.string.net_work_error_try)
                return@setOnClickListener
            }
            RouteNavigator.getInstance()
            RouteNavigator.build("/family_func/FamilyMainActivity")
                .withString("family_id", familyId)
                .withString("refer", "chatroom")
                .navigation()
        }
        titleBar.middleTitle.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            val familyId = viewModel.familyIdLiveData.value
            if (TextUtils.isEmpty(familyId)) {
                //家族id为空，则重新获取
                viewModel.loadGroupInfo(viewModel.groupChatId)
                ToastUtils2.show(R.string.net_work_error_try)
                return@setOnClickListener
            }
            RouteNavigator.getInstance()
            RouteNavigator.build("/family_func/FamilyMainActivity")
                .withString("family_id", familyId)
                .withString("refer", "chatroom")
                .navigation()
        }
        chatView.groupNoticeLayout.ivCancel.setOnClickListener(View.OnClickListener {
            if (FastClickChecker.isFastClick()) return@OnClickListener
            // The close time is stored under a key ending in this chat id. It goes into the
            // per-user store "<userId>_user_info_sp", or into the shared "user_info_sp" store when
            // no user id is known, and then the bar is hidden.
            val key = "SP_KEY_CLOSE_GROUP_ATTENDANCE_TIME_TIME" + chatInfo!!.id
            val userId = viewModel.myUserId
            if (TextUtils.isEmpty(userId)) {
                SpKv.getInstance("user_info_sp")
                    .putLong2(System.currentTimeMillis(), key, false)
            } else {
                val userSpKey = "${userId}_user_info_sp"
                SpKv.getInstance(userSpKey)
                    .putLong2(System.currentTimeMillis(), key, false)
            }
            chatView.hideGroupAttendance()
        })
        //跳转家族举报
        chatView.titleBar.rightIcon.setOnClickListener {
            if (FastClickChecker.isFastClick()){
                return@setOnClickListener
            }
            GroupReportFragment.newInstance(chatInfo!!.id).show(childFragmentManager, "groupReport")
        }
        chatView.titleBar.rightIconTask.setOnClickListener {
            if (FastClickChecker.isFastClick()){
                return@setOnClickListener
            }
            // After the family id check, the task icon records the entry time in the same per-user
            // or shared store used above and clears the red dot. It writes another timestamp under
            // family_task_red_dot in a store named by the user id followed by USER_INFO_SP (just
            // USER_INFO_SP when the id is null), then opens the task page in a web sheet.
            val familyId = viewModel.familyIdLiveData.value
            if (TextUtils.isEmpty(familyId)) {
                //家族id为空，则重新获取
                viewModel.loadGroupInfo(viewModel.groupChatId)
                ToastUtils2.show(R.string.net_work_error_try)
                return@setOnClickListener
            }
            val userId = viewModel.myUserId
            if (TextUtils.isEmpty(userId)) {
                SpKv.getInstance("user_info_sp").putLong2(System.currentTimeMillis(), "SP_KEY_ENTER_TASK_CENTER_TIME", false)
            } else {
                val userSpKey = "${userId}_user_info_sp"
                SpKv.getInstance(userSpKey).putLong2(System.currentTimeMillis(), "SP_KEY_ENTER_TASK_CENTER_TIME", false)
            }
            // postValue hands false to the red dot observer in initData, which hides the dot on
            // the main thread.
            viewModel.showTaskRedPointLiveData.postValue(false)
            val info = UserInfoService
                .getUserInfo()
            var id: String = ""
            if(info != null && null != info.userId) {
                id = info.userId.toString()
            }
            SpKv.getInstance(id + "USER_INFO_SP").putLong2(System.currentTimeMillis(), "family_task_red_dot", true)
            // The url is built from the family id, the source "family_chatroom" and the view
            // model's viewId.
            val url = FamilyTaskUtils.buildFamilyTaskUrl(familyId, "family_chatroom", viewModel.viewId)
            CommonWebViewBottomSheetDialogFragment.showSheet(
                childFragmentManager,
                url
            )
        }
        chatView.titleBar.rightIconFamily.setOnClickListener {
            if (FastClickChecker.isFastClick()){
                return@setOnClickListener
            }
            val familyId = viewModel.familyIdLiveData.value
            if (TextUtils.isEmpty(familyId)) {
                //家族id为空，则重新获取
                viewModel.loadGroupInfo(viewModel.groupChatId)
                ToastUtils2.show(R.string.net_work_error_try)
                return@setOnClickListener
            }
            RouteNavigator.getInstance()
            RouteNavigator.build("/family_func/FamilyMainActivity")
                .withString("family_id", familyId)
                .withString("refer", "chatroom")
                .navigation()
        }
        //红包
        chatView.inputLayout.btnRedPacket.setOnClickListener(View.OnClickListener {
            if (FastClickChecker.isFastClick()){
                return@OnClickListener
            }
            val familyId = viewModel.familyIdLiveData.value
            if (TextUtils.isEmpty(familyId)) {
                //家族id为空，则重新获取
                viewModel.loadGroupInfo(viewModel.groupChatId)
                ToastUtils2.show(R.string.net_work_error_try)
                return@OnClickListener
            }
            // The button only calls redPackageCheck after the family id check; it opens no dialog
            // itself.
            viewModel.redPackageCheck()
        })
        // The player is created in init, so this places the single instance that giftService also
        // refers to.
        childFragmentManager.beginTransaction()
            .replace(R.id.gift_player, giftPlayerFragment)
            .commitAllowingStateLoss()
        // Posted to the handler, so it runs after initView returns. getRealSize measures the full
        // display, including system bars.
        handler.post {
            val service = giftService
            val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val height: Int
            if (windowManager == null) {
                height = -1
            } else {
                val screenCoordinate = Point()
                windowManager.defaultDisplay.getRealSize(screenCoordinate)
                height = screenCoordinate.y
            }
            // Top padding is 40% of the real screen height: 2400 px gives 960. Without a
            // WindowManager the height is -1, and (-1 * 0.4).toInt() is 0.
            service.paddingTop((height * 0.4).toInt())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! requires the fragment to be attached at creation. The activity scope keeps
        // the view model while this fragment's view is recreated.
        viewModel = ViewModelProvider(activity!!)[TUIGroupChatViewModel::class.java]

    }

    /**
     * Returns the base view unchanged when the arguments or the chatInfo GroupInfo are missing,
     * leaving groupInfo null and skipping all setup. initView runs first so that the presenter and
     * the view model are ready before initEvent and initData register handlers that read them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        baseView = super.onCreateView(inflater, container, savedInstanceState)
        val bundle = arguments ?: return baseView
        groupInfo = bundle.getSerializable("chatInfo") as GroupInfo? ?: return baseView
        initView()
        initEvent()
        initData()
        return baseView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only message type 305 is handled here. It needs a family id, then passes the message's red
     * package info, if there is any, to redPackageResult. Other types do nothing in this override.
     */
    override fun onMessageClick(view: View, position: Int, messageInfo: MessageInfo) {
        //点击红包
        if (messageInfo.msgType == 305) {
            val familyId = viewModel.familyIdLiveData.value
            if (TextUtils.isEmpty(familyId)) {
                //家族id为空，则重新获取
                viewModel.loadGroupInfo(viewModel.groupChatId)
                ToastUtils2.show(R.string.net_work_error_try)
                return
            }
            val custom = messageInfo.customRoomMessage
            custom?.redPackageInfo?.let { viewModel.redPackageResult(it) }
        }
    }

    /**
     * Handles the member option menu opened by the familyUserRole observer. Detail opens the mini
     * card, and setting co-captain or admin calls the view model at once. Cancelling either role
     * or removing a member asks for confirmation first, and the family id is checked only when the
     * user confirms. Both cancels call setOrdinaryMember, and unknown ids are ignored.
     */
    override fun onOptionClick(optionId: Int?, uid: String) {
        when (optionId) {
            R.id.tv_detail -> {
                ChatMiniUserCardBottomSheetDialogFragment.newInstance(false, uid, chatInfo!!.id).show(
                    childFragmentManager,
                    "ChatMiniUserCard"
                )
            }
            R.id.tv_set_as_co_captain -> {
                val familyId = viewModel.familyIdLiveData.value
                if (TextUtils.isEmpty(familyId)) {
                    //家族id为空，则重新获取
                    viewModel.loadGroupInfo(viewModel.groupChatId)
                    ToastUtils2.show(R.string.net_work_error_try)
                    return
                }
                // familyId!! holds here because TextUtils.isEmpty returned false, which also rules
                // out null.
                viewModel.setDeputyHead(uid, familyId!!)
            }
            R.id.tv_set_as_admin -> {
                val familyId = viewModel.familyIdLiveData.value
                if (TextUtils.isEmpty(familyId)) {
                    //家族id为空，则重新获取
                    viewModel.loadGroupInfo(viewModel.groupChatId)
                    ToastUtils2.show(R.string.net_work_error_try)
                    return
                }
                viewModel.setAdmin(uid, familyId!!)
            }
            R.id.tv_cancel_co_captain -> {
                val b = CommonDialog.Builder(chatView.context)
                b.setTitle(R.string.group_cancel_cocaptain_tips)
                b.setPositiveButton(R.string.ok) { d: DialogInterface, _: Int ->
                    d.dismiss()
                    val familyId = viewModel.familyIdLiveData.value
                    if (TextUtils.isEmpty(familyId)) {
                        viewModel.loadGroupInfo(viewModel.groupChatId)
                        ToastUtils2.show(R.string.net_work_error_try)
                        return@setPositiveButton
                    }
                    viewModel.setOrdinaryMember(uid, familyId!!)
                }
                b.setNegativeButton(R.string.cancel) { d: DialogInterface, _: Int -> d.dismiss() }
                b.create()?.show()
            }
            R.id.tv_cancel_admin -> {
                val b = CommonDialog.Builder(chatView.context)
                b.setTitle(R.string.group_cancel_admin_tips)
                b.setPositiveButton(R.string.ok) { d: DialogInterface, _: Int ->
                    d.dismiss()
                    val familyId = viewModel.familyIdLiveData.value
                    if (TextUtils.isEmpty(familyId)) {
                        viewModel.loadGroupInfo(viewModel.groupChatId)
                        ToastUtils2.show(R.string.net_work_error_try)
                        return@setPositiveButton
                    }
                    viewModel.setOrdinaryMember(uid, familyId!!)
                }
                b.setNegativeButton(R.string.cancel) { d: DialogInterface, _: Int -> d.dismiss() }
                b.create()?.show()
            }
            R.id.tv_remove -> {
                val b = CommonDialog.Builder(chatView.context)
                b.setTitle(R.string.remove)
                b.setPositiveButton(R.string.ok) { d: DialogInterface, _: Int ->
                    d.dismiss()
                    val familyId = viewModel.familyIdLiveData.value
                    if (TextUtils.isEmpty(familyId)) {
                        viewModel.loadGroupInfo(viewModel.groupChatId)
                        ToastUtils2.show(R.string.net_work_error_try)
                        return@setPositiveButton
                    }
                    viewModel.removeUser(uid, familyId!!)
                }
                b.setNegativeButton(R.string.cancel) { d: DialogInterface, _: Int -> d.dismiss() }
                b.create()?.show()
            }
            else -> {
            }
        }
    }

    /**
     * Null messages and your own messages are ignored; for anyone else, the sender's family role
     * is queried through the view model.
     */
    override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        if (messageInfo != null) {
            if (!messageInfo.isSelf) {
                viewModel.queryUsersFamilyRole(messageInfo.getFromUser())
            }
        }
    }

    /**
     * Redraws the visible message rows after user info changes, widened by one row on each side
     * and kept within the list. Example: first 4, last 9 and 20 items give rows 3 to 10, so 8 rows
     * are notified. It returns early when the activity is finishing or destroyed.
     */
    override fun onUserInfoLoadSuccess() {
        if (activity != null && (activity!!.isFinishing || activity!!.isDestroyed)) {
            return
        }
        val layoutManager = chatView.messageLayout.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            val manager = layoutManager
            val firstPosition = manager.findFirstVisibleItemPosition()
            val lastPosition = manager.findLastVisibleItemPosition()
            val adapter = chatView.messageLayout.adapter
            val itemCount = adapter!!.itemCount
            Log.e("******", "before firstPosition=$firstPosition lastPosition=$lastPosition itemCount=$itemCount")
            // With no visible rows both positions are -1. fPosition becomes 0 and 0 <= -1 fails,
            // so nothing is notified.
            val fPosition = if (firstPosition < 0) 0 else firstPosition
            if (fPosition <= lastPosition) {
                val fp = if (fPosition > 0) fPosition - 1 else fPosition
                // The last row is widened only when it is not already the final item: last 19 with
                // 20 items stays 19.
                val lp = if (lastPosition < itemCount - 1) lastPosition + 1 else lastPosition
                Log.e("******", "after firstPosition=$fp lastPosition=$lp itemCount=$itemCount")
                adapter.notifyItemRangeChanged(fp, lp - fp + 1)
                // Only when the list is not at its first row: after 500 ms it scrolls the old last
                // visible position to offset 0, if that position still exists. With 10 or more
                // items it also turns on stackFromEnd.
                if (firstPosition > 0) {
                    ThreadHelper.postMainDelayed(500L) {
                        if (adapter != null && lastPosition < adapter.itemCount) {
                            if (layoutManager != null) {
                                Log.e("******", "scrollPosition=$lastPosition")
                                layoutManager.scrollToPositionWithOffset(lastPosition, 0)
                                if (adapter.itemCount >= 10) {
                                    layoutManager.stackFromEnd = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be called before the fragment's view is created, because initView and the role-change
     * observer use the presenter with !!.
     */
    fun setPresenter(presenter: GroupChatPresenter?) {
        this.presenter = presenter
    }

    /**
     * Opens the gift list on the child fragment manager without a showProfile flag, passing this
     * chat id and a family id that may be null here. If the member list has never been set, it
     * also asks the view model to load it.
     */
    override fun showGiftDialog(isEnter: Boolean?) {
        val familyId = viewModel.familyIdLiveData.value
        RouteNavigator.getInstance()
        val dialogFragment =
            RouteNavigator
                .build("/gift_func/GiftListDialogFragment")
                .withInt("ARG_GIFT_TYPE", 3)
                .withInt("businessSource", 6)
                .withString("chatId", chatInfo!!.id)
                .withString("family_id", familyId)
                .withString("refer", "im_family")
                .navigation() as BottomSheetDialogFragment
        dialogFragment.show(childFragmentManager, "giftList")
        // Only null triggers the load; a list that was set, even an empty one, counts as loaded.
        if (viewModel.chatMemberLiveData.value == null) {
            viewModel.loadFamilyMemberList(viewModel.groupChatId)
        }
    }

    /**
     * Returns the injected presenter; it is null until setPresenter is called.
     */
    override fun getPresenter(): GroupChatPresenter? {
        return presenter
    }

    companion object {
        /** The red packet check's failure dialog: its ok button only closes it. */
        @JvmStatic
        fun D(di: DialogInterface, which: Int) = di.dismiss()

        /**
         * A buff-combo text of this group: queued on the gift service's banner, unless it is addressed to
         * the current user or the feature is off.
         */
        @JvmStatic
        fun handleBuffComboEvent(fragment: TUIGroupChatFragment, event: RoomCustomMessageEvent?) {
            if (event != null) {
                val roomMessage = event.roomMessage
                // The chat id check dereferences the fragment's chatInfo, so the fragment must
                // already hold its GroupInfo.
                if (TextUtils.equals(event.chatId, fragment.chatInfo!!.id) && roomMessage != null) {
                    if (!TextUtils.equals(
                            roomMessage.receiveUserId,
                            UserInfoService.getUserId()
                        )
                    ) {
                        // The buff-combo banner is a remote switch.
                        val isOpen = FirebaseRemoteConfig.getInstance().getBoolean("buff_combo_enable")
                        // Besides the remote switch, the current user's info must exist with viVi
                        // other than 1, and the text must be non-empty.
                        if (isOpen && UserInfoService.getUserInfo() != null && UserInfoService.getUserInfo()!!.viVi != 1 && !TextUtils.isEmpty(
                                roomMessage.text
                            )
                        ) {
                            RouteNavigator.getInstance()
                            // The gift dialog service is looked up through the router for every
                            // event; when the lookup yields null, the text is dropped.
                            val serviceImpl = RouteNavigator
                                .build("/gift_func/GiftDialogServiceImpl")
                                .navigation() as GiftDialogService?
                            serviceImpl?.addBuffComboQueue(roomMessage.text)
                        }
                    }
                }
            }
        }

        /**
         * Looks up the gift player through the router with giftPlaySource "groupChat". The `as
         * Fragment` cast throws if the route returns null or a non-Fragment.
         */
        private fun giftPlayerFragment(): Fragment {
            RouteNavigator.getInstance()
            return RouteNavigator.build("/gift_func/GiftPlayerFragment")
                .withString("giftPlaySource", "groupChat")
                .navigation() as Fragment
        }
    }

    /**
     * Runs at construction, so the gift player exists before any lifecycle call. The cast requires
     * the routed fragment to implement RoomEventListener; otherwise constructing this fragment
     * throws ClassCastException.
     */
    init {
        giftPlayerFragment = giftPlayerFragment()
        giftService = giftPlayerFragment as RoomEventListener
    }
}
