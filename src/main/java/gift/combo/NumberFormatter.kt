/*
 * Shortens a nullable count for display, printing null as 0.
 */
package gift.combo

import java.text.DecimalFormat

object NumberFormatter {
    fun formatCount(n: Long?): String {
        if (n == null) return "0"
        
        return when {
            // Example: 1234567 gives 1234.6K and 12345678 gives 12.3M, while values up to 999999
            // print unchanged.
            n > 999999L -> {
                if (n > 9999999L) {
                    DecimalFormat("#.0").format(n / 1000000.0) + "M"
                } else {
                    DecimalFormat("#.0").format(n / 1000.0) + "K"
                }
            }
            else -> n.toString()
        }
    }
}
