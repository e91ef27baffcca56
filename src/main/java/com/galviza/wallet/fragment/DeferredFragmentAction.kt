package com.galviza.wallet.fragment

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Runs later, for example after being posted to a view. kind picks both the fragment type it is
 * cast to and the action.
 */
class DeferredFragmentAction(
    val fragment: Fragment,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // no caller creates case 0 (the only constructor call passes 3)
            0 -> throw IllegalStateException("no caller creates case 0")
            // no caller creates case 1 (the only constructor call passes 3)
            1 -> throw IllegalStateException("no caller creates case 1")
            // no caller creates case 2 (the only constructor call passes 3)
            2 -> throw IllegalStateException("no caller creates case 2")
            3 -> {
                val fragment = fragment as PayFailQuestionnaireFragment
                val view: View = fragment.view?.parent as View
                val params = view.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>?

                // Show the whole sheet at once and keep it from being dragged.
                if (behavior != null) {
                    // The container is the parent of the fragment view. Kind 0 of FragmentFunction
                    // posts this, so it runs from the view's queue and not inline. Setting the
                    // peek height to the content height shows the sheet fully.
                    val fragmentHeight = fragment.view?.measuredHeight
                    behavior.peekHeight = fragmentHeight!!
                    behavior.isDraggable = false
                }
            }
            // no caller creates other cases (the only constructor call passes 3)
            else -> throw IllegalStateException("no caller creates case $kind")

        }
    }
}
