/*
 * Shows a row of stage chips, building a StageTabHolder for each TestSeriesAnalysisStagesChip and
 * an empty holder for any other item. Every chip holder is bound with the single click listener
 * passed to the constructor, so all chips report taps to that one listener.
 */
package analysis.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.components.EmptyItemViewHolder

import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisStagesChip

import contextbinding.AttemptClickListener

import testseries.adapters.StageTabHolder

class StagesChipsAdapter(private val clickListener: AttemptClickListener) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        StagesChipsDiffCallback()
    ) {

    companion object {}

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Only chips yield 1; type 0 builds an EmptyItemViewHolder, which onBindViewHolder leaves
     * unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TestSeriesAnalysisStagesChip -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is StageTabHolder -> holder.bind(item as TestSeriesAnalysisStagesChip, clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            1 -> StageTabHolder.create(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
        return viewHolder
    }


}
