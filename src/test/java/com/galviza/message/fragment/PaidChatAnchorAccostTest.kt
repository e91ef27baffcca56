package com.galviza.message.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api2.ServiceFactory
import app.api4.MateApi
import com.melnorix.user.UserTestHost
import login.UserAccountApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Under the manifest's App, users signed in through the app: greeting a paid-chat anchor from the anchor list. */
@RunWith(RobolectricTestRunner::class)
class PaidChatAnchorAccostTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    private fun rows(v: View): List<View> = when {
        v.id == R.id.tv_name && v.isShown -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The signed-in user's gender, as the profile editor saves it. */
    private fun gender(g: Int) = host.io { ServiceFactory.createApi(UserAccountApi::class.java).modifyUserInfo("{\"gender\":$g}".toRequestBody("application/json".toMediaType())) }

    @Test
    fun greetingAnAnchorIsKeptAndTheRowTurnsToHi() {
        // Bob, a man, takes calls (his mate settings), which makes him a paid-chat anchor; the list shows a woman the men.
        val bob = host.signIn("Bob").also {
            gender(1)
            host.io { ServiceFactory.createApi(MateApi::class.java).updateOncallSwitch(mapOf("isOncall" to "1")) }
        }
        val me = host.signIn("Me").also { gender(0) }
        host.signIn("Me")
        val root = host.open("/message/PaidChatAnchorRankFragment").window.decorView
        val row = { rows(root).firstOrNull { (it as TextView).text.toString() == "Bob" }?.let { var r = it; while (r.findViewById<View>(R.id.accost_svga) == null) r = r.parent as View; r } }
        assertTrue(host.await { row() != null })
        host.pause()
        row()!!.findViewById<View>(R.id.accost_svga)!!.performClick()
        assertTrue(host.await { synchronized(host.backend) { "$me>$bob" in host.backend.accosts } })
        assertTrue(host.await { row()!!.findViewById<View>(R.id.tv_hi)!!.visibility == View.VISIBLE })
    }
}
