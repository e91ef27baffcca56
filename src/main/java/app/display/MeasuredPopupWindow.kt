/*
 * Keeps the popup's width and height equal to its content's measured size, so callers can read
 * them before showing it, for example to compute an offset. The constructor measures once, and
 * measureContent must be called again after the content changes, because nothing re-measures it
 * automatically.
 */
package app.display

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 支持了测量，让外部可以获取popup.width和popup.height
 */
class MeasuredPopupWindow : PopupWindow {
    /**
     * Passing true as the last argument makes the popup focusable.
     */
    constructor(context: Context, view: View) : super(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
        // 设置外部可点击 也就是想点击弹出的外部 关闭弹出框
        isOutsideTouchable = true
        // Lets touches that start on the popup be split across several windows.
        isSplitTouchEnabled = true
        // UNSPECIFIED lets the content take its natural size, and the view's current width and
        // height are passed only as hints. Before layout these are usually 0.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(contentView.width), View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(contentView.height), View.MeasureSpec.UNSPECIFIED))
        width = contentView.measuredWidth
        height = contentView.measuredHeight
    }

    /**
     * Repeats the constructor's measurement. Call it whenever the content's size may have changed,
     * so that width and height stay correct.
     */
    fun measureContent() {
        contentView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(contentView.width), View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(contentView.height), View.MeasureSpec.UNSPECIFIED))
        width = contentView.measuredWidth
        height = contentView.measuredHeight
    }

}
