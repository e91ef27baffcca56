package com.galviza.audiolive.common.helper

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import app.util2.SpKv
import com.galviza.framework.base.FwApp
import com.netease.htprotect.HTProtect
import com.netease.htprotect.result.AntiCheatResult
import java.security.MessageDigest
import kotlin.concurrent.thread

/**
 * Anti-cheat tokens for the protected requests (login, orders, packets, sign-in) and the device
 * fingerprint sent with every request as deviceFingerId. The fingerprint is worked out once, off
 * the main thread, and kept in sp_init under "ht_finger_print", where the header builders read it.
 */
object HTProtectHelper {

    private const val TOKEN_TIMEOUT_MS = 3000
    private const val SP_KEY = "ht_finger_print"

    /** The fingerprint once known; null until read from sp_init or generated. */
    @JvmStatic
    @Volatile
    var deviceFingerprint: String? = null

    /** Set once a generation has been started, so the user observer starts it only once. */
    @JvmField
    @Volatile
    var sFingerprintPending: Boolean = false

    /** Token for the business id, or "" when none could be had. */
    @JvmStatic
    fun getToken(businessId: String?): String {
        return try {
            val result = HTProtect.getToken(TOKEN_TIMEOUT_MS, businessId)
            if (result.code == AntiCheatResult.OK) result.token ?: "" else ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun asyncGenerateDeviceFingerprint() {
        thread(name = "device-fingerprint", isDaemon = true) {
            val fingerprint = generateFingerprint()
            deviceFingerprint = fingerprint
            SpKv.getInstance("sp_init").putString2(SP_KEY, fingerprint, false)
        }
    }

    @SuppressLint("HardwareIds")
    private fun generateFingerprint(): String {
        val androidId = try {
            Settings.Secure.getString(FwApp.appContext.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        } ?: ""
        val source = listOf(androidId, Build.BRAND, Build.MODEL, Build.DEVICE, Build.HARDWARE, Build.FINGERPRINT)
            .joinToString("|")
        val digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
