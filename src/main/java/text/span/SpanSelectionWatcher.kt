/*
 * Keeps selection edges out of spans of one class: when a selection boundary lands on such a span,
 * it moves to the nearer edge of the first span found.
 */
package text.span

import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.util.Log
import kotlin.math.abs
import kotlin.reflect.KClass

class SpanSelectionWatcher<T : Any>(private val spanClass: KClass<T>) : SpanWatcher {

    /**
     * These are the last cursor offsets handled, so a notification that repeats one of them is
     * ignored.
     */
    private var selectionStart = 0
    private var selectionEnd = 0

    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        Log.e("######","onSpanChanged what=$what nstart=$nstart selStart=$selectionStart selEnd=$selectionEnd")
        // This branch reacts only to the end cursor, and only when it moved; nstart is the
        // cursor's new offset.
        if(what === Selection.SELECTION_END && selectionEnd != nstart) {
            selectionEnd = nstart
            val spans = text.getSpans(nstart, nend, spanClass.java)
            spans.firstOrNull()?.let {
                var targetSelection: Int
                val spanEnd = text.getSpanEnd(it)
                val spanStart = text.getSpanStart(it)
                // Ties go to the span end. For span 4..10, an end at 7 gives distances 3 and 3 and
                // snaps to 10, while an end at 5 snaps to 4.
                if(abs(selectionEnd-spanEnd) > abs(selectionEnd-spanStart)) {
                    targetSelection = spanStart
                } else {
                    targetSelection = spanEnd
                }

                // The current start is kept and only the end moves; this call notifies watchers
                // again with the snapped offset.
                Selection.setSelection(text, Selection.getSelectionStart(text), targetSelection)
            }
        }
        // The start cursor gets the same snapping, with the end held fixed.
        if(what === Selection.SELECTION_START && selectionStart != nstart) {
            selectionStart = nstart
            val spans = text.getSpans(nstart, nend, spanClass.java)
            spans.firstOrNull()?.let {
                var targetSelection: Int
                val spanEnd = text.getSpanEnd(it)
                val spanStart = text.getSpanStart(it)
                if(abs(selectionStart-spanEnd) > abs(selectionStart-spanStart)) {
                    targetSelection = spanStart
                } else {
                    targetSelection = spanEnd
                }

                Selection.setSelection(text, targetSelection, Selection.getSelectionEnd(text))
            }
        }
    }

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
    }
}
