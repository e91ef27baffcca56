/*
 * Checks that the Facebook friends service, looked up by its ARouter path, starts its transparent
 * login screen through the launcher the caller passes in. The router is initialised first. The
 * activity then registers its launcher while it is only created, and is started and resumed before
 * the service is called. Last, the started-for-result intent is read back from the activity's
 * shadow.
 */
package com.galviza.login.api

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.service.FaceBookFriendsService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceBookLoginImplTest {

    @Test
    fun theFriendsPageStartsTheFacebookFriendsLoginThroughItsOwnLauncher() {
        RouteNavigator.init(ApplicationProvider.getApplicationContext())
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        // The launcher is registered before start(), because ComponentActivity rejects
        // registerForActivityResult once its lifecycle has reached STARTED.
        val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        controller.start().resume()

        // As FriendRecFragment does on "confirm".
        val service = ARouter.getInstance().build("/login/FaceBookLoginImpl").navigation() as FaceBookFriendsService
        service.start(activity, launcher)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.galviza.login.friends.FaceBookTransparentActivity", started.intent.component!!.className)
    }
}
