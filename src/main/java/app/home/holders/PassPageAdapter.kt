/*
 * Shows the pass page as one RecyclerView list of mixed item classes, choosing each row's layout
 * from the item's runtime class. getItemViewType turns an item into a view type number,
 * onCreateViewHolder turns that number into a holder through the holder's factory, and
 * onBindViewHolder casts the item back by checking which holder class it got. Most view type
 * numbers are layout resource ids, while three small constants and the fallback 0 cover the rest.
 * New lists arrive through ListAdapter's submitList and are compared by PassDiffCallback. The
 * adapter hands the context, fragment manager and three view models to the holders that need them,
 * either when a holder is created or when it is bound.
 */
package app.home.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coupon.dynamic.DraveToViewModel
import app.testcard.NoticeViewHolder
import app.testcard.TestPassViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.velviRa.DraveToList
import com.dornerio.tbapp.models.dashboard.PassHeading
import com.dornerio.tbapp.models.dashboard.examsCovered.SuperGroup
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.pageScreen.ActiveGlobalPasses
import com.dornerio.tbapp.models.pageScreen.ZalnoTo
import com.dornerio.tbapp.models.pageScreen.MockTest
import com.dornerio.tbapp.models.pageScreen.OnlineCoursesX
import com.dornerio.tbapp.models.passes.TalneVikRemainingDaysDataItem
import com.dornerio.tbapp.models.passes.PassTitleCenterHeading
import com.dornerio.tbapp.models.passes.PassTitleHeading
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.passes.models.AdvancePreparationClass
import com.dornerio.tbapp.models.passes.models.PassFAQs
import com.dornerio.tbapp.models.passes.models.PassMustHaveClass
import com.dornerio.tbapp.models.passes.models.TestPassNotice
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCTA
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass
import com.dornerio.tbapp.models.viewType.PassPageTitle
import com.dornerio.tbapp.ui.R
import coupon.Coupon
import valnetro.ui.ValneTroViewHolder
import pass.ui.BuyButtonViewHolder
import pass.ui.CouponViewHolder
import pass.ui.TBPassBottomSheetViewModel
import pass.ui2.PassViewHolder
import pass.viewholders.CouponItemViewHolder
import pass.viewholders.FaqViewHolder
import pass.viewholders.GlobalPassesViewHolder
import pass.viewholders.GroupPassViewHolder
import pass.viewholders.HowItWorksViewHolder
import pass.viewholders.PassAdvanceExperienceViewHolder
import pass.viewholders.PassComposeViewHolder
import pass.viewholders.PassHeadingViewHolder
import pass.viewholders.PassMustHaveViewHolder
import pass.viewholders.PassPageTitleViewHolder
import pass.viewholders.PassTitleViewHolder
import pass.viewholders.PassWhatsIncludedViewHolder
import pass.viewholders.ProRemainingDaysViewHolder
import pass.viewholders.WhatsIncludedViewHolder
import referral.ReferralStripViewHolder
import app.ui.viewholders.TestPassViewHolder as TestPassStartsFromViewHolder
import app.home.holders.PassHeadingViewHolder as PassTitleHeadingViewHolder

/**
 * The list is typed Any, so nothing stops an item of an unexpected class from being submitted.
 * Such an item falls through to view type 0 and gets an empty row instead of failing. viewModel is
 * passed at bind time to notice, heading, test pass and FAQ rows, while tbPassBottomSheetViewModel
 * is passed at creation to the bottom sheet card, buy button and coupon holders.
 */
