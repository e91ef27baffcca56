package com.galviza.audiolive.common.dialog

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the app's dialog fragments. show() also works after the host saved its state (the
 * dialog is then added allowing state loss) instead of throwing.
 */
open class BaseAppCompatDialogFragment : AppCompatDialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) {
            super.show(manager, tag)
            return
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    /**
     * Adds the dialog allowing state loss, whether or not the host saved its state; a dialog that
     * is already added is not added again.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        if (isAdded) {
            return
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
