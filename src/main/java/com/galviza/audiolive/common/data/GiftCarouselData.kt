/*
 * Holds an SVG string and a string array, and overrides equality, hashing and text output so that
 * the array is compared, hashed and printed by its contents instead of by reference.
 */
package com.galviza.audiolive.common.data

data class GiftCarouselData(
    var giftSvg: String?,
    var gitIcons: Array<String>?
): IKeep {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GiftCarouselData

        if (giftSvg != other.giftSvg) return false
        // Two null arrays count as equal, but a null array and a non-null one do not.
        if (gitIcons != null) {
            if (other.gitIcons == null) return false
            if (!gitIcons.contentEquals(other.gitIcons)) return false
        } else if (other.gitIcons != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = giftSvg?.hashCode() ?: 0
        result = 31 * result + (gitIcons?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GiftCarouselData(giftSvg=$giftSvg, gitIcons=${gitIcons.contentToString()})"
    }
}
