/*
 * Runnable whose constructor picks one of two actions: fit a bottom sheet's peek height to the
 * view's measured height, or pass the view to SurpriseBoxView.scaleAndShow.
 */
package com.galviza.gift.widght

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetPeekRunnable private constructor(val mode: Int, val view: View) : Runnable {

    constructor(view: View) : this(1, view)
    constructor(surpriseBoxView: SurpriseBoxView, view: View) : this(0, view)

    override fun run() {
        when (mode) {
            1 -> {
                val parent = view.parent as View
                // The view's parent must be a child of a CoordinatorLayout, or these casts throw;
                // a null behavior is skipped.
                val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
                (layoutParams.behavior as BottomSheetBehavior<*>?)?.also { behavior ->
                    behavior.peekHeight = view.measuredHeight
                    behavior.skipCollapsed = true
                }
            }

            else -> {
                SurpriseBoxView.scaleAndShow(view, 1f, 1f, 1270)
            }
        }
    }
}
