package com.melnorix.user.helper

import android.content.Context
import android.content.DialogInterface
import java.io.File

/**
 * Confirm button of the settings' clear-cache dialog: empties the app's cache folders (internal
 * and external) on a background thread and closes the dialog.
 */
class ClearCacheConfirmListener(private val context: Context?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        val app = context?.applicationContext ?: return
        val folders = listOfNotNull(app.cacheDir, app.externalCacheDir)
        Thread {
            folders.forEach { folder -> folder.listFiles()?.forEach(File::deleteRecursively) }
        }.start()
    }
}
