/*
 * Holds a single equipment id, which may be null and defaults to null.
 */
package com.galviza.func.backpack.data

import com.galviza.audiolive.common.data.IKeep

data class EquipmentNewStatus(
    var equipmentId: String? = null
) : IKeep
