/*
 * A dialog that lets a caller veto the back key and inspects touch releases, then hands every
 * touch on to the standard Dialog handling.
 */
package com.galviza.game

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration

class OutsideTouchDialog(context: Context, themeId: Int) : Dialog(context, themeId) {
    /**
     * The flag is a constant true, so the check below depends only on whether the dialog is
     * showing.
     */
    val cancelOnOutsideTouch = true

    var backInterceptor: (() -> Any?)? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only an interceptor that returns Boolean true consumes the key. A null interceptor or
        // any other return value leaves the key to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && backInterceptor?.invoke() == true) {
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (this.cancelOnOutsideTouch && this.isShowing) {
            when (event.action) {
                // The when is used only for its value, which is discarded, so neither branch
                // changes what the method returns.
                MotionEvent.ACTION_DOWN -> false
                MotionEvent.ACTION_UP -> {
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
                    val decorView = window?.decorView
                    // The bounds check has no effect; every event goes on to the default handler.
                    if (x >= -slop && y >= -slop && x <= (decorView!!.width + slop) && y <= (decorView.height + slop)) {
                        false
                    } else {
                        false
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
