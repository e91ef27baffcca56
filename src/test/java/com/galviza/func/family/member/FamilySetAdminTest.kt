/*
 * Runs the admin-promotion flow under the manifest's own Application. Carol creates Lions through
 * the family API, Ann signs in and joins it, and Carol signs in again so the screens are driven as
 * the captain. From the family home the test opens the member list and selects its last tab. It
 * taps Ann's row, picks the set-admin option in the latest dialog, and waits for Ann's role in the
 * backend to become admin. shown finds shown TextViews by a predicate, and tap clicks the nearest
 * view with a click listener.
 */
package com.galviza.func.family.member

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.func.family.ui.FamilyMainActivity
import com.google.gson.JsonObject
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import family.api.FamilyApi
import family.model.CreateParam
import app.api2.ServiceFactory
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** Under the manifest's App, the captain makes a member an admin from the family's member list. */
@RunWith(RobolectricTestRunner::class)
class FamilySetAdminTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    private fun shown(v: View, match: (TextView) -> Boolean): List<TextView> = when {
        v is TextView && v.isShown && match(v) -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it), match) }
        else -> emptyList()
    }

    private fun tap(v: View) {
        var row = v
        // Starts with the view itself, so a label that has its own listener is clicked directly;
        // otherwise it climbs parent by parent.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun theCaptainSetsAMemberAsAdminFromTheMemberList() {
        host.signIn("Carol")
        // The create call's body is the new family id. It is used as the backend map key and, as a
        // string, as the join property and the intent extra.
        val familyId = host.io { ServiceFactory.createApi(FamilyApi::class.java).create(CreateParam(name = "Lions")) }.body!!
        // signIn's result is used below as Ann's key in the family's members map.
        val ann = host.signIn("Ann")
        host.io { ServiceFactory.createApi(FamilyApi::class.java).join(JsonObject().apply { addProperty("familyId", familyId.toString()) }) }
        host.signIn("Carol")

        val home = Robolectric.buildActivity(FamilyMainActivity::class.java, Intent().putExtra("family_id", familyId.toString())).setup().get()
        assertTrue(host.await { shown(home.window.decorView) { it.text.toString() == "Lions" }.isNotEmpty() })
        home.binding.llMember.performClick()
        val root = host.started(BaseEmptyActivity::class.java).window.decorView
        // The captain's list opens on the inactive members; the whole family is the last tab.
        root.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!.run { getTabAt(tabCount - 1)!!.select() }
        assertTrue(host.await { shown(root) { it.id == R.id.tv_name && it.text.toString() == "Ann" }.isNotEmpty() })
        tap(shown(root) { it.id == R.id.tv_name && it.text.toString() == "Ann" }.first())

        val setAdmin = host.app.getString(R.string.family_set_admin)
        var option: TextView? = null
        assertTrue(host.await {
            // Looks in the most recently shown dialog, because tapping the member opens a dialog
            // rather than a new activity.
            option = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> shown(d) { it.text.toString() == setAdmin }.firstOrNull() }
            option != null
        })
        tap(option!!)
        assertTrue(host.await { synchronized(host.backend) { host.backend.families[familyId]!!.members[ann] == Backend.ROLE_ADMIN } })
    }
}
