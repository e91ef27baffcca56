/*
 * Opens the span's url through the UI bus service's openUri on click; nothing happens when that
 * service is null.
 */
package com.galviza.audiolive.common.widget

import android.text.style.URLSpan
import android.view.View
import com.galviza.audiolive.common.utils.AppHelper

class UrlRouterSpan(url:String?):URLSpan(url) {
    override fun onClick(widget: View) {
        AppHelper.getUIBusService()?.openUri(url,null)
    }
}
