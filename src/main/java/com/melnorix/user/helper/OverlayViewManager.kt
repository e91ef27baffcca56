/*
 * Keeps one overlay view and its animator so both can be torn down together, and shows a message
 * followed by a coin icon in a text view. Callers set overlayView and overlayAnimator;
 * removeOverlay detaches the view from the given container, clears its animation, cancels the
 * animator and nulls both fields, so a second call does nothing.
 */
package com.melnorix.user.helper

import android.animation.ValueAnimator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ScreenUtils
import app.dispatch2.AppUtils2

class OverlayViewManager {
    var overlayView: View? = null
    var overlayAnimator: ValueAnimator? = null

    fun removeOverlay(containerView: CoordinatorLayout) {
        overlayView?.let { view ->
            containerView.removeView(view)
            overlayView?.clearAnimation()
            overlayView = null
        }
        // Runs even when no view was set, so an animator set on its own is still cancelled.
        overlayAnimator?.cancel()
        overlayAnimator = null
    }

    object CoinTextSetter {

        fun setCoinText(textView: TextView, msg: String) {
            textView.visibility = View.VISIBLE
            val builder = SpannableString(AppUtils2.concat(msg, "  "))
            ContextCompat.getDrawable(textView.context, R.drawable.ic_game_reward_coin)?.apply {
                setBounds(
                    0,
                    0,
                    ScreenUtils.dipToPx(textView.context, 17),
                    ScreenUtils.dipToPx(textView.context, 17)
                )
            }?.run {
                // The span covers index msg.length + 1, the second of the two appended spaces,
                // which leaves the first as a gap; for "50" that is index 3.
                builder.setSpan(
                    ImageSpan(this, ImageSpan.ALIGN_BOTTOM),
                    msg.length + 1,
                    msg.length + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = builder
            } ?: run {
                // Used when the drawable cannot be loaded, so the text shows without the two
                // trailing spaces.
                textView.text = msg
            }
        }
    }
}
