/*
 * Pairs a countdown value with a nullable list of task details.
 */
package com.galviza.audiolive.common.data.game

import com.galviza.audiolive.common.data.IKeep

data class GameCenterTaskModel(
    var countDown: Long = 0,
    var taskList: List<GameCenterTaskDetail>? = null
) : IKeep
