/*
 * Renders HTML into a TextView, loads its images in the background and turns each link into a
 * clickable UrlRouterSpan.
 */
package com.galviza.audiolive.common.utils

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.widget.TextView
import com.galviza.audiolive.common.widget.UrlRouterSpan

object HtmlTextUtils {
    @JvmStatic
    fun setHtmlText(textView: TextView, text: String?) {
        try {
            // Null or blank text leaves the view untouched, as does any exception, which is only
            // logged.
            if (!text.isNullOrBlank()) {
                // The pattern is the six literal characters backslash-u00a0, not the no-break
                // space character itself.
                val source = text.replace("\\u00a0", " ")
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, HtmlImageGetter(textView), NoOpTagHandler())
                } else {
                    Html.fromHtml(source, HtmlImageGetter(textView), NoOpTagHandler())
                }
                val spannableStringBuilder = SpannableStringBuilder(result)
                // Each link keeps its range and flags; the array is fetched before the loop, so
                // changing spans inside it does not affect which are visited.
                val spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, URLSpan::class.java)
                spans.forEach { span ->
                    val start = spannableStringBuilder.getSpanStart(span)
                    val end = spannableStringBuilder.getSpanEnd(span)
                    val flags = spannableStringBuilder.getSpanFlags(span)
                    val customSpan = UrlRouterSpan(span.url)
                    spannableStringBuilder.setSpan(customSpan, start, end, flags)
                    spannableStringBuilder.removeSpan(span)
                }
                textView.text = spannableStringBuilder
                // Without this movement method the link spans get no clicks.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        } catch (e: Exception) {
            Log.e("motao", "fromHtmlCustom error: ${e.message}")
        }
        
    }
}
