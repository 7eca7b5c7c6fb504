package app.testseries.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.livePanel.model.TestSeries

/** Test series are the same item when their ids match, and unchanged when equal. */
class TestSeriesItemComparator : DiffUtil.ItemCallback<TestSeries>() {
    override fun areItemsTheSame(oldItem: TestSeries, newItem: TestSeries): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TestSeries, newItem: TestSeries): Boolean = oldItem == newItem
}
