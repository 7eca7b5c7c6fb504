/*
 * Declares the Room schema through the entity list and hands out one lazily built database with
 * its DAOs. getInstance and getDatabase return the same object; Room implements the abstract
 * getters, and the plain methods at the end only forward to them, so both call forms reach the
 * same DAO. Each getter's return type, not its name, tells which DAO it gives; for example
 * getModuleDao yields the BlogPostDao.
 */
package com.dornerio.tbapp.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.AnnouncementCountDao;
import app.dao.BlogPostDao;
import app.dao.BnplEligibilityDao;
import app.dao.ChatReplayDao;
import app.dao.ClassSummaryDao;
import app.dao.DalteViaPageVisitDao;
import app.dao.DoubtSubjectDao;
import app.dao.NewsCardDao;
import app.dao.NotesDao;
import app.dao.PrinoVexDao;
import app.dao.QuestionDao;
import app.dao.ReportIssueDao;
import app.dao.SearchTermDao;
import app.dao.SuperPeltedorVisitDao;
import app.dao.SuperSearchTermDao;
import app.dao.TestQuestionDao;
import app.dao.VideoDownloadConfigDao;
import app.dao.VideoModuleDao;
import app.dao.ZenraLinTermDao;

import com.dornerio.tbapp.database.configs.VideoDownloadConfig;
import com.dornerio.tbapp.models.bnpl.BNPLEligibility;
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Notes;
import com.dornerio.tbapp.models.courseVideo.rating.ReportIssue;
import com.dornerio.tbapp.models.currentAffair.NewsCard;
import com.dornerio.tbapp.models.dnd.DoubtSubjectItem;
import com.dornerio.tbapp.models.emoji.Emoji;
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage;
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.RoomInfo;
import com.dornerio.tbapp.models.liveClassPolling.db.PrinoVexQuestion;
import com.dornerio.tbapp.models.liveClassPolling.db.SubmittedPrinoVexQuestions;
import com.dornerio.tbapp.models.misc.BlogPost;
import com.dornerio.tbapp.models.misc.SuperPeltedorVisitedCount;
import com.dornerio.tbapp.models.misc.VideoModule;
import com.dornerio.tbapp.models.search.SearchTerm;
import com.dornerio.tbapp.models.search.SuperSearchTerm;
import com.dornerio.tbapp.models.search.ZenraLinTerm;
import com.dornerio.tbapp.models.selvoLia.ClassSummary;
import com.dornerio.tbapp.models.selvoLia.DalteViaPageVisitCount;
import com.dornerio.tbapp.models.selvoLia.announcements.SuperAnnouncementCount;
import com.dornerio.tbapp.models.tests.syncResponse.TestQuestionResponse;
import com.dornerio.tbapp.network.NetworkModule;

/**
 * The app's Room database (schema version 25). Room's generated AppDatabase_Impl holds the tables
 * and builds the DAOs; the getter names are those the Impl overrides. getInstance opens the one
 * database on the application context that NetworkModule holds from startup. DAO calls are made
 * from the main thread in places (doubt subjects, search terms), so main-thread queries are allowed.
 */
@Database(entities = {BlogPost.class, VideoDownloadConfig.class, VideoModule.class, ClassSummary.class,
        SearchTerm.class, DoubtSubjectItem.class, Notes.class, RoomInfo.class, ReplayMessage.class,
        ReportIssue.class, NewsCard.class, QuestionData.class, PrinoVexQuestion.class,
        SubmittedPrinoVexQuestions.class, ZenraLinTerm.class, Emoji.class, TestQuestionResponse.class,
        SuperSearchTerm.class, SuperAnnouncementCount.class, DalteViaPageVisitCount.class,
        BNPLEligibility.class, SuperPeltedorVisitedCount.class}, version = 25, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // The file name Room opens; a different name would make Room create a separate file, leaving
    // stored rows in the old one.
    private static final String DATABASE_NAME = "app_database";

    // volatile makes the fully built instance visible to other threads once assigned, which the
    // unlocked first check in getInstance relies on.
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        // Double-checked locking: the outer check skips the lock once built, and the inner one
        // stops a thread that waited on the lock from building a second database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Room refuses a null context, so the first call needs NetworkModule's context
                    // to be set already.
                    Context context = NetworkModule.INSTANCE.getContext();
                    // No migrations or destructive fallback are added, so opening a file written
                    // under another schema version makes Room throw rather than upgrade.
                    instance = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public static AppDatabase getDatabase() {
        // A second name for getInstance; both return the same database.
        return getInstance();
    }

    // Room's generated body caches each DAO, so repeated calls on one database give the same
    // object.
    public abstract BlogPostDao getModuleDao();

    public abstract VideoDownloadConfigDao getSearchTermDao();

    public abstract VideoModuleDao getRoomInfoDao();

    public abstract ClassSummaryDao getTestResponseDao();

    public abstract SearchTermDao getQuestionDao();

    public abstract AnnouncementCountDao getBnplDao();

    public abstract DalteViaPageVisitDao getUnitDao();

    public abstract SuperSearchTermDao getSearchDao();

    public abstract ZenraLinTermDao getPollDao();

    public abstract DoubtSubjectDao getNewsDao();

    public abstract ChatReplayDao getNoteDao();

    public abstract NotesDao getChatDao();

    public abstract ReportIssueDao getCounterDao();

    public abstract PrinoVexDao getSuperDao();

    public abstract NewsCardDao getReplayDao();

    public abstract QuestionDao getSummaryDao();

    public abstract TestQuestionDao getEmojiDao();

    public abstract BnplEligibilityDao getVideoDao();

    public abstract SuperPeltedorVisitDao getReportDao();

    // The same DAOs in the call form some callers use.

    public BlogPostDao moduleDao() {
        return getModuleDao();
    }

    public DalteViaPageVisitDao unitDao() {
        return getUnitDao();
    }

    public ChatReplayDao noteDao() {
        return getNoteDao();
    }

    public NewsCardDao replayDao() {
        return getReplayDao();
    }

    public ReportIssueDao counterDao() {
        return getCounterDao();
    }

    public QuestionDao summaryDao() {
        return getSummaryDao();
    }

    public AnnouncementCountDao announcementCountDao() {
        // Forwards to getBnplDao, whose return type is AnnouncementCountDao; these forwarders pair
        // by type, not by name.
        return getBnplDao();
    }

    public TestQuestionDao testQuestionDao() {
        // getEmojiDao is the getter that yields TestQuestionDao.
        return getEmojiDao();
    }

    public VideoDownloadConfigDao videoDownloadConfigDao() {
        // getSearchTermDao yields VideoDownloadConfigDao, so this and getSearchTermDao give the
        // same object.
        return getSearchTermDao();
    }
}
