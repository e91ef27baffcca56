/*
 * Mutable holder for one corpus entry: id, type, owner, url, text and audit fields, plus
 * nativePath, nativeDuration and an isPlaying flag. The nullable numbers default to 0.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import com.galviza.audiolive.common.data.IKeep

data class CorpusList(
    var id: String? = null,
    var type: Int? = 0,
    var userId: String? = null,
    var url: String? = null,
    var text: String? = null,
    var displayName: String? = null,
    var index: Int? = 0,
    var auditStatus: Int? = 0,
    var nativePath: String? = null,
    var nativeDuration: Int = 0,
    var isPlaying: Boolean = false
) : IKeep
