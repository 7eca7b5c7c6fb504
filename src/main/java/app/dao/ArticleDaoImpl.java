package app.dao;

import android.database.Cursor;

import androidx.room.o0_2;

import com.dornerio.tbapp.models.misc.BlogPost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import vn0.d_2;

public final class ArticleDaoImpl implements BlogPostDao {
    private final androidx.room.k0_2 __db;

    private final u3.h_2<BlogPost> __insertionAdapterOfBlogPost;

    private final u3.g_2<BlogPost> __updateAdapterOfBlogPost;

    private final u3.n __deleteAdapter;

    public ArticleDaoImpl(androidx.room.k0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBlogPost = new u3.h_2<BlogPost>(__db) {
            @Override
            public String d() {
                // The column list fixes bind positions 1 to 14; the order of the bind calls below
                // must match it exactly. INSERT OR REPLACE means a row whose key already exists is
                // replaced rather than rejected.
                return "INSERT OR REPLACE INTO `savedArticles` (`id`,`title`,`saved_time`,`date`,`word_count`,`content`,`saved`,`seen`,`ttid`,`synced`,`completeContent`,`slug`,`categoryName`,`operation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(y3.n stmt, BlogPost value) {
                if (value.id == null) {
                    stmt.e1(1);
                } else {
                    stmt.F0(1, value.id);
                }
                if (value.title == null) {
                    stmt.e1(2);
                } else {
                    stmt.F0(2, value.title);
                }
                if (value.saved_time == null) {
                    stmt.e1(3);
                } else {
                    stmt.z(3, value.saved_time);
                }
                // date and word_count are primitives, so they are bound directly and can never be
                // NULL in the table through this path.
                stmt.Q0(4, value.date);
                stmt.Q0(5, value.word_count);
                if (value.content == null) {
                    stmt.e1(6);
                } else {
                    stmt.F0(6, value.content);
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0. The read
                // side maps any non-zero value back to true.
                final int _tmp;
                _tmp = value.saved ? 1 : 0;
                stmt.Q0(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.seen ? 1 : 0;
                stmt.Q0(8, _tmp_1);
                if (value.ttid == null) {
                    stmt.e1(9);
                } else {
                    stmt.F0(9, value.ttid);
                }
                final int _tmp_2;
                _tmp_2 = value.synced ? 1 : 0;
                stmt.Q0(10, _tmp_2);
                if (value.completeContent == null) {
                    stmt.e1(11);
                } else {
                    stmt.F0(11, value.completeContent);
                }
                if (value.slug == null) {
                    stmt.e1(12);
                } else {
                    stmt.F0(12, value.slug);
                }
                if (value.categoryName == null) {
                    stmt.e1(13);
                } else {
                    stmt.F0(13, value.categoryName);
                }
                // operation is the last of the 14 positions. The queries in this class filter on
                // it with the values -1, 0 and 1.
                stmt.Q0(14, value.operation);
            }
        };
        this.__updateAdapterOfBlogPost = new u3.g_2<BlogPost>(__db) {
            @Override
            public String d() {
                // Same 14 SET positions as the insert, plus a 15th placeholder for the WHERE
                // clause. UPDATE OR ABORT makes a constraint conflict fail the statement instead
                // of replacing a row. A post whose id matches no row changes nothing.
                return "UPDATE OR ABORT `savedArticles` SET `id` = ?,`title` = ?,`saved_time` = ?,`date` = ?,`word_count` = ?,`content` = ?,`saved` = ?,`seen` = ?,`ttid` = ?,`synced` = ?,`completeContent` = ?,`slug` = ?,`categoryName` = ?,`operation` = ? WHERE `id` = ?";
            }

            @Override
            public void g(y3.n stmt, BlogPost value) {
                if (value.id == null) {
                    stmt.e1(1);
                } else {
                    stmt.F0(1, value.id);
                }
                if (value.title == null) {
                    stmt.e1(2);
                } else {
                    stmt.F0(2, value.title);
                }
                if (value.saved_time == null) {
                    stmt.e1(3);
                } else {
                    stmt.z(3, value.saved_time);
                }
                stmt.Q0(4, value.date);
                stmt.Q0(5, value.word_count);
                if (value.content == null) {
                    stmt.e1(6);
                } else {
                    stmt.F0(6, value.content);
                }
                final int _tmp;
                _tmp = value.saved ? 1 : 0;
                stmt.Q0(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.seen ? 1 : 0;
                stmt.Q0(8, _tmp_1);
                if (value.ttid == null) {
                    stmt.e1(9);
                } else {
                    stmt.F0(9, value.ttid);
                }
                final int _tmp_2;
                _tmp_2 = value.synced ? 1 : 0;
                stmt.Q0(10, _tmp_2);
                if (value.completeContent == null) {
                    stmt.e1(11);
                } else {
                    stmt.F0(11, value.completeContent);
                }
                if (value.slug == null) {
                    stmt.e1(12);
                } else {
                    stmt.F0(12, value.slug);
                }
                if (value.categoryName == null) {
                    stmt.e1(13);
                } else {
                    stmt.F0(13, value.categoryName);
                }
                stmt.Q0(14, value.operation);
                // The id is bound again for the WHERE clause
                if (value.id == null) {
                    stmt.e1(15);
                } else {
                    stmt.F0(15, value.id);
                }
            }
        };
        this.__deleteAdapter = new u3.n(__db) {
            @Override
            public String d() {
                // A single placeholder for the id. Binding NULL here deletes nothing, because `id
                // = NULL` is never true in SQL.
                return "DELETE FROM savedArticles WHERE id = ?";
            }
        };
    }

    /**
     * Always returns an empty, immutable list.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public String[] getPostIds() {
        final String _sql = "SELECT id FROM savedArticles";
        final u3.m_2 _statement = u3.m_2.c(_sql, 0);
        __db.d();
        final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
        try {
            // The cursor count sets the array length, and one element is written per row. An empty
            // table yields a zero-length array, never null.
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
    public d_2<List<BlogPost>> observePosts() {
        // Rows with a NULL saved_time sort after all non-null values in a descending SQLite order.
        final String _sql = "SELECT * FROM savedArticles where operation in (0,1) order by saved_time desc";
        final u3.m_2 _statement = u3.m_2.c(_sql, 0);
        return o0_2.a(__db, false, new String[]{"savedArticles"}, new Callable<List<BlogPost>>() {
            @Override
            public List<BlogPost> call() throws Exception {
                // The query runs again on every call, so each emission reflects the table at that
                // moment. The cursor is closed after each run, but the statement stays open for
                // reuse.
                final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = w3.b_2.e(_cursor, "id");
                    final int _cursorIndexOfTitle = w3.b_2.e(_cursor, "title");
                    final int _cursorIndexOfSavedTime = w3.b_2.e(_cursor, "saved_time");
                    final int _cursorIndexOfDate = w3.b_2.e(_cursor, "date");
                    final int _cursorIndexOfWordCount = w3.b_2.e(_cursor, "word_count");
                    final int _cursorIndexOfContent = w3.b_2.e(_cursor, "content");
                    final int _cursorIndexOfSaved = w3.b_2.e(_cursor, "saved");
                    final int _cursorIndexOfSeen = w3.b_2.e(_cursor, "seen");
                    final int _cursorIndexOfTtid = w3.b_2.e(_cursor, "ttid");
                    final int _cursorIndexOfSynced = w3.b_2.e(_cursor, "synced");
                    final int _cursorIndexOfCompleteContent = w3.b_2.e(_cursor, "completeContent");
                    final int _cursorIndexOfSlug = w3.b_2.e(_cursor, "slug");
                    final int _cursorIndexOfCategoryName = w3.b_2.e(_cursor, "categoryName");
                    final int _cursorIndexOfOperation = w3.b_2.e(_cursor, "operation");
                    // Columns are looked up by name rather than by position, so this mapping keeps
                    // working if the column order of `SELECT *` changes.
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
                        // date and word_count are read without a null check, matching the insert
                        // side, which always binds them.
                        _item.date = _cursor.getLong(_cursorIndexOfDate);
                        _item.word_count = _cursor.getInt(_cursorIndexOfWordCount);
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _item.content = null;
                        } else {
                            _item.content = _cursor.getString(_cursorIndexOfContent);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSaved);
                        // Any non-zero stored value reads back as true, mirroring the 1/0 written
                        // on insert.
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
                    return _result;
                } finally {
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
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfBlogPost.h(posts);
            __db.F();
        } finally {
            __db.j();
        }
    }

    @Override
    public void deletePostsByIds(String[] ids) {
        __db.d();
        final StringBuilder _stringBuilder = w3.f_2.b();
        _stringBuilder.append("DELETE FROM savedArticles where id in (");
        final int _inputSize = ids.length;
        // The number of placeholders appended must equal ids.length, or the bind loop below would
        // address positions that do not exist.
        w3.f_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final y3.n _stmt = __db.g(_sql);
        // SQL bind positions start at 1, not 0.
        int _argIndex = 1;
        for (String _item : ids) {
            // A null entry is bound as NULL. It never matches a row in an IN list, so it deletes
            // nothing but still takes up a position.
            if (_item == null) {
                _stmt.e1(_argIndex);
            } else {
                _stmt.F0(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.e();
        try {
            _stmt.x();
            __db.F();
        } finally {
            __db.j();
        }
    }

    @Override
    public BlogPost getPost(String postId) {
        final String _sql = "SELECT * FROM savedArticles where id = ?";
        final u3.m_2 _statement = u3.m_2.c(_sql, 1);
        if (postId == null) {
            _statement.e1(1);
        } else {
            _statement.F0(1, postId);
        }
        __db.d();
        final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = w3.b_2.e(_cursor, "id");
            final int _cursorIndexOfTitle = w3.b_2.e(_cursor, "title");
            final int _cursorIndexOfSavedTime = w3.b_2.e(_cursor, "saved_time");
            final int _cursorIndexOfDate = w3.b_2.e(_cursor, "date");
            final int _cursorIndexOfWordCount = w3.b_2.e(_cursor, "word_count");
            final int _cursorIndexOfContent = w3.b_2.e(_cursor, "content");
            final int _cursorIndexOfSaved = w3.b_2.e(_cursor, "saved");
            final int _cursorIndexOfSeen = w3.b_2.e(_cursor, "seen");
            final int _cursorIndexOfTtid = w3.b_2.e(_cursor, "ttid");
            final int _cursorIndexOfSynced = w3.b_2.e(_cursor, "synced");
            final int _cursorIndexOfCompleteContent = w3.b_2.e(_cursor, "completeContent");
            final int _cursorIndexOfSlug = w3.b_2.e(_cursor, "slug");
            final int _cursorIndexOfCategoryName = w3.b_2.e(_cursor, "categoryName");
            final int _cursorIndexOfOperation = w3.b_2.e(_cursor, "operation");
            final BlogPost _result;
            // Only the first row is read. Any further rows with the same id would be ignored.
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
        final String _sql = "SELECT * from savedArticles where operation = 1 ";
        final u3.m_2 _statement = u3.m_2.c(_sql, 0);
        __db.d();
        final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = w3.b_2.e(_cursor, "id");
            final int _cursorIndexOfTitle = w3.b_2.e(_cursor, "title");
            final int _cursorIndexOfSavedTime = w3.b_2.e(_cursor, "saved_time");
            final int _cursorIndexOfDate = w3.b_2.e(_cursor, "date");
            final int _cursorIndexOfWordCount = w3.b_2.e(_cursor, "word_count");
            final int _cursorIndexOfContent = w3.b_2.e(_cursor, "content");
            final int _cursorIndexOfSaved = w3.b_2.e(_cursor, "saved");
            final int _cursorIndexOfSeen = w3.b_2.e(_cursor, "seen");
            final int _cursorIndexOfTtid = w3.b_2.e(_cursor, "ttid");
            final int _cursorIndexOfSynced = w3.b_2.e(_cursor, "synced");
            final int _cursorIndexOfCompleteContent = w3.b_2.e(_cursor, "completeContent");
            final int _cursorIndexOfSlug = w3.b_2.e(_cursor, "slug");
            final int _cursorIndexOfCategoryName = w3.b_2.e(_cursor, "categoryName");
            final int _cursorIndexOfOperation = w3.b_2.e(_cursor, "operation");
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
                _item.operation = _cursor.getInt(_cursorIndexOfOperation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String[] getCachedPostIds() {
        final String _sql = "SELECT id FROM savedArticles where operation = -1";
        final u3.m_2 _statement = u3.m_2.c(_sql, 0);
        __db.d();
        final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
        try {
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
        __db.d();
        final y3.n _stmt = __deleteAdapter.a();
        if (postId == null) {
            _stmt.e1(1);
        } else {
            _stmt.F0(1, postId);
        }
        __db.e();
        try {
            _stmt.x();
            __db.F();
        } finally {
            __db.j();
            // This must come after the block above and must run on every path. Otherwise the
            // shared statement stays acquired.
            __deleteAdapter.f(_stmt);
        }
    }

    @Override
    public void insertPost(BlogPost post) {
        __db.d();
        __db.e();
        try {
            __updateAdapterOfBlogPost.h(post);
            __db.F();
        } finally {
            __db.j();
        }
    }

    @Override
    public void updatePost(BlogPost post) {
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfBlogPost.i(post);
            __db.F();
        } finally {
            __db.j();
        }
    }

    @Override
    public List<BlogPost> getPostsList() {
        final String _sql = "SELECT * from savedArticles where completeContent=''";
        final u3.m_2 _statement = u3.m_2.c(_sql, 0);
        __db.d();
        final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = w3.b_2.e(_cursor, "id");
            final int _cursorIndexOfTitle = w3.b_2.e(_cursor, "title");
            final int _cursorIndexOfSavedTime = w3.b_2.e(_cursor, "saved_time");
            final int _cursorIndexOfDate = w3.b_2.e(_cursor, "date");
            final int _cursorIndexOfWordCount = w3.b_2.e(_cursor, "word_count");
            final int _cursorIndexOfContent = w3.b_2.e(_cursor, "content");
            final int _cursorIndexOfSaved = w3.b_2.e(_cursor, "saved");
            final int _cursorIndexOfSeen = w3.b_2.e(_cursor, "seen");
            final int _cursorIndexOfTtid = w3.b_2.e(_cursor, "ttid");
            final int _cursorIndexOfSynced = w3.b_2.e(_cursor, "synced");
            final int _cursorIndexOfCompleteContent = w3.b_2.e(_cursor, "completeContent");
            final int _cursorIndexOfSlug = w3.b_2.e(_cursor, "slug");
            final int _cursorIndexOfCategoryName = w3.b_2.e(_cursor, "categoryName");
            final int _cursorIndexOfOperation = w3.b_2.e(_cursor, "operation");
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
                _item.operation = _cursor.getInt(_cursorIndexOfOperation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BlogPost> getFavoritePosts() {
        final String _sql = "SELECT * from savedArticles where operation = -1 ";
        final u3.m_2 _statement = u3.m_2.c(_sql, 0);
        __db.d();
        final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = w3.b_2.e(_cursor, "id");
            final int _cursorIndexOfTitle = w3.b_2.e(_cursor, "title");
            final int _cursorIndexOfSavedTime = w3.b_2.e(_cursor, "saved_time");
            final int _cursorIndexOfDate = w3.b_2.e(_cursor, "date");
            final int _cursorIndexOfWordCount = w3.b_2.e(_cursor, "word_count");
            final int _cursorIndexOfContent = w3.b_2.e(_cursor, "content");
            final int _cursorIndexOfSaved = w3.b_2.e(_cursor, "saved");
            final int _cursorIndexOfSeen = w3.b_2.e(_cursor, "seen");
            final int _cursorIndexOfTtid = w3.b_2.e(_cursor, "ttid");
            final int _cursorIndexOfSynced = w3.b_2.e(_cursor, "synced");
            final int _cursorIndexOfCompleteContent = w3.b_2.e(_cursor, "completeContent");
            final int _cursorIndexOfSlug = w3.b_2.e(_cursor, "slug");
            final int _cursorIndexOfCategoryName = w3.b_2.e(_cursor, "categoryName");
            final int _cursorIndexOfOperation = w3.b_2.e(_cursor, "operation");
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
                _item.operation = _cursor.getInt(_cursorIndexOfOperation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
