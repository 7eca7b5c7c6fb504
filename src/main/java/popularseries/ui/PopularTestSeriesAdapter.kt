/*
 * Shows a paged list of PopularTestSeries in a RecyclerView: PagedListAdapter diffs incoming pages
 * with PopularTestSeriesDiffCallback, onCreateViewHolder builds holders through
 * PopularTestSeriesViewHolder.Factory, and onBindViewHolder fills them.
 */
package popularseries.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import app.testseries.popular.PopularTestSeriesViewHolder

class PopularTestSeriesAdapter :
    PagedListAdapter<PopularTestSeries, PopularTestSeriesViewHolder>(PopularTestSeriesDiffCallback()) {
    override fun onBindViewHolder(holder: PopularTestSeriesViewHolder, position: Int) {
        // getItem can return null for a placeholder position, and such a row is then left without
        // a bind call.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularTestSeriesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PopularTestSeriesViewHolder.Factory.create(inflater, parent)
    }
}
