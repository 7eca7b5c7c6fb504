/*
 * Defines the concrete Room database: the SQL that creates, drops and empties twenty-two tables,
 * the schema check that compares each live table with its expected layout, and DAO objects built
 * on first use. Room drives it through createOpenHelper, whose RoomOpenHelper callback runs
 * createAllTables on a new file, dropAllTables followed by createAllTables on a destructive
 * migration, and onOpen each time the file is opened. The table list is repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * and these copies must change together or validation, observation or clearing breaks. Every DAO
 * getter locks on this same object, and every DAO implementation receives this database in its
 * constructor, so all DAOs share one connection pool and one invalidation tracker.
 */
package com.dornerio.tbapp.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AnnouncementCountDao;
import app.dao.ArticleDaoImpl;
import app.dao.BlogPostDao;
import app.dao.BnplEligibilityDao;
import app.dao.BnplEligibilityDao2;
import app.dao.ChatReplayDao;
import app.dao.ClassSummaryDao;
import app.dao.ClassSummaryDaoImpl;
import app.dao.DoubtSubjectDao;
import app.dao.DoubtSubjectDaoImpl;
import app.dao.PrinoVexDao;
import app.dao.PrinoVexDaoImpl;
import app.dao.NewsCardDao;
import app.dao.NewsCardDaoImpl;
import app.dao.NotesDao;
import app.dao.NotesDaoImpl;
import app.dao.ZenraLinTermDao;
import app.dao.ZenraLinTermDaoImpl;
import app.dao.QuestionDao;
import app.dao.QuestionDataDaoImpl;
import app.dao.ReplayChatDao;
import app.dao.ReportIssueDao;
import app.dao.ReportIssueDaoImpl;
import app.dao.SearchTermDao;
import app.dao.SearchTermDaoImpl;
import app.dao.SuperAnnouncementCountDao;
import app.dao.DalteViaPageVisitDao;
import app.dao.DalteViaPageVisitDao2;
import app.dao.SuperSearchTermDao;
import app.dao.SuperSearchTermDao2;
import app.dao.SuperPeltedorVisitDao;
import app.dao.SuperPeltedorVisitedCountDaoImpl;
import app.dao.TestQuestionDao;
import app.dao.TestResponseDaoImpl;
import app.dao.VideoDownloadConfigDao;
import app.dao.VideoDownloadDaoImpl;
import app.dao.VideoModuleDao;
import app.dao.VideoModuleDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of AppDatabase that supplies what Room asks for while building and using the database:
 * the open helper, the invalidation tracker, table clearing, the DAO getters, and the converter
 * and auto-migration metadata. Its only state of its own is the nineteen volatile DAO references
 * below, each null until its getter is first called and never reset after that.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the ArticleDaoImpl built by getModuleDao. It is volatile so that a thread reading it as
   * non-null outside the lock also sees a fully constructed object, which the double-checked
   * getters rely on.
   */
  private volatile BlogPostDao _blogPostDao;

  /**
   * Holds the VideoDownloadDaoImpl built on the first call to getSearchTermDao; null before that
   * call.
   */
  private volatile VideoDownloadConfigDao _videoDownloadConfigDao;

  /**
   * Holds the VideoModuleDaoImpl built on the first call to getRoomInfoDao.
   */
  private volatile VideoModuleDao _videoModuleDao;

  /**
   * Holds the ClassSummaryDaoImpl built on the first call to getTestResponseDao.
   */
  private volatile ClassSummaryDao _classSummaryDao;

  /**
   * Holds the SearchTermDaoImpl built on the first call to getQuestionDao.
   */
  private volatile SearchTermDao _searchTermDao;

  /**
   * Holds the SuperSearchTermDao2 instance built on the first call to getSearchDao.
   */
  private volatile SuperSearchTermDao _superSearchTermDao;

  /**
   * Holds the SuperAnnouncementCountDao instance, stored under the AnnouncementCountDao type and
   * built on the first call to getBnplDao.
   */
  private volatile AnnouncementCountDao _announcementCountDao;

  /**
   * Holds the DalteViaPageVisitDao2 instance built on the first call to getUnitDao.
   */
  private volatile DalteViaPageVisitDao _dalteViaPageVisitDao;

  /**
   * Holds the ZenraLinTermDaoImpl built on the first call to getPollDao.
   */
  private volatile ZenraLinTermDao _zenraLinTermDao;

  /**
   * Holds the DoubtSubjectDaoImpl built on the first call to getNewsDao.
   */
  private volatile DoubtSubjectDao _doubtSubjectDao;

  /**
   * Holds the ReplayChatDao instance, stored under the ChatReplayDao type and built on the first
   * call to getNoteDao.
   */
  private volatile ChatReplayDao _chatReplayDao;

  /**
   * Holds the NotesDaoImpl built on the first call to getChatDao.
   */
  private volatile NotesDao _notesDao;

  /**
   * Holds the ReportIssueDaoImpl built on the first call to getCounterDao.
   */
  private volatile ReportIssueDao _reportIssueDao;

  /**
   * Holds the PrinoVexDaoImpl built on the first call to getSuperDao.
   */
  private volatile PrinoVexDao _prinoVexDao;

  /**
   * Holds the NewsCardDaoImpl built on the first call to getReplayDao.
   */
  private volatile NewsCardDao _newsCardDao;

  /**
   * Holds the QuestionDataDaoImpl built on the first call to getSummaryDao.
   */
  private volatile QuestionDao _questionDao;

  /**
   * Holds the TestResponseDaoImpl built on the first call to getEmojiDao.
   */
  private volatile TestQuestionDao _testQuestionDao;

  /**
   * Holds the BnplEligibilityDao2 instance built on the first call to getVideoDao.
   */
  private volatile BnplEligibilityDao _bnplEligibilityDao;

  /**
   * Holds the SuperPeltedorVisitedCountDaoImpl built on the first call to getReportDao.
   */
  private volatile SuperPeltedorVisitDao _superPeltedorVisitDao;

  /**
   * Room calls this while building the database. It wraps the schema delegate in a RoomOpenHelper
   * and hands that to the configured SQLite helper factory. Nothing is opened here; the delegate
   * methods run only when a readable or writable database is first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 25 given to the delegate is the schema version. When the file on disk has a lower
    // version, RoomOpenHelper looks for migrations in config and may fall back to dropAllTables
    // then createAllTables; a file with no schema gets createAllTables. The two strings after the
    // delegate are the identity hash, which must equal the value written into room_master_table,
    // and a second hash that RoomOpenHelper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(25) {
      // Runs on a brand-new file and again after a destructive drop. Every CREATE here uses IF NOT
      // EXISTS, so a repeat run over existing tables leaves them and their rows untouched. Each
      // column's name, type and NOT NULL flag must match the TableInfo expectations in
      // onValidateSchema, or that check reports the table as wrong.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // savedArticles is keyed by the text id. title, saved_time, content, ttid,
        // completeContent, slug and categoryName may be null, while date, word_count, saved, seen,
        // synced and operation are required, so inserting a row whose date is null fails with a
        // constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `savedArticles` (`id` TEXT NOT NULL, `title` TEXT, `saved_time` REAL, `date` INTEGER NOT NULL, `word_count` INTEGER NOT NULL, `content` TEXT, `saved` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `ttid` TEXT, `synced` INTEGER NOT NULL, `completeContent` TEXT, `slug` TEXT, `categoryName` TEXT, `operation` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique index on id, the primary key column. onValidateSchema also expects this index, so
        // removing it here alone makes validation fail on the next check.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_savedArticles_id` ON `savedArticles` (`id`)");
        // videoDownloadTable holds one row per videoId. The manifest URL, license URL, asset key
        // id, course and section ids, course name and the integer columns are all NOT NULL; only
        // moduleItemViewType and videoLicenseResponse may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videoDownloadTable` (`videoId` TEXT NOT NULL, `manifestUrl` TEXT NOT NULL, `licenseUrl` TEXT NOT NULL, `assetKeyId` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `moduleItemViewType` TEXT, `downloadProgress` INTEGER NOT NULL, `courseId` TEXT NOT NULL, `sectionId` TEXT NOT NULL, `courseName` TEXT NOT NULL, `updatedTs` INTEGER NOT NULL, `videoLicenseResponse` TEXT, `watchProgress` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // Unique index over videoId, which mirrors the primary key and is part of the expected
        // index set in onValidateSchema.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_videoDownloadTable_videoId` ON `videoDownloadTable` (`videoId`)");
        // videoModules gets an AUTOINCREMENT integer id, so SQLite hands out ids that are not
        // reused even after rows are deleted. No other column is unique, so two rows may carry the
        // same classId, userId and moduleId; videoProgressList is stored as required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videoModules` (`updatedTs` INTEGER NOT NULL, `videoProgressList` TEXT NOT NULL, `classId` TEXT NOT NULL, `userId` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `lessonId` TEXT, `parentId` TEXT, `parentType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // classSummary is keyed by classId; every other column, _id and sid included, is nullable
        // text, so a row can exist with only its classId set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classSummary` (`_id` TEXT, `purchaseThrough` TEXT, `sections` TEXT, `classId` TEXT NOT NULL, `lastActivity` TEXT, `sid` TEXT, PRIMARY KEY(`classId`))");
        // searchTerms is keyed by the integer curTime, so two terms saved with the same curTime,
        // for example 1000 and 1000, collide on the primary key and the DAO's insert strategy
        // decides whether the second replaces the first or fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchTerms` (`curTime` INTEGER NOT NULL, `term` TEXT, `pages` TEXT, PRIMARY KEY(`curTime`))");
        // doubtSubject is keyed by the text column Id, spelled with a capital I. count is a
        // nullable integer, while childrenCount, isExpanded and isSelected must always have
        // values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doubtSubject` (`children` TEXT, `count` INTEGER, `Id` TEXT NOT NULL, `title` TEXT, `type` TEXT, `childrenCount` INTEGER NOT NULL, `isExpanded` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `searchType` TEXT, PRIMARY KEY(`Id`))");
        // moduleNotes keeps one row per moduleId; notes and offlineUpdated are required, updatedOn
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `moduleNotes` (`moduleId` TEXT NOT NULL, `notes` TEXT NOT NULL, `updatedOn` TEXT, `offlineUpdated` INTEGER NOT NULL, PRIMARY KEY(`moduleId`))");
        // roomInfo is the parent table of replayChat; its roomId primary key is the value each
        // replayChat row points at.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `roomInfo` (`roomName` TEXT NOT NULL, `roomId` TEXT NOT NULL, PRIMARY KEY(`roomId`))");
        // Non-unique index on roomId; onValidateSchema expects it with the unique flag false, so
        // making it UNIQUE here alone would fail validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_roomInfo_roomId` ON `roomInfo` (`roomId`)");
        // Each replayChat row must name an existing roomInfo row. Because the key is DEFERRABLE
        // INITIALLY DEFERRED, SQLite checks it at commit rather than per statement, so one
        // transaction may insert chat rows before their room row. ON DELETE CASCADE removes a
        // room's chats when the room is deleted. Both take effect only because onOpen turns
        // foreign_keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `replayChat` (`appearTime` INTEGER NOT NULL, `id` TEXT NOT NULL, `rank` INTEGER NOT NULL, `role` TEXT, `emojiId` TEXT, `msgType` TEXT, `dbtImg` TEXT, `roomId` TEXT NOT NULL, `text` TEXT, `userId` TEXT, `userName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`roomId`) REFERENCES `roomInfo`(`roomId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Index on the child column roomId, so the cascade and lookups of a room's chats find
        // matching rows without scanning all of replayChat.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_replayChat_roomId` ON `replayChat` (`roomId`)");
        // reportIssue allows one report per moduleId; checkedList, screenshotList and text are
        // required text, isThroughout and timestamp required integers, and courseId and courseName
        // optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reportIssue` (`moduleId` TEXT NOT NULL, `checkedList` TEXT NOT NULL, `isThroughout` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `screenshotList` TEXT NOT NULL, `text` TEXT NOT NULL, `courseId` TEXT, `courseName` TEXT, PRIMARY KEY(`moduleId`))");
        // NewsCard is keyed by _id alone. image, lang, title, value, servesOn and backLink are
        // required text, read, isBookmarked and translationAvailable are required integers, and
        // only createdOn and video may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsCard` (`_id` TEXT NOT NULL, `image` TEXT NOT NULL, `lang` TEXT NOT NULL, `title` TEXT NOT NULL, `value` TEXT NOT NULL, `servesOn` TEXT NOT NULL, `createdOn` TEXT, `read` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `backLink` TEXT NOT NULL, `video` TEXT, `translationAvailable` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Unique index over the pair _id and lang. Since _id alone is the primary key, two rows
        // with the same _id but different lang values still conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NewsCard__id_lang` ON `NewsCard` (`_id`, `lang`)");
        // QuestionData holds one row per _id with paired en_ and hn_ columns for correct option,
        // value, options and solution. All ten columns are NOT NULL, so a row cannot be stored
        // with either prefix's fields missing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionData` (`_id` TEXT NOT NULL, `servesOn` TEXT NOT NULL, `en_correct_option` TEXT NOT NULL, `en_value` TEXT NOT NULL, `en_options` TEXT NOT NULL, `en_solution` TEXT NOT NULL, `hn_correct_option` TEXT NOT NULL, `hn_value` TEXT NOT NULL, `hn_options` TEXT NOT NULL, `hn_solution` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // prinoVexQuestion is keyed by moduleId; questionList, classId, parentType and lessonId
        // are all nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prinoVexQuestion` (`moduleId` TEXT NOT NULL, `questionList` TEXT, `classId` TEXT, `parentType` TEXT, `lessonId` TEXT, PRIMARY KEY(`moduleId`))");
        // prinoVexSubmittedAnswers is keyed by quid alone, so the same quid under two different
        // moduleId or class_id values still maps to a single row. moduleId and class_id are
        // required; markedOption, time and multiMarkedOptions may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prinoVexSubmittedAnswers` (`moduleId` TEXT NOT NULL, `class_id` TEXT NOT NULL, `quid` TEXT NOT NULL, `markedOption` TEXT, `time` INTEGER, `multiMarkedOptions` TEXT, PRIMARY KEY(`quid`))");
        // zenraLinTerms has the same shape as searchTerms, a curTime key with nullable term and
        // pages, but is a separate table, so rows written to one never appear in the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zenraLinTerms` (`curTime` INTEGER NOT NULL, `term` TEXT, `pages` TEXT, PRIMARY KEY(`curTime`))");
        // emojis is keyed by the text id; name, unicode, url and offlineEmoji are all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emojis` (`id` TEXT NOT NULL, `name` TEXT, `unicode` TEXT, `url` TEXT, `offlineEmoji` TEXT, PRIMARY KEY(`id`))");
        // testResponses gets an AUTOINCREMENT id, so nothing stops two rows with the same testId
        // and quesId. timeStamp, time and firstTimeStamp are required TEXT columns rather than
        // integers; sectionNo and isBookmarked are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `testResponses` (`testId` TEXT NOT NULL, `quesId` TEXT NOT NULL, `currentQuestionId` TEXT NOT NULL, `timeStamp` TEXT NOT NULL, `markedOption` TEXT, `multiMarkedOptions` TEXT, `time` TEXT NOT NULL, `isBookmarked` INTEGER NOT NULL, `lang` TEXT NOT NULL, `lessonId` TEXT, `parentId` TEXT, `parentType` TEXT, `sectionNo` INTEGER NOT NULL, `firstTimeStamp` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // superSearchTerm is keyed by curTime like searchTerms but has no pages column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `superSearchTerm` (`curTime` INTEGER NOT NULL, `term` TEXT, PRIMARY KEY(`curTime`))");
        // superAnnouncementCount stores one required integer count per goalId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `superAnnouncementCount` (`goalId` TEXT NOT NULL, `announcementCount` INTEGER NOT NULL, PRIMARY KEY(`goalId`))");
        // dalteViaPageVisitedCounter stores two required integer counters, userSessionCount and
        // coursePageVisitCount, per goalId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dalteViaPageVisitedCounter` (`goalId` TEXT NOT NULL, `userSessionCount` INTEGER NOT NULL, `coursePageVisitCount` INTEGER NOT NULL, PRIMARY KEY(`goalId`))");
        // bnplEligibility is keyed by bnplName; eligibleAmount, state and sessionToken are
        // required, redirectionUrl is optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bnplEligibility` (`bnplName` TEXT NOT NULL, `eligibleAmount` INTEGER NOT NULL, `redirectionUrl` TEXT, `state` TEXT NOT NULL, `sessionToken` TEXT NOT NULL, PRIMARY KEY(`bnplName`))");
        // superPeltedorSeenCounter has the layout of dalteViaPageVisitedCounter with
        // peltedorSeenCount in place of coursePageVisitCount, also one row per goalId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `superPeltedorSeenCounter` (`goalId` TEXT NOT NULL, `userSessionCount` INTEGER NOT NULL, `peltedorSeenCount` INTEGER NOT NULL, PRIMARY KEY(`goalId`))");
        // Bookkeeping table that RoomOpenHelper reads on open to compare the stored identity hash.
        // It is not an app table: dropAllTables, clearAllTables and the invalidation tracker leave
        // it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so re-running createAllTables
        // overwrites the hash instead of adding a second row. The string must equal the identity
        // hash passed to RoomOpenHelper after the delegate; if the stored value and the expected
        // one differ, Room refuses to open the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '359274d2a18c7cf3d9edc92122268d7c')");
      }

      // RoomOpenHelper calls this for a destructive migration and then calls createAllTables.
      // Every app table is dropped with IF EXISTS, so a file that lacks some of them still goes
      // through, and all rows in these tables are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `savedArticles`");
        _db.execSQL("DROP TABLE IF EXISTS `videoDownloadTable`");
        _db.execSQL("DROP TABLE IF EXISTS `videoModules`");
        _db.execSQL("DROP TABLE IF EXISTS `classSummary`");
        _db.execSQL("DROP TABLE IF EXISTS `searchTerms`");
        _db.execSQL("DROP TABLE IF EXISTS `doubtSubject`");
        _db.execSQL("DROP TABLE IF EXISTS `moduleNotes`");
        _db.execSQL("DROP TABLE IF EXISTS `roomInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `replayChat`");
        _db.execSQL("DROP TABLE IF EXISTS `reportIssue`");
        _db.execSQL("DROP TABLE IF EXISTS `NewsCard`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionData`");
        _db.execSQL("DROP TABLE IF EXISTS `prinoVexQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `prinoVexSubmittedAnswers`");
        _db.execSQL("DROP TABLE IF EXISTS `zenraLinTerms`");
        _db.execSQL("DROP TABLE IF EXISTS `emojis`");
        _db.execSQL("DROP TABLE IF EXISTS `testResponses`");
        _db.execSQL("DROP TABLE IF EXISTS `superSearchTerm`");
        _db.execSQL("DROP TABLE IF EXISTS `superAnnouncementCount`");
        _db.execSQL("DROP TABLE IF EXISTS `dalteViaPageVisitedCounter`");
        _db.execSQL("DROP TABLE IF EXISTS `bnplEligibility`");
        _db.execSQL("DROP TABLE IF EXISTS `superPeltedorSeenCounter`");
        // Builder callbacks are told only after every drop has run and before the tables are
        // recreated, so an onDestructiveMigration handler sees a file with no app tables in it.
        if (mCallbacks != null) {
          // The size is read once and the list walked by index; the null check covers a database
          // built with no callbacks at all.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so callbacks can seed rows
      // into tables that already exist; with no callbacks registered it does nothing.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any create or migration work has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that callbacks and later work through this database object use the
        // connection that was just opened.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off for each new connection; without this
        // statement the replayChat cascade and roomId check would not be enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection so observers of the tables listed
        // in createInvalidationTracker receive change notices.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, once foreign keys and change tracking are in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops Room's FTS content sync triggers, if any exist, before migrations run;
      // createAllTables creates no FTS tables and none of its statements add triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Does nothing after migrations; no triggers or other objects are recreated here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds an expected TableInfo for each table from fixed column, key and index data and
      // compares it with the live table, one table at a time in create order. The first table that
      // differs ends the check with an invalid result naming the table, its entity class and both
      // descriptions; later tables are not examined. Success is reported only after all twenty-two
      // match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column gives name, type affinity, NOT NULL flag, position within the
        // primary key (1 for the single key column, 0 for others), default value (none) and where
        // the definition came from. The map capacity equals the column count, 14 for
        // savedArticles.
        final HashMap<String, TableInfo.Column> _columnsSavedArticles = new HashMap<String, TableInfo.Column>(14);
        _columnsSavedArticles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("saved_time", new TableInfo.Column("saved_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("saved", new TableInfo.Column("saved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("ttid", new TableInfo.Column("ttid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("completeContent", new TableInfo.Column("completeContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedArticles.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected here, so any foreign key found on the live table makes the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedArticles = new HashSet<TableInfo.ForeignKey>(0);
        // The one expected index matches the statement in createAllTables: its name, unique set to
        // true, and id in ascending order.
        final HashSet<TableInfo.Index> _indicesSavedArticles = new HashSet<TableInfo.Index>(1);
        _indicesSavedArticles.add(new TableInfo.Index("index_savedArticles_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSavedArticles = new TableInfo("savedArticles", _columnsSavedArticles, _foreignKeysSavedArticles, _indicesSavedArticles);
        // Reads the actual columns, foreign keys and indices from the open file; a table that does
        // not exist gives an empty description, which then fails the comparison.
        final TableInfo _existingSavedArticles = TableInfo.read(_db, "savedArticles");
        // TableInfo.equals compares name, columns, foreign keys and indices. Columns are keyed by
        // name in the map, so their order in the file does not matter, but each name, type, NOT
        // NULL flag and key position does.
        if (! _infoSavedArticles.equals(_existingSavedArticles)) {
          // The text names the BlogPost entity class and prints both descriptions; it ends up in
          // the error Room raises for a failed check, which shows exactly which column or index
          // differs.
          return new RoomOpenHelper.ValidationResult(false, "savedArticles(com.dornerio.tbapp.models.misc.BlogPost).\n"
                  + " Expected:\n" + _infoSavedArticles + "\n"
                  + " Found:\n" + _existingSavedArticles);
        }
        // videoDownloadTable expects 13 columns with videoId as the only key column and ten
        // columns marked NOT NULL, matching the create statement, plus the unique videoId index.
        final HashMap<String, TableInfo.Column> _columnsVideoDownloadTable = new HashMap<String, TableInfo.Column>(13);
        _columnsVideoDownloadTable.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("manifestUrl", new TableInfo.Column("manifestUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("licenseUrl", new TableInfo.Column("licenseUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("assetKeyId", new TableInfo.Column("assetKeyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("moduleItemViewType", new TableInfo.Column("moduleItemViewType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("downloadProgress", new TableInfo.Column("downloadProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("courseName", new TableInfo.Column("courseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("updatedTs", new TableInfo.Column("updatedTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("videoLicenseResponse", new TableInfo.Column("videoLicenseResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDownloadTable.put("watchProgress", new TableInfo.Column("watchProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDownloadTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoDownloadTable = new HashSet<TableInfo.Index>(1);
        _indicesVideoDownloadTable.add(new TableInfo.Index("index_videoDownloadTable_videoId", true, Arrays.asList("videoId"), Arrays.asList("ASC")));
        final TableInfo _infoVideoDownloadTable = new TableInfo("videoDownloadTable", _columnsVideoDownloadTable, _foreignKeysVideoDownloadTable, _indicesVideoDownloadTable);
        final TableInfo _existingVideoDownloadTable = TableInfo.read(_db, "videoDownloadTable");
        if (! _infoVideoDownloadTable.equals(_existingVideoDownloadTable)) {
          return new RoomOpenHelper.ValidationResult(false, "videoDownloadTable(com.dornerio.tbapp.database.configs.VideoDownloadConfig).\n"
                  + " Expected:\n" + _infoVideoDownloadTable + "\n"
                  + " Found:\n" + _existingVideoDownloadTable);
        }
        // videoModules expects id as an INTEGER NOT NULL key column at position 1 and eight other
        // columns, of which lessonId, parentId and parentType may be null; no index or foreign key
        // is expected.
        final HashMap<String, TableInfo.Column> _columnsVideoModules = new HashMap<String, TableInfo.Column>(9);
        _columnsVideoModules.put("updatedTs", new TableInfo.Column("updatedTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoModules.put("videoProgressList", new TableInfo.Column("videoProgressList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoModules.put("classId", new TableInfo.Column("classId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoModules.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoModules.put("moduleId", new TableInfo.Column("moduleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoModules.put("lessonId", new TableInfo.Column("lessonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoModules.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoModules.put("parentType", new TableInfo.Column("parentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoModules.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoModules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoModules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoModules = new TableInfo("videoModules", _columnsVideoModules, _foreignKeysVideoModules, _indicesVideoModules);
        final TableInfo _existingVideoModules = TableInfo.read(_db, "videoModules");
        if (! _infoVideoModules.equals(_existingVideoModules)) {
          return new RoomOpenHelper.ValidationResult(false, "videoModules(com.dornerio.tbapp.models.misc.VideoModule).\n"
                  + " Expected:\n" + _infoVideoModules + "\n"
                  + " Found:\n" + _existingVideoModules);
        }
        // classSummary expects classId as the only NOT NULL column and the key; the other five are
        // nullable text with no index.
        final HashMap<String, TableInfo.Column> _columnsClassSummary = new HashMap<String, TableInfo.Column>(6);
        _columnsClassSummary.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassSummary.put("purchaseThrough", new TableInfo.Column("purchaseThrough", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassSummary.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassSummary.put("classId", new TableInfo.Column("classId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassSummary.put("lastActivity", new TableInfo.Column("lastActivity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassSummary.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassSummary = new TableInfo("classSummary", _columnsClassSummary, _foreignKeysClassSummary, _indicesClassSummary);
        final TableInfo _existingClassSummary = TableInfo.read(_db, "classSummary");
        if (! _infoClassSummary.equals(_existingClassSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "classSummary(com.dornerio.tbapp.models.selvoLia.ClassSummary).\n"
                  + " Expected:\n" + _infoClassSummary + "\n"
                  + " Found:\n" + _existingClassSummary);
        }
        // searchTerms expects curTime as an INTEGER key and term and pages as nullable text; a
        // live table where term had become NOT NULL would fail here.
        final HashMap<String, TableInfo.Column> _columnsSearchTerms = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchTerms.put("curTime", new TableInfo.Column("curTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchTerms.put("term", new TableInfo.Column("term", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchTerms.put("pages", new TableInfo.Column("pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchTerms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchTerms = new TableInfo("searchTerms", _columnsSearchTerms, _foreignKeysSearchTerms, _indicesSearchTerms);
        final TableInfo _existingSearchTerms = TableInfo.read(_db, "searchTerms");
        if (! _infoSearchTerms.equals(_existingSearchTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "searchTerms(com.dornerio.tbapp.models.search.SearchTerm).\n"
                  + " Expected:\n" + _infoSearchTerms + "\n"
                  + " Found:\n" + _existingSearchTerms);
        }
        // doubtSubject is checked under the exact column name Id; count is expected to be a
        // nullable INTEGER while childrenCount, isExpanded and isSelected must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDoubtSubject = new HashMap<String, TableInfo.Column>(9);
        _columnsDoubtSubject.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoubtSubject.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoubtSubject.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoubtSubject.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoubtSubject.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoubtSubject.put("childrenCount", new TableInfo.Column("childrenCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoubtSubject.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoubtSubject.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoubtSubject.put("searchType", new TableInfo.Column("searchType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoubtSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoubtSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoubtSubject = new TableInfo("doubtSubject", _columnsDoubtSubject, _foreignKeysDoubtSubject, _indicesDoubtSubject);
        final TableInfo _existingDoubtSubject = TableInfo.read(_db, "doubtSubject");
        if (! _infoDoubtSubject.equals(_existingDoubtSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "doubtSubject(com.dornerio.tbapp.models.dnd.DoubtSubjectItem).\n"
                  + " Expected:\n" + _infoDoubtSubject + "\n"
                  + " Found:\n" + _existingDoubtSubject);
        }
        // moduleNotes expects moduleId as the key and notes and offlineUpdated as NOT NULL, with
        // updatedOn nullable.
        final HashMap<String, TableInfo.Column> _columnsModuleNotes = new HashMap<String, TableInfo.Column>(4);
        _columnsModuleNotes.put("moduleId", new TableInfo.Column("moduleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleNotes.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleNotes.put("updatedOn", new TableInfo.Column("updatedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleNotes.put("offlineUpdated", new TableInfo.Column("offlineUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModuleNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModuleNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModuleNotes = new TableInfo("moduleNotes", _columnsModuleNotes, _foreignKeysModuleNotes, _indicesModuleNotes);
        final TableInfo _existingModuleNotes = TableInfo.read(_db, "moduleNotes");
        if (! _infoModuleNotes.equals(_existingModuleNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "moduleNotes(com.dornerio.tbapp.models.courseVideo.notes.models.entities.Notes).\n"
                  + " Expected:\n" + _infoModuleNotes + "\n"
                  + " Found:\n" + _existingModuleNotes);
        }
        // roomInfo expects both columns NOT NULL, roomId as key, and the roomId index with unique
        // set to false.
        final HashMap<String, TableInfo.Column> _columnsRoomInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsRoomInfo.put("roomName", new TableInfo.Column("roomName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInfo.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomInfo = new HashSet<TableInfo.Index>(1);
        _indicesRoomInfo.add(new TableInfo.Index("index_roomInfo_roomId", false, Arrays.asList("roomId"), Arrays.asList("ASC")));
        final TableInfo _infoRoomInfo = new TableInfo("roomInfo", _columnsRoomInfo, _foreignKeysRoomInfo, _indicesRoomInfo);
        final TableInfo _existingRoomInfo = TableInfo.read(_db, "roomInfo");
        if (! _infoRoomInfo.equals(_existingRoomInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "roomInfo(com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.RoomInfo).\n"
                  + " Expected:\n" + _infoRoomInfo + "\n"
                  + " Found:\n" + _existingRoomInfo);
        }
        // replayChat expects 11 columns, id as the key, and appearTime, rank and roomId as NOT
        // NULL alongside id.
        final HashMap<String, TableInfo.Column> _columnsReplayChat = new HashMap<String, TableInfo.Column>(11);
        _columnsReplayChat.put("appearTime", new TableInfo.Column("appearTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplayChat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplayChat.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplayChat.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplayChat.put("emojiId", new TableInfo.Column("emojiId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplayChat.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplayChat.put("dbtImg", new TableInfo.Column("dbtImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplayChat.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplayChat.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplayChat.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplayChat.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReplayChat = new HashSet<TableInfo.ForeignKey>(1);
        // The expected foreign key is ON DELETE CASCADE and ON UPDATE NO ACTION from roomId to
        // roomInfo.roomId; changing either action in createAllTables without changing it here
        // fails validation.
        _foreignKeysReplayChat.add(new TableInfo.ForeignKey("roomInfo", "CASCADE", "NO ACTION", Arrays.asList("roomId"), Arrays.asList("roomId")));
        final HashSet<TableInfo.Index> _indicesReplayChat = new HashSet<TableInfo.Index>(1);
        // The child index on roomId is expected to be non-unique, matching its create statement.
        _indicesReplayChat.add(new TableInfo.Index("index_replayChat_roomId", false, Arrays.asList("roomId"), Arrays.asList("ASC")));
        final TableInfo _infoReplayChat = new TableInfo("replayChat", _columnsReplayChat, _foreignKeysReplayChat, _indicesReplayChat);
        final TableInfo _existingReplayChat = TableInfo.read(_db, "replayChat");
        if (! _infoReplayChat.equals(_existingReplayChat)) {
          return new RoomOpenHelper.ValidationResult(false, "replayChat(com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage).\n"
                  + " Expected:\n" + _infoReplayChat + "\n"
                  + " Found:\n" + _existingReplayChat);
        }
        // reportIssue expects 8 columns with moduleId as key and only courseId and courseName
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsReportIssue = new HashMap<String, TableInfo.Column>(8);
        _columnsReportIssue.put("moduleId", new TableInfo.Column("moduleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportIssue.put("checkedList", new TableInfo.Column("checkedList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportIssue.put("isThroughout", new TableInfo.Column("isThroughout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportIssue.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportIssue.put("screenshotList", new TableInfo.Column("screenshotList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportIssue.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportIssue.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportIssue.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportIssue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportIssue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportIssue = new TableInfo("reportIssue", _columnsReportIssue, _foreignKeysReportIssue, _indicesReportIssue);
        final TableInfo _existingReportIssue = TableInfo.read(_db, "reportIssue");
        if (! _infoReportIssue.equals(_existingReportIssue)) {
          return new RoomOpenHelper.ValidationResult(false, "reportIssue(com.dornerio.tbapp.models.courseVideo.rating.ReportIssue).\n"
                  + " Expected:\n" + _infoReportIssue + "\n"
                  + " Found:\n" + _existingReportIssue);
        }
        // NewsCard expects 12 columns with _id as key and only createdOn and video nullable.
        final HashMap<String, TableInfo.Column> _columnsNewsCard = new HashMap<String, TableInfo.Column>(12);
        _columnsNewsCard.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("servesOn", new TableInfo.Column("servesOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("backLink", new TableInfo.Column("backLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCard.put("translationAvailable", new TableInfo.Column("translationAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsCard = new HashSet<TableInfo.Index>(1);
        // The composite index must list _id then lang, both ascending, in that order, and be
        // unique to match createAllTables.
        _indicesNewsCard.add(new TableInfo.Index("index_NewsCard__id_lang", true, Arrays.asList("_id", "lang"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoNewsCard = new TableInfo("NewsCard", _columnsNewsCard, _foreignKeysNewsCard, _indicesNewsCard);
        final TableInfo _existingNewsCard = TableInfo.read(_db, "NewsCard");
        if (! _infoNewsCard.equals(_existingNewsCard)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsCard(com.dornerio.tbapp.models.currentAffair.NewsCard).\n"
                  + " Expected:\n" + _infoNewsCard + "\n"
                  + " Found:\n" + _existingNewsCard);
        }
        // QuestionData expects all ten columns as NOT NULL text with _id as the key.
        final HashMap<String, TableInfo.Column> _columnsQuestionData = new HashMap<String, TableInfo.Column>(10);
        _columnsQuestionData.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("servesOn", new TableInfo.Column("servesOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("en_correct_option", new TableInfo.Column("en_correct_option", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("en_value", new TableInfo.Column("en_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("en_options", new TableInfo.Column("en_options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("en_solution", new TableInfo.Column("en_solution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("hn_correct_option", new TableInfo.Column("hn_correct_option", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("hn_value", new TableInfo.Column("hn_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("hn_options", new TableInfo.Column("hn_options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("hn_solution", new TableInfo.Column("hn_solution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionData = new TableInfo("QuestionData", _columnsQuestionData, _foreignKeysQuestionData, _indicesQuestionData);
        final TableInfo _existingQuestionData = TableInfo.read(_db, "QuestionData");
        if (! _infoQuestionData.equals(_existingQuestionData)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionData(com.dornerio.tbapp.database.QuestionData).\n"
                  + " Expected:\n" + _infoQuestionData + "\n"
                  + " Found:\n" + _existingQuestionData);
        }
        // prinoVexQuestion expects moduleId as the only NOT NULL column and the key.
        final HashMap<String, TableInfo.Column> _columnsPrinoVexQuestion = new HashMap<String, TableInfo.Column>(5);
        _columnsPrinoVexQuestion.put("moduleId", new TableInfo.Column("moduleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinoVexQuestion.put("questionList", new TableInfo.Column("questionList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinoVexQuestion.put("classId", new TableInfo.Column("classId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinoVexQuestion.put("parentType", new TableInfo.Column("parentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinoVexQuestion.put("lessonId", new TableInfo.Column("lessonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinoVexQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrinoVexQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrinoVexQuestion = new TableInfo("prinoVexQuestion", _columnsPrinoVexQuestion, _foreignKeysPrinoVexQuestion, _indicesPrinoVexQuestion);
        final TableInfo _existingPrinoVexQuestion = TableInfo.read(_db, "prinoVexQuestion");
        if (! _infoPrinoVexQuestion.equals(_existingPrinoVexQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "prinoVexQuestion(com.dornerio.tbapp.models.liveClassPolling.db.PrinoVexQuestion).\n"
                  + " Expected:\n" + _infoPrinoVexQuestion + "\n"
                  + " Found:\n" + _existingPrinoVexQuestion);
        }
        // In prinoVexSubmittedAnswers the key position 1 is on quid, not on moduleId, which is NOT
        // NULL but position 0; class_id keeps its underscore spelling and time is a nullable
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPrinoVexSubmittedAnswers = new HashMap<String, TableInfo.Column>(6);
        _columnsPrinoVexSubmittedAnswers.put("moduleId", new TableInfo.Column("moduleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinoVexSubmittedAnswers.put("class_id", new TableInfo.Column("class_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinoVexSubmittedAnswers.put("quid", new TableInfo.Column("quid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinoVexSubmittedAnswers.put("markedOption", new TableInfo.Column("markedOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinoVexSubmittedAnswers.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinoVexSubmittedAnswers.put("multiMarkedOptions", new TableInfo.Column("multiMarkedOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinoVexSubmittedAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrinoVexSubmittedAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrinoVexSubmittedAnswers = new TableInfo("prinoVexSubmittedAnswers", _columnsPrinoVexSubmittedAnswers, _foreignKeysPrinoVexSubmittedAnswers, _indicesPrinoVexSubmittedAnswers);
        final TableInfo _existingPrinoVexSubmittedAnswers = TableInfo.read(_db, "prinoVexSubmittedAnswers");
        if (! _infoPrinoVexSubmittedAnswers.equals(_existingPrinoVexSubmittedAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "prinoVexSubmittedAnswers(com.dornerio.tbapp.models.liveClassPolling.db.SubmittedPrinoVexQuestions).\n"
                  + " Expected:\n" + _infoPrinoVexSubmittedAnswers + "\n"
                  + " Found:\n" + _existingPrinoVexSubmittedAnswers);
        }
        // zenraLinTerms is checked with the same three-column layout as searchTerms under its own
        // table name.
        final HashMap<String, TableInfo.Column> _columnsZenraLinTerms = new HashMap<String, TableInfo.Column>(3);
        _columnsZenraLinTerms.put("curTime", new TableInfo.Column("curTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenraLinTerms.put("term", new TableInfo.Column("term", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenraLinTerms.put("pages", new TableInfo.Column("pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZenraLinTerms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZenraLinTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZenraLinTerms = new TableInfo("zenraLinTerms", _columnsZenraLinTerms, _foreignKeysZenraLinTerms, _indicesZenraLinTerms);
        final TableInfo _existingZenraLinTerms = TableInfo.read(_db, "zenraLinTerms");
        if (! _infoZenraLinTerms.equals(_existingZenraLinTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "zenraLinTerms(com.dornerio.tbapp.models.search.ZenraLinTerm).\n"
                  + " Expected:\n" + _infoZenraLinTerms + "\n"
                  + " Found:\n" + _existingZenraLinTerms);
        }
        // emojis expects id as the only NOT NULL column and the key.
        final HashMap<String, TableInfo.Column> _columnsEmojis = new HashMap<String, TableInfo.Column>(5);
        _columnsEmojis.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmojis.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmojis.put("unicode", new TableInfo.Column("unicode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmojis.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmojis.put("offlineEmoji", new TableInfo.Column("offlineEmoji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmojis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmojis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmojis = new TableInfo("emojis", _columnsEmojis, _foreignKeysEmojis, _indicesEmojis);
        final TableInfo _existingEmojis = TableInfo.read(_db, "emojis");
        if (! _infoEmojis.equals(_existingEmojis)) {
          return new RoomOpenHelper.ValidationResult(false, "emojis(com.dornerio.tbapp.models.emoji.Emoji).\n"
                  + " Expected:\n" + _infoEmojis + "\n"
                  + " Found:\n" + _existingEmojis);
        }
        // testResponses expects 15 columns with id as the INTEGER key; timeStamp, time and
        // firstTimeStamp are expected as TEXT, so a live table holding them as INTEGER would fail.
        final HashMap<String, TableInfo.Column> _columnsTestResponses = new HashMap<String, TableInfo.Column>(15);
        _columnsTestResponses.put("testId", new TableInfo.Column("testId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("quesId", new TableInfo.Column("quesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("currentQuestionId", new TableInfo.Column("currentQuestionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("markedOption", new TableInfo.Column("markedOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("multiMarkedOptions", new TableInfo.Column("multiMarkedOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("lessonId", new TableInfo.Column("lessonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("parentType", new TableInfo.Column("parentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("sectionNo", new TableInfo.Column("sectionNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("firstTimeStamp", new TableInfo.Column("firstTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResponses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestResponses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestResponses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestResponses = new TableInfo("testResponses", _columnsTestResponses, _foreignKeysTestResponses, _indicesTestResponses);
        final TableInfo _existingTestResponses = TableInfo.read(_db, "testResponses");
        if (! _infoTestResponses.equals(_existingTestResponses)) {
          return new RoomOpenHelper.ValidationResult(false, "testResponses(com.dornerio.tbapp.models.tests.syncResponse.TestQuestionResponse).\n"
                  + " Expected:\n" + _infoTestResponses + "\n"
                  + " Found:\n" + _existingTestResponses);
        }
        // superSearchTerm expects just curTime as key and nullable term; an extra pages column in
        // the live table would fail the check.
        final HashMap<String, TableInfo.Column> _columnsSuperSearchTerm = new HashMap<String, TableInfo.Column>(2);
        _columnsSuperSearchTerm.put("curTime", new TableInfo.Column("curTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperSearchTerm.put("term", new TableInfo.Column("term", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperSearchTerm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperSearchTerm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperSearchTerm = new TableInfo("superSearchTerm", _columnsSuperSearchTerm, _foreignKeysSuperSearchTerm, _indicesSuperSearchTerm);
        final TableInfo _existingSuperSearchTerm = TableInfo.read(_db, "superSearchTerm");
        if (! _infoSuperSearchTerm.equals(_existingSuperSearchTerm)) {
          return new RoomOpenHelper.ValidationResult(false, "superSearchTerm(com.dornerio.tbapp.models.search.SuperSearchTerm).\n"
                  + " Expected:\n" + _infoSuperSearchTerm + "\n"
                  + " Found:\n" + _existingSuperSearchTerm);
        }
        // superAnnouncementCount expects goalId as key and announcementCount as a NOT NULL
        // integer.
        final HashMap<String, TableInfo.Column> _columnsSuperAnnouncementCount = new HashMap<String, TableInfo.Column>(2);
        _columnsSuperAnnouncementCount.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperAnnouncementCount.put("announcementCount", new TableInfo.Column("announcementCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperAnnouncementCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperAnnouncementCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperAnnouncementCount = new TableInfo("superAnnouncementCount", _columnsSuperAnnouncementCount, _foreignKeysSuperAnnouncementCount, _indicesSuperAnnouncementCount);
        final TableInfo _existingSuperAnnouncementCount = TableInfo.read(_db, "superAnnouncementCount");
        if (! _infoSuperAnnouncementCount.equals(_existingSuperAnnouncementCount)) {
          return new RoomOpenHelper.ValidationResult(false, "superAnnouncementCount(com.dornerio.tbapp.models.selvoLia.announcements.SuperAnnouncementCount).\n"
                  + " Expected:\n" + _infoSuperAnnouncementCount + "\n"
                  + " Found:\n" + _existingSuperAnnouncementCount);
        }
        // dalteViaPageVisitedCounter expects goalId as key and both counters as NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsDalteViaPageVisitedCounter = new HashMap<String, TableInfo.Column>(3);
        _columnsDalteViaPageVisitedCounter.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalteViaPageVisitedCounter.put("userSessionCount", new TableInfo.Column("userSessionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalteViaPageVisitedCounter.put("coursePageVisitCount", new TableInfo.Column("coursePageVisitCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDalteViaPageVisitedCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDalteViaPageVisitedCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDalteViaPageVisitedCounter = new TableInfo("dalteViaPageVisitedCounter", _columnsDalteViaPageVisitedCounter, _foreignKeysDalteViaPageVisitedCounter, _indicesDalteViaPageVisitedCounter);
        final TableInfo _existingDalteViaPageVisitedCounter = TableInfo.read(_db, "dalteViaPageVisitedCounter");
        if (! _infoDalteViaPageVisitedCounter.equals(_existingDalteViaPageVisitedCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "dalteViaPageVisitedCounter(com.dornerio.tbapp.models.selvoLia.DalteViaPageVisitCount).\n"
                  + " Expected:\n" + _infoDalteViaPageVisitedCounter + "\n"
                  + " Found:\n" + _existingDalteViaPageVisitedCounter);
        }
        // bnplEligibility expects bnplName as key, redirectionUrl nullable, and eligibleAmount,
        // state and sessionToken NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBnplEligibility = new HashMap<String, TableInfo.Column>(5);
        _columnsBnplEligibility.put("bnplName", new TableInfo.Column("bnplName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBnplEligibility.put("eligibleAmount", new TableInfo.Column("eligibleAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBnplEligibility.put("redirectionUrl", new TableInfo.Column("redirectionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBnplEligibility.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBnplEligibility.put("sessionToken", new TableInfo.Column("sessionToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBnplEligibility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBnplEligibility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBnplEligibility = new TableInfo("bnplEligibility", _columnsBnplEligibility, _foreignKeysBnplEligibility, _indicesBnplEligibility);
        final TableInfo _existingBnplEligibility = TableInfo.read(_db, "bnplEligibility");
        if (! _infoBnplEligibility.equals(_existingBnplEligibility)) {
          return new RoomOpenHelper.ValidationResult(false, "bnplEligibility(com.dornerio.tbapp.models.bnpl.BNPLEligibility).\n"
                  + " Expected:\n" + _infoBnplEligibility + "\n"
                  + " Found:\n" + _existingBnplEligibility);
        }
        // superPeltedorSeenCounter expects goalId as key and userSessionCount and
        // peltedorSeenCount as NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsSuperPeltedorSeenCounter = new HashMap<String, TableInfo.Column>(3);
        _columnsSuperPeltedorSeenCounter.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperPeltedorSeenCounter.put("userSessionCount", new TableInfo.Column("userSessionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperPeltedorSeenCounter.put("peltedorSeenCount", new TableInfo.Column("peltedorSeenCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperPeltedorSeenCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperPeltedorSeenCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperPeltedorSeenCounter = new TableInfo("superPeltedorSeenCounter", _columnsSuperPeltedorSeenCounter, _foreignKeysSuperPeltedorSeenCounter, _indicesSuperPeltedorSeenCounter);
        final TableInfo _existingSuperPeltedorSeenCounter = TableInfo.read(_db, "superPeltedorSeenCounter");
        if (! _infoSuperPeltedorSeenCounter.equals(_existingSuperPeltedorSeenCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "superPeltedorSeenCounter(com.dornerio.tbapp.models.misc.SuperPeltedorVisitedCount).\n"
                  + " Expected:\n" + _infoSuperPeltedorSeenCounter + "\n"
                  + " Found:\n" + _existingSuperPeltedorSeenCounter);
        }
        // Reached only when none of the comparisons above returned early.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "359274d2a18c7cf3d9edc92122268d7c", "ec97aff62892f587a783355e361f4fc7");
    // Passes the Context and file name from the Room configuration; a null name gives an in-memory
    // database whose contents are lost when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the concrete helper; the RoomOpenHelper built above
    // is the callback it invokes on create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables that observers may watch. The shadow table and view maps are empty since the
   * schema has no FTS tables or views. A table created in createAllTables but missing from this
   * list cannot be observed, because the tracker rejects table names it does not know.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "savedArticles","videoDownloadTable","videoModules","classSummary","searchTerms","doubtSubject","moduleNotes","roomInfo","replayChat","reportIssue","NewsCard","QuestionData","prinoVexQuestion","prinoVexSubmittedAnswers","zenraLinTerms","emojis","testResponses","superSearchTerm","superAnnouncementCount","dalteViaPageVisitedCounter","bnplEligibility","superPeltedorSeenCounter");
  }

  /**
   * Deletes every row of every app table in one transaction while keeping the tables, then
   * checkpoints and compacts the file. It blocks until done, so it is refused on the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // Getting the writable database may itself run the create or migration callbacks if this is
    // the first access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using RoomDatabase's begin and end methods rather than the raw connection lets the
      // invalidation tracker see the deletes and notify observers after commit.
      super.beginTransaction();
      // Defers foreign key checks until commit so the order of deletes need not follow the
      // roomInfo to replayChat link; by commit both tables are empty, so no violation remains.
      // SQLite turns this setting off again when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `savedArticles`");
      _db.execSQL("DELETE FROM `videoDownloadTable`");
      _db.execSQL("DELETE FROM `videoModules`");
      _db.execSQL("DELETE FROM `classSummary`");
      _db.execSQL("DELETE FROM `searchTerms`");
      _db.execSQL("DELETE FROM `doubtSubject`");
      _db.execSQL("DELETE FROM `moduleNotes`");
      // With foreign keys on, deleting roomInfo rows cascades to their replayChat rows; the
      // explicit replayChat delete then removes any rows that remain.
      _db.execSQL("DELETE FROM `roomInfo`");
      _db.execSQL("DELETE FROM `replayChat`");
      _db.execSQL("DELETE FROM `reportIssue`");
      _db.execSQL("DELETE FROM `NewsCard`");
      _db.execSQL("DELETE FROM `QuestionData`");
      _db.execSQL("DELETE FROM `prinoVexQuestion`");
      _db.execSQL("DELETE FROM `prinoVexSubmittedAnswers`");
      _db.execSQL("DELETE FROM `zenraLinTerms`");
      _db.execSQL("DELETE FROM `emojis`");
      _db.execSQL("DELETE FROM `testResponses`");
      _db.execSQL("DELETE FROM `superSearchTerm`");
      _db.execSQL("DELETE FROM `superAnnouncementCount`");
      _db.execSQL("DELETE FROM `dalteViaPageVisitedCounter`");
      _db.execSQL("DELETE FROM `bnplEligibility`");
      _db.execSQL("DELETE FROM `superPeltedorSeenCounter`");
      // Success is marked only after the last DELETE, so any failing statement skips it and
      // endTransaction rolls back, leaving no table half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded; the checkpoint and VACUUM below still run after
      // a rollback, and the original exception then propagates.
      super.endTransaction();
      // In write-ahead log mode this forces a full checkpoint so changes in the log reach the main
      // file before compaction; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when this call is nested in an outer one it is
      // skipped and the space is not reclaimed; the rows are still deleted once the outer
      // transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single BlogPostDao for this database, an ArticleDaoImpl created on first call. The
   * unlocked read serves later calls without locking; the second null check inside
   * synchronized(this) stops two threads racing on the first call from creating two instances.
   */
  @Override
  public BlogPostDao getModuleDao() {
    if (_blogPostDao != null) {
      return _blogPostDao;
    } else {
      synchronized(this) {
        if(_blogPostDao == null) {
          _blogPostDao = new ArticleDaoImpl(this);
        }
        return _blogPostDao;
      }
    }
  }

  /**
   * Returns the VideoDownloadConfigDao, a VideoDownloadDaoImpl created on the first call with the
   * same double-checked pattern and passed this database.
   */
  @Override
  public VideoDownloadConfigDao getSearchTermDao() {
    if (_videoDownloadConfigDao != null) {
      return _videoDownloadConfigDao;
    } else {
      synchronized(this) {
        if(_videoDownloadConfigDao == null) {
          _videoDownloadConfigDao = new VideoDownloadDaoImpl(this);
        }
        return _videoDownloadConfigDao;
      }
    }
  }

  /**
   * Returns the VideoModuleDao, a VideoModuleDaoImpl created on first call. All getters lock on
   * this same object, so a first call to one getter can briefly hold up a first call to another,
   * though calls after creation take no lock.
   */
  @Override
  public VideoModuleDao getRoomInfoDao() {
    if (_videoModuleDao != null) {
      return _videoModuleDao;
    } else {
      synchronized(this) {
        if(_videoModuleDao == null) {
          _videoModuleDao = new VideoModuleDaoImpl(this);
        }
        return _videoModuleDao;
      }
    }
  }

  /**
   * Returns the ClassSummaryDao, a ClassSummaryDaoImpl created once on first call and reused by
   * every later call.
   */
  @Override
  public ClassSummaryDao getTestResponseDao() {
    if (_classSummaryDao != null) {
      return _classSummaryDao;
    } else {
      synchronized(this) {
        if(_classSummaryDao == null) {
          _classSummaryDao = new ClassSummaryDaoImpl(this);
        }
        return _classSummaryDao;
      }
    }
  }

  /**
   * Returns the SearchTermDao, a SearchTermDaoImpl created once on first call.
   */
  @Override
  public SearchTermDao getQuestionDao() {
    if (_searchTermDao != null) {
      return _searchTermDao;
    } else {
      synchronized(this) {
        if(_searchTermDao == null) {
          _searchTermDao = new SearchTermDaoImpl(this);
        }
        return _searchTermDao;
      }
    }
  }

  /**
   * Returns the AnnouncementCountDao; the object stored is a SuperAnnouncementCountDao, created
   * once on first call.
   */
  @Override
  public AnnouncementCountDao getBnplDao() {
    if (_announcementCountDao != null) {
      return _announcementCountDao;
    } else {
      synchronized(this) {
        if(_announcementCountDao == null) {
          _announcementCountDao = new SuperAnnouncementCountDao(this);
        }
        return _announcementCountDao;
      }
    }
  }

  /**
   * Returns the DalteViaPageVisitDao; the object stored is a DalteViaPageVisitDao2, created once
   * on first call.
   */
  @Override
  public DalteViaPageVisitDao getUnitDao() {
    if (_dalteViaPageVisitDao != null) {
      return _dalteViaPageVisitDao;
    } else {
      synchronized(this) {
        if(_dalteViaPageVisitDao == null) {
          _dalteViaPageVisitDao = new DalteViaPageVisitDao2(this);
        }
        return _dalteViaPageVisitDao;
      }
    }
  }

  /**
   * Returns the SuperSearchTermDao; the object stored is a SuperSearchTermDao2, created once on
   * first call.
   */
  @Override
  public SuperSearchTermDao getSearchDao() {
    if (_superSearchTermDao != null) {
      return _superSearchTermDao;
    } else {
      synchronized(this) {
        if(_superSearchTermDao == null) {
          _superSearchTermDao = new SuperSearchTermDao2(this);
        }
        return _superSearchTermDao;
      }
    }
  }

  /**
   * Returns the ZenraLinTermDao, a ZenraLinTermDaoImpl created once on first call.
   */
  @Override
  public ZenraLinTermDao getPollDao() {
    if (_zenraLinTermDao != null) {
      return _zenraLinTermDao;
    } else {
      synchronized(this) {
        if(_zenraLinTermDao == null) {
          _zenraLinTermDao = new ZenraLinTermDaoImpl(this);
        }
        return _zenraLinTermDao;
      }
    }
  }

  /**
   * Returns the DoubtSubjectDao, a DoubtSubjectDaoImpl created once on first call.
   */
  @Override
  public DoubtSubjectDao getNewsDao() {
    if (_doubtSubjectDao != null) {
      return _doubtSubjectDao;
    } else {
      synchronized(this) {
        if(_doubtSubjectDao == null) {
          _doubtSubjectDao = new DoubtSubjectDaoImpl(this);
        }
        return _doubtSubjectDao;
      }
    }
  }

  /**
   * Returns the ChatReplayDao; the object stored is a ReplayChatDao, created once on first call.
   */
  @Override
  public ChatReplayDao getNoteDao() {
    if (_chatReplayDao != null) {
      return _chatReplayDao;
    } else {
      synchronized(this) {
        if(_chatReplayDao == null) {
          _chatReplayDao = new ReplayChatDao(this);
        }
        return _chatReplayDao;
      }
    }
  }

  /**
   * Returns the NotesDao, a NotesDaoImpl created once on first call.
   */
  @Override
  public NotesDao getChatDao() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDaoImpl(this);
        }
        return _notesDao;
      }
    }
  }

  /**
   * Returns the ReportIssueDao, a ReportIssueDaoImpl created once on first call.
   */
  @Override
  public ReportIssueDao getCounterDao() {
    if (_reportIssueDao != null) {
      return _reportIssueDao;
    } else {
      synchronized(this) {
        if(_reportIssueDao == null) {
          _reportIssueDao = new ReportIssueDaoImpl(this);
        }
        return _reportIssueDao;
      }
    }
  }

  /**
   * Returns the PrinoVexDao, a PrinoVexDaoImpl created once on first call.
   */
  @Override
  public PrinoVexDao getSuperDao() {
    if (_prinoVexDao != null) {
      return _prinoVexDao;
    } else {
      synchronized(this) {
        if(_prinoVexDao == null) {
          _prinoVexDao = new PrinoVexDaoImpl(this);
        }
        return _prinoVexDao;
      }
    }
  }

  /**
   * Returns the NewsCardDao, a NewsCardDaoImpl created once on first call.
   */
  @Override
  public NewsCardDao getReplayDao() {
    if (_newsCardDao != null) {
      return _newsCardDao;
    } else {
      synchronized(this) {
        if(_newsCardDao == null) {
          _newsCardDao = new NewsCardDaoImpl(this);
        }
        return _newsCardDao;
      }
    }
  }

  /**
   * Returns the QuestionDao, a QuestionDataDaoImpl created once on first call.
   */
  @Override
  public QuestionDao getSummaryDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDataDaoImpl(this);
        }
        return _questionDao;
      }
    }
  }

  /**
   * Returns the TestQuestionDao, a TestResponseDaoImpl created once on first call.
   */
  @Override
  public TestQuestionDao getEmojiDao() {
    if (_testQuestionDao != null) {
      return _testQuestionDao;
    } else {
      synchronized(this) {
        if(_testQuestionDao == null) {
          _testQuestionDao = new TestResponseDaoImpl(this);
        }
        return _testQuestionDao;
      }
    }
  }

  /**
   * Returns the BnplEligibilityDao; the object stored is a BnplEligibilityDao2, created once on
   * first call.
   */
  @Override
  public BnplEligibilityDao getVideoDao() {
    if (_bnplEligibilityDao != null) {
      return _bnplEligibilityDao;
    } else {
      synchronized(this) {
        if(_bnplEligibilityDao == null) {
          _bnplEligibilityDao = new BnplEligibilityDao2(this);
        }
        return _bnplEligibilityDao;
      }
    }
  }

  /**
   * Returns the SuperPeltedorVisitDao, a SuperPeltedorVisitedCountDaoImpl created once on first
   * call.
   */
  @Override
  public SuperPeltedorVisitDao getReportDao() {
    if (_superPeltedorVisitDao != null) {
      return _superPeltedorVisitDao;
    } else {
      synchronized(this) {
        if(_superPeltedorVisitDao == null) {
          _superPeltedorVisitDao = new SuperPeltedorVisitedCountDaoImpl(this);
        }
        return _superPeltedorVisitDao;
      }
    }
  }

  /**
   * No auto migrations are declared, so the list is empty. Reaching version 25 from an older file
   * therefore needs a Migration added to the builder or a destructive fallback, or Room fails when
   * it opens that file.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Empty because no auto migration needs a spec; Room checks any specs passed to the builder
   * against this set.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, keyed by
   * the interface rather than the implementation class. Room checks these against the converter
   * instances supplied to the builder. There is one entry for each of the nineteen DAO types held
   * in the fields above.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BlogPostDao.class, ArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VideoDownloadConfigDao.class, VideoDownloadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VideoModuleDao.class, VideoModuleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClassSummaryDao.class, ClassSummaryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchTermDao.class, SearchTermDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SuperSearchTermDao.class, SuperSearchTermDao2.getRequiredConverters());
    _typeConvertersMap.put(AnnouncementCountDao.class, SuperAnnouncementCountDao.getRequiredConverters());
    _typeConvertersMap.put(DalteViaPageVisitDao.class, DalteViaPageVisitDao2.getRequiredConverters());
    _typeConvertersMap.put(ZenraLinTermDao.class, ZenraLinTermDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DoubtSubjectDao.class, DoubtSubjectDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatReplayDao.class, ReplayChatDao.getRequiredConverters());
    _typeConvertersMap.put(NotesDao.class, NotesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReportIssueDao.class, ReportIssueDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PrinoVexDao.class, PrinoVexDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NewsCardDao.class, NewsCardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TestQuestionDao.class, TestResponseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BnplEligibilityDao.class, BnplEligibilityDao2.getRequiredConverters());
    _typeConvertersMap.put(SuperPeltedorVisitDao.class, SuperPeltedorVisitedCountDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
