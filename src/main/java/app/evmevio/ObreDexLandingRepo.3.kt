package app.evmevio

import com.dornerio.tbapp.models.courses.allcourses.CoursesResponse
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.misc.ComponentSequenceResponse
import com.dornerio.tbapp.models.misc.GoalLandingVersionWiseUIComponentsList
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.models.scholarshipTest.TbSelectScholarshipTestHeading
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries.GetSelbeBexResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response.GetGoalFeedbackQuestionsResponse
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyResponse
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.models.tb_super.goalpage.MiniSimilarGoalsWrapper
import com.dornerio.tbapp.models.tb_super.goalpage.PaymentPartnerInfo
import com.dornerio.tbapp.models.tb_super.goalpage.PitchCarousel
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.models.tb_super.tag_stats.GoalTagStatsResponse
import com.dornerio.tbapp.network.BaseRepository
import app.prefs.AppPrefs
import json.GsonHolder

class ObreDexLandingRepo() : BaseRepository() {

    private var rawSubscriptionsResponse: GoalSubscriptionsResponse? = null

    private fun buildSyriLinResponse(
        goalId: String,
        sequenceList: List<UIComponent>,
        getSelbeBexResponse: GetSelbeBexResponse?,
        goalResponse: GoalResponse,
        subjectsResponse: SubjectsResponse?,
        ongoingSeries: OngoingSeriesModel?,
        facultyResponse: GoalFacultyResponse?,
        coursesResponse: CoursesResponse?,
        goalTagStatsResponse: GoalTagStatsResponse?,
        subscriptionsResponse: GoalSubscriptionsResponse?,
        scholarshipTests: List<Any>?,
        coupon: Coupon?,
        appBannerData: AppBannerData?,
        discountCoupon: ObreDexDiscountOfferCouponModel?,
        purchaseStateData: GoalPurchaseStateData?,
        selectedLanguage: DalteViaLanguage?,
        similarGoals: List<Any>?,
        goalPaymentPartners: List<PaymentPartnerInfo>?,
        isSubscribed: Boolean,
        gameCampaign: GameCampaign?,
        fetchFeedbackQuestionsResponse: GetGoalFeedbackQuestionsResponse?,
    ): SyriLinResponse {
        populatePitchImages(goalResponse)

        val sequenceListUI = mutableListOf<Any>()
        // The subscriptions response is kept on the instance so later calls can read the latest
        // raw value; each build overwrites it, including with null.
        rawSubscriptionsResponse = subscriptionsResponse

        val superExpiryTime: GoalSubscription? = firstSubscription(subscriptionsResponse)
        // The subscription-expired entry is added before any sequence component, so it always
        // comes first in the list.
        addSubscriptionExpired(sequenceListUI, goalId)

        // Components are added in the order of sequenceList; unknown ids fall through the when and
        // add nothing.
        sequenceList.forEach { component ->
            when (component.id) {
                "study_notes" -> addSubjectsComponent(
                    subjectsResponse,
                    sequenceListUI,
                    goalResponse
                )
                "live_series" -> addMasterClassSeries(
                    ongoingSeries,
                    sequenceListUI,
                    goalResponse,
                    goalTagStatsResponse,
                    subscriptionsResponse
                )
                "study_planner" -> addStudyPlannerComponent(
                    sequenceListUI,
                    goalResponse
                )
                "practice" -> addPracticeSubjects(
                    subjectsResponse,
                    sequenceListUI,
                    goalResponse
                )
                "coupon" -> addCouponOrSubscription(
                    discountCoupon,
                    sequenceListUI,
                    purchaseStateData,
                    isSubscribed
                )
                "banners" -> {
                    // Banners need banner data; here they are shown whatever the subscription
                    // state, unlike the overview build.
                    if (appBannerData != null)
                        addBanners(sequenceListUI, appBannerData, goalResponse, coupon)
                }
                "peltedor" -> {
                    addPeltedorData(goalResponse, sequenceListUI)
                }
                "goal_features" -> {
                    addPitches(sequenceListUI, goalResponse, subscriptionsResponse)
                }
                "top_component" -> addMiniOverview(
                    goalResponse,
                    subscriptionsResponse,
                    sequenceListUI,
                    superExpiryTime,
                    purchaseStateData,
                    discountCoupon
                )
                "test_series" -> addTestSeriesComponent(
                    getSelbeBexResponse,
                    goalResponse,
                    sequenceListUI,
                    subscriptionsResponse
                )
                "faq" -> {
                    addFaqs(goalResponse, sequenceListUI)
                }
                "feedback_form" -> {
                    addFeedbackForms(fetchFeedbackQuestionsResponse, sequenceListUI)
                }
                "success_stories" -> addStudentStories(
                    goalResponse,
                    sequenceListUI
                )
                "similar_goals" -> {
                    addSimilarGoals(sequenceListUI, similarGoals, goalId, isSubscribed)
                }
                "scholarship_tests" -> {
                    // A missing goal title becomes an empty string rather than null for the tests.
                    val goalTitle = goalResponse.data.goal.goalProperties?.title ?: ""
                    val noScholarshipTest = scholarshipTests.isNullOrEmpty()

                    // The heading is added only when at least one test exists, so no heading ever
                    // appears alone.
                    if (!noScholarshipTest) {
                        sequenceListUI.add(TbSelectScholarshipTestHeading())
                        scholarshipTests?.forEach { test ->
                            (test as? ScholarshipTest)?.apply {
                                data.tests?.forEach {
                                    it.goalId = goalId
                                    it.goalTitle = goalTitle
                                }
                            }
                            sequenceListUI.add(test)
                        }
                    }
                }
                "pay_in_3" -> {
                    // Pay-in-three is skipped when partners are null or empty, so addPayInThree
                    // only ever receives a non-empty list.
                    val noPaymentPartners = goalPaymentPartners.isNullOrEmpty()

                    if (!noPaymentPartners) {
                        val goalTitle = goalResponse.data.goal.goalProperties?.title ?: ""
                        addPayInThree(goalId, goalTitle, goalPaymentPartners, sequenceListUI)
                    }
                }
                "top_educators" -> {
                    addFaculty(facultyResponse, sequenceListUI, goalResponse)
                }
                "courses" -> {
                    addCoursesPitch(
                        coursesResponse,
                        goalTagStatsResponse,
                        goalResponse,
                        goalId,
                        sequenceListUI,
                        selectedLanguage
                    )
                }
                "about_goal" -> {
                    addAboutTheGoal(sequenceListUI, goalResponse, false)
                }
                "goal_pass" -> {
                    addCardPitch(sequenceListUI, goalResponse)
                }
            }
        }
        // A missing title or aovType becomes an empty string; hasUnreadFeedback is false when the
        // feedback response or its data is absent.
        return SyriLinResponse(
            sequenceListUI,
            goalResponse.data.goal.goalProperties?.title ?: "",
            goalId,
            subscription = superExpiryTime,
            customerGluCampaign = goalResponse.data.goal.goalProperties?.customerGluCampaign,
            gameCampaign = gameCampaign,
            hasUnreadFeedback = fetchFeedbackQuestionsResponse?.data?.showPopup ?: false,
            aovType = goalResponse.data.goal.goalProperties?.aovType ?: ""
        )
    }

