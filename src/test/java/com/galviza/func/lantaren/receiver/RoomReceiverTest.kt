/*
 * Exercises RoomReceiver by broadcasting its two back-to-room actions with a room id. Each test
 * checks which activity, if any, Robolectric records as started. Setup mirrors a logged-in app:
 * the router is initialised, a token is saved, the plugin framework is started and the receiver is
 * registered for both actions. Teardown clears the token and shuts the framework down, so the next
 * test starts from a logged-out state.
 */
package com.galviza.func.lantaren.receiver

import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.netease.plugin.webcontainer.utils.PluginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.spark.apkplug.framework.FrameworkFactory
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class RoomReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<FwApp>()

    /** As App does for a logged-in user: the UI bus started, the receiver registered for both actions. */
    @Before
    fun register() {
        RouteNavigator.init(app)
        UserInfoService.saveToken("token-1")
        PluginUtils.startFramework(app)
        val filter = IntentFilter("com.soldaren.melnorix.ACTION_BACK_TO_ROOM")
        filter.addAction("com.soldaren.melnorix.ACTION_BACK_TO_ROOM_1V1")
        app.registerReceiver(RoomReceiver(), filter)
    }

    @After
    fun logOut() {
        UserInfoService.saveToken("")
        FrameworkFactory.getInstance().shutdown()
    }

    /**
     * Sends the broadcast limited to the app's own package, then drains the main looper. This
     * ensures the receiver has run before the caller inspects the started activities.
     */
    private fun tap(action: String, roomId: Long) {
        app.sendBroadcast(Intent(action).setPackage(app.packageName).putExtra("EXTRA_ROOM_ID", roomId))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theNotificationReopensTheRoomItNames() {
        tap("com.soldaren.melnorix.ACTION_BACK_TO_ROOM", 42)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LantaRenActivity::class.java.name, started.component!!.className)
        // readRoomId reads the id back from the started intent, which ties the extra 42 passed to
        // tap to the room the activity would open.
        assertEquals(42L, LantaRenActivity.readRoomId(started))
    }

    @Test
    fun aOneToOneRoomThatIsNoLongerOpenIsNotReopened() {
        tap("com.soldaren.melnorix.ACTION_BACK_TO_ROOM_1V1", 7)
        // For the 1v1 action with room 7, no activity may be started at all. The test treats room
        // 7 as a one-to-one room that is no longer open.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
