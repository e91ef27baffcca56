package com.galviza.audiolive.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldaren.melnorix.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the program as Android does: Robolectric creates the manifest's Application (App) and runs its
 * start-up, with the backend stand-in answering. Also README's start command: each screen the start shows
 * is saved as a PNG in the folder named by -Dscreens.dir (default target/screens).
 *
 * The screens are named, not imported, so that this compiles while the start path is still in the
 * exclusion list; until App is in the build the test is skipped.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    companion object {
        private lateinit var server: BackendServer
        private val screens = File(System.getProperty("screens.dir", "target/screens"))

        private const val APP = "com.galviza.audiolive.start.App"
        private const val SPLASH = "com.galviza.audiolive.act.SplashActivity"
        private const val LOGIN = "com.galviza.login.act.LoginActivity"
        private const val MAIN = "com.galviza.audiolive.MainActivity"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            assumeTrue("the start path is not in the build yet", inBuild(APP))
            server = BackendServer().start(0)
        }

        private fun inBuild(name: String) = try {
            Class.forName(name, false, AppStartTest::class.java.classLoader)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

        private fun activity(name: String) = Class.forName(name).asSubclass(Activity::class.java)

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            if (::server.isInitialized) server.stop()
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun pointAtBackend() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
    }

    @Test
    fun firstStartShowsLoginAndAGuestLoginOpensTheRoomTab() {
        assertEquals(APP, app.javaClass.name)
        val postcard = RouteNavigator.getInstance().build("/login_func/LoginActivity")
        LogisticsCenter.completion(postcard)
        assertEquals(LOGIN, postcard.destination.name)

        val first = startFromSplash("1-splash")
        assertEquals(LOGIN, first.component?.className)
        val login = Robolectric.buildActivity(activity(LOGIN), first).setup().get()
        save(login, "2-login")

        login.findViewById<View>(R.id.guest)!!.performClick()
        val afterLogin = waitForStartedActivity()
        assertEquals(MAIN, afterLogin.component?.className)
        val main = Robolectric.buildActivity(activity(MAIN), afterLogin).setup().get()
        idle(Duration.ofSeconds(1))
        save(main, "3-main")
        assertEquals(R.id.room, main.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId)

        // UserLoginHelper.loginEnabled (true unless set otherwise) sends a guest back to login on the next start.
        val second = startFromSplash("4-splash")
        assertEquals(LOGIN, second.component?.className)
    }

    /** Launches the launcher activity, saves it, and returns the activity it goes on to. */
    private fun startFromSplash(name: String): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SPLASH, launcher.component?.className)
        val splash = Robolectric.buildActivity(activity(SPLASH), launcher).setup().get()
        save(splash, name)
        return waitForStartedActivity()
    }

    private fun waitForStartedActivity(timeout: Duration = Duration.ofSeconds(30)): Intent {
        val end = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < end) {
            shadowOf(app).nextStartedActivity?.let { return it }
            idle(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("no activity started within $timeout")
    }

    private fun idle(time: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
    }

    /** The decor view's drawing as a PNG. */
    private fun save(activity: Activity, name: String) {
        idle(Duration.ofMillis(200))
        val view = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        if (view.width == 0 || view.height == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        screens.mkdirs()
        FileOutputStream(File(screens, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
