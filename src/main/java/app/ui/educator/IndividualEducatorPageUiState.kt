/*
 * Immutable snapshot of an individual educator page that gathers profile, reviews, courses,
 * lessons, cheapest goal subscription, similar educators, purchase state and coupon, alongside
 * error text and a loading flag.
 */
package app.ui.educator

import app.faculty.pitch.CheapestSubscriptionOfGoal
import app.faculty.pitch.EducatorCourses
import app.faculty.pitch.FacultyProfile
import app.faculty.pitch.FacultyReview
import app.faculty.pitch.PurchaseState
import app.educator.model.PopularEducatorsSectionModel
import goal.GoalMeta
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel

/**
 * Every field defaults to null except showLoading, which defaults to false but stays nullable, so
 * null and false are distinct states; all fields are vals, so changes go through copy.
 */
data class IndividualEducatorPageUiState(
    val facultyBio: FacultyProfile? = null,
    val reviews: FacultyReview? = null,
    val educatorCourses: EducatorCourses? = null,
    val error: String? = null,
    val showLoading: Boolean? = false,
    val lessons: List<LessonModel>? = null,
    val goalSubscription: CheapestSubscriptionOfGoal? = null,
    val goalMeta: GoalMeta? = null,
    val similarEducator: PopularEducatorsSectionModel? = null,
    val uiComponents: List<Any>? = null,
    val purchaseState: PurchaseState? = null,
    val coupon: ObreDexDiscountOfferCouponModel? = null
)
