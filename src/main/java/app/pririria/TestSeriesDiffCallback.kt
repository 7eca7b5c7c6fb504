/*
 * Matches test series by id to detect the same row, then uses equals to decide whether a matched
 * row must rebind.
 */
package app.pririria

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.livePanel.model.TestSeries

class TestSeriesDiffCallback: DiffUtil.ItemCallback<TestSeries>() {
    override fun areItemsTheSame(oldItem: TestSeries, newItem: TestSeries) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TestSeries, newItem: TestSeries) = newItem == oldItem
}
