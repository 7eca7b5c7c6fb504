package app.evmevio

import app.api.ObreDexLandingAppApi
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.prefs.PurchaseStateCache
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// This file is one excerpt of the syrilin repository class. It holds the overview loader
// and the fields it uses. The members below are declared in other parts of the class:
// fun gatherPrimaryIds(tagStats: GoalTagStatsResponse): ArrayList<String?>
// fun gatherMasterClassIds(tagStats: GoalTagStatsResponse): ArrayList<String?>
// fun getPurchaseHelperOf(): GameCampaignService
// fun getLandingCoursesOf(): SuperCommonRepo
// fun filterPaymentPlansOf(partners: List<Any>?): List<Any>
// fun hasBannerComponent(components: List<UIComponent>): Boolean
// fun hasListComponent(components: List<UIComponent>): Boolean
// fun hasTileComponent(components: List<UIComponent>): Boolean
// fun hasHeaderComponent(components: List<UIComponent>): Boolean
// fun hasFooterComponent(components: List<UIComponent>): Boolean
// fun buildOverviewResponse(
//     goalResponse: GoalResponse,
//     facultyResponse: GoalFacultyResponse,
//     subscriptionsResponse: GoalSubscriptionsResponse,
//     components: List<UIComponent>,
//     appBanner: AppBannerData?,
//     discountOffer: ObreDexDiscountOfferCouponModel?,
//     purchaseState: GoalPurchaseStateData?,
//     similarGoals: List<Any>,
//     paymentPlans: List<Any>?,
//     hasTestSeries: Boolean,
//     coursesResponse: CoursesResponse?,
//     testSeriesResponse: GetSelbeBexResponse?,
//     ongoingSeries: OngoingSeriesModel?,
//     tagStats: GoalTagStatsResponse,
//     subjectsResponse: SubjectsResponse?,
//     gameCampaign: GameCampaign?,
//     feedback: GetGoalFeedbackQuestionsResponse?
// ): SyriLinOverviewResponse

