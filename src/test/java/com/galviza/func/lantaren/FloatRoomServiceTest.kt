/*
 * Checks the minimised room: the floating bubble service shows the room and reopens it on a tap. A
 * removal message for the signed-in user clears the manager's room, a chat line keeps all of the
 * sender's badges, and a join without overlay permission adds no window. The tests sign in user
 * 10000001 and use the LantaRenManager instance from getInstance. They idle the main looper after
 * steps whose work is posted.
 */
package com.galviza.func.lantaren

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.lantaren.LantaRenManager
import app.util2.JsonUtils
import app.util2.RxBus
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.floatroom.FloatRoomService
import com.galviza.func.lantaren.floatroom.FloatRoomView
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import event.JoinEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import router.RouteNavigator

// Same Conscrypt mode as the room tests on the backend stand-in: one Robolectric sandbox for them all.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class FloatRoomServiceTest {

    /**
     * The Robolectric application, typed as FwApp as the Config names it.
     */
    private val app = ApplicationProvider.getApplicationContext<FwApp>()

    @Test
    fun aMinimisedRoomFloatsAsABubbleThatReopensItOnATap() {
        // The router is set up so that tapping the bubble can start the room screen.
        RouteNavigator.init(app)
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "10000001" })
        // Overlay permission is granted, so the service is allowed to add its bubble window.
        ShadowSettings.setCanDrawOverlays(true)
        val room = RoomInfo(roomSystemId = 42L, roomName = "Night talk")
        // Starts the service with the room in KEY_ROOM_INFO; create followed by startCommand
        // follows the order a real start uses.
        Robolectric.buildService(FloatRoomService::class.java, Intent(app, FloatRoomService::class.java).putExtra("KEY_ROOM_INFO", room))
            .create().startCommand(0, 1)
        // Reads the views added to the window manager through Robolectric's shadow.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views
        val bubble = windows.filterIsInstance<FloatRoomView>().single()
        assertEquals("Night talk", bubble.findViewById<TextView>(R.id.tv_room_name)!!.text.toString())

        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a tap rather than a drag.
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Idles the main looper so the work posted by the tap runs before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent opens room 42.
        assertEquals(42L, LantaRenActivity.readRoomId(shadowOf(app).nextStartedActivity))
    }

    @Test
    fun aUserKickedFromTheMinimisedRoomLeavesIt() {
        RouteNavigator.init(app)
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "10000001" })
        // getInstance is called here and in the next test, so state set on the manager can outlive
        // a single test.
        val manager = LantaRenManager.getInstance()
        manager.roomInfo = RoomInfo(roomSystemId = 42L, roomName = "Night talk")
        // A ROOM_USER_REMOVE message for room 42 names the signed-in user 10000001, so the manager
        // should leave that room.
        manager.onRecvRoomCustomMsg("ROOM_USER_REMOVE", """{"roomId":42,"userSimpleInfo":{"userId":"10000001"}}""", null)
        // Idles the main looper so the posted handling runs before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(manager.roomInfo)
    }

    @Test
    fun aChatLineInTheMinimisedRoomShowsAllTheSendersBadges() {
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "10000001" })
        val manager = LantaRenManager.getInstance()
        manager.roomInfo = RoomInfo(roomSystemId = 42L, roomName = "Night talk")
        // currentRoomId is set to 42, matching roomSystemId in the room info.
        manager.currentRoomId = 42L
        // Seven badge URLs, more than the five stored under badgeUrl.
        val badges = (1..7).map { "https://img.example/badge$it.png" }
        // the sender's IM profile as ImManager writes seven badges: the first five under badgeUrl, the other two under badgeIc
        val sender = TRTCVoiceRoomDef.UserInfo().apply {
            userId = "10000002"
            // The values are JSON arrays stored as bytes in the profile's custom fields.
            customUserInfoString["badgeUrl"] = JsonUtils.toJson2(badges.take(5)).toByteArray()
            customUserInfoString["badgeIc"] = JsonUtils.toJson2(badges.drop(5)).toByteArray()
        }
        manager.onRecvRoomTextMsg("hello", sender)
        // The line's badges should be both keys joined in order, five then two, giving all seven.
        assertEquals(badges, manager.messages.last().badgeIconList)
    }

    @Test
    fun aJoinWithoutOverlayPermissionAddsNoFloatingWindow() {
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "10000001" })
        // Overlay permission is denied for this case.
        ShadowSettings.setCanDrawOverlays(false)
        // The service is created but never started with a room.
        Robolectric.buildService(FloatRoomService::class.java).create()
        // Posts a join event on the default bus while permission is denied.
        RxBus.Default.post(JoinEvent())
        // Idles the main looper so any handling of the event has run before windows are read.
        shadowOf(Looper.getMainLooper()).idle()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views
        // No bubble view was added to the window manager.
        assertEquals(emptyList<FloatRoomView>(), windows.filterIsInstance<FloatRoomView>())
    }
}
