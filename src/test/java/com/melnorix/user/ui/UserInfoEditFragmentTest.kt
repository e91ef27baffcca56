/*
 * Covers the profile editor and the bio editor. The first test seeds u1 both on the backend and in
 * the local user info, opens the editor and changes only the nickname. Save must stay disabled
 * until the text changes, then write the nickname to the backend, close the editor and leave the
 * birthday as it was. The second test opens the bio editor and destroys it at once.
 */
package com.melnorix.user.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.melnorix.user.UserTestHost
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UserInfoEditFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun aNewNicknameIsSavedToTheServerAndTheEditorCloses() {
        host.login("u1").apply { nickName = "Alice"; gender = 1; birthDayMillis = 946728000000 } // 2000-01-01 12:00 UTC
        // Fills the local user info with the same values as the backend record before the editor
        // opens; here the birthday is held as a millisecond string.
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "u1"; nickName = "Alice"; gender = 1; birthday = "946728000000" })

        // As the Me header's edit entry opens it.
        val activity = host.open("/user/UserInfoEditV2Fragment")
        val root = activity.window.decorView
        assertEquals("01/01/2000", root.findViewById<TextView>(R.id.tv_birthday)!!.text.toString())
        assertEquals(host.app.getString(R.string.user_male), root.findViewById<TextView>(R.id.tv_gender)!!.text.toString())
        val save = root.findViewById<View>(R.id.btn_next)!!
        assertFalse(save.isEnabled)

        root.findViewById<EditText>(R.id.tv_name)!!.setText("Alicia")
        // Lets the text change reach the editor before checking whether Save is enabled.
        host.idle()
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(host.await { synchronized(host.backend) { host.backend.users["u1"]!!.nickName == "Alicia" } })
        assertTrue(host.await { activity.isFinishing })
        // Saving the name must leave the stored birthday unchanged.
        assertEquals(946728000000, synchronized(host.backend) { host.backend.users["u1"]!!.birthDayMillis })
    }

    @Test
    fun leavingTheBioEditorAtOnceDoesNotCrash() {
        host.login("u1")
        // As the bio row opens it; the user backs out before the keyboard's 300 ms delay.
        val intent = Intent(host.app, EmptyHolderActivity::class.java).putExtra("routerStr", "/user/EditTextFragment").putExtra("oldText", "hi")
        // setup() takes the activity through create, start and resume, so the editor's delayed
        // work is already queued before teardown begins.
        val editor = Robolectric.buildActivity(EmptyHolderActivity::class.java, intent).setup()
        host.idle()
        // This test has no assertion: it passes when the teardown and the host.pause() after it
        // throw nothing.
        editor.pause().stop().destroy()
        host.pause()
    }
}
