/*
 * Runnable that, for kind 0, scrolls a CoinsFragment's list back to position 0; for any other kind
 * it treats source as a view and sets the peek height of its hosting bottom sheet to the view's
 * measured height, with the collapsed state skipped.
 */
package com.galviza.wallet.fragment

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DeferredViewAction(
    val source: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (source as CoinsFragment).binding.list.scrollToPosition(0)
            else -> {
                // Open the bottom sheet at the full measured height of its content.
                val view = source as View
                val parent = view.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                // A parent with no behavior leaves the sheet unchanged; measuredHeight is 0 until
                // the view is measured.
                val behavior = params.behavior as BottomSheetBehavior<*>? ?: return
                behavior.peekHeight = view.measuredHeight
                behavior.skipCollapsed = true
            }
        }

    }
}
