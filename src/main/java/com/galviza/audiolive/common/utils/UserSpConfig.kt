/*
 * Holds the conversation order setting, read once on first access.
 */
package com.galviza.audiolive.common.utils

import app.util2.SpKv

object UserSpConfig {
    @JvmField
    var orderByConversation = SpKv.getInstance("user_info_sp").preferences.getInt("SP_USER_ORDER_BY_CONVERSATION", 0)
}
