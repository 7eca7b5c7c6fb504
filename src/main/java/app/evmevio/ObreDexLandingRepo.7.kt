package app.evmevio

import app.api.GoalApi
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.PostFeedbackFormBody
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.search.AnalyticsResponse
import app.search.SearchClickBody
import java.util.concurrent.atomic.AtomicReference

class ObreDexLandingRepo : BaseRepository() {

    private var subscriptionsResponse: GoalSubscriptionsResponse? = null

    private var isGoalSubscribed = false

    private val superCommonService = getRetrofit().create(GoalApi::class.java)

    private val superCommonRepo = SuperCommonRepo()

    private val trackerService by lazy { TrackerService() }

    private val goalSubscriptionPageRepo = GoalSubscriptionPageRepo()

    private val resourcesRepoProvider by lazy { ResourcesRepoProvider() }

    suspend fun onClassesFilterClicked(
        response: SyriLinResponse?,
        tagStats: TagStats,
        groupBy: String,
        filter: String
    ): SyriLinResponse = withContext(getIoDispatcher()) {
        // async followed at once by await runs the fetch in this scope without concurrency; a
        // failure in the block is rethrown here by await.
        val deffered = async(
            block = ClassesFilterFetch(this@ObreDexLandingRepo, tagStats, groupBy, filter)
        )
        val coursesResponse = deffered.await()
        // The fetched courses are merged into the given response; a null response is passed on to
        // the merge unchanged.
        mergeCoursesForLanding(coursesResponse, response, tagStats)
    }

    suspend fun onClassesFilterClickedForOverview(
        response: SyriLinOverviewResponse?,
        tagStats: TagStats,
        groupBy: String,
        filter: String
    ): SyriLinOverviewResponse = withContext(getIoDispatcher()) {
        val deffered = async(
            block = ClassesFilterOverviewFetch(this@ObreDexLandingRepo, tagStats, groupBy, filter)
        )
        val coursesResponse = deffered.await()
        mergeCoursesForOverview(coursesResponse, response, tagStats)
    }

    suspend fun onMasterSeriesFilterClicked(
        response: SyriLinResponse?,
        tagStats: TagStats
    ): SyriLinResponse = withContext(getIoDispatcher()) {
        val deffered = async(
            block = MasterSeriesFilterFetch(this@ObreDexLandingRepo, response, tagStats)
        )
        val model = deffered.await()
        // The master series fetch is handed the current response as well, and its result is merged
        // back with the same response and tag stats.
        buildGoalLanding(model, response, tagStats)
    }

    suspend fun postBannerClicked(parentId: String, prodId: String, prodType: String) {
        val postBody = PostLeadBody()
        // The reference is created before the fields are set; it holds the same object, so the
        // assignments below are still visible to the posting block.
        val postBodyRef = AtomicReference<PostLeadBody?>(postBody)
        postBody.action = "goal_pitch_banner_clicked"
        postBody.parentId = parentId
        postBody.type = "goal"
        postBody.prodId = prodId
        postBody.prodType = prodType
        withContext(getIoDispatcher()) {
            // The launched child is never awaited, but withContext still waits for every child it
            // starts, so this call returns only after the post finishes.
            async(block = PostBannerClickedEnroll(this@ObreDexLandingRepo, postBodyRef))
        }
    }

    suspend fun postDownloadCurriculum(parentId: String, prodId: String, prodType: String) {
        val postBody = PostLeadBody()
        val postBodyRef = AtomicReference<PostLeadBody?>(postBody)
        postBody.action = "download_brochure"
        postBody.parentId = parentId
        postBody.type = "goal"
        postBody.prodId = prodId
        postBody.prodType = prodType
        withContext(getIoDispatcher()) {
            async(block = PostDownloadCurriculumEnroll(this@ObreDexLandingRepo, postBodyRef))
        }
    }

    // Sends the entity click event to the tracker and blocks on its reply.
    suspend fun postEntityEvents(
        sessionId: String?,
        clientVersion: String?
    ): AnalyticsResponse {
        val postBody = SearchClickBody(sessionId = sessionId,
            clientVersion = clientVersion)
        return withContext(getIoDispatcher()) {
            // blockingGet holds an IO thread until the tracker replies and rethrows any error it
            // reports, so failures reach the caller of this suspend function.
            trackerService.postEvent(
                "https://tracker.learnhub.example/events/entity-click",
                postBody
            ).blockingGet()
        }
    }

    suspend fun postFAQClickedLeadAPI(parentId: String, mobile: String?) {
        val postBody = PostLeadBody()
        postBody.action = "faq_click"
        // Product id and type are sent empty because a FAQ click is tied to the goal, not to a
        // product.
        postBody.prodId = ""
        postBody.parentId = parentId
        postBody.prodType = ""
        postBody.type = "goal"
        // Mobile is set only when known, so a null never overwrites the body's default.
        if (mobile != null) postBody.mobile = mobile
        withContext(getIoDispatcher()) {
            superCommonService.postLeadForGoal(postBody)
        }
    }

    suspend fun loadSuperCommonData(goalId: String) {
        // This call runs on the caller's dispatcher, not on getIoDispatcher(), and its result is
        // dropped.
        superCommonService.getSuperCommonData(goalId)
    }

    suspend fun postFeedbackForm(goalId: String, prodId: String, value: String) {
        // The feedback is posted as a one-item list holding a single value.
        val postFeedback =
            arrayListOf(
                PostFeedbackFormBody(
                    prodId = prodId,
                    value = arrayListOf(value),
                    for_ = "products",
                    type = "goals"
                )
            )
        superCommonService.postFeedbackForm(goalId, postFeedback)
    }
}
