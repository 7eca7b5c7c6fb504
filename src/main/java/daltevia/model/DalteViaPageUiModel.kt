/*
 * Gathers what one page shows into a single immutable value: syllabus, lessons, subscription,
 * coupons, course overview, FAQ, PDFs and payment components.
 */
package daltevia.model

import app.faculty.pitch.CheapestSubscriptionOfGoal
import app.faculty.pitch.FaqModel
import goal.GoalMeta
import coupon.Coupon
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf
import com.dornerio.tbapp.models.tb_super.goalpage.PayIn3ComponentUIModel

/**
 * Every field is nullable and defaults to null, so any subset can be set by name and the rest
 * added later through copy. The two Boolean flags can also be null as a third state, so conditions
 * on them must handle null as well as false. promoEntityLessonId and faqModel also exist on
 * CourseDetailsModel, and nothing here keeps the two copies in sync.
 */
data class DalteViaPageUiModel(
    val syllabusList: List<SuperSyllabus>? = null,
    val lessonsList: List<LessonModel>? = null,
    val goalSubscription: CheapestSubscriptionOfGoal? = null,
    val coupons: List<Coupon>? = null,
    val courseOverView: CourseDetailsModel? = null,
    val showGoToCourseDashBoard: Boolean? = null,
    val showEnrollNow: Boolean? = null,
    val goalMeta: GoalMeta? = null,
    val faqModel: FaqModel? = null,
    val promoEntityLessonId: String? = null,
    val bestCoupon: ObreDexDiscountOfferCouponModel? = null,
    val curriculumPdfs: List<CurrPdf>? = null,
    val payInEMIComponent: PayIn3ComponentUIModel? = null
)
