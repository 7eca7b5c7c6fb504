package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import app.api.CourseApi4
import app.api.ReferralApi
import app.api.StudentApi2
import app.evmevio.SuperPurchasedDashboardRepo
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisQuestionAttemptedAndAnalysisData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisRankAndScoreData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAttendance
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAttendanceData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassProgressData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.CourseNotStarted
import com.dornerio.tbapp.models.selvoLia.selectDashboard.Data
import com.dornerio.tbapp.models.selvoLia.selectDashboard.SelectDashboardLeaderboardData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassLeaderboardItemDetails
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassLeaderboardItemList
import com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard.ClassLeaderboard
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementList
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Builds the item lists of the select dashboard (live and upcoming classes) from the class
 * endpoints; each block comes from one fetcher, and a block whose request fails is left out.
 * The last built list is kept, so dismissing an announcement or an instalment works on it.
 */
class SelvoLiaSelectDashboardRepo(private val resources: Resources) : BaseRepository() {

    internal val service: CourseApi4 = getRetrofit().create(CourseApi4::class.java)
    internal val castPriceApi: CourseApi4 get() = service
    internal val scheduleApi: StudentApi2? = getRetrofit().create(StudentApi2::class.java)
    internal val referralService: ReferralApi = getRetrofit().create(ReferralApi::class.java)
    internal val classScheduleHelper by lazy { SelvoLiaDashboardRepo(resources) }
    internal val classProgressRepo by lazy { ClassProgressRepo() }
    internal val resultCache: ClassProgressRepo get() = classProgressRepo
    internal val classStateHelper by lazy { SelvoLiaScheduleRepo() }
    internal val dailyScheduleProjection = ""

    private var allItems: ArrayList<Any> = ArrayList()

    /** Start of today (local midnight), as the server's UTC time string. */
    internal fun getStartDate(): String = getDateString(todayMidnight().timeInMillis)

    /** End of today: one millisecond before the next local midnight. */
    internal fun getEndDate(): String = getDateString(todayMidnight().apply { add(Calendar.DAY_OF_MONTH, 1) }.time.time - 1)

    private fun todayMidnight() = GregorianCalendar().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    private fun getDateString(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millis)

    private fun <T> CoroutineScope.fetch(block: suspend (CoroutineScope) -> T): Deferred<T?> =
        async { try { block(this) } catch (e: Exception) { e.printStackTrace(); null } }

    /**
     * The dashboard of a live class: pending instalments, announcements, the current activity,
     * attendance and progress, study stats, the chapters, the leaderboard and the referral card,
     * in that order. isPending, isRescheduled and isCompleted are kept for the caller's call form;
     * the blocks come from the server.
     */
    suspend fun getSelectDashboardData(
        classId: String, className: String, isPending: Boolean, isRescheduled: Boolean,
        isSkillCourse: Boolean = false, isCompleted: Boolean = false
    ): List<Any> = withContext(ioDispatcher) {
        val repo = this@SelvoLiaSelectDashboardRepo
        val blocks = listOf(
            fetch(EmiPendingFetcher(repo, classId)),
            fetch(AnnouncementDataFetcher(repo, classId)),
            fetch(CurrentActivityFetcher(repo, classId)),
            fetch(AttendanceDataFetcher(repo, classId)),
            fetch(OngoingStudentsStatsFetch(repo, classId)),
            fetch(AllChaptersFetcher(repo, classId)),
            fetch(LeaderboardDataFetcher(repo, classId)),
            fetch(ReferralDataFetcher(repo, classId))
        ).map { it.await() }
        buildList(blocks, classId)
    }

    /**
     * The dashboard of a class that has not started: pending instalments, announcements, the
     * start date (classFrom), study stats and the referral card. isSkillCourse is kept for the
     * caller's call form.
     */
    suspend fun getSelectDashboardDataForUpcomingClasses(
        classId: String, className: String, classFrom: String, isSkillCourse: Boolean = false
    ): List<Any> = withContext(ioDispatcher) {
        val repo = this@SelvoLiaSelectDashboardRepo
        val blocks = listOf(
            fetch(UpcomingEmiPendingFetch(repo, classId)),
            fetch(UpcomingAnnouncementsFetch(repo, classId)),
            CourseNotStarted().apply { this.classFrom = classFrom },
            fetch(OngoingStudentsStatsFetch(repo, classId)),
            fetch(UpcomingReferralFetch(repo, classId))
        ).map { if (it is Deferred<*>) it.await() else it }
        buildList(blocks, classId)
    }

