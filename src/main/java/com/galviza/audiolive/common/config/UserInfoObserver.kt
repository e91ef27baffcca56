package com.galviza.audiolive.common.config

import androidx.lifecycle.Observer
import com.galviza.audiolive.common.data.UserInfo

/**
 * 用户信息观察者类
 * 该类实现了 Observer<UserInfo?> 接口，用于监听 UserInfo 对象的变化，并在检测到用户 ID 变化时重新拉取配置
 */
class UserInfoObserver : Observer<UserInfo?> {
    /**
     * 当 UserInfo 对象变化时被调用
     * @param data UserInfo 对象的新值
     */
    override fun onChanged(data: UserInfo?) {
        // 检查数据是否为 null 且用户 ID 是否发生变化
        if(data != null && data.userId != AppConfig.currentUserId) {
            // 更新 AppConfig 中保存的用户 ID
            AppConfig.currentUserId = data.userId
            // 重新刷新配置
            AppConfig.refreshConfigs()
        }
    }
}
