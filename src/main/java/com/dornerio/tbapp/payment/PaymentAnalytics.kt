/*
 * Turns payment-related models (passes, courses, tests, goal subscriptions) into analytics events
 * and hands each one to AnalyticsRouter.trackEvent along with the context held by the instance.
 * The context is the only state the class keeps, and no method depends on another having been
 * called first. Screen names are read from AnalyticsRouter each time an event is built. The
 * course, global-pass and goal-subscription methods fill InitiatePaymentEventAttributes in the
 * same order: id, title, type, current screen, cost, coupon (empty when null), discount, payment
 * type.
 */
package com.dornerio.tbapp.payment

import android.content.Context
import android.text.TextUtils
import app.analytics.ProductAttributes
import app.analytics.InitiatePaymentEventAttributes
import app.analytics.LessonProgressAttributes
import app.analytics.events.AddToCartEvent
import app.analytics.events.InitiatePaymentEvent
import app.analytics.events.InterestedInPassEvent
import app.analytics.events.LiveTestEvent
import app.analytics.events.ZaltetiaProceededToPaymentEvent
import app.exam.CourseCatalog
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.misc.Test
import com.dornerio.tbapp.models.misc.TestSpecificExam
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tbpass.GroupPass

/**
 * Sends payment-related analytics events.
 */
class PaymentAnalytics(private val context: Context) {

    /**
     * Builds a comma-separated list of exam names with no spaces. A null or empty array gives "".
     * For example, names A, B and C give "A,B,C".
     */
    fun joinExamNames(exams: Array<TestSpecificExam>?): String {
        var exam = ""
        if (exams != null && exams.isNotEmpty()) {
            for (i in exams.indices) {
                // The separator goes before every name except the first, so the result never ends
                // with a comma.
                exam += if (i > 0) "," else ""
                exam += exams[i].name
            }
        }
        return exam
    }

    /**
     * Sends the interest event only for TBPass, ValneTro or GroupPass; any other type is
     * ignored. Course passes report newFullPrice as their price.
     */
    fun trackPassPurchase(pass: Any) {
        if (pass is TBPass) {
            AnalyticsRouter.trackEvent(
                InterestedInPassEvent(
                    pass, false, 1, pass.cost, false
                ), context
            )
        } else if (pass is ValneTro) {
            AnalyticsRouter.trackEvent(
                InterestedInPassEvent(
                    pass, false, 1, pass.newFullPrice, false
                ), context
            )
        } else if (pass is GroupPass) {
            AnalyticsRouter.trackEvent(
                InterestedInPassEvent(
                    "Group Purchase - Pass", pass, false, 1, pass.cost, false
                ), context
            )
        }
    }

    /**
     * Sends a LiveTestEvent built straight from the test's own fields.
     */
    fun trackTestStart(test: Test) {
        val exams = CourseCatalog.Exams.examNames
        var examName: String? = ""
        // examName stays "" unless the selected exam's entry in the catalog names is non-empty.
        if (!TextUtils.isEmpty(exams[AppPrefs.getSelectedExam()])) {
            examName = exams[AppPrefs.getSelectedExam()]
        }
        var examNames: String? = ""
        // joinExamNames is evaluated twice here, and its result is kept only when it is non-empty.
        if (!TextUtils.isEmpty(joinExamNames(test.specificExams))) {
            examNames = joinExamNames(test.specificExams)
        }
        TextUtils.isEmpty(test.id)
        AnalyticsRouter.trackEvent(
            LiveTestEvent(
                test.title, test.id,
                test.specificExams, test.startDate, test.endDate, test.isLiveTest, test.isFree
            ), context
        )
    }

    /**
     * Only CourseResponse and TBPass fill in category, brand, sku, price and imageUrl. Any other
     * type still sends an AddToCartEvent, with only the title set.
     */
    fun trackPurchaseFirebase(pass: Any) {
        val params = ProductAttributes()
        params.title = "INR"
        if (pass is CourseResponse) {
            params.category = pass.itemId
            params.brand = pass.data.product.titles
            // When the current screen is "Pass Popup", sku takes the previous screen name, so it
            // records the screen shown before the popup.
            val sku = if (AnalyticsRouter.getCurrentScreenName() == "Pass Popup") AnalyticsRouter.getPreviousScreenName() else AnalyticsRouter.getCurrentScreenName()
            params.sku = sku
            params.price = pass.data.product.cost.toDouble()
            params.imageUrl = "SelectCourse"
        } else if (pass is TBPass) {
            params.price = pass.cost.toDouble()
            params.category = pass._id
            params.brand = pass.title
            params.imageUrl = "GlobalPass"
            val sku = if (AnalyticsRouter.getCurrentScreenName() == "Pass Popup") AnalyticsRouter.getPreviousScreenName() else AnalyticsRouter.getCurrentScreenName()
            params.sku = sku
        }
        val event = AddToCartEvent(params)
        // Tags the event with the FIREBASE provider before it is routed.
        event.setPlatform(AnalyticsRouter.AnalyticsProvider.FIREBASE)
        AnalyticsRouter.trackEvent(event, context)
    }

