/*
 * Builds the data for an instalment (EMI) payment page. verifyToken and submitCredentials fetch
 * instalment, course and, when needed, coupon data in parallel, then hand the results to
 * buildEmiResult. buildEmiResult runs three steps in a fixed order: it adds a course item, then a
 * total-amount item from applyCouponSelection, then instalment rows from applyInstalmentSelection.
 * These steps pass results to each other through mutable fields such as payableAmount,
 * originalAmount, amountDue, emiInterval, emiCount, overdueIndex and dueIndex. They also edit the
 * fetched model objects in place, so concurrent calls on one instance would share that state.
 */
package app.emi2

import android.content.res.Resources
import androidx.annotation.StringRes
import app.api.TBSelectService
import app.auth.remote.AuthService
import app.payment.getDueDateString
import app.payment.getDueDays
import app.payment.getEmiFrequencyUnit
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.payment.instalment.Instalment
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import com.dornerio.tbapp.repo.repositories.VelviRaRepo
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import com.dornerio.tbapp.repo.repositories.PDFViewerRepo
import com.dornerio.tbapp.select.R
import kotlinx.coroutines.withContext
import models.pricing.EmiPageModel
import models.pricing.HideShowListModel
import models.pricing.TotalAmountModel
import kotlin.math.roundToInt

