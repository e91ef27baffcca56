/*
 * Supplies images for Html.fromHtml by returning an empty placeholder drawable at once and loading
 * the picture into it in the background.
 */
package com.galviza.audiolive.common.utils

import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import java.lang.ref.WeakReference

class HtmlImageGetter(textView: TextView) : Html.ImageGetter {
    @JvmField
    val textView: TextView

    init {
        this.textView = textView
    }

    /**
     * Each image source starts its own load task.
     */
    override fun getDrawable(source: String?): Drawable {
        val bitmapDrawable = DelegateBitmapDrawable()
        val weakReference = WeakReference(textView)
        ImageLoadTask(bitmapDrawable, weakReference).execute(source)
        return bitmapDrawable as Drawable
    }
}
