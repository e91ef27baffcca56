/*
 * Robolectric tests for the titled gift send dialog. A helper opens the dialog by its route in a
 * bare activity with a gift in its arguments, and each test reads the dialog's view binding. The
 * tests check what the dialog shows and how the count field reacts to the add and reduce buttons
 * and to typed values.
 */
package com.galviza.gift.dialog

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class TitledGiftSendDialogFragmentTest {

    /** As TitledGiftSendDialogServiceImpl shows it once the gift's title detail has come back. */
    private fun open(gift: UserGiftDetailModel): TitledGiftSendDialogFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RouteNavigator.getInstance().build("/gift/TitledGiftSendDialogFragment").navigation() as TitledGiftSendDialogFragment
        dialog.arguments = bundleOf("userId" to "42", "gift" to gift, "from" to "giftGallery")
        dialog.show(activity.supportFragmentManager, "TitledGiftSend")
        // show only commits a fragment transaction, so idling the main looper runs it and the
        // binding and views exist when the dialog is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun aCoinGiftShowsItsPriceAndKeepsTheCountWithin1To999() {
        // Coin gift: currency 1, price 99 and a description, which the dialog shows after the
        // not-titled-yet text and " | ".
        val b = open(UserGiftDetailModel(giftName = "Rose", currency = 1, giftPrice = 99, description = "lovely")).binding
        assertEquals("Rose", b.tvGiftName.text.toString())
        assertEquals("99", b.tvPrice.text.toString())
        assertEquals(ApplicationProvider.getApplicationContext<BaseAPP>().getString(com.soldaren.melnorix.R.string.gift_not_titled_yet) + " | lovely",
            b.tvTitledDesc.text.toString())
        // The count starts at 1, so one add click gives 2.
        b.ivAdd.performClick()
        assertEquals("2", b.etCount.text.toString())
        // At 999, the top of the range, add turns disabled.
        b.etCount.setText("999")
        assertFalse(b.ivAdd.isEnabled)
        // Typing 1000, past 999, resets the field to 1, where reduce is disabled as at the lower
        // bound.
        b.etCount.setText("1000")
        assertEquals("1", b.etCount.text.toString())
        assertFalse(b.ivReduce.isEnabled)
    }

    @Test
    fun aCurrencyFiveGiftIsSentOneAtATime() {
        // With currency 5, add starts disabled and a click leaves the count at 1.
        val b = open(UserGiftDetailModel(giftName = "Star", currency = 5)).binding
        assertFalse(b.ivAdd.isEnabled)
        b.ivAdd.performClick()
        assertEquals("1", b.etCount.text.toString())
    }
}
