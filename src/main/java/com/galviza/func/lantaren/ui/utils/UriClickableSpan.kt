/*
 * Text span that, when tapped, opens its URI through the UI bus service if one is available.
 */
package com.galviza.func.lantaren.ui.utils

import android.text.style.ClickableSpan
import android.view.View
import com.galviza.audiolive.common.utils.AppHelper

class UriClickableSpan(private val uri: String): ClickableSpan() {
    override fun onClick(widget: View) {
        AppHelper.getUIBusService()?.openUri(uri, null)
    }
}
