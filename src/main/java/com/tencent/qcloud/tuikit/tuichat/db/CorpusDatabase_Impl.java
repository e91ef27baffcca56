/*
 * Defines the on-disk schema of the corpus database at schema version 3, with corpus_table and
 * corpus_record_table, and hands out its two DAOs. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates both tables. The delegate's onOpen stores the
 * database and starts the invalidation tracker before user callbacks run.
 * createInvalidationTracker registers both tables, so LiveData queries such as
 * CorpusDao_Impl.getAll rerun after writes. clearAllTables empties both tables in one transaction
 * and then compacts the file, and the DAOs are created lazily, one per database object.
 */
package com.tencent.qcloud.tuikit.tuichat.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CorpusDatabase_Impl extends CorpusDatabase {
    // volatile so that the unlocked first read in corpusDao sees a fully built instance published
    // by another thread.
    private volatile CorpusDao _corpusDao;

    // volatile for the same unlocked read in corpusRecDao.
    private volatile CorpusRecDao _corpusRecDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 3 is the schema version; the two hash strings passed at the end let RoomOpenHelper tell
        // whether the stored schema matches this code.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column types and NOT NULL flags here must stay identical to the TableInfo
                // built in onValidateSchema, or opening an existing file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `corpus_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT, `displayName` TEXT, `type` INTEGER, `url` TEXT, `text` TEXT, `nativePath` TEXT, `nativeDuration` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `corpus_record_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fUid` TEXT, `myUid` TEXT, `topicId` TEXT, `usageCount` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity string that is passed to RoomOpenHelper below, so a
                // later open can compare the stored string with the expected one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa3ff0c124873b077fe625dfb6a0dc43')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables and all their data are lost here, and registered callbacks are told
                // after the drop.
                _db.execSQL("DROP TABLE IF EXISTS `corpus_table`");
                _db.execSQL("DROP TABLE IF EXISTS `corpus_record_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set and the tracker initialised before callbacks run, so a
                // callback that queries or observes already has a working database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of corpus_table: the 1 marks id as the first primary-key column,
                // 0 means a column is not part of the key, and the boolean is NOT NULL, so only id
                // and nativeDuration are required.
                final HashMap<String, TableInfo.Column> _columnsCorpusTable = new HashMap<String, TableInfo.Column>(8);
                _columnsCorpusTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCorpusTable.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCorpusTable.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCorpusTable.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCorpusTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCorpusTable.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCorpusTable.put("nativePath", new TableInfo.Column("nativePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCorpusTable.put("nativeDuration", new TableInfo.Column("nativeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCorpusTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCorpusTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCorpusTable = new TableInfo("corpus_table", _columnsCorpusTable, _foreignKeysCorpusTable, _indicesCorpusTable);
                // Reads the actual columns, foreign keys and indices from the file; any
                // difference, even a single nullability flag, makes the comparison fail.
                final TableInfo _existingCorpusTable = TableInfo.read(_db, "corpus_table");
                if (! _infoCorpusTable.equals(_existingCorpusTable)) {
                    // Returning false makes RoomOpenHelper throw with this expected-versus-found
                    // text, so the database is not used with a mismatched table.
                    return new RoomOpenHelper.ValidationResult(false, "corpus_table(com.tencent.qcloud.tuikit.tuichat.db.CorpusDbBean).\n"
                            + " Expected:\n" + _infoCorpusTable + "\n"
                            + " Found:\n" + _existingCorpusTable);
                }
                // The same check runs for corpus_record_table, but only after corpus_table has
                // passed, so at most one mismatch is reported per open.
                final HashMap<String, TableInfo.Column> _columnsCorpusRecordTable = new HashMap<String, TableInfo.Column>(5);
                _columnsCorpusRecordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCorpusRecordTable.put("fUid", new TableInfo.Column("fUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCorpusRecordTable.put("myUid", new TableInfo.Column("myUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCorpusRecordTable.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // usageCount is nullable, matching its INTEGER column without NOT NULL in
                // createAllTables.
                _columnsCorpusRecordTable.put("usageCount", new TableInfo.Column("usageCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCorpusRecordTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCorpusRecordTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCorpusRecordTable = new TableInfo("corpus_record_table", _columnsCorpusRecordTable, _foreignKeysCorpusRecordTable, _indicesCorpusRecordTable);
                final TableInfo _existingCorpusRecordTable = TableInfo.read(_db, "corpus_record_table");
                if (! _infoCorpusRecordTable.equals(_existingCorpusRecordTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "corpus_record_table(com.tencent.qcloud.tuikit.tuichat.db.CorpusRecBean).\n"
                            + " Expected:\n" + _infoCorpusRecordTable + "\n"
                            + " Found:\n" + _existingCorpusRecordTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fa3ff0c124873b077fe625dfb6a0dc43", "bd6514f6cae0f3868ebbf8eda6c1f9b4");
        // Builds the helper configuration from the context and database name in the configuration,
        // with the delegate above as callback; the configured factory creates the actual helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both tables are observed; there are no shadow or view tables, so both maps are empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "corpus_table","corpus_record_table");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `corpus_table`");
            _db.execSQL("DELETE FROM `corpus_record_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in
            // an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared for this database.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps each DAO interface to the converter classes its implementation reports; for
        // CorpusDao that list is empty.
        _typeConvertersMap.put(CorpusDao.class, CorpusDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CorpusRecDao.class, CorpusRecDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public CorpusDao corpusDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each building one.
        if (_corpusDao != null) {
            return _corpusDao;
        } else {
            synchronized(this) {
                if(_corpusDao == null) {
                    _corpusDao = new CorpusDao_Impl(this);
                }
                return _corpusDao;
            }
        }
    }

    @Override
    public CorpusRecDao corpusRecDao() {
        // Follows the same lazy single-instance pattern as corpusDao and uses the same lock on
        // this database object.
        if (_corpusRecDao != null) {
            return _corpusRecDao;
        } else {
            synchronized(this) {
                if(_corpusRecDao == null) {
                    _corpusRecDao = new CorpusRecDao_Impl(this);
                }
                return _corpusRecDao;
            }
        }
    }
}
