/*
 * Holds an Int type, a FamilyUser and a position, with equality, hashing and a text form written
 * out by hand over all three fields.
 */
package com.galviza.func.family.ui

import com.galviza.func.family.data.FamilyUser

class Notify(
        val type: Int,
        val user: FamilyUser,
        val position: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notify) return false

        if (type != other.type) return false
        // Uses FamilyUser's own equals.
        if (user != other.user) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, type 1, a user hash of 5 and position 2 give (1*31+5)*31+2 = 1118; overflow
        // wraps silently.
        var result = type
        result = 31 * result + user.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "Notify(type=$type, user=$user, position=$position)"
    }
}
