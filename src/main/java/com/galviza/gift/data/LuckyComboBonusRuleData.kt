/*
 * Holds the lucky combo bonus rule's text, demo effect URL and reward pool list; any field may be
 * null.
 */
package com.galviza.gift.data

import com.galviza.audiolive.common.data.IKeep
import java.util.ArrayList

data class LuckyComboBonusRuleData(
    var title: String?,
    var content: String?,
    var rewardPoolTitle: String?,
    var demoEffectUrl: String?,
    var tips: String?,
    var rewardPoolList: ArrayList<RewardPoolList>?
) : IKeep
