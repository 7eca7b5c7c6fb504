/*
 * Declares the Retrofit endpoints behind goal pages: goal details and tag stats, promotions and
 * coupons, announcements and banners, dashboard component order, classes, live and masterclass
 * lessons, faculty, study-tab subjects and chapters, leads and feedback. Every method is a suspend
 * call that returns the parsed body or throws when the request fails. Several routes are reached
 * by more than one method, differing in query keys, defaults or headers, so choosing the method
 * chooses the request shape. Paths that start with a slash resolve from the host root, and the
 * others resolve under the base URL's path.
 */
package app.api

import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons.MasterclassLessonsResponse
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.misc.ComponentSequenceResponse
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.models.selvoLia.currentActivity.LiveClassResponse
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.studentCoupon.StudentCoupon
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.GoalLandingVersionToShowDataResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.PostFeedbackFormBody
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response.GetGoalFeedbackQuestionsResponse
import com.dornerio.tbapp.models.tb_super.courses.AllClassesByTagIdsResponse
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyResponse
import com.dornerio.tbapp.models.tb_super.beldaRix.JallaTixResponse
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubDataResponse
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTagsResponse
import com.dornerio.tbapp.models.tb_super.goalpage.CgCouponResponse
import com.dornerio.tbapp.models.tb_super.goalpage.ChildGoalResponseData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalPromotionStateResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.goalpage.PostSelectedGoalResponse
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateResponse
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultiesResponseData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaMapResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.GoalTagStatsResponse
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import query.PromotionStateQuery
import query.TagsQuery
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.ArrayList

/**
 * The suppression only affects static analysis of naming and has no effect on the requests sent.
 */
@Suppress("ConstructorParameterNaming")
interface GoalApi {

    /**
     * Shares its route with getGoalPageData. This method sends includeIntercomPriority and the
     * other sends sendPdfLang, both false unless the caller sets them.
     */
    @GET("api/v1/goals/{goalId}")
    suspend fun getGoalData(
        @Path("goalId") goalId: String,
        @Query("__projection") projection: String = "",
        @Query("includeIntercomPriority") includeIntercomPriority: Boolean = false
    ): GoalResponse

    /**
     * Retrofit leaves a null courseLanguages out of the URL, because it skips null query values.
     * getGoalTagStats hits the same route with a projection instead.
     */
    @GET("/api/v1/goals/{goalId}/tag-stats")
    suspend fun getTagStatsForGoal(
        @Path("goalId") goalId: String,
        @Query("courseLanguages") courseLanguages: String? = null
    ): GoalTagStatsResponse

    /**
     * Both defaults are evaluated on each call: PromotionStateQuery.query() builds the projection,
     * and a null productType drops that key from the URL.
     */
    @GET("api/v1/promotion-state")
    suspend fun getGoalSaleBanner(
        @Query("goalId") goalId: String,
        @Query("__projection") projection: String = PromotionStateQuery.query(),
        @Query("productType") productType: String? = null
    ): GoalPromotionStateResponse

    @GET("api/v2/goals/versions")
    suspend fun getGoalLandingVersions(): GoalLandingVersionToShowDataResponse

    /**
     * With only docId given, the request sends collection=goals and getOnlyCount=false.
     */
    @GET("/api/v1/gen-announcements")
    suspend fun getSuperClassAnnouncements(
        @Query("docId") docId: String,
        @Query("collection") collection: String = "goals",
        @Query("getOnlyCount") getOnlyCount: Boolean = false
    ): GetAnnouncementsResponse

    /**
     * There is no return type, so nothing is parsed from the reply, and closeFeedback defaults to
     * true. postFeedbackForm posts to the same route with answers in the body instead.
     */
    @POST("api/v1/feedback/goal")
    suspend fun postFeedbackDialogClosed(
        @Query("goalId") goalId: String,
        @Query("closeFeedback") closeFeedback: Boolean = true
    )

    @GET
    suspend fun getAppBanner(
        @Url url: String,
        @Query("sid") sId: String,
        @Query("goalId") goalId: String,
        @Query("page") page: String
    ): AppBannerData

