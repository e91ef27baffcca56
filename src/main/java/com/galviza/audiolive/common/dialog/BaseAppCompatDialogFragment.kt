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
}
