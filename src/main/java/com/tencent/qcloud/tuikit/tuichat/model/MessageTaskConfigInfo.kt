/*
 * Titles, column headings and task entries; every field defaults to null when omitted.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import com.galviza.audiolive.common.data.IKeep

data class MessageTaskConfigInfo(
    var title: String?=null,
    var subtitle: String?=null,
    var columnTitle: List<String>?=null,
    var taskInfoList: List<MessageTaskInfo>?=null,
): IKeep
