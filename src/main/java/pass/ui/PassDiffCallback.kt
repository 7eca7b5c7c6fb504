/*
 * Tells ListAdapter how two versions of the sheet list line up: areItemsTheSame matches rows, and
 * areContentsTheSame decides whether a matched row is rebound.
 */
package pass.ui

import androidx.recyclerview.widget.DiffUtil
import app.goalstatus.GoalStatusItem
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCTA
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetHeader
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails

class PassDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        // Passes match by _id, any two items of the same other listed class count as one row, and
        // items of different classes never match.
        var themeSame = false
        if (old is TBPass && new is TBPass) {
            themeSame = old._id == new._id
        }
        if(old is TBPassBottomSheetCoupon && new is TBPassBottomSheetCoupon){
            themeSame = true
        }
        if(old is TBPassBottomSheetCTA && new is TBPassBottomSheetCTA){
            themeSame = true
        }
        if(old is TBPassBottomSheetHeader && new is TBPassBottomSheetHeader){
            themeSame = true
        }
        if(old is PlanDetails && new is PlanDetails){
            themeSame = true
        }
        if(old is GoalStatusItem && new is GoalStatusItem){
            themeSame = true
        }

        return themeSame
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        // Because this starts at true, a matched header or CTA row is never reported as changed,
        // so a diff alone does not rebind it.
        var themeSame = true
        if (old is TBPass && new is TBPass) {
            // Only these pass fields are compared. For example, the same _id with isSelected going
            // from false to true makes the contents differ and rebinds the card, while a change to
            // any other field does not.
            themeSame = old._id == new._id && old.isSelected == new.isSelected &&
                    old.testPassOffersMetadata.offerDescription == new.testPassOffersMetadata.offerDescription &&
                    old.newPricePerMonth==new.newPricePerMonth && old.isRecommended == new.isRecommended
                    && old.cost==new.cost && old.isCouponApplied == new.isCouponApplied && old.couponAppliedText==new.couponAppliedText && old.testPassOffersMetadata.claimedText==new.testPassOffersMetadata.claimedText
        }
        // Coupons compare isApplied and isCouponAppliedOnSelectedPass, so a change in either
        // refreshes the row.
        if(old is TBPassBottomSheetCoupon && new is TBPassBottomSheetCoupon){
            themeSame = old.isApplied == new.isApplied &&
                    old.isCouponAppliedOnSelectedPass == new.isCouponAppliedOnSelectedPass
        }
        if(old is PlanDetails && new is PlanDetails){
            // Plan lists are compared with ==, so the equality of their elements decides.
            themeSame = old.plans == new.plans
        }

        if(old is GoalStatusItem && new is GoalStatusItem){
            themeSame = true
        }
        return themeSame
    }
}
