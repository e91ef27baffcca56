/*
 * Robolectric tests of how UI-bus URLs are routed into the web container. The open helper restarts
 * the plugin framework, asks the UIBusService from ServiceLocator to open a URL, and returns the
 * intent recorded as started. The tests build the named activity from that intent and read the
 * WebView's last loaded URL from its shadow. Query flags choose the target: a plain or useTitle
 * URL goes to WebViewActivity, isDialog=1 to DialogWebViewActivity, and useSystemBrowser=true
 * gives an ACTION_VIEW intent with no component. The last test passes a two-URI chooser result to
 * WebViewActivity and checks that its upload callback gets both, in order.
 */
package com.netease.plugin.webcontainer

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.utils.ServiceLocator
import com.netease.plugin.webcontainer.activities.BaseWebViewActivity
import com.netease.plugin.webcontainer.activities.DialogWebViewActivity
import com.netease.plugin.webcontainer.activities.WebViewActivity
import com.netease.plugin.webcontainer.utils.PluginUtils
import com.netease.tech.uibus.UIBusService
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.spark.apkplug.framework.FrameworkFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** H5 links opened through the UI bus land in the web container's pages. */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class WebContainerUIRouterTest {

    /**
     * The BaseAPP instance Robolectric creates for this test.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun open(url: String): Intent {
        // Shutting down first means each call starts the framework against the current test's
        // application.
        FrameworkFactory.getInstance().shutdown() // the framework outlives a test's application
        PluginUtils.startFramework(app) // as App.onCreate does
        // openUri must return true. false would mean no router opened the URL.
        assertTrue(ServiceLocator.getService(UIBusService::class.java)!!.openUri(url, null))
        // Takes the next recorded start intent off the application's shadow, or null if there is
        // none.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun anH5LinkOpensTheWebPageWhichLoadsIt() {
        val intent = open("https://events.example/summer?useTitle=1")
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Idling lets the page's posted work run before lastLoadedUrl is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The full URL, query included, must be loaded unchanged.
        assertEquals("https://events.example/summer?useTitle=1",
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun aDialogLinkOpensTheDialogPageAndASystemBrowserLinkLeavesTheApp() {
        val dialog = open("https://events.example/gift?isDialog=1")
        assertEquals(DialogWebViewActivity::class.java.name, dialog.component!!.className)
        val page = Robolectric.buildActivity(DialogWebViewActivity::class.java, dialog).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://events.example/gift?isDialog=1",
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // The browser intent's component is expected to be null, which leaves resolution to the
        // system, so the link opens outside the app.
        val browser = open("https://help.example/faq?useSystemBrowser=true")
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(null, browser.component)
    }

    @Test
    fun filesPickedTogetherInThePagesChooserAllReachThePage() {
        // The page is built directly as WebViewActivity from the routed intent.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, open("https://events.example/summer")).setup().get()
        var picked: List<Uri>? = null
        // Registers the callback the chooser result is delivered to. It keeps the array as a list,
        // or null when none arrives.
        page.setUploadFileHigh { picked = it?.toList() }
        val photos = listOf(Uri.parse("content://media/photo/1"), Uri.parse("content://media/photo/2"))
        // The two picks travel as ClipData items, not in the intent's data field.
        val chosen = Intent().apply { clipData = ClipData.newRawUri("", photos[0]).apply { addItem(ClipData.Item(photos[1])) } }
        // Called directly with the chooser request code and RESULT_OK, so no real chooser is
        // involved.
        page.onActivityResult(BaseWebViewActivity.FILECHOOSER_RESULTCODE, Activity.RESULT_OK, chosen)
        // Both URIs must arrive, in the order they were added.
        assertEquals(photos, picked)
    }
}
