/*
 * Tells a RecyclerView DiffUtil how to match and compare the rows of a pass screen. These rows are
 * many unrelated model types, all held as Any. areItemsTheSame pairs rows mostly by type alone:
 * coupons are matched by equality and TBPass rows by _id, and two rows of different types never
 * match. DiffUtil only calls areContentsTheSame for pairs that areItemsTheSame has already
 * matched, and for each type it decides which fields must agree for the row to keep its current
 * binding. Types given a constant true are never rebound for a content change, and types missing
 * from that second when fall to false and are rebound on every diff.
 */
package app.home.holders

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.velviRa.DraveToList
import com.dornerio.tbapp.models.dashboard.PassHeading
import com.dornerio.tbapp.models.dashboard.examsCovered.SuperGroup
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.pageScreen.ZalnoTo
import com.dornerio.tbapp.models.pageScreen.MockTest
import com.dornerio.tbapp.models.pageScreen.OnlineCoursesX
import com.dornerio.tbapp.models.pageScreen.SelectionInfo
import com.dornerio.tbapp.models.pageScreen.UniqueFeature
import com.dornerio.tbapp.models.passes.TalneVikRemainingDaysDataItem
import com.dornerio.tbapp.models.passes.PassTitleCenterHeading
import com.dornerio.tbapp.models.passes.PassTitleHeading
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.passes.models.AdvancePreparationClass
import com.dornerio.tbapp.models.passes.models.ValneTroNotice
import com.dornerio.tbapp.models.passes.models.PassFAQs
import com.dornerio.tbapp.models.passes.models.PassMustHaveClass
import com.dornerio.tbapp.models.passes.models.PassesTitle
import com.dornerio.tbapp.models.passes.models.TestPassNotice
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.models.tbpass.PassNorveRaHeading
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass
import com.dornerio.tbapp.models.viewType.PassForSelectionInfoCard
import com.dornerio.tbapp.models.viewType.PassPageTitle

/**
 * Each when branch checks both items with is, so a branch fires only when the old and the new item
 * share that type, and the first matching branch gives the answer.
 */
class PassDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Most types are matched by type alone, so any old item of such a type pairs with any new one,
     * and each of these rows acts as a single fixed slot on the screen.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is PassHeading && newItem is PassHeading -> true
            oldItem is PassTitleHeading && newItem is PassTitleHeading -> true
            oldItem is PassPageTitle && newItem is PassPageTitle -> true
            oldItem is TestPassNotice && newItem is TestPassNotice -> true
            oldItem is PassNorveRaHeading && newItem is PassNorveRaHeading -> true
            oldItem is TestPassNoticeItem && newItem is TestPassNoticeItem -> true
            oldItem is ValneTroNotice && newItem is ValneTroNotice -> true
            oldItem is TestPassStartsFrom && newItem is TestPassStartsFrom -> true
            oldItem is PassFAQs && newItem is PassFAQs -> true
            oldItem is PassesTitle && newItem is PassesTitle -> true
            // Coupons are matched with equals, so what counts as the same coupon depends on how
            // TBPassBottomSheetCoupon defines equality. Unequal coupons are handled as a removal
            // plus an insertion, not as a rebind.
            oldItem is TBPassBottomSheetCoupon && newItem is TBPassBottomSheetCoupon -> oldItem == newItem
            // Passes are matched by _id, so a change in price or selection keeps the same row and
            // is judged by areContentsTheSame.
            oldItem is TBPass && newItem is TBPass -> oldItem._id == newItem._id
            oldItem is PassTitleCenterHeading && newItem is PassTitleCenterHeading -> true
            oldItem is ZalnoTo && newItem is ZalnoTo -> true
            oldItem is UniqueFeature && newItem is UniqueFeature -> true
            oldItem is SelectionInfo && newItem is SelectionInfo -> true
            oldItem is SuperGroup && newItem is SuperGroup -> true
            oldItem is OnlineCoursesX && newItem is OnlineCoursesX -> true
            oldItem is MockTest && newItem is MockTest -> true
            oldItem is PassForSelectionInfoCard && newItem is PassForSelectionInfoCard -> true
            oldItem is PassMustHaveClass && newItem is PassMustHaveClass -> true
            oldItem is AdvancePreparationClass && newItem is AdvancePreparationClass -> true
            oldItem is DraveToList && newItem is DraveToList -> true
            oldItem is RecommendedGlobalPass && newItem is RecommendedGlobalPass -> true
            oldItem is ReferInformationItem && newItem is ReferInformationItem -> true
            oldItem is TalneVikRemainingDaysDataItem && newItem is TalneVikRemainingDaysDataItem -> true

            else -> false
        }
    }

    /**
     * Returning false here makes the adapter rebind the matched row in place.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is PassHeading && newItem is PassHeading -> {
                // The starting value is true only when both headings have a start-from entry with
                // haveTestPass set, the same pass _id, the same newPricePerMonth, and a coupon
                // applied on both. For example, the same _id and price with no coupon on either
                // gives false.
                var same = oldItem.passesTestPassStart.testPassStartsFrom != null &&
                    newItem.passesTestPassStart.testPassStartsFrom != null &&
                    oldItem.passesTestPassStart.testPassStartsFrom!!.haveTestPass &&
                    newItem.passesTestPassStart.testPassStartsFrom!!.haveTestPass &&
                    oldItem.passesTestPassStart.testPassStartsFrom!!.tbPass._id ==
                    newItem.passesTestPassStart.testPassStartsFrom!!.tbPass._id &&
                    oldItem.passesTestPassStart.testPassStartsFrom!!.tbPass.newPricePerMonth ==
                    newItem.passesTestPassStart.testPassStartsFrom!!.tbPass.newPricePerMonth &&
                    oldItem.passesTestPassStart.testPassStartsFrom!!.tbPass.isCouponApplied &&
                    newItem.passesTestPassStart.testPassStartsFrom!!.tbPass.isCouponApplied
                // When both headings carry a test pass, its state decides the result
                if (oldItem.passesTestPassStart.testPass != null &&
                    newItem.passesTestPassStart.testPass != null
                ) {
                    // This replaces the start-from result rather than combining with it, so when
                    // both test passes exist, a start-from difference alone no longer marks the
                    // rows as different. The two presence checks below can still force false.
                    same = oldItem.passesTestPassStart.testPass!!.couponApplied &&
                        newItem.passesTestPassStart.testPass!!.couponApplied &&
                        oldItem.passesTestPassStart.testPass!!._id ==
                        newItem.passesTestPassStart.testPass!!._id &&
                        oldItem.passesTestPassStart.testPass!!.newPricePerMonth ==
                        newItem.passesTestPassStart.testPass!!.newPricePerMonth
                }
                // If a start-from entry appears or disappears between the two lists, the heading
                // is always rebound, whatever the earlier checks gave.
                if ((oldItem.passesTestPassStart.testPassStartsFrom != null &&
                        newItem.passesTestPassStart.testPassStartsFrom == null) ||
                    (oldItem.passesTestPassStart.testPassStartsFrom == null &&
                        newItem.passesTestPassStart.testPassStartsFrom != null)
                ) {
                    same = false
                }
                // The same rule applies to the test pass: if one side has it and the other does
                // not, the result is false.
                if ((oldItem.passesTestPassStart.testPass == null &&
                        newItem.passesTestPassStart.testPass != null) ||
                    (oldItem.passesTestPassStart.testPass != null &&
                        newItem.passesTestPassStart.testPass == null)
                ) {
                    same = false
                }
                // When both start-from entries and both test passes are null, the starting value
                // was false and nothing changed it, so the heading is rebound.
                same
            }
            oldItem is TBPass && newItem is TBPass -> {
                // Only these fields are compared. A change in any other TBPass field keeps the old
                // binding.
                oldItem._id == newItem._id &&
                    oldItem.isSelected == newItem.isSelected &&
                    oldItem.testPassOffersMetadata.offerDescription ==
                    newItem.testPassOffersMetadata.offerDescription &&
                    oldItem.newPricePerMonth == newItem.newPricePerMonth &&
                    oldItem.isRecommended == newItem.isRecommended &&
                    oldItem.cost == newItem.cost &&
                    oldItem.isCouponApplied == newItem.isCouponApplied &&
                    oldItem.couponAppliedText == newItem.couponAppliedText &&
                    oldItem.testPassOffersMetadata.claimedText ==
                    newItem.testPassOffersMetadata.claimedText
            }
            oldItem is PassForSelectionInfoCard && newItem is PassForSelectionInfoCard -> {
                // Repeats the TBPass field list on the wrapped pass, so both lists need to be
                // edited together to keep this card and the pass row in step.
                oldItem.tbPass._id == newItem.tbPass._id &&
                    oldItem.tbPass.isSelected == newItem.tbPass.isSelected &&
                    oldItem.tbPass.testPassOffersMetadata.offerDescription ==
                    newItem.tbPass.testPassOffersMetadata.offerDescription &&
                    oldItem.tbPass.newPricePerMonth == newItem.tbPass.newPricePerMonth &&
                    oldItem.tbPass.isRecommended == newItem.tbPass.isRecommended &&
                    oldItem.tbPass.cost == newItem.tbPass.cost &&
                    oldItem.tbPass.isCouponApplied == newItem.tbPass.isCouponApplied &&
                    oldItem.tbPass.couponAppliedText == newItem.tbPass.couponAppliedText &&
                    oldItem.tbPass.testPassOffersMetadata.claimedText ==
                    newItem.tbPass.testPassOffersMetadata.claimedText
            }
            oldItem is TestPassStartsFrom && newItem is TestPassStartsFrom -> {
                // As in the start-from part of the PassHeading check, this is false whenever
                // either pass lacks an applied coupon. Such rows are rebound even when nothing
                // else changed.
                oldItem.tbPass._id == newItem.tbPass._id &&
                    oldItem.tbPass.newPricePerMonth == newItem.tbPass.newPricePerMonth &&
                    oldItem.tbPass.isCouponApplied &&
                    newItem.tbPass.isCouponApplied
            }
            oldItem is PassTitleHeading && newItem is PassTitleHeading -> {
                // Both the server string and the local string must match to keep the old
                // binding.
                oldItem.serverString == newItem.serverString &&
                    oldItem.localString == newItem.localString
            }
            oldItem is PassTitleCenterHeading && newItem is PassTitleCenterHeading -> {
                oldItem.center_heading == newItem.center_heading
            }
            oldItem is TBPassBottomSheetCoupon && newItem is TBPassBottomSheetCoupon -> {
                // Only the two applied flags are compared, and this branch is reached only for
                // coupons that equals has already found to be equal above.
                oldItem.isApplied == newItem.isApplied &&
                    oldItem.isCouponAppliedOnSelectedPass == newItem.isCouponAppliedOnSelectedPass
            }
            // The constant true means that once rows are matched by type, FAQ and page title rows
            // are never rebound by content.
            oldItem is PassFAQs && newItem is PassFAQs -> true
            oldItem is PassPageTitle && newItem is PassPageTitle -> true
            oldItem is TestPassNoticeItem && newItem is TestPassNoticeItem -> {
                // Only the subtitle and the call to action decide whether a notice item is
                // redrawn.
                oldItem.subTitle == newItem.subTitle && oldItem.cta == newItem.cta
            }
            oldItem is PassMustHaveClass && newItem is PassMustHaveClass -> true
            oldItem is AdvancePreparationClass && newItem is AdvancePreparationClass -> true
            // The constant false means a matched DraveToList row is rebound on every diff.
            oldItem is DraveToList && newItem is DraveToList -> false
            oldItem is RecommendedGlobalPass && newItem is RecommendedGlobalPass -> true
            oldItem is ReferInformationItem && newItem is ReferInformationItem -> true
            // Only remainingDays is compared, so going from 5 to 4 rebinds the row, while a change
            // elsewhere in the item does not.
            oldItem is TalneVikRemainingDaysDataItem && newItem is TalneVikRemainingDaysDataItem ->
                oldItem.remainingDays == newItem.remainingDays
            else ->
                false
        }
    }
}
