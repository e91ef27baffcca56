/*
 * Runnable that, for kind 0, sets the bottom sheet hosting view to open at the view's measured
 * height; any other kind passes view to
 * SelectPayCountryDialogFragment.adjustBottomSheetPeekHeight.
 */
package com.galviza.wallet.fragment

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetPeekTask(
    val view: View,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Open the bottom sheet at the full measured height of its content.
                val parent = view.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                // A parent with no behavior leaves the sheet unchanged. A behavior of another type
                // fails the cast. measuredHeight stays 0 until the view is measured, so run this
                // after layout.
                val behavior = params.behavior as BottomSheetBehavior<*>? ?: return
                behavior.peekHeight = view.measuredHeight
                behavior.skipCollapsed = true
            }
            else -> {
                SelectPayCountryDialogFragment.adjustBottomSheetPeekHeight(view)
            }
        }
    }
}
