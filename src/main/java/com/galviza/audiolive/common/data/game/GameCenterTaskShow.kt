/*
 * Carries the flags that decide what the game center shows: the task entry, newbie benefit
 * visibility and enablement, money box enablement, and whether any task reward is collectable but
 * not yet collected.
 */
package com.galviza.audiolive.common.data.game

import com.galviza.audiolive.common.data.IKeep

data class GameCenterTaskShow(
    var showGameCenterTask: Boolean = false,//显示游戏中心任务
    var showNewBieBenefit: Boolean = false,//显示新手福利
    var openNewBieBenefit: Boolean = false,//开启新手福利
    var openMoneyBox: Boolean = false,//开启金猪存钱罐
    var taskCanCollected: Boolean = false // 游戏中心任务是否有可领取未领取
) : IKeep {
    /**
     * Prints all five flags by name, in declaration order.
     */
    override fun toString(): String {
        return "GameCenterTaskShow(showGameCenterTask=$showGameCenterTask, " +
                "showNewBieBenefit=$showNewBieBenefit, " +
                "openNewBieBenefit=$openNewBieBenefit, " +
                "openMoneyBox=$openMoneyBox, " +
                "taskCanCollected=$taskCanCollected" +
                ")"
    }
}
