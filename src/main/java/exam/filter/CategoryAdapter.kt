/*
 * Shows a mixed list in a RecyclerView where only Category entries get a row. The layout id
 * doubles as view type, onCreateViewHolder builds a CategoryViewHolder for it, and
 * onBindViewHolder hands the cast item to that holder.
 */
package exam.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category
import com.dornerio.tbapp.base_test_series_module.R

class CategoryAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    /**
     * Returning the layout id lets SpacingItemDecoration match rows by the same value; any
     * non-Category item gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) is Category -> R.layout.exam_category_filter_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is CategoryViewHolder -> holder.bind(item as Category)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // View type 0 maps to null and the !! throws, so the list must hold only Category items.
        return when (viewType) {
            R.layout.exam_category_filter_item -> {
                CategoryViewHolder.create(
                    inflater,
                    parent
                )
            }
            else -> null
        }!!
    }
}
