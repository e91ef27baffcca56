package util

import app.util2.dpToPx
import app.util2.spToPx

/**
 * Call forms of the dimension helpers of app.util2 (ViewUtilsKt) that some callers use:
 * `dpToPx(8)` next to `8.dpToPx()`, and `8.dp` / `8.dp()`. Same system display metrics,
 * same rounding.
 */
fun dpToPx(dp: Number): Int = dp.dpToPx()

fun spToPx(sp: Number): Int = sp.toInt().spToPx()

/** Pixels for this many dp. */
val Number.dp: Int
    get() = this.dpToPx()

/** Pixels for this many dp. */
fun Number.dp(): Int = this.dpToPx()
