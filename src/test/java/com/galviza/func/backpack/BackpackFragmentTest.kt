package com.galviza.func.backpack

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api2.ServiceFactory
import app.mall.api.MallEquipmentApi
import com.galviza.wallet.WalletTestHost
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteNavigator
import testing.allFragments

/** The bag, opened as the Me grid opens it, lays its items out side by side, each with its name under its picture. */
@RunWith(RobolectricTestRunner::class)
class BackpackFragmentTest {
    private val host = WalletTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun twoFramesStandSideBySideWithTheirNamesUnderTheirPictures() {
        host.login("u1", "Me", coins = 1000)
        // two frames bought in the mall, as its buy dialog asks the server
        runBlocking(Dispatchers.IO) {
            for (id in listOf("frame_gold", "frame_rose")) ServiceFactory.createApi(MallEquipmentApi::class.java).buyEquipment(mapOf("productId" to id))
        }
        val app = RuntimeEnvironment.getApplication()
        RouteNavigator.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/backpack/BackpackFragment").navigation(app)
        var intent: Intent? = null
        host.await { intent = shadowOf(app).nextStartedActivity; intent != null }
        val bag = Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(FragmentActivity::class.java), intent).setup().get()
        // item cards only (the "None" and "Store" cards beside them are labelled too, and have no action button)
        val list = { allFragments(bag.supportFragmentManager).mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycle_view) }.firstOrNull() }
        val items = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.filter { it.findViewById<View>(R.id.iv_play) != null && it.findViewById<android.widget.TextView>(R.id.tv_name)?.text?.isNotEmpty() == true } }.orEmpty() }
        host.await { items().size == 2 }
        val (first, second) = items()
        assertTrue("${first.left} ${second.left}", second.left > first.left)
        for (row in listOf(first, second)) assertTrue(row.findViewById<View>(R.id.tv_name)!!.top >= row.findViewById<View>(R.id.iv_pic)!!.bottom)
    }
}
