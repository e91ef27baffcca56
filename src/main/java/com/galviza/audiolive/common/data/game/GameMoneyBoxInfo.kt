/*
 * Holds the money box state: the current amount, two gear thresholds, the pool amount, the last
 * game link and two collection flags. amountClass compares the current amount against the
 * thresholds and returns one of the three companion constants to pick an icon.
 */
package com.galviza.audiolive.common.data.game

import com.galviza.audiolive.common.data.IKeep

data class GameMoneyBoxInfo(
    var currentAmount: Int = 0,
    var juniorGearAmount: Int = 0,
    var highGearAmount: Int = 0,
    var poolAmount: Long = 0,
    var lastGameLink: String? = null,
    var canCollectMoneyBox: Boolean = false,// 是否有可领取未领取的
    var collectedMoneyBox: Boolean = false//是否有未领取的
) : IKeep {

    //1.当前金额小于低档位默认金额，用最低档位图标
    //2.当前金额不小于低档位默认金额，并且小于高档位默认金额，用中档位图标
    //3.当前金额不小于高档位默认金额 用高档位图标
    fun amountClass(): Int {
        // The first matching branch wins. With junior 100 and high 500, an amount of 50 gives low,
        // 100 gives mid, and 500 or more gives max. If junior exceeds high, mid is never returned.
        return when {
            currentAmount < juniorGearAmount -> {
                amount_class_low
            }
            currentAmount < highGearAmount -> {
                amount_class_mid
            }
            else -> {
                amount_class_max
            }
        }
    }

    override fun toString(): String {
        return "GameMoneyBoxInfo(currentAmount=$currentAmount, " +
                "juniorGearAmount=$juniorGearAmount, " +
                "highGearAmount=$highGearAmount, " +
                "poolAmount=$poolAmount, " +
                "lastGameLink=$lastGameLink, " +
                "canCollectMoneyBox=$canCollectMoneyBox, " +
                "collectedMoneyBox=$collectedMoneyBox)"
    }

    /**
     * Icon classes ranked from lowest (1) to highest (3) gear.
     */
    companion object {
        const val amount_class_low = 1
        const val amount_class_mid = 2
        const val amount_class_max = 3
    }
}
