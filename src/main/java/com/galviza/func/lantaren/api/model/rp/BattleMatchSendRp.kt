/*
 * Mutable holder for remainingTime, matchingId and interval, each nullable.
 */
package com.galviza.func.lantaren.api.model.rp

import com.galviza.audiolive.common.data.IKeep

data class BattleMatchSendRp(var remainingTime: Int?, var matchingId: String?, var interval: Int?) :
    IKeep
