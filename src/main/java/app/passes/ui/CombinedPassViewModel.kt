/*
 * Backs two parallel pass screens, "passPage" and "talneVik", and keeps for each a loaded list, a
 * displayed list, a coupon code, a selected pass id, a coupon list and a screen state.
 * setProductType starts the matching load, which fetches page and subscription data, stores the
 * loaded list, computes priceDrop and the recommended id, and publishes the displayed list.
 * onCouponApplied routes on productType.value to build a new displayed list in which matching
 * passes are repriced copies, then moves that coupon to the front of the screen's coupon list.
 * setPassIds must run before a load, because the ids are sent as goalId, and productType decides
 * which coupon code the recommendation reads.
 */
package app.passes.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.dynamic.CouponActionListener
import json.GsonHolder.JsonHelperInstance as GsonHelper
import app.prefs.AppPrefs
import app.ui3.Event2
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.events.TalneVikAndTbPassPlanDetails
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.PostPurchaseApi
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class CombinedPassViewModel : ViewModel(), CouponActionListener {

    /**
     * Coupon codes applied on each screen; an empty string means none, and only the reset
     * functions clear them.
     */
    var passPageCouponCode by mutableStateOf("")
    var talneVikCouponCode by mutableStateOf("")
    /**
     * "-1" means no recommendation and is also what findRecommendedPassId returns for an empty
     * list with no coupon.
     */
    var recommendedTalneVikId by mutableStateOf("-1")
    var recommendedGlobalPassId by mutableStateOf("-1")
    /**
     * The pass-page load writes recommendedGlobalPass and the talneVik load writes
     * recommendedGlobalTalneVik, each from data.recommendedPasses.
     */
    var recommendedGlobalPass by mutableStateOf<RecommendedGlobalPass?>(null)
    var recommendedGlobalTalneVik by mutableStateOf<RecommendedGlobalPass?>(null)
    /**
     * Holds "passPage" or "talneVik"; any other value sends coupon handling down the talneVik
     * path, dynamic coupons to the pass-page list, and makes the recommendation read
     * passPageCouponCode.
     */
    val productType by lazy {
        MutableLiveData<String>()
    }
    private val repository by lazy {
        PostPurchaseApi()
    }

    /**
     * Displayed list; talneVikPassList keeps the loaded prices, so each new coupon is applied to
     * undiscounted passes and discounts do not stack.
     */
    var talneVikPasses by mutableStateOf<List<TBPass>>(ArrayList())
    private var talneVikPassList: List<TBPass> = listOf()

    var passPagePasses by mutableStateOf<List<TBPass>>(ArrayList())
    private var passPagePassList: List<TBPass> = listOf()

    /**
     * Besides feeding the UI, a Success or Loading value here stops loadTalneVikScreen from
     * fetching again.
     */
    val talneVikScreenState by lazy {
        MutableLiveData<RequestResult<Any>>()
    }

    val passPageScreenState by lazy {
        MutableLiveData<RequestResult<Any>>()
    }

    /**
     * The talneVik load fills referrerPassPage and the pass-page load fills referrer.
     */
    var referrerPassPage by mutableStateOf<ReferInformationItem?>(null)
    var referrer by mutableStateOf<ReferInformationItem?>(null)

    val comparisonPlanState by lazy {
        MutableLiveData<RequestResult<Any>>()
    }

    var talneVikPassIds: String = ""
        private set
    var globalPassPassIds: String = ""
        private set

    val couponEvent = MutableLiveData<Event2<Boolean>>()
    /**
     * Discount type and value of the last coupon that matched a pass on either screen; the reset
     * functions leave it as it is.
     */
    var couponDiscount: Pair<String?, Long?> = Pair(null, null)

    /**
     * "-1" means nothing is selected; an applied coupon that matches no pass posts an empty string
     * instead.
     */
    val talneVikSelectedPassId = MutableLiveData<String>("-1")
    val passPageSelectedPassId = MutableLiveData<String>("-1")

    var talneVikCoupons by mutableStateOf<List<Coupon>>(ArrayList())

    var passPageCoupons by mutableStateOf<List<Coupon>>(ArrayList())

    val plansKnowMore: MutableLiveData<PlansKnowMoreDTO?> = MutableLiveData<PlansKnowMoreDTO?>(null)

    fun triggerCouponEvent() {
        couponEvent.value = Event2(true)
    }

    /**
     * Restores the loaded list but leaves the coupon list order, couponDiscount and the
     * recommended id unchanged.
     */
    fun resetPassPageCoupon() {
        passPageCouponCode = ""
        passPagePasses = passPagePassList
        passPageSelectedPassId.value = "-1"
    }

    fun setPlansKnowMore(it: PlansKnowMoreDTO) {
        plansKnowMore.value = it
    }

    fun resetTalneVikCoupon() {
        talneVikCouponCode = ""
        talneVikPasses = talneVikPassList
        talneVikSelectedPassId.value = "-1"
    }

    fun setPassIds(talneVikPassIds: String, globalPassPassIds: String) {
        this.talneVikPassIds = talneVikPassIds
        this.globalPassPassIds = globalPassPassIds
    }

    /**
     * Context and screen are passed through, but neither apply function reads them.
     */
    override fun onCouponApplied(
        couponCodeResponse: CouponCodeResponse,
        couponCode: String,
        context: Context,
        screen: String
    ) {
        if (productType.value == "passPage") {
            applyCouponToPassPage(couponCodeResponse, couponCode, context, screen)
        } else {
            applyCouponToTalneVik(couponCodeResponse, couponCode, context, screen)
        }
    }

    /**
     * Builds a fresh list in loaded order: each pass with coupon data becomes a repriced copy, and
     * every other pass is kept as the same instance. For passes A and B with coupon data only for
     * B, the list holds A and a copy of B, and B's id is selected.
     */
    fun applyCouponToPassPage(
        couponCodeResponse: CouponCodeResponse,
        couponCode: String,
        context: Context?,
        analyticsKey: String
    ) {
        val passes = ArrayList<TBPass>()

        var selectedId = ""
        // A response without coupon data returns before any state changes, so the previous coupon
        // stays in effect.
        if (couponCodeResponse.couponCodeDetails.couponData.isNullOrEmpty()) return
        passPagePassList.forEach { tbPass ->
            val couponData =
                findCouponData(
                    id = tbPass._id,
                    couponCodeResponse
                )

            if (couponData != null) {
                // Deep copy through JSON so the original pass stays unchanged
                val passModel = GsonHelper.getGson().fromJson(
                    GsonHelper.getGson().toJson(tbPass),
                    TBPass::class.java
                )
                passModel.apply {
                    couponApplied = true
                    this.couponCode = couponCode
                    oldCost = couponData.oldCost.toInt()
                    couponAppliedText =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.couponDesc
                    discountType = couponCodeResponse.couponCodeDetails.couponMetaInfo.discountType
                    discountValue =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.discountValue
                    cost = couponData.cost.toInt()
                }
                passes.add(passModel)
                // Every matching pass writes the same meta info, so repeated writes give the same
                // pair.
                couponDiscount = (couponCodeResponse.couponCodeDetails.couponMetaInfo.discountType to
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.discountValue)
                // When several passes match, the last one in list order becomes the selected pass.
                selectedId = passModel._id
                passPageCouponCode = couponCode
            } else {
                passes.add(tbPass)
            }
        }
        // The recommendation is computed from the new list before it is published, so both change
        // together.
        updatePassPageRecommendedId(passes)
        passPagePasses = passes
        passPageSelectedPassId.postValue(selectedId)
        applyPassPageCoupon(couponCode)

    }

    /**
     * The pass-page list writes recommendedTalneVikId and the pass-pro list writes
     * recommendedGlobalPassId. Both keep this pairing, so any reader of either id depends on it.
     */
    private fun updatePassPageRecommendedId(passes: List<TBPass>) {
        recommendedTalneVikId = findRecommendedPassId(
            passes = passes,
            recommendedId = recommendedTalneVikId
        )
    }

    private fun updateTalneVikRecommendedId(passes: List<TBPass>) {
        recommendedGlobalPassId = findRecommendedPassId(
            passes = passes,
            recommendedId = recommendedGlobalPassId
        )
    }

    /**
     * Mirrors applyCouponToPassPage, but starts from talneVikPassList and writes only the talneVik
     * fields.
     */
    private fun applyCouponToTalneVik(
        couponCodeResponse: CouponCodeResponse,
        couponCode: String,
        context: Context?,
        analyticsKey: String
    ) {
        val passes = ArrayList<TBPass>()
        var selectedId = ""
        // Returning here keeps the talneVik list, its code and its selection as they were.
        if (couponCodeResponse.couponCodeDetails.couponData.isNullOrEmpty()) return

        talneVikPassList.forEach { tbPass ->

            val couponData = findCouponData(
                id = tbPass._id,
                couponCodeResponse
            )

            if (couponData != null) {
                // Deep copy through JSON so the original pass stays unchanged
                val passModel = GsonHelper.getGson().fromJson(
                    GsonHelper.getGson().toJson(tbPass),
                    TBPass::class.java
                )
                passModel.apply {
                    couponApplied = true
                    this.couponCode = couponCode
                    oldCost = couponData.oldCost.toInt()
                    couponAppliedText =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.couponDesc
                    discountType = couponCodeResponse.couponCodeDetails.couponMetaInfo.discountType
                    discountValue =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.discountValue
                    cost = couponData.cost.toInt()
                }
                passes.add(passModel)
                couponDiscount = (couponCodeResponse.couponCodeDetails.couponMetaInfo.discountType to
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.discountValue)
                selectedId = passModel._id
                talneVikCouponCode = couponCode
            } else {
                passes.add(tbPass)
            }
        }
        // This runs after talneVikCouponCode is set in the loop, so the recommendation sees the
        // applied coupon.
        updateTalneVikRecommendedId(passes)
        talneVikPasses = passes
        talneVikSelectedPassId.postValue(selectedId)
        applyTalneVikCoupon(couponCode)
    }

    /**
     * Coupon errors change no state, so the screen keeps whatever coupon was applied before.
     */
    override fun onCouponError(throwable: Throwable, couponCode: String) {
        // no-op
    }

    /**
     * Returns the first coupon entry whose id equals the pass _id, or null when the coupon does
     * not cover that pass.
     */
    private fun findCouponData(
        id: String,
        couponCodeResponse: CouponCodeResponse
    ): CouponData? {
        return couponCodeResponse.couponCodeDetails.couponData.find {
            it.id == id
        }
    }

    /**
     * A single pass is always recommended. With no coupon, the flagged pass wins, then the first
     * pass, then "-1". With a coupon, the previous id is kept if it is among the couponed passes;
     * otherwise the pass with the highest rounded percent discount wins, and the earliest pass
     * wins a tie.
     */
    private fun findRecommendedPassId(
        passes: List<TBPass>,
        recommendedId: String
    ): String {

        // The code is chosen by productType.value, not by which list was passed in.
        val couponCode = if (productType.value == "talneVik") talneVikCouponCode else passPageCouponCode


        if (passes.size == 1) {
            return passes[0]._id
        }

        if (couponCode.isEmpty()) return passes.find { it.isRecommended }?._id ?: passes.firstOrNull()?._id ?: "-1"

        val passesWithCoupon = passes.filter {
            !it.couponCode.isNullOrEmpty()
        }

        var bestId = ""
        var maxDiscount = -1
        passesWithCoupon.forEach {
            // Example: oldCost 1000 and cost 750 give 25; oldCost 999 and cost 666 give 33.3,
            // which rounds to 33.
            val discount =
                (((it.oldCost - it.cost).toDouble() * 100) / it.oldCost).roundToInt()
            if (discount > maxDiscount) {
                maxDiscount = discount
                bestId = it._id
            }
        }
        // Keeping the previous id beats a higher discount; if no pass carries a coupon and the
        // previous id is absent, the empty bestId is returned.
        return if (passesWithCoupon.any { it._id == recommendedId }) {
            recommendedId
        } else {
            bestId
        }
    }

    /**
     * Routes on productType.value, so it must be set before coupons arrive, or they land in
     * passPageCoupons.
     */
    fun updateDynamicCoupons(data : DraveToResponse){
        if(productType.value == "talneVik"){
            talneVikCoupons = data.data.coupons
        } else {
            passPageCoupons = data.data.coupons
        }
    }

    /**
     * Moves the applied coupon to the front with its tag cleared; for example [X, Y, Z] with code
     * Z becomes [Z, X, Y]. A coupon that is already first is left as it is, tag included, and an
     * unknown code leaves the list unchanged.
     */
    fun applyPassPageCoupon(couponCode: String) {
        try {
            val coupons = ArrayList(passPageCoupons)
            val firstCoupon = coupons.firstOrNull()
            if (firstCoupon?.code == couponCode) {
                return
            }
            val selectedCoupon = coupons.find { it.code == couponCode }
            // When nothing matched, selectedCoupon is null and this removal finds nothing to
            // remove.
            coupons.remove(selectedCoupon)
            if (selectedCoupon != null) {
                coupons.add(0, selectedCoupon.copy(tag = ""))

                // A new list is assigned, not the old one changed in place, so Compose sees the
                // update.
                passPageCoupons = coupons
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same reordering as applyPassPageCoupon, but on talneVikCoupons.
     */
    fun applyTalneVikCoupon(couponCode: String) {
        try {
            val coupons = ArrayList(talneVikCoupons)
            val firstCoupon = coupons.firstOrNull()
            if (firstCoupon?.code == couponCode) {
                return
            }
            val selectedCoupon = coupons.find { it.code == couponCode }
            coupons.remove(selectedCoupon)
            if (selectedCoupon != null) {
                coupons.add(0, selectedCoupon.copy(tag = ""))

                talneVikCoupons = coupons
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The load starts before productType.value is updated; an unknown type only records the value.
     */
    fun setProductType(productType: String) {
        if (productType == "passPage") {
            loadPassPageScreen()
        } else if (productType == "talneVik") {
            loadTalneVikScreen()
        }
        this.productType.value = productType
    }

    /**
     * Built from the displayed list, so it follows coupon-applied copies and the original order.
     */
    fun getTalneVikIdsCsv(): String {
        return talneVikPasses.joinToString(",") { it._id }
    }

    fun getPassPageIdsCsv(): String {
        return passPagePasses.joinToString(",") { it._id }
    }

    /**
     * A null or Error state allows a new fetch, so a failed load can be retried; Success or
     * Loading makes the call return without a request.
     */
    fun loadPassPageScreen() {
        if (passPageScreenState.value is RequestResult.Success ||
            passPageScreenState.value is RequestResult.Loading
        ) {
            return
        }
        viewModelScope.launch {
            try {
                passPageScreenState.value = RequestResult.Loading("")

                val data =
                    repository.getPassPageNSubscriptionData(
                        goalId = globalPassPassIds,
                        purchaseType = "GlobalPass"
                    )

                val pageData = data.pageData
                val passSubscriptionsData = data.passSubscriptionsData

                // Both parts must be present; otherwise the screen gets an Error and the passes,
                // referrer and recommendation stay as they were.
                if(pageData != null && passSubscriptionsData != null) {
                    passPageScreenState.value = RequestResult.Success(pageData)

                    applyPassPagePasses(passSubscriptionsData.passSubscriptions)
                    // A missing referrer keeps any earlier value instead of clearing it.
                    passSubscriptionsData.referrer?.let {
                        referrer = it
                    }
                    recommendedGlobalPass = data.recommendedPasses
                } else {
                    passPageScreenState.value = RequestResult.Error(Exception("Empty data"))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                passPageScreenState.value = RequestResult.Error(ex)
            }
        }
    }

    /**
     * Sets priceDrop on the received objects themselves, and the loaded and displayed fields then
     * hold the same list.
     */
    private fun applyPassPagePasses(passes: List<TBPass>) {
        passPagePassList = passes
        passPagePassList.forEach { item ->
            item.priceDrop = item.oldCost - item.cost
        }
        updatePassPageRecommendedId(passPagePassList)
        passPagePasses = passPagePassList
    }

    /**
     * Searches the displayed list, so after a coupon it returns the repriced copy.
     */
    fun findPassPageById(id: String): TBPass? {
        return passPagePasses.find {
            it._id == id
        }
    }

    /**
     * Has no guard, so each call sets Loading and fetches again.
     */
    fun loadTalneVikComparisonPlan() {
        viewModelScope.launch {
            comparisonPlanState.value = RequestResult.Loading("")
            try {
                val response =
                    repository.getTalneVikComparisonPlanData()

                // A response of another type throws here and ends up in the catch as an Error
                // state.
                val baseResponse = response as BaseResponse<*>

                val baseResponseData = (baseResponse.data as TalneVikAndTbPassPlanDetails?)

                if (baseResponse.success && baseResponseData != null) {
                    // isPassValid is read from AppPrefs when the response arrives, and a missing
                    // pitch gives an empty plan list.
                    comparisonPlanState.value = RequestResult.Success(
                        PlanDetails(
                            plans = baseResponseData.pitchDetails?.pitch ?: emptyList(),
                            isPassValid = AppPrefs.isGlobalPassValid()
                        )
                    )
                } else {
                    comparisonPlanState.value = RequestResult.Error(Exception(""))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                comparisonPlanState.value = RequestResult.Error(ex)
            }
        }
    }

    /**
     * Same guard and flow as loadPassPageScreen, but it sends talneVikPassIds with the "talneVik"
     * purchase type.
     */
    fun loadTalneVikScreen() {
        if (talneVikScreenState.value is RequestResult.Success ||
            talneVikScreenState.value is RequestResult.Loading
        ) {
            return
        }
        viewModelScope.launch {
            try {
                talneVikScreenState.value = RequestResult.Loading("")

                val data =
                    repository.getPassPageNSubscriptionData(
                        goalId = talneVikPassIds,
                        purchaseType = "talneVik"
                    )

                val pageData = data.pageData
                val passSubscriptionsData = data.passSubscriptionsData

                if(pageData != null && passSubscriptionsData != null) {
                    talneVikScreenState.value = RequestResult.Success(pageData)

                    applyTalneVikPasses(passSubscriptionsData.passSubscriptions)
                    passSubscriptionsData.referrer?.let {
                        referrerPassPage = it
                    }
                    recommendedGlobalTalneVik = data.recommendedPasses
                } else {
                    talneVikScreenState.value = RequestResult.Error(Exception("Empty data"))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                talneVikScreenState.value = RequestResult.Error(ex)
            }
        }
    }

    /**
     * Same in-place priceDrop step as applyPassPagePasses, and it writes recommendedGlobalPassId.
     */
    private fun applyTalneVikPasses(passes: List<TBPass>) {
        talneVikPassList = passes
        talneVikPassList.forEach { item ->
            item.priceDrop = item.oldCost - item.cost
        }
        updateTalneVikRecommendedId(talneVikPassList)
        talneVikPasses = talneVikPassList
    }

    /**
     * Looks in the displayed talneVik list, so it returns coupon-applied copies when a coupon is
     * active.
     */
    fun findTalneVikById(id: String): TBPass? {
        return talneVikPasses.find {
            it._id == id
        }
    }
}
