/*
 * Shows test series in a RecyclerView, with ListAdapter diffing lists through
 * TestSeriesDiffCallback and TestSeriesViewHolder binding each row. submitList also keeps the
 * submitted list in items, so callers can read the last list handed in.
 */
package app.pririria

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.enrolled.TestSeriesViewHolder
import com.dornerio.tbapp.models.livePanel.model.TestSeries
import com.dornerio.tbapp.network.BaseRepository

class TestSeriesAdapter : ListAdapter<TestSeries, RecyclerView.ViewHolder>(TestSeriesDiffCallback()) {
    private val repository: BaseRepository = BaseRepository()
    /**
     * Holds the same list object passed to submitList, not a copy, and stays null until the first
     * submission.
     */
    var items: MutableList<TestSeries>? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return TestSeriesViewHolder.create(
            layoutInflater,
            parent
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val testSeries = getItem(position)
        (holder as? TestSeriesViewHolder)?.bind(testSeries)
    }

    override fun submitList(list: MutableList<TestSeries>?) {
        super.submitList(list)
        items = list
    }
}
