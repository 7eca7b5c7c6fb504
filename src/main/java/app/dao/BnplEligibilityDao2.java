/*
 * Stores and reads BNPLEligibility rows in the bnplEligibility table through the Room database
 * passed to the constructor. The constructor builds a write adapter once. It turns each entity
 * into the five bound parameters of an INSERT OR REPLACE, and insertEligibilities runs it over a
 * whole list inside one transaction. getEligibility binds a name, queries on a background
 * coroutine and rebuilds at most one entity from the cursor. Both methods are suspend-style: they
 * take a Continuation and return what CoroutinesRoom.execute returns, not the value itself.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import com.dornerio.tbapp.models.bnpl.BNPLEligibility;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BnplEligibilityDao2 implements BnplEligibilityDao {
  private final androidx.room.RoomDatabase __db;

  /**
   * Built once and reused for every insert. The SQL column list in createQuery and the positions
   * used in bind must stay in step, since values are matched by index and not by name.
   */
  private final androidx.room.EntityInsertionAdapter<BNPLEligibility> __insertionAdapterOfBNPLEligibility;

  public BnplEligibilityDao2(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBNPLEligibility = new androidx.room.EntityInsertionAdapter<BNPLEligibility>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on the table's primary or unique key is deleted and
        // the new one is written. Inserting again with the same key therefore overwrites the
        // stored row instead of failing.
        return "INSERT OR REPLACE INTO `bnplEligibility` (`bnplName`,`eligibleAmount`,`redirectionUrl`,`state`,`sessionToken`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final BNPLEligibility value) {
        if (value.getBnplName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBnplName());
        }
        statement.bindLong(2, value.getEligibleAmount());
        if (value.getRedirectionUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRedirectionUrl());
        }
        if (value.getState() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getState());
        }
        if (value.getSessionToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSessionToken());
        }
      }
    };
  }

  @Override
  public Object insertEligibilities(final List<BNPLEligibility> eligibilities,
      final Continuation<? super kotlin.Unit> $completion) {
    // The true flag sends this work to Room's transaction executor, because the body opens its own
    // transaction.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back, so a
        // failing list leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBNPLEligibility.insert(eligibilities);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEligibility(final String bnplName,
      final Continuation<? super BNPLEligibility> $completion) {
    final String _sql = "SELECT * FROM bnplEligibility WHERE bnplName = ?";
    // The query object is taken from Room's shared pool, sized for one argument. It must be handed
    // back with release once the cursor is done, which the finally block below does.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL. Since NULL is never equal to anything in SQL, that lookup
    // matches no row and the result is null.
    if (bnplName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bnplName);
    }
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // False marks a plain read, so no transaction is opened around the query.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BNPLEligibility>() {
      @Override
      public BNPLEligibility call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBnplName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bnplName");
          final int _cursorIndexOfEligibleAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleAmount");
          final int _cursorIndexOfRedirectionUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSessionToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sessionToken");
          final BNPLEligibility _result;
          // Only the first matching row is mapped and any further rows are ignored. With no match
          // the result is null, not an empty entity.
          if (_cursor.moveToFirst()) {
            final String _tmpBnplName;
            if (_cursor.isNull(_cursorIndexOfBnplName)) {
              _tmpBnplName = null;
            } else {
              _tmpBnplName = _cursor.getString(_cursorIndexOfBnplName);
            }
            final int _tmpEligibleAmount;
            _tmpEligibleAmount = _cursor.getInt(_cursorIndexOfEligibleAmount);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpSessionToken;
            if (_cursor.isNull(_cursorIndexOfSessionToken)) {
              _tmpSessionToken = null;
            } else {
              _tmpSessionToken = _cursor.getString(_cursorIndexOfSessionToken);
            }
            _result = new BNPLEligibility(_tmpBnplName,_tmpEligibleAmount,_tmpRedirectionUrl,_tmpState,_tmpSessionToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list: every column here maps straight to a string or a number, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
