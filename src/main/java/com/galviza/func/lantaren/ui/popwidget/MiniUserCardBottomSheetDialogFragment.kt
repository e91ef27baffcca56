/*
 * Shows a bottom-sheet profile card for one user in a voice room and, depending on the viewer's
 * room role, the moderation actions for that user. The target user and flags arrive as a
 * Parcelable ExtraInfo in the arguments. onCreate asks MiniUserCardViewModel to load the card;
 * when miniCardUserLiveData emits, onMiniCardUserLoaded stores the bean and calls initView, which
 * fills the shared header through initCommonView and then the owner, admin or normal manager row.
 * Every seatList emission redraws the mute controls. Server actions such as kick, ban, admin and
 * off-mic run through launchInRoom in LantaRenViewModel's scope, so they can finish after the card
 * is dismissed; the static companion methods forward callbacks from Java dispatchers to the
 * private handlers.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.click.dispatch.UserTagBinder
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.MiniCardUserBean
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.data.gift.UserGiftWallRankingDetail
import com.galviza.audiolive.common.databinding.ItemPopMenuTextBinding
import com.galviza.audiolive.common.databinding.LayoutItemUserCenterTitleBinding
import com.galviza.audiolive.common.databinding.LayoutReportUserMenuBinding
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.PreviewTitlesBottomSheetDialogFragment
import com.galviza.audiolive.common.helper.C2cConversationHelper
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.service.BadgePreviewService
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.audiolive.common.widget.ait.UserTag
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentMiniUserCardDialogBinding
import com.galviza.func.lantaren.databinding.RoomKickTimeSelectBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.ui.utils.MicInviteHelper
import com.galviza.func.lantaren.ui.utils.kickSeatOnServer
import com.galviza.func.lantaren.ui.widget.InputTextMsgDialog
import event.QuitEvent
import util.DensityUtil
import app.util2.ImageLoader
import app.util2.JsonUtils
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.display.MeasuredPopupWindow
import app.api2.ResponseTransformer
import app.router.ServiceRouter
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import java.util.HashMap
import java.util.Locale
import io.reactivex.Observer
import com.galviza.audiolive.common.data.ResponseEntity
import app.data.ErrorMessage
import com.galviza.audiolive.common.viewmodel.RoomMemberViewModel
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import app.util2.RxBus

/**
 * Implements InputTextMsgDialog.Callback2 so that the remind dialog opened from this card reports
 * sent text to onTextSend, which posts the message to the room and closes the card.
 */