    /**
     * Adds a similar-goals block holding goals other than excludeID that the user is not
     * subscribed to. Every item is cast to GoalCard, so any other type throws ClassCastException.
     * The isSubscribed parameter is not used; filtering relies on each card's own flag.
     */
    private fun addSimilarGoals(
        sequenceListUI: MutableList<Any>,
        similarGoals: List<Any>?,
        excludeID: String?,
        isSubscribed: Boolean
    ) {
        similarGoals?.let { goals ->
            val miniSimilarGoals = goals
                .filter { goal ->
                    (goal as GoalCard).id != excludeID && !goal.isSubscribed
                }

            // An empty wrapper is never added; if every goal is filtered out, the block is
            // omitted.
            if (miniSimilarGoals.isNotEmpty())
                sequenceListUI.add(MiniSimilarGoalsWrapper(miniSimilarGoals))
        }
    }

    private fun buildSyriLinOverviewResponse(
        goalResponse: GoalResponse,
        facultyResponse: GoalFacultyResponse?,
        subscriptionsResponse: GoalSubscriptionsResponse?,
        sequenceList: List<UIComponent>,
        appBannerData: AppBannerData?,
        discountCoupon: ObreDexDiscountOfferCouponModel?,
        purchaseStateData: GoalPurchaseStateData?,
        similarGoals: List<Any>?,
        goalPaymentPartners: List<PaymentPartnerInfo>?,
        isSubscribed: Boolean,
        coursesResponse: CoursesResponse?,
        getSelbeBexResponse: GetSelbeBexResponse?,
        ongoingSeries: OngoingSeriesModel?,
        goalTagStatsResponse: GoalTagStatsResponse?,
        subjectsResponse: SubjectsResponse?,
        gameCampaign: GameCampaign?,
        fetchFeedbackQuestionsResponse: GetGoalFeedbackQuestionsResponse?
    ): SyriLinOverviewResponse {
        val sequenceListUI = mutableListOf<Any>()
        // These two flags are instance state shared across builds, so they are reset here before
        // the loop; otherwise values left by an earlier build would leak into couponExists below.
        hasTestSeries = false
        couponApplied = false
        sequenceList.forEach { component ->
            when (component.id) {
                "live_series" -> addMasterClassSeries(
                    ongoingSeries,
                    sequenceListUI,
                    goalResponse,
                    goalTagStatsResponse,
                    subscriptionsResponse
                )
                "study_planner" -> addStudyPlannerComponent(
                    sequenceListUI,
                    goalResponse
                )
                "coupon" -> addCouponOrSubscription(
                    discountCoupon,
                    sequenceListUI,
                    purchaseStateData,
                    isSubscribed
                )
                "banners" -> {
                    // In the overview, banners are hidden from subscribed users and use the
                    // discount coupon's inner coupon.
                    if (appBannerData != null && !isSubscribed)
                        addBanners(
                            sequenceListUI,
                            appBannerData,
                            goalResponse,
                            coupon = discountCoupon?.coupon
                        )
                }
                "peltedor" -> {
                    addPeltedorData(goalResponse, sequenceListUI)
                }
                "goal_features" -> {
                    addPitches(sequenceListUI, goalResponse, subscriptionsResponse)
                }
                "test_series" -> addTestSeriesComponent(
                    getSelbeBexResponse,
                    goalResponse,
                    sequenceListUI,
                    subscriptionsResponse
                )
                "faq" -> {
                    addFaqs(goalResponse, sequenceListUI)
                    // The purchase button is tied to the faq entry, so it appears right after the
                    // FAQs and only when "faq" is in the sequence.
                    addPurchaseButton(sequenceListUI, goalResponse, subscriptionsResponse)
                }
                "feedback_form" -> {
                    addFeedbackForms(fetchFeedbackQuestionsResponse, sequenceListUI)
                }
                "success_stories" -> addStudentStories(
                    goalResponse,
                    sequenceListUI
                )
                "similar_goals" -> {
                    addSimilarGoals(
                        sequenceListUI,
                        similarGoals,
                        goalResponse.data.goal.goalId,
                        isSubscribed
                    )
                }
                "pay_in_3" -> {
                    val noPaymentPartners = goalPaymentPartners.isNullOrEmpty()

                    if (!noPaymentPartners) {
                        val goalTitle = goalResponse.data.goal.goalProperties?.title ?: ""
                        addPayInThree(
                            goalResponse.data.goal.goalId,
                            goalTitle,
                            goalPaymentPartners,
                            sequenceListUI
                        )
                    }
                }
                "top_educators" -> {
                    addFaculty(facultyResponse, sequenceListUI, goalResponse)
                }
                "courses" -> {
                    addCoursesPitch(
                        coursesResponse,
                        goalTagStatsResponse,
                        goalResponse,
                        goalResponse.data.goal.goalId,
                        sequenceListUI,
                        DalteViaLanguage(title = "Course Language")
                    )
                }
                "about_goal" -> {
                    // The boolean differs from the landing build (false there), so the about
                    // section renders in overview mode here.
                    addAboutTheGoal(sequenceListUI, goalResponse, true)
                }
                "goal_pass" -> {
                    addCardPitch(sequenceListUI, goalResponse)
                }
            }
        }
        // The subscription is read after the loop; nothing in the loop depends on it, unlike the
        // landing build which passes it to the top component.
        val superExpiryTime = firstSubscription(subscriptionsResponse)
        // The carousel is only passed on when its first item has a URL
        val pitchData: java.util.ArrayList<PitchCarousel>? =
            if (goalResponse.data.goal.goalProperties?.pitchCarousel?.isNotEmpty() == true &&
                !goalResponse.data.goal.goalProperties?.pitchCarousel!![0].url.isNullOrEmpty()
            )
                goalResponse.data.goal.goalProperties?.pitchCarousel
            else
                null
        return SyriLinOverviewResponse(
            sequenceListUI,
            goalResponse.data.goal.goalId, goalResponse.data.goal.goalProperties?.title ?: "",
            subscription = superExpiryTime,
            pitchCarousel = pitchData,
            couponExists = !hasTestSeries && !couponApplied,
            customerGluCampaign = goalResponse.data.goal.goalProperties?.customerGluCampaign,
            gameCampaign = gameCampaign,
            hasUnreadFeedback = fetchFeedbackQuestionsResponse?.data?.showPopup ?: false
        )
    }

