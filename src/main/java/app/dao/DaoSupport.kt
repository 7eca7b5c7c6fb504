package app.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import java.util.concurrent.Callable

/**
 * The plain statements the hand-written DAO implementations run on the Room database: queries
 * mapped row by row, inserts and updates inside a Room transaction (so observers of the tables are
 * told), and LiveData queries that run again when their tables change.
 */
internal object DaoSupport {

    fun <T> query(db: RoomDatabase, sql: String, args: Array<Any?>, map: (Cursor) -> T): List<T> {
        val cursor = db.query(SimpleSQLiteQuery(sql, args))
        try {
            val result = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(map(cursor))
            }
            return result
        } finally {
            cursor.close()
        }
    }

    fun count(db: RoomDatabase, sql: String, args: Array<Any?> = emptyArray()): Int =
        query(db, sql, args) { it.getInt(0) }.firstOrNull() ?: 0

    fun <T> liveQuery(db: RoomDatabase, tables: Array<String>, sql: String, args: Array<Any?>, map: (Cursor) -> T): LiveData<List<T>> =
        db.invalidationTracker.createLiveData(tables, false, Callable { query(db, sql, args, map) })

    /** Inserts the rows with the conflict rule (SQLiteDatabase.CONFLICT_*); returns the last row id. */
    fun insert(db: RoomDatabase, table: String, conflict: Int, rows: List<ContentValues>): Long {
        var id = -1L
        db.runInTransaction {
            val writable = db.openHelper.writableDatabase
            for (row in rows) {
                id = writable.insert(table, conflict, row)
            }
        }
        return id
    }

    /** Runs an UPDATE or DELETE; returns the number of rows changed. */
    fun update(db: RoomDatabase, sql: String, args: Array<Any?>): Int {
        var changed = 0
        db.runInTransaction {
            val statement = db.openHelper.writableDatabase.compileStatement(sql)
            try {
                SimpleSQLiteQuery.bind(statement, args)
                changed = statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        }
        return changed
    }

    const val REPLACE = SQLiteDatabase.CONFLICT_REPLACE
    const val IGNORE = SQLiteDatabase.CONFLICT_IGNORE
    const val ABORT = SQLiteDatabase.CONFLICT_ABORT

    fun Cursor.string(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

    fun Cursor.longOrNull(column: String): Long? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

    fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

    fun Cursor.intOrNull(column: String): Int? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

    fun Cursor.bool(column: String): Boolean = int(column) != 0
}
