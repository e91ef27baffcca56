package com.galviza.audiolive.common.config

import android.view.View

/**
 * The message tab's anchor view, where the main screen attaches its message-tab tips; null while
 * no tab view has been handed over.
 */
object MessageTabConfig {
    @JvmField
    var anchorView: View? = null
}
