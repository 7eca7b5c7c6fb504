/*
 * Keeps the state for a pass purchase screen that shows two product lists, selected by the product
 * type "passPage" or "talneVik". Each list is fetched from the repository and held twice: a
 * private list as the server sent it and a published Compose-state list that the UI reads.
 * Applying a coupon builds a new list from the private one, with copies of matching passes
 * carrying the coupon prices, then runs selectBestPass and publishes the result. Clearing the
 * coupon republishes the private list. Screen data and comparison plans are reported separately
 * through RequestResult LiveData, and the callback overrides forward user actions into LiveData
 * fields.
 */
package app.passes

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.dynamic.CouponActionListener
import app.prefs.AppPrefs
import app.ui3.Event
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TalneVikRepository
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The CouponActionListener and PassCallback overrides only write LiveData fields or apply coupons,
 * so callers observe those fields rather than getting return values.
 */
class TalneVikViewModel : ViewModel(), CouponActionListener, PassCallback {

    companion object {}

    private val repository by lazy { TalneVikRepository() }
    /**
     * Reassigned as a whole rather than edited, so each assignment is a Compose state change.
     */
    var talneVikList: List<TBPass> by mutableStateOf(arrayListOf())
    /**
     * Source for coupon application and for the restore in clearCouponAndRefresh.
     */
    private var talneVikItems: List<TBPass> = emptyList()
    var passPageList: List<TBPass> by mutableStateOf(arrayListOf())
    private var passPageItems: List<TBPass> = emptyList()
    /**
     * "-1" means no selection, and an empty string is posted when a coupon matched no pass.
     */
    val selectedPassIdLiveData = MutableLiveData("-1")
    val productTypeLiveData by lazy { MutableLiveData<String>() }
    /**
     * An empty string means no coupon is applied, which switches selectBestPass to its no-coupon
     * rule.
     */
    var appliedCouponCode by mutableStateOf("")
    /**
     * Written by selectBestPass; it is separate from selectedPassIdLiveData, which changes only
     * when a coupon is applied or cleared.
     */
    var selectedPassId by mutableStateOf("-1")
    var coupons: List<Coupon> by mutableStateOf(arrayListOf())
    /**
     * Stays (null, null) until a coupon matches at least one pass, and then holds the type and
     * value of that coupon.
     */
    var discountInfo: Pair<String?, Long?>? = Pair(null, null)
    val refreshEvent = MutableLiveData<Event<Boolean>>()

    fun triggerRefresh() {
        refreshEvent.value = Event(true)
    }


    /**
     * The selection is recomputed from the target list before productTypeLiveData changes; any
     * other string only updates the LiveData.
     */
    fun switchProductType(productType: String) {
        if (productType == "passPage") {
            selectBestPass(passPageList)
        } else if (productType == "talneVik") {
            selectBestPass(talneVikList)
        }
        productTypeLiveData.value = productType
    }

    fun applyDynamicCoupons(data: DraveToResponse) {
        coupons = data.data.coupons
    }


    /**
     * For a null or unknown product type only the code and the LiveData id are reset;
     * selectedPassId is not recomputed here.
     */
    fun clearCouponAndRefresh() {
        appliedCouponCode = ""
        when (productTypeLiveData.value) {
            "passPage" -> {
                passPageList = passPageItems
            }

            "talneVik" -> {
                talneVikList = talneVikItems
            }

        }
        selectedPassIdLiveData.value = "-1"
    }


