/*
 * Records search terms with the time they were used, and reads back the three most recently used
 * distinct terms. Each insert stores the time, the term and its pages list, encoded as text by a
 * GsonConverter instance. getSearchTerms groups the rows by term and decodes the pages with the
 * same converter.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.GsonConverter;

import com.dornerio.tbapp.models.search.ZenraLinTerm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZenraLinTermDaoImpl implements ZenraLinTermDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ZenraLinTerm> __insertionAdapterOfZenraLinTerm;

    // Shared by bind and getSearchTerms, so pages are encoded and decoded by the same object.
    private final GsonConverter __gsonConverter = new GsonConverter();

    public ZenraLinTermDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfZenraLinTerm = new EntityInsertionAdapter<ZenraLinTerm>(__db) {
            @Override
            public String createQuery() {
                // Under OR REPLACE, a row that conflicts on a key or unique constraint replaces
                // the stored row instead of failing.
                return "INSERT OR REPLACE INTO `zenraLinTerms` (`curTime`,`term`,`pages`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ZenraLinTerm value) {
                statement.bindLong(1, value.getCurTime());
                if (value.getTerm() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTerm());
                }
                // The pages list is stored as one text value, or NULL when the converter returns
                // null.
                final String data = __gsonConverter.toJsonStringList(value.getPages());
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, data);
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertSearchTerm(ZenraLinTerm searchTerm) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite rowid of the inserted or replacing row.
            final long _result = __insertionAdapterOfZenraLinTerm.insertAndReturnId(searchTerm);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ZenraLinTerm> getSearchTerms() {
        // Example: rows (100,"a"), (200,"b"), (300,"a"), (150,"c") and (50,"d") group to a:300,
        // b:200, c:150, d:50, and sorting descending with limit 3 returns a, b, c. With max as the
        // only aggregate, SQLite takes pages from the row holding that max, so "a" brings the
        // pages stored at time 300.
        final String _sql = "select max(curTime) as curTime, term, pages from zenraLinTerms group by term order by curTime desc limit 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
            final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
            final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
            final List<ZenraLinTerm> _result = new ArrayList<ZenraLinTerm>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ZenraLinTerm _item;
                final long _tmpCurTime;
                // Read as a long to match the long bound at insert.
                _tmpCurTime = _cursor.getLong(_cursorIndexOfCurTime);
                final String _tmpTerm;
                if (_cursor.isNull(_cursorIndexOfTerm)) {
                    _tmpTerm = null;
                } else {
                    _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                }
                final String _tmpPages;
                if (_cursor.isNull(_cursorIndexOfPages)) {
                    _tmpPages = null;
                } else {
                    _tmpPages = _cursor.getString(_cursorIndexOfPages);
                }
                // The pages text, or null, is decoded back into a list by the converter.
                final ArrayList<String> _tmpPages1 = __gsonConverter.fromJsonStringList(_tmpPages);
                _item = new ZenraLinTerm(_tmpCurTime,_tmpTerm,_tmpPages1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Cursor closed and pooled query released in finally, even if mapping throws.
            _statement.release();
        }
    }
}
