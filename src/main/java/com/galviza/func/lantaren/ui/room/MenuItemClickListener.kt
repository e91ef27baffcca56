/*
 * Dispatches room menu clicks by id. Settings opens RoomSettingActivity, room type routes through
 * ARouter, and share builds an invite link and opens the share sheet. Any other id does nothing.
 * Every branch reads room info from the activity's view model at click time, so the values may be
 * null if the room has not loaded yet; they are passed on as they are.
 */
package com.galviza.func.lantaren.ui.room

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.event.ShareC2cEvent
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.setting.RoomSettingActivity

class MenuItemClickListener(private val activity: LantaRenActivity) {

    fun onMenuItemClick(id: Int) {
        when (id) {
            R.id.menu_setting -> {
                val info = activity.lantaRenViewModel.roomInfoLiveData.value
                val permissions = activity.lantaRenViewModel.adminPermissions
                RoomSettingActivity.launch(activity, info, permissions)
            }

            R.id.menu_room_type -> {
                // The fragment route and its bundle go to the BaseEmptyActivity route as the
                // "routerStr" and "childBundle" extras. The room info sits inside the bundle under
                // ARG_ROOM_INFO.
                ARouter.getInstance().build("/common/BaseEmptyActivity").withString("routerStr","/LantaRen/RoomTypeListFragment").withBundle("childBundle",Bundle().apply {
                    putParcelable("ARG_ROOM_INFO", activity.lantaRenViewModel.roomInfoLiveData.value)
                }).navigation(activity)
            }

            R.id.menu_share -> {
                // The click is reported before the guest check, so guest clicks are counted too.
                // The type comes from roomInfoLive, not roomInfoLiveData.
                EventTracker.report(
                        "room_share_click",
                        activity.mRoomSystemId.toString(),
                        activity.lantaRenViewModel.roomInfoLive.value?.type?.toString()
                )
                // When showLoginIfGuest returns true, nothing more happens and no share sheet
                // opens.
                if (!UserLoginHelper.showLoginIfGuest()) {
                    val roomInfo = ShareC2cEvent.RoomInfo(
                            activity.lantaRenViewModel.roomInfoLiveData.value?.roomId,
                            activity.lantaRenViewModel.roomInfoLiveData.value?.roomSystemId,
                            activity.lantaRenViewModel.roomInfoLiveData.value?.roomName,
                            activity.lantaRenViewModel.roomInfoLiveData.value?.roomCover
                    )
                    (
                            (FwApp.app.resources.getString(R.string.pop_share_tips) ?: "") +
                            " " +
                            "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/share?country=${AppHelper.getDefaultLanguage()}" +
                            "&lang=${AppHelper.getLanguage2()}" +
                            "&roomId=${activity.lantaRenViewModel.roomInfoLiveData.value?.roomSystemId}"
                    ).let { shareUrl ->
                        ShareC2cEvent(
                                "",
                                "$shareUrl&invite_user_id=${UserInfoService.getUserInfo()?.getUserViewId()}&invite_lang_user_id=${UserInfoService.getUserInfo()?.getUserId()}",
                                1,
                                roomInfo
                        )
                    }.let {
                        ShareBottomSheetDialogFragment.newInstance(it).show(activity.supportFragmentManager, "")
                    }
                }
            }
        }
    }
}
