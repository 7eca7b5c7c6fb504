/*
 * Lets the paged list's diffing match rows as the same series by id, and rebind a matched row only
 * when equals reports its contents changed.
 */
package popularseries.ui

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries

class PopularTestSeriesDiffCallback : DiffUtil.ItemCallback<PopularTestSeries>() {
    override fun areItemsTheSame(oldItem: PopularTestSeries, newItem: PopularTestSeries) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PopularTestSeries, newItem: PopularTestSeries) = newItem == oldItem
}
