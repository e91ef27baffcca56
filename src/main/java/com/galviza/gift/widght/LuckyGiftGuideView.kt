/*
 * Inflates the lucky gift guide layout directly into this view and requires its `tip` text view,
 * throwing a NullPointerException that names the missing id. In Arabic, the tip background is
 * marked auto-mirrored so it flips in right-to-left layouts.
 */
package com.galviza.gift.widght

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.AppHelper

class LuckyGiftGuideView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_guide_lucky, this)
        val tip = ViewBindings.findChildViewById<TextView>(this, R.id.tip)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.tip)))
        if (AppHelper.isArabic()) {
            tip.background?.setAutoMirrored(true)
        }
    }
}
