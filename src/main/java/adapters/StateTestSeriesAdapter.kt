/*
 * Maps each row object to one of four view types by its class and creates the matching holder; any
 * class it does not recognise falls to the popular-series type. Binding then branches on the
 * holder's type and casts the item, so the item at a position has to be of the class that
 * getItemViewType matched. All user actions go to the nullable view model, and with a null view
 * model only the popular cards still react, since they open the series themselves.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TextAndViewBinding
import app.selection.adapters.ExamSelectionCallback
import app.testseries.adapter.TestSeriesListViewHolder
import app.testseries.popular.PopularTestSeriesViewHolder
import app.testseries.ui.SubsectionsViewHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.models.testSeries.cylaTix.ListOfTestSeriesExploreExamCategoryTypes
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import explore.model.ViewAllTypeSectionTitleItem
import testseries.explore.ExploreDiffCallback
import viewmodels.StateTestSeriesViewModel

/**
 * The rows of a state's test series (ExploreStateTestSeriesRepo.buildStateResult): the enrolled
 * section's title and cards, the target chips and the popular series. Taps go to the view model,
 * which the screens observe.
 */
class StateTestSeriesAdapter(
    private val viewModel: StateTestSeriesViewModel?
) : ListAdapter<Any, RecyclerView.ViewHolder>(ExploreDiffCallback()) {

    /**
     * View type ids that exist only inside this adapter.
     */
    private companion object {
        const val TYPE_TITLE = 1
        const val TYPE_ENROLLED = 2
        const val TYPE_TARGETS = 3
        const val TYPE_POPULAR = 4
    }

    /**
     * The else branch takes every other item, and onBindViewHolder casts those items to
     * PopularTestSeries.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ViewAllTypeSectionTitleItem -> TYPE_TITLE
        is PririRia -> TYPE_ENROLLED
        is ListOfTestSeriesExploreExamCategoryTypes -> TYPE_TARGETS
        else -> TYPE_POPULAR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The title row is inflated through data binding, which gives TitleViewHolder its
            // typed TextAndViewBinding.
            TYPE_TITLE -> TitleViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_enrolled_exams_title, parent, false)
            )
            TYPE_ENROLLED -> TestSeriesListViewHolder.create(inflater, parent)
            TYPE_TARGETS -> SubsectionsViewHolder.create(inflater, parent)
            else -> PopularTestSeriesViewHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch matches the holder that onCreateViewHolder made for that position's view
        // type.
        when (holder) {
            is TitleViewHolder -> holder.bind(item as ViewAllTypeSectionTitleItem)
            is TestSeriesListViewHolder -> holder.submitItems(list = item) { _, _ ->
                viewModel?.onEnrolledTestSeriesClicked()
            }
            is SubsectionsViewHolder -> holder.bindCategories(
                item as ListOfTestSeriesExploreExamCategoryTypes,
                object : ExamSelectionCallback {
                    // The callback gives the name first and then the id, and the view model takes
                    // them as id first and then name.
                    override fun onCategorySelected(categoryName: String, categoryId: String) {
                        viewModel?.onTargetSelected(categoryId, categoryName)
                    }
                }
            )
            is PopularTestSeriesViewHolder -> {
                val series = item as PopularTestSeries
                holder.bind(series)
                // The tap is reported (for tracking) before the series opens, as the holder opens it.
                holder.itemView.setOnClickListener {
                    // The click is reported before the id check, so it is tracked even when the
                    // series has no id to open.
                    viewModel?.onPopularTestSeriesClicked(series, "State Explore")
                    // id is used first and _id second; when both are null the tap is tracked but
                    // no screen opens.
                    val id = series.id ?: series._id ?: return@setOnClickListener
                    TestSeriesSectionsActivity.launchForTestSeries(it.context, id)
                }
            }
        }
    }

    /** A section title with its "view all" action (the enrolled series). */
    private inner class TitleViewHolder(private val binding: TextAndViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ViewAllTypeSectionTitleItem) {
            // item.title is a string resource id, resolved through the row's own context.
            binding.titleView.text = binding.root.context.getString(item.title)
            binding.actionView.setOnClickListener { viewModel?.onViewAllEnrolledClicked() }
        }
    }
}
