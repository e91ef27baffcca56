/*
 * Checks the family FAQ page, built from its route inside a bare activity. The answers' text is
 * Spanned, and each ImageSpan starts where its placeholder token sits in the text. The first
 * answer has spans only at {image1} and {image3}.
 */
package com.galviza.func.family.qa

import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The family FAQ page opened by its route: the answers show their coin/diamond/experience icons in place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FamilyQaFragmentTest {

    @Test
    fun theAnswersShowTheirIconsWhereTheTextNamesThem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/family/FamilyQaFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val a1 = page.requireView().findViewById<TextView>(R.id.tv_a1)!!.text as Spanned
        val a2 = page.requireView().findViewById<TextView>(R.id.tv_a2)!!.text as Spanned
        // Sorting the span starts removes any reliance on getSpans order; a missing token would
        // give indexOf −1, which no span start can equal.
        assertEquals(listOf(a1.indexOf("{image1}"), a1.indexOf("{image3}")),
            a1.getSpans(0, a1.length, ImageSpan::class.java).map { a1.getSpanStart(it) }.sorted())
        // For the second answer only the number of image spans is checked: four.
        assertEquals(4, a2.getSpans(0, a2.length, ImageSpan::class.java).size)
    }
}