class PassPageAdapter(private var context: Context, private var viewModel: PassesViewModel, private val tbPassBottomSheetViewModel: TBPassBottomSheetViewModel, private val draveToViewModelV2: DraveToViewModel, private val fragmentManager: FragmentManager) :
    ListAdapter<Any, RecyclerView.ViewHolder>(PassDiffCallback()) {
    /**
     * The three private view type constants are small integers and the fallback is 0. Android
     * resource ids are large packed values, so these numbers do not collide with the layout ids
     * used as view types elsewhere in the adapter.
     */
    companion object {
        /**
         * Positions below this value get the "TopBanner" label in onBindViewHolder and the rest
         * get "BottomBanner". For example, position 7 gives "TopBanner" and position 8 gives
         * "BottomBanner".
         */
        const val PRIMARY_BANNER_LIMIT = 8
        private val ACTIVE_GLOBAL_PASS_VIEW_TYPE = 1
        private val RECOMMENDED_GLOBAL_PASS_VIEW_TYPE = 2
        private val PRO_REMAINING_DAYS_VIEW_TYPE = 3
        /**
         * Exposes the private constant 3, so other code can recognise remaining-days rows without
         * reaching the private field.
         */
        fun getProRemainingDaysViewType() = PRO_REMAINING_DAYS_VIEW_TYPE
    }

    /**
     * The checks run from top to bottom and the first match wins, so an item whose class satisfies
     * two branches takes the earlier one. For example, a PassFAQs item yields passes_faq, which
     * leads to a FaqViewHolder, and bind then casts the item back to PassFAQs. Any unmatched class
     * gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when {
            item is ReferInformationItem -> R.layout.item_referral_strip_component
            // This row uses a plain constant instead of a layout id, and onCreateViewHolder checks
            // for that constant first.
            item is TalneVikRemainingDaysDataItem -> PRO_REMAINING_DAYS_VIEW_TYPE
            item is PassHeading -> com.dornerio.tbapp.R.layout.passes_heading
            // TestPassNotice and TestPassNoticeItem share one layout, so both end up in
            // NoticeViewHolder. That holder's bind takes the item untyped, without a cast.
            item is TestPassNotice -> com.dornerio.tbapp.R.layout.test_pass_notice_item
            item is TestPassNoticeItem -> com.dornerio.tbapp.R.layout.test_pass_notice_item
            item is PassFAQs -> com.dornerio.tbapp.base_course.R.layout.passes_faq
            item is PassPageTitle -> com.dornerio.tbapp.R.layout.item_pass_page_heading
            item is PassTitleHeading -> com.dornerio.tbapp.R.layout.new_testbook_pass_heading_layout
            item is PassTitleCenterHeading -> com.dornerio.tbapp.R.layout.new_testbbook_pass_center_heading_layout
            item is ZalnoTo -> com.dornerio.tbapp.R.layout.our_happy_faces_list_layout
            item is SuperGroup -> com.dornerio.tbapp.R.layout.item_exams_covered_list
            item is OnlineCoursesX -> com.dornerio.tbapp.R.layout.item_courses_what_will_you_get
            item is MockTest -> com.dornerio.tbapp.R.layout.item_mock_tests_what_will_you_get
            item is PassMustHaveClass -> com.dornerio.tbapp.R.layout.testbook_pass_must_have_layout
            item is AdvancePreparationClass -> com.dornerio.tbapp.R.layout.pass_advance_experience_with
            // TBPass maps to the bottom sheet card layout, so its rows are built as PassViewHolder
            // and bound through the TBPass cast in that branch.
            item is TBPass -> com.dornerio.tbapp.payment.R.layout.tb_pass_bottomsheet_item_card_new
            item is TBPassBottomSheetCTA -> com.dornerio.tbapp.base_pass.R.layout.course_pass_item_buy_button
            item is TBPassBottomSheetCoupon -> com.dornerio.tbapp.base_pass.R.layout.course_pass_item_couponcode
            // DraveToList rows use the smart coupon parent layout from this module's R and become
            // a coupon.CouponViewHolder.
            item is DraveToList -> R.layout.smart_dynamic_coupon_parent_layout
            // Both global pass kinds use constants, and their holders are created from the parent
            // alone, without an inflater.
            item is RecommendedGlobalPass -> RECOMMENDED_GLOBAL_PASS_VIEW_TYPE
            item is ActiveGlobalPasses -> ACTIVE_GLOBAL_PASS_VIEW_TYPE
            else -> 0
        }
    }

    /**
     * The view type is compared against each branch in order, and the first equal value decides
     * the holder. Any number with no branch, including the 0 fallback, gets an
     * EmptyItemViewHolder. onBindViewHolder lists no case for that holder, so such rows receive no
     * bind call.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return when {
            viewType == PRO_REMAINING_DAYS_VIEW_TYPE -> {
                ProRemainingDaysViewHolder.create(layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.testbook_pass_must_have_layout -> {
                PassMustHaveViewHolder.create(layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.pass_advance_experience_with -> {
                PassAdvanceExperienceViewHolder.create(layoutInflater, viewGroup)
            }
            viewType == R.layout.item_referral_strip_component -> {
                // The referral strip holder gets the adapter's context and the fragment manager,
                // not the parent's context.
                ReferralStripViewHolder.create(context, layoutInflater, viewGroup, fragmentManager)
            }
            viewType == com.dornerio.tbapp.R.layout.test_pass_notice_item -> {
                NoticeViewHolder.create(context, layoutInflater, viewGroup, fragmentManager)
            }
            viewType == com.dornerio.tbapp.R.layout.passes_heading -> {
                // This is pass.viewholders.PassHeadingViewHolder, which is created with a fixed
                // true flag. The aliased PassTitleHeadingViewHolder further down is a different
                // class from app.home.holders.
                PassHeadingViewHolder.create(context, layoutInflater, viewGroup, fragmentManager, true)
            }
            viewType == com.dornerio.tbapp.payment.R.layout.test_pass_starts_from_item -> {
                // TestPassStartsFromViewHolder is an import alias for
                // app.ui.viewholders.TestPassViewHolder. It is a different class from the
                // app.testcard TestPassViewHolder created just below.
                TestPassStartsFromViewHolder.create(context, layoutInflater, viewGroup, fragmentManager)
            }
            viewType == com.dornerio.tbapp.R.layout.test_pass_item -> {
                TestPassViewHolder.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.all_courses_course_pass_item -> {
                ValneTroViewHolder.createViewHolder(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.passes_group_pass_item -> {
                GroupPassViewHolder.create(context, layoutInflater, viewGroup)
            }
            viewType == ACTIVE_GLOBAL_PASS_VIEW_TYPE -> {
                GlobalPassesViewHolder.create(viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.passes_coupon_item -> {
                CouponItemViewHolder.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.passes_whats_included_title_item -> {
                PassWhatsIncludedViewHolder.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.passes_whats_included_test_pass -> {
                WhatsIncludedViewHolder.create(context, layoutInflater, viewGroup)
            }

            viewType == com.dornerio.tbapp.base_course.R.layout.passes_faq -> {
                FaqViewHolder.create(layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.passes_title -> {
                PassTitleViewHolder.create(context, layoutInflater, viewGroup)
            }

            viewType == com.dornerio.tbapp.R.layout.passes_how_it_works_items -> {
                HowItWorksViewHolder.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.new_testbook_pass_heading_combo -> {
                PassHeadingComboViewHolder.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.new_testbbook_pass_center_heading_layout -> {
                PassCenterHeadingViewHolder.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.new_testbook_pass_heading_layout -> {
                // This is the import alias for app.home.holders.PassHeadingViewHolder, so title
                // heading rows do not share a holder class with the passes_heading rows.
                PassTitleHeadingViewHolder.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.our_happy_faces_list_layout -> {
                // These holders are built through nested factory objects instead of a create
                // function on the holder itself.
                ZalnoToViewHolder.ZalnoToFactory.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.item_exams_covered_list -> {
                ExamsCoveredViewHolder.ExamsCoveredFactory.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.item_courses_what_will_you_get -> {
                CoursesWhatYouGetViewHolder.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.item_mock_tests_what_will_you_get -> {
                MockTestViewHolder.MockTestFactory.create(context, layoutInflater, viewGroup)
            }
            viewType == com.dornerio.tbapp.R.layout.item_pass_page_heading -> {
                PassPageTitleViewHolder.create(viewGroup)
            }
            viewType == com.dornerio.tbapp.payment.R.layout.tb_pass_bottomsheet_item_card_new -> {
                // The three bottom sheet holders receive tbPassBottomSheetViewModel here, which is
                // why their bind calls take only the item.
                PassViewHolder.create(layoutInflater, viewGroup, tbPassBottomSheetViewModel)
            }
            viewType == com.dornerio.tbapp.base_pass.R.layout.course_pass_item_buy_button -> {
                BuyButtonViewHolder.create(layoutInflater, viewGroup, tbPassBottomSheetViewModel)
            }
            viewType == com.dornerio.tbapp.base_pass.R.layout.course_pass_item_couponcode -> {
                CouponViewHolder.create(layoutInflater, viewGroup, tbPassBottomSheetViewModel)
            }
            viewType == R.layout.smart_dynamic_coupon_parent_layout -> {
                // The fully qualified coupon.CouponViewHolder differs from the imported pass.ui
                // CouponViewHolder. It is created with the bottom sheet view model and null as its
                // last argument.
                coupon.CouponViewHolder.create(layoutInflater, viewGroup, tbPassBottomSheetViewModel, null)
            }
            viewType == RECOMMENDED_GLOBAL_PASS_VIEW_TYPE -> {
                PassComposeViewHolder.create(viewGroup)
            }
            else -> {
                // Unknown view types still need a holder because RecyclerView requires a non-null
                // holder for every type.
                EmptyItemViewHolder.create(viewGroup)
            }
        }
    }

    /**
     * Dispatch depends on the holder's class, and each cast assumes that getItemViewType and
     * onCreateViewHolder paired that holder with the matching item class. If an item's class and
     * its holder do not agree, the cast throws ClassCastException while binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads from the list most recently applied by ListAdapter, so the position must
        // be valid for that list.
        val item = getItem(position)

        // PassMustHave and PassAdvanceExperience holders ignore the item entirely. Both
        // TestPassViewHolder kinds get a banner label from the position: below
        // PRIMARY_BANNER_LIMIT it is "TopBanner", otherwise "BottomBanner". Because the label
        // depends on position, moving an item across position 8 changes its label only when that
        // row is bound again.
        when (holder) {
            is PassMustHaveViewHolder -> holder.bind()
            is PassAdvanceExperienceViewHolder -> holder.bind()
            is ProRemainingDaysViewHolder -> holder.bind(item as TalneVikRemainingDaysDataItem)
            is ReferralStripViewHolder -> holder.bind(item as ReferInformationItem)
            is NoticeViewHolder -> holder.bind(viewModel, item)
            is PassHeadingViewHolder -> holder.bind(
                viewModel,
                item as PassHeading, position
            )
            is PassPageTitleViewHolder -> holder.bind(
                item as PassPageTitle
            )
            is GlobalPassesViewHolder -> holder.bind(item as ActiveGlobalPasses)
            is PassComposeViewHolder -> holder.bindPitchBanner(
                item as RecommendedGlobalPass,
                tbPassBottomSheetViewModel
            )
            is TestPassViewHolder -> holder.bind(
                viewModel, item as TBPass,
                if (position < PRIMARY_BANNER_LIMIT) "TopBanner" else "BottomBanner"
            )
            is TestPassStartsFromViewHolder -> holder.bind(
                viewModel, item as TestPassStartsFrom,
                if (position < PRIMARY_BANNER_LIMIT) "TopBanner" else "BottomBanner"
            )
            is FaqViewHolder -> holder.bindFaqs(viewModel, item as PassFAQs)
            is PassTitleHeadingViewHolder -> holder.bind(item as PassTitleHeading)
            is PassCenterHeadingViewHolder -> holder.bind(item as PassTitleCenterHeading)
            is ZalnoToViewHolder -> holder.bind(context, item as ZalnoTo)
            is ExamsCoveredViewHolder -> holder.bind(item as SuperGroup)
            is CoursesWhatYouGetViewHolder -> holder.bind(item as OnlineCoursesX)
            is MockTestViewHolder -> holder.bind(item as MockTest)
            is PassViewHolder -> holder.bind(item as TBPass)
            is BuyButtonViewHolder -> holder.bind(item as TBPassBottomSheetCTA)
            is CouponViewHolder -> holder.bind(item as TBPassBottomSheetCoupon)
            is coupon.CouponViewHolder -> {
                // Each coupon in the list is copied into a Coupon for the coupon holder. The
                // order follows couponList, and an empty list gives an empty row of coupons.
                val coupons = (item as DraveToList).couponList.map {
                    // A null shortDesc becomes an empty title. The other fields are passed to
                    // Coupon as they are, so Coupon's parameters must accept whatever nullability
                    // those source fields have.
                    Coupon(
                        title = it.shortDesc ?: "",
                        desc = it.longDesc,
                        img = it.image,
                        coupon = it.code,
                        expiresIn = it.expiresOn,
                        isApplied = it.isApplied,
                    )
                }.toList()
                // The same draveToViewModelV2 fills two argument slots, followed by null and the
                // "passPage" string. What each slot does is decided inside setCoupons.
                holder.setCoupons(coupons, draveToViewModelV2, draveToViewModelV2, null, "passPage")
            }
        }
    }
}
