/*
 * Sets the caller's coins one below the per-minute call price and grants audio recording. It then
 * opens the call link through HostUiRouter and expects the recharge prompt on the current screen
 * instead of a call. The RoomOwner host supplies the backend and the user without creating a room,
 * and is closed after the test. The prompt's title, content and button texts are compared, and the
 * backend's call records must stay empty.
 */
package com.galviza.audiolive.common.dialog

import android.Manifest
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.func.lantaren.RoomOwner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import lifecycle.ActivityTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend

/** A paid call asked for by a link (push, web page) without a minute's coins is refused with the recharge prompt. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MatchCommonDialogTest {
    private val host = RoomOwner(createRoom = false)

    @After
    fun close() = host.close()

    @Test
    fun aCallWithoutEnoughCoinsOffersARecharge() {
        synchronized(host.backend) {
            host.backend.users["u2"] = Backend.User().apply { userId = "u2"; nickName = "Mona" }
            // MATE_PRICE_PER_MINUTE - 1 leaves the balance one coin short of a minute: with a
            // price of 60 the user would hold 59.
            host.backend.users[host.userId]!!.coins = Backend.MATE_PRICE_PER_MINUTE - 1
        }
        // With audio recording granted, a missing microphone permission cannot be what stops the
        // call.
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("balance_not_enough_new_way" to false)) // no first-recharge page first
        ActivityTracker.getInstance() // as App starts it, before any screen
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // openUri returns true when it takes the link; userId and from come from the link's query.
        assertTrue(HostUiRouter().openUri("melnorix://match/match/audioImCall?userId=u2&from=chat", null))
        // Looked up again on each call; singleOrNull also gives null if two prompts are shown at
        // once.
        val prompt = { screen.supportFragmentManager.fragments.filterIsInstance<MatchCommonDialog>().singleOrNull()?.view }
        assertTrue(host.waitUntil { prompt() != null })
        assertEquals(listOf("Not enough coins", "Recharge to keep calling", "Recharge"),
            listOf(R.id.tv_title, R.id.tv_content, R.id.tv_ok).map { prompt()!!.findViewById<TextView>(it)!!.text.toString() })
        // No call was recorded, so the refusal came before any call started.
        assertTrue(host.backend.callRecords.isEmpty())
    }
}
