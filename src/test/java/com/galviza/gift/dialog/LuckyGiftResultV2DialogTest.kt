package com.galviza.gift.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.wallet.WalletTestHost
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouteNavigator

/** Job 237: a lucky gift sent from the gift panel (as a private chat opens it) shows its win, and the panel's "?" the rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class LuckyGiftResultV2DialogTest {

    private val host = WalletTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aLuckyGiftShowsItsWinAndTheRulesExplainIt() {
        host.login("u1", "Me", coins = 100)
        host.user("u2", "Peer")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[UserListViewModel::class.java].targetUser.value = UserInfo().apply { userId = "u2"; nickName = "Peer" }
        val panel = RouteNavigator.getInstance().build("/gift_func/GiftListDialogFragment")
            .withInt("ARG_GIFT_TYPE", 1).withInt("businessSource", 3).withString("refer", "im_message")
            .withString("personId", "u2").navigation() as BottomSheetDialogFragment
        panel.show(activity.supportFragmentManager, "giftList")
        host.idle()
        val selected = ViewModelProvider(activity)[GiftDialogViewModel::class.java].selectedGift
        host.await { selected.value != null }
        panel.requireDialog().findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, false) // the Lucky tab
        host.await { selected.value?.purchaseId == "2001" }

        panel.requireDialog().findViewById<View>(R.id.send)!!.performClick()
        var result: LuckyGiftResultV2Dialog? = null
        host.await { result = activity.supportFragmentManager.findFragmentByTag("lucky_gift_result") as LuckyGiftResultV2Dialog?; result?.view != null }
        assertEquals("+5", result!!.requireView().findViewById<TextView>(R.id.tv_coin)!!.text.toString())
        assertEquals(95L, synchronized(host.backend) { host.backend.users["u1"]!!.coins })

        panel.requireDialog().findViewById<View>(R.id.qs_icon)!!.performClick()
        var rules: LuckyGiftRuleDialogFragment? = null
        host.await { rules = panel.childFragmentManager.fragments.filterIsInstance<LuckyGiftRuleDialogFragment>().firstOrNull(); rules?.view?.findViewById<TextView>(R.id.title1)?.text?.isNotEmpty() == true }
        assertEquals("Every lucky gift you send wins back half of its price in coins.", rules!!.requireView().findViewById<TextView>(R.id.title2)!!.text.toString())
    }
}
