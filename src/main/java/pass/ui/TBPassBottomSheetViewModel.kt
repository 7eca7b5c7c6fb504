/*
 * Holds the state behind a bottom sheet that lists test passes, applies or removes a coupon on
 * them and tracks which pass is selected. Pass rows arrive from the repository through
 * fetchTestPasses, which stores them as the base display list and collects the TBPass entries into
 * testPasses. applyCoupon rebuilds every pass with coupon prices via copyPassWithCoupon and
 * publishes the result on the coupon items stream. refreshCouponState and removeCoupon re-copy the
 * current rows with a chosen pass marked and publish them on the dynamic items stream. Several
 * methods read and reassign the shared selectedPass, so the order of calls decides which pass ends
 * up selected, and Rx subscriptions are disposed in onCleared.
 */
package pass.ui

import adapters.PassMixediEPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponDetailsEvent
import com.dornerio.tbapp.models.velviRa.DraveToList
import com.dornerio.tbapp.models.dashboard.PassHeading
import com.dornerio.tbapp.models.dashboard.PassesTestPassStart
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateData
import com.dornerio.tbapp.models.viewType.PassForSelectionInfoCard
import com.dornerio.tbapp.repo.repositories.TBPassBottomSheetRepository
import draveto.GetBestCouponUseCase
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.paging.SingleLiveEvent
import app.prefs.AppPrefs
import daltevia.DalteViaOverviewUseCase

/**
 * Takes the repository for pass data, coupon rows and lead posting; couponService is optional and,
 * when null, fetchPlanDetails reports no best coupon.
 */
