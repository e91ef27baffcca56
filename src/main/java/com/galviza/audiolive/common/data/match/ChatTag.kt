/*
 * Wraps a single nullable tag name for match chat.
 */
package com.galviza.audiolive.common.data.match

import com.galviza.audiolive.common.data.IKeep

data class ChatTag(
    val tagName: String?
) : IKeep
