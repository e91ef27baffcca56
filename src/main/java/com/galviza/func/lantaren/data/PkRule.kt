/*
 * Holds a selectable rule with a nullable numeric id and a name, exposes them through
 * PkSelectItem, and writes its three fields to a Parcel in an order that PkRuleCreator reads back
 * unchanged.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class PkRule(
    var id: Int? = null,
    var name: String? = null,
    override var isSelected: Boolean = false
) : IKeep, Parcelable, PkSelectItem {

    /**
     * The numeric id is turned into text, so an id of 7 gives "7" and a null id gives a null
     * selectId.
     */
    override val selectId: String?
        get() = id?.toString()

    override val selectName: String?
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = this.id
        // A leading 0/1 flag tells whether the nullable id follows
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    class PkRuleCreator : Parcelable.Creator<PkRule> {
        /**
         * Reads the fields in the order they were written: a flag of 0 means a null id and no
         * second int, otherwise the next int is the id; then the name; then any non-zero int means
         * selected.
         */
        override fun createFromParcel(source: Parcel): PkRule {
            return PkRule(
                id = if (source.readInt() == 0) null else source.readInt(),
                name = source.readString(),
                isSelected = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PkRule?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkRule) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same three fields that equals compares, so changing isSelected changes
        // both equality and the hash.
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PkRule> = PkRuleCreator()
    }
}