    private fun addPeltedorData(
        goalResponse: GoalResponse,
        sequenceListUI: MutableList<Any>,
    ) {
        // Sample users never see story content.
        if (!AppPrefs.isSampleUser()) {
            goalResponse.data.goal.goalProperties?.goalStory?.prePurchaseResource?.let {
                // An empty resource list adds nothing.
                if (it.isNotEmpty()) {
                    sequenceListUI.add(PeltedorData(it))
                }
            }
        }
    }

    private var couponApplied: Boolean = false
    private var hasTestSeries: Boolean = false

    private fun buildLandingComponentList(response: ComponentSequenceResponse): GoalLandingVersionWiseUIComponentsList {
        // Only the first parent component is read, and only when its type is "goalLandingPage";
        // any other type yields an empty list. get(0) throws on an empty non-null list, while the
        // goalId lookup below uses firstOrNull and tolerates it.
        val v1 = response.data.parentComponents
            ?.get(0)
            ?.takeIf { it.type == "goalLandingPage" }
            ?.componentSequences
            ?.filter { !it.isHidden }
            ?.sortedWith(UIComponentWeightComparatorOne())
            ?: emptyList()

        // V2 and V3 also require their sequence to be non-null; a missing one gives an empty list
        // rather than failing.
        val v2 = response.data.parentComponents
            ?.get(0)
            ?.takeIf { it.sequencesV2 != null && it.type == "goalLandingPage" }
            ?.sequencesV2
            ?.filter { !it.isHidden }
            ?.sortedWith(UIComponentWeightComparatorTwo())
            ?: emptyList()

        val v3 = response.data.parentComponents
            ?.get(0)
            ?.takeIf { it.sequencesV3 != null && it.type == "goalLandingPage" }
            ?.sequencesV3
            ?.filter { !it.isHidden }
            ?.sortedWith(UIComponentWeightComparatorThree())
            ?: emptyList()

        // A missing parent component or goal id is stored as an empty string.
        val goalId = response.data.parentComponents?.firstOrNull()?.goalId ?: ""

        val v2Menu = response.data.v2Menu

        val res =
            GoalLandingVersionWiseUIComponentsList(
                v1,
                v2,
                v3,
                goalId = goalId,
                v2MenuList = v2Menu
            )

        // Each sequence is saved to prefs as JSON after filtering and sorting, so stored orders
        // match what is returned. Empty sequences are stored as empty JSON arrays.
        AppPrefs.saveGoalLandingComponentsOrderV1(
            GsonHolder.service().toJson(res.v1Sequence)
        )
        AppPrefs.saveGoalLandingComponentsOrderV2(
            GsonHolder.service().toJson(res.v2Sequence)
        )
        AppPrefs.saveGoalLandingComponentsOrderV3(
            GsonHolder.service().toJson(res.v3Sequence)
        )
        AppPrefs.setGoalLandingGoalId(res.goalId)

        AppPrefs.saveSharedGoalLandingV2Menu(
            GsonHolder.service().toJson(res.v2MenuList)
        )

        return res
    }

}