class EmiRepositoryImpl(private val resources: Resources) :
    VelviRaRepo(),
    AuthService {

    /**
     * Set to false by verifyToken. submitCredentials sets it to true only when the selected
     * instalment detail exists and its status is not "created". EmiPageModel receives its
     * negation.
     */
    internal var couponApplied: Boolean = false
    /**
     * Holds the same object as the course response passed to buildEmiResult, because apply returns
     * its receiver. Edits made through this field and through the response parameters therefore
     * change one shared object.
     */
    private var courseResponse: CourseResponse? = null
    /**
     * Both amounts are set only by applyCouponSelection. buildEmiResult reads them afterwards to
     * compute the discount percent.
     */
    private var originalAmount = 0
    private var payableAmount = 0
    /**
     * Set either by addInstalmentItems or by setupEmiStructures, whichever runs for the current
     * plan.
     */
    private var amountDue = 0.0
    private var emiInterval = ""
    private var emiCount = 0
    internal val selectService: TBSelectService = retrofit.create(TBSelectService::class.java)

    internal val secondaryRepository: PDFViewerRepo by lazy { PDFViewerRepo() }
    internal val primaryRepository: DraveToRepository by lazy { DraveToRepository() }

    /**
     * Each counts consecutive instalments in the current overdue or due run, starting at 0. A
     * value of -1 means no run is open. addInstalmentItems resets both before each walk.
     */
    private var overdueIndex = -1
    private var dueIndex = -1

    private fun addCourseItem(
        response: CourseResponse?,
        list: MutableList<Any>,
    ) {
        response?.data?.let {
            list.add(buildVelviRaInfo(response))
        }
    }

    /**
     * The list must be non-empty: first(), reduce and last() all throw on an empty list. The same
     * list object is decorated in apply and then read in run.
     */
    private fun addInstalmentItems(instalments: List<Instalment>, list: MutableList<Any>) {
        overdueIndex = -1
        dueIndex = -1
        val list1 = instalments.apply {
            // reduce never passes the first element as the current one, so the first element's
            // status has to be set here.
            updateInstalmentStatus(first())
            // Used as a walk over adjacent pairs: returning the current element makes it the next
            // previous. For example, with Overdue, Overdue, then an instalment due in 3 days, the
            // overdue rows get ALONE and SIDE. The first pair turns ALONE into TOP. The second
            // pair changes type, so SIDE becomes BOTTOM.
            reduce { previousInstallment, currentInstallment ->
                updateInstalmentStatus(currentInstallment)
                if (previousInstallment.statusType == currentInstallment.statusType) {
                    // A run of the same status starts as ALONE. Turning it into TOP opens a
                    // connected group.
                    if (previousInstallment.strokeDirection == Instalment.StrokeEnum.ALONE)
                        previousInstallment.strokeDirection = Instalment.StrokeEnum.TOP
                    else
                        null
                } else {
                    // When the status changes, a previous row that was still open in a group is
                    // closed with BOTTOM. ALONE and NONE rows stay unchanged.
                    if (previousInstallment.strokeDirection == Instalment.StrokeEnum.ALONE || previousInstallment.strokeDirection == Instalment.StrokeEnum.NONE)
                        null
                    else
                        previousInstallment.strokeDirection = Instalment.StrokeEnum.BOTTOM
                }
                return@reduce currentInstallment
            }
            // Priority: the sum of all overdue amounts; if that is zero, the sum of due amounts;
            // if still zero, the amount of the first DueOn row; otherwise 0. For example, overdue
            // rows of 500 and 700 give 1200, even when due rows exist.
            amountDue = filter { it.statusType == Instalment.StatusType.Overdue }.sumOf { it.amountToPay }
            if (amountDue == 0.0)
                amountDue = filter { it.statusType == Instalment.StatusType.Due }.sumOf { it.amountToPay }

            if (amountDue == 0.0)
                amountDue = firstOrNull { it.statusType == Instalment.StatusType.DueOn }?.amountToPay ?: 0.0
            // No later pair closes the final row, so a trailing SIDE is turned into BOTTOM here.
            last().apply {
                strokeDirection = if (strokeDirection == Instalment.StrokeEnum.SIDE) Instalment.StrokeEnum.BOTTOM else strokeDirection
                isLast = true
            }
        }.run {
            // Shows only the overdue rows when there are any, otherwise all rows. The full list is
            // handed on as well.
            var list2 = filter { it.statusType == Instalment.StatusType.Overdue }
            if (list2.isEmpty()) list2 = this
            list.add(GenericModel("second", list2.toMutableList()))
            list.add(HideShowListModel(this, list2, false))
        }
    }

    private fun applyInstalmentSelection(
        response: InstalmentResponse?,
        couponDataList: List<CouponData>?,
        list: MutableList<Any>,
        response2: CourseResponse?,
        emiPlanId: String?,
        couponCode: String?
    ) {
        // Chooses the rows in this order: a live instalment plan, then a matching coupon's EMIs,
        // then the product's EMIs. Only the first detail's status decides the first case.
        when {
            !response?.details.isNullOrEmpty() && response?.details?.get(0)?.status != "created" -> {

                // The plan matching emiPlanId is used, falling back to the first detail.
                val details = response?.details?.find {
                    it.emiPlanId == emiPlanId
                } ?: response?.details?.firstOrNull()
                val instalments = details?.instalmentPayments?.toMutableList() ?: mutableListOf()
                addInstalmentItems(instalments, list)
                courseResponse?.instalmentDetails = details
                emiInterval = details?.interval.orEmpty()
            }

            // buildEmiResult passes the course id as couponCode here. This case therefore matches
            // when the coupon lists this product. If the coupon has no EMIs, the product's EMIs
            // are used instead.
            couponDataList != null && couponDataList.find { it.id == couponCode } != null -> {
                val coupon = couponDataList.find { it.id == couponCode }?.emis ?: response2?.data?.product?.emis

                setupEmiStructures(
                    emis = coupon,
                    emiPlanId = emiPlanId.orEmpty(),
                    list = list
                )
                emiInterval = (coupon?.find { it.emiId == emiPlanId } ?: coupon?.firstOrNull())?.getEmiFrequencyUnit(resources).orEmpty()

            }

            else -> {
                // Because applyCouponSelection runs first, this may already be the coupon's EMI
                // list that it stored on the product.
                val coupon = response2?.data?.product?.emis

                setupEmiStructures(
                    emis = coupon,
                    emiPlanId = emiPlanId.orEmpty(),
                    list = list
                )
                // Uses the frequency unit of the EMI that setupEmiStructures selected. This is
                // empty when there are no EMIs.
                emiInterval = (coupon?.find { it.emiId == emiPlanId } ?: coupon?.firstOrNull())
                    ?.getEmiFrequencyUnit(resources).orEmpty()
            }
        }
    }

    private fun applyCouponSelection(
        couponDataList: List<CouponData>?,
        list: MutableList<Any>,
        couponCode: String?,
        response: CourseResponse?,
        emiPlanId: String?,
        response2: InstalmentResponse?
    ) {
        // Runs first so that the totals and structure amounts are copied from the live instalment
        // details before totalAmount is read below.
        markSelectedEmiPlan(response2, couponDataList, response, emiPlanId)

        when {
            // The coupon case needs both coupon data and a chosen plan. It falls back to the first
            // coupon and then to its first EMI.
            !couponDataList.isNullOrEmpty() && !emiPlanId.isNullOrBlank() -> {
                val couponData = couponDataList.find { it.id == couponCode } ?: couponDataList.firstOrNull()

                val selectedEmi = couponData?.emis?.find { it.emiId == emiPlanId }
                    ?: couponData?.emis?.firstOrNull()

                payableAmount = selectedEmi?.totalAmount ?: 0
                val originalEmi = findEmiById(selectedEmi?.emiId ?: "", response)
                originalAmount = originalEmi?.totalAmount ?: 0

                // This is an absolute amount, not a percent. For example, 12000 original and 10000
                // payable give 2000.
                val discount = originalAmount - payableAmount
                list.add(TotalAmountModel(payableAmount, !emiPlanId.isNullOrBlank(), discount))

                // The pre-coupon cost is saved before the next line overwrites it. Reversing these
                // two lines would lose the original price.
                courseResponse?.priceWithoutCoupon = courseResponse?.data?.product?.cost
                courseResponse?.data?.product?.cost = couponData?.cost ?: courseResponse?.data?.product?.cost
                couponData?.emis?.find { it.emiId == emiPlanId }?.isSelected = true
                // Replaces the product's EMI list with the coupon's list. emisWithoutCoupon still
                // refers to the earlier list.
                courseResponse?.data?.product?.emis = couponData?.emis
            }

            // With no chosen plan and a live instalment plan, the payable amount comes from the
            // first detail's totalAmountToPay. The original amount comes from the product cost.
            emiPlanId.isNullOrBlank() && !response2?.details.isNullOrEmpty() && response2?.details?.get(0)?.status != "created" -> {
                originalAmount = response?.data?.product?.cost ?: 0
                val selectedEmi2 = response2?.details?.get(0)
                payableAmount = selectedEmi2?.totalAmountToPay ?: 0
                list.add(TotalAmountModel(payableAmount, false))
                courseResponse?.couponCode = ""

                courseResponse?.priceWithoutCoupon = null
                courseResponse?.data?.product?.cost = payableAmount
                courseResponse?.data?.product?.emis?.find { it.emiId == selectedEmi2?.emiPlanId }?.isSelected = true
            }

            else -> {
                // With no coupon and no live plan, the payable amount equals the original amount.
                // The resulting discount is therefore 0. The original amount falls back to the
                // product cost, then to 0.
                val originalEmi = response?.data?.product?.emis
                val selectedEmi2 = originalEmi?.find { it.emiPlanId == emiPlanId }
                    ?: originalEmi?.firstOrNull()

                originalAmount = selectedEmi2?.totalAmount ?: response?.data?.product?.cost ?: 0
                payableAmount = originalAmount
                list.add(TotalAmountModel(originalAmount, false))

                courseResponse?.couponCode = ""
                courseResponse?.priceWithoutCoupon = null
                courseResponse?.data?.product?.cost = originalAmount
                courseResponse?.data?.product?.emis?.find { it.emiId == selectedEmi2?.emiPlanId }?.isSelected = true
            }
        }
    }

    private fun markSelectedEmiPlan(
        response2: InstalmentResponse?,
        couponDataList: List<CouponData>?,
        response: CourseResponse?,
        emiPlanId: String?
    ) {
        // Returns true only for the EMI whose id matches emiPlanId, so firstOrNull stops after
        // syncing that EMI. Structures beyond the number of instalment payments keep their old
        // values, because the index error is caught.
        fun Emi.syncWithDetails(details: InstalmentDetails): Boolean {
            return if (emiId == emiPlanId) {
                totalAmount = details.totalAmountToPay
                isSelected = true
                emiPaymentStructures.forEachIndexed { index, structure ->
                    try {
                        structure.amount = details.instalmentPayments[index].amount.toInt()
                        structure.minCost = details.instalmentPayments[index].minCost.toInt()
                        structure.passDays = details.instalmentPayments[index].passDays
                    } catch (e: IndexOutOfBoundsException) {
                        // ignore missing payment details
                    }
                }
                true
            } else {
                false
            }
        }

        // Does nothing unless some detail's plan id equals emiPlanId.
        val details = response2?.details?.find { it.emiPlanId == emiPlanId } ?: return

        // Only the first coupon's EMIs are synced.
        couponDataList?.getOrNull(0)?.emis?.firstOrNull { it.syncWithDetails(details) }
        response?.data?.product?.emis?.firstOrNull { it.syncWithDetails(details) }
    }

    private fun setupEmiStructures(
        emis: List<Emi>?,
        emiPlanId: String,
        list: MutableList<Any>
    ) {
        // Falls back to the first EMI when none matches the id. The chosen EMI is flagged as
        // selected.
        val selectedEmi = emis?.firstOrNull { it.emiId == emiPlanId } ?: emis?.firstOrNull()
        selectedEmi?.isSelected = true
        val emiStructures = selectedEmi?.emiPaymentStructures ?: emptyList()
        emiStructures.forEachIndexed { index, emiPaymentStructure ->
            emiPaymentStructure.status = if (index == 0) getFormattedString(R.string.pay_now) else getFormattedString(
                R.string.due_on_date,
                " {date}"
            )
            emiPaymentStructure.dueOn = AppUtils.formatDateOffsetDays(emiPaymentStructure.daysOffSet)
            // Instalment numbers are 1-based.
            emiPaymentStructure.installmentNo = index +1
        }

        courseResponse?.data?.product?.emis = emis
        // With no structures, amountDue is 0 and no row is marked last.
        amountDue = emiStructures.firstOrNull()?.amount?.toDouble() ?: 0.0
        emiCount =emiStructures.size
        emiStructures.lastOrNull()?.isLast = true
        list.add(GenericModel("first", emiStructures.toMutableList()))
    }

    /**
     * Returns null only when there is no product or its EMI list is empty. Otherwise an unmatched
     * id falls back to the first EMI.
     */
    private fun findEmiById(emiId: String?, response: CourseResponse?): Emi? {
        val product = response?.data?.product ?: return null
        return (
            product
                .emis
                .firstOrNull { it.emiId == emiId }
                ?: product.emis.firstOrNull()
            )
    }

    override suspend fun verifyToken(token: String): EmiPageModel = withContext(ioDispatcher) {
        // Both fetches start before either is awaited, so they run concurrently.
        val emiData = safeAsync(StudentEmiCoroutine(this@EmiRepositoryImpl, token))
        val courseVal = safeAsync(StudentCourseCoroutine(this@EmiRepositoryImpl, token))
        val emiVal = emiData.await()
        val courseVal1 = courseVal.await()
        couponApplied = false
        // The token is passed on as the course id, with no plan id or coupon.
        buildEmiResult(token, null, null, emiVal, courseVal1, null)
    }

    override suspend fun submitCredentials(
        token: String,
        emiPlanId: String,
        couponCode: String
    ): EmiPageModel = withContext(ioDispatcher) {
        val emiData = safeAsync(EmiDataCoroutine(this@EmiRepositoryImpl, token, couponCode))
        // Awaited before the other fetches, because whether a coupon is fetched depends on the
        // instalment details.
        val emiVal = emiData.await()
        val courseVal = safeAsync(CourseDataCoroutine(this@EmiRepositoryImpl, token))
        val selectedEmiDetail = emiVal?.details?.find { it.emiPlanId == emiPlanId } ?: emiVal?.details?.getOrNull(0)
        // For example, a selected detail with status "created" or no detail at all gives false. A
        // coupon is then fetched if a non-blank code was given.
        couponApplied = !(selectedEmiDetail == null || selectedEmiDetail.status == "created")
        val couponCodeVal = if (!couponApplied && !couponCode.isNullOrBlank()) {
            safeAsync(CouponDataCoroutine(this@EmiRepositoryImpl, token, couponCode))
        } else {
            null
        }
        val courseVal1 = courseVal.await()
        val couponCodeVal1 = couponCodeVal?.await()

        buildEmiResult(token, emiPlanId, couponCode, emiVal, courseVal1, couponCodeVal1)
    }

    /**
     * For example, a payable price of 8000 against an original of 10000 rounds to 20. If either
     * price is zero, the result is 0, which also avoids dividing by zero.
     */
    private fun calculateDiscountPercent(payablePrice: Double, originalPrice: Double): Int =
        if (payablePrice == 0.0 || originalPrice == 0.0) {
            0
        } else {
            (((originalPrice - payablePrice) / originalPrice) * 100).roundToInt()
        }

    private fun getFormattedString(@StringRes messageRes: Int, strToBeReplaced: String = "", newVal: String = ""): String {
        return resources.getString(messageRes).replace(strToBeReplaced, newVal)
    }

    private fun updateInstalmentStatus(currentInstallment: Instalment) {
        // The ranges overlap at 0, and when takes the first match. An instalment due today is
        // therefore treated as paid or overdue, not as due.
        when (val dueDays = currentInstallment.getDueDays()) {
            // Due date reached or passed: mark the installment as paid or overdue depending on its status
            in Int.MIN_VALUE..0 -> {
                // Each unpaid past-due instalment extends the overdue run. The first in a run gets
                // ALONE and later ones get SIDE. A paid instalment ends the run.
                overdueIndex++
                dueIndex = -1
                if (currentInstallment.status == "paid") {
                    overdueIndex = -1
                    currentInstallment.statusMsg =
                        getFormattedString(R.string.paid_on_date, "{date}", currentInstallment.getDueDateString())
                    currentInstallment.statusType = Instalment.StatusType.Paid
                    currentInstallment.strokeDirection = Instalment.StrokeEnum.NONE
                } else {
                    currentInstallment.alertMsg = getFormattedString(R.string.overdue_msg)
                    currentInstallment.statusMsg = getFormattedString(R.string.overdue_date, "{date}", currentInstallment.getDueDateString())
                    currentInstallment.statusType = Instalment.StatusType.Overdue
                    currentInstallment.strokeDirection =
                        if (overdueIndex == 0) Instalment.StrokeEnum.ALONE else Instalment.StrokeEnum.SIDE
                }
            }

            // If the installment is due soon, mark it accordingly
            in 0..5 -> {
                dueIndex++
                currentInstallment.statusMsg = getFormattedString(R.string.due_on_date, "{date}", currentInstallment.getDueDateString())
                currentInstallment.statusType = Instalment.StatusType.DueOn
                // Only due-soon rows that do not directly follow an overdue run become Due with a
                // days-left alert. Rows after an overdue run stay DueOn.
                if (overdueIndex == -1) {
                    currentInstallment.statusType = Instalment.StatusType.Due
                    currentInstallment.alertMsg = getFormattedString(R.string.days_left_emi_text, "{date}", dueDays.toString())
                    currentInstallment.strokeDirection =
                        if (dueIndex == 0) Instalment.StrokeEnum.ALONE else Instalment.StrokeEnum.SIDE
                } else {
                    Instalment.StrokeEnum.SIDE
                }
                overdueIndex = -1
            }

            else -> {
                // An instalment more than 5 days away ends both runs and is drawn without a
                // connecting stroke.
                overdueIndex = -1
                dueIndex = -1
                currentInstallment.statusMsg = getFormattedString(R.string.due_on_date, "{date}", currentInstallment.getDueDateString())
                currentInstallment.alertMsg = ""
                currentInstallment.statusType = Instalment.StatusType.DueOn
                currentInstallment.strokeDirection = Instalment.StrokeEnum.NONE
            }
        }
    }

    internal fun buildEmiResult(
        token: String?,
        emiPlanId: String?,
        couponCode: String?,
        emiVal: InstalmentResponse?,
        courseVal: CourseResponse?,
        couponVal: CouponCodeResponse?
    ): EmiPageModel {
        val list = ArrayList<Any>()

        val couponDataList = couponVal?.couponCodeDetails?.couponData

        // emisWithoutCoupon keeps the product's EMI list from before applyCouponSelection may
        // replace it.
        courseResponse = courseVal?.apply {
            this.couponCode = couponCode ?: ""
            emisWithoutCoupon = data.product.emis
            itemType = data.product.type
            itemId = data.product.id
        }

        addCourseItem(courseVal, list)
        // The token, the course id, is passed as the coupon code argument here: it picks this
        // course among the coupon's products, whose ids are product ids.
        applyCouponSelection(couponDataList, list, token, courseVal, emiPlanId, emiVal)
        // The token is again used as the coupon code. This step must follow applyCouponSelection,
        // which may have replaced the product's EMIs.
        applyInstalmentSelection(emiVal, couponDataList, list, courseVal, emiPlanId, token)

        // Uses payableAmount and originalAmount as set by applyCouponSelection.
        val discount = calculateDiscountPercent(
            payablePrice = payableAmount.toDouble(),
            originalPrice = originalAmount.toDouble()
        )
        // The negation of couponApplied is passed to the page model.
        return EmiPageModel(list, originalAmount.toDouble(), payableAmount.toDouble(), amountDue, emiInterval, discount,courseResponse,!couponApplied,emiCount)
    }

}
