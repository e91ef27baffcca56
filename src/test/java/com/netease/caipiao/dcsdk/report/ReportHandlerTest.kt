/*
 * Robolectric test that the data-collection SDK, started through PluginUtils.startFramework,
 * delivers app events to the report host. It points AppHosts at a local BackendServer and clears
 * the cached hosts and HTTP clients so requests go to that server. It then sends ten events
 * through ReportBuilder and waits until the server records a request whose path starts with
 * /report. Teardown stops the server and clears the hosts again.
 */
package com.netease.caipiao.dcsdk.report

import com.galviza.audiolive.common.BaseAPP
import app.api2.HttpClients
import com.galviza.audiolive.common.report.ReportBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.netease.caipiao.dcsdk.Sprite
import com.soldaren.melnorix.R
import com.netease.plugin.webcontainer.utils.PluginUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import region.DefaultDateFormatter
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration

/** The app's start-up starts the data-collection SDK; the app's events then reach the report host in batches of ten. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ReportHandlerTest {

    /**
     * Started when the instance is built, before the test body runs, and stopped in stop().
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        // Clears the cached hosts so a later test does not pick up this server's address.
        AppHosts.forgetCachedHosts()
    }

    @Test
    fun eventsOfAGuestWithNoProfileCountryReachTheReportHost() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_rconfig_defaults) // as App does first
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        // pointAt alone could leave hosts and clients built for an earlier address. The cache and
        // both HTTP clients are cleared so they are rebuilt for this server.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        DefaultDateFormatter.country = null // no profile yet (first start)
        // refresh() comes after the null assignment so the formatter works from the cleared
        // country.
        DefaultDateFormatter.refresh()
        PluginUtils.startFramework(RuntimeEnvironment.getApplication())
        // Checked before sending, so a failed start shows up as such rather than as missing
        // reports.
        assertTrue("SDK started", Sprite.getInstance().okHttpClient != null)

        // Ten events with distinct item ids, r0 through r9.
        repeat(10) { ReportBuilder("room_click").itemId("r$it").send() }
        // Each check takes the backend's lock, as every read of its maps in these tests does.
        idleUntil(Duration.ofMillis(100)) { synchronized(server.backend()) { server.backend().reports.isNotEmpty() } }
        // toList() takes a copy under the lock, so the assertion reads a fixed snapshot.
        val reports = synchronized(server.backend()) { server.backend().reports.toList() }
        // The whole list is the failure message, so a miss shows which paths did arrive.
        assertTrue(reports.toString(), reports.any { it["path"].toString().startsWith("/report") })
    }
}
