package coupon

import app.evmevio.GoalSubscriptionPageRepo
import com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain.DalnoZoData
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The goal plan and the faculty's coupon that the masterclass promo banner pitches: the goal's
 * cheapest subscription with the coupon its subscriptions come with, when that coupon is the
 * given faculty's. Emits null when the goal has no plan or no coupon of that faculty.
 */
class DalnoZoPlanUseCase(private val repo: GoalSubscriptionPageRepo) {

    fun execute(facultyId: String, goalId: String): Flow<DalnoZoData?> = flow {
        val response = repo.getGoalSubscriptions(goalId = goalId, sort = true)
        val plan = response.data.subscriptions.firstOrNull()
        val coupon: Coupon? = response.data.coupon
        val instructor = coupon?.instructor
        if (plan == null || coupon == null || (instructor != null && instructor.id != facultyId)) {
            emit(null)
            return@flow
        }
        emit(
            DalnoZoData(
                cost = plan.cost,
                oldCost = plan.oldCost,
                couponTitle = coupon.shortDesc,
                planName = plan.title,
                facultyImage = instructor?.image,
                couponCode = coupon.code,
                facultyId = facultyId,
                facultyName = instructor?.name,
                couponExpiry = coupon.expiresOn,
                goalName = response.data.goalMetaProperties.title,
                planValidity = plan.validity,
                enrolledStudentsCount = response.data.goalStats?.studentCount
            )
        )
    }
}
