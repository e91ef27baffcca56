/*
 * Builds fixed LinearLayout margins for the profile rows, each full width and content height, and
 * exposes them under row names together with the inflater. Each params object is created once per
 * instance, and its getter returns that same object every time. A change made through one row's
 * params therefore shows wherever that object is used again.
 */
package com.melnorix.user.helper

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.util2.dpToPx

class RowLayoutParams(val layoutInflater: LayoutInflater) {
    init {
        // Configured but never stored
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = 10.dpToPx()
            marginStart = 10.dpToPx()
            topMargin = 3.dpToPx()
            bottomMargin = 3.dpToPx()
        }
    }
    /**
     * 10dp on both sides, 3dp top, no bottom; served as familyParams.
     */
    val secondParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        marginEnd = 10.dpToPx()
        marginStart = 10.dpToPx()
        topMargin = 3.dpToPx()
        bottomMargin = 0.dpToPx()
    }
    /**
     * 16dp on both sides, no top, 3dp bottom; served as relationParams.
     */
    val thirdParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        marginEnd = 16.dpToPx()
        marginStart = 16.dpToPx()
        topMargin = 0.dpToPx()
        bottomMargin = 3.dpToPx()
    }
    /**
     * 16dp on both sides, 3dp top, no bottom; served as roomParams.
     */
    val fourthParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        marginEnd = 16.dpToPx()
        marginStart = 16.dpToPx()
        topMargin = 3.dpToPx()
        bottomMargin = 0.dpToPx()
    }
    /**
     * 16dp on both sides, no top, 1dp bottom; served as photoWallParams.
     */
    val fifthParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        marginEnd = 16.dpToPx()
        marginStart = 16.dpToPx()
        topMargin = 0.dpToPx()
        bottomMargin = 1.dpToPx()
    }

    /** The inflater the profile rows are inflated with. */
    val inflater: LayoutInflater get() = layoutInflater

    /** Row params in the order the profile adds its rows: family, relation, room, photo wall. */
    val familyParams: LinearLayout.LayoutParams get() = secondParams
    val relationParams: LinearLayout.LayoutParams get() = thirdParams
    val roomParams: LinearLayout.LayoutParams get() = fourthParams
    val photoWallParams: LinearLayout.LayoutParams get() = fifthParams
}
