/*
 * Gson maps the familyUsers, noActivityDay and noActivityExp JSON keys onto these nullable fields,
 * each null when absent.
 */
package com.galviza.func.family.member

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class FamilyNoActivityModel (

    @SerializedName("familyUsers")
    var familyUsers: List<FamilyMemberInfo>? = null,

    @SerializedName("noActivityDay")
    var noActivityDay: String? = null,

    @SerializedName("noActivityExp")
    var noActivityExp: String? = null
): IKeep
