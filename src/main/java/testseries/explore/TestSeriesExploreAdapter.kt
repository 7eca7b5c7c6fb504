/*
 * Renders a mixed explore feed of test series content in a RecyclerView, where items of many model
 * classes sit in one list of Any. getItemViewType maps each item's class to a view type, which is
 * mostly a layout resource id, otherwise a small constant from 1 to 7, and 0 for anything
 * unmatched. onCreateViewHolder maps that view type back to a holder class, and onBindViewHolder
 * picks the bind call by holder type and casts the item to the model that holder expects. The
 * three whens must therefore stay in step: a model missing from getItemViewType renders as an
 * empty row, and a wrong pairing makes the cast throw. The shared view model is handed to most
 * holders as click handler and tracker, and one recycled view pool is shared by the nested list
 * holders.
 */
package testseries.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exam.holders.PeltedorViewHolder
import app.promobanner.BannerViewHolder
import app.testseries.adapter.TestSeriesListViewHolder
import app.testseries.enrolled.EnrolledExamsSectionTitleViewHolder
import app.testseries.ui.StateViewHolder
import app.testseries.ui.SubsectionsViewHolder
import app.examcategory.ui.CategoryListViewHolder
import app.testcard.CouponViewHolder
import app.testcard.TestPassViewHolder
import app.ui.components.EmptyItemViewHolder
import app.ui.viewholders.TestSeriesFeatureViewHolder
import app.ui.viewholders.TestPassViewHolder as TestPassUniqueViewHolder
import livepanel.LivePanelListViewHolder
import livepanel.SectionHeadingViewHolder
import mediauri.UriViewModel
import pass.viewholders.HowItWorksViewHolder
import qab.QabViewHolder
import referral.ReferralCardViewHolder
import app.testseries.sections3.SectionTitleViewHolder
import items.IdentifiableItem
import nps.NpsViewHolder
import testseries.attempted.AttemptedTestViewHolder
import app.testseries.popular.PopularTestSeriesViewHolder
import yourexams.YourExamsSectionTitleViewHolder
import passpurchase.PassPurchaseViewHolder
import app.testcard.NoticeViewHolder as TestPassNoticeViewHolder
import pass.ui.TBPassBottomSheetViewModel

import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.livePanel.model.LivePanelWrapper
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.passes.models.HowItWorks
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateData
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testSeries.cylaTix.ListOfTestSeriesExploreExamCategoryTypes
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse
import com.dornerio.tbapp.models.testSeries.explore.EnrolledExamsSectionTitleViewAllViewType
import com.dornerio.tbapp.models.testSeries.explore.LivePanelSectionTitleViewType
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesUniqueFeatures
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeries.explore.YourExamsSectionTitleViewAllViewType
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.LatestTestSeriesResponse

/**
 * peltedorListener decides whether Peltedor rows can be shown at all: when it is null, such items
 * get view type 0 and render as empty rows. passPurchaseListener is passed on to the purchase
 * holder as is, possibly null. The context and fragmentManager go only to holders whose create
 * methods take them.
 */
