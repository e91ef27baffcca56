package com.galviza.gift.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** Job 232: the gift panel as a private chat opens it (one receiver) sends the chosen gift and shows the new balance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GiftListDialogFragmentTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private fun waitFor(done: () -> Boolean) {
        idleUntil(done = done)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** As TUIC2CChatBaseFragment opens it for a peer: the peer set as the shared target user first. */
    private fun open(coins: Long): Pair<BottomSheetDialogFragment, Backend> {
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        synchronized(backend) {
            backend.users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me"; this.coins = coins }
            backend.users["u2"] = Backend.User().apply { userId = "u2"; nickName = "Peer" }
            backend.sessions["token-u1"] = "u1"
        }
        UserInfoService.saveToken("token-u1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[UserListViewModel::class.java].targetUser.value = UserInfo().apply { userId = "u2"; nickName = "Peer" }
        val dialog = RouteNavigator.getInstance().build("/gift_func/GiftListDialogFragment")
            .withInt("ARG_GIFT_TYPE", 1).withInt("businessSource", 3).withString("refer", "im_message")
            .withString("personId", "u2").navigation() as BottomSheetDialogFragment
        dialog.show(activity.supportFragmentManager, "giftList")
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { balance(dialog) == coins.toString() && ViewModelProvider(activity)[GiftDialogViewModel::class.java].selectedGift.value != null }
        return dialog to backend
    }

    private fun balance(dialog: BottomSheetDialogFragment) = dialog.requireDialog().findViewById<TextView>(R.id.balance_coin)!!.text.toString()

    @Test
    fun aPrivateChatGiftGoesToThePeerAndTheBalanceDrops() {
        val (dialog, backend) = open(100)
        dialog.requireDialog().findViewById<TextView>(R.id.send)!!.performClick()
        waitFor { balance(dialog) == "99" }
        val sent = synchronized(backend) { backend.giftsSent.single() }
        assertEquals(listOf("u1", "u2", "1001", 1), listOf(sent.fromUserId, sent.toUserId, sent.giftId, sent.giftNum))
        assertEquals("99", balance(dialog))
    }

    @Test
    fun withTooFewCoinsNothingIsSentAndTheRechargePromptShows() {
        val (dialog, backend) = open(0)
        dialog.requireDialog().findViewById<TextView>(R.id.send)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(dialog.getString(R.string.coin_quick_pop_1), prompt.findViewById<TextView>(R.id.dialog_message)!!.text.toString())
        assertEquals(0, synchronized(backend) { backend.giftsSent.size })
    }
}
