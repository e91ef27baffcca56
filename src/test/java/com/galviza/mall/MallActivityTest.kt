/*
 * Runs the mall end to end against a local stub backend. Each test seeds a user with a coin
 * balance and a session token, opens the mall by its route, and buys the first frame through the
 * list's buy button and the purchase dialog. With 50 coins the recharge dialog must show and no
 * equipment is recorded. With 150 coins the success toast shows and the balance drops to 50. The
 * frame, found in the bag screen reached from the mall, must then be worn after it is selected and
 * its action button is tapped. Polls wait on the main looper for replies that arrive
 * asynchronously.
 */
package com.galviza.mall

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import testing.allFragments
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.mall.fragment.PurchaseDialogFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** An item bought in the mall lands in the bag, where it can be worn; without the coins the recharge prompt shows instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MallActivityTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server; stop() shuts
     * it down afterwards.
     */
    private val server = BackendServer().start(0)
    private val app = ApplicationProvider.getApplicationContext<BaseAPP>()

    @After
    fun stop() {
        // Runs after each test, so the server from the field initialiser is stopped and the host
        // cache is cleared before the next instance points the hosts elsewhere.
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /**
     * Hands the condition to idleUntil with a 20 ms step.
     */
    private fun waitFor(done: () -> Boolean) { idleUntil(java.time.Duration.ofMillis(20), done) }

    private fun started(): Intent {
        var intent: Intent? = null
        // The elvis keeps the first intent found, because nextStartedActivity removes the intent
        // it returns from the shadow's queue and a later poll would read null.
        waitFor { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }


    /**
     * Lists the text of every TextView under v, depth first and in child order, hidden ones
     * included. A view that is neither a group nor a TextView adds nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Opens the mall from the Me grid for a user with [coins] and taps "buy" on the first frame, then "buy" in the dialog. */
    private fun buyFirstFrame(coins: Long): Pair<MallActivity, Backend> {
        // The hosts point at this server, and both HttpClients fields are nulled, so no client
        // held from before this point is reused for the mall's requests.
        AppHosts.pointAt(server); AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        // The backend is shared with the server's threads, so it is seeded under its own lock, as
        // every later read in this class is.
        synchronized(backend) {
            backend.users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Me"; this.coins = coins }
            backend.sessions["token-u1"] = "u1"
        }
        // The sessions entry above maps this token to u1, so the app's requests act as that user.
        UserInfoService.saveToken("token-u1")
        RouteNavigator.getInstance().build("/mall_func/MallActivity").withString("from", "me").navigation(app)
        // The route records its started intent on the app's shadow. started() takes that intent,
        // and Robolectric builds the mall from it, so the mall receives the route's extras such as
        // from=me.
        val mall = Robolectric.buildActivity(MallActivity::class.java, started()).setup().get()
        // This is a lambda, not a value, because the sub-fragment and its list only appear once
        // they are attached, so each poll must look them up again.
        val list = { allFragments(mall.supportFragmentManager).filterIsInstance<MallSubFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.findViewHolderForAdapterPosition(0) != null }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buy)!!.performClick()
        waitFor { allFragments(mall.supportFragmentManager).any { it is PurchaseDialogFragment } }
        allFragments(mall.supportFragmentManager).filterIsInstance<PurchaseDialogFragment>().first().requireView().findViewById<View>(R.id.purchase)!!.performClick()
        return mall to backend
    }

    @Test
    fun withTooFewCoinsNothingIsBoughtAndTheRechargePromptShows() {
        // 50 coins is below the price: the 150-coin test ends with 50 left, so the frame costs
        // 100.
        val (_, backend) = buyFirstFrame(50)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_message) != null }
        assertEquals(app.getString(R.string.coin_quick_pop_1), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_message)!!.text.toString())
        // No equipment record means nothing was granted when the balance was short.
        assertEquals(0, synchronized(backend) { backend.equipment.size })
    }

    @Test
    fun aFrameBoughtInTheMallIsWornFromTheBag() {
        val (mall, backend) = buyFirstFrame(150)
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.success_purchase), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        // 150 coins less the 100-coin price leaves 50.
        assertEquals(50L, synchronized(backend) { backend.users["u1"]!!.coins })

        mall.findViewById<View>(R.id.mall_package)!!.performClick()
        val toBag = started() // BaseEmptyActivity hosting /backpack/BackpackFragment
        val bag = Robolectric.buildActivity(Class.forName(toBag.component!!.className).asSubclass(FragmentActivity::class.java), toBag).setup().get()
        val bagList = { allFragments(bag.supportFragmentManager).mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycle_view) }.firstOrNull() }
        // Searches the attached rows for one whose texts include the frame's name. It is a lambda
        // so that each poll rereads the list.
        val item = { bagList()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Gold frame" in texts(it) } } }
        waitFor { item() != null }
        item()!!.performClick() // selects it: the page's action button then reads "use"
        // Idles the main looper so the selection's update of the action button is applied before
        // that button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        allFragments(bag.supportFragmentManager).mapNotNull { it.view?.findViewById<View>(R.id.btn_action) }.first().performClick()
        // single() also requires exactly one equipment record. Waiting on equipped covers the
        // asynchronous request.
        waitFor { synchronized(backend) { backend.equipment.single().equipped } }
        assertEquals(true, synchronized(backend) { backend.equipment.single().equipped })
    }
}
