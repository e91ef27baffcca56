package sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

// Not supported by default.
fun SupportSQLiteDatabase?.execSql(sql: String, @SuppressLint("ArrayReturn") os: Array<Any?>?) {
    // Always throws, whatever the receiver or arguments.
    throw UnsupportedOperationException()
}

// Not supported by default.
fun SupportSQLiteDatabase?.isTransactionActive(): Boolean {
    // Always reports no active transaction, even on a null receiver.
    return false
}
