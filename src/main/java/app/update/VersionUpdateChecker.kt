/*
 * Decides from server-sent VersionData whether MainActivity shows an update prompt. Optional
 * brand, app-version and SDK lists first filter which devices the rule applies to. The app's
 * version name is then compared against the minimal and latest versions. Below minimal, a
 * non-cancelable forced dialog offers download or exit. Between minimal and latest, an optional
 * dialog appears unless the user dismissed an equal or newer major.minor, which is remembered in
 * the sp_init store.
 */
package app.update

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.data.VersionData
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.update.VersionUpdateDialogFragment
import com.galviza.framework.base.FwApp
import java.util.Locale
import app.data.model.Version
import app.util2.AccountState
import app.util2.SpKv
import util.prefs
import util.put
import android.content.DialogInterface

class VersionUpdateChecker(val mActivity: MainActivity) {
    /**
     * A filter list left null or empty imposes no restriction. A non-empty list must contain a
     * match, or the method returns with no dialog.
     */
    fun checkUpdate(data: VersionData?) {
        if (data == null) {
            return
        }
        if (data.brands != null && data.brands.isNotEmpty()) {
            // Brand entries match as case-insensitive substrings of manufacturer-brand-model, so
            // the entry "ab" matches the device string "abc-abc-m1".
            val deviceInfo = (Build.MANUFACTURER + "-" + Build.BRAND + "-" +
                    Build.MODEL).lowercase(Locale.getDefault())
            var match = false
            for (brand in data.brands) {
                if (deviceInfo.contains(brand.lowercase(Locale.getDefault()))) {
                    match = true
                    break
                }
            }
            if (!match) {
                return
            }
        }
        if (data.versions != null && data.versions.isNotEmpty()) {
            val appVersion = AccountState.getVersionName(FwApp.app)
            var match = false
            for (version in data.versions) {
                // The app version must equal an entry exactly, including case.
                if (TextUtils.equals(appVersion, version)) {
                    match = true
                    break
                }
            }
            if (!match) {
                return
            }
        }
        if (data.sdks != null && data.sdks.isNotEmpty()) {
            val sdkVersion = Build.VERSION.SDK_INT
            var match = false
            for (version in data.sdks) {
                if (sdkVersion == version) {
                    match = true
                    break
                }
            }
            if (!match) {
                return
            }
        }
        val minimalVersion = Version(data.minorVer, data.updateType)
        val latestVersion = Version(data.version, data.updateType)
        // The current version is built with DEFAULT_CODE, while the server versions carry
        // data.updateType. The comparisons below use Version's own compareTo.
        val currentVersion = Version(AccountState.getVersionName(FwApp.app), DEFAULT_CODE)
        // Optional prompt path: minimal is at or below current, and the dialog shows only when
        // latest is strictly above current.
        if (minimalVersion.compareTo(currentVersion) <= 0) {
            if (latestVersion.compareTo(currentVersion) > 0) {
                val spKv = SpKv.getInstance("sp_init")
                val cancelString = spKv.prefs.getString("cancelVersion", null)
                val latestVersionString = latestVersion.toVersionString()
                // This skips the update the user already dismissed. Only the first two parts are
                // compared, major first: cancelled "2.3.0" hides latest "2.3.5", and cancelled "3.0"
                // also hides "2.5". Both strings need at least two numeric dot-separated
                // parts, or indexing and toInt throw.
                if (cancelString != null) {
                    val cancelVersion = cancelString.split("\\.".toRegex())
                    val updateVersion = latestVersionString.split("\\.".toRegex())
                    if (cancelVersion[0].toInt() > updateVersion[0].toInt() ||
                        (cancelVersion[0].toInt() == updateVersion[0].toInt() &&
                        cancelVersion[1].toInt() >= updateVersion[1].toInt())
                    ) {
                        return
                    }
                }
                // When the dialog fires this callback, the latest version string is stored as
                // cancelVersion, so later checks skip this version and any version with the same
                // major.minor.
                val listener = VersionUpdateDialogFragment.OnCallClickListener {
                    spKv.put("cancelVersion", latestVersionString)
                }
                val dialog= VersionUpdateDialogFragment(listener).apply {
                    // The fragment receives the whole VersionData in its arguments under
                    // extra_data.
                    arguments = Bundle().apply { putParcelable("extra_data", data) }
                }
                dialog.show(mActivity.supportFragmentManager, null)
            } else {
                val minimalVersionStr = minimalVersion.toVersionString()
                val latestVersionStr = latestVersion.toVersionString()
                val currentVersionStr = currentVersion.toVersionString()
            }
        } else if (!mActivity.isFinishing) {
            val message = mActivity.getString(R.string.force_update, data.version)
            val dialog = CommonDialog.Builder(mActivity).apply {
                params.messageText = message
                setPositiveButton(
                    R.string.update_now,
                    DialogInterface.OnClickListener { _, _ ->
                        VersionUpdateDialogFragment.download(mActivity, data)
                    })
                setNegativeButton(
                    R.string.exit,
                    DialogInterface.OnClickListener { _, _ ->
                        mActivity.finish()
                    })
                // Not cancelable, so the only ways out are downloading through update_now or
                // finishing the activity through exit.
                params.cancelable = false
            }.show()
            // Sent each time the forced dialog is shown.
            ReportBuilder().eventName("force_update_show").send()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