class ObreDexLandingRepo :
    BaseRepository() {
    private var subscriptionsResponse: GoalSubscriptionsResponse? = null
    private var couponApplied = false
    private var hasTestSeries = false
    private val courseCache = GoalSubscriptionPageRepo()
    private val resourcesRepoProvider by lazy {
        ResourcesRepoProvider
    }
    private val defaultInstanceProvider by lazy {
        DefaultInstanceProvider
    }
    private val superCommonRepo = SuperCommonRepo()
    private var goalPromotionMap: MutableMap<String, String> = mutableMapOf()
    private val obreDexLandingApi = retrofit.create(ObreDexLandingAppApi::class.java)
    private val stateFactory by lazy {
        StateFactory
    }

    suspend fun getSyriLinOverViewData(
        goalId: String,
        components: List<UIComponent>,
        showLimitedTestBatches: Boolean,
    ): SyriLinOverviewResponse? {
        return withContext(ioDispatcher) {
            // The goal page and tag stats are each awaited right after starting, so they run one
            // after the other; tag stats must finish before the id lists below can be built.
            val goalResponseAsync = async { goalPageFetch(goalId) }
            val goalResponse = goalResponseAsync.await()

            val tagStatsAsync = async { goalTagStatsFetch(goalId) }
            val goalTagStats = tagStatsAsync.await()

            val publishIds: ArrayList<String?> = gatherMasterClassIds(goalTagStats)
            val primaryIds: ArrayList<String?> = gatherPrimaryIds(goalTagStats)

            // Faculty and subscriptions start here but are awaited only just before the response
            // is built, so they overlap with the promotion, recommendation and purchase-state
            // work.
            val facultyResponseAsync = async { goalFacultyFetch(goalId) }
            val subscriptionsResponseAsync = async { goalSubscriptionsFetch(goalId) }
            val goalPromotionResponseAsync = async { goalPromotionStatesFetch(goalId) }
            val goalPromotionResponse = goalPromotionResponseAsync.await()
            // Promotion state is stored only on a successful response; a failed one leaves any
            // earlier stored state for this goal unchanged.
            if (goalPromotionResponse.success) {
                ComponentStateRepo.setPromotionState(
                    goalId,
                    goalPromotionResponse.data.promotionState
                )
            }
            val recommendedSubscriptionsResponseRemote =
                async { recommendedGoalSubscriptionsFetch(goalId) }

            val recommendedSubscriptionsResponse =
                recommendedSubscriptionsResponseRemote.await()

            // get coupon
            var coupon: Coupon? = null
            var purchaseState: GoalPurchaseStateData? = null
            // Both caches must hold an entry for the goal; otherwise the purchase state is fetched
            // from the network and the caches are refilled.
            if (CouponCache.getCouponForGoal(goalId) != null && PurchaseStateCache.getPurchaseState(
                    goalId
                ) != null
            ) {
                purchaseState = PurchaseStateCache.getPurchaseState(goalId)
                // purchaseState was just checked non-null in the condition, so this branch leaves
                // coupon null whenever the cache still returns the same value.
                if (purchaseState == null)
                    coupon = CouponCache.getCouponForGoal(goalId)
            } else {
                val purchaseStateResponse = getLandingCoursesOf().getGoalPurchaseState(
                    goalId = goalId
                )
                purchaseState = purchaseStateResponse.data
                coupon = purchaseState.coupon
                val subscription: GoalSubscription? = purchaseState.subscription
                // Only a visible component with a subscription is cached as purchase state; in
                // that case the coupon is dropped so the discount offer and sale banner rely on
                // the purchase state alone.
                if (purchaseState.showComponent == true && subscription != null && purchaseState.showComponent == true) {
                    PurchaseStateCache.setPurchaseState(purchaseState)
                    coupon = null
                } else {
                    if (coupon != null) {
                        CouponCache.setCoupon(coupon.goalId, coupon)
                    } else coupon = null
                    // When the purchase state is not shown, any coupon is cached by its own goalId
                    // and the purchase state is cleared, which lets the discount offer be built
                    // below.
                    purchaseState = null
                }
            }

            // Only the first recommended subscription feeds the discount offer; an empty list
            // gives null and no offer.
            val gsr = recommendedSubscriptionsResponse.data.subscriptions.getOrNull(0)
            val goalProperties = goalResponse.data.goal.goalProperties
            val allowedPaymentPartners =
                goalProperties?.allowedPaymentPartners

            val finalPlans = filterPaymentPlansOf(allowedPaymentPartners)

            var discountOffer: ObreDexDiscountOfferCouponModel? = null
            // A discount offer needs a coupon, a first recommended subscription and no
            // subscription id in the purchase state; a null purchase state counts as no
            // subscription.
            if (purchaseState?.subscription?.id.isNullOrEmpty() && gsr != null && coupon != null) {
                val data = ComponentStateRepo.findComponentState("coupons")
                // An empty or missing uiType falls back to "daily"; colors, image and title stay
                // null when no "coupons" component state is stored.
                discountOffer = ObreDexDiscountOfferCouponModel(
                    coupon,
                    gsr.oldCost,
                    gsr.cost,
                    gsr.validity,
                    data?.bgColors?.get(0),
                    data?.image,
                    if (data?.uiType.isNullOrEmpty()) "daily" else data?.uiType!!,
                    data?.title
                )
            }
            //SUPER_COURSES
            val isListComponentVisible = hasListComponent(components)
            // Each section is fetched only when its component is present; super courses and the
            // masterclass section also need a non-empty id list, otherwise null is passed on.
            val superCourses = if (isListComponentVisible && primaryIds.isNotEmpty())
                async { superCourses(primaryIds, goalId)}
            else null
            //TEST_SERIES
            val isFooterComponentVisible = hasFooterComponent(components)
            val testSeries = if (isFooterComponentVisible)
                async { testSeries2(goalId)}
            else null
            //SUBJECTS2
            val isHeaderComponentVisible = hasHeaderComponent(components)
            val subjects2 = if (isHeaderComponentVisible)
                async { subjects(goalId)}
            else null
            //SUPER_MASTERCLASS
            val isTileComponentVisible = hasTileComponent(components)
            val ongoingMC = if (isTileComponentVisible && publishIds.isNotEmpty())
                async { ongoingSeries(goalId, publishIds )}
            else null

            //SaleBanner
            val saleBanner = if(coupon == null && discountOffer == null && purchaseState == null) {
                // safeAsync is used here and for similar goals, unlike the plain async calls for
                // the other sections.
                safeAsync { saleBannerFetch(goalId) }
            }
            else null
            //SIMILAR_GOALS
            val similarGoals = safeAsync { similarGoalsFetch(goalId) }
            // The game campaign is requested only when the goal has a campaign id, and it is
            // fetched inline rather than in parallel.
            val gameCampaign = goalResponse.data.goal.goalProperties?.customerGluCampaign?.id?.let {
                getPurchaseHelperOf().getGameCampaign(it)
            }
            val isBannerComponentVisible = hasBannerComponent(components)
            //FEEDBACK_FORM
            val feedbackQuestions = if(isBannerComponentVisible)
                async { goalFeedbackQuestionsFetch(goalId)}
            else null

            // All deferred results are awaited here, so the slowest fetch sets the total time of
            // this call.
            val facultyResponse = facultyResponseAsync.await()
            val subscriptionsResponse = subscriptionsResponseAsync.await()

            buildOverviewResponse(
                goalResponse,
                facultyResponse,
                subscriptionsResponse,
                components,
                saleBanner?.await(),
                discountOffer,
                purchaseState,
                similarGoals.await(),
                finalPlans,
                showLimitedTestBatches,
                superCourses?.await(),
                testSeries?.await(),
                ongoingMC?.await(),
                goalTagStats,
                subjects2?.await()?.data,
                gameCampaign,
                feedbackQuestions?.await()
            )
        }
    }
}
