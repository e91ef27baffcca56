/*
 * Shows a room's details in a bottom sheet that fills 80% of the full screen height. The header
 * shows the room id, name and cover, and a ViewPager2 below it holds three pages (online users,
 * members, room profile) linked to the tab strip. onCreate copies the room info from the arguments
 * into RoomInfoViewModel, and onViewCreated reads it from there to fill the header and build the
 * pages. The top-right button opens room settings for the owner and a block/report menu for anyone
 * else. A QuitEvent on RxBus dismisses the sheet, and that subscription is disposed in onDestroy.
 */
package com.galviza.func.lantaren.ui.popwidget

import common.FastClickChecker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.databinding.LayoutReportRoomMenuBinding
import com.galviza.audiolive.common.dialog.PhotoDisPlayDialogFragment
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.viewmodel.RoomMemberViewModel
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.AdminPermissions
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentRoomInfoDialogBinding
import com.galviza.func.lantaren.ui.setting.RoomSettingActivity
import app.display.MeasuredPopupWindow
import event.QuitEvent
import event.RoomSystemEvent
import io.reactivex.disposables.Disposable
import roomevent.CleanEvent
import router.RouteNavigator
import app.util2.ImageLoader
import app.util2.RxBus

/**
 * 房间信息弹窗
 */
