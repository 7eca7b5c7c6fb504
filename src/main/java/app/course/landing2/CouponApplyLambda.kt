/*
 * Turns an applied coupon code into a launch of the goal subscription screen, tagged with the
 * screen name "super_course".
 */
package app.course.landing2

import android.content.Context
import com.dornerio.tbapp.tb_super.ui.goalsubscription.GoalSubscriptionActivity
import daltevia.model.DalteViaPageUiModel

internal class CouponApplyLambda(
    private val pageModel: DalteViaPageUiModel,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(couponCode: String) {
        // The goal id is read when the coupon is tapped; without goal meta or a goal id the tap
        // does nothing.
        pageModel.goalMeta?.goalId?.let {
            GoalSubscriptionActivity.start(context, it, couponCode = couponCode, screen = "super_course")
        }
    }
}
