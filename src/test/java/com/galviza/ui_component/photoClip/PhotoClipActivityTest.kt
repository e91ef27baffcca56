/*
 * Drives the photo crop screen under Robolectric. A blank 400×300 PNG is written to the app cache,
 * and its file URI is passed as the intent data. The screen is created and idled, then the done
 * button is clicked. The test reads back the result of the finished activity: it must be RESULT_OK
 * with a data URI that points at a non-empty file named crop_avatar_tmp.jpg.
 */
package com.galviza.ui_component.photoClip

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import com.galviza.audiolive.common.BaseAPP
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import java.io.File
import testing.idleUntil

/** The crop screen a picked photo goes through: saving returns the cropped image's URI. */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class PhotoClipActivityTest {

    @Test
    fun savingTheCropReturnsTheCroppedImage() {
        val photo = File(FwApp.app.cacheDir, "picked.png")
        // Any decodable image is enough here, since only the name and size of the output file are
        // checked, so the bitmap is left blank.
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val clip = Robolectric.buildActivity(PhotoClipActivity::class.java,
            Intent(FwApp.app, PhotoClipActivity::class.java).setData(Uri.fromFile(photo))).setup().get()
        // Idling runs whatever the screen posted to the main looper during setup, so the click
        // below meets a fully prepared screen.
        shadowOf(Looper.getMainLooper()).idle()

        clip.findViewById<View>(R.id.done)!!.performClick()
        // Saving can finish after the click returns, so the test polls until the activity marks
        // itself finishing instead of asserting at once.
        idleUntil { clip.isFinishing }
        assertTrue(clip.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(clip).resultCode)
        // The result URI is treated as a file URI and its path turned straight into a File; a
        // missing data or path fails here with a NullPointerException.
        val out = File(shadowOf(clip).resultIntent.data!!.path!!)
        assertEquals("crop_avatar_tmp.jpg", out.name)
        assertTrue(out.length() > 0)
    }
}
