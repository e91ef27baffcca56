/*
 * Drives the family invite flow through real routing. openInvitePage seeds a captain and a friend
 * under the backend lock and saves the captain's token. It then routes to the family home, builds
 * each started activity from its intent, and taps the invite entry to open the invite page. find
 * walks the view tree depth first for a shown TextView with the given text. started waits for the
 * next started activity's intent. Both tests reset the fast-click time before their first tap,
 * because the tap on the home entry came just before.
 */
package com.galviza.func.family.invite

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.family.ui.FamilyMainActivity
import com.soldaren.melnorix.R
import common.FastClickChecker
import com.galviza.func.SocialTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.Backend

/** Inviting friends from the family home: the invite page lists friends in no family; inviting one marks the row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FamilyRecentContactsFragmentTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    private fun find(v: View, text: String): TextView? = when {
        // Only views that are shown can match, and the first match in child order is returned.
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun started(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var intent: Intent? = null
        // The elvis keeps an intent once it is found, so later checks do not take a second one off
        // the started-activity queue.
        host.until { intent = intent ?: app.nextStartedActivity; intent != null }
        return intent!!
    }

    private val backend get() = host.backend

    /** Captain c1 of family 3001 with friend f2 (in no family) opens the invite page from the family home. */
    private fun openInvitePage(): BaseEmptyActivity {
        synchronized(backend) {
            backend.users["c1"] = Backend.User().apply { userId = "c1"; nickName = "Carl" }
            backend.users["f2"] = Backend.User().apply { userId = "f2"; nickName = "Fay" }
            // One entry in each order, so f2 counts as c1's friend.
            backend.follows.addAll(listOf("c1>f2", "f2>c1"))
            backend.sessions["token-c1"] = "c1"
            // c1 is the only member, as captain, and f2 belongs to no family; that is what puts f2
            // on the invite list.
            backend.families[3001L] = Backend.Family().apply { familyId = 3001; viewId = "3001"; name = "Lions"; chatGroupId = "family_3001"; members["c1"] = Backend.ROLE_CAPTAIN }
        }
        UserInfoService.saveToken("token-c1")
        RouteNavigator.build("/family_func/FamilyMainActivity").withString("family_id", "3001").navigation(ApplicationProvider.getApplicationContext())
        val home = Robolectric.buildActivity(FamilyMainActivity::class.java, started()).setup().get()
        host.until { home.findViewById<View>(R.id.ll_invite)?.isShown == true }
        home.findViewById<View>(R.id.ll_invite)!!.performClick()
        // The invite entry's tap starts a BaseEmptyActivity, which is built here from the intent
        // it queued.
        return Robolectric.buildActivity(BaseEmptyActivity::class.java, started()).setup().get()
    }

    /**
     * Uses reflection to set the private lastClickTime on the FastClickChecker object to 0, so the
     * next tap is not treated as coming too soon after the last one.
     */
    private fun noEarlierTap() = FastClickChecker::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickChecker, 0L)

    @Test
    fun aFriendInNoFamilyIsInvited() {
        val root = openInvitePage().window.decorView
        host.until { find(root, "Fay") != null }
        noEarlierTap() // the home's tap a moment ago
        (find(root, "Fay")!!.parent as View).findViewById<TextView>(R.id.tv_invite)!!.performClick()
        // Waits until the backend records f2 as invited to family 3001, read under the backend
        // lock, before checking the button.
        host.until { synchronized(backend) { backend.familyInvites[3001L]?.contains("f2") == true } }
        // The row is looked up again on each call, so the check sees whatever view the list shows
        // now.
        val shown = { (find(root, "Fay")!!.parent as View).findViewById<TextView>(R.id.tv_invite)!! } // the row as redrawn
        host.until { !shown().isEnabled }
        // The invite set for the family holds f2 and nothing else.
        assertEquals(setOf("f2"), synchronized(backend) { backend.familyInvites[3001L] })
        assertFalse(shown().isEnabled)
    }

    @Test
    fun theSearchPageFindsAFriendByName() {
        val invitePage = openInvitePage()
        noEarlierTap()
        // right_icon opens the search page as another started BaseEmptyActivity.
        invitePage.findViewById<View>(R.id.right_icon)!!.performClick()
        val search = Robolectric.buildActivity(BaseEmptyActivity::class.java, started()).setup().get()
        // The test expects the lowercase query "fa" to find "Fay", so the lookup is not an exact,
        // case-sensitive name match.
        search.findViewById<EditText>(R.id.search_input)!!.setText("fa")
        search.findViewById<View>(R.id.search_icon)!!.performClick()
        host.until { find(search.window.decorView, "Fay") != null }
        assertNotNull(find(search.window.decorView, "Fay"))
    }
}
