package com.melnorix.user.ui.mate

import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.service.MateService
import com.galviza.audiolive.common.user.UserInfoService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MateServiceImplTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts() // so a later test's server is not shadowed by this one's host
    }

    @Test
    fun aMateWithoutTheOverlayPermissionIsTakenOffCall() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        // An earlier test's request built the shared clients before this JVM trusted the stand-in.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        synchronized(backend) {
            backend.users["m1"] = Backend.User().apply { userId = "m1"; nickName = "Mate" }
            backend.sessions["token-m1"] = "m1"
            backend.mates["m1"] = Backend.MateState().apply { onCallState = 1 }
        }
        UserInfoService.saveToken("token-m1")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "m1"; isMater = 1 })

        // As the 1v1 call manager asks once the user info arrives; Robolectric grants no overlay permission.
        ServiceRouter.findService(MateService::class.java)!!.closeOnCallIfNoPermission()
        idleUntil { synchronized(backend) { backend.mates["m1"]!!.onCallState } != 1 }
        assertEquals(0, synchronized(backend) { backend.mates["m1"]!!.onCallState })
    }
}
