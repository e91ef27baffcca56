/*
 * Shows the picture preview dialog on a bare FragmentActivity with a picture URL in its arguments.
 * It then checks that the picture view is a CircleImageView and that the close icon removes the
 * fragment. The dialog is shown and found again under the same tag.
 */
package com.galviza.audiolive.common.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galviza.audiolive.common.BaseAPP
import com.galviza.ui_component.widget.CircleImageView
import com.soldaren.melnorix.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A chat picture tapped in a room opens full screen (as MsgChatPicViewHolder shows it); close dismisses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class PicPreviewDialogFragmentTest {

    @Test
    fun aTappedChatPictureOpensFullScreenAndCloses() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // EXTRA_PIC_URL is the argument key under which the picture address is passed.
        val args = Bundle().apply { putString(PicPreviewDialogFragment.EXTRA_PIC_URL, "https://cdn.example/p.png") }
        PicPreviewDialogFragment().apply { arguments = args }.show(screen.supportFragmentManager, "PicPreviewDialogFragment")
        // Without this the show transaction would still be queued, and findFragmentByTag would
        // give null.
        screen.supportFragmentManager.executePendingTransactions()

        val preview = screen.supportFragmentManager.findFragmentByTag("PicPreviewDialogFragment") as PicPreviewDialogFragment
        assertTrue(preview.requireDialog().findViewById<View>(R.id.iv_pic) is CircleImageView)
        preview.requireDialog().findViewById<View>(R.id.ic_close)!!.performClick()
        // Idling lets the dismiss transaction run before the tag is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("PicPreviewDialogFragment"))
    }
}
