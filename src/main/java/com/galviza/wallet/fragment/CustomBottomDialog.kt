package com.galviza.wallet.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * A dialog pinned to the bottom of the screen, full width, that shows [Params.layout] as its
 * content. BaseExchangeFragment builds it for the custom-amount exchange sheet and keeps the
 * listeners both in [params] and on the dialog itself.
 */
class CustomBottomDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /** What the sheet shows and the listeners its caller wants. */
    class Params {
        var layout: View? = null
        var dismissListener: DialogInterface.OnDismissListener? = null
        var showListener: DialogInterface.OnShowListener? = null
        var cancelable: Boolean = true
    }

    var params: Params? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val p = params
        p?.layout?.let { content ->
            // A view kept by the caller may still hang in the parent of an earlier dialog.
            (content.parent as? ViewGroup)?.removeView(content)
            setContentView(content)
        }
        setCancelable(p?.cancelable ?: true)
        setCanceledOnTouchOutside(p?.cancelable ?: true)
        window?.let { w ->
            val lp = w.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            w.attributes = lp
            // The sheet carries an input field; the window resizes above the keyboard.
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
