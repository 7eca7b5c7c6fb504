/*
 * Stores and reads question rows in the QuestionData table, where each row holds an id, a servesOn
 * key and two parallel groups of four text columns, prefixed en and hn. The constructor prepares
 * one insert adapter and two shared update statements on the given database. The insert adapter
 * flattens each question's two Translation objects into those column groups, and getQuestions
 * rebuilds them, turning a group whose four columns are all NULL back into a null Translation.
 * Each write runs in its own transaction and releases its shared statement in finally. The read
 * returns LiveData that reruns its query whenever the QuestionData table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornerio.tbapp.database.QuestionData;

import com.dornerio.tbapp.database.Translation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance is tied to the database passed to its constructor, and the statements it prepares
 * there are reused on every later call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDataDaoImpl implements QuestionDao {
    // Runs every statement here: its transaction calls wrap each write, and its invalidation
    // tracker drives the LiveData read.
    private final RoomDatabase __db;

    // Built once and reused for every batch insert; its ten-column layout must match what
    // getQuestions reads back.
    private final EntityInsertionAdapter<QuestionData> __insertionAdapterOfQuestionData;

    // Compiled UPDATE used by updateEnQuestion. acquire hands out the cached statement, and
    // release must follow so the next call can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfUpdateEnStatement;

    // The hn counterpart of the statement above, used by updateQuestion.
    private final SharedSQLiteStatement __preparedStmtOfUpdateHnStatement;

    public QuestionDataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuestionData = new EntityInsertionAdapter<QuestionData>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order fixes the indexes 1 to 10 used in bind. Under OR FAIL a
                // constraint conflict throws, so insertQuestions skips setTransactionSuccessful
                // and the whole batch is rolled back.
                return "INSERT OR FAIL INTO `QuestionData` (`_id`,`servesOn`,`en_correct_option`,`en_value`,`en_options`,`en_solution`,`hn_correct_option`,`hn_value`,`hn_options`,`hn_solution`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, QuestionData value) {
                // Nulls go through bindNull, because Android's bindString rejects a null argument.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.get_id());
                }
                if (value.getServesOn() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getServesOn());
                }
                // A missing en Translation writes NULL into all four en columns (indexes 3 to 6),
                // so that row reads back with a null en.
                final Translation _tmpUs = value.getEn();
                if (_tmpUs != null) {
                    if (_tmpUs.getCo() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, _tmpUs.getCo());
                    }
                    if (_tmpUs.getValue() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, _tmpUs.getValue());
                    }
                    if (_tmpUs.getOptions() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, _tmpUs.getOptions());
                    }
                    if (_tmpUs.getSolution() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, _tmpUs.getSolution());
                    }
                } else {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                }
                // The hn group uses the same layout shifted by four, at indexes 7 to 10.
                final Translation _tmpHn = value.getHn();
                if (_tmpHn != null) {
                    if (_tmpHn.getCo() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmpHn.getCo());
                    }
                    if (_tmpHn.getValue() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmpHn.getValue());
                    }
                    if (_tmpHn.getOptions() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmpHn.getOptions());
                    }
                    if (_tmpHn.getSolution() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpHn.getSolution());
                    }
                } else {
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                }
            }
        };
        this.__preparedStmtOfUpdateEnStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 4 are the new en values and 5 is the row id; updateEnQuestion
                // binds them in that order.
                final String _query = "UPDATE QuestionData SET en_correct_option = ?, en_value = ?, en_options = ?, en_solution = ? WHERE _id= ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateHnStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the hn columns are written; servesOn and the en group keep their stored
                // values.
                final String _query = "UPDATE QuestionData SET hn_correct_option = ?, hn_value = ?, hn_options = ?, hn_solution = ? WHERE _id= ?";
                return _query;
            }
        };
    }

    // Reports no converter classes to register for this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertQuestions(List<QuestionData> search_term) {
        // Guards this blocking method against being called inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the list row by row through one compiled statement; an empty list simply
            // commits an empty transaction.
            __insertionAdapterOfQuestionData.insert(search_term);
            __db.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful has not run, endTransaction rolls back every row
            // inserted so far.
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<QuestionData>> getQuestions(String servesOn) {
        // A null servesOn binds NULL, and `servesOn = NULL` is never true in SQL, so that call
        // yields an empty list.
        final String _sql = "SELECT * FROM QuestionData WHERE servesOn = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (servesOn == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, servesOn);
        }
        // The statement is bound once here and rerun by the callable each time the QuestionData
        // table is invalidated; false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"QuestionData"}, false, new Callable<List<QuestionData>>() {
            @Override
            public List<QuestionData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name on each run, and a missing column throws
                    // rather than reading the wrong field.
                    final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfServesOn = CursorUtil.getColumnIndexOrThrow(_cursor, "servesOn");
                    final int _cursorIndexOfEnCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "en_correct_option");
                    final int _cursorIndexOfEnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "en_value");
                    final int _cursorIndexOfEnOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "en_options");
                    final int _cursorIndexOfEnSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "en_solution");
                    final int _cursorIndexOfHnCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "hn_correct_option");
                    final int _cursorIndexOfHnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hn_value");
                    final int _cursorIndexOfHnOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "hn_options");
                    final int _cursorIndexOfHnSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "hn_solution");
                    // Sized up front to the number of matching rows.
                    final List<QuestionData> _result = new ArrayList<QuestionData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuestionData _item;
                        final String _tmp_id;
                        if (_cursor.isNull(_cursorIndexOf_id)) {
                            _tmp_id = null;
                        } else {
                            _tmp_id = _cursor.getString(_cursorIndexOf_id);
                        }
                        final String _tmpServesOn;
                        if (_cursor.isNull(_cursorIndexOfServesOn)) {
                            _tmpServesOn = null;
                        } else {
                            _tmpServesOn = _cursor.getString(_cursorIndexOfServesOn);
                        }
                        final Translation _tmpEn;
                        // A Translation is built only if at least one en column is non-null. A row
                        // with only en_value set gives a Translation with three null fields. A
                        // Translation saved with all four fields null comes back as a null en.
                        if (!(_cursor.isNull(_cursorIndexOfEnCorrectOption) && _cursor.isNull(_cursorIndexOfEnValue) && _cursor.isNull(_cursorIndexOfEnOptions) && _cursor.isNull(_cursorIndexOfEnSolution))) {
                            final String _tmpEnCorrectOption;
                            if (_cursor.isNull(_cursorIndexOfEnCorrectOption)) {
                                _tmpEnCorrectOption = null;
                            } else {
                                _tmpEnCorrectOption = _cursor.getString(_cursorIndexOfEnCorrectOption);
                            }
                            final String _tmpEnValue;
                            if (_cursor.isNull(_cursorIndexOfEnValue)) {
                                _tmpEnValue = null;
                            } else {
                                _tmpEnValue = _cursor.getString(_cursorIndexOfEnValue);
                            }
                            final String _tmpEnOptions;
                            if (_cursor.isNull(_cursorIndexOfEnOptions)) {
                                _tmpEnOptions = null;
                            } else {
                                _tmpEnOptions = _cursor.getString(_cursorIndexOfEnOptions);
                            }
                            final String _tmpEnSolution;
                            if (_cursor.isNull(_cursorIndexOfEnSolution)) {
                                _tmpEnSolution = null;
                            } else {
                                _tmpEnSolution = _cursor.getString(_cursorIndexOfEnSolution);
                            }
                            _tmpEn = new Translation(_tmpEnCorrectOption,_tmpEnValue,_tmpEnOptions,_tmpEnSolution);
                        } else {
                            _tmpEn = null;
                        }
                        final Translation _tmpHn;
                        // The hn group follows the same all-NULL rule.
                        if (!(_cursor.isNull(_cursorIndexOfHnCorrectOption) && _cursor.isNull(_cursorIndexOfHnValue) && _cursor.isNull(_cursorIndexOfHnOptions) && _cursor.isNull(_cursorIndexOfHnSolution))) {
                            final String _tmpHnCorrectOption;
                            if (_cursor.isNull(_cursorIndexOfHnCorrectOption)) {
                                _tmpHnCorrectOption = null;
                            } else {
                                _tmpHnCorrectOption = _cursor.getString(_cursorIndexOfHnCorrectOption);
                            }
                            final String _tmpHnValue;
                            if (_cursor.isNull(_cursorIndexOfHnValue)) {
                                _tmpHnValue = null;
                            } else {
                                _tmpHnValue = _cursor.getString(_cursorIndexOfHnValue);
                            }
                            final String _tmpHnOptions;
                            if (_cursor.isNull(_cursorIndexOfHnOptions)) {
                                _tmpHnOptions = null;
                            } else {
                                _tmpHnOptions = _cursor.getString(_cursorIndexOfHnOptions);
                            }
                            final String _tmpHnSolution;
                            if (_cursor.isNull(_cursorIndexOfHnSolution)) {
                                _tmpHnSolution = null;
                            } else {
                                _tmpHnSolution = _cursor.getString(_cursorIndexOfHnSolution);
                            }
                            _tmpHn = new Translation(_tmpHnCorrectOption,_tmpHnValue,_tmpHnOptions,_tmpHnSolution);
                        } else {
                            _tmpHn = null;
                        }
                        // Constructor order is id, en, hn, servesOn, which differs from the column
                        // order of the table.
                        _item = new QuestionData(_tmp_id,_tmpEn,_tmpHn,_tmpServesOn);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failure while mapping rows does not leak the cursor;
                    // the bound statement stays open for the next refresh.
                    _cursor.close();
                }
            }

            // The query is reused on every refresh, so it is only released when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Uses the hn shared statement, so it overwrites hn_correct_option, hn_value, hn_options and
    // hn_solution of the row whose _id matches, leaving the en columns unchanged.
    @Override
    public void updateQuestion(String _id, String correct, String value, String options,
                               String solution) {
        __db.assertNotSuspendingTransaction();
        // Acquired before binding and released in finally after the transaction ends, even when
        // the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHnStatement.acquire();
        // Indexes follow the UPDATE placeholders: the four new values first, then the id at 5.
        int _argIndex = 1;
        if (correct == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, correct);
        }
        _argIndex = 2;
        if (value == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, value);
        }
        _argIndex = 3;
        if (options == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, options);
        }
        _argIndex = 4;
        if (solution == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, solution);
        }
        _argIndex = 5;
        // A null _id binds NULL, which matches no row, so nothing is updated.
        if (_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _id);
        }
        __db.beginTransaction();
        try {
            // The count of changed rows is discarded, so zero matches is not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, which returns the statement to the next caller
            // whether the update succeeded or not.
            __preparedStmtOfUpdateHnStatement.release(_stmt);
        }
    }

    // The en counterpart of updateQuestion: rewrites only the four en columns of the row.
    @Override
    public void updateEnQuestion(String _id, String correct, String value, String options,
                                 String solution) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, bind, execute and release sequence as updateQuestion, using the en
        // statement instead.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnStatement.acquire();
        int _argIndex = 1;
        if (correct == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, correct);
        }
        _argIndex = 2;
        if (value == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, value);
        }
        _argIndex = 3;
        if (options == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, options);
        }
        _argIndex = 4;
        if (solution == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, solution);
        }
        _argIndex = 5;
        if (_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _id);
        }
        __db.beginTransaction();
        try {
            // A null or unknown _id changes no row, and the transaction still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned in finally so later en updates can reuse the compiled statement.
            __preparedStmtOfUpdateEnStatement.release(_stmt);
        }
    }
}
