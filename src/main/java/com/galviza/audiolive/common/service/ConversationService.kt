/*
 * ARouter provider with one call that takes no arguments and returns nothing.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ConversationService : IProvider {
    fun preSyncConversationInfo()
}
