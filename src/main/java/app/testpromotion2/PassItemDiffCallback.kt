/*
 * Tells DiffUtil whether two entries of a mixed-type list stand for the same item, and whether
 * that item's shown data changed. Both methods check the runtime types of the pair through a chain
 * of is-checks. Identity uses a key such as an id or a title where the type has one, and content
 * uses full equals or a chosen subset of fields. The Context is held only so section titles can be
 * resolved to strings for comparison. DiffUtil asks about contents only for pairs it already
 * judged to be the same item, so a type whose identity check always passes is told apart by
 * content alone.
 */
package app.testpromotion2

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.course.enroll.EnrolledCourseData
import com.dornerio.tbapp.models.courses.AllPopularClasses
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem
import com.dornerio.tbapp.models.dashboard.PassHeading
import com.dornerio.tbapp.models.events.EventGsonTestsPromotionResponse
import com.dornerio.tbapp.models.exam.examEntitiesResponse.PracticeSection
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.exam.prilaVia.PrilaViaPromotion
import com.dornerio.tbapp.models.exam.prilaVia.PrilaViaTitleHeader
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.passes.models.TalneVikPitchItem
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCTA
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.analysis2.AttemptsChipsData
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem
import com.dornerio.tbapp.models.tests.draroTo.DraroToResponse
import com.dornerio.tbapp.models.viewType.AttemptedTestSeriesViewType
import com.dornerio.tbapp.models.viewType.CoursesHorizontalViewType
import com.dornerio.tbapp.models.viewType.ExamQuickAccessItemViewType
import com.dornerio.tbapp.models.viewType.PassPageTitle
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2

import analysis.holders.AttemptsChipsViewHolder