    /**
     * Sends an InitiatePaymentEvent for a course whose course type and payment type are worked out
     * from the course response.
     */
    fun trackCoursePurchase(course: CourseResponse) {
        var courseType = ""
        // If servesFrom is empty, firstOrNull returns null, so the type falls back to itemType.
        val servesFrom = course.data.product?.servesFrom?.firstOrNull()
        if (servesFrom == "skill")
            courseType = "skillCourse"
        else
            courseType = course.itemType

        var paymentType = ""
        val emis = course.data.product.emis
        val installmentDetails = course.instalmentDetails

        // A selected EMI takes priority over instalment details, and in that case the payment type
        // is always "EMI-Installment1".
        val isEMISelected = emis?.any { it.isSelected } == true
        paymentType = if (isEMISelected) "EMI-Installment1"
        else if (installmentDetails?.duePayments?.isNotEmpty() == true) {
            var dueInstallments = ""
            installmentDetails.instalmentPayments.forEachIndexed { index, instalment ->

                val instalmentId = index + 1

                if (instalment.status == "unpaid" && installmentDetails.duePayments.contains(
                        instalment.instalmentId
                    ))
                    dueInstallments += instalmentId
            }
            "Installment-$dueInstallments"
        }
        else
            "FullPayment"


        // The discount is oldCost minus cost, converted to Long, and a null couponCode becomes "".
        AnalyticsRouter.trackEvent(
            InitiatePaymentEvent(
                InitiatePaymentEventAttributes(
                    course.itemId,
                    course.data.product.titles,
                    courseType,
                    AnalyticsRouter.getCurrentScreenName(),
                    course.data.product.cost,
                    course.couponCode ?: "",
                    (course.data.product.oldCost - course.data.product.cost).toLong(),
                    paymentType
                )
            ), context
        )
    }

    /**
     * The discount comes from discountValue, or 0 when that is null, and the payment type is
     * always "FullPayment".
     */
    fun trackGlobalPassPurchase(tbPass: TBPass) {
        AnalyticsRouter.trackEvent(
            InitiatePaymentEvent(
                InitiatePaymentEventAttributes(
                    tbPass._id,
                    tbPass.title,
                    tbPass.type,
                    AnalyticsRouter.getCurrentScreenName(),
                    tbPass.cost,
                    tbPass.couponCode ?: "",
                    tbPass.discountValue ?: 0L,
                    "FullPayment"
                )
            ), context
        )
    }

    /**
     * The discount is oldCost minus cost, and the payment type is always "FullPayment".
     */
    fun trackGoalSubscription(goalSubscription: GoalSubscription) {
        AnalyticsRouter.trackEvent(
            InitiatePaymentEvent(
                InitiatePaymentEventAttributes(
                    goalSubscription.id,
                    goalSubscription.title,
                    goalSubscription.type,
                    AnalyticsRouter.getCurrentScreenName(),
                    goalSubscription.cost,
                    goalSubscription.coupon ?: "",
                    (goalSubscription.oldCost - goalSubscription.cost).toLong(),
                    "FullPayment"
                )
            ), context
        )
    }

    /**
     * Carries subscription data in LessonProgressAttributes fields: id in title, title in
     * subtitle, oldCost in score, cost in totalCount, couponApplied in isCompleted, the coupon in
     * message, and goal id and title in status and type.
     */
    fun trackGoalSubscriptionDetails(goalSubscription: GoalSubscription) {
        AnalyticsRouter.trackEvent(
            ZaltetiaProceededToPaymentEvent(
                LessonProgressAttributes()
                    .apply {
                        title = goalSubscription.id
                        subtitle = goalSubscription.title
                        score = goalSubscription.oldCost
                        totalCount = goalSubscription.cost
                        isCompleted = goalSubscription.couponApplied
                        message = goalSubscription.coupon ?: ""
                        // progress holds the discount. For example, oldCost 999 and cost 799 give
                        // 200.
                        progress = goalSubscription.oldCost - goalSubscription.cost
                        status = goalSubscription.goalId
                        type = goalSubscription.goalTitle
                    }
            ), context
        )
    }
}
