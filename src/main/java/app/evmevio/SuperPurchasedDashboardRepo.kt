package app.evmevio

import android.content.res.Resources
import app.core.AppContextHolder
import app.dao.AnnouncementCountDao
import app.prefs.AppPrefs
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.misc.SuperPeltedorVisitedCount
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.selvoLia.announcements.SuperAnnouncementCount
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons.MasterclassLessonsResponse
import com.dornerio.tbapp.models.nps.NPSFeedbackForm
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.models.selvoLia.currentActivity.LiveClassResponse
import com.dornerio.tbapp.models.studentCoupon.StudentCoupon
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.models.tb_super.analytics.api.UserSuperStatsData
import com.dornerio.tbapp.models.tb_super.analytics.api.WeeklyLeaderboardData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalStats
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.withContext
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.repo.repositories.MasterclassRepository
import okhttp3.RequestBody
import app.dashboard.DashboardRepository
import com.dornerio.tbapp.models.ixbeVex.model.DashboardStickyLiveClassData
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.DashboardStickyComponentData
import com.dornerio.tbapp.models.tb_super.analytics.api.Leaderboard
import com.dornerio.tbapp.models.tb_super.analytics.api.UserSuperStats
import com.dornerio.tbapp.models.tb_super.analytics.ui.LeaderboardUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.TestsAndNotesAnalyticsUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.TotalQuestionsAttemptedUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.WeeklyLeaderboardUiData
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementList
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperPurchasedDashboardData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Data fetches for the Super purchased dashboard. Each inner class is a fetch
 * with a single `operator fun invoke`.
 */
