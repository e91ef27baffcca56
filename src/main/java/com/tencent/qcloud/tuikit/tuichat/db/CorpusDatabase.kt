/*
 * Holds one shared Room database with the corpus and usage-record tables. It is built lazily on
 * the first call to getInstance.
 */
package com.tencent.qcloud.tuikit.tuichat.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CorpusDbBean::class, CorpusRecBean::class], version = 3, exportSchema = false)
abstract class CorpusDatabase : RoomDatabase() {

    abstract fun corpusDao(): CorpusDao

    abstract fun corpusRecDao(): CorpusRecDao

    companion object {
        private const val DATABASE_NAME = "corpus_db"

        @Volatile
        private var INSTANCE: CorpusDatabase? = null

        /**
         * The volatile read skips the lock once the database exists. The second check inside the
         * lock stops two threads from building it twice. The application context avoids holding on
         * to an Activity.
         */
        fun getInstance(context: Context): CorpusDatabase {
            return INSTANCE
                ?: synchronized(this) {
                    INSTANCE ?: buildDatabase(context.applicationContext).also { INSTANCE = it }
                }
        }

        private fun buildDatabase(context: Context): CorpusDatabase {
            // Changing the version without a migration wipes both tables, usage counts included.
            return Room.databaseBuilder(
                context,
                CorpusDatabase::class.java,
                DATABASE_NAME
            )
            .fallbackToDestructiveMigration()
            .build()
        }
    }
}
