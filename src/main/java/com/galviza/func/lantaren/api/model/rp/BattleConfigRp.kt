/*
 * Nullable battle settings: duration codes with their descriptions, match types and an invitation
 * on/off flag.
 */
package com.galviza.func.lantaren.api.model.rp

import com.galviza.audiolive.common.data.IKeep

open class BattleConfigRp(
        var durationType: List<String>?,
        var durationDesc: List<String>?,
        var matchType: List<Int?>?,
        var invitationSwitch: Boolean?
): IKeep
