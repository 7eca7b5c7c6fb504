/*
 * Uses equals for both item identity and contents. An item not equal to its old version is diffed
 * as a removal plus an insertion, and areContentsTheSame is reached only for items already found
 * equal.
 */
package app.testseries.ui2

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.selvoLia.unerolledTestSeries.TestSeriesProperties

class TestSeriesDiffCallback  : DiffUtil.ItemCallback<Any>(){

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as TestSeriesProperties) == (newItem as TestSeriesProperties)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as TestSeriesProperties) == (newItem as TestSeriesProperties)
    }

}
