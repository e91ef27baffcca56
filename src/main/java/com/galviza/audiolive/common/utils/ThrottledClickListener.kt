/*
 * Wraps a click router so that clicks arriving within one second of the last accepted click are
 * dropped.
 */
package com.galviza.audiolive.common.utils

import android.view.View
import app.click.ClickRouter

class ThrottledClickListener(private val clickListener: ClickRouter) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Only accepted clicks reset the window. Clicks at 0, 0.5 s and 1.2 s pass, drop and pass.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime
            clickListener.onClick(v!!)
        }
    }
}
