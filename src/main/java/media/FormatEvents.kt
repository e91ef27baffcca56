package media

import com.google.android.exoplayer2.Format

/** Format changes of a played item, handed on to the item's listener. */
object FormatEvents {
    fun interface Listener {
        fun onFormatChanged(format: Format)
    }

    class ItemHolder(@JvmField val listener: Listener)
}
