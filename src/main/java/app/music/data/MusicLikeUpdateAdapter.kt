package app.music.data

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.galviza.func.lantaren.db.MusicUpdateByLike

/**
 * Sets the like flag and like time of the music_table row with the given path.
 */
class MusicLikeUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<MusicUpdateByLike>(database) {
    override fun createQuery(): String =
        "UPDATE OR ABORT `music_table` SET `path` = ?,`music_like` = ?,`like_time_stamp` = ? WHERE `path` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: MusicUpdateByLike) {
        statement.bindString(1, entity.path)
        statement.bindLong(2, if (entity.music_like) 1L else 0L)
        statement.bindLong(3, entity.like_time_stamp)
        statement.bindString(4, entity.path)
    }

    /** Spread form used by MusicDaoImpl.updateLikes(vararg); null entries are skipped. */
    fun handleMultiple(vararg entities: MusicUpdateByLike?): Int {
        return handleMultiple(entities.filterNotNull())
    }
}
