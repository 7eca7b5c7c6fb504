/*
 * Persists BlogPost objects in the savedArticles SQLite table through Room and maps rows back into
 * BlogPost objects. The constructor prepares three reusable write statements (insert-or-replace,
 * update by id and delete by id), and the write methods run them inside transactions on the shared
 * database. Each read method follows the same steps: acquire a query, open a cursor, copy every
 * column into a new BlogPost (or a String id), and close the cursor and release the query in a
 * finally block. The integer operation column filters the reads: 0 or 1 for the observed list, 1
 * for getAllPosts, and -1 for the id list and getFavoritePosts. observePosts is the only read that
 * re-runs by itself, re-querying whenever Room reports a change to savedArticles.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RxRoom;

import com.dornerio.tbapp.models.misc.BlogPost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Each DAO method talks to the database only through __db and the three adapters built once in the
 * constructor, so one instance can serve every call for the database's lifetime.
 */
public final class ArticleDaoImpl implements BlogPostDao {
    /**
     * Database handle shared by all methods; transactions are begun and ended on it, and the
     * adapters are tied to it when they are created.
     */
    private final androidx.room.RoomDatabase __db;

    /**
     * Writes a whole BlogPost as one row; Room compiles its SQL from createQuery when it is needed
     * and reuses the statement for later inserts.
     */
    private final androidx.room.EntityInsertionAdapter<BlogPost> __insertionAdapterOfBlogPost;

    /**
     * Rewrites every column of the row whose id matches the post's id, using the 15-parameter
     * UPDATE built below.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<BlogPost> __updateAdapterOfBlogPost;

    /**
     * Single-id delete statement that deletePost borrows with acquire and must hand back with
     * release once it is done.
     */
    private final androidx.room.SharedSQLiteStatement __deleteAdapter;

