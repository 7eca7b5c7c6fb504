package app.evmevio

import app.dao.AnnouncementCountDao
import app.prefs.AppPrefs
import com.dornerio.tbapp.database.AppDatabase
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

/**
 * Data fetches for the Super purchased dashboard. Each inner class is a fetch
 * with a single `operator fun invoke`.
 */
class SuperPurchasedDashboardRepo : TestBookSelectRepo() {

    /**
     * Lazy, so the database instance is obtained only on first use, not when the repo is built.
     */
    private val announcementCountDao: AnnouncementCountDao by lazy {
        AppDatabase.getInstance().announcementCountDao()
    }

    /** Fetches the goal's announcements with the service's default options. */
    inner class AllAnnouncementsFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): GetAnnouncementsResponse {
            return superCommonService.getAnnouncements(bundle.goalId)
        }
    }

    /** Fetches the goal's announcements with `announcementKey` set, used for the announcement count. */
    inner class AnnouncementCountFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): GetAnnouncementsResponse {
            // Only `announcementKey` sets this apart from the other announcement fetches, which
            // pass the goal id alone.
            return superCommonService.getAnnouncements(bundle.goalId, announcementKey = true)
        }
    }

    /** Announcements for the dashboard. */
    inner class DashboardAnnouncementsFetch(private val bundle: SuperRequestBundle) {
        suspend operator fun invoke(): GetAnnouncementsResponse {
            return superCommonService.getAnnouncements(bundle.goalId)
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
            return superPostPurchaseService.getUserStats(goalId = bundle.goalId, projections = statsProjection)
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
            return superCommonService.getLiveMasterclassLessons(
                AppPrefs.getSelectedGoalId(),
                type = "live",
                combined = true,
                offset = 0,
                limit = 1
            )
        }
    }
}