    /**
     * Turns the fetched blocks into the items the dashboard adapter shows: instalments one by one,
     * announcements as one list, attendance as progress, stats as the score and question cards,
     * the leaderboard as its two lists. Blocks the adapter has no view for are left out.
     */
    private fun buildList(blocks: List<Any?>, classId: String): List<Any> {
        val items = ArrayList<Any>()
        for (block in blocks) {
            when (block) {
                is InstalmentResponse -> block.details?.let { items.addAll(it) }
                is GetAnnouncementsResponse -> SuperPurchasedDashboardRepo(resources).getAnnouncementItems(block, true).takeIf { it.isNotEmpty() }?.let { items.add(AnnouncementList(it)) }
                is ClassAttendance -> block.data?.let { items.add(buildClassProgress(it)) }
                is SelectDashboardLeaderboardData -> block.data?.let { items.addAll(buildStats(it)) }
                is ClassLeaderboard -> {
                    val current = buildClassLeaderboard(block, "currentLeaders")
                    val all = buildClassLeaderboard(block, "all")
                    items.add(ClassLeaderboardItemList(current, block.data?.currentLeaders?.size ?: 0, all,
                        block.data?.leaderboard?.size ?: 0, classId = classId))
                }
                is CurrentActivityData, is SelvoLiaScheduleItemViewType, is ReferralCardResponse, is CourseNotStarted -> items.add(block)
            }
        }
        // the stats card's attendance and batch rank come from their own blocks
        val attendance = blocks.filterIsInstance<ClassAttendance>().firstOrNull()?.data
        val board = blocks.filterIsInstance<ClassLeaderboard>().firstOrNull()?.data?.boardInfo
        items.filterIsInstance<ClassAnalysisRankAndScoreData>().forEach { stats ->
            attendance?.let { stats.myAttendance = "${it.presentDays ?: 0}/${it.totalDays ?: 0}" }
            board?.stuMarks?.rank?.let { stats.myRank = it.toString(); stats.totalRank = "/${board.length ?: 0}" }
        }
        allItems = items
        return items
    }

    /** Class progress as the share of modules released and of modules completed, in percent. */
    private fun buildClassProgress(data: ClassAttendanceData) = ClassProgressData().apply {
        val total = data.totalModules ?: 0
        if (total > 0) {
            classProgress = (data.modulesReleased ?: 0) * 100.0 / total
            myProgress = (data.modulesCompleted ?: 0) * 100.0 / total
        }
    }

    /** The student's score and questions against the batch's, as the two stats cards. */
    private fun buildStats(data: Data): List<Any> {
        val mine = data.overallStats
        val batch = data.comparison
        val scoreData = ClassAnalysisRankAndScoreData().apply {
            myTestScore = mine?.totalScore?.toString() ?: ""
            bestInBatchTestScore = batch?.scoresCollected?.toString() ?: ""
            myTotalStudyHours = studyTime(mine?.watchDr)
            bestInBatchStudyHours = studyTime(batch?.timeSpent)
            watchLogs = batch?.watchLogs ?: ArrayList()
        }
        val questionData = ClassAnalysisQuestionAttemptedAndAnalysisData().apply {
            myAccuracy = mine?.accuracy ?: 0.0
            myQuestionAttemptedCount = mine?.quesCount ?: 0
            batchInBatchQuestionAttmptedCount = batch?.quesCount ?: 0
            val batchQuestions = batch?.quesCount ?: 0
            if (batchQuestions > 0) batchInBatchAccuracy = (batch?.correctQs ?: 0) * 100.0 / batchQuestions
        }
        return listOf(scoreData, questionData)
    }

    /** Seconds watched as hours and minutes ("1h 5m"). */
    private fun studyTime(seconds: Int?) = (seconds ?: 0).let { "${it / 3600}h ${it % 3600 / 60}m" }

    /** The last built list without the announcement of the given id; an empty announcement list goes too. */
    fun attachAnnouncements(id: String): List<Any> {
        val updated = ArrayList<Any>()
        for (item in allItems) {
            if (item is AnnouncementList) {
                val remaining = item.list.filter { it.id != id }
                if (remaining.isNotEmpty()) updated.add(AnnouncementList(remaining))
            } else {
                updated.add(item)
            }
        }
        allItems = updated
        return updated
    }

    /** The last built list without its instalments, as the dashboard repo's removeEmiElement does. */
    fun removeInstalments(id: String): List<Any> {
        allItems = ArrayList(allItems.filter { it !is InstalmentDetails })
        return allItems
    }

    /** The given list with the dismissed announcement taken out of its announcement list. */
    fun mergeAnnouncementItem(announcementItem: AnnouncementItem, list: List<Any>?): List<Any>? {
        if (list == null) return null
        val updated = ArrayList<Any>()
        for (item in list) {
            if (item is AnnouncementList) {
                val remaining = item.list.filter { it.id != announcementItem.id }
                if (remaining.isNotEmpty()) updated.add(AnnouncementList(remaining))
            } else {
                updated.add(item)
            }
        }
        allItems = updated
        return updated
    }

    /** One page of the class leaderboard of the given type ("currentLeaders" or "all"). */
    fun fetchClassLeaderboard(classId: String, type: String, offset: Int, pageSize: Int): Single<ClassLeaderboard> =
        service.getLeaderboardDataRx(classId, type, offset, pageSize, "")

    /**
     * The rows of one leaderboard: names and images from the student map, the score as the
     * marks, and the signed-in student's own row marked.
     */
    fun buildClassLeaderboard(result: ClassLeaderboard, type: String): List<ClassLeaderboardItemDetails> {
        val data = result.data ?: return ArrayList()
        val entries = if (type == "currentLeaders") data.currentLeaders?.map { Triple(it?.sid, it?.marks, it?.rank) }
        else data.leaderboard?.map { Triple(it?.sid, it?.marks, it?.rank) }
        val userId = AppPrefs.getUserId()
        return entries.orEmpty().filter { it.first != null }.mapTo(ArrayList()) { (sid, marks, rank) ->
            val student = data.stuMap?.get(sid)
            ClassLeaderboardItemDetails().apply {
                this.sid = sid ?: ""
                name = student?.name ?: ""
                imageUrl = student?.image ?: ""
                score = marks?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: ""
                this.rank = rank?.toString() ?: ""
                myStats = sid == userId
            }
        }
    }
}
