/*
 * Turns a Play install referrer string into app state and an analytics event. The referrer is
 * parsed as URL query parameters. A "link" parameter becomes a recorded deep link that may be
 * opened later, "mole_source" replaces the stored channel, and "invite_user_id" is saved. Whatever
 * was extracted before any failure is then reported together with the referrer's click and install
 * timestamps.
 */
package com.galviza.audiolive

import android.net.Uri
import android.text.TextUtils
import com.android.installreferrer.api.ReferrerDetails
import com.netease.caipiao.dcsdk.Sprite
import com.netease.plugin.webcontainer.utils.Tools
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppPrefs
import com.galviza.audiolive.common.utils.LiveMiscUtils
import com.galviza.audiolive.common.utils.ThreadHelper
import app.util.MiscUtils
import app.util2.SpKv
import java.net.URLDecoder

/**
 * 带有Referrer字段的工具类
 *
 */
object InstallReferrerHelper {

    fun handleInstallReferrer(referrerDetails: ReferrerDetails) {
        val referrerString = referrerDetails.installReferrer
        // A null or empty referrer stops here, so nothing is parsed, stored or reported.
        if (TextUtils.isEmpty(referrerString)) return

        Log.i("InstallReferrerHelper", "install_referrer=$referrerString")

        var mole_source: String? = null
        var invite_user_id: String? = null
        var deepLinkUrl: String? = null
        try {
            // The raw referrer is appended as the query of a fixed URL so the parameter parser can
            // read it. For example, "mole_source=abc&invite_user_id=7" yields the keys mole_source
            // and invite_user_id.
            val referralParams =
                Tools.parseParams(Uri.parse("https://www.share-host.example/share?$referrerString"))
            val link = referralParams["link"]
            if (TextUtils.isEmpty(link)) {
                deepLinkUrl = null
            } else {
                // The link value arrives percent-encoded inside the referrer, so it is decoded
                // before being recorded with the "google" source.
                deepLinkUrl = URLDecoder.decode(link, "UTF-8")
                LiveMiscUtils.setDeepLink(deepLinkUrl, "google")
                if (!TextUtils.isEmpty(deepLinkUrl)
                    && (deepLinkUrl!!.startsWith("melnorix")
                            || deepLinkUrl.startsWith("http")
                            || deepLinkUrl.startsWith("www"))
                ) {
                    // Only links starting with melnorix, http or www are opened. They run on the
                    // main thread after 100 ms.
                    ThreadHelper.postMainDelayed(
                        100,
                        DeepLinkRunnable(deepLinkUrl)
                    )
                }
            }
            mole_source = referralParams["mole_source"]
            if (mole_source != null) {
                //渠道号动态更新
                Sprite.getInstance().setChannel(mole_source)
                // Besides the tracking SDK, the channel is also kept in memory and in the sp_init
                // store under FIRST_CHANNEL.
                MiscUtils.firstChannel = mole_source
                val kv = SpKv.getInstance("sp_init")
                kv.putString2("FIRST_CHANNEL", mole_source, false)
            }
            invite_user_id = referralParams["invite_user_id"]
            if (invite_user_id != null) {
                val spKv = SpKv.getInstance("temp_info")
                spKv.putString2("invite_user_id", invite_user_id, true)
            }

            // Reached only if no step above threw, so a failed parse leaves get_refer_enabled
            // unchanged.
            AppPrefs.getNewsPreferences().edit().putBoolean(
                "get_refer_enabled",
                false
            ).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sent even after an exception. In that case mole_source and deepLinkUrl hold whatever was
        // set before the failure and may be null.
        ReportBuilder()
            .refer("receiver_refer")
            .actionParam(mole_source)
            .itemId(deepLinkUrl)
            .label(referrerDetails.referrerClickTimestampSeconds.toString())
            .extra(if (referrerDetails.googlePlayInstantParam) "1" else "0")
            .extra1(referrerDetails.installBeginTimestampSeconds.toString())
            .send()
    }
}
