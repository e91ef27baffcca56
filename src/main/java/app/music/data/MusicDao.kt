package app.music.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galviza.func.lantaren.db.MusicUpdateByLike

@Dao
interface MusicDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg music: MusicEntity?)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(musics: List<MusicEntity>)

    @Delete
    fun delete(musics: ArrayList<MusicEntity>)

    @Update(entity = MusicEntity::class)
    fun updateLikes(vararg music: MusicUpdateByLike?)

    @Query("SELECT * FROM music_table WHERE music_like = 1 ORDER BY like_time_stamp DESC")
    fun getLiked(): ArrayList<MusicEntity>

    @Query("SELECT * FROM music_table ORDER BY time_stamp DESC")
    fun getAll(): ArrayList<MusicEntity>

    @Query("SELECT COUNT(*) FROM music_table WHERE music_like = 1")
    fun countLiked(): Int?
}
