package com.melnorix.user.badges

import com.galviza.framework.base.FwApp

/**
 * Supplies the installed app's version name, read from the package manager (App hands it to the
 * memory monitor's config as its version-name invoker). An unknown package gives "".
 */
class VersionNameProvider(val kind: Int) : () -> String {
    override fun invoke(): String {
        val app = FwApp.appContext
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
