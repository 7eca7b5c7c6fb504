package app.evmevio

import android.content.res.Resources
import app.core.AppContextHolder
import app.dao.AnnouncementCountDao
import app.prefs.AppPrefs
import com.dornerio.tbapp.database.AppDatabase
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
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.withContext
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.repo.repositories.MasterclassRepository
import okhttp3.RequestBody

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
     * time; the dashboard shows the same items as the list screen.
     */
    fun getAnnouncementItems(response: GetAnnouncementsResponse, forDashboard: Boolean): List<AnnouncementItem> =
        response.data.announcements.mapIndexed { index, announcement ->
            AnnouncementItem(announcement._id, index + 1, announcement.msg, announcement.createdOn, announcement.docId)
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
}
