/*
 * Opens PhotoEditActivity through its ARouter route with two photos seeded for u1. It then deletes
 * the first from the option dialog and checks that both the grid and the backend's list lose it.
 * The route only records a started intent, so the test builds the activity from that intent
 * itself.
 */
package com.melnorix.user.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class PhotoEditActivityTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun deletingAPhotoRemovesItFromTheServersWallAndTheGrid() {
        host.login("u1")
        synchronized(host.backend) {
            // Seeds photos with ids 1 and 2; after the first is deleted only id 2 may remain.
            for (i in 1L..2L) host.backend.photosOf("u1").add(mutableMapOf("id" to i, "url" to "https://localhost/p$i.png", "auditStatus" to 1))
        }

        // As the profile cover's "replace" opens it.
        ARouter.getInstance().build("/user_func/PhotoEditActivity").navigation()
        var intent: Intent? = null
        assertTrue(host.await { intent = shadowOf(host.app).nextStartedActivity; intent != null })
        val activity = Robolectric.buildActivity(PhotoEditActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.list)!!
        assertTrue(host.await { grid.childCount == 3 }) // two photos and the add tile

        // Tapping the first tile, photo 1, opens the options dialog searched below.
        grid.getChildAt(0).performClick()
        host.idle()
        val options = ArrayList<View>()
        // Finds the delete option in the latest dialog by its label text; single() fails if the
        // label is missing or appears twice.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(options, host.app.getString(R.string.user_photo_delete), View.FIND_VIEWS_WITH_TEXT)
        // The matched view may be a label with no listener of its own, so the walk goes up through
        // its parents to the first one that has a click listener.
        generateSequence(options.single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() // the option
        // Three tiles drop to two: the remaining photo plus the add tile.
        assertTrue(host.await { grid.childCount == 2 })
        // Read under the backend lock; the list of ids must be exactly 2.
        assertEquals(listOf(2L), synchronized(host.backend) { host.backend.photosOf("u1").map { it["id"] } })
    }
}