    @GET("api/v1/goals/pitch-mapping")
    suspend fun getNorveRaMap(
        @Query("targetIds") targetIds: String,
        @Query("__projection") projection: String
    ): NorveRaMapResponse

    /**
     * Both gId and activity are required, and the selection goes out as query values on a POST
     * with no body.
     */
    @POST("/api/v2/students/goals")
    suspend fun postSelectedGoal(
        @Query("gid") gId: String,
        @Query("activity") activity: String
    ): PostSelectedGoalResponse

    @GET("api/v1/feedback/goal")
    suspend fun getGoalFeedbackQuestions(
        @Query("goalId") goalId: String
    ): GetGoalFeedbackQuestionsResponse

    @GET("/api/v1/goals/{goalId}/live-modules")
    suspend fun getGoalRenleRel(
        @Path("goalId") goalId: String
    ): LiveClassResponse

    /**
     * Adds a MIN_TIMEOUT header. getDashboardSequenceNoTimeout calls the same route with the same
     * keys and no header, so the two requests differ only by this header.
     */
    @Headers("MIN_TIMEOUT:1")
    @GET("api/v1/dashboard-info")
    suspend fun getDashboardSequence(
        @Query("type") type: String,
        @Query("client") client: String
    ): ComponentSequenceResponse

    /**
     * The version segment is "v2.1" with a dot, unlike the "v2_1" style in CytaNoApi. Each
     * string must be kept exactly as the server expects it.
     */
    @GET("api/v2.1/classes")
    suspend fun getClassesByTagsStats(
        @Query("customTagIds") customTagIds: String,
        @Query("goalIds") goalIds: String,
        @Query("__projection") projection: String,
        @Query("courseLanguages") courseLanguages: String = "",
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10
    ): AllClassesByTagIdsResponse

    /**
     * The defaults ask for one lesson from offset 0 that is paid and not a skill course, so a
     * plain call requests at most the first match. isOngoing has no default.
     */
    @GET("/api/v1/mclass-series/lessons")
    suspend fun getOngoingLiveMasterClass(
        @Query("goalIds") goalIds: String,
        @Query("lessonType") lessonType: String,
        @Query("isOngoing") isOngoing: Boolean,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 1,
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("purchaseType") purchaseType: String = "paid"
    ): MasterclassLessonsResponse

    @GET("api/v1/dashboard-info")
    suspend fun getDashboardSequenceNoTimeout(
        @Query("type") type: String,
        @Query("client") client: String
    ): ComponentSequenceResponse

    /**
     * The Kotlin parameter is named goalId, but the key sent is goalIds.
     */
    @GET("api/v1/goals/promo")
    suspend fun getJallaTix(
        @Query("goalIds") goalId: String,
        @Query("__projection") projection: String
    ): JallaTixResponse

    @GET("/api/v2/study-tab/subjects")
    suspend fun getStudySubjects(
        @Query("groupIds") groupIds: String,
        @Query("__projection") projection: String,
        @Query("type") type: String
    ): BaseResponse<SubjectsResponse>

    /**
     * A null subCategoryIds is dropped from the URL. Taking skip as an item offset, the third page
     * of 20 is limit 20 and skip 40.
     */
    @Suppress("LongParameterList")
    @GET("api/v1/goals/cards")
    suspend fun getGoalsWithSubscriptionInfo(
        @Query("goalIds") goalIds: String,
        @Query("categoryIds") categoryIds: String,
        @Query("isRecommended") isRecommended: Boolean,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("targetIds") targetIds: String = "",
        @Query("pitchType") pitchType: String = "",
        @Query("subCategoryIds") subCategoryIds: String? = null,
        @Query("__projection") projection: String = "",
        @Query("isProductPage") isProductPage: Boolean = false
    ): GoalWithSubDataResponse

    @GET("api/v1/gamification")
    suspend fun getCampaignCoupon(
        @Query("campaignId") campaignId: String,
        @Query("productType") productType: String,
        @Query("pageType") pageType: String,
        @Query("__projection") projection: String
    ): CgCouponResponse

