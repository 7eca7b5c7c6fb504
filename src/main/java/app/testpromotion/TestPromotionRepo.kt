/*
 * Builds the rows of the post-submit screen. It first awaits the test state, which fixes
 * attemptNo, then starts the other fetches concurrently and awaits them in row order. A fetch that
 * fails leaves its row out without failing the screen. fetchTargetId must run before
 * buildPromotion to store the goal id, because the goal and masterclass rows are fetched only when
 * that id is known. clearData resets the stored ids for the next test.
 */
package app.testpromotion

import android.content.res.Resources
import app.api.PassApi
import app.api.TestApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.course.allCourses.PopularCoursesResponse
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.scholarshipTest.rewards.LeaderBoardData
import com.dornerio.tbapp.models.scholarshipTest.rewards.Outlier
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import com.dornerio.tbapp.models.tests.ReattemptResumeStateResponse
import com.dornerio.tbapp.models.tests.analysis2.AttemptChipItem
import com.dornerio.tbapp.models.tests.analysis2.AttemptsChipsData
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem
import com.dornerio.tbapp.models.tests.draroTo.DraroToResponse
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import com.dornerio.tbapp.repo.repositories.ReferralsRepo
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The test promotion (post-submit) screen's data: the test's mini analysis, its attempts and
 * reattempt card, outlier notice, the goal's pass and masterclass pitches, the referral card and
 * the passes on sale, fetched together and laid out as the screen's rows. It keeps the test's
 * target and goal (target super group) for the header and the opt-in texts.
 */
class TestPromotionRepo(private val resources: Resources) : BaseRepository() {

    /**
     * Retrofit services are created on first use, and testApi returns this same instance under a
     * second name.
     */
    val testPromotionService: TestApi by lazy { retrofit.create(TestApi::class.java) }
    val testApi: TestApi
        get() = testPromotionService
    val passApi: PassApi by lazy { retrofit.create(PassApi::class.java) }
    val studentDataRepository: StudentDataRepository by lazy { StudentDataRepository() }
    val allMasterclassSeriesRepo: AllMasterclassSeriesRepo by lazy { AllMasterclassSeriesRepo() }
    private val productsRepo: ProductsRepo by lazy { ProductsRepo() }
    private val referralsRepo: ReferralsRepo by lazy { ReferralsRepo() }

    /** Which recommendations the test's recommend call returns. */
    val recommendationType: String = "{\"tests\": 1}"

    /**
     * Set by fetchTargetId, attemptNo by each build, and all reset by clearData. One repo instance
     * carries these values between calls.
     */
    private var targetId: String = ""
    private var targetSuperGroupId: String = ""
    private var targetSuperGroupTitle: String = ""
    private var attemptNo: Int = 1

    fun getGoalId(): String = targetSuperGroupId

    fun getGoalTitle(): String = targetSuperGroupTitle

    fun getTargetSuperGroupId(): String = targetSuperGroupId

    /** The attempt the screen shows (the last completed one, at least 1). */
    fun getAttemptNo(): Int = attemptNo

    /** Fetches the test's target and goal, keeps them and returns the target id. */
    suspend fun fetchTargetId(testId: String): String? {
        val data = testPromotionService.getTargetsForTest(
            testId,
            "{\"target\": 1, \"targetSuperGroup\": 1}"
        ).data
        // Only the first target and first goal are kept. A missing target gives an empty id, and a
        // missing goal leaves the goal fields unchanged.
        targetId = data?.target?.firstOrNull()?.id.orEmpty()
        data?.targetSuperGroup?.firstOrNull()?.let {
            targetSuperGroupId = it.id.orEmpty()
            targetSuperGroupTitle = it.title.orEmpty()
        }
        // Returns the stored value, so the caller gets an empty string rather than null when no
        // target came back.
        return targetId
    }

    fun clearData() {
        targetId = ""
        targetSuperGroupId = ""
        targetSuperGroupTitle = ""
        attemptNo = 1
    }