    /**
     * No SQL runs here; the anonymous subclasses only supply each statement's text and the way a
     * BlogPost is bound to it.
     */
    public ArticleDaoImpl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBlogPost = new androidx.room.EntityInsertionAdapter<BlogPost>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any existing row that conflicts on a unique key and
                // then inserts the new one, so writing a post whose id is already stored
                // overwrites it. The column order here fixes placeholder indices 1 to 14 used in
                // bind below.
                return "INSERT OR REPLACE INTO `savedArticles` (`id`,`title`,`saved_time`,`date`,`word_count`,`content`,`saved`,`seen`,`ttid`,`synced`,`completeContent`,`slug`,`categoryName`,`operation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BlogPost value) {
                // Each nullable reference field is bound as SQL NULL in its own branch, so a null
                // value never reaches bindString; the same pattern repeats for every String
                // column.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.saved_time == null) {
                    stmt.bindNull(3);
                } else {
                    // saved_time is a boxed Double and is unboxed only in the non-null branch; a
                    // null stays NULL in the column.
                    stmt.bindDouble(3, value.saved_time);
                }
                // date and word_count are bound with no null check, unlike the String and Double
                // fields above.
                stmt.bindLong(4, value.date);
                stmt.bindLong(5, value.word_count);
                if (value.content == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.content);
                }
                final int _tmp;
                // Booleans are stored as integers, true as 1 and false as 0; the read methods turn
                // any non-zero value back into true.
                _tmp = value.saved ? 1 : 0;
                stmt.bindLong(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.seen ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.ttid == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.ttid);
                }
                final int _tmp_2;
                _tmp_2 = value.synced ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                if (value.completeContent == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.completeContent);
                }
                if (value.slug == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.slug);
                }
                if (value.categoryName == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.categoryName);
                }
                // operation fills the last placeholder, 14, matching the last column in the INSERT
                // list; reads later filter on this value.
                stmt.bindLong(14, value.operation);
            }
        };
        this.__updateAdapterOfBlogPost = new androidx.room.EntityDeletionOrUpdateAdapter<BlogPost>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT matches on id; if no row has that id, nothing changes and no
                // error is raised, while a constraint conflict aborts the statement with an
                // exception.
                return "UPDATE OR ABORT `savedArticles` SET `id` = ?,`title` = ?,`saved_time` = ?,`date` = ?,`word_count` = ?,`content` = ?,`saved` = ?,`seen` = ?,`ttid` = ?,`synced` = ?,`completeContent` = ?,`slug` = ?,`categoryName` = ?,`operation` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BlogPost value) {
                // Parameters 1 to 14 are bound exactly as in the insertion adapter, in the same
                // column order as the SET list.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.saved_time == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.saved_time);
                }
                stmt.bindLong(4, value.date);
                stmt.bindLong(5, value.word_count);
                if (value.content == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.content);
                }
                final int _tmp;
                _tmp = value.saved ? 1 : 0;
                stmt.bindLong(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.seen ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.ttid == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.ttid);
                }
                final int _tmp_2;
                _tmp_2 = value.synced ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                if (value.completeContent == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.completeContent);
                }
                if (value.slug == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.slug);
                }
                if (value.categoryName == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.categoryName);
                }
                stmt.bindLong(14, value.operation);
                // The id is bound again for the WHERE clause
                if (value.id == null) {
                    // When the id is null the WHERE clause becomes id = NULL, which SQL never
                    // treats as true, so no row is updated.
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.id);
                }
            }
        };
        this.__deleteAdapter = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the single ? parameter is bound later, by deletePost, on each use.
                return "DELETE FROM savedArticles WHERE id = ?";
            }
        };
    }

    /**
     * Returns an empty list of classes; nothing in this file reads it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public String[] getPostIds() {
        // Selects the id of every row, whatever its operation value.
        final String _sql = "SELECT id FROM savedArticles";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard runs before each blocking query here and in the other synchronous methods.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // The array is sized from the row count before iterating, and _index rises once per
            // row, so each slot is filled exactly once; a table with no rows yields an empty
            // array, not null.
            final String[] _result = new String[_cursor.getCount()];
            int _index = 0;
            while(_cursor.moveToNext()) {
                final String _tmp;
                // Index 0 is safe because the query selects only the id column; a NULL id is kept
                // as a null element rather than skipped.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result[_index] = _tmp;
                _index ++;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen even if reading throws; after
            // release the query goes back to Room's pool and must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flowable<List<BlogPost>> observePosts() {
        // Only rows with operation 0 or 1 are emitted, newest saved_time first; SQLite sorts NULL
        // below every value, so rows with no saved_time come last.
        final String _sql = "SELECT * FROM savedArticles where operation in (0,1) order by saved_time desc";
        // The query is acquired once here, not per call, so every re-run of the callable below
        // reuses the same statement.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom watches the savedArticles table and calls the callable again each time Room
        // invalidates that table, emitting a fresh list; false means the query is not wrapped in a
        // transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"savedArticles"}, new Callable<List<BlogPost>>() {
            @Override
            public List<BlogPost> call() throws Exception {
                // No assertNotSuspendingTransaction here, since the callable runs on the
                // Flowable's own scheduler and not on the caller's thread.
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per emission, so the code does
                    // not depend on the column order SELECT * returns; a missing column makes the
                    // lookup throw.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSavedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved_time");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWordCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
                    final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfSaved = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
                    final int _cursorIndexOfSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    final int _cursorIndexOfTtid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttid");
                    final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
                    final int _cursorIndexOfCompleteContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "completeContent");
                    final int _cursorIndexOfSlug = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                    // The list is presized to the row count to avoid growing while rows are added.
                    final List<BlogPost> _result = new ArrayList<BlogPost>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BlogPost _item;
                        // A new BlogPost is built for each row, so objects in one emitted list are
                        // never shared with an earlier emission.
                        _item = new BlogPost();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfSavedTime)) {
                            _item.saved_time = null;
                        } else {
                            _item.saved_time = _cursor.getDouble(_cursorIndexOfSavedTime);
                        }
                        // date and word_count are read directly, with no isNull check, matching
                        // how they are bound on write.
                        _item.date = _cursor.getLong(_cursorIndexOfDate);
                        _item.word_count = _cursor.getInt(_cursorIndexOfWordCount);
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _item.content = null;
                        } else {
                            _item.content = _cursor.getString(_cursorIndexOfContent);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSaved);
                        // Any non-zero integer maps to true: a stored 1 gives true, 0 gives false.
                        _item.saved = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                        _item.seen = _tmp_1 != 0;
                        if (_cursor.isNull(_cursorIndexOfTtid)) {
                            _item.ttid = null;
                        } else {
                            _item.ttid = _cursor.getString(_cursorIndexOfTtid);
                        }
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
                        _item.synced = _tmp_2 != 0;
                        if (_cursor.isNull(_cursorIndexOfCompleteContent)) {
                            _item.completeContent = null;
                        } else {
                            _item.completeContent = _cursor.getString(_cursorIndexOfCompleteContent);
                        }
                        if (_cursor.isNull(_cursorIndexOfSlug)) {
                            _item.slug = null;
                        } else {
                            _item.slug = _cursor.getString(_cursorIndexOfSlug);
                        }
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _item.categoryName = null;
                        } else {
                            _item.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        // operation is copied as stored, so each emitted post carries the 0 or 1
                        // that let it pass the filter.
                        _item.operation = _cursor.getInt(_cursorIndexOfOperation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per emission; the query stays held for the next
                    // run.
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is only released when the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insertPosts(List<? extends BlogPost> posts) {
        // Runs the whole batch in one transaction. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls everything back; for example, with three posts where
        // the second fails, none of the three is stored.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each post goes through INSERT OR REPLACE, so ids already present are overwritten and
            // new ids are added.
            __insertionAdapterOfBlogPost.insert(posts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePostsByIds(String[] ids) {
        __db.assertNotSuspendingTransaction();
        // The SQL is built per call to hold one placeholder per id. For example, ids {"a","b"}
        // gives DELETE FROM savedArticles where id in (?,?) with "a" bound to 1 and "b" to 2.
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM savedArticles where id in (");
        // A null array throws NullPointerException here, before any SQL runs; an empty array
        // builds the list "()" and binds nothing.
        final int _inputSize = ids.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on each call because its placeholder count depends on
        // the input length, so it cannot be shared like __deleteAdapter.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            // A null entry is bound as NULL; since id IN (NULL) is never true, it deletes nothing,
            // while the other ids are still handled.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The delete runs in a transaction, so all listed rows are removed together or, on
        // failure, none are.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public BlogPost getPost(String postId) {
        // Fetches the whole row for one id; the single parameter is bound before the query runs.
        final String _sql = "SELECT * FROM savedArticles where id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        // A null postId is bound as NULL, so id = NULL matches no row and the method returns null.
        if (postId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, postId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSavedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved_time");
            final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWordCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSaved = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
            final int _cursorIndexOfSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfTtid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttid");
            final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            final int _cursorIndexOfCompleteContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "completeContent");
            final int _cursorIndexOfSlug = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            final BlogPost _result;
            // Only the first row is mapped; any further rows with the same id are ignored.
            if(_cursor.moveToFirst()) {
                _result = new BlogPost();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSavedTime)) {
                    _result.saved_time = null;
                } else {
                    _result.saved_time = _cursor.getDouble(_cursorIndexOfSavedTime);
                }
                _result.date = _cursor.getLong(_cursorIndexOfDate);
                _result.word_count = _cursor.getInt(_cursorIndexOfWordCount);
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _result.content = null;
                } else {
                    _result.content = _cursor.getString(_cursorIndexOfContent);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSaved);
                _result.saved = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                _result.seen = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfTtid)) {
                    _result.ttid = null;
                } else {
                    _result.ttid = _cursor.getString(_cursorIndexOfTtid);
                }
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
                _result.synced = _tmp_2 != 0;
                if (_cursor.isNull(_cursorIndexOfCompleteContent)) {
                    _result.completeContent = null;
                } else {
                    _result.completeContent = _cursor.getString(_cursorIndexOfCompleteContent);
                }
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _result.slug = null;
                } else {
                    _result.slug = _cursor.getString(_cursorIndexOfSlug);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _result.categoryName = null;
                } else {
                    _result.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _result.operation = _cursor.getInt(_cursorIndexOfOperation);
            } else {
                // null means no row matched, so callers must check for it before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BlogPost> getAllPosts() {
        // Only rows with operation exactly 1 are returned, in no stated order since the query has
        // no ORDER BY.
        final String _sql = "SELECT * from savedArticles where operation = 1 ";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSavedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved_time");
            final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWordCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSaved = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
            final int _cursorIndexOfSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfTtid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttid");
            final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            final int _cursorIndexOfCompleteContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "completeContent");
            final int _cursorIndexOfSlug = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            // Presized to the row count; the loop below adds one fully mapped BlogPost per row.
            final List<BlogPost> _result = new ArrayList<BlogPost>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BlogPost _item;
                _item = new BlogPost();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSavedTime)) {
                    _item.saved_time = null;
                } else {
                    _item.saved_time = _cursor.getDouble(_cursorIndexOfSavedTime);
                }
                _item.date = _cursor.getLong(_cursorIndexOfDate);
                _item.word_count = _cursor.getInt(_cursorIndexOfWordCount);
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSaved);
                // As in the other readers, a non-zero stored value becomes true.
                _item.saved = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                _item.seen = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfTtid)) {
                    _item.ttid = null;
                } else {
                    _item.ttid = _cursor.getString(_cursorIndexOfTtid);
                }
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
                _item.synced = _tmp_2 != 0;
                if (_cursor.isNull(_cursorIndexOfCompleteContent)) {
                    _item.completeContent = null;
                } else {
                    _item.completeContent = _cursor.getString(_cursorIndexOfCompleteContent);
                }
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _item.slug = null;
                } else {
                    _item.slug = _cursor.getString(_cursorIndexOfSlug);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _item.categoryName = null;
                } else {
                    _item.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.operation = _cursor.getInt(_cursorIndexOfOperation);
                _result.add(_item);
            }
            // An empty list, never null, is returned when no row has operation 1.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String[] getCachedPostIds() {
        // Same array-building steps as getPostIds, restricted to rows whose operation is -1; these
        // are the ids of the rows getFavoritePosts returns.
        final String _sql = "SELECT id FROM savedArticles where operation = -1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Sized from the row count, so an empty result gives a zero-length array.
            final String[] _result = new String[_cursor.getCount()];
            int _index = 0;
            while(_cursor.moveToNext()) {
                final String _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result[_index] = _tmp;
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deletePost(String postId) {
        // Deletes at most the row with this id; when no row matches, zero rows are affected and no
        // error is raised.
        __db.assertNotSuspendingTransaction();
        // Borrows the shared DELETE statement; it must be released in the finally block below so
        // later calls can borrow it again.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
        // A null postId becomes NULL, and id = NULL matches nothing, so no row is deleted.
        if (postId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, postId);
        }
        __db.beginTransaction();
        try {
            // The delete commits only if it returns without throwing; on an exception
            // endTransaction rolls it back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and runs even on failure, so the shared statement
            // is never left checked out.
            __deleteAdapter.release(_stmt);
        }
    }

    @Override
    public void insertPost(BlogPost post) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfBlogPost.handle(post);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updatePost(BlogPost post) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBlogPost.insert(post);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BlogPost> getPostsList() {
        // Matches rows whose completeContent equals the empty string; rows where it is NULL are
        // not included, because NULL = '' is never true in SQL.
        final String _sql = "SELECT * from savedArticles where completeContent=''";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Every column is mapped, so callers get complete posts even though the filter uses
            // only completeContent.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSavedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved_time");
            final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWordCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSaved = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
            final int _cursorIndexOfSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfTtid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttid");
            final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            final int _cursorIndexOfCompleteContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "completeContent");
            final int _cursorIndexOfSlug = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            final List<BlogPost> _result = new ArrayList<BlogPost>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BlogPost _item;
                _item = new BlogPost();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSavedTime)) {
                    _item.saved_time = null;
                } else {
                    _item.saved_time = _cursor.getDouble(_cursorIndexOfSavedTime);
                }
                _item.date = _cursor.getLong(_cursorIndexOfDate);
                _item.word_count = _cursor.getInt(_cursorIndexOfWordCount);
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSaved);
                _item.saved = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                _item.seen = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfTtid)) {
                    _item.ttid = null;
                } else {
                    _item.ttid = _cursor.getString(_cursorIndexOfTtid);
                }
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
                _item.synced = _tmp_2 != 0;
                // For rows that pass this filter the column is non-null, so completeContent is
                // always set to the empty string here.
                if (_cursor.isNull(_cursorIndexOfCompleteContent)) {
                    _item.completeContent = null;
                } else {
                    _item.completeContent = _cursor.getString(_cursorIndexOfCompleteContent);
                }
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _item.slug = null;
                } else {
                    _item.slug = _cursor.getString(_cursorIndexOfSlug);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _item.categoryName = null;
                } else {
                    _item.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.operation = _cursor.getInt(_cursorIndexOfOperation);
                _result.add(_item);
            }
            // An empty list is returned when no row matches the filter.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BlogPost> getFavoritePosts() {
        // Full rows for operation -1, the same rows whose ids getCachedPostIds returns.
        final String _sql = "SELECT * from savedArticles where operation = -1 ";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSavedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved_time");
            final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWordCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSaved = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
            final int _cursorIndexOfSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfTtid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttid");
            final int _cursorIndexOfSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            final int _cursorIndexOfCompleteContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "completeContent");
            final int _cursorIndexOfSlug = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            // Presized to the row count; each row becomes its own BlogPost.
            final List<BlogPost> _result = new ArrayList<BlogPost>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BlogPost _item;
                _item = new BlogPost();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSavedTime)) {
                    _item.saved_time = null;
                } else {
                    _item.saved_time = _cursor.getDouble(_cursorIndexOfSavedTime);
                }
                _item.date = _cursor.getLong(_cursorIndexOfDate);
                _item.word_count = _cursor.getInt(_cursorIndexOfWordCount);
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSaved);
                _item.saved = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                _item.seen = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfTtid)) {
                    _item.ttid = null;
                } else {
                    _item.ttid = _cursor.getString(_cursorIndexOfTtid);
                }
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
                _item.synced = _tmp_2 != 0;
                if (_cursor.isNull(_cursorIndexOfCompleteContent)) {
                    _item.completeContent = null;
                } else {
                    _item.completeContent = _cursor.getString(_cursorIndexOfCompleteContent);
                }
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _item.slug = null;
                } else {
                    _item.slug = _cursor.getString(_cursorIndexOfSlug);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _item.categoryName = null;
                } else {
                    _item.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                // operation is copied as stored, so each returned post carries -1.
                _item.operation = _cursor.getInt(_cursorIndexOfOperation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list; every column here is a String, Double, integer or boolean converted
     * inline above, so no converter classes are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return java.util.Collections.emptyList();
    }
}