    /**
     * The Kotlin name is modules, but the key sent is modulesCount, which defaults to 2.
     */
    @GET("/api/v1/faculties/toast")
    suspend fun getRecentlyViewedFacultyActivities(
        @Query("goalIds") goalIds: String,
        @Query("modulesCount") modules: Int = 2
    ): RecentlyViewedFacultiesResponseData

    @GET("api/v2/students/best-coupon")
    suspend fun getBestCoupon(
        @Query("goalId") goalId: String,
        @Query("productType") productType: String
    ): DraveToResponse

    /**
     * onlyDemo and modulesCount have no defaults and must be given on each call.
     */
    @GET("/api/v2/classes/toast")
    suspend fun getClassesToast(
        @Query("goalIds") goalIds: String,
        @Query("sortBy") sortBy: String,
        @Query("onlyDemo") onlyDemo: Boolean,
        @Query("modulesCount") modulesCount: Int
    ): MyClassesResponse

    /**
     * Retrofit's converter serializes the PostLeadBody as the request body and parses the reply as
     * Enroll.
     */
    @POST("api/v1/leads")
    suspend fun postLeadForGoal(
        @Body enrollData: PostLeadBody
    ): Enroll

    @GET("api/v2/student-coupons/renewal")
    suspend fun getRenewalCoupon(
        @Query("goalId") goalId: String
    ): StudentCoupon

    @GET("api/v1/goals/{goalId}")
    suspend fun getGoalPageData(
        @Path("goalId") goalId: String,
        @Query("__projection") projection: String = "",
        @Query("sendPdfLang") sendPdfLang: Boolean = false
    ): GoalResponse

    @GET("api/v1/goals/purchase-state")
    suspend fun getGoalPurchaseState(
        @Query("goalId") goalId: String
    ): GoalPurchaseStateResponse

    @GET("/api/v1/goals/{goalId}/tag-stats")
    suspend fun getGoalTagStats(
        @Path("goalId") goalId: String,
        @Query("__projection") projection: String
    ): GoalTagStatsResponse

    /**
     * Every parameter except type has a default: no category ids, allTags false, and a projection
     * built by TagsQuery.query() on each call.
     */
    @GET("api/v2/goal-tags")
    suspend fun getGoalCategoryFilters(
        @Query("type") type: String,
        @Query("categoryIds") categoryIds: String = "",
        @Query("allTags") allTags: Boolean = false,
        @Query("__projection") projection: String = TagsQuery.query()
    ): GoalCategoryTagsResponse

    /**
     * This is the third method on dashboard-info. Here client defaults to "tbapp" and a goalId is
     * added to the query.
     */
    @GET("api/v1/dashboard-info")
    suspend fun getPageComponentSequenceWithGoalId(
        @Query("type") type: String,
        @Query("client") client: String = "tbapp",
        @Query("goalId") goalId: String = ""
    ): ComponentSequenceResponse

    /**
     * All requested ids travel in the single ids value, and the result comes wrapped in
     * BaseResponse.
     */
    @GET("api/v1/goals")
    suspend fun getChildGoals(
        @Query("ids") ids: String,
        @Query("__projection") projection: String = ""
    ): BaseResponse<ChildGoalResponseData>

    @GET("api/v2/study-tab/subjects/{subjectId}/chapters")
    suspend fun getSubjectChapters(
        @Path("subjectId") subjectId: String,
        @Query("__projection") projection: String
    ): BaseResponse<ContinueChapterResponse>

    /**
     * skip and limit have no defaults, so every caller chooses its own page of faculty.
     */
    @GET("api/v1/goals/{goalId}/faculty")
    suspend fun getGoalFaculty(
        @Path("goalId") goalId: String,
        @Query("type") type: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("__projection") projection: String = ""
    ): GoalFacultyResponse

    /**
     * Sends the answers as the request body list, and nothing is parsed from the reply.
     */
    @POST("api/v1/feedback/goal")
    suspend fun postFeedbackForm(
        @Query("goalId") goalId: String,
        @Body body: ArrayList<PostFeedbackFormBody>
    )
}
