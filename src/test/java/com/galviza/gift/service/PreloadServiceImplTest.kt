package com.galviza.gift.service

import android.app.Activity
import android.content.Intent
import com.galviza.audiolive.common.BackendHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.idleUntil
import java.time.Duration

/** On the app's first start the splash screen preloads every gift's picture the server lists. */
@RunWith(RobolectricTestRunner::class)
class PreloadServiceImplTest {
    /**
     * The backend host is closed after each test.
     */
    private val host = BackendHost()

    @After
    fun close() = host.close()

    @Test
    fun theFirstStartPreloadsTheGiftPictures() {
        val app = RuntimeEnvironment.getApplication()
        val launcher: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity class comes from the manifest's launch intent, so the test starts whatever
        // the manifest names as launcher.
        Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup()
        // Expected names have the form gift-<purchaseId>.png.
        val pictures = synchronized(host.backend) { (host.backend.gifts + host.backend.luckyGifts).map { "gift-" + it.purchaseId + ".png" } }
        idleUntil(Duration.ofMillis(100)) { synchronized(host.backend) { host.backend.filesServed.containsAll(pictures) } }
        assertTrue(synchronized(host.backend) { host.backend.filesServed.toList() }.toString(), synchronized(host.backend) { host.backend.filesServed.containsAll(pictures) })
    }
}
