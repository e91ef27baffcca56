/*
 * Reads and writes rows of music_table through Room for a MusicDatabase_Impl. Writes go through
 * adapters built once in init and all follow one pattern: check that no suspending transaction is
 * active, begin a transaction, hand the entities to the adapter, mark success, and end the
 * transaction in finally, so a throwing adapter leaves nothing committed. Reads acquire a pooled
 * RoomSQLiteQuery, run it for a Cursor, map each row into a new MusicEntity, and close the cursor
 * and release the query in finally.
 */
package app.music.data

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.galviza.func.lantaren.db.MusicDatabase_Impl
import com.galviza.func.lantaren.db.MusicUpdateByLike
import google.order.GoogleOrderUpdateAdapter

/**
 * The database and the three adapters bound to it are set once in init and never reassigned.
 */
public class MusicDaoImpl(
  __db: MusicDatabase_Impl,
) : MusicDao {
  private val __db: MusicDatabase_Impl

  private val __insertionAdapterOfMusicEntity: MusicInsertionAdapter

  private val __updateAdapterOfMusicEntity: GoogleOrderUpdateAdapter

  private val __updateAdapterOfMusicEntity_1: MusicLikeUpdateAdapter

  init {
    this.__db = __db
    this.__insertionAdapterOfMusicEntity = MusicInsertionAdapter(__db)
    this.__updateAdapterOfMusicEntity = GoogleOrderUpdateAdapter(__db, 1)
    this.__updateAdapterOfMusicEntity_1 = MusicLikeUpdateAdapter(__db)
  }

  override fun insert(vararg music: MusicEntity?) {
    // Fails fast if a suspending Room transaction is active, before any blocking transaction is
    // opened.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The vararg array is spread into the adapter, so the whole batch commits together or not at
      // all.
      __insertionAdapterOfMusicEntity.insert(*music)
      __db.setTransactionSuccessful()
    } finally {
      // If setTransactionSuccessful did not run, ending the transaction rolls back every row
      // written inside it.
      __db.endTransaction()
    }
  }

  override fun insertAll(musics: List<MusicEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMusicEntity.insert(musics)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun delete(musics: ArrayList<MusicEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The whole list is handed to handleMultiple in one transaction, so either every entry is
      // applied or none is.
      __updateAdapterOfMusicEntity.handleMultiple(musics)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun updateLikes(vararg music: MusicUpdateByLike?) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Each MusicUpdateByLike is applied through handleMultiple in one transaction; an empty call
      // opens and commits an empty transaction.
      __updateAdapterOfMusicEntity_1.handleMultiple(*music)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun getLiked(): ArrayList<MusicEntity> {
    // Only rows with music_like 1 are read, with the most recent like_time_stamp first.
    val _sql: String = "SELECT * FROM music_table WHERE music_like = 1 ORDER BY like_time_stamp DESC"
    // Zero bind arguments because the SQL has no placeholders; the pooled query must be released
    // in finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // false returns the cursor without copying it into memory, and null passes no cancellation
    // signal.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Indices are looked up once before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "music_title")
      val _cursorIndexOfLike: Int = getColumnIndexOrThrow(_cursor, "music_like")
      val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "time_stamp")
      val _cursorIndexOfLikeTimeStamp: Int = getColumnIndexOrThrow(_cursor, "like_time_stamp")
      val _result: ArrayList<MusicEntity> = ArrayList<MusicEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MusicEntity
        _item = MusicEntity()
        val _tmpPath: String?
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath)
        }
        // path is required: a NULL path throws NullPointerException and aborts the whole read,
        // while finally still closes the cursor.
        _item.path = _tmpPath!!
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        _item.name = _tmpTitle
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfLike)
        val _tmp_1: Boolean
        // The flag is stored as an integer, so any nonzero value maps to true, e.g. 1 becomes true
        // and 0 false.
        _tmp_1 = _tmp != 0
        _item.like = _tmp_1
        val _tmpTimeStamp: Long
        // getLong on a NULL column yields 0 with SQLite, so a missing timestamp reads as 0.
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
        _item.timeStamp = _tmpTimeStamp
        val _tmpLikeTimeStamp: Long
        _tmpLikeTimeStamp = _cursor.getLong(_cursorIndexOfLikeTimeStamp)
        _item.likeTimeStamp = _tmpLikeTimeStamp
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun getAll(): ArrayList<MusicEntity> {
    // Same row mapping as getLiked but over every row, newest time_stamp first.
    val _sql: String = "SELECT * FROM music_table ORDER BY time_stamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "music_title")
      val _cursorIndexOfLike: Int = getColumnIndexOrThrow(_cursor, "music_like")
      val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "time_stamp")
      val _cursorIndexOfLikeTimeStamp: Int = getColumnIndexOrThrow(_cursor, "like_time_stamp")
      val _result: ArrayList<MusicEntity> = ArrayList<MusicEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MusicEntity
        _item = MusicEntity()
        val _tmpPath: String?
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath)
        }
        _item.path = _tmpPath!!
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        _item.name = _tmpTitle
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfLike)
        val _tmp_1: Boolean
        _tmp_1 = _tmp != 0
        _item.like = _tmp_1
        val _tmpTimeStamp: Long
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
        _item.timeStamp = _tmpTimeStamp
        val _tmpLikeTimeStamp: Long
        _tmpLikeTimeStamp = _cursor.getLong(_cursorIndexOfLikeTimeStamp)
        _item.likeTimeStamp = _tmpLikeTimeStamp
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun countLiked(): Int? {
    // COUNT(*) always yields exactly one row, so with no liked rows the result is 0, not null.
    val _sql: String = "SELECT COUNT(*) FROM music_table WHERE music_like = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Int?
      if (_cursor.moveToFirst()) {
        val _tmp: Int?
        if (_cursor.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(0)
        }
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
