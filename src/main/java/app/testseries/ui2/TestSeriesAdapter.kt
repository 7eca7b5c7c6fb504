/*
 * Shows test series with a single view type. Every row is created by TestSeriesViewHolder's
 * factory and bound from a TestSeriesProperties item, and TestSeriesDiffCallback diffs list
 * changes.
 */
package app.testseries.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.holders.TestSeriesViewHolder
import com.dornerio.tbapp.models.selvoLia.unerolledTestSeries.TestSeriesProperties

class TestSeriesAdapter(private var context: Context)
    : ListAdapter<Any, RecyclerView.ViewHolder>(TestSeriesDiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Both casts assume every submitted item is a TestSeriesProperties and the holder always
        // comes from onCreateViewHolder below.
        with((holder as TestSeriesViewHolder)) {
            this.bind(item as TestSeriesProperties)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TestSeriesViewHolder.FACTORY.create(LayoutInflater.from(parent.context),parent)
    }

}
