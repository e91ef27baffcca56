/*
 * Creates Editables with every given NoCopySpan already attached across the whole text, inclusive
 * at both ends, so the spans grow as text is typed at either edge.
 */
package chat.mention

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.SpannableStringBuilder

class SpannableEditableFactory(vararg val spans: NoCopySpan) : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        return SpannableStringBuilder.valueOf(source).apply {
            for (span in spans)
                setSpan(span, 0, source.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
