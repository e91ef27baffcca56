/*
 * Gives Room access to corpus_table. getAll reports changes through LiveData, while the other
 * calls block until they finish.
 */
package com.tencent.qcloud.tuikit.tuichat.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CorpusDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: CorpusDbBean)

    /**
     * Rows from the converter have id 0, so Room generates new keys and REPLACE never applies to
     * them. Calling insertAll again without deleteAll first duplicates every topic.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<CorpusDbBean>)

    @Update
    fun update(bean: CorpusDbBean)

    @Delete
    fun delete(bean: CorpusDbBean): Int

    @Query("DELETE FROM corpus_table")
    fun deleteAll()

    /**
     * topicId is not unique. Returns null when no row matches.
     */
    @Query("SELECT * FROM corpus_table where topicId = :topicId")
    fun getItem(topicId: String): CorpusDbBean?

    @Query("SELECT * FROM corpus_table")
    fun getAll(): LiveData<List<CorpusDbBean>>

    @Query("SELECT * FROM corpus_table")
    fun getAllList(): List<CorpusDbBean>

}
