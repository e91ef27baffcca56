/*
 * Opens CreateEventActivity by its route as a signed-in user and drives it the way a user would.
 * One test picks a start time and then an end time in the picker sheet and checks the two fields
 * differ. The other picks an album photo, runs it through PhotoClipActivity and feeds the crop
 * result back. It then checks the cover is shown and the cropper was not started again.
 */
package com.galviza.func.actcenter.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.func.actcenter.widget.EventTimePickerView
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import com.galviza.ui_component.photoClip.PhotoClipActivity
import java.io.File
import org.robolectric.util.ReflectionHelpers

/** Under the manifest's App, the user signed in through the app: the start and end time pickers hand the picked times to the create page; an album photo, cropped, becomes the cover. */
@RunWith(RobolectricTestRunner::class)
class CreateEventActivityTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun thePickedStartAndEndTimesShowOnTheCreatePage() {
        host.signIn("Eve")
        ARouter.getInstance().build("/actcenter/CreateEventActivity").navigation()
        val page = host.started(CreateEventActivity::class.java)
        // Opens the picker from row, turns the day wheel by one, confirms, and waits until the
        // text view shown contains a digit.
        fun pick(row: Int, shown: Int) {
            host.pause()
            // The page takes one tap per 500 ms of real time (runThrottledDefault), as a user's taps are.
            Thread.sleep(600)
            page.findViewById<View>(row)!!.performClick()
            var sheet: View? = null
            // The sheet is the last resumed DialogFragment; its view is null until the sheet has
            // been created.
            assertTrue(host.await { sheet = page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isResumed }?.view; sheet != null })
            // The user turns the day wheel on by one day.
            val day = sheet!!.findViewById<EventTimePickerView>(R.id.timepicker)!!.getChildAt(0) as NumberPicker
            day.value = day.value + 1
            // Setting value in code does not notify the listener. The listener is therefore
            // fetched by reflection and called with the old and new value, as a turn of the wheel
            // would do.
            ReflectionHelpers.getField<NumberPicker.OnValueChangeListener>(day, "mOnValueChangeListener").onValueChange(day, day.value - 1, day.value)
            sheet!!.findViewById<View>(R.id.confirm_tv)!!.performClick()
            // Waits until no DialogFragment is resumed, so the sheet has closed before the field
            // is read.
            assertTrue(host.await { page.supportFragmentManager.fragments.none { it is DialogFragment && it.isResumed } })
            assertTrue(host.await { page.findViewById<TextView>(shown)!!.text.any { it.isDigit() } })
        }
        pick(R.id.start_time_lay, R.id.start_time_tv)
        pick(R.id.end_time_lay, R.id.end_time_tv)
        assertNotEquals(page.findViewById<TextView>(R.id.start_time_tv)!!.text, page.findViewById<TextView>(R.id.end_time_tv)!!.text)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cover view decodes the cropped file
    fun anAlbumPhotoCroppedOnceBecomesTheCover() {
        host.signIn("Eve")
        ARouter.getInstance().build("/actcenter/CreateEventActivity").navigation()
        val page = host.started(CreateEventActivity::class.java)
        host.pause()
        // The same 600 ms wait as in pick, to get past the 500 ms tap throttle.
        Thread.sleep(600)
        page.findViewById<View>(R.id.add_photo_lay)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // "Choose from album"
        val photo = File(page.cacheDir, "picked.png")
        // A 500×140 PNG written to the page's cache dir is the photo the album hands back.
        photo.outputStream().use { Bitmap.createBitmap(500, 140, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The album was started for a result; passing its own intent lets receiveResult match that
        // request.
        val album = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Receiving the photo makes the page start the cropper for a result.
        val crop = shadowOf(page).nextStartedActivityForResult
        // The cropper is built by hand from that intent, because Robolectric does not run an
        // activity that has only been started.
        val clip = Robolectric.buildActivity(PhotoClipActivity::class.java, crop.intent).setup().get()
        host.idle()
        clip.findViewById<View>(R.id.done)!!.performClick()
        assertTrue(host.await { clip.isFinishing })
        // The cropper's result code and intent are passed back to the page by hand, as the system
        // would do when it finishes.
        shadowOf(page).receiveResult(crop.intent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)
        // Idling lets the page load the cropped file into the cover view.
        host.idle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.photo_view)!!.visibility)
        // the cropper does not open again
        assertTrue(generateSequence { shadowOf(page).nextStartedActivityForResult }.none { it.intent.component?.className == PhotoClipActivity::class.java.name })
    }
}
