/*
 * Holds two optional string arrays. toString, equals and hashCode are overridden to use array
 * contents, since a data class would otherwise compare array references.
 */
package com.galviza.gift.api

import com.galviza.audiolive.common.data.IKeep

data class ResLoad(
    val gifts: Array<String>? = null,
    val others: Array<String>? = null,
): IKeep {
    override fun toString(): String {
        return "ResLoad(gifts=${gifts.contentToString()}" +
                ", others=${others.contentToString()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResLoad) return false

        // contentEquals on nullable arrays counts two nulls as equal.
        if (!gifts.contentEquals(other.gifts)) return false
        if (!others.contentEquals(other.others)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes as 0, so two null arrays give 31*0+0 = 0.
        var result = gifts?.contentHashCode() ?: 0
        result = 31 * result + (others?.contentHashCode() ?: 0)
        return result
    }
}
