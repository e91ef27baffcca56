package com.galviza.audiolive.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Dialog whose content is [getLayoutView] and whose window sits at the bottom, full width and [getHeightLayoutParams] high, on a transparent window background.
 */
abstract class BaseGravityDialogFragment : BaseDisposableDialogFragment() {

    /** The dialog's content, usually the binding's root. */
    abstract fun getLayoutView(): View

    open fun getHeightLayoutParams(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = getLayoutView()
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getHeightLayoutParams())
    }
}
