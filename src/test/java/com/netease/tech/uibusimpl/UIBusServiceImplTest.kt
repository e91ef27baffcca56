/*
 * Robolectric tests of router selection in UIBusServiceImpl. The router helper builds a UIRouter
 * that accepts one scheme, logs name:uri into opened on every openUri call, and returns a fixed
 * result, so the log shows which routers were tried and in what order. The first test covers
 * priority order, fall-through past a router that returns false, and a schemeless string opened as
 * http. The second checks that an unregistered router is never asked.
 */
package com.netease.tech.uibusimpl

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.netease.tech.uibus.UIRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UIBusServiceImplTest {

    /**
     * Shared by the routers of one test. It is empty at the start of each test because JUnit makes
     * a new instance every time.
     */
    private val opened = mutableListOf<String>()

    private fun router(name: String, scheme: String, opens: Boolean) = object : UIRouter {
        // The String overload parses the string and delegates, so both entry points log the same
        // way.
        override fun openUri(uri: String, bundle: Bundle?) = openUri(Uri.parse(uri), bundle)
        override fun openUri(uri: Uri, bundle: Bundle?): Boolean {
            opened += "$name:$uri"
            return opens
        }
        // Only the scheme is compared. Host and path never affect acceptance.
        override fun verifyUri(uri: Uri) = uri.scheme == scheme
    }

    @Test
    fun triesTheRoutersThatAcceptAUriInPriorityOrderUntilOneOpensIt() {
        val bus = UIBusServiceImpl(ApplicationProvider.getApplicationContext())
        bus.register(router("web", "http", true), 0)
        bus.register(router("host", "http", false), 100)
        // Priorities are host 100, app 50 and web 0. host is tried first and returns false; app
        // does not accept http; web opens the URI, which ends the search.
        bus.register(router("app", "melnorix", true), 50)

        // No scheme: opened as http.
        assertTrue(bus.openUri("example.org/page", null))
        // app is absent from the log, so verifyUri filters routers before openUri is called.
        assertEquals(listOf("host:http://example.org/page", "web:http://example.org/page"), opened)
    }

    @Test
    fun aUriThatNoRouterAcceptsIsNotOpened() {
        val bus = UIBusServiceImpl(ApplicationProvider.getApplicationContext())
        val app = router("app", "melnorix", true)
        bus.register(app)
        bus.unregister(app)
        // After register with no priority and then unregister, no router is asked: the log stays
        // empty and openUri returns false.
        assertFalse(bus.openUri(Uri.parse("melnorix://room?id=1"), null))
        assertEquals(emptyList<String>(), opened)
    }
}
