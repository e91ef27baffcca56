/*
 * Shows a small focusable popup that holds a SoundView whose starting volume comes from mode. The
 * constructor inflates pop_sound at a fixed size of 66 by 82 dp. The init block then measures the
 * content view, attaches a scrub listener built from this popup, and defers setVolume until after
 * construction.
 */
package com.galviza.func.lantaren.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction2
import app.util2.dpToPx

/**
 * 麦位声音强度定制窗口
 * 尺寸：66，82
 */
class SoundPopupWindow(
    context: Context,
    val mode: Int,
    val soundListener: MateDispatchFunction2
) :
    PopupWindow(LayoutInflater.from(context).inflate(R.layout.pop_sound, null),
        66.dpToPx(), 82.dpToPx(), true) {


    init {
        // 设置弹窗外可点击
        setOutsideTouchable(true)
        // Split touch lets the popup's content take touches from more than one pointer at a time.
        setSplitTouchEnabled(true)
        // 预先测量内容视图
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(contentView.width),
                if (contentView.width == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(contentView.height),
                if (contentView.height == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
            )
        )
        // If the layout has no sound_view, the lookup yields null and both the listener and the
        // volume setup are skipped.
        val sv = contentView.findViewById<SoundView>(R.id.sound_view)
        // The adapter is given the popup itself rather than the view.
        sv?.onScrubListener = SoundViewListenerAdapter(this)
        // Posted, so the volume is set after this init finishes (once the view is measured), on
        // the view's message queue.
        sv?.post {
            sv.setVolume(mode)
        }
    }


}
