/*
 * Counts how often each corpus entry was used in one chat.
 */
package com.tencent.qcloud.tuikit.tuichat.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * There is no unique index on fUid, myUid and topicId. Existing rows must be updated, because
 * inserting would create a second row.
 */
@Entity(tableName = "corpus_record_table")
data class CorpusRecBean(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    //当前聊天的uid
    @ColumnInfo(name = "fUid") var fUid: String? = null,
    //当前登录的uid
    @ColumnInfo(name = "myUid") var myUid: String? = null,
    //使用过的模板id
    @ColumnInfo(name = "topicId") var topicId: String? = null,
    //使用次数
    @ColumnInfo(name = "usageCount") var usageCount: Int? = null,
)
