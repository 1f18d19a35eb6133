/*
 * Wraps each compiled query, hands it to the tracker, then returns a plain SQLiteCursor over the
 * same driver and query.
 */
package app.database

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import db.QueryTracker
import kotlin.jvm.internal.Lambda
import sqlite.SqliteQueryWrapper

/**
 * Cursor factory that hands every compiled query to the tracker before the cursor is created.
 */
class TrackingCursorFactory(val queryTracker: QueryTracker) : Lambda<Cursor>(4),
    (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Cursor {
    override fun invoke(
        sqLiteDatabase: SQLiteDatabase?,
        sqLiteCursorDriver: SQLiteCursorDriver?,
        s: String?,
        sqLiteQuery: SQLiteQuery?
    ): Cursor {
        // A null query throws here, so nothing is tracked and no cursor is built.
        val sqliteQueryWrapper = SqliteQueryWrapper(sqLiteQuery!!)
        // Tracking runs before the cursor is built, so the tracker sees the query even if
        // construction fails.
        queryTracker.track(sqliteQueryWrapper)
        // The string argument is passed as the cursor's edit table; the database argument is not
        // used.
        val cursor = SQLiteCursor(sqLiteCursorDriver, s, sqLiteQuery)
        return cursor
    }
}
