/*
 * Robolectric test that the Flutter route opened through ARouter passes its path as the engine's
 * initial route, and that the host answers the Pigeon getHostInfo call with headers built from the
 * saved token. It saves a token, navigates, builds FlutterFragmentActivity from the recorded
 * intent, reaches the engine by reflection, and sends the channel message on its DartExecutor,
 * decoding the reply with FlutterEventCodec. The @After hook overwrites the token so it does not
 * carry into later tests.
 */
package com.soldaren.flutter.android

import android.content.Intent
import android.os.Looper
import app.flutter.bridge.FlutterEventCodec
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import io.flutter.embedding.engine.FlutterEngine
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testing.idleUntil

/** A Flutter page opened by its route runs its path and gets the host's request info over the router channel. */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FlutterFragmentActivityTest {

    @After
    fun logOut() = UserInfoService.saveToken("")

    @Test
    fun theAgencyPageRunsItsRouteAndReadsTheSignedInHeaders() {
        UserInfoService.saveToken("tok-77")
        ARouter.getInstance().build("/flutter/FlutterActivity").withString("path", "/agency/detail?id=5").navigation(FwApp.app)
        var started: Intent? = null
        // Polls until the navigation's start intent is recorded, then keeps it for buildActivity.
        idleUntil { started = shadowOf(FwApp.app).nextStartedActivity; started != null }
        val page = Robolectric.buildActivity(FlutterFragmentActivity::class.java, started).setup().get()
        // getDeclaredMethod sees only methods declared on the named class, so the lookup names the
        // embedding's base class. isAccessible lets the test call the method from outside that
        // class.
        val engine = io.flutter.embedding.android.FlutterFragmentActivity::class.java.getDeclaredMethod("getFlutterEngine")
            .apply { isAccessible = true }.invoke(page) as FlutterEngine
        assertEquals("/agency/detail?id=5", engine.initialRoute)

        var info: JSONObject? = null
        // Sends what a Dart caller would send, with a null argument encoded by the same codec. The
        // reply callback runs once the main looper is idled below.
        engine.dartExecutor.send("dev.flutter.pigeon.tt_flutter.RouterHostApi.getHostInfo", FlutterEventCodec.encodeMessage(null)) {
            // The reply decodes to a list whose first element is a JSON string.
            info = JSONObject((FlutterEventCodec.decodeMessage(it) as List<*>)[0] as String)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The saved token must appear unchanged under headers.Authorization, with nothing added
        // before it.
        assertEquals("tok-77", info!!.getJSONObject("headers").getString("Authorization"))
    }
}
