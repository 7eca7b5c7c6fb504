/*
 * Shows the coupon list in a lazy-list item and routes each apply tap to CouponApplyLambda.
 */
package app.course.landing2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.coupon.CouponList
import coupon.Coupon
import daltevia.model.DalteViaPageUiModel

internal class CourseListContent(
    private val coupons: List<Coupon>,
    private val pageModel: DalteViaPageUiModel,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CouponList(
            list = coupons,
            onApplyCouponClick = CouponApplyLambda(pageModel, context),
        )
    }
}
