/*
 * Follows a share call from a page all the way back. The bridge URL opens TransparentActivity,
 * which shows the share sheet. A tap on one sheet entry sends a result that is loaded back into
 * the same web view. The activity, the sheet and the web view must all be live in one test, since
 * the answer travels from the sheet to the page.
 */
package app.webbridge

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.base.TransparentActivity
import com.galviza.audiolive.common.fragment.WebViewFragment
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleUntil

/** A page calls AFJsApi.share: the share sheet opens over the transparent host, and the entry tapped is handed back to the page. */
@RunWith(RobolectricTestRunner::class)
class ShareResultToPageTest {

    @Test
    fun aPagesShareGetsTheChosenEntrysResultBack() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewFragment.create("https://example.org/event", null)
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val web: WebView = fragment.requireView().findViewById(com.galviza.audiolive.common.R.id.webview)!!

        // The params are the JSON {"text":"Join my room"}, URL-encoded so its quotes and spaces
        // survive inside the query.
        val p = Uri.encode("{\"text\":\"Join my room\"}")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "ldjsbridge://share/share?p=$p#7"))
        var opened: Intent? = null
        idleUntil { opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity; opened != null }
        assertEquals(TransparentActivity::class.java.name, opened!!.component?.className)
        val host = Robolectric.buildActivity(TransparentActivity::class.java, opened).setup().get()
        // The cast fails if the "shareDialog" fragment is not a DialogFragment.
        val sheet = host.supportFragmentManager.findFragmentByTag("shareDialog") as DialogFragment
        val entries: RecyclerView = sheet.dialog!!.findViewById(R.id.rv_second)!!
        // RecyclerView creates no view holders until it is measured and laid out. The 1000 by 200
        // bounds make room for at least the second entry.
        entries.measure(0, 0); entries.layout(0, 0, 1000, 200)

        // Position 1 is the second adapter entry; the lookup returns null, and !! fails, if that
        // row was not laid out.
        entries.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // "Copy link"
        shadowOf(Looper.getMainLooper()).idle()
        val answer = shadowOf(web).lastLoadedUrl
        // The page gets an answer containing "success" once the entry's action has run.
        assertTrue(answer, answer.contains("success"))
    }
}
