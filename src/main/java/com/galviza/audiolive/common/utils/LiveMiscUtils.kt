/*
 * Helpers for live screens: two coroutine timers built on a flow that emits once per second,
 * two-digit padding, a deep link kept in the "sp_init" store, and a zip writer. Each timer runs
 * its start callback before the first value and its end callback after the flow stops, even if it
 * stops early. zipFiles takes over the output stream it is given and closes it through the zip
 * stream after writing every file.
 */
package com.galviza.audiolive.common.utils

import android.text.TextUtils
import com.galviza.audiolive.common.report.ReportBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.util2.SpKv

object LiveMiscUtils {
    suspend fun countDownTime(
        time: Int, onStart: () -> Unit, onEnd: () -> Unit, onCountdown: (Int) -> Unit
    ) {
        // onCompletion comes before catch, so onEnd also runs when the flow fails. The catch only
        // prints errors raised inside the flow, not errors thrown by onCountdown in collect.
        flow {
            // Emits time, time-1 and so on down to 0, waiting one second after each value. With
            // time=3, onCountdown gets four calls over about four seconds. A negative time emits
            // nothing, but onStart and onEnd still run.
            var countDownTime = time
            while (countDownTime >= 0) {
                emit(countDownTime)
                delay(1000)
                countDownTime--
            }
        }.onStart { onStart() }.onCompletion { onEnd() }
            .catch { e -> e.printStackTrace() }.collect { value -> onCountdown(value) }
    }

    suspend fun countUpTime(
        timeStart: () -> Unit, timeEnd: () -> Unit, callback: (Int) -> Unit
    ) {
        flow {
            // Emits 20 values, from 20 down to 1, because the loop stops before 0. Pacing and
            // callback order match countDownTime.
            var countDownTime = 20
            while (countDownTime > 0) {
                emit(countDownTime)
                delay(1000)
                countDownTime--
            }
        }.onStart { timeStart() }.onCompletion { timeEnd() }
            .catch { e -> e.printStackTrace() }.collect { value -> callback(value) }
    }

    fun padTwoDigits(num: Int): String = if (num < 10) "0$num" else num.toString()

    fun getDeepLink(): String {
        return SpKv.getInstance("sp_init").preferences.getString("deep_link", "") ?: ""
    }

    fun setDeepLink(deepLink: String?, refer:String?) {
        // A null or empty link is ignored: nothing is reported and the stored link is left
        // unchanged.
        if (!TextUtils.isEmpty(deepLink)) {
            ReportBuilder()
                .eventName("setDeepLink")
                .itemId(deepLink)
                .refer(refer)
                .send()
            SpKv.getInstance("sp_init")
                .putString2("deep_link", deepLink)
        }
    }

    /**
     * Every element must be a File. Each file becomes one entry named by its file name alone, so
     * two same-named files from different folders collide and the second putNextEntry fails. Any
     * failure, including a bad cast, is rethrown as a RuntimeException.
     */
    fun zipFiles(files: ArrayList<*>, fos: FileOutputStream?) {
        var zos: ZipOutputStream? = null
        System.currentTimeMillis()
        try {
            zos = ZipOutputStream(fos)
            for (file in files) {
                file2Zip(zos, file as File)
            }
            System.currentTimeMillis()
        } catch (e: Exception) {
            throw RuntimeException("zip error from ZipUtils", e)
        } finally {
            // Closing the zip stream finishes the archive and also closes fos.
            if (zos != null) {
                try {
                    zos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    @Throws(Exception::class)
    private fun file2Zip(zos: ZipOutputStream, srcFile: File) {
        val buf = ByteArray(2048)
        var len: Int
        val zipEntry = ZipEntry(srcFile.name)
        zos.putNextEntry(zipEntry)
        val ins = FileInputStream(srcFile)
        // Copies the file in chunks of up to 2048 bytes until read returns -1 at end of file.
        while (true) {
            len = ins.read(buf)
            if (len == -1) {
                break
            }
            zos.write(buf, 0, len)
        }
        zos.closeEntry()
        ins.close()

    }
}
