/*
 * A dialog fragment that keeps the default AppCompat dialog but removes its title area.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment

class InviteOnMicDialog : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Requested right after creation, before any content is set, since window features
            // must be requested before content is added.
            it.requestWindowFeature(STYLE_NO_TITLE)
        }
    }
}
