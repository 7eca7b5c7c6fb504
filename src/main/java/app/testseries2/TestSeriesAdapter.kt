/*
 * Shows a paged, mixed list of section titles, popular test series and enrolled groups in a
 * RecyclerView. getItemViewType maps each item class to a layout resource id, and
 * onCreateViewHolder turns that id back into the matching holder. onBindViewHolder then casts the
 * item according to the holder it received. Item diffing is handled by TestSeriesDiffCallback.
 */
package app.testseries2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.adapter.TestSeriesListViewHolder
import app.testseries.popular.PopularTestSeriesViewHolder
import app.testseries.sections3.SectionTitleViewHolder
import items.IdentifiableItem
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries

class TestSeriesAdapter(private val viewModel: TestSeriesViewModel) : PagedListAdapter<Any, RecyclerView.ViewHolder>(TestSeriesDiffCallback()) {

    /**
     * Widened to public so TestSeriesItemDecoration can look up the item shown at a child's
     * position.
     */
    public override fun getItem(position: Int): Any? {
        return super.getItem(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because getItemViewType and onCreateViewHolder pair each item class with
        // one holder class; a holder of any other type binds nothing.
        when (holder) {
            is SectionTitleViewHolder -> holder.bind(IdentifiableItem((item as TestSeriesExploreSectionTitle).titleResId))
            is PopularTestSeriesViewHolder -> holder.bind(item as PopularTestSeries)
            is TestSeriesListViewHolder -> holder.submitItems(item as PririRia) { _, _ -> }
        }
    }

    /**
     * Layout ids serve as view types because each item kind has its own layout; any other item,
     * including null, yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is TestSeriesExploreSectionTitle -> R.layout.item_test_series_section_title
            is PopularTestSeries -> R.layout.item_your_exams
            is PririRia -> R.layout.item_enrolled_tests_layout
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            R.layout.item_test_series_section_title -> SectionTitleViewHolder.create(parent.context, inflater, parent)
            R.layout.item_your_exams -> PopularTestSeriesViewHolder.create(inflater, parent)
            R.layout.item_enrolled_tests_layout -> TestSeriesListViewHolder.create(inflater, parent)
            else -> null
        }
        // A view type with no mapping, such as 0, leaves null here and the !! then throws.
        return viewHolder!!
    }

    private val recycledViewPool = RecyclerView.RecycledViewPool()
}
