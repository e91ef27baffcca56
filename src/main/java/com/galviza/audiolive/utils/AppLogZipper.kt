package com.galviza.audiolive.utils

import com.galviza.framework.base.FwApp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs the app's log files (the xlog directory under the app's files dir) into one zip, for the
 * remote log upload and the debug screen's log sharing.
 */
object AppLogZipper {

    @JvmStatic
    fun logDir(): File = File(FwApp.instance.filesDir, "xlog")

    /** Writes every file of the log directory into [destPath]; false when there is nothing to pack or writing fails. */
    @JvmStatic
    fun zipAppLogs(destPath: String): Boolean {
        val files = logDir().listFiles()?.filter { it.isFile } ?: return false
        if (files.isEmpty()) return false
        return try {
            ZipOutputStream(FileOutputStream(destPath)).use { zos ->
                for (file in files) {
                    zos.putNextEntry(ZipEntry(file.name))
                    FileInputStream(file).use { it.copyTo(zos) }
                    zos.closeEntry()
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            File(destPath).delete()
            false
        }
    }
}
