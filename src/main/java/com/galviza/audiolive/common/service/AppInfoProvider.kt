/*
 * Supplies app metadata through AppInfoService: a fixed channel, API level, test flag and product,
 * plus a version name and code read from the package manager. Successful reads are cached in the
 * two public fields. getUserAgent builds a string of space-separated key/value tokens from the
 * language, version, device, stored invite id, user, token, session and status bar height. The
 * version getters and the agent all read versions through readVersionName and readVersionCode with
 * the app context, so the package lookup runs again only while nothing has been cached.
 */
package com.galviza.audiolive.common.service

import android.content.Context
import android.os.Build
import android.text.TextUtils

import androidx.annotation.NonNull

import com.netease.caipiao.dcsdk.Sprite
import com.netease.tech.baseservice.AppInfoService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp
import device.DeviceInfoProvider
import region.DefaultDateFormatter
import app.util2.SpKv

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class AppInfoProvider : AppInfoService {
    /**
     * Cached version name; null or empty means it has not been read, so readVersionName looks it
     * up again.
     */
    @JvmField
    var versionName: String? = null
    /**
     * Cached version code; 0 means not yet read, so a real code of 0 would be looked up on every
     * call.
     */
    @JvmField
    var versionCode = 0
    override fun getAPILevel(): Int {
        return 0
    }

    override fun getChannel(): String {
        return  "Organic"
    }

    override fun getProduct(): String? {
        return null
    }

    override fun getVersion(): String? {
        return readVersionName(FwApp.appContext)
    }

    override fun getVersionCode(): String {
        return readVersionCode(FwApp.appContext).toString()
    }

    override fun isTest(): Boolean {
        return  false
    }

    @NonNull
    override fun getUserAgent(): String {
        // Each segment starts with a space, so the result begins with a space and every token has
        // the form "key/value".
        val userAgent = StringBuilder(" company/chatapp client/chatapp")
        // Only UnsupportedEncodingException is caught, and then the segments appended so far are
        // returned. Other exceptions reach the caller.
        try {
            userAgent.append(" lang/" + AppHelper.getLanguage2())
            userAgent.append(" version/" + readVersionName(FwApp.appContext))
            userAgent.append(" versionInt/" + readVersionCode(FwApp.appContext))
            userAgent.append(" apiLevel/22")
            val spKv = SpKv.getInstance("temp_info")
            val inviteUserId = spKv.getString("invite_user_id")
            userAgent.append(" inviteUserId/" + inviteUserId)
            userAgent.append(" appPlatform/android")
            // URL encoding turns spaces into "+", so SDK, brand and model values cannot split the
            // space-separated format.
            userAgent.append(" sdkInt/" + URLEncoder.encode(Build.VERSION.SDK_INT.toString(), "UTF-8"))
            userAgent.append(" manufacturer/" + URLEncoder.encode(Build.BRAND, "UTF-8"))
            userAgent.append(" model/" + URLEncoder.encode(Build.MODEL, "UTF-8"))
            userAgent.append(" channel/" + getChannel())
            userAgent.append(" deviceId/" + DeviceInfoProvider.getDeviceId())
            val uinfo = UserInfoService.getUserInfo()
            // Without a user, the userid segment is left out and the output holds "country/" with
            // no value. A user with an empty country falls back to the device default.
            var countryName: String? = ""
            if (uinfo != null) {
                userAgent.append(" userid/" + uinfo.userId)
                countryName = if (TextUtils.isEmpty(uinfo.country)) DefaultDateFormatter.defaultCountry else uinfo.country
            }
            userAgent.append(" country/$countryName")
            userAgent.append(" countryDevice/" + DefaultDateFormatter.defaultCountry)
            userAgent.append(" Authorization/" + UserInfoService.getToken())
            userAgent.append(" sessionId/" + Sprite.getInstance().sessionId)
            // Status bar height converted from px to dp, 30 when unknown
            val statusBarHeightPx: Int = StatusBarUtils.getStatusBarHeight(FwApp.appContext)
            // A non-positive height gives 30. Otherwise px / density + 0.5 is truncated; for
            // example 72 px at density 3.0 gives 24.5, which becomes 24. A null density keeps the
            // px value.
            val statusBarHeightDp: Int =
                if (statusBarHeightPx <= 0) 30 else {
                    val scale = FwApp.appContext?.resources?.displayMetrics?.density
                    (if (scale != null) {
                        statusBarHeightPx / scale
                    } else statusBarHeightPx.toFloat()) + 0.5f
                }.toInt()
            userAgent.append(" statusBarHeight/$statusBarHeightDp")
            // Only this exact package name adds the extra "pkg/tw" token.
            if (TextUtils.equals(FwApp.appContext.packageName, "com.example.chatapp.tw")) {
                userAgent.append(" pkg/tw")
            }

        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return userAgent.toString()
    }

    /**
     * Returns the cached code when it is nonzero. Otherwise it reads PackageInfo.versionCode and
     * caches it. Any exception, including a null context hitting !!, is printed and 0 is returned.
     */
    fun readVersionCode(context: Context?): Int {
        if (versionCode != 0) {
            return versionCode
        }
        try {
            val packageName = context!!.applicationContext.packageName
            val pm = context.applicationContext.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            versionCode = packageInfo.versionCode
            return versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns the cached name when it is non-empty. Otherwise it reads PackageInfo.versionName and
     * caches it. On any exception it returns "" without caching.
     */
    fun readVersionName(context: Context?): String? {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName
        }
        try {
            val packageName = context!!.applicationContext.packageName
            val pm = context.applicationContext.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName
            return versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
