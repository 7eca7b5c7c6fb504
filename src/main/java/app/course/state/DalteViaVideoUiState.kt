/*
 * Immutable screen state whose fields all default to null or false, so a no-argument instance is
 * valid and updates go through the generated copy function.
 */
package app.course.state

import app.educator.model.SubjectWiseEducatorModel
import app.entity.EntityInfo
import app.faculty.pitch.CheapestSubscriptionOfGoal
import app.faculty.pitch.CourseModel
import app.faculty.pitch.PurchaseState
import app.faculty.pitch.NorveRaModel
import goal.GoalMeta
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel

/**
 * showLoading is a nullable Boolean, so null must be handled apart from false; componentList holds
 * Any, so consumers must check element types before use.
 */
data class DalteViaVideoUiState constructor(
    val error: String? = null,
    val showLoading: Boolean? = false,
    val componentList: List<Any>? = null,
    val purchaseState: PurchaseState? = null,
    val goalSubscription: CheapestSubscriptionOfGoal? = null,
    val goalMeta: GoalMeta? = null,
    val educatorProfile: SubjectWiseEducatorModel? = null,
    val entityInfo: EntityInfo? = null,
    val dalteViaPitch: NorveRaModel? = null,
    val curriculumPdf: String? = null,
    val courses: List<CourseModel>? = null,
    val showFeedbackComponent: Boolean = false,
    val coupon: ObreDexDiscountOfferCouponModel? = null,
)
