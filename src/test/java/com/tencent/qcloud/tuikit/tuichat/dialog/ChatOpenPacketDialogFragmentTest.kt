package com.tencent.qcloud.tuikit.tuichat.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import common.FastClickChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** A red packet in the family group chat (job 200): tapping its message opens it, and claiming shows the coins won. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ChatOpenPacketDialogFragmentTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private val backend get() = server.backend()

    private fun field(o: Any, name: String): Any = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    private fun <T> find(f: List<Fragment>, type: Class<T>): T? = f.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager.fragments, type) }

    /** c1 opens family 3001's group chat, where s2's 300-coin packet for 3 (already [claimed] so) is posted, and taps it. */
    private fun tapPacketInFamilyChat(claimed: Map<String, Long>): TUIGroupChatActivity {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(backend) {
            backend.users["c1"] = Backend.User().apply { userId = "c1"; nickName = "Carl" }
            backend.sessions["token-c1"] = "c1"
            backend.families[3001L] = Backend.Family().apply { familyId = 3001; viewId = "3001"; name = "Lions"; chatGroupId = "family_3001"; members["c1"] = Backend.ROLE_MEMBER; members["s2"] = Backend.ROLE_CAPTAIN }
            backend.packets["7001"] = Backend.Packet().apply { redId = "7001"; fromUserId = "s2"; coins = 300; num = 3; type = 1; claims.putAll(claimed) } // s2 sent it
        }
        UserInfoService.saveToken("token-c1")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "c1"; nickName = "Carl" })

        // the server's packet message in the family group, and the group's family id (its custom info)
        val im = V2TIMManager.getInstance()
        im.initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        im.login("s2", "sig", null)
        im.createGroup("Public", "family_3001", "Lions", null)
        im.login("c1", "sig", null)
        im.joinGroup("family_3001", null, null)
        im.login("s2", "sig", null)
        val json = """{"type":"ROOM_RED_PACKAGE","redPackageInfo":{"redId":"7001","redType":1,"redMessage":"Lucky day","totalNum":3}}"""
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray()), null, "family_3001", 0, false, null, null)
        @Suppress("UNCHECKED_CAST")
        val custom = field(field((field(im, "store").let { field(it, "groups") } as Map<String, Any>)["family_3001"]!!, "info"), "customInfo") as MutableMap<String, ByteArray>
        custom["familyId"] = "3001".toByteArray()
        im.login("c1", "sig", null)
        shadowOf(Looper.getMainLooper()).idle()

        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        RouteNavigator.getInstance().build("/tuichat/TUIGroupChatActivity").withInt("chatType", 2).withString("chatId", "family_3001").navigation(context)
        var intent: Intent? = null
        idleUntil { intent = intent ?: shadowOf(context).nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(TUIGroupChatActivity::class.java, intent).setup().get()
        idleUntil { activity.findViewById<View>(R.id.tv_total_count)?.isShown == true }
        generateSequence(activity.findViewById<View>(R.id.tv_total_count)!!) { it.parent as? View }.first { it.id == R.id.msg_content_fl }.performClick() // the bubble takes the tap
        return activity
    }

    @Test
    fun tappingAPacketMessageClaimsItsCoins() {
        val activity = tapPacketInFamilyChat(emptyMap())
        var dialog: ChatOpenPacketDialogFragment? = null
        idleUntil { dialog = find(activity.supportFragmentManager.fragments, ChatOpenPacketDialogFragment::class.java); dialog?.view != null }
        FastClickChecker::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickChecker, 0L) // the row's tap a moment ago
        dialog!!.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        val count = dialog!!.requireView().findViewById<TextView>(R.id.tv_re_count)!!
        idleUntil { count.text.toString() == "100" }
        assertEquals("100", count.text.toString())
        assertEquals(100L, synchronized(backend) { backend.packets["7001"]!!.claims["c1"] })
    }

    @Test
    fun aPacketAlreadyClaimedOpensItsDetails() {
        val activity = tapPacketInFamilyChat(mapOf("c1" to 100L))
        var sheet: ChatPacketDetailBottomSheetDialogFragment? = null
        val left = { sheet?.view?.findViewById<TextView>(R.id.tv_sub_title)?.text.toString() }
        idleUntil { sheet = find(activity.supportFragmentManager.fragments, ChatPacketDetailBottomSheetDialogFragment::class.java); left().endsWith(":2/3") }
        assertTrue(left(), left().endsWith(":2/3")) // two of three left
        assertEquals(null, find(activity.supportFragmentManager.fragments, ChatOpenPacketDialogFragment::class.java))
    }
}
