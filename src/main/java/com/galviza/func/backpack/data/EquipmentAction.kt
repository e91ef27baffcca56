/*
 * Equipment action record: activeStatus and num must be given, other fields default to null.
 */
package com.galviza.func.backpack.data

import com.galviza.audiolive.common.data.IKeep

data class EquipmentAction(
    var equipmentId: String? = null,
    var actionType: Int? = null,
    var batchId: String? = null,
    var activeStatus: Int,
    var num: String
) : IKeep
