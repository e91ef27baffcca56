/*
 * Room database over GoogleOrder rows at schema version 4, read through getPayDao; INSTANCE is
 * volatile so threads see one shared value.
 */
package com.galviza.wallet.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.wallet.billing.GoogleOrder
import google.order.GoogleOrderDao

@Database(entities = [GoogleOrder::class], version = 4, exportSchema = false)
abstract class PayDatabase : RoomDatabase() {

    abstract fun getPayDao(): GoogleOrderDao

    companion object {
        @Volatile
        var INSTANCE: PayDatabase? = null
    }
}
