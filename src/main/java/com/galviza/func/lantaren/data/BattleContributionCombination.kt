/*
 * Sealed grouping of contribution items, either a single item or a top-three group.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

/**
 * 本地分组数据类
 */
sealed class BattleContributionCombination:IKeep {
    /**
     * Wraps one non-null item, unlike the top-three slots, which may be null.
     */
    class BattleContributionSingle(val item:BattleContributionItem): BattleContributionCombination()

    /**
     * 前3
     *
     */
    class BattleContributionTop3(
        var top1: BattleContributionItem?,
        var top2: BattleContributionItem?,
        var top3: BattleContributionItem?
    ):BattleContributionCombination()
}
