/*
 * Registered with ARouter under the conversation service path, so other modules can look up this
 * ConversationService implementation; preSyncConversationInfo hands off to
 * ConversationInfoSyncUtils and init does nothing.
 */
package com.tencent.qcloud.tuikit.tuiconversation

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationInfoSyncUtils
import com.galviza.audiolive.common.service.ConversationService

@Route(path = "/tuiconversation/ConversationService")
class ConversationServiceImpl : ConversationService {
    /**
     * 提前拉取会话资料
     */
    override fun preSyncConversationInfo() {
        ConversationInfoSyncUtils.syncConversationInfoCache()
    }

    override fun init(context: Context?) {
    }
}
