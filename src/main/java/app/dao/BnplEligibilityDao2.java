package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import ap0.d_2;

import com.dornerio.tbapp.models.bnpl.BNPLEligibility;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for BNPL eligibility rows keyed by bnplName, with suspend-style insert and lookup.
 */
public final class BnplEligibilityDao2 implements BnplEligibilityDao {
  private final androidx.room.RoomDatabase __db;

  private final u3.h_2<BNPLEligibility> __insertionAdapterOfBNPLEligibility;

  public BnplEligibilityDao2(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBNPLEligibility = new u3.h_2<BNPLEligibility>(__db) {
      @Override
      public String d() {
        // Column order here must match the bind indexes 1 to 5 below; reordering one without the
        // other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `bnplEligibility` (`bnplName`,`eligibleAmount`,`redirectionUrl`,`state`,`sessionToken`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final y3.n statement, final BNPLEligibility value) {
        if (value.getBnplName() == null) {
          statement.e1(1);
        } else {
          statement.F0(1, value.getBnplName());
        }
        // eligibleAmount is bound as a plain number and never null, unlike the string columns.
        statement.Q0(2, value.getEligibleAmount());
        if (value.getRedirectionUrl() == null) {
          statement.e1(3);
        } else {
          statement.F0(3, value.getRedirectionUrl());
        }
        if (value.getState() == null) {
          statement.e1(4);
        } else {
          statement.F0(4, value.getState());
        }
        if (value.getSessionToken() == null) {
          statement.e1(5);
        } else {
          statement.F0(5, value.getSessionToken());
        }
      }
    };
  }

  @Override
  public Object insertEligibilities(final List<BNPLEligibility> eligibilities,
      final d_2<? super uo0.k0_2> $completion) {
    // The insert runs off the caller's thread and completes through the continuation; the list is
    // written in one transaction, so a failure part-way leaves no rows from it.
    return u3.f_2.b(__db, true, new Callable<uo0.k0_2>() {
      @Override
      public uo0.k0_2 call() throws Exception {
        __db.e();
        try {
          // Rows whose bnplName already exists are replaced, so the latest list wins per name.
          __insertionAdapterOfBNPLEligibility.h(eligibilities);
          __db.F();
          return uo0.k0_2.a;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEligibility(final String bnplName,
      final d_2<? super BNPLEligibility> $completion) {
    final String _sql = "SELECT * FROM bnplEligibility WHERE bnplName = ?";
    final u3.m_2 _statement = u3.m_2.c(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, which matches no row and yields a null result.
    if (bnplName == null) {
      _statement.e1(_argIndex);
    } else {
      _statement.F0(_argIndex, bnplName);
    }
    final CancellationSignal _cancellationSignal = w3.c_2.a();
    // The read is cancellable through the signal and is not wrapped in a transaction, as it is a
    // single SELECT.
    return u3.f_2.a(__db, false, _cancellationSignal, new Callable<BNPLEligibility>() {
      @Override
      public BNPLEligibility call() throws Exception {
        final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *, so column order in the
          // table does not matter.
          final int _cursorIndexOfBnplName = w3.b_2.e(_cursor, "bnplName");
          final int _cursorIndexOfEligibleAmount = w3.b_2.e(_cursor, "eligibleAmount");
          final int _cursorIndexOfRedirectionUrl = w3.b_2.e(_cursor, "redirectionUrl");
          final int _cursorIndexOfState = w3.b_2.e(_cursor, "state");
          final int _cursorIndexOfSessionToken = w3.b_2.e(_cursor, "sessionToken");
          final BNPLEligibility _result;
          // Only the first matching row is used; with bnplName as the replace key there should be
          // at most one.
          if (_cursor.moveToFirst()) {
            final String _tmpBnplName;
            if (_cursor.isNull(_cursorIndexOfBnplName)) {
              _tmpBnplName = null;
            } else {
              _tmpBnplName = _cursor.getString(_cursorIndexOfBnplName);
            }
            final int _tmpEligibleAmount;
            // A NULL eligibleAmount would read as 0 here, since getInt has no null check.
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
            // No matching row gives null, so callers must handle a missing eligibility.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
