package com.galviza.func.lantaren.ui.utils

import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.UrlParamUtils
import java.util.regex.Pattern

object MessageLinkFormatter {
    /** Text shown in place of a link in a room message; tapping it opens the link. */
    private val linkPlaceholder: String
        get() = FwApp.instance.resources.getString(R.string.open_link)

    @JvmStatic
    fun buildHighlightedText(content: String?, warn: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (warn != null && warn.isNotEmpty()) {
            val isWarnningEqualsContent = TextUtils.equals(warn, content)
            builder.append(warn)
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFAB00")),
                0,
                warn.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            val newContent = content?.replace(warn, if (isWarnningEqualsContent) "" else "\n")
            builder.append(newContent ?: "")
            try {
                // The white span starts where the appended content begins, so the warning keeps
                // its own color.
                builder.setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    builder.length - newContent!!.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            } catch (e: Throwable) {
            }
        } else {
            builder.append(content ?: "")
        }
        // Each accepted link is replaced by the placeholder text, which then gets a clickable span.
        // The matcher reads the text as it was before any replacement, so its positions need i.
        val pattern3 = Pattern.compile("(http://|https://|www.|talktalk://)\\S+")
        val matcher = pattern3.matcher(builder.toString())
        var matchStart: Int
        var matchEnd: Int
        var matchUrl: String
        var i = 0
        try {
            while (matcher.find()) {
                matchUrl = matcher.group()
                if (matchUrl.startsWith("http://") || matchUrl.startsWith("https://") || matchUrl.startsWith(
                        "www."
                    )
                ) {
                    var wapHost = AppUrls.getWapHost()
                    if (!isOnHost(matchUrl, wapHost!!)) {
                        continue
                    }
                }
                // Example: if an earlier 30-character link became a 9-character placeholder, i is
                // -21, and a link found at 50 in the original text starts at 29 in the builder.
                matchStart = matcher.start() + i
                matchEnd = matcher.start() + i + matchUrl.length
                with(linkPlaceholder) {
                    builder.replace(
                        matchStart,
                        matchEnd,
                        this
                    )
                    var originUrl: String? = matchUrl
                    // For share_activity links the click target is the "url" query parameter, but
                    // only when that value is an http or https URL on the wap host. Otherwise the matched link
                    // itself is used.
                    if (matchUrl.isNotEmpty() && matchUrl.contains("share_activity?")) {
                        originUrl = UrlParamUtils.getQueryParams(Uri.parse(matchUrl))["url"]
                    }
                    var linkUrl = matchUrl
                    if (!originUrl.isNullOrEmpty() && (originUrl.startsWith("http://") || originUrl.startsWith(
                            "https://"
                        )) && isOnHost(originUrl, AppUrls.getWapHost() ?: "")
                    ) {
                        linkUrl = originUrl
                    }
                    try {
                        // The span covers the placeholder's length, not the link's, starting at
                        // the same shifted position.
                        builder.setSpan(
                            UriClickableSpan(linkUrl),
                            matcher.start() + i,
                            matcher.start() + i + this.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Throwable) {
                    }
                    // Adds this replacement's length change so that later matches line up with the
                    // builder.
                    i += this.length - matchUrl.length
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder
    }

    private fun isOnHost(url: String, wapHost: String): Boolean {
        val target = if (url.startsWith("www.")) "http://$url" else url
        val host = Uri.parse(target).host ?: return false
        val expected = Uri.parse(wapHost).host ?: wapHost.substringBefore('/').substringBefore(':')
        // With no expected host to compare against, every url is rejected.
        if (expected.isEmpty()) {
            return false
        }
        return host.equals(expected, ignoreCase = true) || host.endsWith(".$expected", ignoreCase = true)
    }
}
