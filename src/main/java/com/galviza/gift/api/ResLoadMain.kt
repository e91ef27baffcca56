/*
 * Holds optional purchase and other URL arrays. toString, equals and hashCode are overridden to
 * work on array contents rather than references, so equal URL lists compare and hash alike.
 */
package com.galviza.gift.api

import com.galviza.audiolive.common.data.IKeep

data class ResLoadMain(
    val purchaseUrls: Array<String>? = null,
    val otherUrls: Array<String>? = null,
) : IKeep {
    override fun toString(): String {
        // contentToString prints "null" for a null array.
        return "ResLoadMain(purchaseUrls=${purchaseUrls.contentToString()}" +
            ", otherUrls=${otherUrls.contentToString()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResLoadMain) return false

        if (!purchaseUrls.contentEquals(other.purchaseUrls)) return false
        if (!otherUrls.contentEquals(other.otherUrls)) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, a purchaseUrls hash of 5 and a null otherUrls give 31*5+0 = 155.
        var result = purchaseUrls?.contentHashCode() ?: 0
        result = 31 * result + (otherUrls?.contentHashCode() ?: 0)
        return result
    }
}