class SuperPurchasedDashboardRepo(
    resources: Resources = AppContextHolder.application.resources
) : TestBookSelectRepo(resources) {

    /**
     * Lazy, so the database instance is obtained only on first use, not when the repo is built.
     */
    private val announcementCountDao: AnnouncementCountDao by lazy {
        AppDatabase.getInstance().announcementCountDao()
    }

    /** The announcement count stored for the goal; 0 when none is stored. */
    suspend fun getAnnouncementCountFromDatabase(goalId: String): Int = withContext(ioDispatcher) {
        announcementCountDao.getAnnouncementCount(goalId)
    }

    /** The goal's announcement count as the server gives it. */
    suspend fun getAnnouncementCount(request: SuperRequestBundle): Int = withContext(ioDispatcher) {
        AnnouncementCountFetch(request)().data.count
    }

    /** Stores the count for the selected goal, so a later visit can tell whether new ones came. */
    suspend fun postAnnouncementCount(count: Int) = withContext(ioDispatcher) {
        announcementCountDao.insertAnnouncementCount(SuperAnnouncementCount(AppPrefs.getSelectedGoalId(), count))
    }

    /** The goal's announcements as list items. */
    suspend fun getAllAnnouncements(request: SuperRequestBundle): List<Any> = withContext(ioDispatcher) {
        getAnnouncementItems(AllAnnouncementsFetch(request)(), false)
    }

    /**
     * One item per announcement, numbered from 1 in the response's order, dated by its creation
     * time in words; the dashboard shows the same items as the list screen.
     */
    fun getAnnouncementItems(response: GetAnnouncementsResponse, forDashboard: Boolean): List<AnnouncementItem> =
        response.data.announcements.mapIndexed { index, announcement ->
            AnnouncementItem(announcement._id, index + 1, announcement.msg, announcementDate(announcement.createdOn), announcement.docId)
        }

    /** A future time as its 12-hour clock time, a past one as its age, as the course's announcements show theirs. */
    private fun announcementDate(createdOn: String): String = AppUtils.parseServerTime(createdOn).let {
        if (it.time > System.currentTimeMillis()) DateUtils2.formatTime12h(createdOn) else DateUtils2.formatAnnouncementAge(resources, it)
    }

    /** The goal's post-purchase story, as one item when the goal has one. */
    suspend fun getPeltedor(request: SuperRequestBundle): List<Any> = withContext(ioDispatcher) {
        val resource = PeltedorGoalFetch(this@SuperPurchasedDashboardRepo, request)()
            .data.goal.goalProperties?.goalStory?.postPurchaseResource
        if (resource.isNullOrEmpty()) emptyList() else listOf(PeltedorData(resource))
    }

    /** Counts one more view of the goal's stories. */
    suspend fun recordPeltedorSeen(goalId: String) = withContext(ioDispatcher) {
        val dao = AppDatabase.getInstance().getReportDao()
        val seen = dao.getVisitedCount(goalId)
        dao.insertVisitedCount(SuperPeltedorVisitedCount(goalId, seen?.userSessionCount ?: 0, (seen?.peltedorSeenCount ?: 0) + 1))
    }

    /** Posts a lead for a story opened on the goal's help section. */
    suspend fun postSuperPeltedorClicked(goalId: String, productId: String, productType: String) {
        postLead(PostLeadBody(action = "peltedor_clicked", type = "goal", prodId = productId, prodType = productType, parentId = goalId))
    }

    /** Posts a lead for a FAQ opened on the goal; product id and type stay empty. */
    suspend fun postFAQClickedLead(goalId: String, mobile: String?) {
        postLead(PostLeadBody(action = "faq_click", type = "goal", prodId = "", prodType = "", parentId = goalId).apply {
            if (mobile != null) this.mobile = mobile
        })
    }

    private suspend fun postLead(body: PostLeadBody) {
        withContext(ioDispatcher) { PostLeadAsync(this@SuperPurchasedDashboardRepo, AtomicReference(body))(this) }
    }

    /** Sets a reminder for a masterclass lesson (the body names the lesson and its series). */
    suspend fun postRemindMe(body: RequestBody): RemindMeModel = withContext(ioDispatcher) {
        MasterclassRepository().remindMe(body)
    }

    /** The list the dashboard shows now; dismissals and the NPS sheet work on it. */
    private var dashboardItems: MutableList<Any>? = null

    /** Next leaderboard page to ask for; -1 once a page came back empty. */
    private var leaderboardPage = 0

    /** The leaderboard's week label, which the title shows once the availability countdown ends. */
    var lushLabel: String = ""
        private set

    fun setLeaderboardPage(page: Int) {
        leaderboardPage = page
    }

    /** Keeps the view model's list; the NPS card leaves it when the NPS sheet opens from it. */
    fun updateDashboardItems(list: MutableList<Any>?) {
        getNpsRepo().removeDashboardStates(list)
        dashboardItems = list
    }

    private fun <T> CoroutineScope.fetch(block: suspend () -> T): Deferred<T?> =
        async { try { block() } catch (e: Exception) { e.printStackTrace(); null } }

    /**
     * The dashboard: announcements, the student's classes, the study streak and stats cards, the
     * weekly leaderboard, the NPS card and the goal's story, in that order; a block whose request
     * fails is left out. The goal's intercom priority and the NPS popup parameters go with it.
     */
    suspend fun getSuperPurchasedDashboardData(request: SuperRequestBundle): SuperPurchasedDashboardData =
        withContext(ioDispatcher) {
            leaderboardPage = 0
            val goal = fetch { DashboardGoalFetch(request)() }
            val announcements = fetch { DashboardAnnouncementsFetch(request)() }
            val classes = fetch { DashboardEnrolledClassesFetch(request)() }
            val stats = fetch { DashboardStatsFetch(request)() }
            val leaderboard = fetch { DashboardLeaderboardFetch(request)() }
            val npsForm = fetch { DashboardNpsFormFetch()() }
            val story = fetch { getPeltedor(request) }
            val items = ArrayList<Any>()
            announcements.await()?.let { response ->
                getAnnouncementItems(response, true).takeIf { it.isNotEmpty() }?.let { items.add(AnnouncementList(it)) }
            }
            classes.await()?.let { fetchLiveCoachingCard(it) }?.takeIf { it.liveCoaching.isNotEmpty() }?.let { items.add(it) }
            stats.await()?.data?.stats?.let { items.addAll(buildStatsCards(it, goal.await()?.data?.goal?.stats)) }
            leaderboard.await()?.data?.let { data ->
                items.add(buildWeeklyLeaderboard(data))
                leaderboardPage = 1
            }
            val npsStartParams = getNpsRepo().buildStartParams(items, npsForm.await())
            story.await()?.let { items.addAll(it) }
            dashboardItems = items
            SuperPurchasedDashboardData(
                list = items,
                npsStartParams = npsStartParams?.copy(goalId = request.goalId),
                continueModuleData = null,
                intercomPriority = goal.await()?.data?.goal?.goalProperties?.intercomPriority ?: ""
            )
        }

    /** The streak card, the questions card and the tests-and-notes card from the goal stats. */
    private fun buildStatsCards(stats: UserSuperStats, goalStats: GoalStats?): List<Any> {
        val streak = StudyStreakUiData(
            currentStreak = stats.currentStreak,
            currentStreakText = (stats.currentStreak ?: 0).toString(),
            maxStreak = stats.maxStreak,
            maxStreakText = (stats.maxStreak ?: 0).toString(),
            targetTime = stats.targetTime,
            timeSpent = (stats.timeSpent ?: 0).toFloat(),
            dailyGoalReached = stats.dailyGoalReached,
            isSuperStreak = stats.isSuperStreak,
            isSuperStreakBroken = stats.isSuperStreakBroken,
            streakStatus = stats.streakStatus
        )
        val summary = stats.questionSummary
        val total = summary?.total ?: 0
        val accuracy = if (total > 0) (summary?.correct ?: 0) * 100.0 / total else 0.0
        val speed = if ((summary?.time ?: 0) > 0) total * 3600.0 / summary!!.time else 0.0
        val questions = TotalQuestionsAttemptedUiData(
            emptyState = total == 0L,
            totalQuestionsAttempted = total,
            lastWeekQuestionsAttempted = stats.lastWeek?.questionsAttempted ?: 0,
            lastWeekQuestionsAttemptedText = (stats.lastWeek?.questionsAttempted ?: 0).toString(),
            correctQuestions = summary?.correct ?: 0,
            incorrectQuestions = summary?.incorrect ?: 0,
            timeTaken = summary?.time ?: 0,
            accuracy = accuracy,
            accuracyPercentText = String.format(Locale.ENGLISH, "%.0f%%", accuracy),
            speed = speed,
            speedText = String.format(Locale.ENGLISH, "%.0f", speed)
        )
        val testsAndNotes = TestsAndNotesAnalyticsUiData(
            testsAttempted = stats.testsAttempted ?: 0,
            totalTests = goalStats?.testsCount ?: 0,
            notesRead = stats.notesAttempted ?: 0,
            totalNotes = goalStats?.notesCount ?: 0
        )
        return listOf(streak, questions, testsAndNotes)
    }

    /**
     * The weekly leaderboard: the first three as the podium (when there are three), the rest as the list. Before the
     * board opens, the time left until then starts the countdown.
     */
    private fun buildWeeklyLeaderboard(data: WeeklyLeaderboardData): WeeklyLeaderboardUiData {
        val available = data.available ?: false
        val rows = buildLeaderboardRows(data)
        // the podium draws only three leaders; with fewer, all go to the list
        val podium = if (rows.size >= 3) rows.take(3) else emptyList()
        lushLabel = listOf(data.startDate, data.endDate).filterNot { it.isNullOrEmpty() }
            .joinToString(" - ") { formatDay(it!!) }
        return WeeklyLeaderboardUiData(
            isLeaderboardAvailable = available,
            leaderboardAvailableTime = if (available) null
                else parseTime(data.availableFrom)?.let { (it - System.currentTimeMillis()).coerceAtLeast(0) },
            weekLabel = lushLabel,
            me = data.me?.let { toLeaderboardRow(it, data) },
            topLeaders = podium,
            bottomLeaders = ArrayList(rows.drop(podium.size)),
            isLeaderboardDataAvailable = rows.isNotEmpty(),
            isEndOfList = rows.isEmpty()
        )
    }

    private fun buildLeaderboardRows(data: WeeklyLeaderboardData): List<LeaderboardUiData> =
        data.leaderboard.orEmpty().filter { it.sId != null }.map { toLeaderboardRow(it, data) }

    private fun toLeaderboardRow(entry: Leaderboard, data: WeeklyLeaderboardData): LeaderboardUiData {
        val student = data.stuMap?.get(entry.sId)
        val rank = entry.rank ?: 0
        return LeaderboardUiData(
            studentId = entry.sId ?: "",
            studentName = student?.name ?: "",
            studentImage = student?.image ?: "",
            timeSpent = Math.round((entry.timeSpent ?: 0) / 360f) / 10f, // seconds, shown in hours
            rank = rank,
            rankText = if (rank > 0) rank.toString() else " - ",
            isSelf = entry.sId == getUserId(),
            maxStreakText = (entry.maxStreak ?: 0).toString()
        )
    }

    private fun parseTime(time: String?): Long? = try {
        if (time.isNullOrEmpty()) null
        else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(time)?.time
    } catch (e: Exception) {
        null
    }

    private fun formatDay(time: String): String =
        parseTime(time)?.let { SimpleDateFormat("dd MMM", Locale.ENGLISH).format(it) } ?: time

    /** The next page of the weekly leaderboard's list; null once there are no more pages. */
    suspend fun getNextLeaderboardUsers(request: SuperRequestBundle): ArrayList<LeaderboardUiData>? =
        withContext(ioDispatcher) {
            if (leaderboardPage < 0) return@withContext null
            val data = fetchLeaderboardPage(request, leaderboardPage * LEADERBOARD_PAGE_SIZE).data
                ?: return@withContext null
            if (data.leaderboard.isNullOrEmpty()) { leaderboardPage = -1; return@withContext null }
            leaderboardPage++
            ArrayList(buildLeaderboardRows(data))
        }

    /** Marks the dashboard component of the given type seen (the NPS card), once dismissed. */
    suspend fun postComponentSeen(type: String, goalId: String) {
        getNpsRepo().postNPSSeen(type)
    }

    /** The list without the dismissed announcement; an announcement list left empty goes too. */
    suspend fun removeAnnouncement(item: AnnouncementItem, list: MutableList<Any>?): MutableList<Any>? =
        withContext(ioDispatcher) {
            if (list == null) return@withContext null
            val updated = ArrayList<Any>()
            for (entry in list) {
                if (entry is AnnouncementList) {
                    val remaining = entry.list.filter { it.id != item.id }
                    if (remaining.isNotEmpty()) updated.add(AnnouncementList(remaining))
                } else {
                    updated.add(entry)
                }
            }
            dashboardItems = updated
            updated
        }

    /** The selected goal's class that is live now, for the sticky bar; null when none is. */
    suspend fun getOnGoingLiveClass(): DashboardStickyLiveClassData? = withContext(ioDispatcher) {
        OngoingLiveClassFetch()().data?.let { course ->
            DashboardStickyLiveClassData(
                title = course.classModule?.name ?: course.classTitle,
                isLiveNow = course.isLive,
                sectionName = course.sectionName,
                type = course.classModule?.type,
                classId = course.classId,
                moduleId = course.classModule?.id,
                sectionId = course.sectionId
            )
        }
    }

    /** The selected goal's live masterclass lesson, as the main dashboard builds its sticky card. */
    suspend fun getOnGoingMasterClass(): DashboardStickyComponentData? = withContext(ioDispatcher) {
        DashboardRepository(resources).buildStickyComponentData(OngoingLiveMasterclassFetch()())
    }

    /** Fetches the goal's announcements with the service's default options. */
    inner class AllAnnouncementsFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): GetAnnouncementsResponse {
            return superCommonService.getSuperClassAnnouncements(bundle.goalId)
        }
    }

    /** Fetches the goal's announcements with `announcementKey` set, used for the announcement count. */
    inner class AnnouncementCountFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): GetAnnouncementsResponse {
            // Only `announcementKey` sets this apart from the other announcement fetches, which
            // pass the goal id alone.
            return superCommonService.getSuperClassAnnouncements(bundle.goalId, getOnlyCount = true)
        }
    }

    /** Announcements for the dashboard. */
    inner class DashboardAnnouncementsFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): GetAnnouncementsResponse {
            return superCommonService.getSuperClassAnnouncements(bundle.goalId)
        }
    }

    /** User's enrolled classes, sorted by last activity. */
    inner class DashboardEnrolledClassesFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): MyClassesResponse? {
            // This writes into the caller's bundle rather than a copy, so the "lastActivity" sort
            // stays on that bundle for any later request that reuses it.
            bundle.toastSortBy = "lastActivity"
            return getEnrolledClasses(bundle)
        }
    }

    /** Weekly leaderboard data at the current leaderboard offset. */
    inner class DashboardLeaderboardFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): BaseResponse<WeeklyLeaderboardData> {
            // The offset is read on every invoke, not when the fetch is built, so a reused fetch
            // always asks for the page at the current offset.
            val offset = getLeaderboardOffset()
            return fetchLeaderboardPage(bundle, offset)
        }
    }

    /** Goal data for the dashboard. */
    inner class DashboardGoalFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): GoalResponse {
            return superCommonService.getGoalData(bundle.goalId, goalProjection, true)
        }
    }

    /** User's Super stats for the goal. */
    inner class DashboardStatsFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): BaseResponse<UserSuperStatsData> {
            return superPostPurchaseService.getUserStats(goalId = bundle.goalId, projection = statsProjection)
        }
    }

    /** NPS feedback form for Super. */
    inner class DashboardNpsFormFetch() {
        suspend operator fun invoke(): NPSFeedbackForm {
            val npsRepo = getNpsRepo()
            // "npsSuper" picks the Super form; a different key asks the NPS repo for another form.
            return npsRepo.getNPSFeedbackForm("npsSuper")
        }
    }

    /** Student coupon offered for renewal. */
    inner class DashboardCouponFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): StudentCoupon {
            return superCommonService.getRenewalCoupon(bundle.goalId)
        }
    }

    /** Live classes of the selected goal. */
    inner class OngoingLiveClassFetch() {
        suspend operator fun invoke(): LiveClassResponse {
            // The goal comes from AppPrefs at call time, not from a bundle, so this follows
            // whichever goal is selected when it runs.
            return superCommonService.getGoalRenleRel(AppPrefs.getSelectedGoalId())
        }
    }

    /** Live masterclass lessons of the selected goal, first page of one. */
    inner class OngoingLiveMasterclassFetch() {
        suspend operator fun invoke(): MasterclassLessonsResponse {
            // With offset 0 and limit 1, at most one live lesson comes back, the first of the
            // combined live list.
            return superCommonService.getOngoingLiveMasterClass(
                AppPrefs.getSelectedGoalId(),
                lessonType = "live",
                isOngoing = true,
                skip = 0,
                limit = 1
            )
        }
    }

    companion object {
        /** The leaderboard endpoint's page size. */
        private const val LEADERBOARD_PAGE_SIZE = 10
    }
}
