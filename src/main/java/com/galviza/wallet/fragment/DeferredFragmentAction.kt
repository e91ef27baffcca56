/*
 * Runnable that performs one deferred UI step on a fragment, chosen by kind. Kinds 0 to 2 scroll
 * lists, kind 3 sizes the enclosing bottom sheet, and any other kind shows a success state. The
 * fragment must be of the type its kind casts to.
 */
package com.galviza.wallet.fragment

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DeferredFragmentAction(
    val fragment: Fragment,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                DiamondsFragment.scrollListToTop(fragment as DiamondsFragment)
            }
            1 -> {
                FirstRechargeFragment.scrollToBottom(fragment as FirstRechargeFragment)
            }
            2 -> {
                GameCoinsFragment.scrollToTopAfterSubmit(fragment as GameCoinsFragment)
            }
            3 -> {
                val fragment = fragment as PayFailQuestionnaireFragment
                // Needs the fragment view to be attached: its parent is the sheet container, and
                // that container's CoordinatorLayout params carry the behavior, if there is one.
                val view: View = fragment.view?.parent as View
                val params = view.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>?

                // Show the whole sheet at once and keep it from being dragged.
                if (behavior != null) {
                    val fragmentHeight = fragment.view?.measuredHeight
                    // With peekHeight equal to the full measured height, the collapsed state
                    // already shows all of the content.
                    behavior.peekHeight = fragmentHeight!!
                    behavior.isDraggable = false
                }
            }
            else -> {
                SelectPayCountryDialogFragment.showSuccessState(fragment as SelectPayCountryDialogFragment)
            }

        }
    }
}
