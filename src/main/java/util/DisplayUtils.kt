package util

/** Holder form of the dp conversion that the invite list calls (same metrics and rounding as [dpToPx]). */
object DisplayUtils {
    /** Pixels for this many dp. */
    @JvmStatic
    fun dpToPx(dp: Number): Int = util.dpToPx(dp)
}