    suspend fun fetchCourseModule(courseId: String, moduleId: String, projection: String) =
        productsRepo.getEntityDetails(courseId, moduleId, projection, "")

    /** Ids of the goals whose subscription has not expired. */
    suspend fun fetchGoalNames(): List<String> = coroutineScope { PurchasedGoalsSuspend().invoke(this) }

    suspend fun getPasses(): EventGsonTBPasses = passApi.getAsyncPasses()

    /** The referral card for the test; refer asks for the skill-course card. */
    suspend fun getReferralResponse(id: String, refer: Boolean): ReferralCardResponse =
        referralsRepo.getReferralCard(id, "test", "testPromotion", refer)

    /** The goal's card with its subscription plans, for the pass pitch row. */
    suspend fun getRecommendedSuperPasses(id: String): GoalWithSubData =
        studentGoalService.getGoalsWithSubscriptionInfo(
            goalIds = id,
            categoryIds = "",
            isRecommended = true,
            limit = 1,
            skip = 0
        ).data

    private val studentGoalService: app.api.GoalApi by lazy { retrofit.create(app.api.GoalApi::class.java) }

    /**
     * Differs from the next entry point only in also asking for the goal and masterclass rows.
     */
    suspend fun getTestPromotionData(
        testId: String,
        isFullAnalysis: Boolean,
        endTime: Date,
        type: String,
        courseId: String,
        isFree: Boolean,
        targetId: String,
        pageCount: Int,
        fromTestPass: Boolean,
        isSubscribed: Boolean
    ): List<Any> = buildPromotion(testId, isFullAnalysis, withRecommendations = true, endTime, type, courseId)

    suspend fun getTestPromotionDataWithoutRecommendation(
        testId: String,
        isFullAnalysis: Boolean,
        endTime: Date,
        type: String,
        courseId: String,
        isFree: Boolean,
        targetId: String,
        pageCount: Int,
        fromTestPass: Boolean,
        isSubscribed: Boolean
    ): List<Any> = buildPromotion(testId, isFullAnalysis, withRecommendations = false, endTime, type, courseId)

    suspend fun getTestPromotionDataForScholarshipTest(
        testId: String,
        isFullAnalysis: Boolean,
        endTime: Date,
        type: String,
        courseId: String,
        isFree: Boolean,
        scholarshipId: String,
        targetId: String,
        pageCount: Int,
        fromTestPass: Boolean,
        isSubscribed: Boolean
    ): List<Any> = coroutineScope {
        // Not wrapped in optional, so a failure to load the state fails the whole call.
        val state = TestStateFetcher(this@TestPromotionRepo, testId).invoke(this)
        // A missing or zero count still shows attempt 1, and 3 completed attempts show attempt 3.
        attemptNo = (state.data?.attemptsCompleted ?: 0).coerceAtLeast(1)
        // These four fetches run concurrently. Rows are added in await order, not in the order the
        // fetches finish.
        val draroTo = optional(DraroToFetcher(this@TestPromotionRepo, testId, isFullAnalysis))
        val outlier = optional(OutlierResponseFetchLambda(this@TestPromotionRepo, testId))
        val leaderBoard = optional { testPromotionService.getScholarshipLeaderBoard(testId, true) }
        val courses = optional(ScholarshipCourseFetchLambda(scholarshipId, this@TestPromotionRepo))
        val items = mutableListOf<Any>()
        draroTo.await()?.let { items.add(it) }
        // The outlier row appears only on an explicit true, so null or a failed fetch leaves it
        // out.
        if (outlier.await()?.data?.isOutlier == true) items.add(Outlier(true))
        leaderBoard.await()?.let { items.add(it) }
        courses.await()?.let { items.add(it) }
        items
    }

