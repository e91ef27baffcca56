package com.netease.plugin.webcontainer.utils

import android.webkit.WebView
import org.json.JSONObject

/**
 * Hands the result of a native payment started from a web page back to that page.
 */
class PayNativeToJsUtils {
    companion object {
        /**
         * Calls the page's onPayResult with the result object (orderId, from, code, message); a
         * page without that function ignores it.
         */
        fun resultToJs(webView: WebView?, result: String) {
            val json = JSONObject.quote(result)
            webView?.post {
                webView.evaluateJavascript(
                    "(function(){var r;try{r=JSON.parse($json);}catch(e){r=$json;}" +
                        "if(typeof window.onPayResult==='function'){window.onPayResult(r);}})();",
                    null
                )
            }
        }
    }
}
