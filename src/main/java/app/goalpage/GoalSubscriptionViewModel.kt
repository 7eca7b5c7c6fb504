package app.goalpage

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.GoalPitchCarouselEventAttrs
import app.coupon.dynamic.CouponActionListener
import app.evmevio.GoalSubscriptionPageRepo
import app.ui3.Event
import app.ui3.Event2
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.models.tb_super.faculty.GoalFaculty
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The subscription plans of one goal, for the goal subscription page, the pass bottom sheets and
 * the all-payments screen: loads the plans (only subIds when given, cheapest first when sorted),
 * keeps the selected plan, and applies a coupon to the plans it covers.
 */
class GoalSubscriptionViewModel(
    val goalId: String,
    private val subIds: String? = null,
) : ViewModel(), CouponActionListener {

    /** The pass bottom sheets' form: the screen that opened the sheet, and the plan order. */
    constructor(goalId: String, sourceTag: String, sortOrder: SortOrder) : this(goalId) {
        this.sourceTag = sourceTag
        this.sortOrder = sortOrder
    }

    enum class SortOrder { Sorted, Unsorted }

    private val repo = GoalSubscriptionPageRepo()
    private var sourceTag: String = ""
    private var sortOrder: SortOrder = SortOrder.Unsorted
    private var currentGoalId: String = goalId

    /** The loaded plans, with any applied coupon's prices. */
    var goalSubscriptions: List<GoalSubscription> = emptyList()
        private set
    val subscriptions: List<GoalSubscription> get() = goalSubscriptions
    @get:JvmName("subscriptions2List")
    val subscriptions2: List<GoalSubscription> get() = goalSubscriptions

    /** The plan that is selected; empty until the plans are loaded. */
    @set:JvmName("putSelectedSubscriptionId")
    @get:JvmName("selectedSubscriptionIdValue")
    var selectedSubscriptionId: String = ""
        private set

    /** The coupon code that is applied, or null. */
    var appliedCouponCode: String? = null
        private set

    /** Discount type and value of the last applied coupon, until a dialog has shown it. */
    var discountInfo: Pair<String?, Long?>? = null

    /** True once a user has won the goal's campaign reward on the selected plan. */
    var rewardWon: Boolean = false
        private set

    private var goal: Goal? = null
    private var faculties: List<GoalFaculty> = emptyList()
    private var dynamicCoupons: DraveToResponse? = null
    private var backPopupShown = false

    val screenEvents: MutableLiveData<Event2<ScreenEvent>> by lazy(ResultLiveDataFactory)
    val eventFlow: LiveData<Event2<ScreenEvent>> get() = screenEvents

    /** The id of the plan a coupon was applied to; "-1" when none. */
    val selectedSubscriptionLiveData = MutableLiveData<String>()

    /** The selected plan's id, posted on every selection. */
    val subscriptionIdLiveData = MutableLiveData<String?>()

    /** True once the plans have loaded. */
    val subscriptionsLoaded: MutableLiveData<Boolean> by lazy(BooleanLiveDataFactory)

    /** The offer details a plan's "know more" shows. */
    val plansKnowMore = MutableLiveData<PlansKnowMoreDTO?>()

    /** A true event opens the coupon sheet. */
    val dialogEvent = MutableLiveData<Event<Boolean>>()

    private val subscriptionsResult: MutableLiveData<RequestResult<Any>> by lazy(RequestResultLiveDataFactory)
    private val backPopupState = MutableLiveData(false)
    private val loading = MutableLiveData(false)
    private val analyticsEvent = MutableLiveData<Event<GoalPitchCarouselEventAttrs>>()

    fun setGoalId(goalId: String) {
        currentGoalId = goalId
    }

    fun getGoal(): Goal? = goal

    fun getFaculties2(): List<GoalFaculty> = faculties

    fun getSubscriptions2(): List<GoalSubscription> = goalSubscriptions

    fun getSubscription(id: String): GoalSubscription? = goalSubscriptions.firstOrNull { it.id == id }

    fun getSelectedSubscriptionId(): String = selectedSubscriptionId

    fun setSelectedSubscriptionId(id: String) {
        selectedSubscriptionId = id
        subscriptionIdLiveData.value = id
    }

    fun getSubscriptionsResult(): LiveData<RequestResult<Any>> = subscriptionsResult

    fun getPurchaseSubscriptionId(): LiveData<String> = selectedSubscriptionLiveData

    fun getOpenCouponSheet(): LiveData<Event<Boolean>> = dialogEvent

    fun getAnalyticsEvent(): LiveData<Event<GoalPitchCarouselEventAttrs>> = analyticsEvent

    fun getCouponProcessState(): LiveData<Boolean> = backPopupState

    fun getAppliedCouponInfo(): Pair<String?, Long?>? = discountInfo

    fun setAppliedCouponInfo(info: Pair<String?, Long?>?) {
        discountInfo = info
    }

    fun getProductIds(): String = joinSubscriptionIds()

    fun getProductNames(): String = goalSubscriptions.joinToString(",", transform = SubscriptionTitleMapper)

    /** The ids of the loaded plans, comma-separated. */
    fun joinSubscriptionIds(): String = goalSubscriptions.joinToString(",", transform = SubscriptionIdMapper)

    fun isSubscriptionFree(id: String): Boolean = getSubscription(id)?.cost == 0

    /** The whole price is shown when no plan has a coupon price below its old cost. */
    fun showEntirePrice(): Boolean = goalSubscriptions.none { it.couponApplied }

    fun shouldHideHeaderBackground(): Boolean = goal?.goalProperties == null

    fun isBackPopupShown(): Boolean = backPopupShown

    fun setShowBackPopup(show: Boolean) {
        if (show) backPopupShown = true
        backPopupState.value = show
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun triggerDialog() {
        dialogEvent.value = Event(true)
    }

    fun postAttributes(attributes: GoalPitchCarouselEventAttrs) {
        analyticsEvent.value = Event(attributes)
    }

    fun onDynamicCouponsLoaded(response: DraveToResponse) {
        dynamicCoupons = response
    }

    /** Loads the plans of the goal this view model was made for. */
    fun fetchGoalSubscriptions() = loadGoalSubscriptions(currentGoalId, "", "")

    fun fetchSubscriptions() = fetchGoalSubscriptions()

    fun loadSubscriptions() = fetchGoalSubscriptions()

    /**
     * Loads the plans (with payment mode and partners for the deeplink page), the goal and the
     * page's component sequence; the recommended plan, else the first, is selected.
     */
    fun loadGoalSubscriptions(goalId: String, payMode: String, partners: String) {
        currentGoalId = goalId
        subscriptionsResult.value = RequestResult.Loading(null)
        viewModelScope.launch {
            try {
                val response = repo.fillSubscriptionTypes(
                    repo.campaignApi.getGoalSubscriptions(
                        goalId = goalId,
                        pIds = subIds.orEmpty(),
                        payMode = payMode,
                        partnerIds = partners
                    )
                )
                val plans = response.data.subscriptions
                goalSubscriptions = if (sortOrder == SortOrder.Sorted) plans.sortedWith(CostComparator<GoalSubscription>()) else plans
                goal = orDefault(null) { repo.getGoalPage(goalId, null).data.goal }
                faculties = orDefault(emptyList()) { repo.getTopFaculty(goalId).data.faculties }
                val selected = goalSubscriptions.firstOrNull { it.isRecommended } ?: goalSubscriptions.firstOrNull()
                setSelectedSubscriptionId(selected?.id ?: "")
                rewardWon = selected != null && orDefault(false) { repo.getCgRewardWonState(goalId, selected.id) }
                subscriptionsLoaded.value = true
                subscriptionsResult.value = RequestResult.Success(repo.getPlanPageComponentSequence(goalId))
            } catch (e: Exception) {
                subscriptionsResult.value = RequestResult.Error(e)
            }
        }
    }

    /** Puts the plan with this coupon's discount first. */
    fun moveCouponToFront(couponCode: String) {
        val index = goalSubscriptions.indexOfFirst { it.coupon == couponCode && it.couponApplied }
        if (index > 0) {
            goalSubscriptions = listOf(goalSubscriptions[index]) + goalSubscriptions.filterIndexed { i, _ -> i != index }
        }
    }

    /** Drops the applied coupon: the plans are loaded again at their own prices. */
    fun resetSelection() {
        appliedCouponCode = null
        discountInfo = null
        selectedSubscriptionLiveData.value = "-1"
    }

    fun resetCoupons() = resetSelection()

    fun clearCoupon() {
        resetSelection()
        fetchGoalSubscriptions()
    }

    fun postProceededToPayment(goalId: String) {
        val plan = getSubscription(selectedSubscriptionId) ?: return
        viewModelScope.launch {
            orDefault(Unit) { repo.postProceededToPayment(goalId, plan.id, plan.type) }
        }
    }

    fun postProductsSwitched(goalId: String) {
        val plan = getSubscription(selectedSubscriptionId) ?: return
        viewModelScope.launch {
            orDefault(Unit) { repo.postProductsSwitchedForGoal(goalId, plan.id, plan.type) }
        }
    }

    /** What [fetch] gives; a failed fetch gives [default]. */
    private suspend fun <T> orDefault(default: T, fetch: suspend () -> T): T = try {
        fetch()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.printStackTrace()
        default
    }

    fun applyCouponResult(couponCodeResponse: CouponCodeResponse, couponCode: String, context: Context, screen: String) =
        onCouponApplied(couponCodeResponse, couponCode, context, screen)

    override fun onCouponError(throwable: Throwable, errorMessage: String) {
        resetSelection()
    }

    /**
     * Each plan the coupon covers gets the coupon's price; the last such plan is selected and
     * posted as the coupon's plan, and the discount is kept for the applied-coupon dialog.
     */
    override fun onCouponApplied(
        couponCodeResponse: CouponCodeResponse,
        couponCode: String,
        context: Context,
        bundleScreen: String
    ) {
        val details = couponCodeResponse.couponCodeDetails ?: return
        var couponPlanId = "-1"
        goalSubscriptions = goalSubscriptions.map { plan ->
            val couponData = details.couponData.find { it.id == plan.id } ?: return@map plan
            couponPlanId = plan.id
            plan.copy(
                cost = couponData.cost ?: plan.cost,
                oldCost = couponData.oldCost ?: plan.oldCost,
                coupon = couponCode,
                couponApplied = true,
                couponAppliedText = details.couponMetaInfo.couponDesc,
                discountType = details.couponMetaInfo.discountType,
                discountValue = details.couponMetaInfo.discountValue
            ).also { it.goalTitle = plan.goalTitle; it.goalSubscriptionType = plan.goalSubscriptionType }
        }
        if (couponPlanId == "-1") return
        appliedCouponCode = couponCode
        discountInfo = details.couponMetaInfo.discountType to details.couponMetaInfo.discountValue
        setSelectedSubscriptionId(couponPlanId)
        selectedSubscriptionLiveData.value = couponPlanId
    }

    object SubscriptionTitleMapper : Function1<GoalSubscription, CharSequence> {
        override fun invoke(prod: GoalSubscription): CharSequence {
            return prod.title
        }
    }

    object SubscriptionIdMapper : Function1<GoalSubscription, CharSequence> {
        override fun invoke(it: GoalSubscription): CharSequence {
            return it.id
        }
    }

    /**
     * compareValues puts a null cost before any non-null cost, and equal costs give 0, so a stable
     * sort keeps their input order.
     */
    class CostComparator<T> : Comparator<GoalSubscription> {
        override fun compare(a: GoalSubscription, b: GoalSubscription): Int {
            return compareValues(a.cost, b.cost)
        }
    }

    class SubscriptionCostComparator<T> : Comparator<GoalSubscription> {
        override fun compare(a: GoalSubscription, b: GoalSubscription): Int {
            return compareValues(a.cost, b.cost)
        }
    }

    open class ScreenEvent {
        /** A plan was chosen for payment. */
        class SubscriptionSelected(val goalSubscription: GoalSubscription) : ScreenEvent()

        /** The plans of the goal could not be loaded; carries the goal id. */
        class ErrorMessage(val goalSubscription: String) : ScreenEvent()
    }

    /**
     * Starts at false rather than null, so observers read a defined value before anything is
     * posted.
     */
    object BooleanLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData<Boolean>(false)
        }
    }

    /**
     * Created without an initial value, so value stays null until the first event is set.
     */
    object ResultLiveDataFactory : Function0<MutableLiveData<Event2<ScreenEvent>>> {
        override fun invoke(): MutableLiveData<Event2<ScreenEvent>> {
            return MutableLiveData()
        }
    }

    object RequestResultLiveDataFactory : Function0<MutableLiveData<RequestResult<Any>>> {
        override fun invoke(): MutableLiveData<RequestResult<Any>> {
            return MutableLiveData()
        }
    }
}