    private suspend fun buildPromotion(
        testId: String,
        isFullAnalysis: Boolean,
        withRecommendations: Boolean,
        endTime: Date,
        type: String,
        courseId: String
    ): List<Any> = coroutineScope {
        val state = TestStateFetcher(this@TestPromotionRepo, testId).invoke(this)
        attemptNo = (state.data?.attemptsCompleted ?: 0).coerceAtLeast(1)
        val draroTo = optional(DraroToFetcher(this@TestPromotionRepo, testId, isFullAnalysis))
        val outlier = optional(OutlierResponseFetchLambda(this@TestPromotionRepo, testId))
        // The resume state is fetched only for a reattemptable test.
        val resumeState = if (state.data?.isReattemptable == true)
            optional(ReattemptResumeStateFetcher(this@TestPromotionRepo, testId, state)) else null
        val referral = optional(ReferralResponseFetcher(this@TestPromotionRepo, testId, false))
        val passes = optional(PassesFetcher(this@TestPromotionRepo))
        // Both pitches need the goal id stored earlier by fetchTargetId. Without it, neither fetch
        // starts.
        val goal = if (withRecommendations && targetSuperGroupId.isNotEmpty())
            optional(RecommendedSuperPassesFetcher(this@TestPromotionRepo, targetSuperGroupId)) else null
        val lessons = if (withRecommendations && targetSuperGroupId.isNotEmpty())
            optional(MasterclassLessonsFetcher(this@TestPromotionRepo)) else null

        val items = mutableListOf<Any>()
        val analysis = draroTo.await()
        // The card reads when the attempt ended and what was attempted from the start params.
        analysis?.data?.draroTo?.let {
            it.endTime = endTime
            it.type = type
            it.courseId = courseId
        }
        analysis?.let { items.add(it) }
        if (outlier.await()?.data?.isOutlier == true) items.add(Outlier(true))
        // Attempt rows follow the analysis and outlier rows, after waiting on the resume-state
        // fetch if one was started.
        addAttemptItems(items, state, analysis, resumeState?.await())
        goal?.await()?.let { items.add(it) }
        // An empty lesson list adds no row.
        lessons?.await()?.details?.takeIf { it.lessons.isNotEmpty() }?.let { items.add(it) }
        referral.await()?.let { items.add(it) }
        // Passes are pitched only to students without a valid pass.
        if (!AppPrefs.isGlobalPassValid()) passes.await()?.data?.passes?.let { items.addAll(it) }
        items
    }

    private fun addAttemptItems(
        items: MutableList<Any>,
        state: TestState,
        analysis: DraroToResponse?,
        resumeState: ReattemptResumeStateResponse?
    ) {
        val data = state.data ?: return
        // Chips appear only with more than one attempt, newest first. For example, 3 completed
        // with attemptNo 3 gives chips 3, 2, 1 with 3 selected.
        if (data.attemptsCompleted > 1) {
            items.add(AttemptsChipsData((data.attemptsCompleted downTo 1).map {
                AttemptChipItem(it, it == attemptNo, "TestPromotion")
            }))
        }
        // The card takes the test name and id from the analysis, which are empty if that fetch
        // failed. Resumability is false when there is no resume state.
        if (data.isReattemptable) {
            items.add(
                ReattemptTestCardItem(
                    analysis?.data?.draroTo?.name.orEmpty(),
                    analysis?.data?.draroTo?.tid ?: "",
                    data.attemptsCompleted,
                    data.maxAllowedAttempts,
                    resumeState?.data?.isResumable ?: false,
                    resumeState?.data?.preventStartTestPopupDataForReattempt,
                    AppPrefs.isTalneVikValid(),
                    data.showPassPitch,
                    data.showProPitch
                )
            )
        }
    }

    /** Starts a fetch whose failure leaves its row out instead of failing the screen. */
    private fun <T> CoroutineScope.optional(block: suspend (CoroutineScope) -> T): Deferred<T?> =
        async {
            // The block runs inside async in the caller's scope. Its exceptions are caught here,
            // so sibling fetches keep running.
            try {
                block(this)
            } catch (e: Exception) {
                // A CancellationException is rethrown so cancelling the scope still stops the
                // fetch. Any other exception is logged and becomes null.
                if (e is CancellationException) throw e
                e.printStackTrace()
                null
            }
        }
}
