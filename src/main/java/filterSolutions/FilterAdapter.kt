/*
 * Lists section filters in a RecyclerView whose rows are built in code as plain TextViews with
 * 16dp padding. Lists arrive through ListAdapter's submitList, and DIFF compares old and new lists
 * by filterNo. Each bind sets the section name and a click that passes that row's FilterItem to
 * the shared view model's setSelectedFilter.
 */
package filterSolutions

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.welnonex.TestSolutionSharedViewModel
import com.dornerio.tbapp.models.tests.solutions.filterBottomSheet.FilterItem

/**
 * The section list of the solutions' section filter sheet: one row per section name; tapping a
 * row hands that section to the shared view model as the selected filter (the sheet then closes).
 */
class FilterAdapter(
    private val context: Context,
    private val viewModel: TestSolutionSharedViewModel
) : ListAdapter<FilterItem, FilterAdapter.FilterViewHolder>(DIFF) {

    class FilterViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        /**
         * 16dp converted to pixels for this screen's density; at density 2.0 this gives 32px on
         * each side.
         */
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val row = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        }
        return FilterViewHolder(row)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.text = item.filterName
        // The listener captures the item bound now and is replaced on every rebind, so a recycled
        // row never reports an earlier item.
        holder.textView.setOnClickListener { viewModel.setSelectedFilter(item) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FilterItem>() {
            // The same filterNo counts as the same row. A changed name under the same number is
            // then redrawn, because areContentsTheSame uses FilterItem's equals.
            override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem.filterNo == newItem.filterNo
            override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem == newItem
        }
    }
}
