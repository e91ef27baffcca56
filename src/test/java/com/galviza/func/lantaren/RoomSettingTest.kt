/*
 * Drives the room settings screen like a user: it taps a row, sets up the screen that row starts,
 * then edits or picks a value. Each test then checks what the backend stored or what the screen
 * shows. RoomSettingActivity is started from a plain activity, and its intent is taken with
 * host.nextStarted(). Each editor or picker is then set up from the next started intent, so the
 * order is always: start, build, tap, build the next screen. The last test checks that a user who
 * does not own the room sees no room rows.
 */
package com.galviza.func.lantaren

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.appcompat.app.AppCompatActivity
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.BaseAPP
import com.galviza.func.lantaren.ui.setting.RoomSettingActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.google.android.material.tabs.TabLayout
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMainFragment
import com.galviza.func.lantaren.ui.setting.RoomBagFragment
import com.galviza.func.backpack.list.BackpackListFragment
import androidx.recyclerview.widget.RecyclerView
import app.lantaren.LantaRenManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Room settings and the name editor they open. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class) // BaseAPP sets up the load-state pages the bag list shows
class RoomSettingTest {

    /**
     * A guest who owns one room, created fresh in the backend for each test.
     */
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /**
     * A bare activity that only serves as the caller of RoomSettingActivity.start; no room screen
     * is built.
     */
    private fun roomScreen() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * The rows of the first settings container, in layout order; the name, background and theme
     * rows are looked up here by title.
     */
    private fun rows(activity: RoomSettingActivity) = activity.findViewById<ViewGroup>(R.id.ll_container1)!!.children.toList()

