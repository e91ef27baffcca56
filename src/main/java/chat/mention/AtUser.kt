/*
 * A chat user that can be mentioned, treated as a value: equality and hash code both depend on
 * userId, userName and color together.
 */
package chat.mention

import atmention.Mentionable

class AtUser(
    val userId: String,
    val userName: String,
    val color: Int
) : Mentionable {

    /**
     * Instances with the same userId but a different name or color are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AtUser) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + color
        return result
    }

    override fun toString(): String {
        return "AtUser(id=$userId, name=$userName, color=$color)"
    }
}