class RoomInfoBottomSheetDialogFragment :
    BaseBottomSheetBottomSheetDialogFragment() {
    /**
     * Falls back to 0, the first tab, when there are no arguments or the key is absent.
     */
    private val firstPos by lazy { arguments?.getInt(EXTRA_FIRST_POS, 0) ?: 0 }
    /**
     * Inflated once, on first access, and kept for the fragment's lifetime; onCreateView returns
     * its root.
     */
    private val binding by lazy { FragmentRoomInfoDialogBinding.inflate(layoutInflater) }
    private var param1: String? = null
    /**
     * Holds the QuitEvent subscription made in onCreate so that onDestroy can dispose it.
     */
    var subscribe: Disposable? = null
    private val viewModel by viewModels<RoomInfoViewModel>()
    private val memberViewModel by viewModels<RoomMemberViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the sheet was built without room info, which leaves the header blank in
        // onViewCreated.
        viewModel.roomInfo = arguments?.getParcelable(EXTRA_ROOM_INFO)
        // The empty error handler drops any error from the stream.
        subscribe =
            RxBus.instance.toFlowable(QuitEvent::class.java).subscribe(this::onCloseEvent, {})
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page order here must match the title order given to bindViewPager below, or tabs
        // would label the wrong pages.
        binding.vp2.adapter = FmPagerAdapter(this).apply {
            setFragments(getFragmentList())
        }
        // Jumps without animation, so firstPos 2 opens straight on the room profile page.
        binding.vp2.setCurrentItem(firstPos, false)
        binding.ctl.bindViewPager(
            binding.vp2, arrayOf(
                FwApp.application.resources.getString(R.string.pop_online_users).orEmpty(),
                FwApp.application.resources.getString(R.string.pop_member).orEmpty(),
                FwApp.application.resources.getString(R.string.pop_room_profile).orEmpty()
            )
        )
        // Bound to the view lifecycle so updates stop when the view is destroyed.
        memberViewModel.speakerCount.observe(viewLifecycleOwner, this::onTabCountChanged)
        viewModel.roomInfo?.let { roomInfo ->
            binding.tvRoomId.text = "ID:${roomInfo.roomId}"
            binding.tvRoomName.text = roomInfo.roomName
            ImageLoader.load(binding.ivAnchorHead, roomInfo.roomCover)
            binding.ivAnchorHead.setOnClickListener { onRoomCoverClick(roomInfo) }
            // The default action is the block/report menu; for the owner the block below replaces
            // both the icon and this listener.
            binding.ivInform.setOnClickListener {
                onMoreClick()
            }
            if (roomInfo.isOwner()) {
                binding.ivInform.setImageResource(R.drawable.ic_setting_white)
                binding.ivInform.setOnClickListener {
                    onSettingsClick()
                }
            }
        }
        // The button starts hidden; its listener only takes effect if something makes it visible
        // later.
        binding.ivClean.isGone = true
        binding.ivClean.setOnClickListener {
            onRefreshClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the QuitEvent subscription so the bus stops calling into a destroyed fragment.
        RxBus.disposeIfNotDisposed(subscribe)
    }

    private fun getFragmentList(): ArrayList<Fragment> {
        // With no room info, an empty roomId is passed to the pages. The id in the report link
        // still reads as the text "null" in that case.
        val u1 = navigationFragmentOnline(viewModel.roomInfo?.roomSystemId?.toString().orEmpty(), "modeDark")
        val u2 = navigationFragmentMember(viewModel.roomInfo?.roomSystemId?.toString().orEmpty(), "modeDark")
        // The profile page is built through the router with no arguments attached here.
        val u3 = RouteNavigator.getInstance().build("/LantaRen/ItemProfileFragment")
            .navigation() as ItemProfileFragment
        // Index 0 is online users, 1 is members and 2 is the profile, the same order firstPos
        // refers to.
        return arrayListOf(u1, u2, u3)
    }


//   在线用户列表
    fun navigationFragmentOnline(roomId: String, mode: String): Fragment =
        RouteNavigator.getInstance().build("/user/UserLinkFragment")
            .withString("roomId", roomId)
            .withString("pageMode", mode)
            .withString("pageType", "typeOnlineUsers")
            .navigation() as Fragment

//   成员列表
    fun navigationFragmentMember(roomId: String, mode: String): Fragment =
        RouteNavigator.getInstance().build("/user/UserLinkFragment")
            .withString("roomId", roomId)
            .withString("pageMode", mode)
            .withString("pageType", "typeMember")
            .navigation() as Fragment

    override fun getHeight(): Int {
        // For a full screen height of 2000 px this returns 1600.
        return (ScreenUtils.getFullScreenHeight(requireContext()) * 0.8).toInt()
    }

    /**
     * Builds a new popup on every call and drops it below the inform button with no offset; each
     * menu item closes the popup before doing its work.
     */
    private fun showReportMenu() {
        val move = LayoutReportRoomMenuBinding.inflate(layoutInflater)
        val popupWindow = MeasuredPopupWindow(requireContext(), move.root)
        move.menuBlock.setOnClickListener { onBlockClick(popupWindow) }
        move.menuReport.setOnClickListener { onReportClick(popupWindow) }
        popupWindow.showAsDropDown(binding.ivInform, 0, 0)
    }

    private fun onBlockClick(popupWindow: MeasuredPopupWindow) {
        popupWindow.dismiss()
        // Passes the logRoomId value on the bus to any listener that handles blocking.
        RxBus.instance.post(RoomSystemEvent(logRoomId))
        reportEvent("room_block_click")
    }

    private fun onReportClick(popupWindow: MeasuredPopupWindow) {
        popupWindow.dismiss()
        // The link carries the default language, the second language value and the room's system
        // id; the safe call skips opening it when no UI bus service is available.
        AppHelper.getUIBusService()?.openUri(
            "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/report/room?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}&id=${viewModel.roomInfo?.roomSystemId}",
            null
        )
        reportEvent("room_report_click")
    }

    private fun onRoomCoverClick(roomInfo: RoomInfo) {
        // 快速重复点击时忽略
        if (FastClickChecker.isFastClick()) return
        val roomCover = roomInfo.roomCover
        // Passes the cover URL under the "photo_url" key and shows the dialog full screen through
        // the parent fragment manager.
        val photoDialog = PhotoDisPlayDialogFragment()
        photoDialog.arguments = Bundle().apply {
            putString("photo_url", roomCover)
        }
        photoDialog.setStyle(0, R.style.FullScreenDialogTheme)
        photoDialog.isCancelable = true
        photoDialog.show(parentFragmentManager, "photoDisplay")
    }



    private fun onSettingsClick() {
        if (FastClickChecker.isFastClick()) {
            return
        }
        // The sheet closes before the settings screen starts; allowing state loss lets this work
        // even after state has been saved.
        dismissAllowingStateLoss()
        // The admin permissions come straight from the arguments and may be null.
        RoomSettingActivity.launch(
            requireContext(), viewModel.roomInfo, arguments?.getParcelable(EXTRA_ADMIN_PERMISSIONS)
        )
        reportEvent("room_setting_click")
    }

    internal fun onMoreClick() {
        if (FastClickChecker.isFastClick()) {
            return
        }
        showReportMenu()
    }


    private fun reportEvent(eventId: String) {
        // Every event sent from this sheet carries the logRoomId and logUserRefer values.
        EventTracker.reportEventWithDefaults(eventId, logRoomId, logUserRefer)
    }

    private fun onRefreshClick() {
        if (FastClickChecker.isFastClick()) {
            return
        }
        // Posts a bare CleanEvent for other listeners to act on; this sheet does not handle it.
        RxBus.instance.post(CleanEvent())
    }

    private fun onTabCountChanged(t: Int) {
        val title = StringBuilder(
            FwApp.application.resources.getString(R.string.pop_online_users).orEmpty()
        )
        // The count is capped for display: 42 shows as "(42)", while 100 or more shows as "(99+)".
        title.append("(${if (t < 100) t else "99+"})")
        // Does nothing if the first tab or its custom view is missing.
        val customView = binding.ctl.getTabAt(0)?.customView
        if (customView != null) {
            customView.findViewById<TextView>(R.id.tv_name)?.text = title.toString()
        }
    }

    /**
     * Does the same as a QuitEvent from the bus: it closes the sheet.
     */
    internal fun onUserLeftRoom(q: QuitEvent) = onCloseEvent(q)

    private fun onCloseEvent(q: QuitEvent) {
        // The event's contents are not read; any QuitEvent closes the sheet.
        dismissAllowingStateLoss()
    }


    /**
     * The static functions below forward to instance methods and ignore their extra view or
     * argument parameters.
     */
    companion object {
        /** The first tab (lazy value), for the shared value supplier. */
        @JvmStatic
        fun readFirstPos(target: RoomInfoBottomSheetDialogFragment): Any? = target.firstPos

        /**
         * The view parameter is ignored; the call passes through the same fast-click check as a
         * direct tap.
         */
        @JvmStatic
        fun onSettingsClick(target: RoomInfoBottomSheetDialogFragment, v: View?) = target.onSettingsClick()

        /** Hands the value on to the screen's handler, for the shared callback dispatcher. */
        @JvmStatic
        fun invokeConsumer(callback: (Any?) -> Any?, value: Any?) = callback(value)
        // Entry points for the click and callback dispatchers that call into this class.
        /** A tap that needs only the view: swallowed. */
        @JvmStatic
        fun onViewClicked(view: View) {}
        /**
         * The argument is ignored.
         */
        @JvmStatic
        fun onMoreClick(self: RoomInfoBottomSheetDialogFragment, arg: Any?) = self.onMoreClick()
        /**
         * Passes the count through to the tab title update.
         */
        @JvmStatic
        fun onTabCountChanged(self: RoomInfoBottomSheetDialogFragment, arg: Int) = self.onTabCountChanged(arg)
        /**
         * Hands the popup over so the menu closes before the report link opens.
         */
        @JvmStatic
        fun onReportClick(window: MeasuredPopupWindow, self: RoomInfoBottomSheetDialogFragment, v: View?) = self.onReportClick(window)
        /**
         * Shows the given room's cover, not the cover held in the view model.
         */
        @JvmStatic
        fun onRoomCoverClick(roomInfo: RoomInfo, self: RoomInfoBottomSheetDialogFragment, v: View?) = self.onRoomCoverClick(roomInfo)

        const val EXTRA_FIRST_POS = "firstPos"
        const val EXTRA_ROOM_INFO = "roomInfo"
        const val EXTRA_ADMIN_PERMISSIONS = "EXTRA_ADMIN_PERMISSIONS"
        /**
         * Both room info and permissions may be null; firstPos picks the tab the pager opens on.
         */
        fun newInstance(
            info: RoomInfo?, permissions: AdminPermissions?, firstPos: Int,
        ): RoomInfoBottomSheetDialogFragment {
            return RoomInfoBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ROOM_INFO, info)
                    putInt(EXTRA_FIRST_POS, firstPos)
                    putParcelable(EXTRA_ADMIN_PERMISSIONS, permissions)
                }
            }
        }
    }

    /**
     * Holds the room info that onCreate reads from the arguments, so every part of the sheet uses
     * the same instance.
     */
    class RoomInfoViewModel : ViewModel() {
        var roomInfo: RoomInfo? = null
    }
}
