/*
 * Bundles the plan details response, the pass flag and the best coupon into a value object whose
 * equality, hash and string form all cover those three fields.
 */
package pass.ui

import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.SuperAndTbPassPlanDetailsData

class PlanDetailsHolder(
    val superAndPassPlanResponse: SuperAndTbPassPlanDetailsData?,
    val hasPass: Boolean,
    val hasBestCoupon: Coupon?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PlanDetailsHolder) {
            return false
        }

        if (this.superAndPassPlanResponse != other.superAndPassPlanResponse) {
            return false
        }

        if (this.hasPass != other.hasPass) {
            return false
        }

        if (this.hasBestCoupon != other.hasBestCoupon) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = this.superAndPassPlanResponse?.hashCode() ?: 0
        // Nulls hash to 0 and hasPass to 1 or 0, so a null response, hasPass true and no coupon
        // give (0 × 31 + 1) × 31 + 0 = 31.
        result = result * 31 + if (this.hasPass) 1 else 0
        result = result * 31 + (this.hasBestCoupon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlanDetailsHolder(superAndPassPlanResponse=" + this.superAndPassPlanResponse + ", hasPass=" + this.hasPass + ", hasBestCoupon=" + this.hasBestCoupon + ')'
    }
}