class PassItemDiffCallback(
    private val context: Context
) : DiffUtil.ItemCallback<Any>() {
    /**
     * Starts as true only when both items have the same class, so any pair of one type not
     * matched below counts as the same item, while two different types never do.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        var isTheSame = oldItem.javaClass == newItem.javaClass
        // DataHolder, PassPageTitle, TBPass and AllPopularClasses are set to true here, which the
        // class check already gives, so any two of one of these types are one item whatever their
        // fields hold.
        if (oldItem is EventGsonTestsPromotionResponse.DataHolder && newItem is EventGsonTestsPromotionResponse.DataHolder) {
            isTheSame = true
        }
        if (oldItem is PassPageTitle && newItem is PassPageTitle) {
            isTheSame = true
        }
        if (oldItem is TBPass && newItem is TBPass) {
            isTheSame = true
        }
        if (oldItem is AllPopularClasses && newItem is AllPopularClasses) {
            isTheSame = true
        }
        // At most one branch of this else-if chain runs, and it replaces the class-based default
        // with a key comparison. For example, two TestSeriesSectionTest entries with different ids
        // give false even though their classes match.
        if (oldItem is TestSeriesSectionTest && newItem is TestSeriesSectionTest) {
            isTheSame = oldItem.id == newItem.id
        } else if (oldItem is SectionTitleViewType2 && newItem is SectionTitleViewType2) {
            // Titles are resolved through the Context, so two headers whose text resolves to the
            // same string count as the same item.
            isTheSame = oldItem.getTitle(context) == newItem.getTitle(context)
        } else if (oldItem is ExamQuickAccessItemViewType && newItem is ExamQuickAccessItemViewType) {
            isTheSame = true
        } else if (oldItem is Course && newItem is Course) {
            isTheSame = oldItem._id == newItem._id
        } else if (oldItem is TestSeries && newItem is TestSeries) {
            // Test series, both plain and wrapped in AttemptedTestSeriesViewType, are keyed by the
            // id inside their details.
            isTheSame = oldItem.details.id == newItem.details.id
        } else if (oldItem is AttemptedTestSeriesViewType && newItem is AttemptedTestSeriesViewType) {
            isTheSame = oldItem.testSeries.details.id == newItem.testSeries.details.id
        } else if (oldItem is DailyQuizQuizItem && newItem is DailyQuizQuizItem) {
            isTheSame = oldItem.quiz.id == newItem.quiz.id
        } else if (oldItem is EnrolledCourseData && newItem is EnrolledCourseData) {
            isTheSame = oldItem.EnrolledData.classes._id == newItem.EnrolledData.classes._id
        } else if (oldItem is Entity && newItem is Entity) {
            isTheSame = oldItem.id == newItem.id
        } else if (oldItem is PracticeSection && newItem is PracticeSection) {
            // A practice section is keyed by its title, so renaming one makes DiffUtil treat it as
            // a removal plus an insertion, not a change.
            isTheSame = oldItem.title == newItem.title
        } else if (oldItem is CoursesHorizontalViewType && newItem is CoursesHorizontalViewType) {
            isTheSame = true
        } else if (oldItem is PassHeading && newItem is PassHeading) {
            isTheSame = true
        } else if (oldItem is TBPassBottomSheetCoupon && newItem is TBPassBottomSheetCoupon) {
            // Coupons are identified by full equals, so any field change makes them different
            // items rather than one changed item.
            isTheSame = oldItem == newItem
        } else if (oldItem is PrilaViaPromotion && newItem is PrilaViaPromotion) {
            isTheSame = true
        } else if (oldItem is PrilaViaTitleHeader && newItem is PrilaViaTitleHeader) {
            isTheSame = true
        } else if (oldItem is DraroToResponse && newItem is DraroToResponse) {
            isTheSame = true
        } else if (oldItem is TBPassBottomSheetCTA && newItem is TBPassBottomSheetCTA) {
            isTheSame = true
        } else if (oldItem is AttemptsChipsData && newItem is AttemptsChipsData) {
            isTheSame = true
        } else if (oldItem is ReattemptTestCardItem && newItem is AttemptsChipsViewHolder) {
            isTheSame = true
        } else if (oldItem is TalneVikPitchItem && newItem is TalneVikPitchItem) {
            isTheSame = true
        }
        return isTheSame
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Starting at true means a pair not matched by any check below counts as unchanged and is
        // not rebound.
        var isTheSame = true
        if (oldItem is EventGsonTestsPromotionResponse.DataHolder && newItem is EventGsonTestsPromotionResponse.DataHolder) {
            // Content matches only when both results are out and their first final tests share an
            // id. While either result is pending, the item is reported as changed on every diff
            // and is rebound each time.
            if (oldItem.isResultOut && newItem.isResultOut) {
                isTheSame =
                    oldItem.finalTests[0].id == newItem.finalTests[0].id
            } else {
                isTheSame = false
            }
        }
        if (oldItem is PassPageTitle && newItem is PassPageTitle) {
            isTheSame = true
        }
        if (oldItem is TBPass && newItem is TBPass) {
            // Only these fields are compared: id, selection, recommendation, cost, price per
            // month, coupon state and text, and the offer's description and claimed text. A change
            // to any other TBPass field does not rebind the row.
            isTheSame = oldItem._id == newItem._id && oldItem.isSelected == newItem.isSelected
                    && oldItem.testPassOffersMetadata.offerDescription == newItem.testPassOffersMetadata.offerDescription
                    && oldItem.newPricePerMonth == newItem.newPricePerMonth && oldItem.isRecommended == newItem.isRecommended
                    && oldItem.cost == newItem.cost && oldItem.isCouponApplied == newItem.isCouponApplied
                    && oldItem.couponAppliedText == newItem.couponAppliedText
                    && oldItem.testPassOffersMetadata.claimedText == newItem.testPassOffersMetadata.claimedText
        }
        if (oldItem is TBPassBottomSheetCoupon && newItem is TBPassBottomSheetCoupon) {
            // A coupon is redrawn only when its applied flag or its applied-on-selected-pass flag
            // differs.
            isTheSame = oldItem.isApplied == newItem.isApplied && oldItem.isCouponAppliedOnSelectedPass == newItem.isCouponAppliedOnSelectedPass
        }
        if (oldItem is AllPopularClasses && newItem is AllPopularClasses) {
            isTheSame = true
        }
        // As in areItemsTheSame, at most one else-if branch runs, and its result replaces whatever
        // the earlier checks set.
        if (oldItem is TestSeriesSectionTest && newItem is TestSeriesSectionTest) {
            isTheSame = oldItem == newItem
        } else if (oldItem is SectionTitleViewType2 && newItem is SectionTitleViewType2) {
            isTheSame = oldItem == newItem
        } else if (oldItem is ExamQuickAccessItemViewType && newItem is ExamQuickAccessItemViewType) {
            isTheSame = true
        } else if (oldItem is Course && newItem is Course) {
            // Only titles are compared, so other changes to a Course leave its row as it is.
            isTheSame = oldItem.titles == newItem.titles
        } else if (oldItem is TestSeries && newItem is TestSeries) {
            isTheSame = oldItem == newItem
        } else if (oldItem is AttemptedTestSeriesViewType && newItem is AttemptedTestSeriesViewType) {
            isTheSame = oldItem == newItem
        } else if (oldItem is DailyQuizQuizItem && newItem is DailyQuizQuizItem) {
            isTheSame = oldItem == newItem
        } else if (oldItem is EnrolledCourseData && newItem is EnrolledCourseData) {
            isTheSame = oldItem == newItem
        } else if (oldItem is Entity && newItem is Entity) {
            isTheSame = oldItem == newItem
        } else if (oldItem is PracticeSection && newItem is PracticeSection) {
            isTheSame = oldItem == newItem
        } else if (oldItem is CoursesHorizontalViewType && newItem is CoursesHorizontalViewType) {
            isTheSame = oldItem == newItem
        } else if (oldItem is PassHeading && newItem is PassHeading) {
            // This result is true only when both sides have a test pass, share the pass id and
            // monthly price, and both have a coupon applied. For example, equal ids and prices
            // with no coupon on either side give false. If either start-from value is null this
            // block is skipped, and the default true stands unless the test-pass check below runs.
            if (oldItem.passesTestPassStart.testPassStartsFrom != null && newItem.passesTestPassStart.testPassStartsFrom != null) {
                isTheSame = (oldItem.passesTestPassStart.testPassStartsFrom!!.haveTestPass && newItem.passesTestPassStart.testPassStartsFrom!!.haveTestPass)
                        && (oldItem.passesTestPassStart.testPassStartsFrom!!.tbPass._id == newItem.passesTestPassStart.testPassStartsFrom!!.tbPass._id)
                        && (oldItem.passesTestPassStart.testPassStartsFrom!!.tbPass.newPricePerMonth == newItem.passesTestPassStart.testPassStartsFrom!!.tbPass.newPricePerMonth)
                        && (oldItem.passesTestPassStart.testPassStartsFrom!!.tbPass.couponApplied && newItem.passesTestPassStart.testPassStartsFrom!!.tbPass.couponApplied)
            }
            // When both headings carry a test pass, that pass alone decides the result
            if (oldItem.passesTestPassStart.testPass != null && newItem.passesTestPassStart.testPass != null) {
                // As with start-from, both sides must have a coupon applied for the contents to
                // match.
                isTheSame = oldItem.passesTestPassStart.testPass!!.couponApplied && newItem.passesTestPassStart.testPass!!.couponApplied
                        && (oldItem.passesTestPassStart.testPass!!._id == newItem.passesTestPassStart.testPass!!._id)
                        && (oldItem.passesTestPassStart.testPass!!.newPricePerMonth == newItem.passesTestPassStart.testPass!!.newPricePerMonth)
            }
        } else if (oldItem is PrilaViaPromotion && newItem is PrilaViaPromotion) {
            // Promotions compare only their course and test counts.
            isTheSame = oldItem.courseCount == newItem.courseCount
                    && oldItem.testCount == newItem.testCount
        } else if (oldItem is PrilaViaTitleHeader && newItem is PrilaViaTitleHeader) {
            // Title headers compare only their student count, exam title, selection text and
            // description ending text.
            isTheSame = oldItem.tbPassStudentCount == newItem.tbPassStudentCount
                    && oldItem.tbPassDescriptionEndingText == newItem.tbPassDescriptionEndingText
                    && oldItem.tbPassExamTitle == newItem.tbPassExamTitle
                    && oldItem.tbPassSelectionInText == newItem.tbPassSelectionInText
        } else if (oldItem is DraroToResponse && newItem is DraroToResponse) {
            isTheSame = oldItem == newItem
        } else if (oldItem is TBPassBottomSheetCTA && newItem is TBPassBottomSheetCTA) {
            // The CTA is always treated as changed
            isTheSame = false
        } else if (oldItem is AttemptsChipsData && newItem is AttemptsChipsData) {
            isTheSame = oldItem == newItem
        } else if (oldItem is ReattemptTestCardItem && newItem is ReattemptTestCardItem) {
            isTheSame = oldItem == newItem
        } else if (oldItem is TalneVikPitchItem && newItem is TalneVikPitchItem) {
            // Any two pitch items count as unchanged, so they are never rebound for content.
            isTheSame = true
        }
        return isTheSame
    }
}