class MiniUserCardBottomSheetDialogFragment : BaseBottomSheetBottomSheetDialogFragment(),
    InputTextMsgDialog.Callback2 {

    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun initView(self: MiniUserCardBottomSheetDialogFragment) = self.initView()
        @JvmStatic fun getLogUserIdValue(f: MiniUserCardBottomSheetDialogFragment) = f.logUserId
        /**
         * A null result counts as a failure: kick == true turns null into false, so kickResult
         * then does nothing.
         */
        @JvmStatic fun onKickResult(f: MiniUserCardBottomSheetDialogFragment, kick: Boolean?) = f.kickResult(kick == true)
        // The QuitEvent subscription's error handler ignores the error.
        @JvmStatic fun ignoreError(error: Throwable) {}
        @JvmStatic fun openGiftWall(f: MiniUserCardBottomSheetDialogFragment) = f.openGiftWall()
        @JvmStatic fun onCpClick(f: MiniUserCardBottomSheetDialogFragment, user: MiniCardUserBean, v: View?) = f.openCpCenter(user)
        @JvmStatic fun onCpInviteResult(user: MiniCardUserBean, f: MiniUserCardBottomSheetDialogFragment) = f.onCpInviteResult(user)
        @JvmStatic fun onAdminKickClick(f: MiniUserCardBottomSheetDialogFragment, user: MiniCardUserBean, v: View?) = f.kickUser(user)
        @JvmStatic fun onAdminClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.adminUser()
        @JvmStatic fun onSetUserClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.setUser()
        // Forms the Java dispatchers call: the card's bindings, seat and bus observers, dialog
        // buttons. The card's cancel, dismiss and show listeners do nothing.
        @JvmStatic fun inflateBinding(f: MiniUserCardBottomSheetDialogFragment) = f.binding
        @JvmStatic fun createInputDialog(f: MiniUserCardBottomSheetDialogFragment) = f.getMInputTextMsgDialog()
        @JvmStatic fun checkIsMe(f: MiniUserCardBottomSheetDialogFragment) = f.isMe
        @JvmStatic fun forwardSubscribe(callback: MiniUserCardListCallback, value: Any?) = callback.invoke(value)
        @JvmStatic fun onSeatsChanged(f: MiniUserCardBottomSheetDialogFragment, seats: List<LantaRenSeatEntity>) = f.onSeatsChanged(seats)
        @JvmStatic fun dismissOnEvent(f: MiniUserCardBottomSheetDialogFragment, event: QuitEvent) = f.dismissAllowingStateLoss()
        /**
         * As with onKickResult, a null result becomes false and leaves the ban row unchanged.
         */
        @JvmStatic fun onUnbanResult(f: MiniUserCardBottomSheetDialogFragment, unban: Boolean?) = f.onUnbanResult(unban == true)
        @JvmStatic fun onUnbanConfirm(f: MiniUserCardBottomSheetDialogFragment, dialog: DialogInterface, which: Int) = f.onUnbanConfirm(dialog)
        @JvmStatic fun onInviteConfirm(f: MiniUserCardBottomSheetDialogFragment, dialog: DialogInterface, which: Int) = f.onInviteConfirm(dialog)
        @JvmStatic fun onForceUnmuteConfirm(f: MiniUserCardBottomSheetDialogFragment, dialog: DialogInterface, which: Int) = f.onMuteConfirm(dialog)
        @JvmStatic fun onBlockReportConfirm(f: MiniUserCardBottomSheetDialogFragment, dialog: DialogInterface, which: Int) = f.onReportBlockConfirm(dialog)
        @JvmStatic fun onConfirmDialogClick(f: MiniUserCardBottomSheetDialogFragment, dialog: DialogInterface, which: Int) = f.onMenuBlockConfirm(dialog)
        /**
         * The button handler only dismisses the dialog it belongs to and takes no other action.
         */
        @JvmStatic fun onDialogButtonClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onDialogShow(dialog: DialogInterface?) {}
        @JvmStatic fun onOffMicDismiss(dialog: DialogInterface?) {}
        @JvmStatic fun onOffMicDismissAlt(dialog: DialogInterface?) {}
        @JvmStatic fun onBanMicDismiss(dialog: DialogInterface?) {}
        @JvmStatic fun onBanMicDismissAlt(dialog: DialogInterface?) {}
        @JvmStatic fun onUnbanDismiss(dialog: DialogInterface?) {}
        @JvmStatic fun onUnbanMicDismiss(dialog: DialogInterface?) {}
        @JvmStatic fun onAdminDismiss(dialog: DialogInterface?) {}
        @JvmStatic fun onAdminDismissAlt(dialog: DialogInterface?) {}
        @JvmStatic fun onUnAdminDismiss(dialog: DialogInterface?) {}
        @JvmStatic fun onUnAdminDismissAlt(dialog: DialogInterface?) {}
        @JvmStatic fun ignoreKickDismissAlt(dialog: DialogInterface?) {}
        @JvmStatic fun onUnfollowDismiss(dialog: DialogInterface?) {}
        @JvmStatic fun onAvatarClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.onAvatarClick()
        @JvmStatic fun onUserCenterClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.onCpClick()
        @JvmStatic fun onCpInviteClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.onCpInviteClick()
        @JvmStatic fun onCloseClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.dismiss()
        @JvmStatic fun onRemindClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.onRemindClick()
        @JvmStatic fun onChatClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.onChatClick()
        @JvmStatic fun onGiftClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.onGiftClick()
        /**
         * Goes through runThrottledDefault with the fragment as the second argument, the same way
         * the gift-wall click listener in initGiftWall does.
         */
        @JvmStatic fun onGiftWallClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = runThrottledDefault({ f.openGiftWall() }, f)
        @JvmStatic fun onBadgePreviewClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.onBadgePreview()
        /**
         * true closes the whole card; false only hides the progress bar that onBadgePreview
         * showed.
         */
        @JvmStatic fun onBadgeResult(f: MiniUserCardBottomSheetDialogFragment, dismiss: Boolean) = f.dismissOrHide(dismiss)
        @JvmStatic fun onMiniCardUserLoaded(user: MiniCardUserBean?, f: MiniUserCardBottomSheetDialogFragment) = f.onMiniCardUserLoaded(user)
        @JvmStatic fun onReportClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.onMenuReportClick()
        @JvmStatic fun onBlockClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.onMenuBlockClick()
        @JvmStatic fun onBlockConfirm(f: MiniUserCardBottomSheetDialogFragment, dialog: DialogInterface, which: Int) = f.onMenuBlockConfirm(dialog)
        @JvmStatic fun onReportMenuClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.showReportMenu()
        @JvmStatic fun onBlockMenuClick(f: MiniUserCardBottomSheetDialogFragment, popup: MeasuredPopupWindow, v: View?) = f.onBlockFromReport(popup)
        @JvmStatic fun onReportMenuItemClick(f: MiniUserCardBottomSheetDialogFragment, popup: MeasuredPopupWindow, v: View?) = f.onReportFromPopup(popup)
        @JvmStatic fun onFollowClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.followClick()
        @JvmStatic fun onUnfollowClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.unfollowDialog()
        /**
         * Redraws the follow button as already following; refreshUnfollowedStatus below passes
         * false for the opposite state.
         */
        @JvmStatic fun refreshFollowing(f: MiniUserCardBottomSheetDialogFragment) = f.initFollowStatus(true)
        @JvmStatic fun refreshUnfollowedStatus(f: MiniUserCardBottomSheetDialogFragment) = f.initFollowStatus(false)
        @JvmStatic fun onMuteClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.setRemoteMute(true)
        @JvmStatic fun onUnmuteClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.setRemoteMute(false)
        /**
         * isMuting is the user's current force-mute state, so true leads to an immediate unmute
         * and false leads to the confirm dialog.
         */
        @JvmStatic fun onMuteToggle(isMuting: Boolean, f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.muteToggle(isMuting)
        @JvmStatic fun onOnMicClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.onMicClick()
        @JvmStatic fun onOffMicClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.offMicDialog()
        @JvmStatic fun onOffMicConfirm(f: MiniUserCardBottomSheetDialogFragment, dialog: DialogInterface, which: Int) = f.onOffMicConfirm(dialog)
        @JvmStatic fun onBanMicClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.banMicDialog()
        @JvmStatic fun onBanMicResult(f: MiniUserCardBottomSheetDialogFragment, ban: Boolean) = f.onBanMicResult(ban)
        @JvmStatic fun onUnbanMicClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.unbanMicDialog()
        @JvmStatic fun onAdminSetClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.adminUser()
        @JvmStatic fun onSetUserAdminClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.adminUser()
        /**
         * A null result is treated as "not set" and leaves the admin row as it is.
         */
        @JvmStatic fun onAdminResult(f: MiniUserCardBottomSheetDialogFragment, set: Boolean?) = f.onAdminPromoted(set == true)
        @JvmStatic fun onUnAdminClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.unAdminUser()
        @JvmStatic fun onOwnerUnAdminClick(f: MiniUserCardBottomSheetDialogFragment, v: View?) = f.unAdminUser()
        @JvmStatic fun onUnAdminConfirm(f: MiniUserCardBottomSheetDialogFragment, dialog: DialogInterface, which: Int) = f.onUnAdminConfirm(dialog)
        @JvmStatic fun onUnfollowDismissAlt(dialog: DialogInterface?) {}
        @JvmStatic fun onInviteDismiss(dialog: DialogInterface?) {}
        @JvmStatic fun onSetUserDismiss(dialog: DialogInterface?) {}


        /**
         * Bundle key under which newInstance stores the ExtraInfo that the lazy extraInfo reads
         * back.
         */
        const val EXTRA_INFO = "extraInfo"
        /**
         * Packs every parameter into a single ExtraInfo under EXTRA_INFO. hideRemind is always
         * false from this factory, so cards built here hide the manager row only through the role
         * and identity checks in onViewCreated and initView.
         */
        fun newInstance(
            userId: String?,
            anchorId: String?,
            userName: String?,
            isAnchor: Boolean,
            autoFollow: Boolean,
            isMyLive: Boolean,
            joinGroupChat: String?
        ): MiniUserCardBottomSheetDialogFragment {
            val mDialog = MiniUserCardBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                EXTRA_INFO, ExtraInfo(
                    userId = userId,
                    anchorId = anchorId,
                    userName = userName,
                    isAnchor = isAnchor,
                    autoFollow = autoFollow,
                    isMyLive = isMyLive,
                    joinGroupChat = joinGroupChat,
                    hideRemind = false
                )
            )
            // Arguments are set before the fragment is returned, so they are also restored when
            // the system recreates the fragment, and the lazy extraInfo can read them at any point
            // after attach.
            mDialog.arguments = bundle
            return mDialog
        }
    }

    /**
     * Activity-scoped, so shared with the host activity and outliving this sheet; the card's own
     * model below belongs to this fragment.
     */
    val roomMemberViewModel by activityViewModels<RoomMemberViewModel>()
    /**
     * Asks the fragment's own store for MiniUserCardViewModel, so it resolves to the same instance
     * as the private viewModel below; both keep their state only as long as this card.
     */
    val userCardViewModel by viewModels<MiniUserCardViewModel>()

    // On success refreshes the C2C conversation of the logged user and confirms; failures stay silent.
    val silentResultObserver = object : Observer<ResponseEntity<Any>> {
        override fun onNext(responseEntity: ResponseEntity<Any>) {
            if (responseEntity.isSuccess) {
                // The posted text is c2c_ followed by logUserId; for example, user 42 gives
                // c2c_42, and an empty id gives just c2c_.
                RxBus.getInstance().post(ErrorMessage(String.format("c2c_%s", logUserId)))
                ToastUtils2.showToastRes(R.string.success)
            }
        }

        override fun onComplete() {}

        // Errors are dropped without a toast, unlike resultObserver, which at least shows the
        // server message for a non-success response.
        override fun onError(e: Throwable) {}

        override fun onSubscribe(d: Disposable) {}
    }

    // Same as silentResultObserver, but shows the server message when the request fails.
    val resultObserver = object : Observer<ResponseEntity<Any>> {
        override fun onNext(responseEntity: ResponseEntity<Any>) {
            if (responseEntity.isSuccess) {
                RxBus.getInstance().post(ErrorMessage(String.format("c2c_%s", logUserId)))
                ToastUtils2.showToastRes(R.string.success)
                // The return stops a success from also falling through to the failure toast below.
                return
            }
            // Reached only when isSuccess is false; a thrown request error goes to onError instead
            // and is ignored.
            ToastUtils2.showToast(responseEntity.message)
        }

        override fun onComplete() {}

        override fun onError(e: Throwable) {}

        override fun onSubscribe(d: Disposable) {}
    }

    /**
     * Every field is nullable. Booleans are written with writeValue so that null survives the
     * trip, and createFromParcel must read fields in exactly the order writeToParcel writes them:
     * three strings, three Booleans, one string, one Boolean.
     */
    class ExtraInfo(
        val userId: String?,
        val anchorId: String?,
        val userName: String?,
        val isAnchor: Boolean?,
        val autoFollow: Boolean?,
        val isMyLive: Boolean?,
        val joinGroupChat: String?,
        val hideRemind: Boolean?,
    ) : Parcelable {
        override fun describeContents(): Int {
            // No file descriptors are written, so 0 is returned.
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userId)
            dest.writeString(anchorId)
            dest.writeString(userName)
            dest.writeValue(isAnchor)
            dest.writeValue(autoFollow)
            dest.writeValue(isMyLive)
            dest.writeString(joinGroupChat)
            dest.writeValue(hideRemind)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExtraInfo> {
                override fun createFromParcel(parcel: Parcel) = ExtraInfo(
                    userId = parcel.readString(),
                    anchorId = parcel.readString(),
                    userName = parcel.readString(),
                    isAnchor = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    autoFollow = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    isMyLive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    joinGroupChat = parcel.readString(),
                    hideRemind = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                )

                // Required by Parcelable.Creator so that arrays of ExtraInfo can be unparcelled.
                override fun newArray(size: Int): Array<ExtraInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun getPageName(): String {
        return "MiniProfile"
    }

    /**
     * The sheet takes its content's height, unlike RankBottomSheetDialogFragment, which uses a
     * fixed fraction of the screen.
     */
    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Read once, on first access, from the activity-scoped LantaRenViewModel, so later room
     * updates are not seen by this card. Null means there is no current room, and initView then
     * falls back to the normal view.
     */
    private val roomInfo: RoomInfo? by lazy {
        fetchRoomInfo()
    }
    /**
     * Null when the fragment was created without newInstance; every use of it goes through ?., so
     * the missing fields act as null ids and false flags.
     */
    private val extraInfo: ExtraInfo? by lazy {
        arguments?.getParcelable<ExtraInfo>(EXTRA_INFO)
    }

    /**
     * Activity-scoped, so the target user that sendGift writes here is still there when the gift
     * list dialog opens after this card.
     */
    private val giftUserViewModel: UserListViewModel by lazy {
        activityViewModels<UserListViewModel>().value
    }
    /**
     * Shared with the host activity; it supplies the room info, the message list, seat helpers and
     * the coroutine scope that launchInRoom uses.
     */
    private val lantaRenViewModel: LantaRenViewModel by lazy {
        activityViewModels<LantaRenViewModel>().value
    }

    private val viewModel: MiniUserCardViewModel by lazy {
        viewModels<MiniUserCardViewModel>().value
    }

    private var popupMenuView: MeasuredPopupWindow? = null
    private var arrayMenu: List<View>? = null
    /**
     * Falls back to an empty string when ExtraInfo or its userId is null. The same value goes into
     * log events, the c2c_ bus message and the blacklist query.
     */
    private val logUserId: String by lazy { "${extraInfo?.userId ?: ""}" }
    private var miniCardUserBean: MiniCardUserBean? = null
    /**
     * Inflated once, on first access, with no parent, and kept for the fragment's whole life.
     * onCreateView returns this same root every time it runs.
     */
    private val binding: FragmentMiniUserCardDialogBinding by lazy {
        FragmentMiniUserCardDialogBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Both conditions must hold, so a viewer with no user info looking at a card without a user id
     * (null == null) is still not treated as "me".
     */
    private val isMe: Boolean by lazy {
        UserInfoService.getUserInfo()?.getUserId() == extraInfo?.userId && extraInfo?.userId != null
    }
    /**
     * Built on first use with requireContext, so the first call must come while the fragment is
     * attached. The room id text is empty outside a room, and the same dialog is reused for every
     * remind.
     */
    @get:JvmName("mInputTextMsgDialogLazy")
    private val mInputTextMsgDialog by lazy {
        InputTextMsgDialog(requireContext()).apply {
            roomId = roomInfo?.roomSystemId?.toString() ?: ""
        }
    }
    /**
     * Each title row holds this many items; initUserTitle fills at most two rows, so up to six
     * titles are shown.
     */
    private val titleColumnNumber = 3

    /**
     * The QuitEvent subscription made in onCreate; onDestroy disposes it.
     */
    private var subscribe: Disposable? = null

    private fun fetchRoomInfo() = lantaRenViewModel.roomInfoLive.value

    fun getArrayMenu(): List<View>? {
        return arrayMenu
    }

    fun setArrayMenu(arrayMenu: List<View>?) {
        this.arrayMenu = arrayMenu
    }

    fun getMiniCardUserBean(): MiniCardUserBean? {
        return miniCardUserBean
    }

    fun setMiniCardUserBean(miniCardUserBean: MiniCardUserBean?) {
        this.miniCardUserBean = miniCardUserBean
    }

    fun getPopupMenuView(): MeasuredPopupWindow? {
        return null
    }

    fun setPopupMenuView(popupMenuView: MeasuredPopupWindow?) {
    }

    fun getSubscribe(): Disposable? {
        return subscribe
    }

    fun setSubscribe(subscribe: Disposable?) {
        this.subscribe = subscribe
    }

    // Another JVM name: the lazy property's own getter already has this one.
    @JvmName("inputTextMsgDialog")
    fun getMInputTextMsgDialog(): InputTextMsgDialog {
        return mInputTextMsgDialog
    }

    /**
     * 初始化菜单
     */
    fun getMenuItem() {
        if (arrayMenu == null) {
            val binding1 = ItemPopMenuTextBinding.inflate(layoutInflater)
            val main = binding1.root
            val mainText = binding1.text
            mainText.text = FwApp.instance.resources.getString(R.string.user_report)
            main.setOnClickListener { onMenuReportClick() }
            val list = arrayListOf<View>(main)
            arrayMenu = list
            val binding2 = ItemPopMenuTextBinding.inflate(layoutInflater)
            val main2 = binding2.root
            val mainText2 = binding2.text
            mainText2.text = FwApp.instance.resources.getString(R.string.menu_block)
            main2.setOnClickListener { onMenuBlockClick() }
            list.add(main2)
        }

    }

    /**
     * Sends one tracking event for this card; the extra field is "auto" only when the card was
     * opened with autoFollow set, and empty otherwise.
     */
    fun logMiniCard(eventName: String, extra: String) {
        EventTracker.reportEvent(
            eventName,
            logRoomId,
            logUserRefer,
            logUserId,
            label = extra,
            extra = if (extraInfo?.autoFollow == true) "auto" else ""
        )
    }

    /**
     * The card does not react to height changes of the remind input.
     */
    override fun onInputHeightChanged(height: Int) {}

    /**
     * The show event is logged and the load is started before any view exists. The result comes
     * back through miniCardUserLiveData, which onViewCreated observes, and a missing user id is
     * sent as an empty string. Because the load runs in lifecycleScope, it is cancelled if the
     * fragment is destroyed first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logMiniCard("room_user_profile_show", "")
        lifecycleScope.launch { viewModel.getMiniCardDate(roomInfo?.roomSystemId?.toString(), extraInfo?.userId ?: "") }
        // Any QuitEvent posted on the bus closes the card. The empty error handler stops
        // a stream error from being thrown as an unhandled RxJava error. The subscription is
        // disposed in onDestroy.
        subscribe = RxBus.instance.toFlowable(QuitEvent::class.java).subscribe({
            dismissAllowingStateLoss()
        }, {})
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Disposing here ties the bus subscription to the fragment's lifetime rather than to its view,
     * which matches subscribing in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.disposeIfNotDisposed(subscribe)
    }

    /**
     * Puts the loading state back and repeats the same request that onCreate made; the answer
     * again arrives through onMiniCardUserLoaded.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        lifecycleScope.launch { viewModel.getMiniCardDate(roomInfo?.roomSystemId?.toString(), extraInfo?.userId ?: "") }
    }

    /**
     * Only the first mention tag's id is used. An empty or missing list gives "", which reports
     * the label normal instead of remind; for example, tags with ids 7 and 9 give atIds 7 and the
     * label remind. The message is then added to the room list, and the card closes.
     */
    override fun onTextSend(custom: CustomRoomMessage) {
        val atIds = custom.tagList?.let { if (it.isNotEmpty()) it[0].id else "" } ?: ""
        lantaRenViewModel.let {
            EventTracker.reportEvent("room_mesag_click", it.roomInfoLive.value?.roomSystemId.toString(), logUserRefer, atIds,
                    label = if (TextUtils.isEmpty(atIds)) "normal" else "remind")
            it.addMsg(MsgEntity.fromCustomRoomMessage(custom))
        }

        dismiss()
    }

    /**
     * The manager row is hidden unless the viewer is the owner or an admin of the current room and
     * is not looking at their own card; hideRemind hides it in every case. initView sets this
     * visibility again once the card data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //房间页面且当前用户是房主隐藏更多操作
        val room = roomInfo
        if (room != null && room.isOwnerOrAdmin()) {
            if (extraInfo?.userId == UserInfoService.getUserInfo()?.getUserId()) {
                binding.llManager.visibility = View.GONE
            }
        } else {
            binding.llManager.visibility = View.GONE
        }
        if (extraInfo?.hideRemind == true) {
            binding.llManager.visibility = View.GONE
        }
        // The visibility choices above are made before super.onViewCreated runs, and the load
        // service is registered before the observers are attached, so the loading, error and
        // success states shown later have their container.
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.llLoading)
        binding.llOut.setOnClickListener { dismiss() }
        binding.ivHeader.setOnClickListener { onAvatarClick() }
        // Every emission, including a null one, goes through onMiniCardUserLoaded, which decides
        // between the error state, the no-permission panel and the filled card.
        viewModel.miniCardUserLiveData.observe(viewLifecycleOwner) { miniCardUserBean -> onMiniCardUserLoaded(miniCardUserBean) }
        // Every change to the seat list redraws the mute row, so seating, leaving or force-mute
        // changes appear while the card is open.
        lantaRenCommonViewModel.seatList.observe(viewLifecycleOwner) { seats -> onSeatsChanged(seats) }
    }

    /**
     * The mute row is shown only when the target user holds a seat. isOnMicIndex reads the view
     * model's current list rather than the seats argument. If no seat matches, isForceMute stays
     * false, and if several seats match, the last one wins.
     */
    private fun onSeatsChanged(seats: List<LantaRenSeatEntity>) {
        binding.llMute.visibility = if (isOnMicIndex(extraInfo?.userId) == -1) View.GONE else View.VISIBLE
        var isForceMute = false
        seats.forEach {
            if (it.userId == extraInfo?.userId) {
                isForceMute = it.isForceMute
            }
        }
        initMuteMicStatus(isForceMute)
    }

    /**
     * Checks the owner before the admin, so a viewer who passes both checks gets the owner view,
     * and a missing room falls back to the normal view. hideRemind is checked again at the end
     * because the owner and admin views can set the manager row back to visible.
     */
    private fun initView() {
        initCommonView()
        roomInfo?.let {
            if (it.isOwner()) {
                initOwnerView()
            } else if (it.isAdministrator()) {
                initAdminView()
            } else {
                initNormalView()
            }
        } ?: run {
            initNormalView()
        }
        if (extraInfo?.hideRemind == true) {
            binding.llManager.visibility = View.GONE
        }
    }

    //初始化通用View
    private fun initCommonView() {
        roomInfo?.let {
            if (it.isAdministrator()) {
                miniCardUserBean?.let { mi ->
                    if (mi.getUserType() == 0) {
                        binding.llManager.visibility = View.GONE
                    } else if (mi.getUserType() == 1) {
                        binding.llManager.visibility = View.GONE
                    }
                }
            }
        }

        if (extraInfo?.isMyLive == true) {
            binding.viewTop.setOnClickListener { }
        }
        binding.ivReport.setOnClickListener { showReportMenu() }
        //麦位静音状态
        val isMute = lantaRenCommonViewModel.seatList.value?.let {
            it.getOrNull(isOnMicIndex(extraInfo?.userId))?.isUserMute }
        muteUser(isMute)
        binding.tvRemind.setOnClickListener { onRemindClick() }
        binding.tvChat.setOnClickListener {
            onChatClick()
        }
        // On the viewer's own card, the remind, voice, report and chat controls are all removed.
        val user = miniCardUserBean
        if (user?.getUserId() == UserInfoService.getUserInfo()?.getUserId()) {
            binding.llRemind.visibility = View.GONE
            binding.ivVoice.visibility = View.GONE
            binding.ivReport.visibility = View.GONE
            binding.llChat.visibility = View.GONE
        }
        // The voice control only makes sense for a seated user, since it mutes that seat's audio.
        if (isOnMicIndex(user?.getUserId()) == -1) {
            binding.ivVoice.visibility = View.GONE
        }
        // Without a bean the method stops here, and the name, id, badges, follow state and the
        // other fields below keep their layout defaults.
        if (user == null) return
        binding.ivHeader.setHeaderUrl(user.getHeadAvatar())
        binding.ivHeader.visibility = View.VISIBLE
        binding.ivHeader.setEffects(user.getEffectsUrl(), user.getContentStyle())
        binding.tvName.text = user.getNickName()
        binding.tvName.setConfig(user.getColorName())
        // While AppConfig.shouldForceUpdate is false, the flag is hidden for any country that
        // CountryUtils.isSanctionedCountry reports; otherwise the flag is always shown.
        if (!AppConfig.shouldForceUpdate(requireContext())) {
            val isEmptyCountry = CountryUtils.isSanctionedCountry(user.getDisplayCountry())
            if (isEmptyCountry) {
                binding.tvFlag.visibility = View.GONE
            } else {
                binding.tvFlag.visibility = View.VISIBLE
            }
        } else {
            binding.tvFlag.visibility = View.VISIBLE
        }
        user.getDisplayCountry()?.let {
            // Upper-casing with Locale.US keeps the lookup key independent of the device locale;
            // for example, "sa" becomes "SA". A code that is not in the map leaves the flag text
            // empty.
            val code = it.uppercase(Locale.US)
            binding.tvFlag.text = CountryCodeMaps.flags[code]
        }
        UserTagBinder.applyAgeGender(binding.userAge, user.getGender(), user.getAge())
        binding.tvId.text = user.getUserViewId().toString()
        // Special ids get their own text colour and the SVGA marker; the plain id marker is shown
        // only in the else branch.
        if (user.isSpecialId()) {
            binding.tvId.setTextColor(Color.parseColor("#707DFF"))
            binding.svgaSpecailId.visibility = View.VISIBLE
            binding.normalId.visibility = View.GONE
        } else {
            binding.tvId.setTextColor(Color.parseColor("#666666"))
            binding.svgaSpecailId.visibility = View.GONE
            binding.normalId.visibility = View.VISIBLE
        }
        //礼物墙
        val detail = user.getGiftWallRankingDetail()
        initGiftWall(detail)
        //卡片第一行的勋章
        initBadgeLine1(user)
        //卡片第二行勋章
        initBadgeLine2(user.getWearingBadges())
        //称号
        initUserTitle(user)
        //mini卡片左上角svga
        initSvga(user)
        // These user-type codes are the same ones the role views switch on: 0 and 1 each get their
        // own role icon, and every other value hides the icon.
        when (user.getUserType()) {
            0 -> {
                binding.ivMemberIcon.visibility = View.VISIBLE
                binding.ivMemberIcon.setImageResource(R.drawable.ic_minicard_owner)
            }
            1 -> {
                binding.ivMemberIcon.visibility = View.VISIBLE
                binding.ivMemberIcon.setImageResource(R.drawable.ic_minicard_admin)
            }
            else -> {
                binding.ivMemberIcon.visibility = View.GONE
            }
        }
        initFollowStatus(user.isIsFollow())
        binding.tvGift.setOnClickListener {
            onGiftClick()
        }
        // The count container is hidden on every load.
        binding.miniNumContainer.root.visibility = View.GONE
        val bio = user.getBio()
        if (bio.isNullOrEmpty()) {
            binding.tvSub.visibility = View.GONE
        } else {
            binding.tvSub.text = bio
            binding.tvSub.visibility = View.VISIBLE
        }
        // The left avatar always shows the card's own user and the right avatar shows the partner,
        // whichever side of the relation the card's user is on. The partner's id is stored in
        // ivRight.tag for onCpClick. If neither side matches, no avatars are loaded, but the row
        // is still shown.
        val master = user.getIntimacyMaster()
        if (master != null) {
            binding.inMiniCardLayout.tvLv.text =
                String.format(getString(R.string.str_relation_lv), master.intimacyLevel)
            if (master.fromUser?.userId == extraInfo?.userId) {
                ImageLoader.load(binding.inMiniCardLayout.ivLeft, master.fromUser?.headAvatar)
                ImageLoader.load(binding.inMiniCardLayout.ivRight, master.toUser?.headAvatar)
                binding.inMiniCardLayout.ivRight.tag = master.toUser?.userId
            } else if (master.toUser?.userId == extraInfo?.userId) {
                ImageLoader.load(binding.inMiniCardLayout.ivLeft, master.toUser?.headAvatar)
                ImageLoader.load(binding.inMiniCardLayout.ivRight, master.fromUser?.headAvatar)
                binding.inMiniCardLayout.ivRight.tag = master.fromUser?.userId
            }
            binding.inMiniCardLayout.root.visibility = View.VISIBLE
            // The right avatar opens the partner's user center through the stored tag; the left
            // avatar opens the card user's own center.
            binding.inMiniCardLayout.ivRight.setOnClickListener { //跳转
                onCpClick()
            }
            binding.inMiniCardLayout.ivLeft.setOnClickListener {
                onCpInviteClick()
            }
        } else {
            binding.inMiniCardLayout.root.visibility = View.GONE
        }
        // The CP invite button appears only on other people's cards and leads to the intimacy
        // checks in onCpInviteResult.
        if (isMe) {
            binding.ivCpInvite.visibility = View.GONE
        } else {
            binding.ivCpInvite.visibility = View.VISIBLE
            binding.ivCpInvite.setOnClickListener {
                openCpCenter(user)
            }
        }
    }

    /**
     * Guests are stopped before anything else runs. A card opened with isAnchor set just closes
     * instead of opening the gift list. The click event is logged on both paths.
     */
    private fun onGiftClick() {
        if (UserLoginHelper.isGuest()) return
        if (extraInfo?.isAnchor == true) {
            dismiss()
        } else {
            sendGift()
        }
        logMiniCard("room_profile_gift_click", "")
    }

    /**
     * If ServiceRouter finds no ChatService, nothing opens, but the click event is still logged.
     */
    private fun onChatClick() {
        if (UserLoginHelper.isGuest()) return
        ServiceRouter.get(ChatService::class.java)?.enterC2CChat(
            requireContext(),
            miniCardUserBean?.getUserId(),
            miniCardUserBean?.getNickName(), null, null
        )
        logMiniCard("room_profile_chat_click", "")
    }

    /**
     * The tag is null when initCommonView found no partner, and in that case no navigation
     * happens. Otherwise the tag holds the partner's user id as a String.
     */
    private fun onCpClick() {
        runThrottledDefault({
            val intimacyUserId = binding.inMiniCardLayout.ivRight.tag
            if (intimacyUserId != null) {
                ARouter.getInstance().build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId", intimacyUserId as String)
                    .navigation()
            }
        }, this)
    }

    private fun onCpInviteClick() {
        runThrottledDefault({
            ARouter.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", extraInfo?.userId)
                .navigation()
        }, this)
    }

    /**
     * The bean is captured when the button is bound, so a later reload binds a new listener with
     * the fresh bean.
     */
    private fun openCpCenter(currentUserBean: MiniCardUserBean) {
        runThrottledDefault({ onCpInviteResult(currentUserBean) }, this)
    }

    private fun onCpInviteResult(currentUserBean: MiniCardUserBean) {
        if (TextUtils.equals("EN", "EN")) {
            // Only -1 opens the invite dialog; 0 and 1 show the not-available tip, and every other
            // value does nothing.
            when (currentUserBean.currentIntimacy) {
                0, 1 -> {
                    ToastUtils2.showText(getString(R.string.cp_mini_na_tips))
                }
                -1 -> {
                    ServiceRouter.get(UserRouterService::class.java)
                        ?.openCpInviteDialogFragment(
                            currentUserBean.getNickName(),
                            currentUserBean.getHeadAvatar(),
                            "profile",
                            currentUserBean.getUserId(),
                            currentUserBean.getUserViewId()
                        )
                }
                else -> {
                    // do nothing
                }
            }
        } else if (TextUtils.equals("EN", "ZH")) {
            // In this branch, any intimacy value other than -1, an existing master relation or the
            // hasCpIntimacy flag blocks the invite and shows a tip instead.
            if (currentUserBean.currentIntimacy != -1
                || currentUserBean.getIntimacyMaster() != null
                || currentUserBean.hasCpIntimacy
            ) {
                ToastUtils2.showText(getString(R.string.cp_minicard_tw_tips))
            } else {
                ServiceRouter.get(UserRouterService::class.java)
                    ?.openCpInviteDialogFragment(
                        currentUserBean.getNickName(),
                        currentUserBean.getHeadAvatar(),
                        "profile",
                        currentUserBean.getUserId(),
                        currentUserBean.getUserViewId()
                    )
            }
        }
    }

    /**
     * This is the admin viewer's manager row. Without a bean, only the member button is removed.
     * initMicStatus(-1) looks up the user's seat itself. Type 0 and 1 hide the whole row, type 2
     * hides only the member button, and any other type gets the invite action. The isMe check at
     * the end overrides all of these choices.
     */
    private fun initAdminView() {
        val user = miniCardUserBean
        if (user == null) {
            binding.llMember.visibility = View.GONE
            return
        }
        initMicStatus(-1)
        initBanMicStatus(user.isIsMicBlack())
        binding.llKick.setOnClickListener { kickUser(user) }
        when (user.getUserType()) {
            2 -> {
                binding.llMember.visibility = View.GONE
                binding.ivMember.setImageResource(R.drawable.ic_admin_set)
                binding.tvMember.text = FwApp.instance.resources.getString(R.string.pop_admin)
                binding.llMember.setOnClickListener { }
            }
            0, 1 -> {
                binding.llManager.visibility = View.GONE
            }
            else -> {
                binding.llManager.visibility = View.VISIBLE
                binding.ivMember.setImageResource(R.drawable.ic_member_invite)
                binding.tvMember.text = FwApp.instance.resources.getString(R.string.pop_member)
                binding.llMember.setOnClickListener { setUser() }
            }
        }
        if (isMe) {
            binding.llManager.visibility = View.GONE
        }
    }

    /**
     * This is the owner viewer's manager row. Type 2 gets the promote action, type 1 gets the
     * demote action, type 0 hides the row, and any other type gets the invite action. Without a
     * bean, the member button is made INVISIBLE, which keeps its space, where the admin view uses
     * GONE.
     */
    private fun initOwnerView() {
        val user = miniCardUserBean
        if (user == null) {
            binding.llMember.visibility = View.INVISIBLE
            return
        }
        initMicStatus(-1)
        initBanMicStatus(user.isIsMicBlack())
        binding.llKick.setOnClickListener { kickUser(user) }
        when (user.getUserType()) {
            0 -> {
                binding.llManager.visibility = View.GONE
            }
            2 -> {
                binding.llManager.visibility = View.VISIBLE
                binding.ivMember.setImageResource(R.drawable.ic_admin_set)
                binding.tvMember.text = FwApp.instance.resources.getString(R.string.pop_admin)
                binding.llMember.setOnClickListener { adminUser() }
            }
            1 -> {
                binding.llManager.visibility = View.VISIBLE
                binding.ivMember.setImageResource(R.drawable.ic_admin_remove)
                binding.tvMember.text = FwApp.instance.resources.getString(R.string.pop_dismiss_admin)
                binding.llMember.setOnClickListener { unAdminUser() }
            }
            else -> {
                binding.llManager.visibility = View.VISIBLE
                binding.ivMember.setImageResource(R.drawable.ic_member_invite)
                binding.tvMember.text = FwApp.instance.resources.getString(R.string.pop_member)
                binding.llMember.setOnClickListener { setUser() }
            }
        }
        if (isMe) {
            binding.llManager.visibility = View.GONE
        }
    }

    /**
     * Viewers with no room role see no moderation actions at all.
     */
    private fun initNormalView() {
        binding.llManager.visibility = View.GONE
    }

    /**
     * 初始化上下麦状态
     *
     * @param value 麦位索引
     */
    private fun initMicStatus(value: Int?) {
        var valueOpt = value
        if (valueOpt == -1) {
            valueOpt = isOnMicIndex(extraInfo?.userId)
        }
        if (valueOpt != -1) {
            binding.ivMic.setImageResource(R.drawable.ic_down_mic)
            binding.tvMic.text = FwApp.instance.resources.getString(R.string.pop_off_mic)
            binding.llMic.setOnClickListener {
                offMicDialog()
            }
        } else {
            binding.ivMic.setImageResource(R.drawable.ic_up_mic)
            binding.tvMic.text = FwApp.instance.resources.getString(R.string.pop_on_mic)
            binding.llMic.setOnClickListener { onMicClick() }
        }
    }

    /**
     * The event is logged when the dialog opens, whether or not the action is confirmed; Remove
     * goes to onOffMicConfirm.
     */
    private fun offMicDialog() {
        logMiniCard("room_profile_mic_invite", "off mic")
        CommonDialog.Builder(requireContext()).apply {
            params.title = FwApp.instance.resources.getString(R.string.pop_off_mic)
            params.cancelable = true
            params.message = FwApp.instance.resources.getString(R.string.pop_offmic_tips, extraInfo?.userName ?: "")
            setButtonStyle(1)
        }.setNegativeButton(R.string.cancel, null).setPositiveText(FwApp.instance.resources.getString(R.string.pop_remove)) { dialog, _ -> onOffMicConfirm(dialog) }.apply {
            params.onCancelListener = DialogInterface.OnCancelListener { }
            params.onDismissListener = DialogInterface.OnDismissListener { }
        }.show()
    }

    /**
     * findFirstEmptySeat returning -1 means every seat is taken, so only a toast is shown.
     * Otherwise the card closes before the invite is sent. The invite passes seat -1 and labels
     * the sender as host, admin or null, according to the viewer's role in the room.
     */
    private fun onMicClick() {
        logMiniCard("room_profile_mic_invite", "on mic")
        if (lantaRenViewModel.findFirstEmptySeat() == -1) {
            ToastUtils2.showRes(R.string.no_free_microphone)
        } else {
            //发送邀请
            dismissAllowingStateLoss()
            MicInviteHelper.sendInviteAudienceMicMessage(roomInfo?.roomSystemId,
                extraInfo?.userId,
                -1,
                "minicard_invited",
                UserInfoService.getUserId(),
                if (roomInfo?.isOwner() == true) "host" else if (roomInfo?.isAdministrator() == true) "admin" else null,
                {})
        }
    }

    /**
     * The icon, the text and the click action are all taken from the same isMuting value, so the
     * action always moves the user to the opposite state.
     */
    private fun initMuteMicStatus(isMuting: Boolean) {
        binding.ivMute.setImageResource(if (isMuting) R.drawable.ic_mic_banned else R.drawable.ic_ban_mic)
        val micStatus = if (isMuting) R.string.unmute else R.string.mute
        binding.tvMute.text = FwApp.instance.resources.getString(micStatus)
        binding.llMute.setOnClickListener { muteToggle(isMuting) }
    }

    /**
     * Repeated fast taps are ignored through FastClickChecker. Muting asks for confirmation first,
     * while unmuting calls forceMuteUser(false) right away, without a dialog.
     */
    private fun muteToggle(isMuting: Boolean) {
        if (!common.FastClickChecker.isFastClick()) {
            if (!isMuting) {
                CommonDialog.Builder(requireContext()).apply {
                    params.title = getString(R.string.mute_user)
                    params.message = getString(R.string.sure_to_mute_xx, miniCardUserBean?.getNickName() ?: "")
                    params.cancelable = true
                    setButtonStyle(1)
                }.setNegativeButton(R.string.cancel, null).setPositiveText(FwApp.instance.resources.getString(R.string.confirm)) { dialog, _ -> onMuteConfirm(dialog) }
                    .show()
            } else {
                miniCardUserBean?.getUserId()
                    ?.let { forceMuteUser(it, false) }
            }
        }
    }

    /**
     * The result callback is ignored. The mute row changes only when seatList emits a seat whose
     * isForceMute has changed.
     */
    private fun forceMuteUser(userId: String, mute: Boolean) {
        TRTCVoiceRoom.sharedInstance(FwApp.instance)?.forceMuteUser(userId, mute) { _, _ -> }
    }

    /**
     * A null or false value shows the sound icon, and its click then mutes; true shows the muted
     * icon, and its click unmutes.
     */
    private fun muteUser(isMute: Boolean?) {
        if (isMute == true) {
            binding.ivVoice.setImageResource(R.drawable.ic_sound_mute)
            binding.ivVoice.setOnClickListener { setRemoteMute(false) }
            return
        }
        binding.ivVoice.setImageResource(R.drawable.ic_sound)
        binding.ivVoice.setOnClickListener { setRemoteMute(true) }
    }

    /**
     * The user's stream is muted in the local TRTC player first, the flag is then recorded in the
     * seat list, and only after that are the icon and its click redrawn, so the next tap does the
     * reverse.
     */
    private fun setRemoteMute(mute: Boolean) {
        TRTCVoiceRoom.sharedInstance(FwApp.instance).muteRemoteAudio(extraInfo?.userId, mute)
        lantaRenViewModel.updateSeatUserMute(extraInfo?.userId, mute, true)
        muteUser(mute)
        logMiniCard("room_profile_mute_click", "")
    }

    /**
     * The row always offers the action that reverses the current state: a banned user gets unban,
     * and anyone else gets ban.
     */
    private fun initBanMicStatus(banned: Boolean) {
        if (banned) {
            binding.ivBan.setImageResource(R.drawable.ic_mic_banned)
            binding.tvBan.text = FwApp.instance.resources.getString(R.string.pop_banned)
            binding.llBan.setOnClickListener { unbanMicDialog() }
        } else {
            binding.ivBan.setImageResource(R.drawable.ic_ban_mic)
            binding.tvBan.text = FwApp.instance.resources.getString(R.string.pop_ban)
            binding.llBan.setOnClickListener { banMicDialog() }
        }
    }

    /**
     * Confirming goes to onUnbanConfirm, which sends the request and closes the card.
     */
    private fun unbanMicDialog() {
        logMiniCard("room_profile_mic_ban", "cancel")
        CommonDialog.Builder(requireContext()).apply {
            params.title = FwApp.instance.resources.getString(R.string.pop_ban)
            params.cancelable = true
            params.message = FwApp.instance.resources.getString(R.string.pop_unban_tips, extraInfo?.userName ?: "")
            setButtonStyle(1)
        }.setNegativeButton(R.string.cancel, null).setPositiveText(FwApp.instance.resources.getString(R.string.confirm)) { dialog, _ -> onUnbanConfirm(dialog) }.apply {
            params.onCancelListener = DialogInterface.OnCancelListener { }
            params.onDismissListener = DialogInterface.OnDismissListener { }
        }.show()
    }

    /**
     * The request runs through launchInRoom because the card is dismissed right after it is sent.
     * The Boolean it returns goes to onBanMicResult, which removes the user from the seat on
     * success.
     */
    private fun banMicDialog() {
        logMiniCard("room_profile_mic_ban", "ban")
        CommonDialog.Builder(requireContext()).apply {
            params.title = FwApp.instance.resources.getString(R.string.pop_ban_this_user)
            params.cancelable = true
            params.message = FwApp.instance.resources.getString(R.string.pop_ban_mic_tips, extraInfo?.userName ?: "")
            setButtonStyle(1)
        }.setNegativeButton(R.string.cancel, null).setPositiveText(FwApp.instance.resources.getString(R.string.pop_ban)) { dialog, _ ->
            launchInRoom { viewModel.banMic(roomInfo?.roomSystemId.toString(), extraInfo?.userId ?: "") { unban: Boolean -> onBanMicResult(unban) } }
            dialog.dismiss()
            dismissAllowingStateLoss()
        }.apply {
            params.onCancelListener = DialogInterface.OnCancelListener { }
            params.onDismissListener = DialogInterface.OnDismissListener { }
        }.show()
    }

    /**
     * The button offers follow or unfollow according to the state passed in. On the viewer's own
     * card, the whole follow row is hidden, whatever that state is.
     */
    private fun initFollowStatus(isFollow: Boolean) {
        if (!isFollow) {
            binding.tvFollow.text = FwApp.instance.resources.getString(R.string.pop_follow)
            binding.tvFollow.setOnClickListener { followClick() }
        } else {
            binding.tvFollow.text = FwApp.instance.resources.getString(R.string.pop_following)
            binding.tvFollow.setOnClickListener { unfollowDialog() }
        }
        val currentUser = miniCardUserBean?.getUserId()
        if (currentUser == UserInfoService.getUserInfo()?.getUserId()) {
            binding.llFollow.visibility = View.GONE
        }
    }

    /**
     * The success callback switches the button to following. The event is logged as soon as the
     * request is sent, not when it completes.
     */
    private fun followClick() {
        if (UserLoginHelper.isGuest()) return
        UserInfoService.followUserWithDefaultError(extraInfo?.userId ?: "", "room_profile_folow_click") {
            initFollowStatus(true)
        }
        logMiniCard("room_profile_folow_click", "follow")
    }

    /**
     * Only confirming sends the unfollow request, and its callback switches the button back to
     * follow. The event below is logged when the dialog opens, even if it is then cancelled.
     */
    private fun unfollowDialog() {
        if (UserLoginHelper.isGuest()) return
        CommonDialog.Builder(requireContext()).apply {
            params.title = FwApp.instance.resources.getString(R.string.pop_unfollow)
            params.cancelable = true
            params.message = FwApp.instance.resources.getString(R.string.pop_unfollow_user_tips)
            setButtonStyle(1)
        }.setNegativeButton(R.string.cancel, null).setPositiveText(FwApp.instance.resources.getString(R.string.pop_unfollow)) { dialog, _ ->
            UserInfoService.unfollowUserWithDefaultError(extraInfo?.userId ?: "", "room_profile_folow_click") {
                initFollowStatus(false)
            }
            dialog.dismiss()
        }.apply {
            params.onCancelListener = DialogInterface.OnCancelListener { }
            params.onDismissListener = DialogInterface.OnDismissListener { }
        }.show()
        logMiniCard("room_profile_folow_click", "unfollow")
    }

    /**
     * A null detail removes the whole block. Missing fields fall back to the rank "1000+" and
     * counts of "0".
     */
    private fun initGiftWall(detail: UserGiftWallRankingDetail?) {
        if (detail == null) {
            binding.llUserGift.visibility = View.GONE
            return
        }
        binding.llUserGift.visibility = View.VISIBLE
        //礼物墙
        ImageLoader.loadBackground(binding.llUserGift, detail.background)
        binding.tvNumWall.setText(detail.rank ?: "1000+")
        binding.tvNumGift.text = detail.giftNum ?: "0"
        binding.tvNumGallery.text = detail.galleryNum ?: "0"
        binding.llUserGift.setOnClickListener {
            //礼物墙点击
            runThrottledDefault({ openGiftWall() }, this)
        }
    }

    /**
     * Nothing opens when the card has no user id.
     */
    private fun openGiftWall() {
        extraInfo?.userId?.let {
            ARouter.getInstance().build("/gift/GiftWallActivity")
                .withString("userId", it)
                .withString("refer", "mini_card")
                .navigation()
        }
    }

    /**
     * The first badge row is handed to UserTagBinder as separate fields taken from the bean:
     * level, VIP, aristocrat, family, new-user and identity data.
     */
    private fun initBadgeLine1(data: MiniCardUserBean) {
        val main = binding.sflBadges1
        data.run {
            UserTagBinder.bindTagsWithClicks(
                main, getUserId(), getWealthLevelUrl(),
                getLevelUrl(), getVipUrl(),
                getAristocratUrl(), getAristocratStatus(),
                getFamilyTag(), getFamilyId(),
                getUserNewUrl(), getDeepLinkUrl(), getIdentityTagName()
            )
        }
    }

    /**
     * Old badge views are removed first, so a reload does not append a second set. An empty or
     * null list hides both the background and the row.
     */
    private fun initBadgeLine2(data: List<BadgeSimpleData>?) {
        val root = binding.llBadges2
        root.removeAllViews()
        if (data == null || data.isEmpty()) {
            binding.flBgBadge2.visibility = View.GONE
            root.visibility = View.GONE
            return
        }
        binding.flBgBadge2.visibility = View.VISIBLE
        root.orientation = LinearLayout.HORIZONTAL
        root.visibility = View.VISIBLE

        val space = DensityUtil.dp2px(2)
        val totalWidth = binding.flBgBadge2.run {
            width - paddingStart - paddingEnd
        } - (data.size - 1) * space
        // For example, with flBgBadge2 300px wide, 10px padding on each side, a 4px gap and 5
        // badges: (280 − 16) / 5 = 52px, which is under a 30dp cap of 60px at density 2, so each
        // badge is 52px square.
        val itemWidth = (totalWidth / data.size).coerceAtMost(DensityUtil.dp2px(30))
        val lp = LinearLayout.LayoutParams(itemWidth, itemWidth)
        // At most ten badges are added, even though the width is divided by the full list size.
        val maxCount = 10.coerceAtMost(data.size)
        for (i in 0 until maxCount) {
            if (i != 0) lp.marginStart = space
            else lp.marginStart = 0
            root.addView(
                AppCompatImageView(root.context).apply {
                    adjustViewBounds = true
                    Log.d("lanxi", "initMiniProfileTopBadge add " + i + " iconUrl=" + data[i].iconUrl)
                    tag = data[i].badgeId
                    setOnClickListener {
                        onBadgePreview()
                    }
                },
                lp
            )
            // Index i finds the view just added, because the row was cleared before the loop.
            ImageLoader.load(root.getChildAt(i) as AppCompatImageView, data[i].iconUrl)
        }
    }

    /**
     * A visible progress bar means a preview is already in progress, so further taps are ignored.
     * The service's callback then either closes the card or hides the bar through dismissOrHide.
     */
    private fun onBadgePreview() {
        if (binding.progressBar.visibility != View.VISIBLE) {
            updateProgressBar(true)
            (ServiceRouter.get(
                BadgePreviewService::class.java
            ))?.previewWearingBadges(
                parentFragmentManager,
                extraInfo?.userId,
                "mini_card"
            ) { dismissAllowingStateLoss ->
                dismissOrHide(dismissAllowingStateLoss)
            }
        }
    }

    private fun dismissOrHide(dismiss: Boolean) {
        if (dismiss) {
            dismissAllowingStateLoss()
        } else {
            updateProgressBar(false)
        }
    }

    /**
     * The first row takes titles 0–2; a second row is shown only when there are more than three
     * and takes titles 3–5. Any further titles are not shown.
     */
    private fun initUserTitle(data: MiniCardUserBean) {
        val wearing = data.getWearingTitles()
        if (wearing == null || wearing.isEmpty()) {
            binding.llTitlesTop.visibility = View.GONE
            binding.llTitlesSec.visibility = View.GONE
            return
        }
        binding.llTitlesTop.visibility = View.VISIBLE
        val itemMargin = DensityUtil.dp2px(4)
        val totalWidth = binding.llTitlesTop.run {
            measuredWidth - paddingStart - paddingEnd
        } - (titleColumnNumber - 1) * itemMargin

        // For example, with a measured width of 600px, no padding and an 8px margin, 600 − 16 =
        // 584, which is capped at 87dp = 174px at density 2, so each item is 174px wide.
        val itemWith = (totalWidth).coerceAtMost(DensityUtil.dp2px(87))


        for (i in 0 until titleColumnNumber) {
            bindTitleItem(
                binding.llTitlesTop, wearing.getOrNull(i), itemWith,
                if (i > 0) itemMargin
                else 0
            )
        }
        if (wearing.size > titleColumnNumber) {
            binding.llTitlesSec.visibility = View.VISIBLE
            for (i in 0 until titleColumnNumber) {
                bindTitleItem(
                    binding.llTitlesSec,
                    wearing.getOrNull(titleColumnNumber + i),
                    itemWith,
                    if (i > 0) itemMargin
                    else 0
                )
            }
        } else {
            binding.llTitlesSec.visibility = View.GONE
        }
    }

    /**
     * A null title adds nothing, so a row with fewer than three titles simply has fewer items.
     * imgUrl is used when present, and iconUrl otherwise.
     */
    private fun bindTitleItem(root: LinearLayoutCompat, data: TitleDetailData?, width: Int, marginLeft: Int) {
        data ?: return
        val itemBinding = LayoutItemUserCenterTitleBinding.inflate(LayoutInflater.from(context))
        itemBinding.root.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = marginLeft
        }
        root.addView(itemBinding.root)
        itemBinding.tvTitle.text = data.description
        if (data.imgUrl.isNullOrEmpty()) {
            itemBinding.svgaTitle.loadUrl(data.iconUrl, null)
        } else {
            itemBinding.svgaTitle.loadUrl(data.imgUrl, null)
        }
        // In right-to-left layouts, the animation is mirrored in a posted call that runs after the
        // view has been attached.
        if (ScreenUtils.isRtlLayout()) {
            itemBinding.svgaTitle.post {
                itemBinding.svgaTitle.scaleX = -1f
            }
        }
        itemBinding.root.setOnClickListener {
            onTitlePreview(data)
        }
    }

    /**
     * Opens the title preview for the card's user and then closes the card; nothing happens when
     * there is no user id.
     */
    private fun onTitlePreview(titleDetail: TitleDetailData) {
        extraInfo?.userId?.let { id ->
            PreviewTitlesBottomSheetDialogFragment.show(id, 1, parentFragmentManager)
            dismissAllowingStateLoss()
        }
    }

    /**
     * On the viewer's own live, the animation URL comes from joinGroupChat; otherwise it comes
     * from the bean. An empty URL leaves the animation unloaded.
     */
    private fun initSvga(userData: MiniCardUserBean) {
        var url: String? = null
        if (extraInfo?.isMyLive == true) {
            url = extraInfo?.joinGroupChat
        } else {
            url = userData.getRoomMiniCardUrl()
        }
        if (!TextUtils.isEmpty(url)) {
            binding.topSvga.setOnLoadedPlay(true)
            binding.topSvga.loadUrl(url, null)
        }
    }

    /**
     * 获取userId在麦位上的麦位索引,-1为未上麦
     *
     * @param userId id
     */
    private fun isOnMicIndex(userId: String?): Int {
        if (TextUtils.isEmpty(userId)) return -1
        lantaRenCommonViewModel.seatList.value?.let {
            for (i in it.indices) {
                if (it[i].userId == userId) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * The negative button carries Confirm and the positive button carries Cancel. The chosen radio
     * button maps to 5, 30 or 180, and no choice sends -1. The request runs in the room scope
     * because the card closes straight after, and a room id read from a null room is the text
     * "null".
     */
    private fun kickUser(data: MiniCardUserBean) {
        logMiniCard("room_profile_kick", "")
        val dialogBinding = RoomKickTimeSelectBinding.inflate(layoutInflater)
        CommonDialog.Builder(requireContext()).apply {
            params.title = FwApp.instance.resources.getString(R.string.pop_kick_out)
            setContentView(dialogBinding.root)
            params.cancelable = true
            params.message =
                FwApp.instance.resources.getString(R.string.pop_kick_out_tips, extraInfo?.userName ?: "")
            setButtonStyle(0)
        }.setNegativeButton(R.string.confirm) { dialog, _ ->
            var time = -1
            when (dialogBinding.radioGroup.checkedRadioButtonId) {
                R.id.radio1 -> time = 5
                R.id.radio2 -> time = 30
                R.id.radio3 -> time = 180
            }
            launchInRoom { viewModel.kickUser(roomInfo?.roomSystemId.toString(), time, data.getUserId()) { kick -> kickResult(kick) } }
            dismissAllowingStateLoss()
            dialog.dismiss()
        }.setPositiveText(FwApp.instance.resources.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }.apply {
            params.onCancelListener = DialogInterface.OnCancelListener { }
            params.onDismissListener = DialogInterface.OnDismissListener { }
        }.show()
    }

    /**
     * The query carries logUserId, which is empty when the card has no user id; the dialog is
     * closed before the request is sent.
     */
    private fun onMenuBlockConfirm(dialog: DialogInterface) {
        dialog.dismiss()
        val query: HashMap<String, String> = HashMap()
        query["userId"] = logUserId
        // The user is added to the local BlockedUsers set once the server call succeeds;
        // a request error shows a toast.
        ServiceFactory
            .createApi(AppApiService::class.java)
            .addBlacklistUser(query)
            .compose(ResponseTransformer())
            .subscribe({ if (it.isSuccess) C2cConversationHelper.c2cUserIds.add(miniCardUserBean?.getUserId()) },
                { ToastUtils2.showToastOrDefault(it.message) })
    }

    /**
     * Only reached from the mute confirm dialog; with no loaded bean, the dialog still closes
     * without sending anything.
     */
    private fun onMuteConfirm(dialog: DialogInterface) {
        miniCardUserBean?.getUserId()
            ?.let { forceMuteUser(it, true) }
        dialog.dismiss()
    }

    /**
     * The card is dismissed as soon as the request starts, so onUnbanResult may run after its
     * views are gone.
     */
    private fun onUnbanConfirm(dialog: DialogInterface) {
        launchInRoom { viewModel.unbanMic(roomInfo?.roomSystemId.toString(), extraInfo?.userId ?: "") { unban: Boolean -> onUnbanResult(unban) } }
        dialog.dismiss()
        dismissAllowingStateLoss()
    }

    /**
     * Any exception raised while redrawing the ban row is swallowed.
     */
    private fun onUnbanResult(unban: Boolean) {
        if (unban) {
            try {
                initBanMicStatus(false)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The ROOM_INVITE_JOIN message holds the target's user id but the viewer's own nickname.
     * Without a room or a user id, nothing is sent, but both dialogs still close.
     */
    private fun onInviteConfirm(dialog: DialogInterface) {
        val roomId = roomInfo?.roomSystemId
        val userId = extraInfo?.userId
        if (roomId != null && userId != null) {
            val custom = CustomRoomMessage("ROOM_INVITE_JOIN")
            custom.roomId = roomId
            custom.userSimpleInfo = UserSimpleInfoVO().apply {
                this.userId = userId
                nickName = UserInfoService.getUserInfo()?.getNickName() ?: ""
            }
            TRTCVoiceRoom.sharedInstance(FwApp.instance)
                .sendRoomCustomMsg(JsonUtils.toJson(custom)) { _, _ -> }
        }
        dialog.dismiss()
        dismissAllowingStateLoss()
    }

    /**
     * Sends the same blacklist request as onMenuBlockConfirm, but ignores both success and error
     * and does not record the id in C2cConversationHelper.
     */
    private fun onReportBlockConfirm(dialog: DialogInterface) {
        dialog.dismiss()
        val query: HashMap<String, String> = HashMap()
        query["userId"] = logUserId
        ServiceFactory
            .createApi(AppApiService::class.java)
            .addBlacklistUser(query)
            .compose(ResponseTransformer())
            .subscribe({ }, { })
    }

    /**
     * The report page gets the app's country, its language and the target id as query parameters;
     * a missing id is sent as empty.
     */
    private fun onMenuReportClick() {
        AppHelper.getRouter()?.openUri(
            "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/report/user?country=${AppHelper.getCountry()}&lang=${AppHelper.getLanguage()}&id=${extraInfo?.userId ?: ""}",
            null
        )
        logMiniCard("room_profile_report_click", "")
    }

    /**
     * The message is aligned to the top-start corner; confirming goes to onMenuBlockConfirm.
     */
    private fun onMenuBlockClick() {
        CommonDialog.Builder(requireContext()).apply {
            setTitle(R.string.block_this_user)
            setMessage(R.string.block_user_des)
            params.messageGravity = Gravity.TOP or Gravity.START
        }.setPositiveButton(R.string.ok) { dialog, _ -> onMenuBlockConfirm(dialog) }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
        logMiniCard("room_profile_block_click", "")
    }

    /**
     * Guests cannot open the profile. The route opens the user center inside EmptyHolderActivity
     * with refer set to mini_card.
     */
    private fun onAvatarClick() {
        if (UserLoginHelper.isGuest()) return
        ARouter.getInstance().build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/UserCenterFragment")
            .withString("statusBar", "false")
            .withString("userId", extraInfo?.userId)
            .withString("refer", "mini_card")
            .navigation(context)
        logMiniCard("room_profile_avatar_click", "")
    }

    /**
     * A null bean shows the error state and hides the top section. A user id of "-6" shows
     * llNoPermission and skips initView, so none of the card fields or role rows are filled.
     * resetHeight and the background choice run in every case.
     */
    private fun onMiniCardUserLoaded(miniCardUserBean: MiniCardUserBean?) {
        if (miniCardUserBean == null) {
            showCallBack(ErrorCallback::class.java)
            binding.viewTop.visibility = View.GONE
        } else {
            showCallBack(SuccessCallback::class.java)
            binding.viewTop.visibility = View.VISIBLE
        }
        this@MiniUserCardBottomSheetDialogFragment.miniCardUserBean = miniCardUserBean
        if (miniCardUserBean?.getUserId() == "-6") {
            binding.llNoPermission.visibility = View.VISIBLE
        } else {
            binding.llNoPermission.visibility = View.GONE
            initView()
        }
        resetHeight()
        // The default background is shown when there is no skin URL; otherwise the skin replaces
        // it.
        if (miniCardUserBean?.getSkinUrl().isNullOrEmpty()) {
            binding.ivBgMini.visibility = View.VISIBLE
            binding.ivUserSkinBg.visibility = View.GONE
        } else {
            ImageLoader.load(binding.ivUserSkinBg, miniCardUserBean?.getSkinUrl())
            binding.ivUserSkinBg.visibility = View.VISIBLE
            binding.ivBgMini.visibility = View.GONE
        }
    }

    /**
     * Opens the remind input with the target already mentioned; guests are stopped first.
     */
    private fun onRemindClick() {
        if (UserLoginHelper.isGuest()) return
        showInputMsgDialog(miniCardUserBean?.getNickName() ?: "")
        logMiniCard("room_profile_remind_click", "")
    }

    /**
     * The seat index is looked up when the action is confirmed. On code 0, the mic row is redrawn
     * from a fresh lookup, but the card is already dismissing by then.
     */
    private fun onOffMicConfirm(dialog: DialogInterface) {
        kickOffMic(
            isOnMicIndex(extraInfo?.userId),
            roomInfo?.roomSystemId,
            extraInfo?.userId
        ) { code, _ ->
            if (code == 0) {
                initMicStatus(isOnMicIndex(extraInfo?.userId))
            }
        }
        dialog.dismiss()
        dismissAllowingStateLoss()
    }

    /**
     * On success, the user is removed from the seat (the index may be -1 if they have none) and
     * the row is switched to banned; any exception in these steps is swallowed.
     */
    private fun onBanMicResult(unban: Boolean) {
        if (unban) {
            try {
                val index = isOnMicIndex(extraInfo?.userId)
                kickOffMic(
                    index,
                    roomInfo?.roomSystemId,
                    extraInfo?.userId,
                    null
                )
                initBanMicStatus(true)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only a successful request switches the row back to the promote action, through
     * showUnAdminSet.
     */
    private fun onUnAdminConfirm(dialog: DialogInterface) {
        launchInRoom { viewModel.unsetAdmin(
            roomInfo?.roomSystemId.toString(),
            extraInfo?.userId ?: ""
        ) { unset: Boolean -> if (unset) showUnAdminSet() } }
        dismissAllowingStateLoss()
        dialog.dismiss()
    }

    /**
     * Runs a room request in the room's own scope: the card is usually dismissed right after it is
     * sent, and the result (seat, toast) must still be handled.
     */
    private fun launchInRoom(block: suspend () -> Unit) {
        lantaRenViewModel.viewModelScope.launch { block() }
    }

    /**
     * A null callback means the result of taking the seat is not reported to this card.
     */
    private fun kickOffMic(index: Int, roomSystemId: Long?, userId: String?, callback: TRTCVoiceRoomCallback.ActionCallback?) {
        launchInRoom { kickSeatOnServer(index, roomSystemId, userId, callback) }
    }

    /**
     * On a successful kick, the user also loses their seat, then the toast is shown; a failure
     * does nothing.
     */
    private fun kickResult(kick: Boolean) {
        if (kick) {
            try {
                val index = isOnMicIndex(extraInfo?.userId)
                kickOffMic(
                    index,
                    roomInfo?.roomSystemId,
                    extraInfo?.userId,
                    null
                )
                ToastUtils2.showRes(R.string.pop_kick_out_toast)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Confirming goes to onInviteConfirm, which sends the room invite message.
     */
    private fun setUser() {
        logMiniCard("room_profile_member_click", "")
        CommonDialog.Builder(requireContext()).apply {
            params.title = FwApp.instance.resources.getString(R.string.pop_invitation)
            params.cancelable = true
            params.message = FwApp.instance.resources.getString(R.string.pop_invitation_tips, extraInfo?.userName ?: "")
            setButtonStyle(1)
        }.setNegativeButton(R.string.cancel, null).setPositiveText(FwApp.instance.resources.getString(R.string.pop_invite)) { dialog, _ -> onInviteConfirm(dialog) }.apply {
            params.onCancelListener = DialogInterface.OnCancelListener { }
            params.onDismissListener = DialogInterface.OnDismissListener { }
        }.show()
    }

    /**
     * The request runs in the room scope, and onAdminPromoted redraws the row only when set is
     * true.
     */
    private fun adminUser() {
        logMiniCard("room_profile_admin_click", "add")
        CommonDialog.Builder(requireContext()).apply {
            params.title = FwApp.instance.resources.getString(R.string.pop_manage_the_room)
            params.cancelable = true
            params.message = FwApp.instance.resources.getString(R.string.pop_admin_tips, extraInfo?.userName ?: "")
            setButtonStyle(1)
        }.setNegativeButton(R.string.cancel, null).setPositiveText(FwApp.instance.resources.getString(R.string.confirm)) { dialog, _ ->
                launchInRoom { viewModel.setAdmin(
                    roomInfo?.roomSystemId.toString(),
                    extraInfo?.userId ?: ""
                ) { set -> onAdminPromoted(set) } }
                dialog.dismiss()
                dismissAllowingStateLoss()
        }.apply {
            params.onCancelListener = DialogInterface.OnCancelListener { }
            params.onDismissListener = DialogInterface.OnDismissListener { }
        }.show()
    }

    /**
     * internal rather than private so that the companion forwarder and the coroutine callback can
     * reach it.
     */
    internal fun onAdminPromoted(set: Boolean) {
        if (set) showAdminSet()
    }

    /**
     * Switches the row to the demote action and shows the admin icon; any exception from views
     * that are already gone is swallowed.
     */
    private fun showAdminSet() {
        try {
            binding.llManager.visibility = View.VISIBLE
            binding.ivMember.setImageResource(R.drawable.ic_admin_remove)
            binding.tvMember.text = FwApp.instance.resources.getString(R.string.pop_dismiss_admin)
            binding.llMember.setOnClickListener { unAdminUser() }
            binding.ivMemberIcon.setImageResource(R.drawable.ic_minicard_admin)
            binding.ivMemberIcon.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    private fun unAdminUser() {
        logMiniCard("room_profile_admin_click", "delete")
        CommonDialog.Builder(requireContext()).apply {
            params.title = FwApp.instance.resources.getString(R.string.pop_dismiss_admin)
            params.cancelable = true
            params.message = FwApp.instance.resources.getString(R.string.pop_dismiss_admin_tips, extraInfo?.userName ?: "")
            setButtonStyle(1)
        }.setNegativeButton(R.string.cancel, null).setPositiveText(FwApp.instance.resources.getString(R.string.pop_dismiss)) { dialog, _ -> onUnAdminConfirm(dialog) }.apply {
            params.onCancelListener = DialogInterface.OnCancelListener { }
            params.onDismissListener = DialogInterface.OnDismissListener { }
        }.show()
    }

    /**
     * Switches the row back to the promote action and hides the role icon; exceptions are
     * swallowed, as in showAdminSet.
     */
    private fun showUnAdminSet() {
        try {
            binding.llManager.visibility = View.VISIBLE
            binding.ivMember.setImageResource(R.drawable.ic_admin_set)
            binding.tvMember.text = FwApp.instance.resources.getString(R.string.pop_admin)
            binding.llMember.setOnClickListener { adminUser() }
            binding.ivMemberIcon.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * The dialog is stretched to the display width, gets a mention of the target built from
     * extraInfo, opens the keyboard and reports back through this fragment's callback.
     */
    private fun showInputMsgDialog(nickName: String) {
        val d = requireActivity().windowManager.defaultDisplay
        val p = getMInputTextMsgDialog().window?.attributes // 获取对话框当前的参数值
        p?.width = d.width // 宽度设置为屏幕宽度
        getMInputTextMsgDialog().apply {
            insertMention(UserTag().apply {
                setId(extraInfo?.userId)
                setNickname(extraInfo?.userName)
            })
        }
        getMInputTextMsgDialog().window?.attributes = p
        getMInputTextMsgDialog().setCancelable(true)
        getMInputTextMsgDialog().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        getMInputTextMsgDialog().callback = this
        getMInputTextMsgDialog().show()
    }

    /**
     * A new popup is built on every tap and anchored directly below the report icon.
     */
    private fun showReportMenu() {
        val itemBinding = LayoutReportUserMenuBinding.inflate(layoutInflater)
        val menuPopup = MeasuredPopupWindow(requireContext(), itemBinding.root)
        itemBinding.menuBlock.setOnClickListener { onBlockFromReport(menuPopup) }
        itemBinding.menuReport.setOnClickListener { onReportFromPopup(menuPopup) }
        menuPopup.showAsDropDown(binding.ivReport, 0, 0)
    }

    /**
     * The block dialog opens first, then the popup closes. Confirming goes to
     * onReportBlockConfirm.
     */
    private fun onBlockFromReport(menuPopup: MeasuredPopupWindow) {
        CommonDialog.Builder(requireContext()).apply {
            setTitle(R.string.block_this_user)
            setMessage(R.string.block_user_des)
        }.setPositiveButton(R.string.ok) { dialog, _ -> onReportBlockConfirm(dialog) }.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }.show()
        menuPopup.dismiss()
        logMiniCard("room_profile_block_click", "")
    }

    private fun onReportFromPopup(menuPopup: MeasuredPopupWindow) {
        menuPopup.dismiss()
        AppHelper.getRouter()
            ?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/report/user?country=${AppHelper.getCountry()}&lang=${AppHelper.getLanguage()}&id=${extraInfo?.userId ?: ""}",
                null
            )
        logMiniCard("room_profile_report_click", "")
    }

    /**
     * Launched on Main inside lifecycleScope, so the badge preview callback can call this from any
     * thread, and nothing runs once the fragment is destroyed.
     */
    private fun updateProgressBar(show: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * The target is written to the activity-scoped view model before the gift dialog is shown.
     */
    private fun sendGift() {
        giftUserViewModel.targetUser.value = UserInfo().apply {
            nickName = miniCardUserBean?.getNickName()
            userId = miniCardUserBean?.getUserId()
            headAvatar = miniCardUserBean?.getHeadAvatar()
        }
        giftListDialog().show(parentFragmentManager, "gift")
    }

    /**
     * The route result is cast to BottomSheetDialogFragment; outside a room, the room id is the
     * text "null".
     */
    private fun giftListDialog(): BottomSheetDialogFragment {
        return ARouter.getInstance().build("/gift_func/GiftListDialogFragment")
            .withString("roomId", roomInfo?.roomSystemId.toString())
            .withString("roomName", lantaRenViewModel.roomInfoLive.value?.roomName)
            .withBoolean("showProfile", true)
            .withString("refer", "chatroom")
            .navigation() as BottomSheetDialogFragment
    }
}
