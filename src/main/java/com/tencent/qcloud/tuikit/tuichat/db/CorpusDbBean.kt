/*
 * Stores one corpus entry per row of corpus_table.
 */
package com.tencent.qcloud.tuikit.tuichat.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "corpus_table")
data class CorpusDbBean(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "topicId") var topicId: String? = null,
    @ColumnInfo(name = "displayName") var displayName: String? = null,
    @ColumnInfo(name = "type") var type: Int? = null,
    @ColumnInfo(name = "url") var url: String? = null,
    @ColumnInfo(name = "text") var text: String? = null,
    @ColumnInfo(name = "nativePath") var nativePath: String? = null,
    @ColumnInfo(name = "nativeDuration") var nativeDuration: Int = 0,
)
