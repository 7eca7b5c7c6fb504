package app.dashboard

import android.content.res.Resources
import app.api.ApiService
import app.api.GoalApi
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.DashboardStickyComponentData
import com.dornerio.tbapp.models.practice.models.CombinedPractice
import com.dornerio.tbapp.models.pyppdf.PypPdfEntityDeeplink
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateResponse
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.CoursesRepository
import app.dashboard.ExploreTestSeriesRepo
import app.api.StudentApi2
import com.dornerio.tbapp.repo.repositories.TargetApi
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs

class DashboardRepository(private val resources: Resources) : BaseRepository() {

    private val primaryApi: ApiService
    private var secondaryApi: ApiService
    private var apiService: GoalApi
    private val cacheSource: StudentApi2
    private val classesRepo: TestBookSelectRepo?
    private val premiumRepository: TargetApi
    private val cacheStore: ExploreTestSeriesRepo
    private val liveCoachingRepository: CoursesRepository

    /**
     * Reads the selected goal id once, so both goal-dependent fetches below use the same goal even
     * if the preference changes while they run.
     */
    suspend fun getPracticeContinueOrRecommended(): CombinedPractice = withContext(ioDispatcher) {
        val selectedGoalId = AppPrefs.selectedGoalId
        // The three fetches are started before any await, so they run concurrently. Total time is
        // roughly the slowest call, not the sum of all three.
        val continuePracticeDeferred =
            safeAsync(ContinueChapterCoroutine(this@DashboardRepository, selectedGoalId))
        val recentChaptersDeferred =
            safeAsync(RecentChaptersCoroutine(this@DashboardRepository))
        val subjectsDeferred =
            safeAsync(SubjectsCoroutine(this@DashboardRepository, selectedGoalId))

        // The await order does not affect the result. Every deferred was started above, so these
        // awaits only gather the results.
        val continuePractice = continuePracticeDeferred.await()
        val subjectPreviewResponse = subjectsDeferred.await()
        val recentChapters = recentChaptersDeferred.await()

        combinePracticeData(continuePractice, subjectPreviewResponse, recentChapters)
    }

    suspend fun getPostPaymentScreenDetails(): Pair<EventGsonStudent, MyClassesResponse> =
        withContext(ioDispatcher) {
            // The student and classes requests also start together. The pair is built only after
            // both have completed.
            val student = this.async(block = PostPaymentPassDataCoroutine(this@DashboardRepository))
            val classes = this.async(block = PostPaymentSelectDataCoroutine(this@DashboardRepository))
            val enrolledResponse = student.await()
            val overviewResponse = classes.await()

            buildPostPaymentDetails(enrolledResponse, overviewResponse)
        }

    suspend fun getPopularWelnoLor(): List<PopularTestSeries> {
        val popularWelnoLorList = ArrayList<PopularTestSeries>()
        val popularWelnoLor = cacheStore
            .getAsyncPopularTests(
                "",
                "0",
                "3",
                "enrolledCourses"
            )

        popularWelnoLor.data?.popularTestSeries?.let {
            if (it.isNotEmpty()) {
                // Marks the first and last entries for the list's edge styling. With a single
                // entry, that one item carries both flags.
                it[it.size - 1]?.lastItem = true
                it[0]?.firstItem = true
                val size: Int = it.size
                // Counts down from size, so the check reaches zero exactly on the final element.
                // This sets lastItem on it again, which the earlier assignment already did.
                var currentPosition = size
                for (item in it) {
                    if (--currentPosition == 0 && item != null) item.lastItem = true
                    // Null entries are dropped. The returned list can therefore be shorter than
                    // the response, and a null last entry leaves no flagged item in it.
                    if (item != null) popularWelnoLorList.add(item)
                }
            }
        }
        // An empty list is returned when the response has no data or no entries.
        return popularWelnoLorList
    }

    suspend fun getNewProgramSkillCourses(): List<Any> {
        val classesResponse = safeAsync {
            // If classesRepo is null, the call yields null, and buildCourseCategoryItems receives
            // that null.
            classesRepo?.getCoursesUseCase(
                null,
                true,
                0L,
                isSuper = true,
                isPaidEventEnabled = true,
                titleText = getTitleText()
            )
        }.await()
        return buildCourseCategoryItems(classesResponse)
    }

    suspend fun getPassPurchaseState(): PassPurchaseStateResponse =
        getLazyDependency().getPurchaseState("homePage")

    suspend fun getPassCampaignDetails(campaignId: String): GameCampaign = withContext(ioDispatcher) {
        val cache = getCoreCacheOf()
        cache.getGameCampaign(campaignId = campaignId)
    }

    suspend fun getPdfActivityDeeplink(dataId: String, entityType: String): PypPdfEntityDeeplink =
        withContext(ioDispatcher) {
            async(block = PdfActivityDeeplinkFetcher(this@DashboardRepository, dataId, entityType))
                .await().data
        }

    suspend fun getOnGoingLiveMasterclass(): DashboardStickyComponentData = withContext(ioDispatcher) {
        async(block = LiveMasterclassFetcher(this@DashboardRepository))
            .await().let { mapStickyComponentData(it) }
    }

    suspend fun syncSingleKey(key: String) {
        // Wraps the single key in a one-element list, so the batch sync method can be reused.
        premiumRepository.syncKeys(arrayListOf(key))
    }

    suspend fun prefetchDashboard() {
        withContext(ioDispatcher, SetFirstTimeBlockedUserCoroutine())
    }

    companion object
}
