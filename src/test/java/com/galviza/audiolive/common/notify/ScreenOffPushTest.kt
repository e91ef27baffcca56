package com.galviza.audiolive.common.notify

import android.Manifest
import android.content.pm.PackageManager
import com.galviza.framework.base.FwApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Screen-on push replay: NotificationManager.showNotification hands a popup push to TransparentPushActivity as a
 * full-screen intent only where the system lets the app use one (Android 14 asks canUseFullScreenIntent, which the
 * app is granted for the permission its manifest requests). Robolectric answers that call false whatever the manifest
 * says, so what this checks is the request the grant rests on.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenOffPushTest {

    @Test
    fun theAppRequestsTheFullScreenIntentThePopupPushNeeds() {
        val info = FwApp.app.packageManager.getPackageInfo(FwApp.app.packageName, PackageManager.GET_PERMISSIONS)
        assertTrue(info.requestedPermissions!!.contains(Manifest.permission.USE_FULL_SCREEN_INTENT))
    }
}