class TestSeriesExploreAdapter(
    private val context: Context,
    val viewModel: TestSeriesExploreViewModel,
    private val fragmentManager: FragmentManager,
    private val peltedorListener: UriViewModel?,
    private val passPurchaseListener: TBPassBottomSheetViewModel?,
    private val lifecycle: Lifecycle
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ExploreDiffCallback()
) {
    companion object

    /**
     * One pool shared by the nested lists that LivePanelListViewHolder and CategoryListViewHolder
     * build. Inner rows inflated for one outer row can then be reused by another outer row instead
     * of being inflated again.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The first matching is-branch wins, so order only matters if one listed model class
        // extends another. For example, a PririRia item returns item_enrolled_tests_layout, which
        // onCreateViewHolder turns into a TestSeriesListViewHolder. The constants 1 to 7 can't
        // collide with layout resource ids, because Android resource ids carry a nonzero package
        // byte in their top bits. Any other item, including null, gets 0.
        return when (item) {
            is PeltedorData -> {
                // Without a listener the Peltedor holder can't be created, so the item goes to
                // view type 0. That builds an EmptyItemViewHolder instead of reaching the null
                // branch in onCreateViewHolder.
                if (peltedorListener != null)
                    PeltedorViewHolder.layoutRes
                else 0
            }
            is TestSeriesExploreSectionTitle -> com.dornerio.tbapp.R.layout.item_test_series_section_title
            is ReferralCardResponse -> com.dornerio.tbapp.referral.R.layout.referral_card_layout
            is PririRia -> com.dornerio.tbapp.R.layout.item_enrolled_tests_layout
            is YourExamsSectionTitleViewAllViewType -> com.dornerio.tbapp.R.layout.item_your_exams_title
            is EnrolledExamsSectionTitleViewAllViewType -> com.dornerio.tbapp.R.layout.item_enrolled_exams_title
            is PopularTestSeries -> com.dornerio.tbapp.R.layout.item_your_exams
            is LivePanelSectionTitleViewType -> com.dornerio.tbapp.R.layout.item_live_test_section_heading
            is LivePanelWrapper -> com.dornerio.tbapp.R.layout.item_live_test_list_layout
            is TestCategoryResponse -> com.dornerio.tbapp.R.layout.item_exams_category_rv
            is TestPassStartsFrom -> com.dornerio.tbapp.payment.R.layout.test_pass_starts_from_item
            is TBPass -> com.dornerio.tbapp.R.layout.test_pass_item
            is HowItWorks -> com.dornerio.tbapp.R.layout.passes_how_it_works_items
            is TestPassCouponItem -> com.dornerio.tbapp.R.layout.test_pass_coupon_item
            is ViewAttemptedTestCard -> com.dornerio.tbapp.R.layout.item_view_attempted_test_card
            is TestSeriesUniqueFeatures -> com.dornerio.tbapp.R.layout.item_test_series_unique_features
            is LatestTestSeriesResponse -> com.dornerio.tbapp.R.layout.item_enrolled_tests_layout
            is NPSDashboardUIState -> 1
            is AppBannerData -> 2
            is QABResponse -> 3
            is PassPurchaseStateData -> 4
            is ListOfTestSeriesExploreExamCategoryTypes -> 5
            is StateSupergroup -> 6
            is TestPassNoticeItem -> 7
            else -> 0
        }
    }

    /**
     * Dispatches on the holder created for this position, not on the item, and then casts the
     * item. Because the view type came from the item's class, holder and item normally match; a
     * mismatch throws ClassCastException. A holder that matches no branch is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // SectionTitleViewHolder gets only the title's resource id wrapped in an IdentifiableItem,
        // not the whole model.
        when (holder) {

            is PeltedorViewHolder -> {
                // The item itself isn't passed: the holder gets only the listener and the view
                // model, and nothing is bound while the listener is null.
                peltedorListener?.let {
                    holder.bindPeltedor(it, this.viewModel)
                }
            }
            is SectionTitleViewHolder -> holder.bind(IdentifiableItem((item as TestSeriesExploreSectionTitle).titleResId))
            is TestSeriesListViewHolder -> {
                // The raw item goes in uncast, since this holder serves both PririRia and
                // LatestTestSeriesResponse. The trailing callback ignores both of its arguments,
                // and only the view model is given, as banner click tracker.
                holder.submitItems(
                    list = item,
                    bannerClickTracker = this.viewModel
                ) { _, _ ->
                    //  do nothing
                }
            }
            is YourExamsSectionTitleViewHolder -> holder.bind(
                item as YourExamsSectionTitleViewAllViewType,
                viewModel
            )
            is EnrolledExamsSectionTitleViewHolder -> holder.bind(
                item as EnrolledExamsSectionTitleViewAllViewType,
                viewModel
            )
            is PopularTestSeriesViewHolder ->
                holder.bind(
                    item = item as PopularTestSeries,
                    userDashboardViewModel = this.viewModel,
                )
            is SectionHeadingViewHolder -> holder.bind(item as LivePanelSectionTitleViewType, viewModel)
            is LivePanelListViewHolder -> holder.bind(item as LivePanelWrapper, this.viewModel, this.viewPool, this.viewModel)
            is CategoryListViewHolder -> holder.bindCategories(this.viewModel, item as TestCategoryResponse, this.viewPool, this.viewModel)
            is TestPassUniqueViewHolder -> {
                // The TBPass inside the item is changed in place, so the tag stays on the object
                // held by the adapter's current list. The cast on the next line is unconditional
                // and still throws if the item isn't a TestPassStartsFrom.
                if (item is TestPassStartsFrom) {
                    item.tbPass.itemType = "allTestSeriesPage"
                    item.tbPass.itemId = ""
                }
                holder.bind(null, item as TestPassStartsFrom,"" , true, this.viewModel)
            }
            is TestPassViewHolder -> {
                // Same in-place tagging as for TestPassStartsFrom, but here on the TBPass item
                // itself before binding.
                if (item is TBPass) {
                    item.itemType = "allTestSeriesPage"
                    item.itemId = ""
                }
                holder.bind(null, item as TBPass, "", this.viewModel)
            }
            is HowItWorksViewHolder -> holder.bind(item as HowItWorks)
            is CouponViewHolder -> holder.bind(this.viewModel, item as TestPassCouponItem)
            is AttemptedTestViewHolder -> holder.bind(item as ViewAttemptedTestCard)
            is TestSeriesFeatureViewHolder -> holder.bind(item as TestSeriesUniqueFeatures)
            is ReferralCardViewHolder -> holder.bind(item as ReferralCardResponse)
            is NpsViewHolder -> holder.bind(item as NPSDashboardUIState, this.viewModel)

            is BannerViewHolder -> {
                // The banner's pager position is stored in the view model against this banner's
                // data, so a rebound holder can restore its position.
                val data = item as AppBannerData
                // The listener lambda captures data, so every pager callback from this holder
                // writes the position against the item bound at that moment.
                holder.bind(
                    appBannerData = data,
                    clickTracker = this.viewModel,
                    listener = { totalItems, currentItem ->
                        viewModel.setBannerPagerPosition(data, currentItem, totalItems)
                    },
                )
            }
            is QabViewHolder -> (item as? QABResponse)?.let {
                // A safe cast, unlike the other branches: an item of another type leaves the
                // holder with its previous content instead of throwing.
                holder.bind(this.viewModel, it)
            }

            is PassPurchaseViewHolder -> {
                // passPurchaseListener may be null here; the holder receives it unchanged.
                holder.bind(item as PassPurchaseStateData, passPurchaseListener)
            }

            is SubsectionsViewHolder -> {
                // Like CategoryListViewHolder this uses bindCategories, but it takes the item
                // first and gets no shared view pool.
                holder.bindCategories(item as ListOfTestSeriesExploreExamCategoryTypes, this.viewModel)
            }

            is StateViewHolder -> {
                holder.bind(item as StateSupergroup, this.viewModel)
            }

            is TestPassNoticeViewHolder -> {
                holder.bind(null, item as TestPassNoticeItem, this.viewModel)
            }
        }
    }

    /**
     * The when can yield null in the stories branch, and the trailing !! turns that into a
     * NullPointerException. A stories view type must therefore only be produced while
     * peltedorListener is set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Layouts are inflated with the parent's context. The constructor's context is passed only
        // to the holders whose create methods take one.
        val inflater = LayoutInflater.from(parent.context)
        // Each branch compares viewType with the same constant that getItemViewType returns for
        // the matching model. An unknown type, including 0, falls through to EmptyItemViewHolder.
        return when {
            viewType == com.dornerio.tbapp.R.layout.item_peltedor_layout -> {
                if (peltedorListener != null) PeltedorViewHolder.create(
                    inflater,
                    parent
                ) else null
            }
            viewType == com.dornerio.tbapp.R.layout.item_test_series_section_title -> {
                SectionTitleViewHolder.create(parent.context, inflater, parent)
            }
            // Both PririRia and LatestTestSeriesResponse map to this layout, so one holder
            // type renders both and gets the raw item.
            viewType == com.dornerio.tbapp.R.layout.item_enrolled_tests_layout -> {
                TestSeriesListViewHolder.create(inflater, parent)
            }
            viewType == com.dornerio.tbapp.R.layout.item_your_exams_title -> {
                YourExamsSectionTitleViewHolder.create(inflater, parent)
            }
            viewType == com.dornerio.tbapp.R.layout.item_your_exams -> {
                PopularTestSeriesViewHolder.create(inflater, parent)
            }

            viewType == com.dornerio.tbapp.R.layout.item_enrolled_exams_title -> {
                EnrolledExamsSectionTitleViewHolder.create(inflater, parent)
            }
            viewType == com.dornerio.tbapp.R.layout.item_live_test_section_heading -> {
                SectionHeadingViewHolder.create(inflater, parent)
            }
            viewType == com.dornerio.tbapp.R.layout.item_live_test_list_layout -> {
                LivePanelListViewHolder.create(inflater, parent)
            }
            // This holder and the notice holder for type 7 are the only ones given the
            // fragmentManager.
            viewType == com.dornerio.tbapp.payment.R.layout.test_pass_starts_from_item -> {
                TestPassUniqueViewHolder.create(context, inflater, parent, fragmentManager)
            }
            viewType == com.dornerio.tbapp.R.layout.test_pass_item -> {
                TestPassViewHolder.create(context, inflater, parent)
            }
            viewType == com.dornerio.tbapp.R.layout.item_exams_category_rv -> {
                CategoryListViewHolder.create(inflater, parent)
            }
            viewType == com.dornerio.tbapp.R.layout.passes_how_it_works_items -> {
                HowItWorksViewHolder.create(context, inflater, parent)
            }
            viewType == com.dornerio.tbapp.R.layout.test_pass_coupon_item -> {
                CouponViewHolder.create(inflater, parent)
            }
            viewType == com.dornerio.tbapp.R.layout.item_view_attempted_test_card -> {
                AttemptedTestViewHolder.create(inflater, parent, false)
            }
            viewType == com.dornerio.tbapp.R.layout.item_test_series_unique_features -> {
                TestSeriesFeatureViewHolder.create(context, inflater, parent)
            }
            viewType == com.dornerio.tbapp.referral.R.layout.referral_card_layout -> {
                ReferralCardViewHolder.create(inflater, parent, "testSeries")
            }
            // The constants 1 to 7 pair with the same numbers in getItemViewType: 1 NPS, 2 banner,
            // 3 QAB, 4 pass purchase, 5 exam category types, 6 state supergroup and 7 pass notice.
            viewType == 1 -> {
                NpsViewHolder.create(parent.context, inflater, parent)
            }
            viewType == 2 -> {
                // The screen name passed here is fixed for every banner row created by this
                // adapter.
                BannerViewHolder.create(
                    inflater = inflater,
                    viewGroup = parent,
                    screen = "AllTestSeriesPage"
                )
            }
            viewType == 3 -> {
                QabViewHolder.create(inflater, parent)
            }
            viewType == 4 -> {
                PassPurchaseViewHolder.create(parent)
            }
            viewType == 5 -> {
                SubsectionsViewHolder.create(inflater, parent)
            }
            viewType == 6 -> {
                StateViewHolder.create(inflater, parent)
            }
            viewType == 7 -> {
                TestPassNoticeViewHolder.create(context, inflater, parent, fragmentManager)
            }

            else -> {
                // Fallback for view type 0 and any unmatched value. It never yields null, so only
                // the Peltedor branch can trip the !! below.
                EmptyItemViewHolder.create(parent)
            }
        }!!
    }
}
