package inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of the password field (PasswordEditText): a password holds printable ASCII only, so
 * spaces, line breaks, emoji and other non-ASCII characters typed or pasted are dropped.
 */
class Factory : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var allowed = true
        for (i in start until end) {
            if (!isAllowed(source[i])) {
                allowed = false
                break
            }
        }
        // null keeps the input as typed
        if (allowed) return null
        val kept = StringBuilder()
        for (i in start until end) {
            if (isAllowed(source[i])) kept.append(source[i])
        }
        return kept
    }

    private fun isAllowed(c: Char): Boolean = c in '!'..'~'
}
