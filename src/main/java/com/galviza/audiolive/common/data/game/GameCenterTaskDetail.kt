/*
 * Holds one game center task: its id, task and link URLs, status, title and a nullable list of
 * rewards.
 */
package com.galviza.audiolive.common.data.game

import com.galviza.audiolive.common.data.IKeep

data class GameCenterTaskDetail(
    var id: Long = -1,
    var taskUrl: String? = null,
    var linkUrl: String? = null,
    var status: Int = 0,
    var title: String? = null,
    var rewardList: List<GameCenterTaskReword>? = null
) : IKeep
