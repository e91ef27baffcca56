/*
 * Gives Room access to corpus_record_table; every call blocks until it finishes.
 */
package com.tencent.qcloud.tuikit.tuichat.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CorpusRecDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: CorpusRecBean)

    /**
     * Returns every record for one chat pair, or an empty list. Both ids must match exactly.
     */
    @Query("SELECT * FROM corpus_record_table WHERE fUid = :fUid AND myUid = :myUid")
    fun queryById(fUid: String, myUid: String): List<CorpusRecBean>

    @Query("DELETE FROM corpus_record_table")
    fun deleteAll()

    @Update
    fun update(bean: CorpusRecBean)

    /**
     * Matches on the primary key id and returns the number of rows removed, which is 0 if none
     * matched.
     */
    @Delete
    fun delete(bean: CorpusRecBean): Int
}
