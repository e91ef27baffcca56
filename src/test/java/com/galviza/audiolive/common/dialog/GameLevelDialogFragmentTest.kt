package com.galviza.audiolive.common.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.fragment.FunFragment
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The game center's level icon opens the game level dialog with the user's experience. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GameLevelDialogFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Opens the dialog from the game center's level icon, as user u1; gives a lookup of the dialog. */
    private fun openTheLevelDialog(): () -> GameLevelDialogFragment? {
        host.login("u1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FunFragment.newInstance()).commitNow()
        val level = { activity.window.decorView.findViewById<View>(R.id.ll_level) }
        assertTrue(host.await { level()?.visibility == View.VISIBLE })
        level()!!.performClick()
        val dialog = { all(activity.supportFragmentManager).filterIsInstance<GameLevelDialogFragment>().firstOrNull() }
        return dialog
    }

    @Test
    fun theLevelIconOpensTheLevelDialog() {
        val dialog = openTheLevelDialog()
        // a new user has no experience yet: 500 to the next level
        assertTrue(host.await { dialog()?.view?.findViewById<TextView>(R.id.tv_exp_end)?.text?.toString() == "500" })
    }

    @Test
    fun reloadingTheLevelDialogShowsTheLevelAgain() {
        val dialog = openTheLevelDialog()
        val expEnd = { dialog()?.view?.findViewById<TextView>(R.id.tv_exp_end) }
        assertTrue(host.await { expEnd()?.text?.toString() == "500" })
        expEnd()!!.text = ""
        // as the load service's retry does: the level info comes a second time
        dialog()!!.onReload(null)
        assertTrue(host.await { expEnd()?.text?.toString() == "500" })
    }
}
