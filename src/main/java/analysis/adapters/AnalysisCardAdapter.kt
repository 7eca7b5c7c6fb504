/*
 * Shows a list where each TestSeriesAnalysisCardData item gets an analysis card and any other item
 * gets an empty holder. getItemViewType picks a number from the item's class, onCreateViewHolder
 * turns that number into a holder, and onBindViewHolder casts the item back by holder type, so all
 * three must change together.
 */
package analysis.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.components.EmptyItemViewHolder

import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisCardData

import testseries.adapters.TestSeriesAnalysisCardViewHolder

class AnalysisCardAdapter() :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        AnalysisCardDiffCallback()
    ) {

    companion object {}

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // Only TestSeriesAnalysisCardData yields 1; every other item falls to 0 and so gets an
        // EmptyItemViewHolder.
        return when (getItem(position)) {
            is TestSeriesAnalysisCardData -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The cast holds because a card holder is built only for view type 1; the empty holder
        // gets no bind call.
        when (holder) {
            is TestSeriesAnalysisCardViewHolder -> holder.bind(item as TestSeriesAnalysisCardData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            1 -> TestSeriesAnalysisCardViewHolder.create(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
        return viewHolder
    }

}
