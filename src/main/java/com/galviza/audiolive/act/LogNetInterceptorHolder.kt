package com.galviza.audiolive.act

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.util2.SpKv

/**
 * The debug switch for logging the app's network requests, shown as a one-item choice dialog and
 * kept across restarts.
 */
object LogNetInterceptorHolder {
    var enabled: Boolean
        get() = SpKv.getInstance("sp_init").preferences.getBoolean("log_net_enabled", false)
        set(value) = SpKv.getInstance("sp_init").putBoolean2("log_net_enabled", value)

    fun showDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("Network log")
            .setMultiChoiceItems(arrayOf("Log requests and responses"), booleanArrayOf(enabled)) { _, _, checked ->
                enabled = checked
            }
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
