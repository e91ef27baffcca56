package drag

import android.content.Context
import android.view.View
import android.widget.BaseAdapter

/**
 * Adapter of a [com.galviza.ui_component.widget.DragGridView] whose items can be dragged to another slot
 * (worn badges and titles). The grid asks [canDrag], takes the floating image from [getDragView] (the
 * adapter's [getDragHandle]), and reports the drop to [endMove]: the adapter's [onMove] rearranges its data,
 * the grid is redrawn, and [onDragFinished] gets the item that was dragged.
 */
abstract class DragGridListener(val context: Context) : BaseAdapter() {

    private var draggedView: View? = null

    /** Whether the item at [position] may be dragged. */
    abstract fun canDrag(position: Int): Boolean

    /** The item moved from [position] to [target] (-1 when dropped outside every slot). */
    abstract fun onMove(position: Int, target: Int)

    /** Called with the dragged item once the drag is over. */
    open fun onDragFinished(itemView: View) {
    }

    /** The part of an item that floats under the finger; the whole item by default. */
    open fun getDragHandle(itemView: View): View = itemView

    fun startMove(itemView: View) {
        draggedView = itemView
    }

    fun getDragView(itemView: View): View = getDragHandle(itemView)

    fun endMove(position: Int, target: Int) {
        onMove(position, target)
        notifyDataSetChanged()
        draggedView?.let { onDragFinished(it) }
        draggedView = null
    }
}
