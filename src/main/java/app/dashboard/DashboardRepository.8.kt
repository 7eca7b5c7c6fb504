package app.dashboard

import android.content.res.Resources
import app.api.ApiService
import app.api.GoalApi
import app.api.ReferralApi
import app.api.StudentApi2
import app.api.GalveVanApi
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.dashboard.config.ComponentOrderConfigurationResponse
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import com.dornerio.tbapp.models.dashboard.userTargets.UserTargetsData
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.CoursesRepository
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.Response
import util.SuperCourseOverviewUseCase

class DashboardRepository internal constructor(
    private val resources: Resources,
) : BaseRepository() {

    private val secondaryApi: ApiService = RetrofitService.getUpcomingClassesService()
    private val cacheSource: StudentApi2 = RetrofitService.studentApi2()
    private val liveSource: ReferralApi = RetrofitService.referralApi()

    /**
     * Declared var, unlike secondaryApi, though both start from the same service factory.
     */
    private var networkDashboardService: ApiService = RetrofitService.getUpcomingClassesService()
    private var mainApi: GoalApi = RetrofitService.goalApi()

    private val countRepo = VideoDownloadRepo()
    private val cacheStore = DashboardTestSeriesRepo()
    private val featuredRepo = CoursesTabRepo()
    private val classesRepo = TestBookSelectRepo()
    private val liveCoachingRepository = CoursesRepository()
    private val doubtRepo = DoubtsRepo()
    private val examRepo = StudentDataRepository()
    private val endpoint: GalveVanApi = RetrofitService.v3Service()

    suspend fun getCourseData(courseId: String): CourseResponse =
        withContext(ioDispatcher) {
            networkDashboardService.getCourse(courseId)
        }

    suspend fun getUpcomingLiveCoaching(): List<Any> {
        val dashboardModels = mutableListOf<Any>()
        // Cursor and limit are passed as strings: the first page, from "0", with at most "4"
        // classes.
        val upcomingClassResponse = liveCoachingRepository.getUpcomingClasses(
            startCursor = INITIAL_INDEX,
            classLimit = CLASS_LIMIT,
            getClassesQuery(),
        )
        // When the response has data the built items are returned directly; the empty list below
        // is returned only when data is null.
        upcomingClassResponse.data?.let {
            return buildUpcomingClassItems(it)
        }
        return dashboardModels
    }

    // DoubtsCollection
    suspend fun getDoubts(query: String): List<DoubtItemViewType> =
        doubtRepo.getDashboardDoubts(filter = "global", query = query)

    suspend fun getUserTargetDetailsData(): UserTargetsData =
        withContext(ioDispatcher) {
            // The fetch runs as a child of this IO scope and is awaited at once, so an error in it
            // propagates out of this call.
            val userTargets = async(block = UserTargetsFetcher(this@DashboardRepository))
            mapUserTargets(userTargets.await().data)
        }

    fun getCountStream() =
        countRepo.getDownloadedCourseCount()

    fun getFeaturedStream() =
        featuredRepo.fetchEnrolledCoursesLimited(FEATURED_LIMIT)

    fun fetchHamburgerData(callback: (SuperCourseOverviewUseCase) -> Unit) {
        secondaryApi.getHamburgerMenu()
            .s(ro0.a_2.c())
            .o { response, error ->
                notifyResult(callback, this, response, error)
            }
    }

    suspend fun getEnrolledTestSeries(): List<PririRia> {
        val pririRia = mutableListOf<PririRia>()
        // An empty analytics status is passed; data may be null, which the check below handles.
        val data = cacheStore.getPririRia(isEnrolledStatusForAnalytics = "").data
        // A response with no test series is dropped, so the list holds either one entry or none,
        // never an empty series.
        if (data != null && data.testSeries.isNotEmpty()) {
            pririRia.add(data)
        }
        return pririRia
    }

    // Wraps a successful hamburger or component-order body; null when the call or the body reports no success.
    fun <T> toResult(response: Response<T>): SuperCourseOverviewUseCase? {
        return try {
            // The status must be exactly 200; other 2xx codes pass isSuccessful but still yield
            // null here.
            if (response.isSuccessful && response.code().toString() == API_SUCCESS_CODE) {
                when (val body = response.body()) {
                    is HamburgerDataResponse ->
                        if (body.success) SuperCourseOverviewUseCase.Success(body) else null
                    is ComponentOrderConfigurationResponse ->
                        if (body.success) SuperCourseOverviewUseCase.Success(body) else null
                    else -> null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            // Any exception while reading the response becomes a Failure, so callers can tell a
            // thrown error apart from an unsuccessful call, which gives null.
            SuperCourseOverviewUseCase.Failure(e)
        }
    }

    // Exam info
    suspend fun getExamDetailsFromSlug(slug: String, parentSlug: String): Int =
        withContext(ioDispatcher) {
            // A found child page is enough; the parent check below runs only when this lookup
            // returns null or has no deferred result.
            val classInfo = fetchChildPage(slug, parentSlug)?.await()

            if (classInfo != null) {
                return@withContext FIELD_VALID
            }

            // Fallback: the slug counts as valid when it is recognised as a parent, even without a
            // matching child page.
            val examUpdateInfo = getCourseRepository().isParentValid(slug)?.await()
            if (examUpdateInfo != null) {
                return@withContext FIELD_VALID
            }

            // Reached only when neither lookup produced a result; callers compare against
            // FIELD_VALID (1) and FIELD_INVALID (2), not a Boolean.
            FIELD_INVALID
        }

    suspend fun getFlagStatus(): Boolean =
        withContext(ioDispatcher, PrimaryGoalSubscribedChecker())

    private fun getGoalId(): String {
        return "{\"goal\":{\"_id\":1,\"properties\":{\"title\":1,\"subtitle\":1,\"heading\":1,\"primaryTitle\":1,\"allowedPaymentPartners\":1,\"sectionPitch\":{\"type\":1,\"count\":1,\"images\":{\"url\":1,\"theme\":1}}}}}"
    }

    /**
     * Projection of the fields to return for each product; a field left out here will be absent
     * from the parsed model.
     */
    private fun getProductsQuery(): String {
        return "{" +
            "\"labels\":1," +
            "\"products\":{" +
            "\"_id\":1," +
            "\"titles\":1," +
            "\"servesFrom\":1," +
            "\"type\":1," +
            "\"isFree\":1," +
            "\"releaseDate\":1," +
            "\"isSkillCourse\":1," +
            "\"courseLogo\":1," +
            "\"classProperties\":{\"classType\":1,\"titleAlias\":1}," +
            "\"classInfo\":{\"courseSellingImage\":1,\"programFeatures\":1,\"skillInfo\":1,\"expectedSalary\":1}," +
            "\"availTill\":1," +
            "\"hasAccess\":1," +
            "\"purchaseInfo\":1," +
            "\"colorCode\":1" +
            "}" +
            "}"
    }

    private fun getCampaignQuery(): String = "{\"goal\":{\"properties\":{\"customerGluCampaign\":1}}}"

    private fun getCardQuery() =
        "{\"card\":{\"_id\":1,\"title\":1,\"subTitle\":1,\"heading\":1,\"descriptionThread\":1,\"shareInfo\":{\"image\":1,\"text\":1},\"referralInfo\":{\"title\":1,\"postPurchase\":1},\"discountPercent\":1}}"

    /**
     * Projection for upcoming classes; the module count keys contain spaces and must match the
     * server's names exactly.
     */
    private fun getClassesQuery() =
        "{\"classes\":{" +
            "\"_id\":1," +
            "\"titles\":1," +
            "\"releaseDate\":1," +
            "\"availTill\":1," +
            "\"offerStart\":1," +
            "\"offerEnd\":1," +
            "\"courseLogo\":1," +
            "\"classProperties\":{" +
            "\"classType\":{" +
            "\"type\":1," +
            "\"classFrom\":1," +
            "\"classTill\":1," +
            "\"lastEnrollmentDate\":1" +
            "}," +
            "\"showLiveCourseTag\":1," +
            "\"color\":1" +
            "}," +
            "\"classInfo\":{" +
            "\"introVideoUrl\":1," +
            "\"courseSellingImage\":1," +
            "\"classFeature\":{" +
            "\"text\":1," +
            "\"features\":{\"name\":1,\"type\":1,\"description\":1,\"showInSummary\":1,\"count\":1,\"title\":1}" +
            "}" +
            "}," +
            "\"summary\":{\"module\":{\"count\":{" +
            "\"Doubt Class\":1," +
            "\"Live Class\":1," +
            "\"Notes\":1," +
            "\"Practice\":1," +
            "\"Quiz\":1," +
            "\"Test\":1" +
            "}}}" +
            "}," +
            "\"labels\":1" +
            "}"

    private fun getFreeClassesQuery() =
        "{\"classes\":{\"addedOn\":1,\"id\":1,\"titles\":1,\"classType\":1,\"courseLogo\":1, \"freeProdValidity\":1, \"isFree\": 1, \"isCoachNotAvailable\": 1, \"isSkillCourse\": 1}}"

    private fun getTargetGroupId(): String =
        "{\"registeredTests\":1,\"tests\":{\"id\":1,\"title\":1,\"purchaseInfo\":1,\"hasAccess\":1,\"onClickPopup\":1,\"onClickPopupForReattempt\":1,\"course\":1,\"isFree\":1,\"specificExams\":1,\"questionCount\":1,\"duration\":1,\"availTill\":1,\"availFrom\":1,\"totalMark\":1,\"isLive\":1,\"isQuiz\":1,\"startTime\":1,\"endTime\":1,\"totalAttempts\":1,\"status\":1,\"servesOn\":1,\"category\":1,\"categoryName\":1,\"languages\":1,\"pdfLanguages\":1,\"isScholarship\":1,\"analysisAfter\":1,\"isAnalysisGenerated\":1,\"pdfId\":1,\"isPdfAvailable\":1,\"isTestAvailable\":1,\"examDate\":1,\"registeredCount\":1,\"scholarshipId\":1,\"image\":1,\"servesFrom\":1,\"purchaseInfo\":1}}"

    private fun getUserProfileQuery() =
        "{\"currentGoal\":1,\"globalPassExpiry\":{\"expiry\":1}, \"passes\": {\"addedOn\":1},\"fcmid\":1,\"android_version\":1,\"location\":1,\"targetSuperGroupInfo\":1,\"preferredQuizLang\": 1,\"goalSubs\":1,\"whatsappOptOutStatus\":1}"

    companion object {
        /**
         * Compared as text against the status code converted to a string, so "200" must stay in
         * decimal form.
         */
        private const val API_SUCCESS_CODE = "200"
        private const val INITIAL_INDEX = "0"
        private const val CLASS_LIMIT = "4"
        private const val FEATURED_LIMIT = 15
        /**
         * These two values are the only results getExamDetailsFromSlug returns.
         */
        private const val FIELD_VALID = 1
        private const val FIELD_INVALID = 2
    }
}
