/*
 * Defines a Room database of MusicEntity rows, reached through musicDao. initDatabase builds one
 * shared instance the first time it runs.
 */
package com.galviza.func.lantaren.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.galviza.audiolive.common.base.BaseActivity
import app.music.data.MusicDao
import app.music.data.MusicEntity

@Database(entities = [MusicEntity::class], version = 3, exportSchema = false)
abstract class MusicDatabase : RoomDatabase() {

    companion object {
        /**
         * Stays null until initDatabase runs, so initDatabase must be called before instance is
         * read.
         */
        @Volatile
        var instance: MusicDatabase? = null

        // Double-checked locking so the database is built only once
        fun initDatabase(context: BaseActivity) {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Using the application context keeps the database from holding the
                        // activity. If the schema version changes and no migration is given, Room
                        // drops and rebuilds the tables, and the stored rows are lost.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            MusicDatabase::class.java,
                            "database_music"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
        }
    }

    abstract fun musicDao(): MusicDao
}
