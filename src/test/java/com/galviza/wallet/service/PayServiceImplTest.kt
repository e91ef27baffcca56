/*
 * Checks that the wallet model another module obtains through PayService reads the balance from
 * the server. The test seeds u1 with 777 coins and a session token, points the app at the local
 * backend, resolves PayService through ServiceRouter and asks it for a factory. The factory feeds
 * a ViewModelProvider scoped to a bare activity. refreshBalance then loads the account, which the
 * test polls until it is set.
 */
package com.galviza.wallet.service

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.api2.HttpClients
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.PayService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.wallet.viewmodel.WalletViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** Another module gets a wallet model through the pay provider and refreshes the balance with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class PayServiceImplTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    @Test
    fun theProvidedModelRefreshesTheBalance() {
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            server.backend().users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me"; coins = 777 }
            server.backend().sessions["token-u1"] = "u1"
        }
        UserInfoService.saveToken("token-u1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // !! fails the test if no PayService is registered.
        val factory = ServiceRouter.findService(PayService::class.java)!!.getWalletViewModel("RoomPage", "room", "u1")
        // ViewModelProvider keys the model by class within the activity, so a later lookup in that
        // activity returns this same instance.
        val model = ViewModelProvider(activity, factory)[WalletViewModel::class.java]
        model.refreshBalance(false)
        // account stays null until the server's answer arrives.
        idleUntil { model.account.value != null }
        // 777 is the coin count seeded for u1.
        assertEquals(777L, model.account.value!!.coinsBalance)
    }
}
