/*
 * Checks the family-level sheet as the create form uses it. The sheet gets type, maxlevel and
 * currentLevel arguments and opens on currentLevel. On save it posts a FamilyCreateStateEvent on
 * RxBus carrying the type and the chosen level. The subscription starts before the sheet is shown
 * and is disposed after the last idle, so the list holds only the events the click sent.
 */
package com.galviza.func.family.datapicker

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.util2.RxBus
import com.soldaren.melnorix.R
import family.model.FamilyCreateStateEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import top.leefeng.datepicker.SimplePickerView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetFamilyLevelDialogTest {

    @Test
    fun theCreateFormGetsTheHighestLevelPickedFromZeroToTheMaximum() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<Pair<Int?, Int>>()
        val subscription = RxBus.getInstance().toFlowable(FamilyCreateStateEvent::class.java)
            .subscribe { picked += it.selectedFamilyType to it.selectedLevel }
        // As the create-family form opens it for the VIP-level requirement.
        BottomSheetFamilyLevelDialog().apply { arguments = bundleOf("type" to 2, "maxlevel" to 30, "currentLevel" to 5) }
            .show(activity.supportFragmentManager, "family_level")
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.findFragmentByTag("family_level")!!.requireView()
        val picker = view.findViewById<SimplePickerView>(R.id.data_picker)!!
        // Position 5 equals currentLevel 5, so picker positions are the levels themselves, counted
        // from zero.
        assertEquals(5, picker.selectedPosition)

        // Position 30 is maxlevel itself, the top of the range.
        picker.select(30)
        view.findViewById<View>(R.id.tv_save)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        subscription.dispose()
        assertEquals(listOf(2 to 30), picked)
    }
}
