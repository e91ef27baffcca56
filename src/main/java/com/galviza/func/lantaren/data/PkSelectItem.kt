/*
 * Lets selectable items expose a text id, a label and a mutable selection flag.
 */
package com.galviza.func.lantaren.data

import android.os.Parcelable

interface PkSelectItem : Parcelable {
    val selectId: String?
    val selectName: String?
    var isSelected: Boolean
}
