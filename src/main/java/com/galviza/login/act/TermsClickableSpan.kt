/*
 * Makes a span of text open the terms page when it is tapped, using the UIBusService obtained from
 * ServiceLocator.
 */
package com.galviza.login.act

import android.text.style.ClickableSpan
import android.view.View
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator

class TermsClickableSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // The URI is worked out on each click, so a language change takes effect on the next tap.
        ServiceLocator.getService(UIBusService::class.java)?.openUri(
                if (AppHelper.getLanguage2() == "ar") {
                    if (AppUrls.isTestEnv) {
                        "https://www.policy-cdn.example/online/policy/app-term-ar.html"
                    } else {
                        "https://www.policy-cdn.example/online/policy/app-term-ar.html"
                    }
                } else {
                    if (AppUrls.isTestEnv) {
                        "https://www.policy-cdn.example/online/policy/app-term.html"
                    } else {
                        "https://www.policy-cdn.example/online/policy/app-term.html"
                    }
                }, null
        )
    }
}
