/*
 * Routes room popups over ARouter. Each call either builds a dialog fragment from its arguments or
 * hands off to MiniCardUtils, then shows it on the FragmentManager the caller passes in. A null
 * manager or missing data ends a call silently, with nothing shown. No state is kept between calls
 * and init does nothing, so the calls need no particular order.
 */
package com.galviza.func.lantaren.arouter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.event.ShareC2cEvent
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePreviewFragment
import com.galviza.func.lantaren.ui.utils.MiniCardUtils

@Route(path = "/LantaRen/RoomPopService")
class RoomPopService : com.galviza.audiolive.common.service.RoomPopService {

    override fun init(context: Context?) {

    }

    override fun popMiniCard(
        uid: String?,
        icon: String?,
        name: String?,
        supportFragmentManager: FragmentManager?
    ) {
        // Delegates entirely to MiniCardUtils, and null arguments are passed through unchanged.
        MiniCardUtils.showMiniUserCard(uid, icon, name, supportFragmentManager)
    }

    override fun preViewMyMiniCard(supportFragmentManager: FragmentManager?, source: String?) {
        supportFragmentManager ?: return
        // Returns quietly when no user info is available, so no card appears.
        val userInfo = UserInfoService.getUserInfo() ?: return
        MiniUserCardBottomSheetDialogFragment.newInstance(
            userInfo.userId,
            userInfo.headAvatar,
            userInfo.nickName,
            false, false,
            true,
            source
        )
            .show(supportFragmentManager, "")
    }

    override fun previewRoomTheme(supportFragmentManager: FragmentManager?, url: String?) {

        supportFragmentManager ?: return
        url ?: return
        // Any exception while creating or showing the preview is printed and swallowed, not passed
        // to the caller.
        try {
            val fragment = RoomThemePreviewFragment()
            fragment.arguments = Bundle().apply {
                // The URL travels in the fragment's arguments under the param_url key.
                putString("param_url", url)
            }
            fragment.show(supportFragmentManager, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun share(suppFragmentManager: FragmentManager, roomId: String?, callback: (Boolean) -> Unit) {
        // Built with an empty userId; the room id is the only room value set here (share type 1).
        val event = ShareC2cEvent(
            userId = "",
            shareType = 1,
            roomInfo = ShareC2cEvent.RoomInfo(roomId = roomId)
        )

        val dialogFg = ShareBottomSheetDialogFragment.newInstance(event)
        // The caller's callback is attached before show, so it is in place when the dialog opens.
        dialogFg.callback = callback
        dialogFg.show(suppFragmentManager, "shareDialog")
    }
}
