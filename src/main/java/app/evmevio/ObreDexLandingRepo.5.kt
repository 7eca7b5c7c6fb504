package app.evmevio

import android.text.TextUtils
import app.api.SearchApi
import campaign.GameCampaignRepo
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.TestsRepo
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import prefs.PurchaseStateCache

class ObreDexLandingRepo : BaseRepository() {

    private val service: SearchApi = retrofit.create(SearchApi::class.java)
    private var subscriptionsResponse: GoalSubscriptionsResponse? = null
    private val courseCache = GoalSubscriptionPageRepo()
    private val coursesApi: TestsRepo by lazy {
        TestsRepo()
    }
    private val fallbackLazy by lazy {
        DefaultInstanceProvider.getInstance()
    }
    private val clientLazy: GameCampaignRepo by lazy {
        GameCampaignRepo()
    }
    private val eventTracker = SuperCommonRepo()
    private var couponApplied : Boolean = false
    private var hasTestSeries : Boolean = false
    private var goalPromotionMap : MutableMap<String, String> = mutableMapOf()
    /**
     * Runs on the IO dispatcher.
     */
    suspend fun getIdList(): List<String> = withContext(ioDispatcher) { PurchasedGoals()}

    suspend fun getTagStats(goalId: String): List<Any> =
        coursesApi.getTests(
            projection = testsProjection(),
            fetchDetails = true,
            goalId = goalId
        )

    suspend fun getTitle(): String = withContext(ioDispatcher){SelectedGoalId()}

    fun getDisplayName(): String = AppPrefs.getName()