    /**
     * Success needs both the success flag and non-null data; a thrown exception is also turned
     * into Error, so observers always get a final state after Loading.
     */
    fun fetchTalneVikScreenData() {
        viewModelScope.launch {
            try {
                passesPageResult.value = RequestResult.Loading("")
                val response = repository.getTalneVikScreenData()
                val data = response.data
                if (response.success && data != null) {
                    passesPageResult.value = RequestResult.Success(data)
                } else {
                    passesPageResult.value = RequestResult.Error(Exception("Empty List"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                passesPageResult.value = RequestResult.Error(e)
            }
        }
    }


    fun fetchTalneVikComparisonPlanDetails() {
        viewModelScope.launch {
            // Loading is emitted before the try, so it is set even if the repository call throws.
            comparisonPlanResult.value = RequestResult.Loading("")
            try {
                val response = repository.getTalneVikComparisonPlanData()
                val responseData = response.data
                if (response.success && responseData != null) {
                    // A missing pitch list becomes empty, and isPassValid is read from AppPrefs at
                    // the moment of the fetch.
                    val data: PlanDetails = PlanDetails(
                        responseData.pitchDetails?.pitch ?: emptyList(),
                        isPassValid = AppPrefs.isGlobalPassValid()
                    )
                    comparisonPlanResult.value = RequestResult.Success(data)
                } else {
                    comparisonPlanResult.value = RequestResult.Error(Exception(""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                comparisonPlanResult.value = RequestResult.Error(e)
            }
        }
    }


    /**
     * A response with success false or null data changes nothing, while an exception clears only
     * the published list and leaves passPageItems as it was.
     */
    fun fetchGlobalPassList(productIds: String = "", showAll: Boolean = false) {
        viewModelScope.launch {
            try {
                val response = repository.getGlobalPassSubscriptions(productIds, showAll)
                if (response.success && response.data != null) {
                    passPageItems = response.data!!.passSubscriptions
                    // priceDrop is written into the item objects themselves, for example oldCost
                    // 499 and cost 399 give 100, so passPageItems carries it too.
                    passPageItems.forEach { item ->
                        item.priceDrop = (item.oldCost) - (item.cost)
                    }
                    if (productTypeLiveData.value == "passPage") {
                        // The selection runs before the list is published, so both are set in the
                        // same call.
                        selectBestPass(passPageItems)
                    }
                    passPageList = passPageItems
                }
            } catch (e: Exception) {
                e.printStackTrace()
                passPageList = emptyList()
            }
        }
    }

    /**
     * Does nothing if the code is already first or absent; otherwise the match moves to the front
     * with longDesc emptied and the rest keep their order, e.g. [A, B, C] with B gives [B', A, C].
     */
    fun moveCouponToTop(couponCode: String) {
        try {
            val mutableList = coupons.toMutableList()
            if (mutableList.firstOrNull()?.code == couponCode) return
            val targetCoupon = mutableList.find { it.code == couponCode }
            if (targetCoupon != null) {
                mutableList.remove(targetCoupon)
                mutableList.add(0, targetCoupon.copy(longDesc = ""))
                coupons = mutableList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as fetchGlobalPassList, applied to the talneVik lists and product type.
     */
    fun fetchPassProsList(productIds: String = "", showAll: Boolean = false) {
        viewModelScope.launch {
            try {
                val response = repository.getTalneVikSubscriptions(productIds, showAll)
                if (response.success && response.data != null) {
                    talneVikItems = response.data!!.passSubscriptions
                    talneVikItems.forEach { item ->
                        item.priceDrop = (item.oldCost) - (item.cost)
                    }
                    if (productTypeLiveData.value == "talneVik") {
                        selectBestPass(talneVikItems)
                    }
                    this@TalneVikViewModel.talneVikList = talneVikItems
                }
            } catch (e: Exception) {
                e.printStackTrace()
                talneVikList = emptyList()
            }
        }
    }

    /**
     * Only forwards the id into searchQuery.
     */
    override fun onPassIdSelected(st: String) {
        searchQuery.value = st
    }

    override fun onRefresh() {
        loading.value = true
    }

    /**
     * A single pass is always chosen, coupon or not. Without a coupon it takes the first
     * recommended pass, then the first pass, then "-1" for an empty list.
     */
    private fun selectBestPass(passes: List<TBPass>) {
        if (passes.size == 1) {
            selectedPassId = passes[0]._id
            return
        }
        val hasNoCoupon = appliedCouponCode.isEmpty()
        if (hasNoCoupon) {
            var finalPassId = passes.find { it.isRecommended }?._id ?: "-1"
            if (finalPassId == "-1") {
                finalPassId = passes.firstOrNull()?._id ?: "-1"
            }
            selectedPassId = finalPassId
        } else {
            // Keep the current selection if it carries the coupon, otherwise pick the largest discount
            var recommendedPassId = ""
            // The discount is a rounded percentage, e.g. oldCost 500 and cost 400 give 100 * 100 /
            // 500 = 20; the strict comparison keeps the earlier pass on a tie.
            var highestDiscount = -1
            val passesWithCoupon = passes.filter { it.couponCode.isNullOrEmpty().not() }
            passesWithCoupon.forEach { pass ->
                val discount =
                    ((pass.oldCost.toDouble() - pass.cost) * 100 / pass.oldCost).roundToInt()
                if (discount > highestDiscount) {
                    recommendedPassId = pass._id
                    highestDiscount = discount
                }
            }
            val currentSelectedPass = passesWithCoupon.find { it._id == selectedPassId }
            // If no pass carries a coupon code, recommendedPassId is still empty and the selection
            // becomes "".
            if (currentSelectedPass == null) {
                selectedPassId = recommendedPassId
            }
        }
    }

    override fun onPassClicked(tbPass: TBPass) {
        selectedPass.value = tbPass
    }

    fun joinTalneVikIds(): String {
        return talneVikList.joinToString(",") { it._id }
    }

    fun joinPassPageIds(): String {
        return passPageList.joinToString(",") { it._id }
    }

    fun findPassPageById(id: String): TBPass? {
        return passPageList.find { it._id == id }
    }

    fun findTalneVikById(id: String): TBPass? {
        return talneVikList.find { it._id == id }
    }

    /**
     * Only passes whose _id appears in couponData change, while the others are added unchanged. A
     * null or empty couponData leaves every list, the selection and appliedCouponCode as they
     * were.
     */
    override fun onCouponApplied(
        couponCodeResponse: CouponCodeResponse,
        couponCode: String,
        context: Context,
        screen: String
    ) {
        if (productTypeLiveData.value == "passPage") {
            applyCouponToPassPage(couponCodeResponse, couponCode, context, screen)
            return
        }
        val updatedPassList = mutableListOf<TBPass>()
        var passIdWithHighestDiscount = ""
        if (couponCodeResponse.couponCodeDetails.couponData != null && couponCodeResponse.couponCodeDetails.couponData.isNotEmpty()) {
            talneVikItems.forEach { pass ->
                val couponData = findCouponData(pass._id, couponCodeResponse)
                if (couponData != null) {
                    // The coupon fields are written onto a copy, so talneVikItems keeps the
                    // original prices and clearCouponAndRefresh can restore them.
                    val copyPass = pass.jsonCopy<TBPass>()
                    copyPass.couponApplied = true
                    copyPass.couponCode = couponCode
                    // Both prices come from the coupon data, so priceDrop and the discount in
                    // selectBestPass are based on the coupon-adjusted values.
                    copyPass.oldCost = couponData.oldCost.toInt()
                    copyPass.couponAppliedText =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.couponDesc
                    copyPass.discountType =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.discountType
                    copyPass.discountValue =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.discountValue
                    copyPass.cost = couponData.cost.toInt()
                    updatedPassList.add(copyPass)
                    discountInfo =
                        Pair(
                            couponCodeResponse.couponCodeDetails.couponMetaInfo.discountType,
                            couponCodeResponse.couponCodeDetails.couponMetaInfo.discountValue
                        )
                    // Holds the last matched pass, not the largest discount; it is only checked
                    // for emptiness when posting the selection.
                    passIdWithHighestDiscount = copyPass._id
                    appliedCouponCode = couponCode
                } else {
                    updatedPassList.add(pass)
                }
            }
            // Selection runs on the updated list before it is published, so selectedPassId and
            // talneVikList change together in the same call.
            selectBestPass(updatedPassList)
            talneVikList = updatedPassList
            // postValue is asynchronous, so observers see this id after the Compose state above
            // has already changed. With no matching pass the id is empty, which observers ignore.
            selectedPassIdLiveData.postValue(if (passIdWithHighestDiscount.isEmpty()) "" else selectedPassId)
            // Runs after the list is published, so the coupon row reorders regardless of which
            // pass was selected.
            moveCouponToTop(couponCode)
        }
    }

    override fun onCouponError(throwable: Throwable, couponCode: String) {

    }


    /**
     * Same steps as the talneVik branch of onCouponApplied, reading passPageItems and publishing
     * passPageList.
     */
    fun applyCouponToPassPage(
        couponCodeResponse: CouponCodeResponse,
        couponCode: String,
        context: Context,
        screen: String
    ) {
        val updatedPassList = mutableListOf<TBPass>()
        var passIdWithHighestDiscount = ""
        if (couponCodeResponse.couponCodeDetails.couponData != null && couponCodeResponse.couponCodeDetails.couponData.isNotEmpty()) {
            passPageItems.forEach { pass ->
                val couponData = findCouponData(pass._id, couponCodeResponse)
                if (couponData != null) {
                    val copyPass = pass.jsonCopy<TBPass>()
                    copyPass.couponApplied = true
                    copyPass.couponCode = couponCode
                    copyPass.oldCost = couponData.oldCost.toInt()
                    copyPass.couponAppliedText =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.couponDesc
                    copyPass.discountType =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.discountType
                    copyPass.discountValue =
                        couponCodeResponse.couponCodeDetails.couponMetaInfo.discountValue
                    copyPass.cost = couponData.cost.toInt()
                    updatedPassList.add(copyPass)
                    discountInfo =
                        Pair(
                            couponCodeResponse.couponCodeDetails.couponMetaInfo.discountType,
                            couponCodeResponse.couponCodeDetails.couponMetaInfo.discountValue
                        )
                    passIdWithHighestDiscount = copyPass._id
                    appliedCouponCode = couponCode
                } else {
                    updatedPassList.add(pass)
                }
            }
            selectBestPass(updatedPassList)
            passPageList = updatedPassList
            selectedPassIdLiveData.postValue(if (passIdWithHighestDiscount.isEmpty()) "" else selectedPassId)
            moveCouponToTop(couponCode)
        }
    }


    /**
     * Matches CouponData.id against the pass _id, returns the first match, or null when the pass
     * has no entry.
     */
    private fun findCouponData(
        passId: String,
        couponCodeResponse: CouponCodeResponse
    ): CouponData? {
        return couponCodeResponse.couponCodeDetails.couponData.find { it.id == passId }
    }

    /**
     * These properties are declared after the methods but are still set up during construction,
     * before any method that writes them can run.
     */
    val selectedPass = MutableLiveData<TBPass>(null)
    val searchQuery = MutableLiveData<String>(null)
    val loading = MutableLiveData(false)
    /**
     * Created lazily on first access, which happens at the latest when a fetch first writes to
     * them.
     */
    val passesPageResult by lazy { MutableLiveData<RequestResult<Any>>() }
    val comparisonPlanResult by lazy { MutableLiveData<RequestResult<Any>>() }

}
