/*
 * Opens the PC-upload screen by its route, builds the CoreService the screen starts, and waits for
 * the screen to react. The tests check the server's visible state and LAN link, a GET routed to a
 * handler, and the error shown when port 8080 is already taken. A last test sends a multipart
 * upload, which must be inserted into the media store and announced by a pc_add_music broadcast.
 * Each test destroys the service and the activity, and most then wait for the server to stop so
 * the port is free.
 */
package com.galviza.server.sample

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import network.LocalAddressUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import router.RouteNavigator
import testing.idleUntil
import java.net.ServerSocket
import java.time.Duration

/** The PC-upload screen as the music list's "PC upload" button opens it, and the local server it starts. */
@RunWith(RobolectricTestRunner::class)
class PcUploadTest {

    /** Opens the screen as the music list does, runs the service it starts, and waits (10 s at most) for [done]. */
    private fun open(done: (MainActivity) -> Boolean): Pair<ActivityController<MainActivity>, ServiceController<CoreService>> {
        // Navigation records the started activity on the app's shadow, and the next line consumes
        // that intent.
        RouteNavigator.getInstance().build("/server_group/MainActivity").navigation(FwApp.app)
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(FwApp.app).nextStartedActivity).setup()
        // The screen only requests the service. The test takes that intent from the activity's
        // shadow and runs create and startCommand itself, because Robolectric does not run started
        // services on its own.
        val service = Robolectric.buildService(CoreService::class.java, shadowOf(controller.get()).nextStartedService).create().startCommand(0, 1)
        // Polls done against the live activity, with a 100 ms step handed to idleUntil.
        idleUntil(Duration.ofMillis(100)) { done(controller.get()) }
        return controller to service
    }

    @Test
    fun theScreenStartsTheLocalServerAndShowsItsLanAddress() {
        val (controller, service) = open { it.findViewById<View>(R.id.btn_start)!!.visibility == View.GONE }
        val screen = controller.get()
        val start = screen.findViewById<View>(R.id.btn_start)!!
        assertEquals(View.GONE, start.visibility) // the server reported its start
        val lan = LocalAddressUtils.getLocalAddress()?.let { "http://${it.hostAddress}:8080/" } ?: ""
        assertEquals(lan, screen.findViewById<TextView>(R.id.tv_link)!!.text.toString())
        service.destroy()
        controller.destroy()
        // Waits at most 100 × 50 ms = 5 s for the server to stop. After it stops, the loop keeps
        // counting but no longer sleeps.
        for (i in 1..100) if (service.get().server.isRunning) Thread.sleep(50) // the port is free again for the next test
    }

    @Test
    fun theServerRoutesThePcsRequestsToTheAppsHandlers() {
        val (controller, service) = open { it.findViewById<View>(R.id.btn_start)!!.visibility == View.GONE }
        val link = controller.get().findViewById<TextView>(R.id.tv_link)!!.text.toString() // the address the screen shows the PC
        // The link already ends in a slash, so user/get/u7 is appended directly, and the handler's
        // reply carries u7 as its data.
        val answer = OkHttpClient().newCall(Request.Builder().url(link + "user/get/u7").build()).execute().use { it.body!!.string() }
        assertEquals("{\"isSuccess\":true,\"errorCode\":200,\"errorMsg\":null,\"data\":\"u7\"}", answer)
        service.destroy()
        controller.destroy()
        for (i in 1..100) if (service.get().server.isRunning) Thread.sleep(50)
    }

    @Test
    fun whenThePortIsTakenTheScreenShowsTheServersErrorAndOffersToStartAgain() {
        // Holding port 8080 for the whole block makes the server's start fail, and use closes the
        // socket afterwards.
        ServerSocket(8080).use {
            val (controller, service) = open { it.findViewById<TextView>(R.id.tv_message)!!.text.isNotEmpty() }
            val screen = controller.get()
            // Only the "Address already in use" part of the server's error text is checked, since
            // the screen shows that text as it is.
            assertTrue(screen.findViewById<TextView>(R.id.tv_message)!!.text.contains("Address already in use"))
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_start)!!.visibility)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_browse)!!.visibility)
            service.destroy()
            controller.destroy()
        }
    }

    @Test
    fun anUploadedSongIsStoredAmongTheDevicesMusicAndAnnounced() {
        var announced: Uri? = null
        // Registered before the upload, so the broadcast carrying the stored item's uri is caught.
        FwApp.app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { announced = intent.getParcelableExtra("uri") }
        }, IntentFilter("pc_add_music"), Context.RECEIVER_NOT_EXPORTED)
        val (controller, service) = open { it.findViewById<View>(R.id.btn_start)!!.visibility == View.GONE }
        val link = controller.get().findViewById<TextView>(R.id.tv_link)!!.text.toString()
        val song = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "pc/Rain.mp3", "ID3 rain".toByteArray().toRequestBody("audio/mpeg".toMediaType())).build()
        val answer = OkHttpClient().newCall(Request.Builder().url(link + "user/upload").post(song).build()).execute().use { it.body!!.string() }
        assertEquals("{\"isSuccess\":true,\"errorCode\":200,\"errorMsg\":null,\"data\":\"success\"}", answer)
        // Lets the upload's main-thread work and the broadcast delivery run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also requires that exactly one insert was made.
        val stored = shadowOf(FwApp.app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, stored.uri)
        assertEquals("Rain.mp3", stored.contentValues.getAsString("_display_name")) // the PC's folder is dropped
        assertEquals("audio/mpeg", stored.contentValues.getAsString("mime_type"))
        // Reading through the announced uri shows that the broadcast points at the stored bytes.
        assertEquals("ID3 rain", FwApp.app.contentResolver.openInputStream(announced!!)!!.use { String(it.readBytes()) })
        service.destroy()
        controller.destroy()
        for (i in 1..100) if (service.get().server.isRunning) Thread.sleep(50)
    }
}
