/*
 * Image view that, on each size change, hides itself when it is clipped or starts past its
 * parent's right edge, and shows itself otherwise.
 */
package com.galviza.func.family.ui.weight

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

class OutGoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,

) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * This check runs only here, so moving the view without resizing it does not update its
     * visibility.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val local = Rect()
        val vis = Rect()
        getLocalVisibleRect(local)
        parent.getChildVisibleRect(this, vis, null)

        // A visible width below w means the view is clipped; for example, w = 100 with 60 visible
        // pixels gives INVISIBLE. A left edge beyond the parent's width also hides it.
        if (local.width() < w || vis.left > (parent as ViewGroup).width) {
            visibility = View.INVISIBLE
        } else {
            visibility = View.VISIBLE
        }

    }

}
