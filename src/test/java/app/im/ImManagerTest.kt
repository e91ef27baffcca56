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
import java.time.Duration

/** App starts IM (LoginManager2 through ImManager); a user who logs in is logged in to IM with the signature the backend gives. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class ImManagerTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        UserInfoService.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    @Test
    fun aUserWhoLogsInIsLoggedInToIm() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            server.backend().users["u5"] = Backend.User().apply { userId = "u5"; nickName = "Omar" }
            server.backend().sessions["token-u5"] = "u5"
        }
        UserInfoService.saveToken("token-u5")
        UserInfoService.refreshUserInfo()

        val im = V2TIMManager.getInstance()
        idleUntil(Duration.ofMillis(100)) { im.loginUser == "u5" }
        assertEquals("u5", im.loginUser)
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, im.loginStatus)
    }

    @Test
    fun aUserWithoutRoleTagOrDeepLinkGivesImEmptyOnes() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            server.backend().users["u6"] = Backend.User().apply { userId = "u6"; nickName = "Lina" }
            server.backend().sessions["token-u6"] = "u6"
        }
        UserInfoService.saveToken("token-u6")
        UserInfoService.refreshUserInfo()

        val im = V2TIMManager.getInstance()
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
