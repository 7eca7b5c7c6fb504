package app.evmevio

import com.dornerio.tbapp.models.tb_super.PageInfo
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.network.BaseRepository
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObreDexLandingRepo : BaseRepository() {

    private var subscriptionsResponse: GoalSubscriptionsResponse? = null
    private val courseCache = GoalSubscriptionPageRepo()
    /**
     * Wrapped in lazy so the provider is only touched on first use.
     */
    private val coursesApi = lazy { ResourcesRepoProvider }
    private val eventTracker = SuperCommonRepo()
    private val clientLazy = lazy { client }

    suspend fun postReadMoreClickedLead(id: String, mobile: String?) {
        val body = PostLeadBody()
        body.apply {
            action = "description_read_more"
            prodId = ""
            parentId = id
            prodType = ""
            type = "goal"
            // A null mobile leaves whatever default PostLeadBody holds rather than sending an
            // explicit null.
            if (mobile != null) this.mobile = mobile
        }
        withContext(ioDispatcher) { landingApi.postLeadForGoal(body) }
    }

    suspend fun postRequestACallBack(
        id: String,
        mobile: String?,
        pageType: String,
        sectionName: String,
        category: String
    ) {
        val lead = PostLeadBody()
        // The lead is handed to the launched block through an AtomicReference rather than captured
        // directly, so the block reads it from the reference when it runs.
        val body = AtomicReference<PostLeadBody?>(lead)
        lead.apply {
            action = "request_callback"
            type = "goal"
            parentId = id
            if (mobile != null) this.mobile = mobile
            pageInfo = PageInfo(pageType, category, "goal", sectionName)
        }
        // withContext waits for its launched child to finish, so this call returns only after the
        // callback lead has been posted or has failed, and a failure there is rethrown here.
        withContext<Unit>(ioDispatcher) {
            // The enrollment request runs as a separate child job of this context.
            launch(block = PostRequestCallBackEnroll(this@ObreDexLandingRepo, body))
        }
    }

    suspend fun postValidCouponCodeAppliedLead(
        id: String,
        mobile: String,
        couponCode: String,
        couponResponseType: String
    ) {
        // The coupon code and mobile parameters are not put on this body; only the response type
        // becomes the action.
        val body = PostLeadBody()
        body.apply {
            // The action value comes straight from the caller, so it must already be a string the
            // lead endpoint accepts.
            action = couponResponseType
            prodId = ""
            parentId = id
            prodType = ""
            type = "goal"
        }
        withContext(ioDispatcher) { landingApi.postLeadForGoal(body) }
    }

    /**
     * Each projection is a JSON field mask where 1 marks a field to return; nested objects
     * restrict the fields of sub-documents.
     */
    private fun classesProjection() =
        """{"classes":{"coachingName":1,"_id":1,"titles":1,"courseLogo":1,"classInfo":{"classFeature":1},"classProperties":{"instructors":1,"languageInfo":1,"languagesTags":1,"courseBadge":1,"courseCardBadgeDetails":1}}}"""

    private fun facultiesProjection() =
        """{"faculties":{"_id":1,"properties":{"name":1,"photo":1,"name":1,"shortBio":1,"achievement":1},"marketingProperties":{"pitch":1}}}"""

    private fun goalPropertiesProjection() =
        """{"goal":{"properties":{"aovType":1}}}"""

    private fun goalDetailsProjection() =
        """{"goal":{"_id":1,"stats":1,"studentStories":1,"properties":{"customerGluCampaign":1,"aovType":1,"pitchCarousel":1,"showExams":1,"target":1,"title":1,"subtitle":1,"description":1,"icon":1,"features":1,"bgImage":1,"faqs":1,"sectionPitch":1,"pitches":1,"facultyTitle":1,"pitch":1,"currPdf":1,"studyPlan":1,"brochurePdf":1,"heading":1,"primaryTitle":1,"descriptionTitle":1,"pitchTitle":1,"showPassPitch":1,"allowedPaymentPartners":1,"goalStory":{"prePurchaseResource":1}},"currPdf":1,"brochurePdf":1,"studyPlanPdf":1}}"""

    private fun ongoingSeriesProjection() =
        """{"ongoingSeries":{"_id":1,"marketingDetails":{"seriesImage":1},"properties":{"title":1,"features":1}}}"""

    private fun testsProjection() =
        """{"registeredTests":1,"tests":{"hasAccess":1,"purchaseInfo":1,"id":1,"title":1,"onClickPopup":1,"onClickPopupForReattempt":1,"course":1,"isFree":1,"specificExams":1,"questionCount":1,"duration":1,"availTill":1,"availFrom":1,"totalMark":1,"isLive":1,"isQuiz":1,"startTime":1,"endTime":1,"totalAttempts":1,"status":1,"servesOn":1,"category":1,"categoryName":1,"languages":1,"pdfLanguages":1,"isScholarship":1,"analysisAfter":1,"isAnalysisGenerated":1,"pdfId":1,"isPdfAvailable":1,"isTestAvailable":1,"examDate":1,"registeredCount":1,"scholarshipId":1,"image":1,"servesFrom":1,"purchaseInfo":1}}"""

    private fun subjectsProjection() =
        """{"subjects":{"_id":1,"meta":1,"properties":{"title":1,"":1}}}"""

    /**
     * trimIndent removes the shared leading whitespace and the blank first and last lines, leaving
     * a single-line JSON string.
     */
    private fun testSeriesProjection(): String = """
            {"testSeries": {"details":{"id":1,"name":1,"paidTestCount":1,"freeTestCount":1,"icon":1,"sections":{"freeTestCount":1,"paidTestCount":1, "name":1}}}}
            """.trimIndent()
}
