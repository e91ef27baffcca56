package util

/** Java-style holder of the dp conversion (same metrics and rounding as [dpToPx]). */
object DensityUtil {
    /** Pixels for this many dp. */
    @JvmStatic
    fun dp2px(dp: Number): Int = dpToPx(dp)
}
