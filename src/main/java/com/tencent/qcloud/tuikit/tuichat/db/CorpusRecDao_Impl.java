/*
 * Implements CorpusRecDao on a Room database, storing CorpusRecBean objects as rows of
 * corpus_record_table with the columns id, fUid, myUid, topicId and usageCount. The constructor
 * builds one reusable statement holder for each write: insert, delete by id, update by id, and
 * clear the table. Each write method runs its statement inside its own transaction. queryById
 * looks rows up by the pair of user ids and maps each cursor row into a new bean. Pooled or shared
 * statements are released in finally blocks, so they are returned even when a call throws.
 */
package com.tencent.qcloud.tuikit.tuichat.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CorpusRecDao_Impl implements CorpusRecDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CorpusRecBean> __insertionAdapterOfCorpusRecBean;

  private final EntityDeletionOrUpdateAdapter<CorpusRecBean> __deletionAdapterOfCorpusRecBean;

  private final EntityDeletionOrUpdateAdapter<CorpusRecBean> __updateAdapterOfCorpusRecBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CorpusRecDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCorpusRecBean = new EntityInsertionAdapter<CorpusRecBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a bean whose id is still 0 is inserted without a
        // chosen id. A row that conflicts on a unique key is replaced instead of failing.
        return "INSERT OR REPLACE INTO `corpus_record_table` (`id`,`fUid`,`myUid`,`topicId`,`usageCount`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorpusRecBean value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable String field is bound explicitly as
        // SQL NULL.
        if (value.getFUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFUid());
        }
        if (value.getMyUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMyUid());
        }
        if (value.getTopicId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicId());
        }
        // usageCount is a boxed Integer, so null is stored as NULL rather than unboxed, which
        // would throw.
        if (value.getUsageCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUsageCount());
        }
      }
    };
    this.__deletionAdapterOfCorpusRecBean = new EntityDeletionOrUpdateAdapter<CorpusRecBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id matters for deletion; the other fields of the bean passed in are ignored.
        return "DELETE FROM `corpus_record_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorpusRecBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCorpusRecBean = new EntityDeletionOrUpdateAdapter<CorpusRecBean>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its old id (parameter 6), and parameter 1 writes the same id back,
        // so keys never change. A constraint violation aborts just this statement.
        return "UPDATE OR ABORT `corpus_record_table` SET `id` = ?,`fUid` = ?,`myUid` = ?,`topicId` = ?,`usageCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorpusRecBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getFUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFUid());
        }
        if (value.getMyUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMyUid());
        }
        if (value.getTopicId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicId());
        }
        if (value.getUsageCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUsageCount());
        }
        // This sixth parameter fills the WHERE clause and must match the id already stored for the
        // row.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this clears every row for every pair of users.
        final String _query = "DELETE FROM corpus_record_table";
        return _query;
      }
    };
  }

  // Every column maps to a primitive, a boxed Integer or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CorpusRecBean bean) {
    // Throws if called from inside a suspending transaction, since this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCorpusRecBean.insert(bean);
      // The commit happens only if the adapter returns normally. If it throws, endTransaction in
      // finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final CorpusRecBean corpus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 0 when no row has that id and 1 when
      // one does.
      final int _total = __deletionAdapterOfCorpusRecBean.handle(corpus);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released after it ends,
    // so it can be reused on the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void update(final CorpusRecBean corpus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so updating a bean whose id matches no row does
      // nothing and reports nothing.
      __updateAdapterOfCorpusRecBean.handle(corpus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CorpusRecBean> queryById(final String fid, final String uid) {
    // In SQL, a comparison with NULL is never true. A null fid or uid therefore makes this query
    // return an empty list.
    final String _sql = "SELECT * FROM corpus_record_table WHERE fUid = ? AND myUid = ?";
    // Takes a query from Room's pool with room for two arguments; it is released after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fid);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A missing column throws here instead
      // of failing inside the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fUid");
      final int _cursorIndexOfMyUid = CursorUtil.getColumnIndexOrThrow(_cursor, "myUid");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
      // Sizes the list from the row count, so it does not grow while rows are added.
      final List<CorpusRecBean> _result = new ArrayList<CorpusRecBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CorpusRecBean _item;
        _item = new CorpusRecBean();
        final int _tmpId;
        // id is read without a null check, because it is bound as a plain number on insert.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFUid;
        if (_cursor.isNull(_cursorIndexOfFUid)) {
          _tmpFUid = null;
        } else {
          _tmpFUid = _cursor.getString(_cursorIndexOfFUid);
        }
        _item.setFUid(_tmpFUid);
        final String _tmpMyUid;
        if (_cursor.isNull(_cursorIndexOfMyUid)) {
          _tmpMyUid = null;
        } else {
          _tmpMyUid = _cursor.getString(_cursorIndexOfMyUid);
        }
        _item.setMyUid(_tmpMyUid);
        final String _tmpTopicId;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        }
        _item.setTopicId(_tmpTopicId);
        final Integer _tmpUsageCount;
        // The null check keeps a missing count as null; getInt alone would turn it into 0.
        if (_cursor.isNull(_cursorIndexOfUsageCount)) {
          _tmpUsageCount = null;
        } else {
          _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
        }
        _item.setUsageCount(_tmpUsageCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query goes back to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
