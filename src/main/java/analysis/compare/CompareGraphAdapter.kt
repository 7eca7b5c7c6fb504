/*
 * Shows a list of GraphSelectedStats items as bars, each bound through GraphBarViewHolder with the
 * totalCount given at construction, so every bar's height is scaled against the same total. The
 * bar's layout id doubles as its view type, which links getItemViewType to onCreateViewHolder.
 * getItem is made public so GraphItemDecoration can read items by position.
 */
package analysis.compare

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.GraphSelectedStats

class CompareGraphAdapter(
    private val context: Context,
    private val totalCount: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(CompareGraphDiffCallback()) {

    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Items other than GraphSelectedStats map to 0, while onCreateViewHolder builds a holder
        // only for the bar layout id.
        return when (getItem(position)) {
            is GraphSelectedStats -> GraphBarViewHolder.Factory.getLayoutRes()
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).let { item ->
            when (holder) {
                is GraphBarViewHolder -> {
                    item as GraphSelectedStats
                    holder.bind(item, totalCount)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            GraphBarViewHolder.Factory.getLayoutRes() -> {
                GraphBarViewHolder.Factory.create(context, inflater, parent)
            }
            else -> {
                null
            }
        }!!
    }
}