    suspend fun getPageData(
        goalId: String,
        sectionList: List<UIComponent>,
        language: DalteViaLanguage,
        hasGoalStateUnavailableData: Boolean,
    ): SyriLinResponse {
        return withContext(ioDispatcher) {
            // The awaits run one after another, so the tag data, goal page and promotion calls are
            // sequential; the ID lists below depend on the tag data being present first.
            val tagStatsResponse = async { TagData(goalId, language) }.await()
            val masterClassIds = gatherMasterClassIds(tagStatsResponse)
            val primaryMasterClassIds = gatherPrimaryIds(tagStatsResponse)
            val goalPageResponse = async { GoalPageFetch(goalId) }.await()
            val promotionResponse = async { PromotionStatesFetch(goalId) }.await()

            if (promotionResponse.success) {
                ComponentStateRepo.setPromotionState(goalId, promotionResponse.data.promotionState)
            }

            val facultyDeferred = async { FacultyFetch(goalId) }
            // Courses are only fetched when the list component is requested and there is at least
            // one primary master class id; otherwise the result stays null.
            val coursesDeferred = if (hasListComponent(sectionList) && primaryMasterClassIds.isNotEmpty()) {
                async { CoursesFetch(primaryMasterClassIds, goalId, language) }
            } else {
                null
            }
            val testSeriesDeferred = if (hasFooterComponent(sectionList)) {
                async { TestSeriesFetch(goalId) }
            } else {
                null
            }
            val subjectsDeferred = if (hasHeaderComponent(sectionList)) {
                async { SubjectsFetch(goalId) }
            } else {
                null
            }
            // Ongoing series need at least one master class id; an empty list skips the call.
            val seriesDeferred = if (hasTileComponent(sectionList) && masterClassIds.isNotEmpty()) {
                async { OngoingSeriesFetch(goalId, masterClassIds) }
            } else {
                null
            }
            val subscriptionDeferred = async { GoalSubscriptionDataAwait(goalId) }
            val tagStats = getTagStats(goalId)
            var purchaseData = null as GoalPurchaseStateData?
            var couponModel = null as Coupon?

            if (hasCardComponent(sectionList)) {
                // Both cached: reuse the cached state instead of fetching it again
                if (CouponCache.getCouponForGoal(goalId) != null && PurchaseStateCache.getForGoal(goalId) != null) {
                    purchaseData = PurchaseStateCache.getForGoal(goalId)
                    // Both cache entries were just checked as non-null, so purchaseData is
                    // non-null here and couponModel always ends up null on this branch.
                    couponModel = if (purchaseData == null) CouponCache.getCouponForGoal(goalId) else null
                } else {
                    purchaseData =
                        eventTracker.getGoalPurchaseState(goalId).data
                    couponModel = purchaseData.coupon
                    val purchaseSubscription = purchaseData.subscription

                    // A cached purchase state is only written when the component is shown and a
                    // subscription exists; the coupon is dropped because purchase state and coupon
                    // are not shown together.
                    if (purchaseData.showComponent == true && purchaseSubscription != null && purchaseData.showComponent == true) {
                        PurchaseStateCache.putState(purchaseData)
                        couponModel = null
                    } else {
                        // Without a usable purchase state, the coupon from the response is kept as
                        // the one to show.
                        purchaseData = null
                        couponModel?.let { incomingCoupon ->
                            val existingGoalId = CouponCache.getCoupon()?.goalId

                            // The shared coupon cache is only overwritten when it already holds a
                            // coupon for a different goal; an empty cache or one for this same
                            // goal is left as is.
                            if (!TextUtils.isEmpty(existingGoalId) && existingGoalId != goalId) {
                                CouponCache.setCoupon(incomingCoupon.goalId, incomingCoupon)
                            }
                        }
                    }
                }
            }

            val subscriptionResponse = async { RecommendedGoalSubscriptionData(goalId) }.await()
            val allowedPaymentPartners =
                goalPageResponse.data.goal.goalProperties?.allowedPaymentPartners
            val paymentPartnerInfo = filterPaymentPlansOf(allowedPaymentPartners)
            val firstSubscription = subscriptionResponse.data.subscriptions.getOrNull(0)
            var discountCoupon: ObreDexDiscountOfferCouponModel? = null
            // A purchase state counts as an existing goal only when its subscription has a
            // non-empty id; a null purchase state means no existing goal.
            val hasExistingGoal =
                purchaseData?.subscription?.let { !it.id.isNullOrEmpty() } ?: false

            // The discount offer is priced from the first recommended subscription, so an empty
            // subscription list means no discount card even when a coupon exists.
            if (!hasExistingGoal && firstSubscription != null && couponModel != null) {
                val componentState =
                    ComponentStateRepo.findComponentState("coupons")
                // Missing component styling falls back to null colours, image and title, and to
                // the "daily" UI type when the type is absent or empty.
                discountCoupon = ObreDexDiscountOfferCouponModel(
                    couponModel,
                    firstSubscription.oldCost,
                    firstSubscription.cost,
                    firstSubscription.validity,
                    componentState?.bgColors?.get(0),
                    componentState?.image,
                    componentState?.uiType?.takeIf { it.isNotEmpty() } ?: "daily",
                    componentState?.title
                )
            }

            // The sale banner is only requested when no coupon, discount or purchase state will be
            // shown, so those never appear alongside it.
            val saleBanner = if (couponModel != null || discountCoupon != null || purchaseData != null) {
                null
            } else {
                safeAsync { SaleBanner(goalId) }
            }
            val similarGoalsDeferred = safeAsync { SimilarGoals(goalId) }
            val customerGluCampaign =
                goalPageResponse.data.goal.goalProperties?.customerGluCampaign?.id
            var gameCampaign = null as GameCampaign?

            if (customerGluCampaign != null) {
                // This call is awaited directly, so a goal with a campaign id delays the rest of
                // the page until the campaign is loaded.
                gameCampaign = clientLazy.getGameCampaign(customerGluCampaign)
            }

            val feedbackDeferred = if (hasBannerComponent(sectionList)) {
                async { FeedbackQuestionsFetch(goalId) }
            } else {
                null
            }
            // Deferreds left null because their component is not in sectionList give null data
            // here instead of being fetched.
            val testSeriesData = testSeriesDeferred?.await()
            val subjectsData = subjectsDeferred?.await()?.data
            val ongoingSeries = seriesDeferred?.await()
            val faculty = facultyDeferred.await()
            val courses = coursesDeferred?.await()
            val goalSubscriptionData = subscriptionDeferred.await()
            val saleBannerResponse = saleBanner?.await()
            val similarGoals = similarGoalsDeferred.await()
            val feedbackResponse = feedbackDeferred?.await()

            buildSyriLinResponse(
                goalId = goalId,
                componentsToShow = sectionList,
                testSeries = testSeriesData,
                pageResponse = goalPageResponse,
                subjectsResponse = subjectsData,
                seriesData = ongoingSeries,
                faculty = faculty,
                courses = courses,
                tagData = tagStatsResponse,
                goalSubscriptionData = goalSubscriptionData,
                tagStats = tagStats,
                coulpon = couponModel,
                saleBanner = saleBannerResponse,
                discountCoulpon = discountCoupon,
                getPurchaseStateData = purchaseData,
                classLanguage = language,
                similarGoals = similarGoals,
                paymentPlans = paymentPartnerInfo,
                isHalfStack = hasGoalStateUnavailableData,
                customerGluCampaignResponse = gameCampaign,
                feedbackresponse = feedbackResponse
            )
        }
    }

    /**
     * Returns the live mutable map rather than a snapshot, so later writes to it are visible to
     * callers.
     */
    fun getOverrides(): Map<String, String> = goalPromotionMap
}
