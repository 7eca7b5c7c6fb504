/*
 * Maps each item's class to a view type, builds the matching holder for that type, then casts the
 * item back to that class when binding. Banner paging goes to LiveTestViewModel, and chip and
 * filter taps go to LivePanelClickListeners. Two rows are built in code rather than inflated: a
 * horizontal list backed by CategoryAdapter, and a filter row of TextViews. shouldOpenProTests is
 * shared state that the filter row clears the first time it acts on it.
 */
package testlist

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analysis.holders.SectionRepo
import app.dalbenex.CategoryAdapter
import app.dalbenex.ErrorMessageMapper
import app.dalbenex.LivePanelClickListeners
import app.dalbenex.LiveTestViewModel
import app.livepanel.viewholders.NoQuizViewHolder
import app.promobanner.BannerViewHolder
import app.testseries.sections2.SectionDiffCallback
import app.testseries.sections3.SectionTitleViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.AllTestQuiz
import com.dornerio.tbapp.models.livePanel.model.HorizontalRv
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import items.IdentifiableItem
import mediauri.UriViewModel

/**
 * The live tests and quizzes list, with the rows LiveTestRepo builds: the sale banner, the section
 * title, the exam-category chips (HorizontalRv), the all / pass-pro filter (AllTestQuiz), the test
 * cards and the empty-list note (ErrorMessageMapper). Taps go to the view model's click listeners.
 */
class AllVideoViewModel(
    private val context: Context,
    private val viewModel: LiveTestViewModel,
    private val fromQuiz: Boolean,
    private val lifecycle: Lifecycle,
    private val clickListeners: LivePanelClickListeners,
    private val peltedorViewModel: UriViewModel,
    private var shouldOpenProTests: Boolean
) : ListAdapter<Any, RecyclerView.ViewHolder>(SectionDiffCallback()) {

    /**
     * One SectionRepo over the context's resources, handed to every test card holder this adapter
     * creates.
     */
    private val resourceHelper = SectionRepo(context.resources)

    /**
     * The constants 1 to 5 and the test card's layout id share one when in onCreateViewHolder, so
     * they must differ. Any other item gives 0 and ends up as an EmptyItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AppBannerData -> BANNER
        is TestSeriesExploreSectionTitle -> TITLE
        is HorizontalRv -> CATEGORIES
        is AllTestQuiz -> FILTER
        is TestSeriesSectionTest -> TestSeriesSectionViewHolder.FACTORY.getLayoutId()
        is ErrorMessageMapper -> EMPTY_LIST
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BANNER -> BannerViewHolder.create(inflater, parent, SCREEN)
            TITLE -> SectionTitleViewHolder.create(context, inflater, parent)
            // Each categories row gets its own CategoryAdapter, which keeps its list until the row
            // is bound again.
            CATEGORIES -> CategoriesViewHolder(RecyclerView(parent.context), CategoryAdapter(context, clickListeners))
            // A bare LinearLayout; its chips are added in FilterViewHolder.bind.
            FILTER -> FilterViewHolder(LinearLayout(parent.context))
            TestSeriesSectionViewHolder.FACTORY.getLayoutId() ->
                TestSeriesSectionViewHolder.FACTORY.create(context, inflater, parent, null, resourceHelper)
            EMPTY_LIST -> NoQuizViewHolder.from(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
    }

    /**
     * Each branch casts the item to the class that getItemViewType paired with this holder's type;
     * if the two fell out of step, the cast would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The banner reports how many images have shown and its current page, and both go to the
        // view model together with the banner data.
        when (holder) {
            is BannerViewHolder -> (item as AppBannerData).let { data ->
                holder.bind(appBannerData = data, listener = { imageShowCount, bannerPosition ->
                    viewModel.updatePagerPosition(data, bannerPosition, imageShowCount)
                })
            }
            is SectionTitleViewHolder -> holder.bind(IdentifiableItem((item as TestSeriesExploreSectionTitle).titleResId))
            is CategoriesViewHolder -> holder.adapter.submitList((item as HorizontalRv).itemList)
            is FilterViewHolder -> holder.bind(item as AllTestQuiz)
            is TestSeriesSectionViewHolder -> holder.bindTestWithDefaults(
                test = item as TestSeriesSectionTest,
                fromScreen = if (fromQuiz) "LiveQuizzes" else SCREEN
            )
            is NoQuizViewHolder -> holder.bind(item as ErrorMessageMapper)
        }
    }

    /** The exam categories in one horizontal row. */
    private class CategoriesViewHolder(list: RecyclerView, val adapter: CategoryAdapter) : RecyclerView.ViewHolder(list) {
        /**
         * Built in code, so layout params, a horizontal LinearLayoutManager and the adapter are
         * set here; MATCH_PARENT width stretches the chip row across the list.
         */
        init {
            list.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
        }
    }

    /**
     * All tests, and the pass-pro tests when the pass has any (purchase type "talneVik", as
     * LiveTestRepo's pass-pro fetches ask for them); the chosen one is bold.
     */
    private inner class FilterViewHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        init {
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Removes the old chips before adding new ones, so a recycled row never shows chips from
         * an earlier item.
         */
        fun bind(filter: AllTestQuiz) {
            row.removeAllViews()
            // An empty purchaseInfo means no purchase filter, so "All tests" is bold and a tap on
            // it sends an empty purchase type.
            addChip(context.getString(R.string.all_tests), filter.purchaseInfo.isEmpty(), "")
            if (filter.showTalneVikFilter) {
                addChip(context.getString(R.string.pass_pro), filter.purchaseInfo == PASS_PRO, PASS_PRO)
                // Opened for the pro tests: show them once, as if the pass-pro filter was tapped.
                if (shouldOpenProTests && filter.purchaseInfo.isEmpty()) {
                    // Cleared before the call, so even if the call leads to another bind, the pro
                    // tests open only once per adapter.
                    shouldOpenProTests = false
                    clickListeners.onAllTestQuizClicked(TESTS, PASS_PRO)
                }
            }
        }

        /**
         * setPadding takes pixels, so each chip gets 32 by 16 px whatever the screen density.
         */
        private fun addChip(text: String, selected: Boolean, purchaseType: String) {
            row.addView(TextView(row.context).apply {
                this.text = text
                // Passing the current typeface keeps its family and changes only the style.
                setTypeface(typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
                setPadding(32, 16, 32, 16)
                // Each chip sends TESTS together with its own purchase type: "" for all tests,
                // PASS_PRO for the pass-pro chip.
                setOnClickListener { clickListeners.onAllTestQuizClicked(TESTS, purchaseType) }
            })
        }
    }

    /**
     * SCREEN, and "LiveQuizzes" when fromQuiz is set, are passed as the screen name to the banner
     * and test cards. The view-type ids 1 to 5 are private to this adapter.
     */
    companion object {
        private const val SCREEN = "LiveTests"
        private const val TESTS = "tests"
        /**
         * Sent as the purchase type by the pass-pro chip, and compared with
         * AllTestQuiz.purchaseInfo to decide whether that chip is bold.
         */
        private const val PASS_PRO = "talneVik"
        private const val BANNER = 1
        private const val TITLE = 2
        private const val CATEGORIES = 3
        private const val FILTER = 4
        private const val EMPTY_LIST = 5
    }
}
