package com.galviza.gift.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.wallet.WalletTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.spark.apkplug.framework.FrameworkFactory
import stubs.backend.Backend

/** The home gift player over the main screen (started with the manifest's App) floats the big gifts sent in rooms. */
@RunWith(RobolectricTestRunner::class)
class HomeGiftPlayerFragmentTest {

    private val host = WalletTestHost()

    @After
    fun stop() {
        // The FrameworkFactory instance is shared by the process, so it is shut down after each
        // test, before the host stops.
        FrameworkFactory.getInstance().shutdown()
        host.stop()
    }

    @Test
    fun aBigGiftSentInARoomFloatsOverTheMainScreenWhenTheUserComesBack() {
        host.login("u1", "Me")
        UserInfoService.refreshUserInfo()
        // The main screen is built only once the refreshed user info reports u1.
        host.await { UserInfoService.getUserInfo()?.userId == "u1" }
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // single() also checks that MainActivity adds exactly one home gift player.
        val player = screen.get().supportFragmentManager.fragments.filterIsInstance<HomeGiftPlayerFragment>().single()
        val flow = player.requireView().findViewById<RecyclerView>(R.id.top_list)!!
        // Users and the gift are added while holding the backend's monitor, the lock the tests
        // also take when touching backend data.
        synchronized(host.backend) {
            host.user("u2", "Ann"); host.user("u3", "Cid")
            host.backend.giftsSent.add(Backend.GiftSent().apply {
                // Gift 1006 appears in the banner as Castle, giving "sent Castle x1 to Cid".
                fromUserId = "u2"; toUserId = "u3"; giftId = "1006"; giftNum = 1; cost = 5200; roomId = "200001"; time = System.currentTimeMillis()
            })
        }

        screen.pause().resume()
        host.await { flow.childCount > 0 }
        val banner = flow.getChildAt(0)
        assertEquals("Ann", banner.findViewById<TextView>(R.id.from_name)!!.text.toString())
        assertEquals("sent Castle x1 to Cid", banner.findViewById<TextView>(R.id.to_name)!!.text.toString())
    }
}
