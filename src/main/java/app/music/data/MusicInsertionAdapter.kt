package app.music.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Inserts music_table rows; a path already in the table is left as it is (INSERT OR IGNORE), so
 * re-adding a song keeps its like state and times.
 */
class MusicInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<MusicEntity>(database) {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `music_table` (`path`,`music_title`,`music_like`,`time_stamp`,`like_time_stamp`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: MusicEntity) {
        statement.bindString(1, entity.path)
        val title = entity.name
        if (title == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, title)
        }
        statement.bindLong(3, if (entity.like) 1L else 0L)
        statement.bindLong(4, entity.timeStamp)
        statement.bindLong(5, entity.likeTimeStamp)
    }

    /** Spread form used by MusicDaoImpl.insert(vararg); null entries are skipped. */
    fun insert(vararg entities: MusicEntity?) {
        insert(entities.filterNotNull())
    }
}
