package app.im

import android.os.Looper
import app.api2.HttpClients
import com.galviza.audiolive.common.user.UserInfoService
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil
import testing.idleUntilAnswered
import java.time.Duration

/** App starts IM (LoginManager2 through ImManager); a user who logs in is logged in to IM with the signature the backend gives. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class ImManagerTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        idleUntilAnswered() // a request still out when the token goes is answered "not logged in", and the app would log out the next test's user on it
        UserInfoService.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /** The backend knows [id] with a session, and the app logs in with its token. */
    private fun logIn(id: String, name: String) {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            server.backend().users[id] = Backend.User().apply { userId = id; nickName = name }
            server.backend().sessions["token-$id"] = id
        }
        UserInfoService.saveToken("token-$id")
        UserInfoService.refreshUserInfo()
    }

    @Test
    fun aUserWhoLogsInIsLoggedInToIm() {
        logIn("u5", "Omar")

        val im = V2TIMManager.getInstance()
        idleUntil(Duration.ofMillis(100)) { im.loginUser == "u5" }
        assertEquals("u5", im.loginUser)
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, im.loginStatus)
    }

    @Test
    fun aUserWithoutRoleTagOrDeepLinkGivesImEmptyOnes() {
        logIn("u6", "Lina")

        val im = V2TIMManager.getInstance()
        idleUntil(Duration.ofMillis(100)) { im.loginUser == "u6" && UserInfoService.getUserInfo()?.userId == "u6" }
        // as the IM login's callback does once both are known
        ImManager.getInstance().updateUserProfile(null)
        var custom: Map<String, ByteArray>? = null
        idleUntil(Duration.ofMillis(100)) {
            im.getUsersInfo(listOf("u6"), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(t: List<V2TIMUserFullInfo>) { custom = t[0].customInfo }
                override fun onError(code: Int, desc: String?) {}
            })
            custom?.containsKey("roleTag") == true
        }
        assertEquals(listOf("", ""), listOf("roleTag", "deeplink").map { String(custom!![it]!!) })
    }
}
