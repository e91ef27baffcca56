package drag

import android.content.Context
import android.view.View
import android.widget.BaseAdapter

/**
 * Adapter of a DragGridView whose items can be dragged: it says which positions may move, which part of an
 * item is shown as the floating snapshot, and is told when a dragged item is dropped on another position.
 */
abstract class DragGridListener(context: Context) : BaseAdapter() {

    // The item view picked up by the current drag, told back in onDragFinished.
    private var movingView: View? = null

    abstract fun canDrag(position: Int): Boolean

    /** Told when the drag of itemView has ended; nothing by default. */
    open fun onDragFinished(itemView: View) {
    }

    abstract fun onMove(position: Int, target: Int)

    /** The part of the item drawn as the floating snapshot; the whole item unless overridden. */
    open fun getDragHandle(itemView: View): View = itemView

    fun startMove(itemView: View) {
        movingView = itemView
    }

    fun getDragView(itemView: View): View = getDragHandle(itemView)

    /** Drop of the item at position onto target (INVALID_POSITION or the same position: no move). */
    fun endMove(position: Int, target: Int) {
        if (target in 0 until count && target != position) {
            onMove(position, target)
        }
        movingView?.let { onDragFinished(it) }
        movingView = null
        notifyDataSetChanged()
    }
}