class TBPassBottomSheetViewModel(
    private val repository: TBPassBottomSheetRepository,
    private val couponService: GetBestCouponUseCase?,
    private val dispatcher: DalteViaOverviewUseCase?,
) : ViewModel() {

    /**
     * Set true by copyPassWithCoupon whenever a coupon matches a pass, and back to false only by
     * removeCoupon; refreshCouponState uses it to choose between the coupon rows and the base
     * rows.
     */
    private var couponApplied = false
    /**
     * Becomes true once removeCoupon runs; nothing in this class sets it back to false.
     */
    private var isCouponCleared = false
    /**
     * Last coupon event posted to EventBus, kept so callers can read it through getCouponEvent or
     * replace it with setCouponEvent.
     */
    private var couponEvent: CouponDetailsEvent? = null


    /**
     * Latest dynamic coupon group built by setDynamicCoupons; it is stored even when the display
     * list is null and nothing is inserted.
     */
    private var draveToList: DraveToList? = null

    /**
     * Passed to updateItemsWithCoupon as the hasCoupon flag; it is set only to true, in
     * copyPassWithCoupon, and removeCoupon does not reset it, so once a coupon has matched any
     * pass it stays true.
     */
    private var hasCouponApplied: Boolean = false
    /**
     * Stored value for the current best pass; copyPassWithCoupon checks against it before moving
     * bestPassId.
     */
    private var bestDiscountPercent: Int = 0
    /**
     * Base list of sheet rows (passes, coupon row, info card, heading, dynamic coupons) as
     * received from the repository; postError also puts a Throwable here, so observers must check
     * the type.
     */
    private val _displayItems = MutableLiveData<Any>()
    /**
     * Rows after a coupon was applied, posted by updateItemsWithCoupon.
     */
    private val _couponItems = MutableLiveData<Any>()
    /**
     * Rows re-copied with a selected pass or with inserted dynamic coupons, posted by
     * applyCouponToItems and setDynamicCoupons.
     */
    private val _dynamicItems = MutableLiveData<Any>()
    private val _isLoading = MutableLiveData<Boolean>()

    private val _errorMessage: MutableLiveData<String> = MutableLiveData()
    private val _clickedPass = MutableLiveData<TBPass>()

    /**
     * Current selection; starts as an empty TBPass and is reassigned by updateTestPassList,
     * copyPassWithCoupon, copyPassWithSelection and applyCoupon, often to a fresh copy, so a
     * reference taken earlier may no longer be the selection.
     */
    private var selectedPass = TBPass()

    /**
     * Passes collected from received rows; updateTestPassList appends every TBPass row to it.
     */
    private var testPasses = arrayListOf<TBPass>()
    /**
     * Code of the coupon now applied, or empty after removeCoupon; dynamic coupon rows are flagged
     * as applied when their code equals it.
     */
    private var appliedCouponCode: String = ""

    private val _eventPass = MutableLiveData<Any>()

    private val _clickedItem = MutableLiveData<Any>()

    /**
     * Posted as the error message when a coupon fails, and exposed through getInvalidCouponCode so
     * observers can recognise that case.
     */
    private val INVALID_COUPON_CODE = "InvalidCouponCode"

    /**
     * Posted by updateItemsWithCoupon when its hasCoupon argument is false.
     */
    private val COUPON_NOT_APPLICABLE_MESSAGE = "Coupon Code is not applicable"

    @get:JvmName("lazyErrorLiveData")
    private val errorLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    private val _testPassItems = MutableLiveData<Any>()

    /**
     * Id of the pass to keep selected; updateTestPassList restores it after a refetch, and
     * applyCoupon overwrites it with the current selection.
     */
    private var selectedPassId = ""

    /**
     * Id of the pass that copyPassWithCoupon judged best for the coupon; applyCoupon and
     * copyPassWithCoupon select it unless the coupon already applies to the earlier selection.
     */
    private var bestPassId = ""

    /**
     * Result of fetchPlanDetails combining goal and pass details, ownership and best coupon.
     */
    private val planDetailsLiveData: MutableLiveData<PlanDetailsHolder> = MutableLiveData()

    private val _purchaseState = SingleLiveEvent<PassPurchaseStateData>()

    private val couponCode = MutableStateFlow<String?>(null)

    /**
     * Holds the Rx subscriptions from fetchTestPasses and subscribePassEvents so onCleared can
     * drop them.
     */
    private val disposables = CompositeDisposable()

    fun getErrorMessage(): MutableLiveData<String> = _errorMessage

    fun getSelectedPass(): TBPass {
        return selectedPass
    }


    fun getIsLoading(): MutableLiveData<Boolean> {
        return _isLoading
    }

    /**
     * Posts a failure event (isSuccess 0) describing only the selected pass, remembers it as
     * couponEvent, then posts INVALID_COUPON_CODE to the error stream.
     */
    fun trackCouponFailure(throwable: Throwable, couponCode: String) {
        CouponDetailsEvent(
            couponCode, 0, selectedPass,
            arrayListOf(selectedPass.title), arrayListOf(selectedPass._id),
            arrayListOf(selectedPass.durationInDays)
        ).also {
            EventBus.getDefault().post(it)
            couponEvent = it
        }
        _errorMessage.value = INVALID_COUPON_CODE
    }


    fun getClickedPass(): MutableLiveData<TBPass> = _clickedPass

    /**
     * Joins the ids of collected passes with commas, for example ids a and b give "a,b"; with no
     * passes the result is an empty string.
     */
    fun joinTestPassIds(): String {
        return testPasses.joinToString(separator = ",") { item -> item._id }.let { temp ->
            if (temp.isBlank())
                ""
            else temp
        }
    }

    /**
     * True when any entry of the coupon response carries this pass id.
     */
    fun isCouponValidForPass(
        passId: String,
        couponDataList: CouponCodeResponse,
    ) =
        couponDataList.couponCodeDetails.couponData.any { it.id == passId }

    /**
     * Returns the coupon cost of the first entry whose id matches, converted with toInt; with no
     * match, defaultCost is returned unchanged.
     */
    fun getCouponCostForPass(
        passId: String,
        couponDataList: CouponCodeResponse,
        defaultCost: Int,
    ): Int {
        for (couponData in couponDataList.couponCodeDetails.couponData) {
            if (couponData.id == passId) {
                return couponData.cost.toInt()
            }
        }
        return defaultCost
    }


    fun isCouponApplied(): Boolean = couponApplied

    fun isCouponCleared(): Boolean = isCouponCleared

    /**
     * Tags the current selection in place with the click label and a module name built from its
     * title, for example a title Gold gives "TestPassPopup - Gold", saves its coupon code to prefs
     * and posts it as the clicked pass.
     */
    fun onPassCtaClicked(clickText: String) {
        selectedPass.clickText = clickText
        selectedPass.module = "TestPassPopup - " + selectedPass.title
        AppPrefs.saveCouponCode(selectedPass.couponCode)
        _clickedPass.value = selectedPass
    }


    /**
     * Uses postValue, so it can be called off the main thread.
     */
    fun postPurchaseState(passPurchaseStateData: PassPurchaseStateData) {
        _purchaseState.postValue(passPurchaseStateData)
    }

    /**
     * Rebuilds every collected pass with the coupon prices, marks the selection, records the
     * coupon and hands the rows to updateItemsWithCoupon; it reads testPasses and the display
     * rows, so fetchTestPasses must have delivered them first.
     */
    fun applyCoupon(
        couponCodeResponse: CouponCodeResponse,
        couponCode: String,
    ) {
        val newArrayList = ArrayList<TBPass>()
        appliedCouponCode = couponCode
        // Remembers the selection before the copies below, which may move selectedPass to the best
        // pass; shouldMark compares against this id.
        selectedPassId = selectedPass._id
        var hasValidCoupon = false
        var passHeading: PassHeading? = null
        var passInfoCard: PassForSelectionInfoCard? = null

        // With no coupon entries nothing is copied, heading and info card stay null and an empty
        // list goes to updateItemsWithCoupon.
        if (couponCodeResponse.couponCodeDetails.couponData.isNotEmpty()) {
            testPasses.forEach { testPass ->
                val isValid = isCouponValidForPass(testPass._id, couponCodeResponse)
                if (isValid) hasValidCoupon = true
                // newTestPasses is null here, so passes without a matching coupon entry are reset
                // to their plain price and lose any coupon flag.
                newArrayList.add(copyPassWithCoupon(testPass, couponCodeResponse, couponCode, null))
            }

            val discounts = ArrayList<String>()
            val passIds = ArrayList<String>()
            val durations = ArrayList<Int>()

            // A row is marked when it is the best pass and the coupon did not carry over to the
            // earlier selection, or when it is the current selection; both can hold for different
            // rows, so two events may be posted and selectedPass ends on the later one.
            newArrayList.forEach { testPass ->
                val shouldMark =
                    (testPass._id == bestPassId &&
                            (selectedPass.isCouponApplied != true ||
                                    selectedPass._id != selectedPassId)) ||
                            testPass._id == selectedPass._id

                // Coupon-priced passes seen so far are collected; the event for a marked row lists
                // those up to and including that row.
                if (testPass.isCouponApplied) {
                    discounts.add(testPass.title)
                    passIds.add(testPass._id)
                    durations.add(testPass.durationInDays)
                }

                if (shouldMark) {
                    testPass.shouldShowCouponAppliedAnimation = true
                    testPass.isSelected = true
                    selectedPass = testPass

                    CouponDetailsEvent(
                        couponCode = couponCode,
                        isSuccess = 1,
                        item = testPass,
                        passTitleAl = discounts,
                        passIdAL = passIds,
                        passDurationAL = durations
                    ).also {
                        EventBus.getDefault().post(it)
                        couponEvent = it
                    }
                } else {

                    testPass.isSelected = false
                }
            }

            // Prefs are written only when at least one pass accepted the coupon.
            if (hasValidCoupon) {
                AppPrefs.saveCouponCode(couponCode)
                AppPrefs.saveTestPasses(newArrayList)
            }

            // Both builders read the first heading or info card from the current display rows and
            // re-copy its pass with the coupon; each copy can also update bestPassId and
            // selectedPass.
            passHeading = buildPassHeading(couponCodeResponse, couponCode, newArrayList)
            passInfoCard = buildPassInfoCard(couponCodeResponse, couponCode, newArrayList)
        }

        // Passes the hasCouponApplied field rather than the local hasValidCoupon, so a coupon
        // matched in an earlier call still counts as applied here.
        updateItemsWithCoupon(newArrayList, hasCouponApplied, passHeading, passInfoCard)
    }

    /**
     * Makes a fresh TBPass from testPass with coupon pricing when the response lists its id; it
     * also updates the shared couponApplied, hasCouponApplied, bestPassId, bestDiscountPercent and
     * selectedPass fields, so calling it changes view model state.
     */
    private fun copyPassWithCoupon(
        testPass: TBPass,
        couponData: CouponCodeResponse,
        couponCode: String,
        newTestPasses: ArrayList<TBPass>?,
    ): TBPass {
        val pass = TBPass().apply {
            _id = testPass._id
            title = testPass.title
            type = testPass.type
            oldPricePerMonth = testPass.oldPricePerMonth
            oldCost = testPass.oldCost
            stopEvents = testPass.stopEvents
            isRecommended = testPass.isRecommended
            durationInDays = testPass.durationInDays
            durationDesc = testPass.durationDesc
            isCouponApplied = testPass.isCouponApplied
            couponAppliedText = testPass.couponAppliedText

            testPassOffersMetadata.isOfferAvailable = testPass.testPassOffersMetadata.isOfferAvailable
            testPassOffersMetadata.offerDescription = testPass.testPassOffersMetadata.offerDescription
            testPassOffersMetadata.offerEndTime = testPass.testPassOffersMetadata.offerEndTime
            currentTime = testPass.currentTime
            testPassOffersMetadata.claimedText = testPass.testPassOffersMetadata.claimedText
            testPassOffersMetadata.offerType = testPass.testPassOffersMetadata.offerType
            testPassOffersMetadata.prizeIcon = testPass.testPassOffersMetadata.prizeIcon
            testPassOffersMetadata.prizeName = testPass.testPassOffersMetadata.prizeName
            testPassOffersMetadata.rules = testPass.testPassOffersMetadata.rules
            offers = testPass.offers
            offerType = testPass.offerType
            testPassOffersMetadata.offerName = testPass.testPassOffersMetadata.offerName
            isJuspayTrans = testPass.isJuspayTrans
        }

        // For a matching pass the monthly price is cost times 30 divided by the days in integer
        // math, so cost 600 over 90 days gives 200; the discount is rounded, so old cost 1000 and
        // cost 600 give "40 % Off".
        if (isCouponValidForPass(testPass._id, couponData)) {
            pass.cost = getCouponCostForPass(testPass._id, couponData, testPass.cost)
            pass.newPricePerMonth = pass.cost * 30 / pass.durationInDays
            pass.couponAppliedText = couponData.couponCodeDetails.couponMetaInfo.couponDesc
            val oldCost = pass.oldCost
            val discountPercent = ((oldCost.toDouble() - pass.cost) * 100 / oldCost).roundToInt()
            pass.testPassOffersMetadata.offerDescription = "$discountPercent % Off"
            pass.isCouponApplied = true
            pass.couponCode = couponCode
            pass.couponAppliedText = couponData.couponCodeDetails.couponMetaInfo.couponDesc
            pass.discountType = couponData.couponCodeDetails.couponMetaInfo.discountType
            pass.discountValue = couponData.couponCodeDetails.couponMetaInfo.discountValue
            hasCouponApplied = true
            couponApplied = true
            if ((pass.oldCost.toDouble() - pass.cost).roundToInt() > bestDiscountPercent) {
                bestPassId = testPass._id
                bestDiscountPercent = discountPercent
            }
        } else {
            pass.cost = testPass.cost
            // Passes without their own entry keep their price; when the caller supplied a list and
            // any of its passes has an entry, this pass is still flagged as coupon-applied,
            // otherwise its coupon fields are cleared.
            if (hasCouponForAnyPass(couponData, newTestPasses)) {
                pass.isCouponApplied = true
            } else {
                pass.newPricePerMonth = testPass.newPricePerMonth
                pass.couponCode = ""
                pass.isCouponApplied = false
                pass.couponAppliedText = ""
            }
        }

        // This moves selectedPass to the new copy, but isSelected is overwritten by the best-pass
        // check below, which decides the returned flag.
        if (testPass._id == selectedPass._id) {
            pass.isSelected = true
            selectedPass = pass
        } else {
            pass.isSelected = false
        }

        // Select the best pass unless the coupon already applies to the previously selected one
        if (testPass._id == bestPassId &&
            (!selectedPass.isCouponApplied || selectedPass._id != selectedPassId)
        ) {
            pass.isSelected = true
            selectedPass = pass
            return pass
        }
        pass.isSelected = false
        return pass
    }

    fun getPurchaseState(): SingleLiveEvent<PassPurchaseStateData> {
        return _purchaseState
    }

    /**
     * Takes the first info card in the display rows and re-copies its pass with the coupon,
     * passing the new list so a pass without its own entry is still flagged when another pass
     * matched; returns null when there is no info card.
     */
    private fun buildPassInfoCard(
        couponData: CouponCodeResponse,
        couponCode: String,
        newArrayList: ArrayList<TBPass>,
    ): PassForSelectionInfoCard? =
        (_displayItems.value as MutableList<Any>)
            .filterIsInstance<PassForSelectionInfoCard>()
            .takeIf { it.isNotEmpty() }
            ?.first()
            ?.let {
                val pass = copyPassWithCoupon(it.tbPass, couponData, couponCode, newArrayList)
                PassForSelectionInfoCard(tbPass = pass, hasTestPass = it.hasTestPass)
            }

    /**
     * Takes the first heading and re-copies only its testPass; the rebuilt heading always has
     * testPassStartsFrom null, and testPass stays null when the original had none. Returns null
     * when there is no heading.
     */
    private fun buildPassHeading(
        couponData: CouponCodeResponse,
        couponCode: String,
        newArrayList: ArrayList<TBPass>,
    ): PassHeading? =
        (_displayItems.value as MutableList<Any>)
            .filterIsInstance<PassHeading>()
            .takeIf { it.isNotEmpty() }
            ?.first()
            ?.let { heading ->
                val pass = heading.passesTestPassStart.testPass
                    ?.let {
                        copyPassWithCoupon(
                            it, couponData, couponCode, null
                        )
                    }
                val testPassStart = PassesTestPassStart(testPassStartsFrom = null, testPass = pass)
                PassHeading(passesTestPassStart = testPassStart)
            }

    /**
     * Re-copies the pass in whichever half of the heading is filled, marking it by selectedPassId;
     * when testPassStartsFrom is present it takes priority and testPass is dropped.
     */
    private fun applyCouponToHeading(heading: PassHeading, selectedPassId: String?): PassHeading {
        val testPassStartsFrom = heading.passesTestPassStart.testPassStartsFrom

        return if (testPassStartsFrom != null) {
            val updatedPass = copyPassWithSelection(testPassStartsFrom.tbPass, selectedPassId)
            val updatedTestPassStartsFrom = testPassStartsFrom.copy(
                tbPass = updatedPass,
                haveTestPass = testPassStartsFrom.haveTestPass
            )
            PassHeading(
                passesTestPassStart = PassesTestPassStart(
                    testPassStartsFrom = updatedTestPassStartsFrom,
                    testPass = null
                )
            )
        } else {
            val updatedPass = heading.passesTestPassStart.testPass?.let {
                copyPassWithSelection(it, selectedPassId)
            }
            PassHeading(
                passesTestPassStart = PassesTestPassStart(
                    testPassStartsFrom = null,
                    testPass = updatedPass
                )
            )
        }
    }


    /**
     * Walks the current display rows and swaps each known kind for its coupon version, then posts
     * the result to the coupon stream and stops the loading flag.
     */
    fun updateItemsWithCoupon(
        newTestPassList: ArrayList<TBPass>,
        hasCoupon: Boolean,
        passHeading: PassHeading?,
        passInfoCard: PassForSelectionInfoCard?,
    ) {
        val currentItems = _displayItems.value as MutableList<Any>
        val updatedItems = currentItems.toMutableList()

        // TBPass rows are replaced in order from newTestPassList, so it must hold the passes in
        // the same order and at least as many as the display rows contain.
        var passIndex = 0
        // One coupon row is created and shared by every coupon row in the list.
        val couponBottomSheet = repository.createCoupon(hasCoupon)

        currentItems.forEachIndexed { index, item ->
            when (item) {
                is TBPass -> {
                    updatedItems[index] = newTestPassList[passIndex++]
                }

                is TBPassBottomSheetCoupon -> {
                    // Keeps the old row's background and flags whether the selected pass got a
                    // coupon price in the new list.
                    couponBottomSheet.whiteBackground = item.whiteBackground
                    couponBottomSheet.isCouponAppliedOnSelectedPass = selectedPass._id
                        .isCouponAppliedOnPass(newTestPassList)
                    updatedItems[index] = couponBottomSheet
                }

                is PassForSelectionInfoCard -> passInfoCard?.let { updatedItems[index] = it }
                is PassHeading -> passHeading?.let { updatedItems[index] = it }
                is DraveToList -> {
                    // Marks each dynamic coupon as applied when its code equals the applied code;
                    // the existing row object is changed in place and kept at its index.
                    item.couponList.forEach { coupon ->
                        coupon.isApplied = appliedCouponCode == coupon.code
                        updatedItems[index] = item
                    }
                }
            }
        }

        _couponItems.value = updatedItems
        _isLoading.value = false

        if (!hasCoupon) {
            _errorMessage.value = COUPON_NOT_APPLICABLE_MESSAGE
        }
    }


    /**
     * Treats the receiver as a pass id and reports whether that pass in the list carries a coupon;
     * a null or empty list, or an id not in the list, gives false.
     */
    private fun String?.isCouponAppliedOnPass(
        newTestPassList: List<*>?,
    ): Boolean {
        if (newTestPassList.isNullOrEmpty())
            return false

        val testPass = newTestPassList.filterIsInstance<TBPass>().find { it._id == this }
        return testPass?.isCouponApplied == true
    }

    /**
     * True when some coupon entry id matches any pass in newTestPasses; a null list always gives
     * false.
     */
    private fun hasCouponForAnyPass(
        couponData: CouponCodeResponse,
        newTestPasses: ArrayList<TBPass>?,
    ): Boolean = couponData.couponCodeDetails.couponData.any { couponDetail ->
        newTestPasses?.any { testPass -> couponDetail?.id == testPass._id } == true
    }


    fun showLoading() {
        _isLoading.value = true
    }

    fun getCouponEvent() = couponEvent

    /**
     * Clears the applied coupon and its prefs, then re-copies the base display rows, which hold
     * the prices from before the coupon, with the current selection marked, and posts them on the
     * dynamic stream.
     */
    fun removeCoupon() {
        couponApplied = false
        appliedCouponCode = ""

        // Local holder used only to pass the display rows on to applyCouponToItems; nothing
        // observes it.
        val result = MutableLiveData<Any>()



        AppPrefs.clearTestPasses()

        AppPrefs.saveCouponCode("")
        result.value = _displayItems.value
        isCouponCleared = true
        applyCouponToItems(selectedPass._id, result.value)
        PassMixediEPagerAdapter.factory.setCouponRemoved(true)


    }

    /**
     * Errors go into the display stream, so observers of getDisplayItems receive a Throwable
     * instead of a row list.
     */
    private fun postError(throwable: Throwable) {
        _displayItems.value = throwable
    }

    /**
     * Re-marks passId on the coupon rows when a coupon is applied, otherwise on the base rows, and
     * posts the copy to the dynamic stream.
     */
    fun refreshCouponState(passId: String) {
        val result = MutableLiveData<Any>()

        if (couponApplied) {
            result.value = _couponItems.value
        } else {
            result.value = _displayItems.value
        }

        applyCouponToItems(passId, result.value)
    }

    /**
     * Adds each TBPass row to testPasses; the last row flagged isSelected becomes the selection
     * unless a saved selectedPassId matches a pass, which wins.
     */
    private fun updateTestPassList(it: List<Any>) {
        it.forEach { item ->
            if (item is TBPass) {
                testPasses.add(item)
                if (item.isSelected == true) selectedPass = item
            }
        }
        if (selectedPassId.isNotEmpty()) {
            // When the saved id matches no pass, the function returns here and the pass list is
            // not posted.
            selectedPass = testPasses.firstOrNull { it._id == selectedPassId } ?: return
        }

        _testPassItems.value = testPasses
    }

    /**
     * Collects the passes before publishing the rows, so selectedPass is already set when
     * observers run.
     */
    fun onTestPassesUpdated(any: List<Any>) {
        updateTestPassList(any)
        _displayItems.value = any
    }

    /**
     * Builds a copy of the given rows with passId marked selected and posts it to the dynamic
     * stream; a null passId posts a plain copy, and a value that is not a list is ignored.
     */
    private fun applyCouponToItems(passId: String?, value: Any?) {
        if (passId == null) {
            if (value != null) {
                _dynamicItems.value = (value as MutableList<*>).toMutableList()
            }
            return
        }

        when (value) {
            is MutableList<*> -> {
                // The coupon row reflects couponApplied and whether the pass with passId in the
                // list carries a coupon.
                val couponBottomSheet = repository.createCoupon(couponApplied).apply {
                    isCouponAppliedOnSelectedPass = passId.isCouponAppliedOnPass(value)
                }

                val newList = value.toMutableList()

                value.forEachIndexed { index, item ->
                    when (item) {
                        is TBPass -> {
                            newList[index] = copyPassWithSelection(item, passId)
                        }
                        is TBPassBottomSheetCoupon -> {
                            newList[index] = couponBottomSheet
                        }
                        is PassForSelectionInfoCard -> {
                            newList[index] = copyInfoCardWithSelection(item, passId)
                        }
                        is PassHeading -> {
                            newList[index] = applyCouponToHeading(item, passId)
                        }
                        is DraveToList -> {
                            item.couponList.forEach { coupon ->
                                coupon.isApplied = appliedCouponCode == coupon.code
                                newList[index] = item
                            }
                        }
                    }
                }

                _dynamicItems.value = newList
            }
        }
    }


    /**
     * Copies the listed fields into a new TBPass with currentTime reset to now; offerEndTime is
     * copied only when set, and fields not listed, such as shouldShowCouponAppliedAnimation, are
     * not carried over.
     */
    private fun copyPassWithSelection(testPass: TBPass, selectedPassId: String?): TBPass =
        TBPass().apply {
            _id = testPass._id
            title = testPass.title
            type = testPass.type
            newPricePerMonth = testPass.newPricePerMonth
            cost = testPass.cost
            oldCost = testPass.oldCost
            isRecommended = testPass.isRecommended
            stopEvents = testPass.stopEvents
            durationInDays = testPass.durationInDays
            durationDesc = testPass.durationDesc
            oldPricePerMonth = testPass.oldPricePerMonth
            isCouponApplied = testPass.isCouponApplied
            couponAppliedText = testPass.couponAppliedText

            // Test Pass Offers Metadata
            testPassOffersMetadata.isOfferAvailable = testPass.testPassOffersMetadata.isOfferAvailable
            testPassOffersMetadata.offerDescription = testPass.testPassOffersMetadata.offerDescription
            testPassOffersMetadata.offerName = testPass.testPassOffersMetadata.offerName
            offers = testPass.offers
            offerType = testPass.offerType

            testPass.testPassOffersMetadata.offerEndTime?.let {
                testPassOffersMetadata.offerEndTime = testPass.testPassOffersMetadata.offerEndTime
            }
            currentTime = Date()
            testPassOffersMetadata.claimedText = testPass.testPassOffersMetadata.claimedText
            testPassOffersMetadata.offerType = testPass.testPassOffersMetadata.offerType
            testPassOffersMetadata.prizeIcon = testPass.testPassOffersMetadata.prizeIcon
            testPassOffersMetadata.prizeName = testPass.testPassOffersMetadata.prizeName
            testPassOffersMetadata.rules = testPass.testPassOffersMetadata.rules

            // Coupon and Purchase Info
            couponCode = testPass.couponCode
            isJuspayTrans = testPass.isJuspayTrans
            discountType = testPass.discountType
            discountValue = testPass.discountValue

            // With a null selectedPassId the selection flag is left untouched; a match also makes
            // the copy the shared selectedPass.
            selectedPassId?.let {
                if (testPass._id == it) {
                    isSelected = true
                    selectedPass = this
                } else {
                    isSelected = false
                }
            }
        }

    private fun copyInfoCardWithSelection(
        card: PassForSelectionInfoCard,
        selectedPassId: String?,
    ): PassForSelectionInfoCard {
        val pass = copyPassWithSelection(card.tbPass, selectedPassId)
        return PassForSelectionInfoCard(tbPass = pass, hasTestPass = card.hasTestPass)
    }

    fun onKnowMoreBuyPassClicked() {
        onPassCtaClicked("Know More Buy Pass Cta")
    }

    /**
     * Gives every coupon whose expiry fails AppUtils.isValidDate an expiry 30 minutes from now,
     * then inserts the coupon group just before the first pass row of the display rows, changing
     * that list in place, and posts it on the dynamic stream.
     */
    fun setDynamicCoupons(couponData: DraveToResponse) {
        val validCoupons = couponData.data.coupons
            .map { coupon ->
                if (!AppUtils.isValidDate(coupon.expiresOn)) {
                    // The coupon objects are changed in place, so map returns the same objects
                    // with their new expiry.
                    coupon.expiresOn = DateUtils2.toRfc3339(DateUtils2.addMinutesToNow(30))
                }
                coupon
            }

        val dynamicCoupons = DraveToList(couponList = validCoupons)
        val currentList = _displayItems.value as MutableList<Any?>?
        draveToList = dynamicCoupons

        currentList?.indexOfFirst { it is TBPass }
            ?.let { passIndex ->
                currentList.add(passIndex, dynamicCoupons)
                _dynamicItems.value = currentList
                return
            }
    }


    /**
     * Forwards repository pass events to the event stream on the main thread; errors are ignored,
     * and a null observable leaves nothing subscribed.
     */
    fun subscribePassEvents() {
        repository.getPassEvents()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ _eventPass.value = it }, { })
            ?.let { disposables.add(it) }
    }

    fun getDisplayItems() = _displayItems

    fun setSelectedPassId(selectedTestPassId: String) {
        selectedPassId = selectedTestPassId
    }

    /** Clears the selected pass, so the next fetchTestPasses selects the best pass again. */
    fun resetSelection() {
        selectedPass = TBPass()
        selectedPassId = ""
    }

    fun getErrorLiveData() = errorLiveData

    fun getEventPass(): MutableLiveData<Any> = _eventPass

    fun getClickedItem(): MutableLiveData<Any> = _clickedItem

    fun setCouponEvent(couponDetailsEvent: CouponDetailsEvent?) {
        couponEvent = couponDetailsEvent
    }

    fun getInvalidCouponCode(): String = INVALID_COUPON_CODE

    fun onPassItemClicked(item: TBPass) {
        _clickedItem.value = item
    }

    fun getCouponItems(): MutableLiveData<Any> = _couponItems

    fun getDynamicItems(): MutableLiveData<Any> = _dynamicItems

    fun getAppliedCouponCode(): String = appliedCouponCode

    fun getTestPassItems() = _testPassItems

    fun getPlanDetailsState(): PlanDetailsHolder? {
        return planDetailsLiveData.value
    }

    /**
     * With both ids, loads goal and pass details, ownership and the best coupon in sequence and
     * posts them together; with either id missing it falls back to loading test passes.
     */
    fun fetchPlanDetails(goalId: String?, passId: String?) {
        if (goalId != null && passId != null) {
            viewModelScope.launch {
                try {
                    val response = repository.getGoalAndTbPassDetails(goalId, passId)
                    val subscribed = repository.hasTbPass(goalId)
                    // A null couponService leaves hasBestCoupon null.
                    val tbPassCoupon = couponService?.invoke(goalId)

                    // Set on the main dispatcher of viewModelScope, so a direct value assignment
                    // is used; failures print the stack trace and are posted through postError.
                    planDetailsLiveData.value = PlanDetailsHolder(
                        superAndPassPlanResponse = response,
                        hasPass = subscribed,
                        hasBestCoupon = tbPassCoupon
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    postError(e)
                }
            }
        } else {
            fetchTestPasses()
        }
    }

    /**
     * Sends a lead in viewModelScope; any failure is dropped without a message.
     */
    fun postLeadForGoal(goalID: String, productId: String, productType: String, action: String) {
        viewModelScope.launch {
            try {
                repository.postLeadForGoal(goalID, productId, productType, action)
            } catch (e: Exception) {
            }
        }
    }


    fun getPlanDetailsLiveData(): MutableLiveData<PlanDetailsHolder> {
        return planDetailsLiveData
    }


    /**
     * Loads the combined pass rows on the io scheduler and delivers them on the main thread, where
     * they become the display rows; errors go through postError.
     */
    fun fetchTestPasses() {
        repository.zipPassesData()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                onTestPassesUpdated(it)
            }, {
                postError(it)
            })
            ?.let { disposables.add(it) }
    }

    /**
     * Disposes the Rx subscriptions; coroutines in viewModelScope are cancelled by the ViewModel
     * itself when it is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun getRepository(): TBPassBottomSheetRepository {
        return repository
    }
}
