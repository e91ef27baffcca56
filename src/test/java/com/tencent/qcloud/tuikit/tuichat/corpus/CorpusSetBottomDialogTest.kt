/*
 * Robolectric tests of quick-reply storage against a local BackendServer. The first test seeds
 * user a1 with a session token, opens CorpusSetBottomDialog on a bare FragmentActivity and moves
 * its pager to page 1. It taps add, fills the child CorpusEditTextBottomDialog and submits, then
 * waits for the backend's corpora entry for a1 and checks its type, text and auditStatus. The
 * second test asks DownloadUtils for a path the server is expected not to serve, and expects the
 * failure callback with no file left in the audio cache folder. Each view lookup waits with
 * idleUntil first, because shown dialogs appear only after their fragment transactions run.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** Quick replies from the chat input: a text reply added on the Text tab is kept for review. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class CorpusSetBottomDialogTest {

    /**
     * Started as the instance is built, so each test gets its own server. stop() shuts it down and
     * clears the cached hosts.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    @Test
    fun anAddedTextReplyIsKeptForReview() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        // Both clients are cleared so they are rebuilt for this server's address.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        // Under the backend's lock, user a1 is added and token-a1 is mapped to a1. The token saved
        // below then signs requests in as a1.
        synchronized(backend) {
            backend.users["a1"] = Backend.User().apply { userId = "a1"; nickName = "Ana" }
            backend.sessions["token-a1"] = "a1"
        }
        UserInfoService.saveToken("token-a1")

        // A plain FragmentActivity is enough here, since the dialog is shown through its fragment
        // manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val set = CorpusSetBottomDialog.showDialog(activity.supportFragmentManager) // as the chat input's corpus button does
        idleUntil { set.view != null }
        // Passing false moves the pager without animation. The wait below is on mIndex, which
        // follows the page change.
        set.binding.viewPager.setCurrentItem(1, false) // the Text tab
        idleUntil { set.mIndex == 1 }
        // The editor opens as a child fragment of the dialog, which is where the lookup below
        // searches.
        set.binding.addNewTv.performClick()
        var editor: CorpusEditTextBottomDialog? = null
        // The loop keeps the editor it finds so the next lines can use it once its view exists.
        idleUntil { editor = set.childFragmentManager.fragments.filterIsInstance<CorpusEditTextBottomDialog>().firstOrNull(); editor?.view != null }
        editor!!.requireView().findViewById<EditText>(R.id.edit_tv)!!.setText("Thanks for the call!")
        editor!!.requireView().findViewById<View>(R.id.add_new_tv)!!.performClick()
        // The entry comes from a network call, so the test waits on the backend itself before
        // reading it.
        idleUntil { synchronized(backend) { backend.corpora["a1"]?.isNotEmpty() == true } }
        val kept = synchronized(backend) { backend.corpora["a1"]!!.single() }
        // Type, text and auditStatus are compared in one list, so a failure shows all three at
        // once.
        assertEquals(listOf(2, "Thanks for the call!", 0), listOf(kept["type"], kept["text"], kept["auditStatus"]))
    }

    @Test
    fun aVoiceReplyTheServerNoLongerHasIsNotCachedAsAudio() {
        AppHosts.pointAt(server)
        // The audio folder inside the app cache. The last check looks for gone.m4a there.
        val dir = ApplicationProvider.getApplicationContext<BaseAPP>().cacheDir.toString() + "/audio/"
        var result: String? = null
        DownloadUtils.download("https://${server.hostAndPort()}/files/gone", dir, "gone.m4a", object : OnDownloadListener {
            override fun onDownloadSuccess(file: File?) { result = "success" }
            override fun onDownloadProgress(progress: Int) {}
            override fun onDownloadFailed(exception: Exception) { result = "failed" }
        })
        // Waits until either callback sets result.
        idleUntil { result != null }
        // Both must hold: the failure callback ran, and no gone.m4a file was left behind after the
        // failed download.
        assertEquals(listOf("failed", false), listOf(result, File(dir, "gone.m4a").exists()))
    }
}
