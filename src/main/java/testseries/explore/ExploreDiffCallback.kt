/*
 * Decides, for a RecyclerView's DiffUtil, whether two explore-screen entries are the same entry
 * and whether their shown content is unchanged. Entries arrive as Any, so each method checks that
 * both sides are one listed type and applies that type's rule. Any other pairing, including mixed
 * types, leaves the result false. The two list-bearing types hand each element to a held
 * test-series or live-panel comparator. DiffUtil asks about content only for pairs whose identity
 * was accepted, so a false identity means removal plus insertion, while false content means an
 * in-place rebind.
 */
package testseries.explore

import androidx.recyclerview.widget.DiffUtil
import app.livepanel.LivePanelDiffCallback
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.livePanel.model.LivePanelWrapper
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.passes.models.HowItWorks
import com.dornerio.tbapp.models.passes.models.TestPassNotice
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateData
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testSeries.cylaTix.ListOfTestSeriesExploreExamCategoryTypes
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse
import com.dornerio.tbapp.models.testSeries.explore.EnrolledExamsSectionTitleViewAllViewType
import com.dornerio.tbapp.models.testSeries.explore.LivePanelSectionTitleViewType
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeries.explore.YourExamsSectionTitleViewAllViewType
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import app.testseries.adapter.TestSeriesItemComparator
import util.arrays.ArrayUtils

/**
 * Keeps one comparator of each kind in fields, so the element checks in the two list branches
 * reuse them on every call.
 */
class ExploreDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Judges the identity of single test-series entries inside PririRia lists.
     */
    private val testSeriesComparator = TestSeriesItemComparator()
    /**
     * Judges the identity of single live-panel entries inside LivePanelWrapper lists.
     */
    private val livePanelComparator = LivePanelDiffCallback()

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {

        // Starts false. A branch of the chain below may set it, and a later standalone if may set
        // it again, so the last matching block decides the result.
        var flag = false
        if (oldItem is TBPass && newItem is TBPass) {
            // Content counts as equal only when id and monthly price match and both passes have a
            // coupon applied. For example, same id and price 199 with the coupon applied on old
            // but not on new gives false, so the card rebinds.
            flag = (oldItem._id == newItem._id &&
                    oldItem.newPricePerMonth == newItem.newPricePerMonth &&
                    oldItem.isCouponApplied &&
                    newItem.isCouponApplied)
        }

        if(oldItem is PopularTestSeries && newItem is PopularTestSeries){
            flag = oldItem == newItem
        } else if (oldItem is TBPass && newItem is TBPass) {
            flag = (oldItem._id == newItem._id &&
                    oldItem.newPricePerMonth == newItem.newPricePerMonth &&
                    oldItem.isCouponApplied &&
                    newItem.isCouponApplied)
        } else if (oldItem is TestPassStartsFrom && newItem is TestPassStartsFrom) {
            // Applies the TBPass rule to the pass wrapped inside each TestPassStartsFrom.
            flag = (oldItem.tbPass._id == newItem.tbPass._id &&
                    oldItem.tbPass.newPricePerMonth == newItem.tbPass.newPricePerMonth &&
                    oldItem.tbPass.isCouponApplied &&
                    newItem.tbPass.isCouponApplied)
        } else if (oldItem is PririRia && newItem is PririRia) {
            // Content is element-by-element equality of the two test-series lists, turned into
            // arrays for ArrayUtils.
            flag = ArrayUtils.contentEquals(oldItem.testSeries.toTypedArray(), newItem.testSeries.toTypedArray())
        }else if (oldItem is LivePanelWrapper && newItem is LivePanelWrapper) {
            flag = ArrayUtils.contentEquals(oldItem.livePanelList.toTypedArray(), newItem.livePanelList.toTypedArray())
        } else if ((oldItem is TestSeriesExploreSectionTitle && newItem is TestSeriesExploreSectionTitle && oldItem == newItem)||
                (oldItem is EnrolledExamsSectionTitleViewAllViewType && newItem is EnrolledExamsSectionTitleViewAllViewType && oldItem == newItem) ||
                (oldItem is YourExamsSectionTitleViewAllViewType && newItem is YourExamsSectionTitleViewAllViewType) ||
                (oldItem is LivePanelSectionTitleViewType && newItem is LivePanelSectionTitleViewType) ||
                (oldItem is HowItWorks && newItem is HowItWorks) ||
                (oldItem is TestCategoryResponse && newItem is TestCategoryResponse) ) {
            // An explore or enrolled-exams section title keeps its content while it is equal; the
            // other titles and static blocks have no content to compare, so they never rebind once
            // matched.
            flag = true
        }else if(oldItem is TestPassNotice && newItem is TestPassNotice){
            // When either notice has no current pass, the flag stays false, so that notice is
            // rebound on every diff even if the rest is equal.
            if(oldItem.currentTestPass!=null && newItem.currentTestPass!=null){
                flag = oldItem == newItem
            }
        }else if(oldItem is TestPassNoticeItem && newItem is TestPassNoticeItem){
            // Only subtitle and call to action are compared, so other fields can change without a
            // rebind.
            flag = oldItem.subTitle == newItem.subTitle && oldItem.cta == newItem.cta
        }else if (oldItem is ViewAttemptedTestCard && newItem is ViewAttemptedTestCard) {
            flag = oldItem.text == newItem.text
        }

        // These standalone checks run after the chain above. Each covers a type the chain does not
        // list, so for pairs of that type its check alone sets the result.
        if (oldItem is TestPassCouponItem && newItem is TestPassCouponItem) {
            flag = oldItem.couponCode == newItem.couponCode
        }

        if (oldItem is ReferralCardResponse && newItem is ReferralCardResponse) {
            // Because of the null-propagating calls, two responses that both lack a card compare
            // equal, since null == null.
            flag = oldItem.data?.card?.id == newItem.data?.card?.id
        }

        if (oldItem is QABResponse && newItem is QABResponse) {
            // Only the sequence is compared, so a response with the same sequence keeps its old
            // binding even if other fields changed.
            flag = oldItem.sequence == newItem.sequence
        }

        if (oldItem is PassPurchaseStateData && newItem is PassPurchaseStateData) {
            // Equal exactly when showComponent matches on both sides.
            flag = !(oldItem.showComponent != newItem.showComponent)
        }
        if (oldItem is ListOfTestSeriesExploreExamCategoryTypes && newItem is ListOfTestSeriesExploreExamCategoryTypes) {
            // Content is never reported equal, so this entry is rebound on every diff, while
            // identity still accepts it, giving a change rather than remove plus insert.
            flag = false
        }

        if (oldItem is StateSupergroup && newItem is StateSupergroup) {
            // Content is element-by-element equality of the supergroup lists after each is turned
            // into an array.
            flag = ArrayUtils.contentEquals(oldItem.superGroup?.toTypedArray(), newItem.superGroup?.toTypedArray())
        }

        return flag
    }


    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {

        // The when picks at most one branch. The standalone ifs after it may then set the flag for
        // their own types.
        var flag = false
        when {
            (oldItem is PopularTestSeries && newItem is PopularTestSeries) -> {
                // Popular test series match by id alone, and their content is then judged by full
                // equality.
                flag = oldItem.id == newItem.id
            }
            (oldItem is ViewAttemptedTestCard && newItem is ViewAttemptedTestCard) -> {
                // Attempted-test cards are matched by their text, which also serves as their
                // content check.
                flag = oldItem.text == newItem.text
            }
            (oldItem is TestSeriesExploreSectionTitle && newItem is TestSeriesExploreSectionTitle) -> {
                flag = true
            }
            (oldItem is EnrolledExamsSectionTitleViewAllViewType && newItem is EnrolledExamsSectionTitleViewAllViewType)-> {
                flag = oldItem.title == newItem.title
            }
            (oldItem is YourExamsSectionTitleViewAllViewType && newItem is YourExamsSectionTitleViewAllViewType)-> {
                flag = oldItem.title == newItem.title
            }
            (oldItem is LivePanelSectionTitleViewType && newItem is LivePanelSectionTitleViewType)-> {
                flag = oldItem.title == newItem.title
            }
            (oldItem is TBPass && newItem is TBPass)||
            (oldItem is TestPassStartsFrom && newItem is TestPassStartsFrom) ||
            (oldItem is TestPassCouponItem && newItem is TestPassCouponItem)-> {
                // Any two entries of one of these types count as the same entry, so their
                // differences show only as content changes, never as remove plus insert.
                flag = true
            }
            oldItem is PririRia && newItem is PririRia -> {
                // A shrinking list is never the same item; every old index must match. For
                // example, old [A,B] vs new [X,B,C] gives false because index 0 differs.
                if(newItem.testSeries.size >= oldItem.testSeries.size) {
                    // An empty old list is never the same entry, even against an empty new list,
                    // because isNotEmpty fails first. For old [A,B] and new [A,B,C], both old
                    // indexes match, giving true.
                    flag = oldItem.testSeries.isNotEmpty() && (0 until oldItem.testSeries.size).all {
                        testSeriesComparator.areItemsTheSame(
                            oldItem.testSeries[it], newItem.testSeries[it]
                        )
                    }
                }
            }
            oldItem is LivePanelWrapper && newItem is LivePanelWrapper -> {
                // Same rule as the enrolled tests branch: a shrinking list is never the same item,
                // and every old index must match.
                if(newItem.livePanelList.size >= oldItem.livePanelList.size) {
                    flag = oldItem.livePanelList.isNotEmpty() && (0 until oldItem.livePanelList.size).all {
                        livePanelComparator.areItemsTheSame(
                            oldItem.livePanelList[it], newItem.livePanelList[it]
                        )
                    }
                }
            }
            ((oldItem is TestSeriesExploreSectionTitle && newItem is TestSeriesExploreSectionTitle) ||
                    (oldItem is EnrolledExamsSectionTitleViewAllViewType && newItem is EnrolledExamsSectionTitleViewAllViewType) ||
                    (oldItem is YourExamsSectionTitleViewAllViewType && newItem is YourExamsSectionTitleViewAllViewType) ||
                    (oldItem is LivePanelSectionTitleViewType && newItem is LivePanelSectionTitleViewType) ||
                    (oldItem is HowItWorks && newItem is HowItWorks)) -> {
                flag = true
            }
            (oldItem is TestCategoryResponse && newItem is TestCategoryResponse) -> {
                // Identity is equality of data, and content for this type is always true. So any
                // change in data shows as removal plus insertion rather than a rebind.
                flag = oldItem.data == newItem.data
            }
            (((oldItem is TestPassNotice && newItem is TestPassNotice) ||
                    (oldItem is TestPassNoticeItem && newItem is TestPassNoticeItem))) -> {
                flag = true
            }
        }

        if (oldItem is ReferralCardResponse && newItem is ReferralCardResponse) {
            // Identity uses whole-data equality, which is stricter than the card-id content check.
            // If data differs at all, the content check is never reached.
            flag = oldItem.data == newItem.data
        }

        if (oldItem is QABResponse && newItem is QABResponse) {
            // QAB, purchase-state, category-type and state-supergroup entries each have one
            // identity per type, so any pair of the same type is the same entry and only content
            // decides rebinding.
            flag = true
        }

        if (oldItem is PassPurchaseStateData && newItem is PassPurchaseStateData) {
            flag = true
        }

        if (oldItem is ListOfTestSeriesExploreExamCategoryTypes && newItem is ListOfTestSeriesExploreExamCategoryTypes) {
            flag = true
        }

        if (oldItem is StateSupergroup && newItem is StateSupergroup) {
            flag = true
        }

        return flag
    }
}
