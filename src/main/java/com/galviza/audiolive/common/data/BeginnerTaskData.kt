/*
 * Describes one beginner task and its rewards, and builds reward text and a guide-tip flag from
 * the task type. taskContent takes the first reward's rewardDesc, strips "+" signs, and formats it
 * into a string resource chosen by taskType. Only the avatar, album and bio types produce text;
 * other types give null. showTaskGuideTip covers the same three types and also requires taskStatus
 * to be 0.
 */
package com.galviza.audiolive.common.data

import com.soldaren.melnorix.R
import com.galviza.framework.base.FwApp

data class BeginnerTaskData(
    //任务id
    var taskId: Int = -1,
    //任务类型
    var taskType: Int = -1,
    //任务图标
    var taskIcon: String? = null,
    //任务跳转链接
    var taskUrl: String? = null,
    //任务描述
    var taskDesc: String? = null,
    //任务状态：判断是否完成
    var taskStatus: Int = 1,
    //任务奖励列表
    var taskRewards: List<BeginnerTaskReward>? = null
) : IKeep {
    companion object {
        //选头像
        const val TYPE_UPLOAD_AVATAR = 1
        //上传相册
        const val TYPE_UPLOAD_ALBUM = 2
        //编辑简介
        const val TYPE_UPLOAD_BIO = 3

        //加入家族
        const val TYPE_JOIN_FAMILY = 4

        //发起聊天
        const val TYPE_INITIATE_CHAT = 5

        //30分钟内回复对方
        const val TYPE_REPLY_WITHIN_30_MINUTES = 6
        //进入语音房间聊天超过1分钟
        const val TYPE_ENTER_VOICE_ROOM_STAY_1_MIN = 7

        //送礼
        const val TYPE_SEND_GIFT = 8

        //开启推送权限
        const val TYPE_ENABLE_NOTIFICATION_PERMISSION = 9
    }

    val taskContent: String?
        get() {
            // Any exception thrown while building the text, such as a failed resource lookup, is
            // swallowed, so the getter returns null instead of throwing.
            try {
                //奖励
                val taskRewards = taskRewards?.firstOrNull()
                // For example, "+50" becomes "50". When there is no reward list or it is empty,
                // rewardDesc is null and null is passed as the format argument.
                val rewardDesc = taskRewards?.rewardDesc?.replace("+", "")
                when (taskType) {
                    TYPE_UPLOAD_AVATAR -> {
                        return FwApp.a.resources.getString(
                            R.string.task_newuser_upload_atatar,
                            rewardDesc
                        )
                    }

                    TYPE_UPLOAD_ALBUM -> {
                        return FwApp.a.resources.getString(
                            R.string.task_newuser_upload_picture,
                            rewardDesc
                        )
                    }

                    TYPE_UPLOAD_BIO -> {
                        return FwApp.a.resources.getString(
                            R.string.task_newuser_complete_bio,
                            rewardDesc
                        )
                    }
                }
            } catch (e: Exception) {
            }
            // Reached for every type other than the three handled above, and after a caught
            // exception.
            return null
        }

    /**
     * 是否显示各任务的引导弹窗：只有未完成的任务才需要
     * 选头像
     * 上传相册
     * 编辑简介
     */
    fun showTaskGuideTip(): Boolean {
        // Only status 0 counts as unfinished. The default of 1 means a task built without a status
        // never shows a tip.
        if (taskStatus != 0) {
            return false
        }
        return when (taskType) {
            TYPE_UPLOAD_AVATAR,
            TYPE_UPLOAD_ALBUM,
            TYPE_UPLOAD_BIO -> {
                true
            }

            else -> {
                false
            }
        }
    }
}
