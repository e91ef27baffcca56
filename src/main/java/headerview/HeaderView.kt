package headerview

import android.graphics.Rect

/**
 * A sticky group header as drawn by a BaseDecoration: where it lies on the list and what a tap on it
 * does. The decoration passes every single tap of the list to its headers.
 */
class HeaderView(
    val position: Int,
    val bounds: Rect,
    private val onClick: ((position: Int) -> Unit)? = null
) {
    /** Runs the click action when the tap at (x, y) falls inside this header. */
    fun onTouchDown(y: Float, x: Float) {
        if (bounds.contains(x.toInt(), y.toInt())) {
            onClick?.invoke(position)
        }
    }
}