    @Test
    fun theOwnerRenamesTheRoomFromItsSettings() {
        // The settings intent is not run by this call; the next line takes it and builds the
        // screen from it.
        RoomSettingActivity.start(roomScreen(), host.room, null)
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        // The row is found by its title text, so the test does not depend on where the row sits.
        val nameRow = rows(settings).first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.room_name) }
        nameRow.performClick()

        // The name editor opens as its own BaseEmptyActivity, started by the row's click.
        val editor = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        // The editor is a page the screen adds after setup, so its field can be missing at first.
        assertTrue(host.waitUntil { editor.findViewById<EditText>(R.id.et_content) != null }) // the editor is a page the screen adds
        val content = editor.findViewById<EditText>(R.id.et_content)!!
        // The editor opens already holding the room's current name from the backend.
        assertEquals(host.room!!.roomName, content.text.toString())
        content.setText("Quiet corner")
        // "Quiet corner" is 12 characters, so the counter reads 12 of 30.
        assertEquals("12/30", editor.findViewById<TextView>(R.id.tv_num_tip)!!.text.toString())
        editor.findViewById<View>(R.id.btn_next)!!.performClick()
        // Saving finishes the editor once the backend has answered, so the stored name is read
        // only after that.
        assertTrue(host.waitUntil { editor.isFinishing })
        assertEquals("Quiet corner", host.backend.rooms[host.room.roomSystemId]!!.name)
    }

    @Test
    fun theOwnersRenameShowsInHerRoomsTitle() {
        // Unlike the other tests, this one opens the real room screen and reaches settings through
        // its gear icon.
        val room = host.openRoom("popular")
        host.waitUntil { room.lantaRenViewModel.roomInfoLive.value != null }
        room.binding.settingsIcon.performClick()
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        rows(settings).first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.room_name) }.performClick()
        val editor = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        editor.findViewById<EditText>(R.id.et_content)!!.setText("Quiet corner")
        editor.findViewById<View>(R.id.btn_next)!!.performClick()
        assertTrue(host.waitUntil { editor.isFinishing })
        // The room screen still open under the editor shows the new name without being rebuilt.
        assertEquals("Quiet corner", room.binding.nameText.text.toString())
    }

    @Test
    fun theOwnerSwitchesTheRoomType() {
        // Set by hand because here no room screen is open to set it.
        LantaRenManager.getInstance().roomInfo = host.room // as the room screen keeps its room
        RoomSettingActivity.start(roomScreen(), host.room, null)
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        // The type row sits in the third container, not in the rows that rows() reads.
        val typeRow = settings.findViewById<ViewGroup>(R.id.ll_container3)!!.children
            .first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.type_of_room) }
        typeRow.performClick()

        val types = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        val list = types.findViewById<RecyclerView>(R.id.recycle_view)!!
        val save = types.findViewById<View>(R.id.btn_next)!!
        val chatRow = { list.children.firstOrNull { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.room_type2) } }
        // The type rows come from a load, so the test waits for the row titled room_type2 to be
        // bound.
        assertTrue(host.waitUntil { chatRow() != null })
        // Saving stays disabled until a type is picked; picking the row enables it.
        assertFalse(save.isEnabled)
        val chat = chatRow()!!
        chat.performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(host.waitUntil { types.isFinishing })
        // The backend records the chosen type as 2.
        assertEquals(2, host.backend.roomTypes[host.room!!.roomSystemId])
    }

    @Test
    fun theOwnerPutsTheMicOnInvitationOnly() {
        RoomSettingActivity.start(roomScreen(), host.room, null)
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        // The mic permission row is also in the third container.
        settings.findViewById<ViewGroup>(R.id.ll_container3)!!.children
            .first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.permission_to_take_the_mic) }.performClick()
        val choices = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        val list = choices.findViewById<RecyclerView>(R.id.recycle_view)!!
        // The choices are loaded, so the test waits for all three rows before picking one.
        host.waitUntil { list.childCount == 3 }
        list.children.first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.only_invitation) }.performClick()
        // Picking a choice saves it and closes the screen with no separate save button.
        assertTrue(host.waitUntil { choices.isFinishing })
        // The backend stores the choice as 3.
        assertEquals(3, host.backend.rooms[host.room!!.roomSystemId]!!.takeMicPermission)
    }

    @Test
    fun theBackgroundRowOpensTheRoomBagOnItsBackgrounds() {
        RoomSettingActivity.start(roomScreen(), host.room, null)
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        rows(settings).first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.room_background) }.performClick()

        val bag = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        host.waitUntil { true }
        // single() fails if the bag page was never added, or was added more than once.
        val page = bag.supportFragmentManager.fragments.filterIsInstance<RoomBagFragment>().single()
        val items = page.childFragmentManager.fragments.single()
        assertTrue(items is BackpackListFragment)
        // The tagType argument of the bag's list must be 15.
        assertEquals(15, items.requireArguments().getInt("tagType"))
    }

    @Test
    fun theThemeRowOpensTheRoomsThemesOnThreeTabs() {
        RoomSettingActivity.start(roomScreen(), host.room, null)
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        rows(settings).first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.theme) }.performClick()

        // The controller is kept so the screen can be torn down at the end of the test.
        val screen = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup()
        val themes = screen.get()
        assertEquals(3, themes.findViewById<TabLayout>(R.id.tab_layout)!!.tabCount) // popular, custom, mine
        val page = themes.supportFragmentManager.fragments.filterIsInstance<RoomThemeMainFragment>().single()
        // The room id reaches the themes page as a string argument.
        assertEquals(host.room!!.roomSystemId.toString(), page.requireArguments().getString(RoomThemeMainFragment.ARG_ROOM_ID))
        // The popular tab's load may answer after the test; a closed screen no longer observes it.
        screen.pause().stop().destroy()
    }

    @Test
    fun aVisitorWhoIsNeitherOwnerNorAdminSeesNoRoomRows() {
        // Changing the room's owner before the screen starts makes the host neither owner nor
        // admin.
        host.room!!.homeownerId = "someone-else"
        RoomSettingActivity.start(roomScreen(), host.room, null)
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        // Neither owner nor admin: the first container holds no rows at all.
        assertEquals(0, rows(settings).size)
    }
}
