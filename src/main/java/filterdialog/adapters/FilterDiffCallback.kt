package filterdialog.adapters

import androidx.recyclerview.widget.DiffUtil
import com.example.filter_dialog.models.FilterItem

/**
 * Every pair counts as the same item, so a new list rebinds rows through added or removed
 * positions and through content changes found by equality.
 */
class FilterDiffCallback : DiffUtil.ItemCallback<FilterItem>() {
    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return oldItem == newItem
    }
}
