/*
 * Drives PermissionRequester through the PermissionFragment it adds under the tag
 * EasyPermission:PermissionFragment. Each test reads the system prompt, which Robolectric records
 * as a started activity, and then feeds an answer straight into the fragment's
 * onRequestPermissionsResult. It then checks the single Boolean the result callback delivered.
 */
package com.galviza.framework.utils

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import app.util2.PermissionRequester
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionFragmentTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val results = mutableListOf<Boolean>()

    /**
     * Each request appends its callback's answers to results, so a test can check both the value
     * and that exactly one answer arrived.
     */
    private fun request(vararg permissions: String) = PermissionRequester.of(*permissions).apply {
        resultCallback = { results += it }
    }.request(activity)

    /**
     * The fragment is looked up in the framework fragmentManager, not a support one, by the tag
     * the requester gives it.
     */
    private fun fragment() =
        activity.fragmentManager.findFragmentByTag("EasyPermission:PermissionFragment") as PermissionFragment

    @Test
    fun theUsersAnswerToTheSystemPromptReachesTheRequester() {
        request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Activity.requestPermissions shows up in Robolectric as a started activity whose extra
        // lists the permission names that were asked for.
        val asked = shadowOf(activity).nextStartedActivity.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked)

        // With CAMERA granted and RECORD_AUDIO denied, the callback gets one false, not one value
        // per permission.
        fragment().onRequestPermissionsResult(23742, asked!!,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(false), results)
    }

    @Test
    fun anInterruptedPromptCountsAsNotGranted() {
        request(Manifest.permission.CAMERA)
        // The system delivers empty arrays when the prompt is interrupted.
        fragment().onRequestPermissionsResult(23742, arrayOf(), intArrayOf())
        assertEquals(listOf(false), results)
    }

    @Test
    fun grantedPermissionsAreNotAskedForAgainAndAnsweredAtOnce() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        request(Manifest.permission.CAMERA)
        // CAMERA is already granted, so no prompt activity is started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // results still holds only the earlier true, so this late denied answer adds nothing.
        fragment().onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(true), results)
    }
}
