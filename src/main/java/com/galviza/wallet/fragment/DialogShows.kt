package com.galviza.wallet.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows this dialog and returns true, or returns false instead of throwing when it cannot be shown
 * (for example after the host has saved its state).
 */
fun DialogFragment.safeShows(manager: FragmentManager, tag: String?): Boolean {
    return try {
        show(manager, tag)
        true
    } catch (e: Exception) {
        false
    }
}
