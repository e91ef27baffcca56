/*
 * Resolves a service by its interface through ServiceRouter once RouteNavigator has loaded the
 * routes. A known interface resolves to its implementation, and an interface with no provider
 * resolves to null. The @Before step must run before each lookup.
 */
package app.router

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.service.ConversationService
import com.tencent.qcloud.tuikit.tuiconversation.ConversationServiceImpl
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceRouterTest {

    @Before
    fun loadRoutes() {
        // Runs before every test, so each lookup sees the routes loaded with the test's
        // application context.
        RouteNavigator.init(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun findsAServiceWithoutAPathOfItsOwnThroughTheProviderIndex() {
        // Looked up by the ConversationService type alone, with no route path passed.
        val service = ServiceRouter.findService(ConversationService::class.java)
        assertTrue(service is ConversationServiceImpl)
        // The service's job runs on the IM stand-in while no one is logged in.
        service!!.preSyncConversationInfo()
    }

    @Test
    fun aTypeThatNoModuleServesIsNull() {
        // A type that no module provides yields null rather than throwing.
        assertNull(ServiceRouter.findService(Runnable::class.java))
    }
}
