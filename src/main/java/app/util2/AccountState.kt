package app.util2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.Ringtone
import android.os.Build
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp

/**
 * The signed-in account and the installed build, as the app-wide checks read them: who is signed
 * in, whether this is a debuggable (test) build, the app's version, and the call ringtone that
 * is playing (set when an incoming call rings, stopped when it is answered or dismissed).
 */
object AccountState {

    /** The incoming-call ringtone now playing, or null. */
    @JvmStatic
    var ringtone: Ringtone? = null

    /** Same as [ringtone]: the call handler sets it under this name. */
    @JvmStatic
    var ring: Ringtone?
        get() = ringtone
        set(value) {
            ringtone = value
        }

    @JvmStatic
    val instance: AccountState
        get() = this

    /** The signed-in user's id, or null when nobody is signed in. */
    fun currentUserId(): String? = UserInfoService.getUserId()

    @JvmStatic
    val uid: String?
        get() = currentUserId()

    /** True once a session token is held (a guest login counts too). */
    @JvmStatic
    fun isLoggedIn(): Boolean = !UserInfoService.getToken().isNullOrEmpty()

    /** 1 while signed in, 0 otherwise (reported with device checks). */
    @JvmStatic
    fun getState(): Int = if (isLoggedIn()) 1 else 0

    /** A debuggable build: the test builds, where guest restrictions are lifted on the test host. */
    @JvmStatic
    fun isDebuggable(): Boolean {
        val context: Context = FwApp.getContext() ?: return false
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    @JvmStatic
    fun isDebug(): Boolean = isDebuggable()

    @JvmStatic
    fun isDebugMode(): Boolean = isDebuggable()

    @JvmStatic
    fun isTestAccount(): Boolean = isDebuggable()

    @JvmStatic
    fun isEnabled(): Boolean = isDebuggable()

    /** versionName of the installed app, or null when it cannot be read. */
    @JvmStatic
    fun getVersionName(context: Context?): String? {
        val ctx = context ?: FwApp.getContext() ?: return null
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun getAppVersionName(context: Context?): String? = getVersionName(context)

    /** versionCode of the installed app, 0 when it cannot be read. */
    @JvmStatic
    fun getVersionCode(context: Context?): Long {
        val ctx = context ?: FwApp.getContext() ?: return 0L
        return try {
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }
}
