/*
 * Frame layout that, when constructed, inflates the given layout resource into itself, and keeps
 * full-size layout params and an RTL flag read once at creation.
 */
package com.galviza.func.lantaren.ui.newbie.manager

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.galviza.audiolive.common.utils.ScreenUtils

class DkFloatingView(context: Context,@LayoutRes val resource: Int):FrameLayout(context) {
    val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    var rtl = ScreenUtils.isRtlLayout()
    /**
     * With a non-null root, View.inflate attaches the layout and returns the root, so view refers
     * to this container itself, not to the inflated child.
     */
    var view: View = View.inflate(context,resource,this)
}
