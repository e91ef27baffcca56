package com.galviza.mall.arouter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.soldaren.melnorix.R
import lifecycle.ActivityTracker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The item preview provider (a bag item's preview button) shows the effect under the item's name, or the kind's default title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class EquipmentPreviewServiceImplTest {

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun preview(type: Int, name: String?): List<String> {
        // App.onCreate registers the tracker of the current screen; it is process-wide, so it is tied to this test's app here.
        ActivityTracker.getInstance() // watches the activities from here on
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ServiceRouter.findService(EquipmentPreviewService::class.java)!!.preview(type, "https://cdn.example/fx.png", name, null, null)
        activity.supportFragmentManager.executePendingTransactions()
        return texts((activity.supportFragmentManager.findFragmentByTag("preview") as DialogFragment).requireView())
    }

    @Test
    fun aColoredNameIsPreviewedUnderItsName() {
        val shown = preview(10, "Gold name")
        assertTrue(shown.toString(), "Gold name" in shown)
    }

    @Test
    fun aBubbleWithoutANameGetsTheDefaultTitle() {
        val shown = preview(6, null)
        assertTrue(shown.toString(), ApplicationProvider.getApplicationContext<BaseAPP>().getString(R.string.bubble) in shown)
    }
}
