package appinfo

import android.content.Context

/**
 * App identity used in names of uploaded log archives.
 */
object AppInfoUtils {

    /** "<package>_<version name>", e.g. com.example_1.2.3; the package alone when the version is unknown. */
    @JvmStatic
    fun getLogPrefix(context: Context): String {
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return if (versionName.isNullOrEmpty()) context.packageName else "${context.packageName}_$versionName"
    }
}
