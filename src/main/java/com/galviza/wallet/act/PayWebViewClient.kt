/*
 * Decides, for each navigation in the payment WebView, whether the page loads in place or is
 * handed to another app. Both shouldOverrideUrlLoading overloads pass the URL to handleUrl, and a
 * true result means the load was consumed. Intent URIs go to an installed activity if one
 * resolves, and otherwise to their browser_fallback_url. The http, https and ldjsbridge schemes
 * stay in the WebView. Any other scheme goes to the system through the companion helpers, which
 * swallow their own launch failures.
 */
package com.galviza.wallet.act

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.AppLogger

class PayWebViewClient(private val activity: PayWebActivity) : WebViewClient() {

    /**
     * These two lists hold the only schemes handleUrl leaves to the WebView by returning false;
     * any other scheme ends in openExternal.
     */
    private val httpSchemes = listOf("http", "https")
    private val appSchemes = listOf("ldjsbridge")

    /**
     * Returns true when the URL was handed off or replaced, and false to let the WebView load it;
     * an empty string returns false at once.
     */
    fun handleUrl(view: WebView, url: String): Boolean {
        val targetUriStr = url
        if (TextUtils.isEmpty(targetUriStr)) return false
        val uri = Uri.parse(targetUriStr)
        if (uri != null) {
            if ("intent" == uri.scheme) {
                try {
                    val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    if (intent != null) {
                        // Adding the browsable category and clearing component and selector make
                        // the parsed intent resolve only by its action, data and categories, not
                        // by a component or selector named in the URI.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        val packageManager = activity.packageManager
                        val info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        // A resolved activity means some app accepts the intent, so it is started
                        // and the load is consumed.
                        if (info != null) {
                            activity.startActivity(intent)
                            return true
                        }
                        //没有安装的话解析这个字段
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        AppLogger.debug("PayViewClient.fallbackUrl=$fallbackUrl")
                        if (!TextUtils.isEmpty(fallbackUrl)) {
                            // Store links go to openPreferringStore, and any other fallback
                            // replaces the page in this WebView.
                            if (fallbackUrl!!.startsWith("market://")) {
                                openPreferringStore(activity, fallbackUrl)
                            } else {
                                view.loadUrl(fallbackUrl)
                            }
                            return true
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }

            }
            // An intent URI reaches this point when parsing fails, nothing resolves, or no
            // fallback exists. Its scheme matches neither list, so it takes the else branch, goes
            // to openExternal and still returns true.
            return when (uri.scheme) {
                in httpSchemes -> {
                    false
                }
                in appSchemes -> {
                    false
                }
                else -> {
                    openExternal(activity, targetUriStr)
                    true
                }
            }
        }
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // This is the string overload: a true result stops the load, and otherwise the base class
        // decides.
        if (handleUrl(view!!, url.toString())) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }


    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL becomes an empty string, which handleUrl rejects, so the base
        // class handles it.
        val targetUriStr = request?.url?.toString() ?: ""
        if (handleUrl(view!!, targetUriStr)) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    companion object {
        /**
         * Opens a market link in the Play Store when that package is among the handlers, and
         * otherwise with whatever handler the system picks. Any failure retries once through
         * openExternal.
         */
        fun openPreferringStore(activity: PayWebActivity, url: String?) {
            try {
                // 1) 优先尝试 Play 商店
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                val pm = activity.packageManager
                val list = pm.queryIntentActivities(intent, 0x10000 /* MATCH_DEFAULT_ONLY */)
                var hasPlay = false
                // Scans every activity that can handle the view intent; if the store package is
                // one of them, the intent is pinned to it below.
                for (ri in list) {
                    if ("com.android.vending" == ri.activityInfo.packageName) {
                        hasPlay = true
                        break
                    }
                }
                if (hasPlay) {
                    intent.setPackage("com.android.vending")
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: Exception) {
                // 2) 兜底：交给系统处理
                try {
                    openExternal(activity, url)
                } catch (ignored: Exception) {
                }
            }
        }

        fun openExternal(context: Context?, url: String?) {
            // Does nothing for a null context or an empty URL, and drops launch errors such as no
            // app handling the URI.
            if (context == null || TextUtils.isEmpty(url)) return
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                // ignore
            }
        }
    }
}
