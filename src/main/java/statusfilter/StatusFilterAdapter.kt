/*
 * Builds each row as a plain CheckBox in code instead of inflating a layout. Binding copies the
 * item's label and checked state onto the row. A check change writes the new state back to the
 * item first and then passes it to the view model. Items of any type other than
 * AttemptStatusFilterItem bind nothing.
 */
package statusfilter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.solutions.attemptStatusFilter.AttemptStatusFilterItem
import solutions.reattempt.ReAttemptQuestionsSharedViewModel

/**
 * The attempt-status rows of the solutions' status filter sheet: one check box per status (its
 * label from filterNameToShowInt); checking or unchecking one records the pending selection in the
 * shared view model, which takes effect when the sheet's Apply is pressed.
 */
class StatusFilterAdapter(
    private val viewModel: ReAttemptQuestionsSharedViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // 16dp converted to pixels for the screen's density, e.g. 32 px at density 2, used as
        // padding on all four sides.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val row = CheckBox(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows whose item is not a filter item return early, so a recycled row keeps whatever text
        // and state it last had.
        val item = getItem(position) as? AttemptStatusFilterItem ?: return
        val row = holder.itemView as CheckBox
        // The old listener must be cleared before isChecked is set. Otherwise restoring a recycled
        // row's state would fire the previous item's listener and toggle the wrong filter.
        row.setOnCheckedChangeListener(null)
        // A resource id of 0 means there is no string resource, so the raw filter name is shown
        // instead.
        row.text = if (item.filterNameToShowInt != 0) row.context.getString(item.filterNameToShowInt) else item.filterName
        row.isChecked = item.isChecked
        row.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
            viewModel.toggleStatusFilter(item, isChecked)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Rows are matched by filter name alone, so two items with the same name count as the
            // same row.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is AttemptStatusFilterItem && newItem is AttemptStatusFilterItem && oldItem.filterName == newItem.filterName

            // Content changes are found through the items' own equals, so a row is redrawn only
            // when that comparison tells the items apart.
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
