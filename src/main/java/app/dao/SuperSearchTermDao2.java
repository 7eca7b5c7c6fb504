/*
 * Records search terms with a timestamp in superSearchTerm and returns the most recent distinct
 * ones. insertSearchTerm adds a row through a reusable INSERT OR REPLACE adapter and returns its
 * row id. getSearchTerms reads at most three grouped terms, newest first. Both run synchronously
 * on the calling thread.
 */
package app.dao;

import android.database.Cursor;

import com.dornerio.tbapp.models.search.SuperSearchTerm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SuperSearchTermDao2 implements SuperSearchTermDao {
  private final androidx.room.RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<SuperSearchTerm> __insertionAdapterOfSuperSearchTerm;

  public SuperSearchTermDao2(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuperSearchTerm = new androidx.room.EntityInsertionAdapter<SuperSearchTerm>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `superSearchTerm` (`curTime`,`term`) VALUES (?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final SuperSearchTerm value) {
        // curTime is a primitive and is always bound as a number; only the term can be bound as
        // NULL.
        statement.bindLong(1, value.getCurTime());
        if (value.getTerm() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTerm());
        }
      }
    };
  }

  @Override
  public List<SuperSearchTerm> getSearchTerms() {
    // Grouping by term collapses repeats so each term appears once; the curTime kept for a group
    // is the latest use of that term, and only the three most recent terms are returned.
    final String _sql = "select max(curTime) as curTime, term from superSearchTerm group by term order by curTime desc limit 3";
    // Example: the rows (100, a), (300, a), (200, b), (150, c) and (50, d) group to a at 300, b at
    // 200, c at 150 and d at 50, so the result is a, b, c. Rows with a NULL term form one group of
    // their own.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
      final int _cursorIndexOfTerm = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "term");
      // An empty table gives an empty list, never null.
      final List<SuperSearchTerm> _result = new ArrayList<SuperSearchTerm>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpCurTime;
        _tmpCurTime = _cursor.getLong(_cursorIndexOfCurTime);
        final String _tmpTerm;
        if (_cursor.isNull(_cursorIndexOfTerm)) {
          _tmpTerm = null;
        } else {
          _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
        }
        _result.add(new SuperSearchTerm(_tmpCurTime,_tmpTerm));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertSearchTerm(final SuperSearchTerm term) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id of the written row is returned to the caller once the transaction has ended.
      final long _result = __insertionAdapterOfSuperSearchTerm.insertAndReturnId(term);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
