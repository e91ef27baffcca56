/*
 * Makes a span of text open the privacy policy page when it is tapped, using the UIBusService
 * obtained from ServiceLocator.
 */
package com.galviza.login.act

import android.text.style.ClickableSpan
import android.view.View
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator

class PrivacyClickableSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // If no UIBusService is registered, the safe call means the tap does nothing.
        ServiceLocator.getService(UIBusService::class.java)?.openUri(
                if (AppHelper.getLanguage2() == "ar") {
                    if (AppUrls.isTestEnv) {
                        "https://www.policy-cdn.example/online/policy/app-privacy-policy-ar.html"
                    } else {
                        "https://www.policy-cdn.example/online/policy/app-privacy-policy-ar.html"
                    }
                } else {
                    if (AppUrls.isTestEnv) {
                        "https://www.policy-cdn.example/online/policy/app-privacy-policy.html"
                    } else {
                        "https://www.policy-cdn.example/online/policy/app-privacy-policy.html"
                    }
                }, null
        )
    }
}
