/*
 * Pairs an online count, defaulting to 0, with a required audience list.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class AudienceData(
    var onlineNum: Int = 0,
    var onlineList: List<Audience>
): IKeep
